// Stand-in for Firebase's library version entry (LibraryVersion), named by CustomDialogs/ComponentProvider.
package versions;

public final class VersionEntry {
}
