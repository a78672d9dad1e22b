/*
 * Shows a paged, vertically scrolling list of news items fetched from the server. onCreate binds
 * the views, gives the adapter the shared daily_news_modals list and requests page 1. The
 * pagination listener then asks for further pages whenever is_loading and is_last_page are both
 * false. Each response is parsed row by row into DailyNewsModals, appended to that same list, and
 * the adapter is refreshed. The page counter is advanced before each request and rolled back when
 * the request fails, so a later scroll retries the same page.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.DailyNewsAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.PaginationScrollListener;
import com.app.EdugorillaTest1.Modals.DailyNewsModals;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.tuyenmonkey.mkloader.MKLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.pixplicity.easyprefs.library.Prefs;
import org.json.JSONArray;
import org.json.JSONObject;

import com.moengage.core.MoEHelper;
import com.moengage.core.Properties;
import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

public class DailyNewsActivity extends EduGorillaBaseAppCompatActivity {

@BindView(R.id.title_page)
public TextView page_title;

@BindView(R.id.iv_close)
public ImageView close;

    @BindView(R.id.recyclerview_detail)
    public RecyclerView recyclerView;

    @BindView(R.id.daily_news_loader)
    public MKLoader daily_news_loader;

    /**
     * Holds the same list instance as daily_news_modals, so rows appended by getData are what it
     * renders.
     */
    public DailyNewsAdapter daily_news_adapter;

    public ArrayList<DailyNewsModals> daily_news_modals;
    public TextView title_page;
    private Context context;
    /**
     * Set true while a follow-up page is in flight so the scroll listener does not request it
     * twice. Cleared after a successful parse, a parse error or a network failure.
     */
    public boolean is_loading = false;
    /**
     * One-based number of the last page requested. Advanced in loadMoreItems and stepped back in
     * onFailure.
     */
    private int page = 1;
    /**
     * Becomes true once a page returns fewer than 10 rows; the listener then stops asking for
     * more.
     */
    private boolean is_last_page = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_news);
        context = this;
        // Fills the @BindView fields through DailyNewsActivity_ViewBinding, so it must run before
        // close, recyclerView or daily_news_loader are used below.
        ButterKnife.bind(this, getWindow().getDecorView());
        Calendar calendercurent_st = Calendar.getInstance();
        calendercurent_st.getTimeZone();
        close.setOnClickListener(this::onCloseClick);
        // Looks up the same view that page_title is bound to; this second reference is the one
        // that gets text and colour.
        title_page = findViewById(R.id.title_page);
        title_page.setText(getResources().getString(R.string.daily_news));
        daily_news_loader.setVisibility(View.VISIBLE);

        daily_news_modals = new ArrayList<>();

        // With no item animator, the whole-list refresh after each page does not animate.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        daily_news_adapter = new DailyNewsAdapter(daily_news_modals, context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(daily_news_adapter);
        // The first page is requested before the scroll listener is attached. is_loading stays
        // false for it, and the loader view signals progress instead.
        getData(page);
        setAppDynamicColor();

        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return is_last_page;
            }

            @Override
            public boolean isLoading() {
                return is_loading;
            }

            @Override
            public void loadMoreItems() {
                // The flag is raised and the page advanced before the call, so a second scroll
                // event during the request is ignored. Example: page 2 becomes 3 and page 3 is
                // fetched.
                is_loading = true;
                page = page + 1;
                getData(page);
            }
        });
    }

    public static void forwardBackClick(DailyNewsActivity target, View view) {
        target.onCloseClick(view);
    }

    private void onCloseClick(View view) {

        finish();
    }

    private void setAppDynamicColor() {
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", title_page);
        }
        CommonMethods.setImageDynamicColor(close, getDrawable(R.drawable.ic_arrow_back_black_24dp));
    }

    /**
     * The parameter shadows the page field. Inside the callbacks, page is the page this call
     * requested, not the current counter.
     */
    public void getData(int page) {

        ApiInterface service = ApiClient.createService(true, ApiInterface.class);
        Call<String> call = service.makeGetRequest("/api/v1/currentNews?action=get_all_current_news&page=" + page + "");

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                // The loader is hidden on every response, including one whose body cannot be
                // parsed below.
                Response responseModal = ApiClient.getResponseModal(response.body());
                daily_news_loader.setVisibility(View.GONE);

                try {
                    Timber.d("Response Attempted:  %s", response.body());
                    // Expects the result data to be a JSON object whose "data" member is an array
                    // of row arrays.
                    JSONArray jsonArray = new JSONObject(responseModal.getResult().getData()).getJSONArray("data");
                    // The analytics events carry the requested page number and are sent before
                    // rows are parsed, so they fire even if a row later throws.
                    Properties analyticsParams = new Properties();
                    analyticsParams.addAttribute("page", page);
                    analyticsParams.addAttribute("app_name", context.getString(R.string.app_name));
                    analyticsParams.addAttribute("app_package", context.getPackageName());

                    Bundle bundle = new Bundle();
                    bundle.putInt("page", page);
                    AppController.logFacebookAndGoogleAnalyticsEvent(bundle, "daily_news");
                    MoEHelper.getInstance(context.getApplicationContext()).trackEvent("daily_news", analyticsParams);

                    for (int i = 0; i < jsonArray.length(); i++) {


                        DailyNewsModals daily_news_modal = new DailyNewsModals();
                        // Row columns used: 1 title, 2 body, 3 start date, 4 image. Column 0 is
                        // not read.
                        JSONArray temp_array = jsonArray.getJSONArray(i);
                        daily_news_modal.setTitle(temp_array.getString(1));
                        daily_news_modal.setBody(temp_array.getString(2));
                        String start_date = temp_array.getString(3);
                        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ssZ");
                        // pad the zone offset so the "Z" pattern accepts it
                        start_date = start_date + "00";
                        // Example: an offset such as +05 becomes +0500 after padding, the
                        // four-digit form that the Z pattern parses.
                        Date date = inputDateFormat.parse(start_date);
                        // Renders the parsed date as an abbreviated month, two-digit day and
                        // four-digit year.
                        SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                        daily_news_modal.setDate(outputDateFormat.format(date));
                        if (temp_array.getString(4) != null) {
                            daily_news_modal.setImage(temp_array.getString(4));
                        } else {
                            daily_news_modal.setImage("No Image found");
                        }
                        daily_news_modals.add(daily_news_modal);


                    }
                    // A page with 9 or fewer rows is treated as the last one. Example: 7 rows sets
                    // is_last_page and tells the adapter to stop showing its loading state, while
                    // 10 rows keeps paging. page is never below 1 for calls made from this class.
                    if (jsonArray.length() <= 9 && page >= 1) {
                        is_last_page = true;
                        daily_news_adapter.stopLoading();
                    }
                    // The list is reassigned to the same instance it already holds. The list is
                    // only shown, and is_loading only cleared, once at least one row exists.
                    if (daily_news_modals.size() > 0) {
                        daily_news_adapter.list = daily_news_modals;
                        daily_news_adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        is_loading = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    daily_news_adapter.notifyDataSetChanged();
                    is_loading = false;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e("Error Attempted: %s", t.getLocalizedMessage());
                daily_news_loader.setVisibility(View.GONE);
                // Qualified to reach the field past the shadowing parameter. Example: a failed
                // request for page 3 sets the counter back to 2, so the next scroll asks for 3
                // again.
                DailyNewsActivity.this.page = page - 1;
                is_loading = false;
            }
        });
    }


}
