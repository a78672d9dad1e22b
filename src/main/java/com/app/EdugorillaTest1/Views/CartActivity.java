/*
 * Keeps the cart as one Room row per user, with one id column per item kind. loadCart sends the
 * stored ids to the backend, and showCartItems renders the item details it returns with a running
 * total. Deleting writes 0 into a column through a confirmation dialog and reloads. Checkout posts
 * the test-series item (or the first item) with the taken coupon. The many static methods each
 * narrow to loadCart, confirmDelete, the coupon update, checkout or a dialog dismiss. The user id
 * read from Prefs ties the row and every request together.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.DualActionClickListener;
import com.app.EdugorillaTest1.Modals.AddressModel;
import com.app.EdugorillaTest1.Modals.LocalDataModals.CartItemDetails;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.CartItemModal;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.pixplicity.easyprefs.library.Prefs;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * Cart and checkout; a cart deep link or a chosen plan starts it with "pack_id", which it puts in
 * the user's Room cart row first (a link opened logged out comes back here after login). Lists the
 * items of that row as the backend describes them, removes one after a confirmation, takes a
 * coupon and checks out through StartPayment. Nothing here completes a payment: the cart stays
 * until one does.
 */
public class CartActivity extends EduGorillaBaseAppCompatActivity {

    /**
     * Each kind is both a column read through getCartItemById and a form field name sent to the
     * backend, in this order.
     */
    private static final String[] CART_ITEMS = {"test_series", "video_course", "ebook", "book", "pi", "live_class"};

