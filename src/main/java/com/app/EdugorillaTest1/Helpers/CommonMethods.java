/*
 * Static helpers shared by the screens: they read and write the current exam in SharedPreferences,
 * apply colours saved in Prefs, draw and format views, text and dates, and route the user after
 * login or from links. Each network helper builds an ApiInterface from ApiClient, enqueues one
 * Retrofit call and acts in its callbacks, so results arrive later. The caller is reached by a
 * cast chosen from a tag string. setNewExam is the only writer of the exam keys that
 * getExamIDBase, getExamId and getExamName read, and the courses-of-interest calls feed it their
 * first entry. For OTPs, resendOtp restarts startSMSRetriever, which cancels the caller's timer
 * and runs its own countdown.
 */
package com.app.EdugorillaTest1.Helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.PostAnswer.UpdateCoi;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.DownloadLiveClassOrVideos;
import com.app.EdugorillaTest1.Views.EditProfile;
import com.app.EdugorillaTest1.Views.LoginActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.SignUpActivity;
import com.app.EdugorillaTest1.Views.EbookActivity;
import com.app.EdugorillaTest1.Views.ShowPlans;
import com.app.EdugorillaTest1.Adapter.MultipleVideoCoursesAdapter;
import com.app.EdugorillaTest1.Adapter.VideoSubSectionAdapter;
import com.app.EdugorillaTest1.Fragments.MultipleVideoCourseFragment;
import com.app.EdugorillaTest1.Modals.MultipleVideoCoursesModal;
import com.app.EdugorillaTest1.Modals.SliderModal;
import com.app.EdugorillaTest1.Modals.VideoSubSectionModal;
import com.app.EdugorillaTest1.Services.DownloadEngineService;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * App-wide helpers: build kind, the chosen exam, base URL, dynamic colours, tooltips, OTP helpers
 * and the routing after login.
 */
public final class CommonMethods {

    private CommonMethods() {
    }

    /**
     * A single-app build is made for one exam, whose id it carries in R.string.Exam_id.
     */
    public static boolean isSingleApp(Context context) {
        // The id is trimmed, so a resource holding only spaces counts as no exam, while " 12 "
        // makes a single-app build.
        return !context.getString(R.string.Exam_id).trim().isEmpty();
    }

    /**
     * White-label builds are the client apps, all published under "com.app.testseries.".
     */
    public static boolean isWhiteLabelApp(Context context) {
        return context.getPackageName().startsWith("com.app.testseries.");
    }

    /**
     * The base URL saved by Splash (server answer, or the bundled one when offline).
     */
    public static String getBaseUrl() {
        // Falls back to the R.string.BASE_URL resource when the key was never saved;
        // AppController.context is dereferenced, so it must be set before the first call.
        return Prefs.getString("BASE_URL", AppController.context.getString(R.string.BASE_URL));
    }

    /**
     * The chosen exam id (SharedPreferences "exam_id"), or null when none is chosen; a single-app
     * build falls back to its own exam.
     */
    public static String getExamIDBase(Context context) {
        // Reads a SharedPreferences file named "exam_id", not Prefs; setNewExam writes this same
        // file and key.
        String exam_id = context.getSharedPreferences("exam_id", Context.MODE_PRIVATE).getString("exam_id", null);
        // A saved id always wins over the built-in one, so even a single-app build honours an exam
        // chosen later.
        if (exam_id == null && isSingleApp(context)) {
            exam_id = context.getString(R.string.Exam_id);
        }
        return exam_id;
    }

    public static Integer getExamId(Context context) {
        String exam_id = getExamIDBase(context);
        // The id is trimmed before parsing, so " 42 " gives 42; text that is not a whole number
        // throws NumberFormatException.
        return exam_id == null ? null : Integer.valueOf(exam_id.trim());
    }

    public static String getExamName(Context context) {
        String exam_name = context.getSharedPreferences("exam_name", Context.MODE_PRIVATE).getString("exam_name", null);
        if (exam_name == null) {
            // With nothing saved, a multi-exam build gets an empty name rather than null, unlike
            // getExamIDBase, which returns null.
            exam_name = isSingleApp(context) ? context.getString(R.string.Exam_name) : "";
        }
        return exam_name;
    }

