// Stand-in for Firebase's process-wide library version registrar (GlobalLibraryVersionRegistrar), named by CustomDialogs/ComponentProvider.
package versions;

public final class VersionRegistry {

    public static volatile VersionRegistry instance;

    public VersionRegistry(int kind) {
    }
}
