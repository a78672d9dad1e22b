/*
 * Supplies one of two fixed log messages, picked by the type code given at construction. Code 0
 * gives the onUpgrade() notice. Every other code, including PORT_V3_FAILED's 1, gives the missing
 * InAppV3 table message.
 */
package storage.database;

import kotlin.jvm.functions.Function0;

public final class DatabaseUpgradeMessage implements Function0 {
    public static final DatabaseUpgradeMessage UPGRADE = new DatabaseUpgradeMessage(0);
    public static final DatabaseUpgradeMessage PORT_V3_FAILED = new DatabaseUpgradeMessage(1);
    public final int type;

    public DatabaseUpgradeMessage(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelper onUpgrade() Database Upgrade.";
            default:
                int i2 = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelper portInAppV2ToV3() : InAppV3 table does not exist. Cannot migrate data";
        }
    }
}
