// Stand-in for the analytics SDK's database upgrader (named by the storage/database/*Message log lambdas): their log tag.
package storage.database;

public final class DatabaseUpgrader {

    public final String tag = "Core_DatabaseUpgradeHandler";
}
