/*
 * Supplies log text chosen by the type code fixed at construction. Code 0 gives the version 17
 * upgrade notice, code 1 the getNetworkType() prefix, and code 2 defers to TimePickerFragment.d().
 * Any higher code, such as PARCEL_WRITE's 3, gives the writeToParcel() text.
 */
package storage.database;

import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import kotlin.jvm.functions.Function0;
import utils.CoreUtils;

public final class OnUpgradeVersion17Message implements Function0 {
    public static final OnUpgradeVersion17Message UPGRADE = new OnUpgradeVersion17Message(0);
    public static final OnUpgradeVersion17Message NETWORK_TYPE = new OnUpgradeVersion17Message(1);
    public static final OnUpgradeVersion17Message OTHER = new OnUpgradeVersion17Message(2);
    public static final OnUpgradeVersion17Message PARCEL_WRITE = new OnUpgradeVersion17Message(3);
    /**
     * The default branch catches 3 and every value outside 0 to 2. An unknown code therefore
     * yields the writeToParcel() text, not the TimePickerFragment one.
     */
    public final int type;

    public OnUpgradeVersion17Message(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 17";
            case 1:
                char[] hexChars = CoreUtils.HEX_CHARS;
                return "Core_MoEUtils getNetworkType()";
            case 2:
                return TimePickerFragment.d();
            default:
                return "PushBase_6.1.2_NavigationAction writeToParcel()";
        }
    }
}
