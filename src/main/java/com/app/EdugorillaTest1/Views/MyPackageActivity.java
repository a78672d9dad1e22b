/*
 * Loads the signed-in user's purchased orders from the API and lists them, or shows an empty-state
 * box when there are none. getData clears the shared lists and requests package info. Its callback
 * turns each JSON order into one BoughtModal, plus MiSessionDetailModal rows for any booked
 * sessions, and passes them to populateData, which binds a fresh BoughtAdapter to the recycler
 * view. onCreate creates the lists, binds views, wires pull-to-refresh and click listeners, and
 * starts the first load. When a deep-link email is stored that differs from the signed-in email,
 * it also shows a dialog to stay in or log out. bundle_ids is shared state that each parsed order
 * writes its product ids into.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.BoughtAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.MiSessionDetailModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.BoughtModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;

import com.app.EdugorillaTest1.Helpers.AppColorHelper;
import com.pixplicity.easyprefs.library.Prefs;

public class MyPackageActivity extends EduGorillaBaseAppCompatActivity {
    /**
     * Resets the screen and both lists before the request, so a refresh replaces the earlier
     * results instead of appending to them. The swipe spinner is stopped at once because
     * progress_layout acts as the loading indicator while the call runs.
     */
    private void getData() {
        LinearLayout linearLayout = this.progress_layout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        this.swipe_refresh_layout.setRefreshing(false);
        // Both lists are created in onCreate, so getData must not run before onCreate has set
        // them.
        this.bought_modal_list.clear();
        this.mi_session_detail_modals_list.clear();
        this.lable1.setVisibility(View.GONE);

        // The call is asynchronous: onResponse or onFailure runs later, so nothing after enqueue
        // may assume the lists are filled.
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getPackageInfo().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response resp = ApiClient.getResponseModal(response.body());

                // A false status skips parsing entirely and only shows a toast, leaving
                // progress_layout visible.
                if (resp.getStatus()) {
                    try {
                        LinearLayout progressLayout = MyPackageActivity.this.progress_layout;
                        if (progressLayout != null) {
                            progressLayout.setVisibility(View.GONE);
                        }

                        // The result data is a JSON array string in which each element is one
                        // order.
                        JSONArray jsonArray = new JSONArray(resp.getResult().getData());

                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            // Exactly one BoughtModal is appended per array element, whichever
                            // branch runs, so order i sits at index i of bought_modal_list.
                            BoughtModal modal = new BoughtModal();
                            modal.setTxnId(item.getString("txnid"));
                            modal.setTotalPrice(item.getString("price"));
                            modal.setPurchasedDate(item.getString("purchased_date"));

                            // an order holding only a test series pack
                            if (!item.isNull("ts_pack_id")
                                    && item.isNull("mi_id")
                                    && item.isNull("book_id")
                                    && item.isNull("ebook_course_id")
                                    && item.isNull("video_course_id")
                                    && item.isNull("live_class_course_id")) {
                                // Integer.parseInt needs the id to be a plain decimal string such
                                // as "42". Each parsed id overwrites the previous value for that
                                // key in bundle_ids, so after the loop it holds the last id seen
                                // for each kind.
                                String tsPackId = item.getString("ts_pack_id");
                                MyPackageActivity.this.bundle_ids.put("ts_pack_id", Integer.parseInt(tsPackId));
                                modal.setTsPackId(tsPackId);
                                modal.setPackName(item.getString("pack_name"));
                                modal.setValidity(item.getString("validity"));
                                modal.setTotalTests(item.getString("total_tests"));
                            } else {
                                if (!item.isNull("mi_id")) {
                                    String miId = item.getString("mi_id");
                                    MyPackageActivity.this.bundle_ids.put("mi_id", Integer.parseInt(miId));
                                    modal.setMiId(miId);
                                    // getInt throws JSONException when pi_sessions_count is
                                    // missing, which sends control to the catch below and stops
                                    // the whole parse.
                                    modal.setTotalNumberOfMi(item.getInt("pi_sessions_count"));
                                    String extraOrderData = item.getString("extra_order_data");
                                    JSONObject extraOrder = new JSONObject(extraOrderData);
                                    // extra_order_data holds a JSON string, so it is parsed
                                    // separately, and this product's price is read from its
                                    // packages_price object under the key pi.
                                    modal.setMiPrice(extraOrder.optJSONObject("packages_price").getString("pi"));
                                    JSONObject sessionInfo = extraOrder.optJSONObject("pi_session_info");

                                    if (sessionInfo != null) {
                                        // pi_session_info is an object keyed by names rather than
                                        // an array; toJSONArray(names()) collects its values. The
                                        // length check is needed because names() returns null for
                                        // an empty object. Example: {"a":{...},"b":{...}} gives
                                        // two sessions and a scheduled count of 2.
                                        JSONArray sessions = sessionInfo.length() > 0 ? sessionInfo.toJSONArray(sessionInfo.names()) : new JSONArray();
                                        modal.setTotalScheduledMi(sessions.length());

                                        for (int j = 0; j < sessions.length(); ++j) {
                                            JSONObject session = sessions.getJSONObject(j);
                                            MiSessionDetailModal sessionModal = new MiSessionDetailModal();
                                            // optString yields an empty string for a missing key,
                                            // so an incomplete session still produces a row.
                                            sessionModal.setInterviewDate(session.optString("booking_date"));
                                            sessionModal.setInterviewLink(session.optString("booking_link"));
                                            sessionModal.setTeacherEmail(session.optString("email"));
                                            sessionModal.setTeacherName(session.optString("name"));
                                            // Links each session to its order by the loop index i,
                                            // which matches that order's position in
                                            // bought_modal_list.
                                            sessionModal.setPackageIndex(i);
                                            MyPackageActivity.this.mi_session_detail_modals_list.add(sessionModal);
                                        }
                                    }
                                }

                                if (!item.isNull("ebook_course_id")) {
                                    String ebookCourseId = item.getString("ebook_course_id");
                                    MyPackageActivity.this.bundle_ids.put("ebook_course_id", Integer.parseInt(ebookCourseId));
                                    modal.setEbookCourseId(ebookCourseId);
                                    modal.setEbookCourseTitle(item.getString("ebook_course_name"));
                                    String ebookExtraOrderData = item.getString("extra_order_data");
                                    // The e-book price comes from the same packages_price object,
                                    // under the key ebco.
                                    modal.setEbookCoursePrice(new JSONObject(ebookExtraOrderData).optJSONObject("packages_price").getString("ebco"));
                                    modal.setEbookImageUrl(item.getString("ebook_course_mobile_image"));
                                }

                                if (!item.isNull("video_course_id")) {
                                    String videoCourseId = item.getString("video_course_id");
                                    MyPackageActivity.this.bundle_ids.put("video_course_id", Integer.parseInt(videoCourseId));
                                    modal.setVideoCourseId(videoCourseId);
                                    modal.setVideoCourseValidity(item.getString("video_course_validity"));
                                    modal.setVideoCourseTitle(item.getString("video_course_name"));
                                    String videoExtraOrderData = item.getString("extra_order_data");
                                    // The video course price uses the key vdco.
                                    modal.setVideoCoursePrice(new JSONObject(videoExtraOrderData).optJSONObject("packages_price").getString("vdco"));
                                    modal.setVideoImageUrl(item.getString("video_course_mobile_image"));
                                }

                                if (!item.isNull("live_class_course_id")) {
                                    String liveClassCourseId = item.getString("live_class_course_id");
                                    MyPackageActivity.this.bundle_ids.put("live_class_course_id", Integer.parseInt(liveClassCourseId));
                                    modal.setLiveClassCourseId(liveClassCourseId);
                                    modal.setLiveClassCourseName(item.getString("live_class_course_name"));
                                    String liveClassExtraOrderData = item.getString("extra_order_data");
                                    // The live class price uses the key lcco.
                                    modal.setLiveClassCoursePrice(new JSONObject(liveClassExtraOrderData).optJSONObject("packages_price").getString("lcco"));
                                    modal.setLiveClassImageUrl(item.getString("live_class_course_mobile_image"));
                                }

                                // In a mixed order the test series fields are filled here. Unlike
                                // the test-series-only branch above, this one also reads a test
                                // series price, under the key ts.
                                if (!item.isNull("ts_pack_id")) {
                                    String packId = item.getString("ts_pack_id");
                                    MyPackageActivity.this.bundle_ids.put("ts_pack_id", Integer.parseInt(packId));
                                    modal.setTsPackId(packId);
                                    modal.setPackName(item.getString("pack_name"));
                                    modal.setValidity(item.getString("validity"));
                                    modal.setTotalTests(item.getString("total_tests"));
                                    String tsExtraOrderData = item.getString("extra_order_data");
                                    modal.setTsPrice(new JSONObject(tsExtraOrderData).optJSONObject("packages_price").getString("ts"));
                                }

                                if (!item.isNull("book_id")) {
                                    String bookId = item.getString("book_id");
                                    MyPackageActivity.this.bundle_ids.put("book_id", Integer.parseInt(bookId));
                                    modal.setBookId(item.getString("book_id"));
                                    modal.setBookTitle(item.getString("book_title"));
                                    // book_image is itself JSON, so it is converted to text and
                                    // parsed again to reach the cover image path.
                                    String bookImage = item.get("book_image").toString();
                                    modal.setBookImageUrl(new JSONObject(bookImage).get("cover_page_minified_image_path").toString());
                                    String bookExtraOrderData = item.getString("extra_order_data");
                                    JSONObject bookExtraOrder = new JSONObject(bookExtraOrderData);
                                    modal.setBookPrice(bookExtraOrder.optJSONObject("packages_price").getString("book"));

                                    // Shipping details are read only when shipping_info holds
                                    // an object; a JSON null value is skipped.
                                    if (bookExtraOrder.optJSONObject("shipping_info") != null) {
                                        JSONObject shippingInfo = bookExtraOrder.optJSONObject("shipping_info");
                                        modal.setUserName(shippingInfo.getString("name"));
                                        modal.setEmail(shippingInfo.getString("email"));
                                        modal.setPhoneNumber(shippingInfo.getString("phone"));
                                        modal.setAddress(shippingInfo.getString("address"));
                                        modal.setCity(shippingInfo.getString("city"));
                                        modal.setState(shippingInfo.getString("state"));
                                        modal.setPincode(shippingInfo.getString("pincode"));
                                        modal.setLandmark(shippingInfo.getString("landmark"));
                                        modal.setAlternatePhone(shippingInfo.getString("alternate_phone"));
                                    }

                                    // The status history object keys its stage dates by "0"
                                    // through "5". Stages not yet reached give empty strings; for
                                    // example, with only "0" and "1" present, just the processed
                                    // and invoice dates are set. ship_by_date is stored as the
                                    // delivery status.
                                    if (!item.isNull("order_status_book_history")) {
                                        JSONObject orderHistory = new JSONObject(item.getString("order_status_book_history"));
                                        modal.setDeliveryStatus(orderHistory.optString("ship_by_date"));
                                        modal.setBookOrderProcessedDate(orderHistory.optString("0"));
                                        modal.setBookInvoiceSentDate(orderHistory.optString("1"));
                                        modal.setBookPrintedDate(orderHistory.optString("2"));
                                        modal.setBookPickedDate(orderHistory.optString("3"));
                                        modal.setBookShippedDate(orderHistory.optString("4"));
                                        modal.setBookDeliveredDate(orderHistory.optString("5"));

                                    }
                                }
                            }

                            MyPackageActivity.this.bought_modal_list.add(modal);
                        }

                        // With at least one order the list is shown. Otherwise the recycler view
                        // is hidden and the empty-state box is shown for every account email
                        // except one specific address.
                        if (MyPackageActivity.this.bought_modal_list.size() > 0) {
                            MyPackageActivity.this.populateData(MyPackageActivity.this.bought_modal_list);
                        } else {
                            LinearLayout emptyProgressLayout = MyPackageActivity.this.progress_layout;
                            if (emptyProgressLayout != null) {
                                emptyProgressLayout.setVisibility(View.GONE);
                            }

                            MyPackageActivity.this.recycler_view.setVisibility(View.GONE);
                            if (!Prefs.getString("email", (String) null).equals("reviewer@sample.example")) {
                                MyPackageActivity.this.rl_empty_box.setVisibility(View.VISIBLE);
                            }

                            MyPackageActivity.this.lable1.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    MyPackageActivity activity = MyPackageActivity.this;
                    Toast.makeText(activity, activity.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a transport failure the progress indicator is hidden and the same network
                // toast is shown. The lists stay empty because they were cleared before the
                // request.
                if (progress_layout != null) {
                    progress_layout.setVisibility(View.GONE);
                }
                Toast.makeText(MyPackageActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Called through refreshPackages, so outside code can trigger a full reload.
     */
    private void reloadData(){
        getData();
    }

    private ArrayList<BoughtModal> bought_modal_list;
    private ArrayList<MiSessionDetailModal> mi_session_detail_modals_list;
    private Dialog user_dialog;

    public TextView lable1, tv_oops, tv_look_like, page_title;
    public Button bt_get_it;
    public RecyclerView recycler_view;
    public RelativeLayout rl_empty_box;
    public ImageView close;
    /**
     * Starts with all six product id keys mapped to null. getData never resets them, so an id from
     * an earlier load stays for any kind absent from later data.
     */
    public Map<String, Integer> bundle_ids = new HashMap<String, Integer>() {
        {
            this.put("ts_pack_id", null);
            this.put("book_id", null);
            this.put("mi_id", null);
            this.put("ebook_course_id", null);
            this.put("video_course_id", null);
            this.put("live_class_course_id", null);
        }
    };
    public SwipeRefreshLayout swipe_refresh_layout;
    public LinearLayout progress_layout;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(MyPackageActivity.this, MainDashboard.class));
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_packages);
        // Must run before getData at the end of onCreate, which clears these lists.
        this.bought_modal_list = new ArrayList();
        this.mi_session_detail_modals_list = new ArrayList();
        this.recycler_view = (RecyclerView) findViewById(R.id.recyclerview);
        this.lable1 = (TextView) findViewById(R.id.lable1);
        this.rl_empty_box = (RelativeLayout) findViewById(R.id.rl_empty_box);
        this.tv_oops = (TextView) findViewById(R.id.tv_oops);
        this.tv_look_like = (TextView) findViewById(R.id.tv_look_like);
        this.bt_get_it = (Button) findViewById(R.id.bt_get_it);
        this.progress_layout  =(LinearLayout)findViewById(R.id.ll_progress_layout);
        this.page_title = (TextView) findViewById(R.id.title_page);
        this.page_title.setText(this.getString(R.string.MyPackage));
        // Looks up the same view as bt_get_it; its click listener is attached after the first load
        // starts.
        Button EmptMycareer = (Button) this.findViewById(R.id.bt_get_it);
        this.swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh is delegated to a listener object that receives this activity.
        this.swipe_refresh_layout.setOnRefreshListener(new AnswerGridAndRefreshListener(MyPackageActivity.this));
        Prefs.getString("email", (String) null);
        this.getData();
        EmptMycareer.setOnClickListener(new ScreenClickListener(this, 8));
        this.close = (ImageView) this.findViewById(R.id.iv_close);
        this.close.setOnClickListener(new ActionClickListener(this, 9));

        // The dialog appears only when a deep-link email is stored and differs from the stored
        // sign-in email. A missing sign-in email compares as an empty string.
        if (Prefs.contains("user_email_from_deep_linking") && !Prefs.getString("email", "").equals(Prefs.getString("user_email_from_deep_linking", ""))) {
            showAnotherUserLoginDialog("deep_link");
        }
        setAppDynamicColor();
    }

    /**
     * Static entry point that routes through onBackClicked to onBackPressed, so closing also leads
     * to MainDashboard.
     */
    public static void closeClick(MyPackageActivity activity, View v) {
        activity.onBackClicked(v);
    }

    /**
     * Each colour is applied only when its preference key exists. The heading colour goes to both
     * tv_oops and page_title, and the back icon is tinted on every call.
     */
    private void setAppDynamicColor() {
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", tv_oops);
        }

        if (Prefs.contains("description_text_color")) {
            ViewColorUtils.applyTextColor("description_text_color", tv_look_like);
        }

        if (Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", bt_get_it);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", bt_get_it);
        }

        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", page_title);
        }

        CommonMethods.setImageDynamicColor(close, getDrawable(R.drawable.ic_arrow_back_black_24dp));
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user must choose to stay or log out. The
     * message shows the current email. The proceed line uses the deep-link email for "deep_link",
     * the test-series purchase email for "ts_bought_package", and keeps the layout's own text for
     * any other source. matches treats its argument as a regex, but these literals contain no
     * special characters, so it behaves like equals here.
     */
    private void showAnotherUserLoginDialog(String loginSource) {
        this.user_dialog = new Dialog(this);
        this.user_dialog.requestWindowFeature(1);
        this.user_dialog.setContentView(R.layout.another_user_login);
        this.user_dialog.setCancelable(false);
        TextView tvMessage = (TextView) this.user_dialog.findViewById(R.id.tv_message);
        TextView tvProceed = (TextView) this.user_dialog.findViewById(R.id.tv_proceed);
        Button btnLogOut = (Button) this.user_dialog.findViewById(R.id.btn_log_out);
        Button btnStayIn = (Button) this.user_dialog.findViewById(R.id.btn_stay_in);
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(this.getString(R.string.logged_in_with_other_account));
        messageBuilder.append(": ");
        messageBuilder.append(Prefs.getString("email", ""));
        tvMessage.setText(messageBuilder.toString());
        if (loginSource.matches("deep_link")) {
            StringBuilder deepLinkBuilder = new StringBuilder();
            deepLinkBuilder.append(this.getString(R.string.proceed_with_your_account));
            deepLinkBuilder.append(" (");
            deepLinkBuilder.append(Prefs.getString("user_email_from_deep_linking", ""));
            deepLinkBuilder.append(") ");
            deepLinkBuilder.append(this.getString(R.string.start_practicing));
            tvProceed.setText(deepLinkBuilder.toString());
        } else if (loginSource.matches("ts_bought_package")) {
            StringBuilder packBuilder = new StringBuilder();
            packBuilder.append(this.getString(R.string.proceed_with_your_account));
            packBuilder.append(" (");
            packBuilder.append(Prefs.getString("email_id_ts_pack_bought", ""));
            packBuilder.append(") ");
            packBuilder.append(this.getString(R.string.start_practicing));
            tvProceed.setText(packBuilder.toString());
        }

        this.user_dialog.getWindow().setBackgroundDrawableResource(17170445);
        btnStayIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Staying in dismisses the dialog, returns to MainDashboard, and removes both
                // stored emails so the dialog is not raised again on the next onCreate.
                Dialogs.dismissDialog(MyPackageActivity.this.user_dialog);
                MyPackageActivity.this.onBackPressed();
                Prefs.remove("user_email_from_deep_linking");
                Prefs.remove("email_id_ts_pack_bought");
            }
        });
        btnLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging out finishes this screen and sets is_from_my_package_activity before
                // starting the logout, recording that it began here.
                MyPackageActivity.this.finish();
                Prefs.putBoolean("is_from_my_package_activity", true);
                MyPackageActivity.this.initiateLogoutProcess();
            }
        });
        this.user_dialog.show();
    }

    @Override
    public void onResume() {
        // Nothing reloads on resume; data is fetched only in onCreate and on refresh.
        super.onResume();
    }

    public static void plansClick(MyPackageActivity activity, View v) {
        activity.onPlansClicked(v);
    }

    private void onPlansClicked(View v) {
        // The plan id is read from the showplanid preferences file and defaults to 0 when absent,
        // then passed to ShowPlans as the id extra.
        SharedPreferences sharedPreferences = this.getSharedPreferences("showplanid", 0);
        this.startActivity((new Intent(this, ShowPlans.class)).putExtra("id", sharedPreferences.getInt("id", 0)));
    }

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    /**
     * Creates a new adapter on each load, handing it both the order list and the shared session
     * list that the sessions' package indexes refer to, then swaps the empty box for the list.
     */
    private void populateData(ArrayList<BoughtModal> list) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        BoughtAdapter adapter = new BoughtAdapter(list, this.mi_session_detail_modals_list, this);
        this.recycler_view.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        this.recycler_view.setAdapter(adapter);
        this.recycler_view.setVisibility(View.VISIBLE);
        this.rl_empty_box.setVisibility(View.GONE);
    }

    public static void refreshPackages(MyPackageActivity v) {
        v.reloadData();
    }


}
