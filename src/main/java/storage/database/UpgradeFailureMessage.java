/*
 * Builds an upgrade failure message, only when invoked, from the two DB versions stored at
 * construction.
 */
package storage.database;

import kotlin.jvm.functions.Function0;

public final class UpgradeFailureMessage implements Function0 {
    public final int fromVersion;
    public final int toVersion;

    @Override
    public final Object invoke() {
        // Nothing separates the words from the numbers, so versions 17 and 18 give "...DB
        // version17to DB version18".
        return "Core_MoEDatabaseHelperFailed to upgrade from DB version" + fromVersion
                + "to DB version" + toVersion;
    }

    public UpgradeFailureMessage(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }
}
