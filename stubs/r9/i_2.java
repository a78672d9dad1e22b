// Stand-in for Google datatransport's TransportContext (obfuscated r9.i_2), named by Views/AllExamsLoadCallback.
package r9;

public final class i_2 {

    private final String backendName;

    public i_2(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && backendName.equals(((i_2) other).backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }
}
