/*
 * Shows the video lectures of one course. On every resume or pull-to-refresh it requests the
 * course from the server, merges each video with the download state stored in the local database
 * and the watch progress stored in preferences, and refills the list behind the recycler adapter.
 * The course id travels in the fragment arguments and is read through getCourseId. A reply
 * carrying folder_details is handed to a shared helper that fills the recycler instead.
 * onCreateView must run before any load, because the load touches the views it binds.
 */
package com.app.EdugorillaTest1.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.VideoCourseAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;
import com.app.EdugorillaTest1.Modals.VideoAndOfflineStatusTuple;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Fragment containing video lectures
 * A simple {@link Fragment} subclass.
 * Use the {@link VideoCourseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideoCourseFragment extends Fragment {

    public static int video_course_id;
    public TextView tv_total_classes, tv_completed_classes, tv_video_validity_in_days, tv_validity_heading
            , text_view_slash, text_view;
    public ImageView iv_custom;
    public LinearLayout modules_completed_layout, video_validity_layout;
    public CardView custom_image_card;
    /**
     * Static, so all instances share it: it is set true in onResume and false in onStop, and it
     * reflects whichever instance changed it last.
     */
    public static Boolean activity_active = false;

    /**
     * Overwritten by each module that has PDF data, so after a load it holds the PDF list of the
     * last such module.
     */
    public JSONArray pdf_info = new JSONArray();
    public RecyclerView video_lecture_recycler_view;
    public VideoCourseAdapter video_course_adapter;
    /**
     * The adapter holds this same list. Loads clear and refill it in place and then notify the
     * adapter, so replacing it with a new list would leave the adapter showing the old one.
     */
    public ArrayList<VideoCourseModal> videos_list = new ArrayList<>();
    public ProgressDialog progress_dialog;
    public SwipeRefreshLayout swipe_refresh_layout;
    public LinearLayout progress_layout;

    public VideoCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Stops the pull-to-refresh spinner at once, shows the progress layout instead, and then loads
     * asynchronously. The callbacks may run after the fragment has lost its context, which is why
     * they check progress_layout and getContext before touching the UI.
     */
    private void getVideoLecturesData(int video_course_id) {
        if (progress_layout != null) {
            progress_layout.setVisibility(View.VISIBLE);
        }
        swipe_refresh_layout.setRefreshing(false);
        // The thumbnail card stays hidden until a load produces at least one module.
        custom_image_card.setVisibility(View.GONE);

        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> request = apiInterface.getVideoCoursesListV3(video_course_id);
        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (progress_layout != null) {
                    progress_layout.setVisibility(View.GONE);
                }
                // The body is parsed into a status wrapper. A false status shows the server
                // message as a toast and leaves the current list untouched.
                Response res = ApiClient.getResponseModal(response.body());
                if (res.getStatus()) {
                    try {
                        // The list is cleared only after a successful status, so a rejected
                        // request keeps the previous entries on screen.
                        videos_list.clear();
                        List<VideoAndOfflineStatusTuple> tuplesList = EduGorillaDatabase.getDBInstance(getContext()).dao().getVideoAndOfflineStatusFromVideoDetails(video_course_id);
                        // Indexes the stored rows by video id so each server video finds its local
                        // record directly; a later row with the same id replaces the earlier one.
                        Map<Integer, VideoAndOfflineStatusTuple> tuplesMap = new HashMap<>();
                        for (VideoAndOfflineStatusTuple videoAndOfflineStatusTuple :
                                tuplesList) {
                            tuplesMap.put(videoAndOfflineStatusTuple.video_id, videoAndOfflineStatusTuple);
                        }

                        // Fetching details of video_course
                        String data = res.getResult().getData();
                        JSONObject dataObject = new JSONObject(data);
                        JSONArray course_details = dataObject.optJSONArray("video_course_details");
                        // video_course_details is positional: index 0 is the course id, 3 is the
                        // thumbnail path, 6 is the module list, 7 is a flag and 8 is an expiry
                        // value or null. If the key is absent, optJSONArray gives null, the call
                        // throws, and the catch below ends the load.
                        JSONArray main_modules_of_video_course = course_details.getJSONArray(6);
                        boolean isExpiryDateAvailable = !course_details.isNull(8);

                        if (isExpiryDateAvailable) {
                            video_validity_layout.setVisibility(View.VISIBLE);
                            // With flag 7 true, index 8 is a date shown after the valid-till
                            // label. Otherwise it is a day count: 1 gives "1" with the singular
                            // label, and 30 gives "30" with the plural label.
                            if (course_details.getBoolean(7) && course_details.getString(8) != null) {
                                tv_validity_heading.setText(getString(R.string.valid_till) + " " + CommonMethods.convertDateIntoOtherFormat(course_details.getString(8)));
                            } else if (course_details.getInt(8) == 1) {
                                String validity = course_details.get(8).toString() + " " + getResources().getString(R.string.single_day);
                                tv_video_validity_in_days.setText(validity);
                            } else {
                                String validity = course_details.get(8).toString() + " " + getResources().getString(R.string.days);
                                tv_video_validity_in_days.setText(validity);
                            }
                        }

                        // Without folder_details the modules are listed here. With it, the helper
                        // fills the recycler directly, and neither the counters, the thumbnail nor
                        // the adapter list is touched.
                        if (!dataObject.has("folder_details")) {

                            // The total shown is the module count; for example, 12 modules give
                            // "12".
                            tv_total_classes.setText(String.valueOf(main_modules_of_video_course.length()));

                            // The thumbnail URL is the configured base URL followed by the path at
                            // index 3 of the course details.
                            Glide.with(getContext())
                                    .load(CommonMethods.getBaseUrl() + course_details.getString(3))
                                    .into(iv_custom);

                            // only when the video course has modules
                            if (main_modules_of_video_course.length() != 0) {
                                int completedVideos = 0;
                                //module info
                                for (int i = 0; i < main_modules_of_video_course.length(); i++) {

                                    //count as complete if the stored progress is 0
                                    ArrayList<PdfViewModals> pdf_data = new ArrayList<>();
                                    Boolean pdfDataBoolean = false;
                                    JSONArray videoInfoArray = main_modules_of_video_course.getJSONArray(i);
                                    JSONArray video_pdf_info = null;
                                    // Each module array holds the video id at 0, strings at 1 and
                                    // 3, a number at 2 read as a float, a flag at 4 and an
                                    // optional PDF list at 5.
                                    int videoId = videoInfoArray.getInt(0);
                                    int videoCourseId = course_details.getInt(0);
                                    String videoKey = CommonMethods.generateVideoLectureKeyForSharedPreferences(videoCourseId, videoId);
                                    // -1 is returned when no progress key exists for this course
                                    // and video pair, which keeps never-stored videos out of the
                                    // completed count below.
                                    float videoProgress = Prefs.getPreferences().getFloat(videoKey, -1);
                                    if (videoProgress != -1 && videoProgress == 0){
                                        completedVideos++;
                                    }
                                    // Each PDF entry is an array whose element 1 is passed before
                                    // element 0, together with the video id, the course id and the
                                    // course strings at 3 and 1.
                                    if (!videoInfoArray.isNull(5)) {
                                        video_pdf_info = videoInfoArray.getJSONArray(5);
                                        pdf_info = video_pdf_info;
                                        pdfDataBoolean = true;

                                        for (int j = 0; j < pdf_info.length(); j++) {
                                            JSONArray pdf_array = pdf_info.getJSONArray(j);
                                            pdf_data.add(new PdfViewModals(pdf_array.getString(1),
                                                    pdf_array.getString(0), videoId, videoCourseId, course_details.getString(3), course_details.getString(1)));
                                        }
                                    }
                                    Long video_file_size = null;
                                    String local_video_file_size = null;
                                    Integer offline_download_status = null;
                                    // A video with a local row takes its uri, size in KB and
                                    // download status from that row. A video without one keeps
                                    // null uri and size and is marked as not yet downloaded.
                                    if (tuplesMap.containsKey(videoInfoArray.getInt(0))) {
                                        local_video_file_size = tuplesMap.get(videoInfoArray.getInt(0)).video_uri;
                                        video_file_size = tuplesMap.get(videoInfoArray.getInt(0)).video_file_size_kb;
                                        offline_download_status = tuplesMap.get(videoInfoArray.getInt(0)).offline_download_status;
                                    } else {
                                        offline_download_status = C.KEY_VIDEO_DOWNLOAD_NOT_STARTED;
                                    }
                                    videos_list.add(new VideoCourseModal(videoInfoArray.getInt(0), videoInfoArray.getString(1),
                                            videoProgress, (float) videoInfoArray.getDouble(2), videoCourseId,
                                            videoInfoArray.getBoolean(4), videoInfoArray.getString(3),
                                            course_details.getBoolean(7), pdf_data, pdfDataBoolean, course_details.getString(1), course_details.getString(3), offline_download_status, video_file_size, local_video_file_size));
                                }
                                // One full notify after the loop, because the whole list was
                                // rebuilt.
                                video_course_adapter.notifyDataSetChanged();
                                custom_image_card.setVisibility(View.VISIBLE);
                                modules_completed_layout.setVisibility(View.VISIBLE);
                                // Pads the completed count to two digits only when the course has
                                // at least 10 modules and fewer than 10 are done. With 12 modules
                                // and 3 done it shows "03", with 12 and 11 done "11", and with 8
                                // modules and 3 done "3".
                                String completedClasses = (main_modules_of_video_course.length() < 10 || completedVideos >= 10) ? String.valueOf(completedVideos) : ("0" + completedVideos);
                                tv_completed_classes.setText(completedClasses);
                            }
                        } else {
                            CommonMethods.populateVideoSubSectionData(data, video_lecture_recycler_view, getContext());
                        }


                    } catch (Exception ex) {
                        // Any JSON or database error ends the load here with only a stack trace;
                        // views updated before the error keep their new state.
                        ex.printStackTrace();

                    }
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), res.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            // On a network or conversion failure it hides the progress layout and, if still
            // attached, shows the error message; the list is left as it was.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progress_layout != null) {
                    progress_layout.setVisibility(View.GONE);
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of VideoCourseFragment.
     */
    public static VideoCourseFragment newInstance(int videoCourseId) {
        VideoCourseFragment fragment = new VideoCourseFragment();
        // The id is kept in the arguments of each instance. The static field is shared by every
        // instance and is not restored after process death.
        video_course_id = videoCourseId;
        Bundle args = new Bundle();
        args.putInt("video_course_id", videoCourseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requireArguments throws IllegalStateException when the fragment was built without arguments,
     * for example through the empty constructor instead of newInstance. A bundle without the key
     * yields 0.
     */
    private int getCourseId() {
        return requireArguments().getInt("video_course_id");
    }

    /**
     * The stored heading colour is applied to the six header texts only when that preference
     * exists; otherwise the layout's own colours remain.
     */
    private void setAppDynamicColor() {
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", text_view);
            ViewColorUtils.applyTextColor("heading_text_color", tv_completed_classes);
            ViewColorUtils.applyTextColor("heading_text_color", tv_total_classes);
            ViewColorUtils.applyTextColor("heading_text_color", text_view_slash);
            ViewColorUtils.applyTextColor("heading_text_color", tv_validity_heading);
            ViewColorUtils.applyTextColor("heading_text_color", tv_video_validity_in_days);
        }
    }

    /**
     * Binds every view the load path uses and builds the adapter around videos_list itself, so
     * later loads only need to refill that list. The dialog created here is the one the adapter
     * receives and onStop dismisses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_course, container, false);
        progress_dialog = new ProgressDialog(getContext());
        progress_dialog.setMessage(getString(R.string.loading_please_wait));
        progress_layout = view.findViewById(R.id.ll_progress_layout);
        video_lecture_recycler_view = view.findViewById(R.id.video_lecture_recycler_view);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        tv_total_classes = view.findViewById(R.id.total_classes);
        iv_custom = view.findViewById(R.id.iv_thumbnail);
        tv_completed_classes = view.findViewById(R.id.completed_classes);
        modules_completed_layout = view.findViewById(R.id.modules_completed_layout);
        custom_image_card = view.findViewById(R.id.custom_image_card);
        text_view = view.findViewById(R.id.textView23);
        text_view_slash = view.findViewById(R.id.textView22);
        video_validity_layout = view.findViewById(R.id.ll_video_validity);
        tv_video_validity_in_days = view.findViewById(R.id.tv_video_validity_in_days);
        tv_validity_heading = view.findViewById(R.id.tv_validity_heading);
        setAppDynamicColor();
        video_lecture_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull-to-refresh reloads using the id from the arguments, the same path as onResume.
        swipe_refresh_layout.setOnRefreshListener(this::reloadVideoLectures);
        video_course_adapter = new VideoCourseAdapter(videos_list, getContext(), progress_dialog, true, true, video_lecture_recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext()); // linear layout
        video_lecture_recycler_view.setLayoutManager(mLayoutManager);
        video_lecture_recycler_view.setAdapter(video_course_adapter);

        return view;
    }

    private void reloadVideoLectures() {
        getVideoLecturesData(getCourseId());
    }

    /**
     * Reloads on every resume, including returns from other screens, so progress stored in the
     * meantime shows up in the list and the completed count.
     */
    @Override
    public void onResume() {

        super.onResume();
        activity_active = true;
        getVideoLecturesData(getCourseId());
    }

    /**
     * Dismisses the progress dialog that was passed to the adapter and clears the shared active
     * flag.
     */
    @Override
    public void onStop() {
        super.onStop();
        progress_dialog.dismiss();
        activity_active = false;
    }
}
