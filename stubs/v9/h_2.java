// Stand-in for Google datatransport's Uploader (obfuscated v9.h_2): its event store, named by Views/AllExamsLoadCallback.
package v9;

public final class h_2 {

    public final w9.l_2 c;

    public h_2(w9.l_2 c) {
        this.c = c;
    }
}
