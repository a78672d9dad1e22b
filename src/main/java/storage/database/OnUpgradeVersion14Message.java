/*
 * Supplies log text chosen by the type code fixed at construction. Code 0 gives the version 14
 * upgrade notice and code 1 the isTableExists() prefix. Any other code, such as OTHER's 2, defers
 * to LaterDialogFragment.e().
 */
package storage.database;

import com.moengage.pushbase.internal.fragments.LaterDialogFragment;

import kotlin.jvm.functions.Function0;

public final class OnUpgradeVersion14Message implements Function0 {
    public static final OnUpgradeVersion14Message UPGRADE = new OnUpgradeVersion14Message(0);
    public static final OnUpgradeVersion14Message TABLE_CHECK = new OnUpgradeVersion14Message(1);
    public static final OnUpgradeVersion14Message OTHER = new OnUpgradeVersion14Message(2);
    /**
     * Only 0 and 1 have their own text; any other value falls to the default branch.
     */
    public final int type;

    public OnUpgradeVersion14Message(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 14";
            case 1:
                int i2 = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelper isTableExists(): ";
            default:
                return LaterDialogFragment.e();
        }
    }
}
