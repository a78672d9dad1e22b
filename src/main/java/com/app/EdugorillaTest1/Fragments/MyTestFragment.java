/*
 * Shows an exam's test screen: a header with the exam name, counts and a background image, a
 * horizontal strip of free tests, and tabbed pages of paid tests, one per group. Two requests feed
 * it: getappnamelogo fills the header, and getDataExam fetches the group data, whose answer runs
 * loadView once per L3 group to split that group's L4 entries into a page and free L5 items.
 * onAttach reads exam_id and starts getDataExam, onCreate stores context, and onCreateView binds
 * the views and starts getappnamelogo. Pull-to-refresh, a shared-preferences flag checked in
 * onResume, and failure retries all run getDataExam again.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.L5AdapterForFree;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.L3;
import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.app.EdugorillaTest1.Helpers.AsyncRunner;
import com.app.EdugorillaTest1.Helpers.AsyncTaskCallback;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class MyTestFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance shares it; each successful getDataExam response overwrites it with
     * the parsed group list.
     */
    public static L3Obj l3Obj;
    public L5AdapterForFree l5_adapter_for_free;
    public CommonMethods commonMethods;
    @BindView(R.id.tv_test_available)
    public TextView tv_test_available;
    @BindView(R.id.tv_test_taken)
    public TextView tv_test_taken;
    @BindView(R.id.tv_students)
    public TextView tv_students;
    /**
     * Set to an empty list in onCreateView and returned by the onAttach background task; the
     * request code shown here does not fill it.
     */
    public ArrayList<ArrayList<L4>> fullData;
    public TextView l2_exam_name;
    /**
     * Reset once per getDataExam response and then added to by every loadView call in that
     * response, so it holds the free L5 items of all groups; it backs the free-test strip.
     */
    public ArrayList<ArrayList<String>> free_l5_list;
    public GivenTestFragment packageBoughtFrag;
    public GivenTestFragment getFragmentGiven() {
        return packageBoughtFrag;
    }
    public Boolean activity_start_status=false;
    @BindView(R.id.total_students_layout)
    public LinearLayout total_students_layout;
    @BindView(R.id.tests_taken_layout)
    public LinearLayout tests_taken_layout;
    private TabLayout tabLayout;
    private ViewPager2 view_pager;
    private Boolean flagLoaded = false;
    private String mParam1;
    private String mParam2;
    public RecyclerView free_test_list_recycler_view;
    private LinearLayoutManager free_test_layout_manager;
    @BindView(R.id.test_scroll_arrow_right)
    public ImageView test_scroll_arrow_right;
    @BindView(R.id.test_scroll_arrow_left)
    public ImageView test_scroll_arrow_left;
    @BindView(R.id.free_test_Layout)
    public LinearLayout free_test_layout;
    @BindView(R.id.swipe_test_refresh_layout)
    public SwipeRefreshLayout swipe_test_refresh_layout;
    /**
     * Rebuilt by each loadView call and handed to that group's MyTest_frag1 page.
     */
    public ArrayList<L4> paid_test;
    /**
     * Holds the number of L3 groups in the last parsed response.
     */
    public int response_status=0;
    /**
     * Failure retry counters for the two requests; nothing shown resets them, so they count
     * failures over the fragment's whole life.
     */
    public int app_name_hit_no=0;
    public int free_test_hit_no=0;
    @BindView(R.id.test_details_container)
    public LinearLayout test_details_container;
    /**
     * Pages for the ViewPager2, kept index-aligned with the adapter's title list that the
     * TabLayoutMediator reads.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private Fragment fragment;
    @BindView(R.id.paid_test_placeholder)
    public ShimmerFrameLayout paid_test_placeholder;
    @BindView(R.id.free_test_placeholder)
    public ShimmerFrameLayout free_Test_placeholder;
    /**
     * Read in onAttach; both request URLs are built from it.
     */
    private int exam_id;
    /**
     * Set in onCreate and used by onCreateView, loadView and the header image callback, so those
     * must run after onCreate.
     */
    private Context context;



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        exam_id= CommonMethods.getExamId(context);
        new AsyncRunner.Task().execute(new AsyncTaskCallback<ArrayList<ArrayList<L4>>>() {

            @Override
            public ArrayList<ArrayList<L4>> doWork() {
                getDataExam();
                return fullData;
            }

            @Override
            public void thenDoUiRelatedWork(ArrayList<ArrayList<L4>> result) {

            }
        });
        // The cast throws ClassCastException when the host is not a MainDashboard; the catch below
        // swallows it, so the host is only told about the attach when it is one.
        try {
            if((MainDashboard)getActivity()!=null){
                ((MainDashboard)getActivity()).callBackFromFragmentOnAttach();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_test, container, false);
        // Must come before any @BindView field is used below.
        ButterKnife.bind(this, view);

        tabLayout = view.findViewById(R.id.tabs);
        view_pager = view.findViewById(R.id.pager);
        // Swiping is turned off, so pages change only through the tabs.
        view_pager.setUserInputEnabled(false);


        fullData= new ArrayList<>();
        l2_exam_name = view.findViewById(R.id.l2_exam_name);
        free_test_list_recycler_view=view.findViewById(R.id.free_test_list);



        // Started here rather than in onAttach because its response writes into views that exist
        // only after binding.
        getappnamelogo();


        swipe_test_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads all pages; loadView or stopExamLoading turns the spinner off again.
                getDataExam();
            }
        });



        free_test_list_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 10 free items, for example, the left arrow hides while item 0 is visible
                // and the right arrow hides once item 9 is the last visible one.
                if(free_test_layout_manager.findFirstVisibleItemPosition()==0){//first item position
                    test_scroll_arrow_left.setVisibility( View.GONE);
                }
                else{
                    test_scroll_arrow_left.setVisibility( View.VISIBLE);
                }
                if(free_test_layout_manager.findLastVisibleItemPosition()==free_test_list_recycler_view.getAdapter().getItemCount()-1){//last item position
                    test_scroll_arrow_right.setVisibility( View.GONE);
                }
                else{
                    test_scroll_arrow_right.setVisibility( View.VISIBLE);
                }
            }
        });

        test_scroll_arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scrolls so the item after the first visible one snaps to the start edge.
                testProgressArrowsClick(free_test_layout_manager,free_test_layout_manager.findFirstVisibleItemPosition()+1);
            }
        });
        test_scroll_arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops a target of -1 when the first item is already at the start.
                if(free_test_layout_manager.findFirstVisibleItemPosition()>0)
                    testProgressArrowsClick(free_test_layout_manager,free_test_layout_manager.findFirstVisibleItemPosition()-1);
            }
        });

        //hide details for specific apps.........................
        if(context.getPackageName().equals("com.app.testseries.marvelprofs")|| context.getPackageName().equals("com.app.testseries.examsharks") || context.getPackageName().equals("com.app.testseries.gameacademy")){
            test_details_container.setVisibility(View.GONE);
        }
        if(context.getPackageName().equals("com.app.testseries.exampreparationapptestseriespoint") || context.getPackageName().equals("com.app.testseries.meritbodhi")){
            tests_taken_layout.setVisibility(View.GONE);
            total_students_layout.setVisibility(View.GONE);
        }
        //hide details for specific apps.........................

        view_pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Get the fragment at the selected position
                Fragment currentFragment = mFragmentList.get(position);
                // Set the height of the ViewPager2 based on the content height of the current fragment
                View view = currentFragment.getView();
                if (view != null) {
                    // Posted so the page has been laid out and getWidth returns its real width
                    // before measuring.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            int width = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                            // An UNSPECIFIED height spec lets the page report its full content
                            // height instead of the pager's current height.
                            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            view.measure(width, height);
                            ViewGroup.LayoutParams layoutParams = view_pager.getLayoutParams();
                            if (layoutParams.height != view.getMeasuredHeight()) {
                                // Change the height of the ViewPager2 to match the fragment's content height

                                layoutParams = new LinearLayout.LayoutParams(view_pager.getLayoutParams().width, view.getMeasuredHeight());
                                view_pager.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }
            }
        });


        return view;
    }
    /**
     * Formats an integer string with the default locale's grouping separator, e.g. "1234567"
     * becomes "1,234,567" in an English locale. Input that is not an int, or is out of int range,
     * throws NumberFormatException.
     */
    private String addCommastoDigits(String s){
        int i=Integer.parseInt(s);
        String digits="";
        digits = String.format("%,d", i);
        return digits;
    }





    /**
     * Builds a new adapter on each call, so the tab title list starts empty; the page list is
     * cleared in the response handler, keeping both in step.
     */
    public void getDataExam(){
        adapter = new ViewPagerAdapter(requireActivity());

        ApiInterface apiInterface = ApiClient.createService( true,ApiInterface.class);

        Call<String> call = apiInterface.makeGetRequest("/api/v1/android/my_tests?action=get_l2_data&l2_id="+exam_id);

        // Create a custom callback to handle the HTTP response
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.body() != null) {
                    try {

                        Response responseModal = ApiClient.getResponseModal(response.body());
                        l3Obj = new Gson().fromJson(responseModal.getResult().getData(), L3Obj.class);
                        free_l5_list=new ArrayList<>();
                        // Removes the previous load's pages before loadView adds the new ones.
                        mFragmentList.clear();
                        int l3_size=l3Obj.getL3().size();
                        response_status=l3_size;
                        for(int i=0;i<l3_size;i++){
                            // Called once per group; each call adds at most one page and rebuilds
                            // the free strip with the items gathered so far.
                            loadView(
                                    l3Obj.getL3().get(i).getL4(),
                                    l3Obj.getL3().get(i).getId(),
                                    l3Obj.getL3().get(i).getBought_status(),
                                    l3Obj.getL3().get(i).getName()
                            );
                            // When the first group is already bought, its tests are not offered
                            // free, so the free placeholder is hidden.
                            if(i==0 && getActivity()!=null && l3Obj.getL3().get(i).getBought_status().equals("true"))  {
                                //hide placeholder
                                free_Test_placeholder.setVisibility(View.GONE);
                            }
                        }


                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // A response without a body ends the loading state without touching the pages.
                    stopExamLoading();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
              // Retries while the counter is below 2: the first and second failures retry and the
              // third ends loading. The counter goes up after the new request has been enqueued.
              if(free_test_hit_no<2){
                  //   hit it again until count becomes 2

                  getDataExam();
                  free_test_hit_no++;
              } else {
                  stopExamLoading();
              }
            }
        };


        // Execute the request asynchronously and notify the callback when the response is received
        call.enqueue(callback);
    }


    /**
     * The catch covers calls made when the bound views are not available.
     */
    private void stopExamLoading() {
        try {
            swipe_test_refresh_layout.setRefreshing(false);
            paid_test_placeholder.setVisibility(View.GONE);
            free_Test_placeholder.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from the catalogue entry for exam_id and loads its image as the header
     * background.
     */
    public void getappnamelogo() {


        ApiInterface apiInterface = ApiClient.createService( false,ApiInterface.class);

        Call<String> call_app_name = apiInterface.makeGetRequest("/api/v1/ecatalog/L3/"+exam_id);

        // Create a custom callback to handle the HTTP response
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.body() != null) {
                    try {
                        JSONObject app_name_obj = new JSONObject(response.body());

                        JSONObject Resultobj = app_name_obj.getJSONObject("result");
                        JSONObject app_name_obj_array = Resultobj.getJSONObject("data");
                            // Expects result.data to hold name, tests_available, tests_taken,
                            // students and l0_image; a missing key throws JSONException, caught at
                            // the end, which leaves the remaining fields unset.
                            l2_exam_name.setText(app_name_obj_array.getString("name"));
                            tv_test_available.setText(addCommastoDigits(app_name_obj_array.getString("tests_available")));
                            tv_test_taken.setText(addCommastoDigits(app_name_obj_array.getString("tests_taken")));
                            tv_students.setText(addCommastoDigits(app_name_obj_array.getString("students")));

                        try {
                            // The image path from the response is appended to the base URL; the
                            // placeholder and failure callbacks fall back to the black_bg
                            // drawable.
                            Picasso.with(getActivity())
                                    .load(CommonMethods.getBaseUrl()+app_name_obj_array.getString("l0_image")).into(new Target() {
                                        @Override
                                        public void onBitmapLoaded(android.graphics.Bitmap bitmap, Picasso.LoadedFrom from) {

                                            // Wraps the bitmap with the stored context's resources
                                            // so it is scaled for the screen density.
                                            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                                            try {
                                                test_details_container.setBackground(bitmapDrawable);
                                            }catch (IllegalStateException f){
                                                f.printStackTrace();
                                            }

                                        }


                                        @Override
                                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                                            try {
                                                test_details_container.setBackground(getResources().getDrawable(R.drawable.black_bg));
                                            }catch (IllegalStateException e){
                                                e.printStackTrace();
                                            }
                                        }
                                        @Override
                                        public void onBitmapFailed(Drawable errorDrawable) {
                                            try {
                                                test_details_container.setBackground(getResources().getDrawable(R.drawable.black_bg));
                                            }catch (IllegalStateException e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                        catch (Exception e){
                            // Any error while starting the image load also falls back to the black
                            // background.
                            try {
                                test_details_container.setBackground(getResources().getDrawable(R.drawable.black_bg));
                            }catch (IllegalStateException s){
                                s.printStackTrace();
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Sets the black background first, then retries while the counter is below 2, so
                // two retries follow the first failure.
                try {
                    test_details_container.setBackground(getResources().getDrawable(R.drawable.black_bg));
                    if(app_name_hit_no<2){
                        getappnamelogo();
                        app_name_hit_no++;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };

        // Execute the request asynchronously and notify the callback when the response is received
            call_app_name.enqueue(callback);

    }

    /**
     * Splits one group's L4 entries into paid entries for that group's page and free L5 items for
     * the shared free strip, then rebuilds the pager and strip. Index 4 of an L5 entry equal to
     * "1" marks it as free.
     */
    public void loadView(ArrayList<L4>  old_data, int id, String bought_status, String name){


            try {

            // Only for unbought groups: free_count counts free L5 items and not_free_count counts
            // every L5 item, so equal counts mean every test in the group is free.
            int i,not_free_count=0,free_count=0;
        for(i=0;i<old_data.size();i++){          //loop for L4
          if(!old_data.get(i).getL5().isEmpty() && bought_status.equals("false")){    //if L4 has L5 and it is not bought.
           for(int l=old_data.get(i).getL5().size()-1;l>=0;l--){   //loop for L5
             if(old_data.get(i).getL5().get(l).get(4).equals("1")){
               free_count++;
             }
               not_free_count++;
                   }
              }
        }


        paid_test=new ArrayList<>();
            for(i=0;i<old_data.size();i++){          //loop for L4
                if(!old_data.get(i).getL5().isEmpty()) {    //if L5 is not empty, then add under paid array.
                 // A bought group, or an unbought group whose tests are all free, keeps every L4
                 // unchanged on the page and adds nothing to the free strip.
                 if(!bought_status.equals("false") || free_count==not_free_count){
                     paid_test.add(old_data.get(i));
                 }
                 else{
                    // Works on a deep copy so removing free items does not change the L4 objects
                    // in l3Obj.
                    L4 l4=old_data.get(i).getDeepCopy();
                    // Runs from the end so each deletion leaves the earlier indexes valid. For
                    // example, L5 entries [free, paid, free] put items 2 and 0 in the free list,
                    // in that order, and the copy keeps only [paid].
                    for(int l=old_data.get(i).getL5().size()-1;l>=0;l--){   //loop for L5
                        if(old_data.get(i).getL5().get(l).get(4).equals("1")){   //if L5 is free.
                            free_l5_list.add(old_data.get(i).getL5().get(l)); //than add in free array.
                            l4.deleteL5ByIdx(l);
                        }
                    }
                    // An L4 whose tests were all free is left off the page.
                    if(l4.getL5().size()>0){
                        paid_test.add(l4);
                    }
                }

               }

           //L4 Level data is copied

            }



            Bundle bundle = new Bundle();
            // The group id is passed to the page as a fragment argument.
            bundle.putSerializable("id",id);

            fragment=new MyTest_frag1(paid_test);
            fragment.setArguments(bundle);
            if (paid_test.size()>0) {

                // An empty L3_id resource shows every group that has paid tests; otherwise only
                // the group whose id equals that number gets a page.
                if (context.getResources().getString(R.string.L3_id).equals("")) {
                    adapter.addFragment(fragment, name);
                } else {
                    if (Integer.valueOf(context.getResources().getString(R.string.L3_id)).intValue() == id) {
                        adapter.addFragment(fragment, name);
                    }
                }

            }


            try {
                // The strip is shown only for unbought groups that have free items; it is not
                // hidden again here.
                if(bought_status.equals("false") && !free_l5_list.isEmpty()) {
                    free_test_layout.setVisibility(View.VISIBLE);

                }

                swipe_test_refresh_layout.setRefreshing(false);
                paid_test_placeholder.setVisibility(View.GONE);
                free_Test_placeholder.setVisibility(View.GONE);
                view_pager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);

                // Rebuilt on every call with the cumulative free list, so after the loop the strip
                // holds all groups' free items and its adapter carries the id of the last group.
                free_test_layout_manager=new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
                free_test_list_recycler_view.setLayoutManager(free_test_layout_manager);
                l5_adapter_for_free = new L5AdapterForFree(free_l5_list,context,id);
                free_test_list_recycler_view.setAdapter(l5_adapter_for_free);
                l5_adapter_for_free.notifyDataSetChanged();


                // The pager adapter is set again and a new TabLayoutMediator attached on each
                // call, so the tabs match every page added so far.
                view_pager.setOffscreenPageLimit(1);
                view_pager.setAdapter(adapter);
                new TabLayoutMediator(tabLayout, view_pager,(tab,i_) -> tab.setText(adapter.mFragmentTitleList.get(i_))).attach();
                // Set only when the whole UI update ran without an exception.
                flagLoaded = true;
            }
            catch (Exception e){
                e.printStackTrace();
            }

    } catch (Exception e) {
        e.printStackTrace();
    }

    }

    public MyTestFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, so onCreate reads null for both parameters.
     */
    public static MyTestFragment newInstance() {
        MyTestFragment fragment = new MyTestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment list lives in the outer fragment, not the adapter. Each answer to getDataExam
     * clears it before its pages are added, so tab titles and pages stay in step after a reload.
     */
    public class ViewPagerAdapter extends FragmentStateAdapter {
        /**
         * Read directly by the outer fragment's TabLayoutMediator to name each tab by position.
         */
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void addFragment( Fragment fragment,String title){
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored page instance rather than creating a new one.
            return mFragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragmentList.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Captured here, before onCreateView, so the view code has a context to use.
        context=getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        try{
            // Another screen can set this flag to ask for a reload; it is cleared after use, so
            // each request causes one reload.
            SharedPreferences shared = getActivity().getSharedPreferences("checkteststatus", Context.MODE_PRIVATE);
            if(shared.getBoolean("status",false)){

                getDataExam();
                SharedPreferences.Editor editor = shared.edit();
                editor.putBoolean("status",false);
                editor.apply();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Applies the saved locale before the base resume.
        LocaleHelper.onAttach(context);
        super.onResume();
    }

    @Override
    public void onStart() {
        LocaleHelper.onAttach(context);
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, the saved tab index (default 0) is selected and then
        // removed, so it applies only once.
        if (isVisibleToUser && getView() != null) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("progress_postion", Context.MODE_PRIVATE);
            int position = sharedPreferences.getInt("position", 0);
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("position");
            editor.apply();
        }
    }
    /**
     * Smooth-scrolls the list so the item at index snaps to the start edge, not just into view.
     */
    public void testProgressArrowsClick(LinearLayoutManager linearLayoutManager,int index){
        Log.i("***&&&%%%", "testProgressArrowsClick: ");
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(index);
        linearLayoutManager.startSmoothScroll(smoothScroller);
    }
}
