/*
 * Supplies log text chosen by the type code fixed at construction. Code 0 gives the version 18
 * upgrade notice and code 1 the getSha1ForString() prefix. Any other code, such as OTHER's 2,
 * defers to TimePickerFragment.e().
 */
package storage.database;

import com.moengage.pushbase.internal.fragments.TimePickerFragment;

import kotlin.jvm.functions.Function0;
import utils.CoreUtils;

public final class OnUpgradeVersion18Message implements Function0 {
    public static final OnUpgradeVersion18Message UPGRADE = new OnUpgradeVersion18Message(0);
    public static final OnUpgradeVersion18Message SHA1_UTILS = new OnUpgradeVersion18Message(1);
    public static final OnUpgradeVersion18Message OTHER = new OnUpgradeVersion18Message(2);
    /**
     * Only 0 and 1 have their own text; any other value falls to the default branch.
     */
    public final int type;

    public OnUpgradeVersion18Message(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 18";
            case 1:
                char[] hexChars = CoreUtils.HEX_CHARS;
                return "Core_MoEUtilsgetSha1ForString()";
            default:
                return TimePickerFragment.e();
        }
    }
}
