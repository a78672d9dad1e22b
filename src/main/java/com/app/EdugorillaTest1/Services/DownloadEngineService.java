/*
 * Downloads course videos, ebook PDFs and related images to app-private directories for offline
 * use, and records each item in the local database through EduGorillaDatabase's dao(). A video
 * download starts at getAbsolutePathsAndSaveVideoInfo, which asks the server for a download link
 * in getVideoUrlAndSaveDownloadInfo; the decoded reply either leads straight to
 * continueToDownloads or first to a quality picker in setPreferredVideoQuality.
 * continueToDownloads stores the database rows and starts the image and video transfers, and
 * updater then polls the growing file to draw progress. Ebooks follow openPdf, downloadPdfInNative
 * and PdfViewerActivity. Network calls are enqueued with Retrofit, file writes run in AsyncTask,
 * and the static progress_dialog is shared across the video steps.
 */
package com.app.EdugorillaTest1.Services;


import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.EbookAdapter;
import com.app.EdugorillaTest1.Adapter.VideoCourseAdapter;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Fragments.VideoCourseFragment;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.FileUtil;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.L2Info;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoDetails;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.PdfViewerActivity;
import com.app.EdugorillaTest1.Views.VideoCourse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.CryptoHelper;

import retrofit2.Call;
import retrofit2.Callback;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class DownloadEngineService {

    /**
     * Shared by the video flow: getAbsolutePathsAndSaveVideoInfo creates and shows it, and
     * getVideoUrlAndSaveDownloadInfo and setPreferredVideoQuality dismiss it without a null check,
     * so it must be assigned before they run. openPdf and downloadPdfInNative take their own
     * ProgressDialog parameter, which hides this field inside those methods.
     */
    public static ProgressDialog progress_dialog;



    /*
     * The base64Decode function is used to decode the data with an encoded string
     * */
    private static String base64Decode(String data) {
        // The string's bytes, in the platform default charset, go to CryptoHelper.decrypt together
        // with their length.
        byte[] newStringInBytes = data.getBytes();
        byte[] decodedBytes = CryptoHelper.decrypt(newStringInBytes, newStringInBytes.length);
        // The result is read as UTF-8; decodeVideoData and getVideoQualityForDownload parse this
        // text as a JSON object.
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /*
     * The setPreferredVideoQuality function sets the quality of video with input of the videoQualityLinks action
     * */
    private static <T> void setPreferredVideoQuality(Context context, JSONArray videoQualityLinks, VideoCourseModal videoCourseModal,
                                                     String videoFileName, int position, RecyclerView video_course_recycler_view,
                                                     ArrayList<T> video_course_list, VideoCourseAdapter.VideoCourseLayoutViewHolder download_in_progress_video_holder,
                                                     String video_course_expiry) {

        // videoQuality holds labels and videoUrl holds links, kept parallel by index so the row
        // the user taps picks the matching link.
        ArrayList<String> videoQuality = new ArrayList<>();
        ArrayList<String> videoUrl = new ArrayList<>();

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.multiple_video_quality_dialog);

        ListView videoQualityListView = dialog.findViewById(R.id.lv_video_quality);
        // The adapter wraps videoQuality directly, so the labels added by the loop below appear
        // once the adapter is attached.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.lv_custom_item_centered, R.id.custom_text_view, videoQuality);

        // Each element is expected to be a two-item array of height and URL; for example, [720,
        // link] adds the label "720p" and the link at the same index.
        for (int i = 0; i < videoQualityLinks.length(); i++) {
            try {
                JSONArray jsonArray = videoQualityLinks.getJSONArray(i);
                // Both values are read before either list is changed, so a malformed entry that
                // throws is left out of both lists and the indices stay aligned.
                int quality = jsonArray.getInt(0);
                String url = jsonArray.getString(1);
                videoQuality.add(quality + "p");
                videoUrl.add(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        videoQualityListView.setAdapter(adapter);

        // position1 is the row tapped in the quality list and picks the URL; position is the
        // course row's adapter position and is passed on unchanged.
        videoQualityListView.setOnItemClickListener((parent, view, position1, id) -> {
            dialog.dismiss();
            continueToDownloads(context, videoCourseModal, video_course_recycler_view,
                    position, videoFileName,
                    videoUrl.get(position1), download_in_progress_video_holder,
                    video_course_list, video_course_expiry);
        });

        // A cancel (back press or outside tap) puts the row back to its download icon. The
        // dismiss() on a tap does not trigger this listener, so a chosen quality keeps the
        // progress layout.
        dialog.setOnCancelListener(dialog1 -> {
            download_in_progress_video_holder.download_progress_layout.setVisibility(View.GONE);
            download_in_progress_video_holder.iv_download.setVisibility(View.VISIBLE);
        });

        // The shared "fetching video quality" dialog is closed only once the picker is ready to
        // show.
        progress_dialog.dismiss();
        dialog.show();
    }


    /*
     * The writeResponseBodyToDisk function is used to write the response body on device with input of the response body and file path action
     * */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String path) {
        // Returns true only when the whole body was copied and flushed. Any IOException gives
        // false, including one thrown while closing the streams in finally, which overrides an
        // earlier true. The body is read on the calling thread, so every caller here runs it
        // inside an AsyncTask.
        try {
            File file = new File(path);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // Copies in 4096-byte chunks, so a large video is never held in memory at once.
                // FileOutputStream truncates any existing file at the path.
                byte[] fileReader = new byte[4096];
                inputStream = body.source().inputStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    // read returns -1 at end of stream; otherwise only the first read bytes of the
                    // buffer are valid and written.
                    int read = inputStream.read(fileReader);
                    if (read == -1) break;
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed whether the copy succeeded or not; the null checks cover
                // a failure before a stream was opened.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Catches an IOException from the close calls in finally and reports the write as
            // failed.
            return false;
        }
    }


    /*
     * The continueToDownloads function is used to continue to the downloads with an input of the downloadUrl action
     * */
    private static <T> void continueToDownloads(Context context, VideoCourseModal videoCourseModal,
                                                RecyclerView video_course_recycler_view, int position,
                                                String videoFileName, String downloadUrl,
                                                VideoCourseAdapter.VideoCourseLayoutViewHolder download_in_progress_video_holder,
                                                ArrayList<T> video_course_list, String video_course_expiry) {

        updater(video_course_list, -1, null, position, context, video_course_recycler_view, null);

        // Resets the row to 0% and shows the indeterminate preparing spinner with the percentage
        // hidden; downloadVideos swaps these once the server answers.
        download_in_progress_video_holder.download_progress_bar.setProgress(0);
        download_in_progress_video_holder.download_progress_layout.setVisibility(View.VISIBLE);
        download_in_progress_video_holder.download_progress_text.setText("0%");
        download_in_progress_video_holder.iv_download.setVisibility(View.GONE);
        download_in_progress_video_holder.pb_prepare_download_progress.setVisibility(View.VISIBLE);
        download_in_progress_video_holder.download_progress_text.setVisibility(View.GONE);

        // The video file is named "<videoId>.mp4" inside the VIDEOS directory;
        // deleteDownloadedFiles rebuilds this exact path from the id, so the two must stay in
        // step.
        String file_save_path_video = context.getDir("VIDEOS", Context.MODE_PRIVATE) + "/"+videoFileName;
        Uri file_save_uri_video = Uri.fromFile(new File(file_save_path_video));

        // The course image is named by course id plus the extension of its URL. For example,
        // course 42 with an image at a path ending "cover.jpg" saves as "42.jpg" in COURSE_IMAGE.
        String file_save_path_course_image = context.getDir("COURSE_IMAGE", Context.MODE_PRIVATE) + "/" + videoCourseModal.getVideoCourseId() + getFileExtensionFromURL(videoCourseModal.getCourseImageUrl());
        Uri file_save_uri_course_image = Uri.fromFile(new File(file_save_path_course_image));

        // The thumbnail is named by video id; deleteDownloadedFiles recomputes this name from the
        // id and the thumbnail URL stored in the video row.
        String file_save_path_video_thumbnail = context.getDir("VIDEO_THUMBNAIL", Context.MODE_PRIVATE) + "/" + videoCourseModal.getVideoId() + getFileExtensionFromURL(videoCourseModal.getThumbnailUrl());
        Uri file_save_uri_video_thumbnail = Uri.fromFile(new File(file_save_path_video_thumbnail));

        // With a null link nothing is stored or fetched, and the row stays in the preparing state
        // set above.
        if (downloadUrl != null) {
            EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);
            int video_id = videoCourseModal.getVideoId();
            int video_course_id=videoCourseModal.getVideoCourseId();

            // The exam id and name come from CommonMethods, which is where the videos are grouped
            // locally.
            int l2_id = CommonMethods.getExamId(context);
            String l2_name = CommonMethods.getExamName(context);

            // The exam row is inserted only when missing, so repeated downloads for the same exam
            // do not add duplicates.
            int l2_id_record_count=edugorilla_database.dao().getRecordCountL2Id(CommonMethods.getExamId(context));
            if(l2_id_record_count<=0){
                L2Info l2_info=new L2Info(l2_id,l2_name);
                edugorilla_database.dao().insertL2Info(l2_info);
            }

            // The course row is inserted once; on later downloads only its expiry is refreshed,
            // and a null expiry from the server leaves the stored value unchanged.
            int course_id_record_count=edugorilla_database.dao().getRecordCountCourseId(video_course_id);
            if(course_id_record_count<=0){
                VideoCourseDetails video_course_details = new VideoCourseDetails(video_course_id, videoCourseModal.getCourseName(), file_save_uri_course_image.toString(), l2_id,video_course_expiry);
                edugorilla_database.dao().insertCourseDetailsInfo(video_course_details);
            }else if(video_course_expiry!=null){
                // Keeps the stored course validity in step with the latest value the server
                // returned.
                edugorilla_database.dao().updateCourseValidity(video_course_id,video_course_expiry);
            }

            // getAbsolutePathsAndSaveVideoInfo already returns early for ids that have a row, so
            // this insert normally runs; the check still stops a second row for the same id.
            int video_id_record_count=edugorilla_database.dao().getRecordCountVideoId(video_id);

            if(video_id_record_count<=0){
                VideoDetails video_details = new VideoDetails(video_id, videoCourseModal.getTitle(), videoCourseModal.getDuration(), -1, file_save_uri_video_thumbnail.toString(), file_save_uri_video.toString(), videoCourseModal.getVideoCourseId(), null, downloadUrl);
                edugorilla_database.dao().insertVideoDetails(video_details);
            }


            downloadFiles(context, videoCourseModal.getThumbnailUrl(), file_save_uri_video_thumbnail.toString().substring(5));
            downloadFiles(context, videoCourseModal.getCourseImageUrl(), file_save_uri_course_image.toString().substring(5));

            // The video transfer starts last, after its row and both image downloads are in place.
            downloadVideos(context, video_course_list, downloadUrl, video_id, file_save_path_video, position, video_course_recycler_view);

        }
    }


    /*
     * The decodeVideoData function decodes video data and extracts the value of the requested key from it
     * */
    private static String decodeVideoData(String videoData, String data_to_extract) {
        // The payload carries its encoded data after a "digest=" marker; the 7 skips the marker
        // itself. If the marker is missing, indexOf gives -1 and decoding starts at character 6.
        int startIndex = videoData.indexOf("digest=");
        String encodedString = videoData.substring(startIndex + 7);
        String decodedString = base64Decode(encodedString);

        try {
            // A reply that does not parse, or lacks the requested key, throws JSONException; it is
            // caught, and the method returns null.
            JSONObject jsonObject = new JSONObject(decodedString);
            if (jsonObject.getString(data_to_extract) != "null") {
                return jsonObject.getString(data_to_extract);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /*
     * The deleteDownloadedFiles function deletes downloaded files by an input Id action
     * */
    public static void deleteDownloadedFiles(Context context, int id) {
        // The thumbnail URL is read before the row is deleted below, because its extension is
        // needed to rebuild the thumbnail file name.
        EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);
        String video_thumbnail_url = edugorilla_database.dao().getVideoThumbnailUrl(id);

        // Mirrors the "<id>.mp4" name that continueToDownloads gives the video file.
        String final_video_file_path = (context.getDir("VIDEOS", Context.MODE_PRIVATE) + "/" + id + ".mp4").replace("file:///", "");

        String final_video_thumbnail_file_path = (context.getDir("VIDEO_THUMBNAIL", Context.MODE_PRIVATE) + "/" + id + getFileExtensionFromURL(video_thumbnail_url)).replace("file:///", "");

        FileUtil.deleteDownloadedFile(context, final_video_file_path);

        FileUtil.deleteDownloadedFile(context, final_video_thumbnail_file_path);

        // The row is removed last; once it is gone, updater stops polling and cancels the write
        // task, and the video can be queued again.
        edugorilla_database.dao().deleteVideoById(id);

    }


    /*
     * The downloadFiles function responsible for downloading files over the network using input url and file save uri
     * */
    public static void downloadFiles(Context context, String download_url, String file_save_uri) {
        // Fire-and-forget: the caller gets no result, a non-successful HTTP status is ignored, and
        // only a transport failure shows a toast.
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<ResponseBody> downloadFile = apiService.downloadFileByUrl(download_url);
        downloadFile.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> endPointDriver, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> endPointDriver, retrofit2.Response<ResponseBody> response) {
                // Retrofit delivers this callback on the main thread, so the body is written in an
                // AsyncTask to keep disk I/O off the UI thread; the write result is not checked.
                if (response.isSuccessful()) {
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            writeResponseBodyToDisk(response.body(), file_save_uri);
                            return null;
                        }
                    }.execute();
                }
            }
        });
    }


    /*
     * The downloadPdfInNative function is used to download pdf files in native mode with input url
     * */
    public static void downloadPdfInNative(Context context, String ebook_id, String download_url, String file_save_uri,
                                           String pdf_name_native, ProgressDialog progress_dialog, RecyclerView recycler_view,
                                           int holder_position, Boolean start_download) {

        // The database handle is taken here so the background task's completion can update the
        // ebook's download status.
        EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);

        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<ResponseBody> downloadFile = apiService.downloadFileByUrl(download_url);
        downloadFile.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> endPointDriver, Throwable t) {
                progress_dialog.dismiss();
                Toast.makeText(context, context.getResources().getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> endPointDriver, retrofit2.Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The spinner closes as soon as the HTTP response succeeds, before the file is
                    // written.
                    progress_dialog.dismiss();
                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            // The PDF goes to the path openPdf built in NEW_E_LIBRARY, where
                            // PdfViewerActivity looks it up by file name.
                            boolean writeToDisk = writeResponseBodyToDisk(response.body(), file_save_uri);
                            return writeToDisk;
                        }

                        @Override
                        protected void onPostExecute(Boolean isDownloadSuccessful) {
                            if (isDownloadSuccessful) {
                                // Marks the ebook as downloaded so later opens can find it in the
                                // library.
                                edugorilla_database.dao().updateEbookDownloadStatusByEbookId(ebook_id, C.KEY_VIDEO_DOWNLOAD_FINISHED);
                                // A link's download has no list row to mark: it opens the PDF.
                                if (!start_download || recycler_view == null) {
                                    Intent i = new Intent(context, PdfViewerActivity.class);
                                    i.putExtra("DOWNLOADED_PDF_NAME", pdf_name_native);
                                    context.startActivity(i);
                                } else {
                                    // findViewHolderForAdapterPosition returns null when the row
                                    // is not on screen; no row is updated then.
                                    EbookAdapter.EbookCourseLayoutViewHolder download_in_progress_ebook_holder = (EbookAdapter.EbookCourseLayoutViewHolder) recycler_view.findViewHolderForAdapterPosition(holder_position);
                                    if (download_in_progress_ebook_holder != null) {
                                        download_in_progress_ebook_holder.start_download_progress.setVisibility(View.GONE);
                                        download_in_progress_ebook_holder.iv_download_complete.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // A failed write resets the status so the ebook can be downloaded
                                // again, and the row's download icon comes back when the row is
                                // visible.
                                edugorilla_database.dao().updateEbookDownloadStatusByEbookId(ebook_id, C.KEY_VIDEO_DOWNLOAD_NOT_STARTED);
                                if (recycler_view != null) {
                                    EbookAdapter.EbookCourseLayoutViewHolder download_in_progress_ebook_holder = (EbookAdapter.EbookCourseLayoutViewHolder) recycler_view.findViewHolderForAdapterPosition(holder_position);
                                    if (download_in_progress_ebook_holder != null) {
                                        download_in_progress_ebook_holder.iv_download.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }.execute();
                } else {
                    progress_dialog.dismiss();
                    Toast.makeText(context, context.getResources().getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /*
     * The downloadVideos function responsible for downloading video files over the network using their urls
     * */
    public static <T> void downloadVideos(Context context, ArrayList<T> video_course_list, String download_url, int video_id, String file_save_uri,
                                          int holder_position, RecyclerView video_course_recycler_view) {

        // The row's holder is looked up once, when the call starts; it is null if the row is off
        // screen or the list has changed by then.
        final RecyclerView.ViewHolder recycler_view_holder = video_course_recycler_view.findViewHolderForAdapterPosition(holder_position);
        final VideoCourseAdapter.VideoCourseLayoutViewHolder video_course_layout_view_holder = (VideoCourseAdapter.VideoCourseLayoutViewHolder) recycler_view_holder;


        // The database handle is used from the callbacks to record the file size, the status and
        // any cleanup.
        EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<ResponseBody> downloadFile = apiService.downloadFileByUrl(download_url);
        downloadFile.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> endPointDriver, Throwable t) {
                // On a transport failure the files and the row are removed; without a row,
                // getAbsolutePathsAndSaveVideoInfo lets the user start the download again.
                deleteDownloadedFiles(context, video_id);
                Toast.makeText(context, context.getResources().getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> endPointDriver, retrofit2.Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    // The file is written only when a holder of the expected type was found at
                    // call time; with no visible holder, the successful response is not read.
                    if (recycler_view_holder instanceof VideoCourseAdapter.VideoCourseLayoutViewHolder) {
                        String video_file_path = edugorilla_database.dao().getVideoFilePathFromVideoId(video_id);
                        // contentLength is -1 when the server sends no length; updater then draws
                        // no progress.
                        edugorilla_database.dao().updateVideoFileSizeByVideoId(video_id, response.body().contentLength());
                        video_course_layout_view_holder.iv_clear.setVisibility(View.VISIBLE);
                        // The preparing spinner gives way to the percentage text now that bytes
                        // are about to arrive.
                        video_course_layout_view_holder.pb_prepare_download_progress.setVisibility(View.GONE);
                        video_course_layout_view_holder.download_progress_text.setVisibility(View.VISIBLE);
                        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                            @Override
                            protected Boolean doInBackground(Void... voids) {
                                // The target path is read back from the row inserted in
                                // continueToDownloads, and substring(5) strips the "file:" scheme.
                                String final_video_file_path = edugorilla_database.dao().getVideoFilePathFromVideoId(video_id);
                                String file_save_path = final_video_file_path.substring(5);
                                boolean writeToDisk = writeResponseBodyToDisk(response.body(), file_save_path);
                                return writeToDisk;
                            }

                            @Override
                            protected void onPostExecute(Boolean isDownloadSuccessful) {
                                if (isDownloadSuccessful) {
                                    // Marks the video as finished in the database; updater
                                    // separately marks the list item when the file size reaches
                                    // the expected length.
                                    edugorilla_database.dao().updateVideoDownloadStatusByVideoId(video_id, C.KEY_VIDEO_DOWNLOAD_FINISHED);
                                } else {
                                    // A failed write removes the partial file, the thumbnail and
                                    // the row, which also makes updater stop and cancel on its
                                    // next tick.
                                    deleteDownloadedFiles(context, video_id);
                                }
                            }
                        }.execute();
                        // Polling starts right after the write task begins; updater gets the task
                        // so it can cancel the write if the video row disappears.
                        updater(video_course_list, response.body().contentLength(), video_file_path, holder_position, context, video_course_recycler_view, task);
                    }
                } else {
                    // A non-successful HTTP status cleans up the same way as a transport failure
                    // and, when the row is visible, restores its download icon.
                    deleteDownloadedFiles(context, video_id);
                    if (video_course_layout_view_holder != null) {
                        video_course_layout_view_holder.download_progress_layout.setVisibility(View.GONE);
                        video_course_layout_view_holder.iv_download.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(context, context.getResources().getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /*
     * The downloadVideosForSplash function downloads a video using video_id
     * */
    public static <T> void downloadVideosForSplash(Context context, String download_url, int video_id, String abs_file_path_video) {

        // Same transfer as downloadVideos but with no list or progress UI. The target path still
        // comes from the video row, and abs_file_path_video is used only to delete the file on
        // failure.
        EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<ResponseBody> downloadFile = apiService.downloadFileByUrl(download_url);
        downloadFile.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> endPointDriver, Throwable t) {
                // Removes the row before the file, so the video is no longer listed even if the
                // file delete does nothing.
                edugorilla_database.dao().deleteVideoById(video_id);
                Toast.makeText(context, context.getResources().getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                FileUtil.deleteDownloadedFile(context, abs_file_path_video);

            }

            @Override
            public void onResponse(Call<ResponseBody> endPointDriver, retrofit2.Response<ResponseBody> response) {

                // A non-successful HTTP status leaves both the row and any file untouched.
                if (response.isSuccessful()) {

                    // Stores the expected size up front; it is -1 when the server sends no length.
                    edugorilla_database.dao().updateVideoFileSizeByVideoId(video_id, response.body().contentLength());

                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            // The path is read from the stored video row, and substring(5) drops
                            // the "file:" scheme.
                            String final_video_file_path = edugorilla_database.dao().getVideoFilePathFromVideoId(video_id);
                            String file_save_path = final_video_file_path.substring(5);
                            boolean writeToDisk = writeResponseBodyToDisk(response.body(), file_save_path);
                            return writeToDisk;
                        }

                        @Override
                        protected void onPostExecute(Boolean isDownloadSuccessful) {
                            if (isDownloadSuccessful) {
                                edugorilla_database.dao().updateVideoDownloadStatusByVideoId(video_id, C.KEY_VIDEO_DOWNLOAD_FINISHED);
                            } else {
                                // A failed write removes both the row and the partial file.
                                edugorilla_database.dao().deleteVideoById(video_id);
                                FileUtil.deleteDownloadedFile(context, abs_file_path_video);
                            }
                        }
                    }.execute();
                }
            }
        });
    }


    /*
     * The getAbsolutePathsAndSaveVideoInfo is used to get the absolute path of the video to download using its video_course_list
     * */
    public static <T> void getAbsolutePathsAndSaveVideoInfo(Context context, ArrayList<T> video_course_list, RecyclerView video_course_recycler_view, int position) {

        // Proceeds only when the tapped row is on screen and is a video row, because the later
        // steps update that holder directly.
        if (video_course_recycler_view.findViewHolderForAdapterPosition(position) instanceof VideoCourseAdapter.VideoCourseLayoutViewHolder) {

            VideoCourseAdapter.VideoCourseLayoutViewHolder download_in_progress_video_holder = (VideoCourseAdapter.VideoCourseLayoutViewHolder) video_course_recycler_view.findViewHolderForAdapterPosition(position);

            // Every list element used here must be a VideoCourseModal; the cast throws otherwise.
            VideoCourseModal videoCourseModal = (VideoCourseModal) video_course_list.get(position);
            EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);
            // The file name is "<videoId>.mp4"; for example, video 315 becomes "315.mp4".
            String videoFileName = videoCourseModal.getVideoId()+".mp4";

            // An existing row means the video is already queued or saved, so a repeated tap starts
            // nothing new.
            int video_id_record_count=edugorilla_database.dao().getRecordCountVideoId(videoCourseModal.getVideoId());
            if(video_id_record_count>0){
                return;
            }

            // Assigns the shared dialog that later steps dismiss. It is not cancelable, so the
            // user cannot leave it open while the server request is still running.
            progress_dialog = new ProgressDialog(context);
            progress_dialog.setMessage(context.getResources().getString(R.string.fetching_video_quality));
            progress_dialog.setCancelable(false);
            progress_dialog.setCanceledOnTouchOutside(false);
            progress_dialog.show();
            getVideoUrlAndSaveDownloadInfo(context, video_course_list, video_course_recycler_view, videoFileName, position, download_in_progress_video_holder);
        }

    }


    /*
     * The getFileExtensionFromURL function returns extension of provided url
     * */
    private static String getFileExtensionFromURL(String url) {

        // Splits the URL path, which excludes any query, on dots and returns the last piece with a
        // dot. For example, a path "/a/cover.v2.png" gives ".png". A path with no dot comes back
        // whole, so "/img/cover" gives "./img/cover".
        try {
            String[] segments = new URL(url).getPath().split("\\.");       //creates new URL with url and process path
            return "." + segments[segments.length - 1];     //split the segment and return with "." dot
        } catch (Exception e) {
            // A malformed or null URL makes new URL throw, and the method returns null, which
            // string concatenation by callers turns into "null".
            return null;
        }
    }


    /*
     * The getVideoQualityForDownload functions extracts video_links which will be used for quality of video to download with encoded string
     * */
    private static <T> Pair<String, Boolean> getVideoQualityForDownload(String encodedString) {

        // Uses the same "digest=" marker handling as decodeVideoData, skipping its 7 characters.
        int startIndex = encodedString.indexOf("digest=");
        String videoUrl = encodedString.substring(startIndex + 7, encodedString.length());

        // Stays ("", false) when decoding or parsing fails; the caller then tries to parse "" as a
        // JSON array, which throws and closes the progress dialog.
        Pair<String, Boolean> videoDataObject = new Pair<>("", false);

        String decodedString = base64Decode(videoUrl);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(decodedString);
            // The choice depends on whether the text "multi_temp_links_ds" appears anywhere in the
            // decoded string, not on the parsed object.
            if (!decodedString.contains("multi_temp_links_ds")) {
                // true marks a single direct link, which the caller downloads without asking for a
                // quality.
                videoDataObject = new Pair<>(jsonObject.get("temp_link").toString(), true);
            } else {
                // false marks a JSON array of quality and link pairs, serialized back to text for
                // setPreferredVideoQuality.
                videoDataObject = new Pair<>(jsonObject.getJSONArray("multi_temp_links_ds").toString(), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoDataObject;
    }


    /*
     * The getVideoUrlAndSaveDownloadInfo function retrieves the download url of the selected video and saves its download info
     * */
    public static <T> void getVideoUrlAndSaveDownloadInfo(Context context, ArrayList<T> video_course_list,
                                                          RecyclerView video_course_recycler_view, String videoFileName, int position,
                                                          VideoCourseAdapter.VideoCourseLayoutViewHolder download_in_progress_video_holder) {
        VideoCourseModal videoCourseModal = (VideoCourseModal) video_course_list.get(position);
        int videoId = videoCourseModal.getVideoId();

        // A multipart form asks the server for the selected video's play URL in download mode,
        // identified by course and video id.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("action", "get_video_course_selected_video_play_url");
        builder.addFormDataPart("course_id", String.valueOf(videoCourseModal.getVideoCourseId()));
        builder.addFormDataPart("request_for_download", "download_video");
        builder.addFormDataPart("video_id", String.valueOf(videoId));

        MultipartBody request = builder.build();
        ApiInterface endpoint = ApiClient.createService(false, ApiInterface.class);
        // The generic handler returns the raw reply as a String, which ApiClient.getResponseModal
        // turns into a Response with a status and data.
        final Call<String> videoPlayCall = endpoint.androidGenericHandler(request);
        videoPlayCall.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress_dialog.dismiss();
                download_in_progress_video_holder.download_progress_layout.setVisibility(View.GONE);
                download_in_progress_video_holder.iv_download.setVisibility(View.VISIBLE);
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response responseModal = ApiClient.getResponseModal(response.body());
                if (response.body() != null && responseModal.getStatus() && response.isSuccessful()) {
                    try {
                        // The watermark logo path from the decoded data is prefixed with the base
                        // URL to form a full link.
                        String logo_url = CommonMethods.getBaseUrl() + decodeVideoData(responseModal.getResult().getData(), "logo_url");
                        String video_course_expiry = decodeVideoData(responseModal.getResult().getData(), "video_course_expiry");
                        // The logo is fetched only when its URL differs from the one saved in
                        // Prefs, so the same logo is not downloaded each time.
                        if (!Prefs.getString("app_watermark_logo_url","").equals(logo_url)) {
                            Prefs.putString("app_watermark_logo_url", logo_url);
                            // The logo always saves under one fixed file name, so a new logo
                            // replaces the old one.
                            String file_save_path_logo_url = context.getDir("WATER_MARK_IMAGES", Context.MODE_PRIVATE) + "/WL_WATERMARK_ICON.png";
                            Uri file_save_uri_logo_url = Uri.fromFile(new File(file_save_path_logo_url));
                            downloadFiles(context, logo_url, file_save_uri_logo_url.toString().substring(5));
                        }

                        // The same data is decoded again here to pull out the download link or
                        // links.
                        Pair<String, Boolean> videoQualityDownloadURL = getVideoQualityForDownload(responseModal.getResult().getData());

                        // A single link skips the quality picker; the dialog is dismissed here
                        // because continueToDownloads does not close it.
                        if (videoQualityDownloadURL.second) {
                            progress_dialog.dismiss();
                            continueToDownloads(context, videoCourseModal, video_course_recycler_view,
                                    position, videoFileName, videoQualityDownloadURL.first,
                                    download_in_progress_video_holder, video_course_list, video_course_expiry);

                        } else {
                            try {
                                // The links arrive as a JSON array of pairs for the picker; a
                                // parse failure, including the "" default, only closes the dialog.
                                JSONArray tempLinkArray = new JSONArray(videoQualityDownloadURL.first);
                                setPreferredVideoQuality(context, tempLinkArray, videoCourseModal, videoFileName, position,
                                        video_course_recycler_view, video_course_list, download_in_progress_video_holder, video_course_expiry);

                            } catch (JSONException e) {
                                progress_dialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed or rejected reply closes the dialog, restores the row's download
                    // icon and reports a network failure.
                    progress_dialog.dismiss();
                    download_in_progress_video_holder.download_progress_layout.setVisibility(View.GONE);
                    download_in_progress_video_holder.iv_download.setVisibility(View.VISIBLE);
                    Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /*
     * The openPdf function responsible for opening PDF in the native mode
     * */
    public static void openPdf(RecyclerView ebook_recycler_view, int holder_position, String ebook_id, String ebook_name, int ebook_course_id,
                               String ebook_thumbnail_url, String ebook_course_name, Integer ebook_ids, Boolean view_mode, ProgressDialog progress_dialog,
                               Context context, Boolean start_download) {
        // Counts video downloads still in progress; a missing ebook is not fetched while that
        // count is above zero.
        EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);
        int videos_in_download_queue = edugorilla_database.dao().getCountOfVideoDownloadInProgress();
        // The PDF name is ebook_id without its first three characters plus ".pdf"; for example,
        // "abc123" becomes "123.pdf".
        String pdf_name_native = ebook_id.substring(3) + ".pdf";
        File file_path = new File(context.getDir("NEW_E_LIBRARY", Context.MODE_PRIVATE), pdf_name_native);

        // Blocks only PDFs that are not yet saved, so an existing file still opens while videos
        // download; the two toasts differ only in singular or plural wording.
        if (videos_in_download_queue > 0 && !file_path.exists()) {
            progress_dialog.dismiss();
            // More than one video in progress picks the plural message.
            if (videos_in_download_queue > 1) {
                Toast.makeText(context, videos_in_download_queue + " " + context.getResources().getString(R.string.toast_for_do_not_open_ebook_when_downloading_videos), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, videos_in_download_queue + " " + context.getResources().getString(R.string.toast_for_do_not_open_ebook_when_downloading_video), Toast.LENGTH_SHORT).show();

            }
        } else if (!file_path.exists() || start_download) {

            // Reached when the PDF is missing, or when start_download asks for a fresh copy even
            // though the file exists.
            MultipartBody.Builder builder = new MultipartBody.Builder();

            // View mode requests a study-material file and also sends the ebook_ids value as
            // video_id; otherwise the ebook course endpoint is used.
            if (view_mode) {
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("action", "get_study_material_dropbox_file_url");
                builder.addFormDataPart("course_id", String.valueOf(ebook_course_id));
                builder.addFormDataPart("video_id", String.valueOf(ebook_ids));
                builder.addFormDataPart("dropbox_file_id", ebook_id);
                builder.addFormDataPart("request_for_download", "download_ebook");
            } else {
                // The ebook course request identifies the file by dropbox_ebook_file_id instead of
                // dropbox_file_id.
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("action", "get_ebook_course_selected_ebook_open_url");
                builder.addFormDataPart("course_id", String.valueOf(ebook_course_id));
                builder.addFormDataPart("dropbox_ebook_file_id", ebook_id);
                builder.addFormDataPart("request_for_download", "download_ebook");
            }
            MultipartBody request = builder.build();
            ApiInterface endpoint = ApiClient.createService(false, ApiInterface.class);
            final Call<String> progress = endpoint.androidGenericHandler(request);
            progress.enqueue(new Callback<String>() {

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progress_dialog.dismiss();
                    t.getLocalizedMessage();
                    Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // The reply data is a JSON object carrying the temporary file link and, for
                    // downloads, the exam id and name.
                    Response responseModal = ApiClient.getResponseModal(response.body());
                    if (response.body() != null && responseModal.getStatus() && response.isSuccessful()) {
                        try {
                            String data = responseModal.getResult().getData();
                            JSONObject contact = new JSONObject(data);

                            String file_save_path_pdf = context.getDir("NEW_E_LIBRARY", Context.MODE_PRIVATE) + "/" + pdf_name_native;
                            Uri file_save_uri_pdf = Uri.fromFile(new File(file_save_path_pdf));

                            String file_save_path_course_image = context.getDir("COURSE_IMAGE", Context.MODE_PRIVATE) + "/" + ebook_course_id + getFileExtensionFromURL(ebook_thumbnail_url);
                            Uri file_save_uri_course_image = Uri.fromFile(new File(file_save_path_course_image));

                            // Database rows and the course thumbnail are stored only for an
                            // explicit download; a plain open still saves the PDF at the same
                            // path.
                            if (start_download) {

                                // For ebooks, the exam id and name come from the server reply
                                // rather than from CommonMethods as they do for videos.
                                int l2_id = contact.getInt("l2_id");
                                String l2_name = contact.getString("l2_name");

                                int l2_id_record_count=edugorilla_database.dao().getRecordCountL2Id(l2_id);
                                if(l2_id_record_count<=0){
                                    L2Info l2_info=new L2Info(l2_id,l2_name);
                                    edugorilla_database.dao().insertL2Info(l2_info);
                                }

                                // Each insert below runs only when no matching row exists, so
                                // repeated downloads add no duplicates.
                                int ebook_course_id_record_count=edugorilla_database.dao().getRecordCountEbookCourseId(ebook_course_id);
                                if(ebook_course_id_record_count<=0){
                                    EbookCourseDetails ebook_course_data = new EbookCourseDetails(ebook_course_id, ebook_course_name, file_save_uri_course_image.toString(), l2_id);
                                    edugorilla_database.dao().insertEbookCourseDetailsInfo(ebook_course_data);
                                }

                                // The ebook row records the PDF's file URI so the library can find
                                // it offline.
                                int ebook_id_record_count=edugorilla_database.dao().getRecordCountEbookId(ebook_id);
                                if(ebook_id_record_count<=0){
                                    EbookDetails ebook_data = new EbookDetails(ebook_id, ebook_name, ebook_course_id, null, file_save_uri_pdf.toString());
                                    edugorilla_database.dao().insertEbookDetails(ebook_data);
                                }

                                // The ebook thumbnail is saved as the course image, named by ebook
                                // course id.
                                downloadFiles(context, ebook_thumbnail_url, file_save_uri_course_image.toString().substring(5));
                            }

                            // The temporary link in the reply is passed on for the actual PDF
                            // transfer; substring(5) strips "file:" from the target URI.
                            downloadPdfInNative(context, ebook_id, contact.getString("dropbox_temp_link"), file_save_uri_pdf.toString().substring(5),
                                    pdf_name_native, progress_dialog, ebook_recycler_view, holder_position, start_download);

                        } catch (Exception e) {

                            progress_dialog.dismiss();
                            e.printStackTrace();
                        }

                    } else {
                        progress_dialog.dismiss();
                        Toast.makeText(context, responseModal.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            // The file already exists and no new download was asked for, so it opens directly; the
            // dialog may not be showing in this case, hence the check.
            if (progress_dialog.isShowing()){
                progress_dialog.dismiss();
            }

            // PdfViewerActivity finds the file by name alone, which is why the name must match the
            // one used when saving.
            Intent i = new Intent(context, com.app.EdugorillaTest1.Views.PdfViewerActivity.class);
            i.putExtra("DOWNLOADED_PDF_NAME", pdf_name_native);
            context.startActivity(i);
        }
    }


    /*
     * The updater function is responsible for updating the data accordingly by using video_course_list
     * */
    public static <T> void updater(ArrayList<T> video_course_list, long totalLength, String abs_path, int position, Context context, RecyclerView recyclerView, AsyncTask task) {

        // Runs one polling tick; while the download is under 100% it schedules itself again about
        // every 850 ms through a Handler.
        EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);

        VideoCourseModal videoCourseModal = (VideoCourseModal) video_course_list.get(position);

        // The row check runs on every call, so deleting the video row stops the polling and
        // cancels the write task.
        boolean video_id_check = edugorilla_database.dao().checkIfVideoIdExist(videoCourseModal.getVideoId());

        if (video_id_check) {
            RecyclerView.ViewHolder holder;

            // The holder is taken when the tick is scheduled, and it may be null if the row is off
            // screen at that moment.
            holder = recyclerView.findViewHolderForAdapterPosition(position);
            // new Handler() binds to the calling thread's Looper, so the main-thread callers get
            // their UI updates on the main thread.
            new Handler().postDelayed(() -> {
                VideoCourseAdapter.VideoCourseLayoutViewHolder download_in_progress_video_holder;
                if (holder != null && (holder instanceof VideoCourseAdapter.VideoCourseLayoutViewHolder)) {
                    download_in_progress_video_holder = (VideoCourseAdapter.VideoCourseLayoutViewHolder) holder;
                } else {
                    download_in_progress_video_holder = null;
                }

                boolean activity_active;
                // The class name of the context decides which screen's static activity_active flag
                // to read; once that screen is inactive, polling stops but the write task keeps
                // running.
                if (context.getClass().getSimpleName().equals("MainDashboard")) {
                    activity_active = VideoCourseFragment.activity_active;
                } else {
                    activity_active = VideoCourse.activity_active;
                }

                // No new tick is scheduled when the screen is inactive, so progress is not updated
                // again after the user leaves.
                if (activity_active) {
                    if (totalLength != -1){
                        float currentLength = new File(abs_path.substring(5)).length();

                        // Worked example: 7,500,000 of 30,000,000 bytes gives 25. The int cast
                        // truncates, so 99.9% shows as 99.
                        int percent = (int) (((double) currentLength / (double) totalLength) * 100);

                        // Any value above 101 is shown as 0.
                        if (percent>101){
                            percent=0;
                        }

                        // A file within 4 bytes of the expected length also counts as complete.
                        // The list item's status is set only when a holder exists, so off-screen
                        // rows rely on the database status instead.
                        if (percent == 100 || Math.abs(totalLength - currentLength) <= 4) {
                            if (holder != null) {
                                download_in_progress_video_holder.iv_download_complete.setVisibility(View.VISIBLE);
                                download_in_progress_video_holder.download_progress_text.setVisibility(View.GONE);
                                ((VideoCourseModal) video_course_list.get(position)).setDownloadStatus(C.KEY_VIDEO_DOWNLOAD_FINISHED);
                            }
                        }

                        // Below 100% the bar and text are updated when the row is visible, and
                        // another tick is scheduled either way.
                        if (percent < 100) {
                            if (holder != null) {
                                download_in_progress_video_holder.download_progress_bar.setProgress(percent);
                                download_in_progress_video_holder.download_progress_text.setText(percent + "%");
                            }
                            // Recurses through postDelayed rather than the stack, with the same
                            // arguments each time, so each tick re-reads the file size.
                            updater(video_course_list, totalLength, abs_path, position, context, recyclerView, task);
                        }

                    }
                }

            }, 850);

        } else {
            // The row is gone, so the write is cancelled with interruption; the null task passed
            // by continueToDownloads cancels nothing.
            if (task != null) {
                task.cancel(true);
            }
        }
    }
}
