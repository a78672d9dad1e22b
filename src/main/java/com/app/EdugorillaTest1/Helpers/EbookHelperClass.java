/*
 * Loads a course's ebooks into a RecyclerView, either from the server or, when offline, from the
 * local database of finished downloads. Online, getEbooksData first resolves a course id from the
 * current exam when none is given, then fetches the course details. Their data is a JSON object
 * whose "ebook_course_details" array holds the course id at index 0, the name at 1, the image path
 * at 3, the ebook rows at 6 and a flag at 7. If the object carries "folder_details" and no
 * sub-section is chosen, populateEbookSubSectionData shows a grouped sub-section list instead.
 * Otherwise the rows become EbookModal items handed to setEbookAdapter.
 */
package com.app.EdugorillaTest1.Helpers;


import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.EbookAdapter;
import com.app.EdugorillaTest1.Adapter.EbookSubSectionAdapter;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Modals.DownloadedEbookModal;
import com.app.EdugorillaTest1.Modals.EbookSubSectionModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.EbookModal;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.bumptech.glide.Glide;

import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class EbookHelperClass {
    /**
     * A null ebook_course_id makes the method look the course up by exam first. A null
     * ebook_sub_section_key lists every ebook or, when folders exist, the sub-section overview.
     * Results arrive later on Retrofit callbacks, so the method returns before the list is filled.
     * The context must be an Activity, because it is cast to one before images load.
     */
    public static void getEbooksData(Integer ebook_course_id, LinearLayout progress_layout, SwipeRefreshLayout parent, Context context, CardView ebook_courses_image_card, RecyclerView ebook_recycler_view, ImageView ic_course_image, ProgressDialog progress_dialog, Boolean is_online, Integer ebook_sub_section_key){
        if(progress_layout != null)
            progress_layout.setVisibility(View.VISIBLE);
        final ArrayList<EbookModal> ebook_list = new ArrayList<>();
        // The swipe-refresh spinner is stopped at once; progress is shown through progress_layout
        // instead, which may be null.
        parent.setRefreshing(false);
        // The image card stays hidden until an ebook list is ready; the sub-section path returns
        // without showing it.
        ebook_courses_image_card.setVisibility(View.GONE);

        // is_online is a Boolean and is unboxed here, so passing null throws NullPointerException.
        if (is_online) {
            Call<String> ebook_course_details_call;
            Call<String> EbookCoursesListCall;
            if (ebook_course_id == null) {

                MultipartBody.Builder requestBody = new MultipartBody.Builder();
                requestBody.setType(MultipartBody.FORM);
                // The form asks the generic handler for the courses of the current exam, sent as
                // l2_id.
                requestBody.addFormDataPart("action", "get_ebook_courses_with_l2_id");
                requestBody.addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(context)));

                MultipartBody body = requestBody.build();

                EbookCoursesListCall = (ApiClient.createService(false, ApiInterface.class)).androidGenericHandler(body);
                EbookCoursesListCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        Response responseModal = ApiClient.getResponseModal(response.body());
                        if(!(responseModal.getStatus())){
                            Toast.makeText(context, responseModal.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            // The result's data is itself a JSON string and is parsed again as an
                            // array of rows, and the first row's first value becomes the course
                            // id; for example, [[42, ...]] gives 42. An empty array throws
                            // JSONException, which is caught, so nothing is shown and the progress
                            // layout stays visible.
                            String ebook_course_id_data = responseModal.getResult().getData();
                            JSONArray array = new JSONArray(ebook_course_id_data);
                            JSONArray array_data = array.getJSONArray(0);

                            // This second request runs inside the first callback and fetches the
                            // details of the resolved course.
                            Call<String> ebook_course_details_call = ApiClient.getInstance().getClient(false)
                                    .create(ApiInterface.class).getEbookCoursesList((array_data.getInt(0)));
                            ebook_course_details_call.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                                    Response responseModal = ApiClient.getResponseModal(response.body());
                                    if(!(responseModal.getStatus())){
                                        Toast.makeText(context, responseModal.getMsg(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                        try {
                                            ebook_list.clear();
                                            if(progress_layout != null)
                                                progress_layout.setVisibility(View.GONE);

                                            String ebook_course_details = responseModal.getResult().getData();
                                            JSONObject ebook_course_details_object = new JSONObject(ebook_course_details);
                                            JSONArray ebook_course_details_data_array = ebook_course_details_object.optJSONArray("ebook_course_details");
                                            // Each row at index 6 is an array of ebook id, name, a
                                            // boolean flag and a section id at index 3.
                                            JSONArray ebook_data_array = ebook_course_details_data_array.getJSONArray(6);

                                            // Folders switch to the grouped view only when no
                                            // sub-section was chosen. With a key set, this path
                                            // does not filter by section and lists every row.
                                            if (ebook_course_details_object.has("folder_details")) {
                                                if (ebook_sub_section_key == null) {
                                                   populateEbookSubSectionData(ebook_course_details, ebook_recycler_view, context);
                                                    return;
                                                }
                                            }

                                            // Loading into a finishing or destroyed Activity makes
                                            // Glide throw IllegalArgumentException, so the image
                                            // is skipped then. The image path is relative and is
                                            // prefixed with the base URL.
                                            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {

                                                Glide.with(context).load(CommonMethods.getBaseUrl() + ebook_course_details_data_array.getString(3)).into(ic_course_image);
                                            }


                                            if (ebook_data_array.length() != 0) {
                                                for (int i = 0; i < ebook_data_array.length(); i++) {
                                                    JSONArray array_data_ebook = ebook_data_array.getJSONArray(i);

                                                    // Example: course array [12, "Physics", _,
                                                    // "/img/p.png", _, _, rows, false] and row ["e1",
                                                    // "Ch 1", true, 5] give EbookModal("e1", "Ch 1", 12,
                                                    // "Physics", base URL + "/img/p.png", true, false).
                                                    ebook_list.add(new EbookModal(array_data_ebook.getString(0), array_data_ebook.getString(1), ebook_course_details_data_array.getInt(0), ebook_course_details_data_array.getString(1), CommonMethods.getBaseUrl() + ebook_course_details_data_array.getString(3), array_data_ebook.getBoolean(2), ebook_course_details_data_array.getBoolean(7)));
                                                }
                                            }
                                            ebook_courses_image_card.setVisibility(View.VISIBLE);
                                            setEbookAdapter(ebook_recycler_view, context, progress_dialog, ebook_list, is_online);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                }
                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    // When the details call fails, the error text is shown but the
                                    // progress layout stays visible.
                                    Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        } catch (JSONException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });

            }else {
                ebook_course_details_call = (ApiClient.createService(false, ApiInterface.class)).getEbookCoursesList(ebook_course_id);
                ebook_course_details_call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        Response responseModal = ApiClient.getResponseModal(response.body());
                        // A false status, an unsuccessful HTTP code or an empty body each show the
                        // server message and stop, leaving the progress layout visible.
                        if (!(responseModal.getStatus()) || !response.isSuccessful() || (response.body() == null)){
                            Toast.makeText(context, responseModal.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                            try {
                                if(progress_layout != null)
                                    progress_layout.setVisibility(View.GONE);
                                String ebook_course_details = responseModal.getResult().getData();
                                JSONObject ebook_course_details_object = new JSONObject(ebook_course_details);
                                JSONArray ebook_course_details_data_array = ebook_course_details_object.optJSONArray("ebook_course_details");

                                JSONArray ebook_data_array = ebook_course_details_data_array.getJSONArray(6);

                                if (ebook_course_details_object.has("folder_details")) {
                                    if (ebook_sub_section_key == null) {
                                        populateEbookSubSectionData(ebook_course_details, ebook_recycler_view, context);

                                        return;
                                    }
                                }

                                if(!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
                                    Glide.with(context).load(CommonMethods.getBaseUrl()+ ebook_course_details_data_array.getString(3)).into(ic_course_image);

                                if (ebook_data_array.length() != 0) {
                                    for (int i = 0; i < ebook_data_array.length(); i++) {
                                        if (ebook_sub_section_key == null) {
                                            JSONArray array_data_ebook = ebook_data_array.getJSONArray(i);

                                            ebook_list.add(new EbookModal(array_data_ebook.getString(0), array_data_ebook.getString(1), ebook_course_details_data_array.getInt(0), ebook_course_details_data_array.getString(1), CommonMethods.getBaseUrl() + ebook_course_details_data_array.getString(3), array_data_ebook.getBoolean(2), ebook_course_details_data_array.getBoolean(7)));
                                        }else {
                                            // The raw JSON value is compared with equals, so a row
                                            // matches only when get(3) returns an object equal to
                                            // the Integer key, for example Integer 5 against key
                                            // 5.
                                            Object sub_array_data_sec_id = ebook_data_array.getJSONArray(i).get(3);
                                            if (sub_array_data_sec_id.equals(ebook_sub_section_key)) {
                                                JSONArray array_data_ebook = ebook_data_array.getJSONArray(i);
                                                ebook_list.add(new EbookModal(array_data_ebook.getString(0), array_data_ebook.getString(1), ebook_course_details_data_array.getInt(0), ebook_course_details_data_array.getString(1), CommonMethods.getBaseUrl() + ebook_course_details_data_array.getString(3), array_data_ebook.getBoolean(2), ebook_course_details_data_array.getBoolean(7)));
                                            }
                                        }
                                    }
                                }
                                ebook_courses_image_card.setVisibility(View.VISIBLE);
                                setEbookAdapter(ebook_recycler_view, context, progress_dialog, ebook_list, is_online);
                            } catch (JSONException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }

        }else{
            if(progress_layout != null)
                progress_layout.setVisibility(View.GONE);
            // Offline, only downloads of this course marked KEY_VIDEO_DOWNLOAD_FINISHED are
            // listed, built from the stored records instead of the server.
            List<DownloadedEbookModal> list = EduGorillaDatabase.getDBInstance(context).dao().geEbookInfo(ebook_course_id, C.KEY_VIDEO_DOWNLOAD_FINISHED);
            for (int i = 0; i<list.size(); i++) {
                DownloadedEbookModal downloadedEbookModal = (DownloadedEbookModal) list.get(i);
                // Offline entries get both flags set to true, and their image URL is used as
                // stored, without the base-URL prefix the online path adds.
                ebook_list.add(new EbookModal(downloadedEbookModal.getEbookId(), downloadedEbookModal.getEbookName(),
                        downloadedEbookModal.getEbookCourseId(), downloadedEbookModal.getEbookCourseName(),
                        downloadedEbookModal.getEbookCourseImageUrl(), true, true));
            }

            // The course image is loaded only when at least one finished download exists for the
            // course.
            if(!ebook_list.isEmpty() && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
                Glide.with(context).load(ebook_list.get(0).getThumbnailUrl()).into(ic_course_image);

            ebook_courses_image_card.setVisibility(View.VISIBLE);
            setEbookAdapter(ebook_recycler_view, context, progress_dialog, ebook_list, is_online);
        }
    }

    /**
     * Builds the sub-section overview from the same details string. Rows are grouped by the int at
     * index 3, and each group is named from "folder_details" under its id as a string; each group
     * yields a modal with id, name and row count. Example: section ids 5, 5, 8 with
     * {"5":"Algebra","8":"Geometry"} give (5, Algebra, 2) and (8, Geometry, 1). An id with no name
     * throws JSONException, which is caught, leaving the RecyclerView unchanged.
     */
    public static void populateEbookSubSectionData(String ebook_course_details, RecyclerView ebook_recycler_view, Context context){
        try {
            JSONObject ebook_course_details_object = new JSONObject(ebook_course_details);
            JSONArray ebook_course_details_data_array = ebook_course_details_object.getJSONArray("ebook_course_details");
            JSONArray ebook_data_array = ebook_course_details_data_array.getJSONArray(6);

            Set<Integer> ebook_sec_ids = new HashSet<>();
            Map<Integer, List<JSONArray>> ebookMap = new HashMap<>();
            Map<Integer, String> ebooksubsectionNamesMap = new HashMap<>();
            String temp_str;

            if (ebook_data_array.length() != 0) {
                for (int i = 0; i < ebook_data_array.length(); i++) {
                    JSONArray array = ebook_data_array.getJSONArray(i);
                    Integer array_data_sec_id = array.getInt(3);

                    List<JSONArray> tempData;

                    // The first row of a section starts its list; later rows append to the same
                    // list.
                    if (!ebookMap.containsKey(array_data_sec_id)) {
                        tempData = new ArrayList<>();
                        tempData.add(array);
                    } else {
                        tempData = ebookMap.get(array_data_sec_id);
                        tempData.add(array);
                    }
                    ebookMap.put(array_data_sec_id, tempData);
                    ebook_sec_ids.add(array_data_sec_id);
                }
            }

            JSONObject temp_object = ebook_course_details_object.getJSONObject("folder_details");

            for (Integer element : ebookMap.keySet()) {
                temp_str = temp_object.getString(String.valueOf(element));
                ebooksubsectionNamesMap.put(element, temp_str);
            }


            ArrayList<EbookSubSectionModal> ebookSubSectionModals = new ArrayList<>();

            // HashMap iteration order, not server order, decides the order in which sub-sections
            // appear.
            for (Map.Entry<Integer, String> entry : ebooksubsectionNamesMap.entrySet()) {
                Integer key = entry.getKey();
                String value = entry.getValue();

                ebookSubSectionModals.add(new EbookSubSectionModal(key, value, ebookMap.get(key).size()));
            }

            // The adapter gets the course id, the name and the raw image path at index 3, without
            // the base-URL prefix used in the ebook list.
            RecyclerView.Adapter<EbookSubSectionAdapter.ViewHolder> ebookSubSectionAdapter = new EbookSubSectionAdapter(context, ebookSubSectionModals, ebook_course_details_data_array.getInt(0), ebook_course_details_data_array.getString(1), ebook_course_details_data_array.getString(3));

            ebook_recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ebook_recycler_view.setAdapter(ebookSubSectionAdapter);
            ebookSubSectionAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Used by all three list paths of getEbooksData. A new EbookAdapter and a vertical
     * LinearLayoutManager replace whatever the RecyclerView held, including a sub-section adapter
     * set earlier.
     */
    static void setEbookAdapter(RecyclerView ebook_recycler_view, Context context, ProgressDialog progress_dialog, ArrayList<EbookModal> ebook_list, Boolean is_online) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new EbookAdapter(context, ebook_list, ebook_recycler_view, progress_dialog, is_online);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Tells RecyclerView that adapter changes do not change its own size, so it need not
        // re-measure itself on updates.
        ebook_recycler_view.setHasFixedSize(true);
        ebook_recycler_view.setLayoutManager(layoutManager);
        ebook_recycler_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