    public static void setNewExam(Context context, int exam_id, String exam_name) {
        // The id is stored as a string because getExamIDBase reads it with getString; apply()
        // writes to disk later, but readers see the new value at once.
        context.getSharedPreferences("exam_id", Context.MODE_PRIVATE).edit().putString("exam_id", String.valueOf(exam_id)).apply();
        context.getSharedPreferences("exam_name", Context.MODE_PRIVATE).edit().putString("exam_name", exam_name).apply();
    }

    /**
     * The exam count IntroActivity keeps in the "Test_Data" preferences.
     */
    public static int getExamCoveredCount(Context context) {
        // Returns 0 when no count was ever stored.
        return context.getSharedPreferences(C.PREFERENCES_NAME, Context.MODE_PRIVATE).getInt(C.EXAM_COVERED_KEY, 0);
    }

    /**
     * The downloads screen of live classes and videos, as the dashboard's My downloads opens it.
     */
    public static void openDownloadedLiveClasses(Context context, View view) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
        context.startActivity(new Intent(context, DownloadLiveClassOrVideos.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean InternetConnectionStatus(ConnectivityManager connectivityManager) {
        // A null manager counts as offline rather than throwing.
        NetworkInfo network_info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return network_info != null && network_info.isConnected();
    }

    public static void checkInternetConnectivity(Activity activity) {
        // Only shows a toast; the caller gets no result and is not stopped.
        if (!InternetConnectionStatus((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))) {
            Toast.makeText(activity, activity.getString(R.string.no_int_connections), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the drawable on the view, tinted with the saved icon colour when there is one.
     */
    public static void setImageDynamicColor(ImageView imageView, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // mutate() gives this drawable its own state, so the filter does not tint other users of
        // the same resource.
        Drawable image = drawable.mutate();
        // Without a saved colour the drawable is still set, but untinted.
        if (Prefs.contains("icon_background_color")) {
            image.setColorFilter(Color.parseColor(Prefs.getString("icon_background_color", "")), PorterDuff.Mode.SRC_IN);
        }
        imageView.setImageDrawable(image);
    }

    /**
     * Tints the icons drawn beside a drawer entry with the saved icon colour.
     */
    public static void setDrawerMenuIconDynamicColor(TextView textView) {
        if (!Prefs.contains("icon_background_color")) {
            return;
        }
        int color = Color.parseColor(Prefs.getString("icon_background_color", ""));
        // Both the relative (start/end) and the absolute (left/right) slots are tinted, so icons
        // set either way are coloured; applying the same filter twice changes nothing.
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Gives the view a rounded background in the saved icon colour: filled, outlined, or both.
     */
    public static void setButtonBackgroundColor(Context context, TextView textView, int corner_radius, boolean stroke, boolean fill) {
        if (!Prefs.contains("icon_background_color")) {
            return;
        }
        int color = Color.parseColor(Prefs.getString("icon_background_color", ""));
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // corner_radius is taken in pixels, as is.
        background.setCornerRadius(corner_radius);
        // With both flags false the view gets a bare rounded shape with no colour, which still
        // replaces its old background.
        if (fill) {
            background.setColor(color);
        }
        if (stroke) {
            // The outline is one dp wide: density rounded to pixels, so 2.75 gives 3 px.
            background.setStroke(Math.round(context.getResources().getDisplayMetrics().density), color);
        }
        textView.setBackground(background);
    }

    public static Bitmap getImageFromXml(View view) {
        // Opaque by default: the bitmap gets a white backing.
        return getImageFromXmlBoolean(view, false);
    }

    /**
     * Draws the view into a bitmap of its size; with transparent false the bitmap gets a white
     * background first.
     */
    public static Bitmap getImageFromXmlBoolean(View view, boolean transparent) {
        // A view not yet laid out (width or height 0) is measured without limits and laid out at
        // its wanted size, so a view inflated off screen can still be drawn.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max(1, …) keeps createBitmap from getting a zero size, which it rejects; a view
        // with no size gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!transparent) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Shows a tap target over the view; the icon is drawn inside the target circle.
     */
    public static void callToToolTip(Context context, View view, String title, int target_radius, boolean draw_shadow,
                                     boolean cancelable, boolean tint_target, String description, Drawable icon,
                                     int target_circle_color, TapTargetView.Listener listener) {
        TapTarget tap_target = TapTarget.forView(view, title, description)
                .targetRadius(target_radius)
                .drawShadow(draw_shadow)
                .cancelable(cancelable)
                .tintTarget(tint_target)
                .targetCircleColor(target_circle_color)
                .icon(icon);
        // context must be an Activity, or the cast throws ClassCastException.
        TapTargetView.showFor((Activity) context, tap_target, listener);
    }

    public static String trimStringForTextView(String text, int max_length) {
        // Null and short text come back as they are; longer text is cut to max_length characters
        // plus "...", so "Mathematics" with 4 gives "Math..." (7 characters).
        if (text == null || text.length() <= max_length) {
            return text;
        }
        return text.substring(0, max_length) + "...";
    }

    public static String generateVideoLectureKeyForSharedPreferences(int video_course_id, int video_id) {
        // Course 12 and video 5 give "video_lecture_12_5"; the separator keeps 1,25 and 12,5
        // apart.
        return "video_lecture_" + video_course_id + "_" + video_id;
    }

    /**
     * Server dates come as UTC "yyyy-MM-dd kk:mm:ss"; they are shown as "MMM dd, yyyy". Text in
     * another form is returned unchanged.
     */
    public static String convertDateIntoOtherFormat(String date) {
        try {
            // kk is the hour from 1 to 24; the text is read as UTC, and the output uses the device
            // time zone, so the shown day can differ from the server's.
            SimpleDateFormat input_format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.ENGLISH);
            input_format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = input_format.parse(date);
            // The output pattern uses the default locale, so month names follow the device
            // language.
            return new SimpleDateFormat("MMM dd, yyyy").format(parsed);
        } catch (Exception e) {
            // Any parse failure, null input included (parse throws on null), returns the input
            // unchanged.
            return date;
        }
    }

    /**
     * Starts the next screen after login with the profile card and the pending push data, as a new
     * task.
     */
    public static void goToNextActivity(Intent intent, ProfileCardModal profile_card_modal, Boolean to_be_show, String activity_data,
                                        Data data, String fire_base_exam_data, Context context) {
        intent.putExtra("result", 1);
        intent.putExtra("profile_card", profile_card_modal);
        // A null to_be_show is stored as false, which avoids an unboxing NullPointerException.
        intent.putExtra("to_be_show", to_be_show != null && to_be_show);
        intent.putExtra("activity_data", activity_data);
        intent.putExtra("firebase_exam_data", fire_base_exam_data);
        intent.putExtra("data", data);
        // NEW_TASK with CLEAR_TASK clears the current task, so the login screens are not kept
        // under the next screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Tells a user who signed in socially that a password was mailed, then goes on to the
     * dashboard (which asks for an exam when none is chosen).
     */
    public static void showPasswordSentToEmailDialog(JSONArray coi, String email, ProfileCardModal profile_card_modal, Boolean to_be_show,
                                                     String activity_data, Data data, String fire_base_exam_data, Activity activity,
                                                     boolean is_from_login) {
        CustomAlertDialog dialog = new CustomAlertDialog(activity);
        dialog.setTitle(activity.getString(R.string.password_sent_title));
        dialog.setBody(activity.getString(R.string.password_sent_to_email, email));
        dialog.setButton3(activity.getString(android.R.string.ok), view -> {
            dialog.dismiss();
            try {
                if (coi != null && coi.length() > 0) {
                    // coi holds [id, name] pairs, and only the first becomes the current exam:
                    // [[7, "Exam A"]] sets exam 7 named "Exam A".
                    setNewExam(activity, Integer.parseInt(coi.getJSONArray(0).get(0).toString()), coi.getJSONArray(0).get(1).toString());
                }
            } catch (Exception e) {
                // A malformed coi is only logged; the user still goes on to the dashboard with the
                // previous exam.
                Timber.e(e, "coi");
            }
            goToNextActivity(new Intent(activity, MainDashboard.class), profile_card_modal, to_be_show, activity_data, data,
                    fire_base_exam_data, activity);
        });
        dialog.show();
    }

    /**
     * Reads the user's courses of interest; the first one becomes the current exam, as after
     * login. The intent is started whatever the answer.
     */
    public static void getCoiData(Context context, Intent intent) {
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.getCoi().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    // The body is unwrapped by ApiClient.getResponseModal; its result data is
                    // itself a JSON string that holds the coi array.
                    JSONArray coi = new JSONObject(ApiClient.getResponseModal(response.body()).getResult().getData()).getJSONArray("coi");
                    if (coi.length() > 0) {
                        setNewExam(context, Integer.parseInt(coi.getJSONArray(0).get(0).toString()), coi.getJSONArray(0).get(1).toString());
                    }
                } catch (Exception e) {
                    Timber.e(e, "getCoiData");
                }
                // Started only after the exam is saved, so the next screen sees it; a bad body
                // skips just the exam update.
                context.startActivity(intent);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the intent is still started, and the previous exam stays.
                context.startActivity(intent);
            }
        });
    }

    /**
     * After a sign-up: a user with courses of interest gets the first as current exam; a social
     * user without any was mailed a password.
     */
    public static void checkCOIforSocialSignIn(SignUpActivity activity) {
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.getCoi().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Stays false after a parse error, so a bad answer is treated like a user who has
                // courses.
                boolean is_password_sent = false;
                try {
                    JSONArray coi = new JSONObject(ApiClient.getResponseModal(response.body()).getResult().getData()).getJSONArray("coi");
                    if (coi.length() > 0) {
                        setNewExam(activity, Integer.parseInt(coi.getJSONArray(0).get(0).toString()), coi.getJSONArray(0).get(1).toString());
                    } else {
                        // firstLogin gets true only when the coi array parsed and was empty.
                        is_password_sent = true;
                    }
                } catch (Exception e) {
                    Timber.e(e, "checkCOIforSocialSignIn");
                }
                activity.firstLogin(is_password_sent);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed request is handled like a user who has courses: firstLogin(false).
                activity.firstLogin(false);
            }
        });
    }

