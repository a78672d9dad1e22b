/*
 * Supplies log text lazily, choosing it in invoke() by the type code fixed at construction. Code 0
 * gives the failed MESSAGES columns text and code 1 the portInAppV2ToV3 prefix. Any other code,
 * such as OTHER_DEFAULT's 2, defers to DatePickerFragment.e().
 */
package storage.database;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;

import kotlin.jvm.functions.Function0;

public final class AddMessageColumnsFailureMessage implements Function0 {
    public static final AddMessageColumnsFailureMessage PORT_V2_TO_V3 = new AddMessageColumnsFailureMessage(0);
    public static final AddMessageColumnsFailureMessage OTHER = new AddMessageColumnsFailureMessage(1);
    public static final AddMessageColumnsFailureMessage OTHER_DEFAULT = new AddMessageColumnsFailureMessage(2);
    /**
     * Here the constant named OTHER is code 1 and gets fixed text, unlike OTHER in
     * AddInappColumnFailureMessage.
     */
    public final int type;

    public AddMessageColumnsFailureMessage(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelper failed to add columns to MESSAGES";
            case 1:
                int i2 = DatabaseHelper.DATABASE_VERSION;
                return "Core_MoEDatabaseHelper portInAppV2ToV3() ";
            default:
                return DatePickerFragment.e();
        }
    }
}
