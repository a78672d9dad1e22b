/*
 * Supplies log text chosen by the type code fixed at construction. Code 0 gives the failed V2 port
 * text and code 1 the missing InAppV2 table text. Any other code, such as OTHER's 2, defers to
 * DatePickerFragment.d().
 */
package storage.database;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;

import kotlin.jvm.functions.Function0;

public final class PortV2DataFailureMessage implements Function0 {
    public static final PortV2DataFailureMessage PORT_V2_TO_V3 = new PortV2DataFailureMessage(0);
    public static final PortV2DataFailureMessage TABLE_MISSING = new PortV2DataFailureMessage(1);
    public static final PortV2DataFailureMessage OTHER = new PortV2DataFailureMessage(2);
    /**
     * Only 0 and 1 have their own text; every other value takes the default branch.
     */
    public final int type;

    public PortV2DataFailureMessage(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelperfailed to port data. FROM V2.";
            case 1:
                int i2 = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelper portInAppV2ToV3(): InAppV2 table does not exist. Cannot migrate data";
            default:
                return DatePickerFragment.d();
        }
    }
}