    public static void updateCoi(UpdateCoi update_coi) {
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        // Gson serialises update_coi as the JSON body; the answer is only logged, so callers never
        // learn of success or failure.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(update_coi));
        api.updateCoi(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("updateCoi: %s", response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e(t, "updateCoi");
            }
        });
    }

    /**
     * Opens a video course named by a link as a new task; back from it then leads to the
     * dashboard. The course is loaded and opened as the video tab does.
     */
    public static void openVideoCourseFromLink(Context context, int video_course_id) {
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getVideoCoursesListV3(video_course_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // When courseOf returns null, the link opens nothing and shows nothing.
                MultipleVideoCoursesModal course = MultipleVideoCourseFragment.courseOf(response.body());
                if (course != null) {
                    // Saved before the course is opened, so it is already in Prefs when the course
                    // screen starts.
                    Prefs.putBoolean("is_opening_video_course_from_link", true);
                    // The course replaces the current task, so the screen that handled the link is
                    // not kept below it.
                    MultipleVideoCoursesAdapter.openCourse(context, course, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed request only shows the error text; nothing opens.
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens an e-book course named by a link as a new task; back from it then leads to the
     * dashboard.
     */
    public static void openEBookFromLink(Activity activity, int ebook_course_id) {
        // Saved before startActivity, so it is already in Prefs when EbookActivity starts.
        Prefs.putBoolean("is_ebook_from_deep_link", true);
        Intent intent = new Intent(activity, EbookActivity.class);
        intent.putExtra("ebook_course_id", ebook_course_id);
        intent.putExtra("is_online", true);
        // Clears the current task, so the e-book screen replaces the screen that handled the link.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the PDF a link names: [pdf id, pdf name, course id, course name]; a video course's
     * PDF (with_video) is viewed, an e-book is downloaded first.
     */
    public static void openPDFFromLink(Context context, JSONArray pdf, boolean with_video) {
        // The link's screen stays under the viewer; the dialog shows on it until openPdf dismisses it.
        ProgressDialog progress_dialog = new ProgressDialog(context);
        try {
            progress_dialog.setMessage(context.getString(with_video ? R.string.item_video_course_opening_pdf : R.string.item_ebook_opening));
            progress_dialog.setCancelable(false);
            progress_dialog.show();
            // Reads indexes 0 and 1 as strings, 2 as an int and 3 as a string; a missing index, or
            // a non-int at 2, throws JSONException before openPdf runs. The last argument,
            // !with_video, chooses the download path for e-books.
            DownloadEngineService.openPdf(null, 0, pdf.getString(0), pdf.getString(1), pdf.getInt(2), "",
                    pdf.getString(3), null, with_video, progress_dialog, context, !with_video);
        } catch (Exception e) {
            Timber.e(e);
            // Any failure, whether reading the array or inside openPdf, closes the dialog, so the
            // non-cancelable dialog is not left on screen.
            progress_dialog.dismiss();
        }
    }

    /**
     * Opens the video course of a link, [course id, video id], at its list of videos.
     */
    public static void playVideoFromVideoCourse(Context context, JSONArray content) {
        try {
            // Index 0 must be an int course id; otherwise the error is logged and nothing opens.
            openVideoCourseFromLink(context, content.getInt(0));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * An offer opens its target page, or else the plans of its package.
     */
    public static void homeSliderClickListener(SliderModal slider_modal, Context context) {
        Intent intent;
        // A null or empty target URL falls back to the plans screen; a URL goes to whatever app
        // handles ACTION_VIEW, and startActivity throws ActivityNotFoundException if none does.
        if (slider_modal.getTarget_url() != null && !slider_modal.getTarget_url().isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(slider_modal.getTarget_url()));
        } else {
            intent = new Intent(context, ShowPlans.class);
            intent.putExtra("id", slider_modal.getPackageId());
        }
        context.startActivity(intent);
    }

    /**
     * Lists a video course's folders (folder_details) with the number of videos in each; a folder
     * opens VideoCourse with that folder's videos.
     */
    public static void populateVideoSubSectionData(String video_data, RecyclerView recycler_view, Context context) {
        ArrayList<VideoSubSectionModal> folders = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(video_data);
            // video_course_details index 6 is the list of videos; each video is an array whose
            // index 6 is compared with the folder keys below.
            JSONArray videos = data.getJSONArray("video_course_details").getJSONArray(6);
            JSONObject folder_details = data.getJSONObject("folder_details");
            // folder_details maps folder ids, as string keys, to folder names; rows follow the
            // object's key order.
            Iterator<String> keys = folder_details.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int total = 0;
                for (int i = 0; i < videos.length(); i++) {
                    // Counts videos whose index 6 equals this key, compared as strings: videos in
                    // folders 3, 3 and 5 give 2 for key "3". optInt gives 0 for a missing entry,
                    // so such videos count only toward a key "0".
                    if (String.valueOf(videos.getJSONArray(i).optInt(6)).equals(key)) total++;
                }
                // parseInt throws on a non-numeric key, which ends the loop but keeps the folders
                // already added.
                folders.add(new VideoSubSectionModal(Integer.parseInt(key), folder_details.getString(key), total));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // The list is set even after an error, possibly empty; the adapter also gets the raw
        // video_data for opening a folder's videos.
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setAdapter(new VideoSubSectionAdapter(context, folders, video_data));
    }

    private static MultipartBody actionForm(String action) {
        // A multipart form whose single field, action, names the request sent to
        // androidGenericHandler.
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("action", action).build();
    }

    /**
     * Asks which OTP provider the app uses (1 mobile, 2 e-mail, 3 none) and hands it to the screen
     * named by tag.
     */
    public static void checkSmsProviderEnabled(Activity activity, String tag) {
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.androidGenericHandler(actionForm("get_enabled_sms_provider")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    Response response_modal = ApiClient.getResponseModal(response.body());
                    // A false status returns before any screen is called, so the screen gets no
                    // provider.
                    if (!response_modal.getStatus()) {
                        return;
                    }
                    JSONObject data = new JSONObject(response_modal.getResult().getData());
                    // tag picks the cast: LoginActivity gets the whole data object, the others
                    // only enabled_sms_provider. A tag that does not match the activity's class
                    // throws ClassCastException, which is caught and logged, and an unknown tag
                    // does nothing.
                    switch (tag) {
                        case "LoginActivity":
                            ((LoginActivity) activity).checkOtpVerification(data);
                            break;
                        case "SignUpActivity":
                            ((SignUpActivity) activity).checkOtpVerification(data.getInt("enabled_sms_provider"));
                            break;
                        case "EditProfile":
                            ((EditProfile) activity).checkOtpVerification(data.getInt("enabled_sms_provider"));
                            break;
                    }
                } catch (Exception e) {
                    Timber.e(e, "checkSmsProviderEnabled");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e(t, "checkSmsProviderEnabled");
            }
        });
    }

    /**
     * Asks whether the app takes numbers with a country code; the screen named by tag is updated
     * with the answer, false when it cannot be had.
     */
    public static void checkInternationalAppAndDoCallback(Activity activity, String tag) {
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.androidGenericHandler(actionForm("get_international_app_status")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                boolean is_international = false;
                try {
                    Response response_modal = ApiClient.getResponseModal(response.body());
                    // True only when the status is true and the data reads as "true", ignoring
                    // case; anything else, such as "1", gives false.
                    is_international = response_modal.getStatus() && Boolean.parseBoolean(response_modal.getResult().getData());
                } catch (Exception e) {
                    Timber.e(e, "checkInternationalAppAndDoCallback");
                }
                updateInternationalView(activity, tag, is_international);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failure takes the same path with false, so the screen is always updated.
                updateInternationalView(activity, tag, false);
            }
        });
    }

    private static void updateInternationalView(Activity activity, String tag, boolean is_international) {
        // Comparing from the literal side lets a null tag fall through; any other tag, EditProfile
        // included, changes nothing.
        if ("LoginActivity".equals(tag)) {
            ((LoginActivity) activity).updateLoginView(is_international);
        } else if ("SignUpActivity".equals(tag)) {
            ((SignUpActivity) activity).updateSignupView(is_international);
        }
    }

    /**
     * Starts the SMS retriever; once it runs, the time label counts down R.string.auth_time
     * minutes and then gives way to the resend link. A failure stops the given timer.
     */
    public static void startSMSRetriever(TextView time, TextView resend, Activity activity, CountDownTimer count_down_timer) {
        Task<Void> task = SmsRetriever.getClient(activity).startSmsRetriever();
        // Listeners bound to the activity are removed when it stops, so a late result does not
        // touch a stopped screen.
        task.addOnSuccessListener(activity, result -> {
            if (count_down_timer != null) {
                // Cancelling the caller's timer stops it from writing to the same label as the new
                // countdown.
                count_down_timer.cancel();
            }
            // auth_time must be a whole number of minutes: "2" gives 2 × 60 × 1000 = 120000 ms,
            // the long literal keeping the product a long.
            long millis = Integer.valueOf(activity.getString(R.string.auth_time)) * 60 * 1000L;
            new CountDownTimer(millis, 1000L) {
                @Override
                public void onTick(long millis_left) {
                    // 95000 ms left gives 95 s, shown as 01:35; mins % 60 wraps at an hour, so 61
                    // minutes show as 01:00.
                    long secs = (millis_left / 1000) % 60;
                    long mins = (millis_left / 1000) / 60;
                    time.setText(String.format(Locale.ENGLISH, "%02d:%02d", mins % 60, secs));
                }

                @Override
                public void onFinish() {
                    // At zero the time label is hidden and the resend link appears.
                    time.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                }
            }.start();
        });
        // On failure only the caller's timer is cancelled; no countdown starts and the labels stay
        // as they are.
        task.addOnFailureListener(activity, e -> stopTimerOnError(count_down_timer, e));
    }

    public static void stopTimerOnError(CountDownTimer count_down_timer, Exception e) {
        if (count_down_timer != null) {
            count_down_timer.cancel();
        }
    }

    /**
     * Sends the OTP again with the request body of the first send: the sign-up form (e-mail or
     * mobile OTP) or, for an e-mail change, the JSON body.
     */
    public static void resendOtp(ProgressBar progress_bar, TextView resend, String email_or_phone, TextView time, boolean is_email,
                                 Activity activity, CountDownTimer count_down_timer, RequestBody request_body, boolean is_email_update) {
        // The resend link is hidden while the request runs, so it cannot be tapped twice.
        resend.setVisibility(View.GONE);
        progress_bar.setVisibility(View.VISIBLE);
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call;
        // is_email_update takes precedence over is_email; the other two calls need a
        // MultipartBody, so request_body must be one there, or the cast throws ClassCastException.
        if (is_email_update) {
            call = api.sendEmailOtpToVerify(request_body);
        } else if (is_email) {
            call = api.sendEmailOtp((MultipartBody) request_body);
        } else {
            call = api.sendMobileOtp((MultipartBody) request_body);
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progress_bar.setVisibility(View.GONE);
                Response response_modal = ApiClient.getResponseModal(response.body());
                if (response_modal.getStatus()) {
                    Toast.makeText(activity, activity.getString(R.string.otp_resent_to, email_or_phone), Toast.LENGTH_SHORT).show();
                    time.setVisibility(View.VISIBLE);
                    // The time label returns and startSMSRetriever starts a fresh countdown,
                    // cancelling count_down_timer first.
                    startSMSRetriever(time, resend, activity, count_down_timer);
                } else {
                    // When the server refuses, the resend link comes back and the server's message
                    // is shown.
                    resend.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, response_modal.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress_bar.setVisibility(View.GONE);
                // On a network failure the link comes back, so the user can try again.
                resend.setVisibility(View.VISIBLE);
                Toast.makeText(activity, activity.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
