// Stand-in for the Facebook SDK's metadata indexer start task (a lambda, obfuscated f8.a_2.b), named by Views/MultiActionHandler.
package f8;

public final class a_2 implements Runnable {

    public static final a_2 b = new a_2();

    @Override
    public void run() {
        b_2.enabled = true;
    }
}