    private EduGorillaDatabase database;
    public LinearLayout ll_cart_items;
    public TextView tv_cart_empty, tv_cart_total, tv_coupon_status;
    public EditText et_coupon;
    /**
     * Filled only in loadCart's callback. It is read by showCartItems, by checkout and by position
     * in handleDeleteClick.
     */
    public final ArrayList<CartItemModal> cart_items = new ArrayList<>();
    /**
     * Null means no coupon is taken; checkout sends it as an empty string.
     */
    public String coupon_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        database = EduGorillaDatabase.getDBInstance(getApplicationContext());
        ll_cart_items = findViewById(R.id.ll_cart_items);
        tv_cart_empty = findViewById(R.id.tv_cart_empty);
        tv_cart_total = findViewById(R.id.tv_cart_total);
        tv_coupon_status = findViewById(R.id.tv_coupon_status);
        et_coupon = findViewById(R.id.et_coupon);
        findViewById(R.id.iv_close).setOnClickListener(new ScreenClickListener(this, 2));
        findViewById(R.id.btn_apply_coupon).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.btn_checkout).setOnClickListener(new MenuClickListener(this, 4));
        String pack_id = getIntent().getStringExtra("pack_id");
        if (pack_id != null) {
            // Prefs gives 0 when no user id is stored, so this key is then "0".
            String user_id = String.valueOf(Prefs.getInt("user_id", 0));
            // An existing row only has its test_series column replaced, so other kinds already in
            // the cart stay. A new row starts with only the test series set. pack_id must parse as
            // an int, or parseInt throws before anything is written.
            if (database.dao().checkRecordExist(user_id)) {
                database.dao().updateCartItemField(user_id, "test_series", Integer.parseInt(pack_id));
            } else {
                database.dao().insertCartItemDetails(new CartItemDetails(user_id, null, null, Integer.parseInt(pack_id), null, null, null));
            }
        }
        // Runs after the row write, so the new pack is part of the first request.
        loadCart();
    }

    /**
     * The cart's start, refresh and deferred tasks: each loads the cart.
     */
    public static void runStartupTask(CartActivity activity) {
        activity.loadCart();
    }

    public static void runRefreshTask(CartActivity activity) {
        activity.loadCart();
    }

    public static void runDeferredSetup(CartActivity activity) {
        activity.loadCart();
    }

    public static void forwardOnCreateAction(CartActivity activity) {
        activity.loadCart();
    }

    public static void runPostCreateTask(CartActivity activity) {
        activity.loadCart();
    }

    public static void runInitialTask(CartActivity activity) {
        activity.loadCart();
    }

    /**
     * Asks the backend for the items of the user's cart row and lists them with their total.
     */
    private void loadCart() {
        // Same Prefs key and default as onCreate, so both read the same row.
        String user_id = String.valueOf(Prefs.getInt("user_id", 0));
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("action", "get_cart_items");
        for (String item : CART_ITEMS) {
            Integer id = database.dao().getCartItemById(item, user_id);
            // Kinds with no stored id are left out of the form. A removed item holds 0, which is
            // not null, so it is still sent as "0".
            if (id != null) {
                form.addFormDataPart(item, String.valueOf(id));
            }
        }
        ApiClient.createService(false, ApiInterface.class).androidGenericHandler(form.build()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Cleared before parsing, so a failed parse falls through to showCartItems with an
                // empty list: the empty message and a zero total.
                cart_items.clear();
                try {
                    JSONArray rows = new JSONArray(ApiClient.getResponseModal(response.body()).getResult().getData());
                    for (int i = 0; i < rows.length(); i++) {
                        cart_items.add(new CartItemModal(rows.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    Timber.e(e, "loadCart");
                }
                showCartItems();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure the list and the views keep their previous state.
                Toast.makeText(CartActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showCartItems() {
        // Rows are rebuilt from scratch on every load, so earlier rows never linger.
        ll_cart_items.removeAllViews();
        int total = 0;
        for (CartItemModal item : cart_items) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_cart, ll_cart_items, false);
            ((TextView) row.findViewById(R.id.tv_cart_item_name)).setText(item.name);
            ((TextView) row.findViewById(R.id.tv_cart_item_price)).setText(getString(R.string.plan_price, item.price));
            // Each row's delete listener carries its own item, so this path does not depend on row
            // position.
            row.findViewById(R.id.iv_cart_item_delete).setOnClickListener(new ArgumentClickListener(this, item, 0));
            ll_cart_items.addView(row);
            // Prices are summed as whole numbers and an empty price counts as 0; for example
            // "499", "" and "100" give 599.
            total += Integer.parseInt(item.price.isEmpty() ? "0" : item.price);
        }
        tv_cart_empty.setVisibility(cart_items.isEmpty() ? View.VISIBLE : View.GONE);
        tv_cart_total.setText(getString(R.string.cart_total, String.valueOf(total)));
    }

    /**
     * A click set in onCreate; like the close arrows other screens set there, it leaves the cart.
     */
    public static void forwardOnCreateClick(CartActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Two more close clicks of the cart, as NavigationClickListener's and ClickDispatcher's other
     * screens close theirs.
     */
    public static void Q(CartActivity activity, View view) {
        forwardOnCreateClick(activity, view);
    }

    public static void onCartViewClick(CartActivity activity, View view) {
        forwardOnCreateClick(activity, view);
    }

    /**
     * The delete button of a cart row: asks before the item is removed.
     */
    public static void forwardPopulateViewClick(CartActivity activity, CartItemModal item, View view) {
        activity.confirmDelete(item);
    }

    /**
     * A delete button inside a cart row: asks for that row's item as the row's delete does.
     */
    public static void handleDeleteClick(CartActivity activity, View view) {
        // The item is found by the row's position among ll_cart_items' children. That matches
        // cart_items because showCartItems adds one row per item in list order. The clicked view
        // must be a direct child of the row.
        activity.confirmDelete(activity.cart_items.get(activity.ll_cart_items.indexOfChild((View) view.getParent())));
    }

    private void confirmDelete(CartItemModal item) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setBody(getString(R.string.cart_remove_item, item.name));
        // The "no" button only closes the dialog and leaves the cart as it is.
        dialog.setButton1(getString(R.string.text_no), new ActionClickListener(dialog, 3));
        // The removing button gets the item's kind rather than its id, because the cart row stores
        // one id per kind.
        dialog.setButton3(getString(R.string.cart_remove), new DualActionClickListener(this, item.item, database, dialog, 1));
        dialog.show();
    }

    /**
     * The coupon typed in the cart is taken for the checkout, which the backend checks it with.
     */
    public static void handleCouponClick(CartActivity activity, View view) {
        String code = activity.et_coupon.getText().toString().trim();
        // Blank or whitespace-only input clears any earlier coupon instead of sending spaces, and
        // the status line empties to match.
        activity.coupon_code = code.isEmpty() ? null : code;
        activity.tv_coupon_status.setText(code.isEmpty() ? "" : activity.getString(R.string.cart_coupon_taken, code));
    }

    /**
     * The promo click takes the typed coupon, as the coupon button does.
     */
    public static void handlePromoClick(CartActivity activity, View view) {
        handleCouponClick(activity, view);
    }

    /**
     * Checks out through StartPayment with the cart's package and coupon. The cart stays as it is
     * and the user is told why: this build completes no payment.
     */
    public static void handleCheckoutClick(CartActivity activity, View view) {
        activity.checkout();
    }

    /**
     * Cash on delivery and the payment option check out as the checkout button does; the backend
     * refuses the payment and the screen says so.
     */
    public static void handleCodClick(CartActivity activity, View view) {
        activity.checkout();
    }

    public static void handlePaymentOptionClick(CartActivity activity, View view) {
        activity.checkout();
    }

    private void checkout() {
        // An empty cart sends no request.
        if (cart_items.isEmpty()) {
            return;
        }
        // Starts from the first item and prefers a test_series item; if several exist, the last
        // one wins. For example, [ebook 5, test_series 9] sends pack_id "9".
        CartItemModal pack = cart_items.get(0);
        for (CartItemModal item : cart_items) {
            if (item.item.equals("test_series")) {
                pack = item;
            }
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("coupon_code", coupon_code == null ? "" : coupon_code);
            jo.put("pack_id", String.valueOf(pack.id));
            jo.put("gateway_type", "payu");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent as a raw JSON body, unlike the multipart form loadCart uses.
        ApiClient.createService(false, ApiInterface.class).StartPayment(RequestBody.create(MediaType.parse("application/json"), jo.toString()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> t) {
                        Response response = ApiClient.getResponseModal(t.body());
                        // A true status still only reports that the payment is not completed, and
                        // a false status shows the backend's message; the cart is unchanged either
                        // way.
                        Toast.makeText(CartActivity.this, response.getStatus() ? getString(R.string.cart_payment_not_completed) : response.getMsg(),
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(CartActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The button of the delete confirmation that keeps the item: it only closes the dialog.
     */
    public static void onDeleteConfirmClick(CustomAlertDialog customAlertDialog, View view) {
        customAlertDialog.dismiss();
    }

    /**
     * The buttons of the pending-payment and payment-success dialogs close them.
     */
    public static void onPendingDialogClick(CartActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void forwardPaymentSuccessDialogClick(CartActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The button of the delete confirmation that removes the item: its cart entry is cleared.
     */
    public static void handleDeleteItemConfirm(CartActivity activity, String item, EduGorillaDatabase database, CustomAlertDialog customAlertDialog, View view) {
        // Removal means writing 0 into that kind's column for the current user; the row itself
        // stays.
        database.dao().updateCartItemField(String.valueOf(Prefs.getInt("user_id", 0)), item, 0);
        customAlertDialog.dismiss();
        // Reloads after dismissing, so the list and the total reflect the removal.
        activity.loadCart();
    }

    /**
     * A tapped shipping card is shown as the chosen one, as the address list shows its chosen row.
     */
    public static void onShippingCardClick(CardView cardView, View view) {
        // Only this card's background changes; other cards are left as they are.
        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.selected_background));
    }

    /**
     * A tapped address card is shown as the chosen one, as a shipping card is.
     */
    public static void handleAddressClick(CartActivity activity, View view) {
        // The tapped view is cast to CardView, so it must be one or the cast throws.
        onShippingCardClick((CardView) view, view);
    }

    /**
     * The address chosen in the shipping list, or null when none is chosen.
     */
    public AddressModel shipping_address;

    public void setShippingAddress(AddressModel address) {
        this.shipping_address = address;
    }
}
