/*
 * Pages through current affairs. onCreate requests page 1, then a PaginationScrollListener asks
 * for the next page near the list's end, guarded by is_loading and is_last_page. Each reply
 * appends rows to the list the adapter draws, scrolls to the row matching the intent's id, and
 * marks the last page when a page is short. A failed request steps page back, so the next scroll
 * asks for the same page again.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.EdugorillaTest1.Adapter.CurrentaffairAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.PaginationScrollListener;
import com.app.EdugorillaTest1.Modals.CurrentaffairModals;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.databinding.ActivityAllCurentAffairBinding;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * All current affairs; started without extras, or with the "id" of the card tapped on the home
 * screen, which the list then scrolls to. Paged as the daily news are: ten rows a page, a shorter
 * page is the last.
 */
public class CurrentaffairActivity extends AppCompatActivity {

    public ActivityAllCurentAffairBinding binding;
    public ArrayList<CurrentaffairModals> currentaffair_modals = new ArrayList<>();
    private CurrentaffairAdapter currentaffair_adapter;
    private LinearLayoutManager linear_layout_manager;
    /**
     * Set true before each further page request and false once a reply is handled or fails, so the
     * listener never requests two pages at once; the first request does not set it.
     */
    public boolean is_loading = false;
    /**
     * The last page requested: moved forward before a request and back after a failure.
     */
    private int page = 1;
    private boolean is_last_page = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllCurentAffairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.includeCurrentAffairCustomToolbar.titlePage.setText(R.string.current_affair_title);
        binding.includeCurrentAffairCustomToolbar.ivClose.setOnClickListener(view -> onBackClick(this, view));
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", binding.includeCurrentAffairCustomToolbar.titlePage);
        }
        CommonMethods.setImageDynamicColor(binding.includeCurrentAffairCustomToolbar.ivClose, getDrawable(R.drawable.ic_arrow_back_black_24dp));

        linear_layout_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        currentaffair_adapter = new CurrentaffairAdapter(currentaffair_modals, this);
        // With no item animator, rows appended through notifyDataSetChanged appear without
        // animation.
        binding.recyclerviewDetail.setItemAnimator(null);
        binding.recyclerviewDetail.setLayoutManager(linear_layout_manager);
        binding.recyclerviewDetail.setAdapter(currentaffair_adapter);
        // The first request is sent before the scroll listener is attached.
        getData(page);

        binding.recyclerviewDetail.addOnScrollListener(new PaginationScrollListener(linear_layout_manager) {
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
                // The flag goes up before the request, so scroll events during the call are
                // ignored.
                is_loading = true;
                page = page + 1;
                getData(page);
            }
        });
    }

    public static void onBackClick(CurrentaffairActivity activity, View view) {
        activity.finish();
    }

    public void getData(int page) {
        ApiInterface service = ApiClient.createService(true, ApiInterface.class);
        service.makeGetRequest("/api/v1/currentAffairs?action=get_all_current_affairs&page=" + page).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response responseModal = ApiClient.getResponseModal(response.body());
                // The loader hides on any reply, even one that then fails to parse.
                binding.currentAffairLoader.setVisibility(View.GONE);
                try {
                    // Rows as on the home card: 0 id, 1 title, 3 date.
                    JSONArray jsonArray = new JSONObject(responseModal.getResult().getData()).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray row = jsonArray.getJSONArray(i);
                        CurrentaffairModals currentaffair = new CurrentaffairModals();
                        currentaffair.setId(row.getInt(0));
                        currentaffair.setTitle(row.getString(1));
                        currentaffair.setDate(row.getString(3));
                        currentaffair_modals.add(currentaffair);
                        // Checked on every row of every page, so the list scrolls when the tapped
                        // card's page arrives, even a later one; with no extra, the default -1 is
                        // what gets compared.
                        if (currentaffair.getId() == getIntent().getIntExtra("id", -1)) {
                            linear_layout_manager.scrollToPosition(currentaffair_modals.size() - 1);
                        }
                    }
                    // A full page has ten rows, so nine or fewer ends paging and tells the adapter
                    // to stopLoading. For example, 10 rows keeps paging and 7 stops it; an exact
                    // ten on the final page costs one more request that returns fewer.
                    if (jsonArray.length() <= 9) {
                        is_last_page = true;
                        currentaffair_adapter.stopLoading();
                    }
                    currentaffair_adapter.notifyDataSetChanged();
                    // Reset only after a successful parse; if parsing throws, it stays true and
                    // the listener requests no further pages.
                    is_loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e("Error Attempted: %s", t.getLocalizedMessage());
                binding.currentAffairLoader.setVisibility(View.GONE);
                // The parameter page shadows the field, hence the qualified name. The field is set
                // to one before the failed page, so the next scroll asks for it again; a failed
                // page 3 sets the field to 2, and the next load requests 3.
                CurrentaffairActivity.this.page = page - 1;
                is_loading = false;
            }
        });
    }
}
