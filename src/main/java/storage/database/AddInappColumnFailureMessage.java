/*
 * Supplies log text lazily, choosing it in invoke() by the type code fixed at construction. Code 0
 * gives the failed INAPPS column text and code 1 gives the in-app v3 payload text. Any other code,
 * including OTHER's 2, returns whatever DatePickerFragment.f() gives.
 */
package storage.database;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;

import kotlin.jvm.functions.Function0;

public final class AddInappColumnFailureMessage implements Function0 {
    public static final AddInappColumnFailureMessage PORT_V2_TO_V3 = new AddInappColumnFailureMessage(0);
    public static final AddInappColumnFailureMessage PAYLOAD_FAILED = new AddInappColumnFailureMessage(1);
    public static final AddInappColumnFailureMessage OTHER = new AddInappColumnFailureMessage(2);
    /**
     * Only 0 and 1 have their own text; every other value takes the default branch.
     */
    public final int type;

    public AddInappColumnFailureMessage(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelper: failed to add column INAPPS";
            case 1:
                int i2 = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelper portInAppV2ToV3() : Could generate in-appv3 payload. Will not migrate the campaign.";
            default:
                return DatePickerFragment.f();
        }
    }
}
