/*
 * Supplies log text chosen by the type code fixed at construction. Code 0 gives the version 15
 * upgrade notice. Every other code, including OTHER's 1, defers to LaterDialogFragment.d().
 */
package storage.database;

import com.moengage.pushbase.internal.fragments.LaterDialogFragment;

import kotlin.jvm.functions.Function0;

public final class OnUpgradeVersion15Message implements Function0 {
    public static final OnUpgradeVersion15Message UPGRADE = new OnUpgradeVersion15Message(0);
    public static final OnUpgradeVersion15Message OTHER = new OnUpgradeVersion15Message(1);
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int type;

    public OnUpgradeVersion15Message(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 15";
            default:
                return LaterDialogFragment.d();
        }
    }
}
