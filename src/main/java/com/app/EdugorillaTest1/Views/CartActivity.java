package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.Modals.AddressModel;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.pixplicity.easyprefs.library.Prefs;
import com.app.EdugorillaTest1.R;

/**
 * Cart and checkout; a cart deep link starts it with "pack_id".
 */
public class CartActivity extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
    }

    /**
     * A click set in onCreate; like the close arrows other screens set there, it leaves the cart.
     */
    public static void forwardOnCreateClick(CartActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * A coupon is entered on the activation key screen, which opens with its coupon dialog.
     */
    public static void handleCouponClick(CartActivity activity, View view) {
        activity.startActivity(new Intent(activity, ActivationKeyActivity.class).putExtra("show", true));
    }

    /**
     * The button of the delete confirmation that keeps the item: it only closes the dialog.
     */
    public static void onDeleteConfirmClick(CustomAlertDialog customAlertDialog, View view) {
        customAlertDialog.dismiss();
    }

    /**
     * The button of the delete confirmation that removes the item: its cart entry is cleared.
     */
    public static void handleDeleteItemConfirm(CartActivity activity, String item, EduGorillaDatabase database, CustomAlertDialog customAlertDialog, View view) {
        database.dao().updateCartItemField(String.valueOf(Prefs.getInt("user_id", 0)), item, 0);
        customAlertDialog.dismiss();
    }

    /**
     * A tapped shipping card is shown as the chosen one, as the address list shows its chosen row.
     */
    public static void onShippingCardClick(CardView cardView, View view) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.selected_background));
    }

    /**
     * The address chosen in the shipping list, or null when none is chosen.
     */
    public AddressModel shipping_address;

    public void setShippingAddress(AddressModel address) {
        this.shipping_address = address;
    }
}
