/*
 * Supplies log text chosen by the type code fixed at construction. Code 0 gives the version 16
 * upgrade notice. Every other code, including OTHER's 1, defers to TimePickerFragment.f().
 */
package storage.database;

import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import kotlin.jvm.functions.Function0;

public final class OnUpgradeVersion16Message implements Function0 {
    public static final OnUpgradeVersion16Message UPGRADE = new OnUpgradeVersion16Message(0);
    public static final OnUpgradeVersion16Message OTHER = new OnUpgradeVersion16Message(1);
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int type;

    public OnUpgradeVersion16Message(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 16";
            default:
                return TimePickerFragment.f();
        }
    }
}
