/*
 * Binds VideoCourseModal rows and routes each user action to a private method, either directly or
 * through a public static entry that takes the adapter first. A row takes one of three forms:
 * locked (a tap opens the cart), unlocked without download controls, or unlocked with controls
 * chosen by its download status. Downloads and PDF opening are handed to DownloadEngineService
 * together with the shared list, the recycler view and the row's index. Deleting resets the
 * modal's status and then either redraws the row or removes it, depending on is_online.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Modals.LocalDataModals.CartItemDetails;
import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Services.DownloadEngineService;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.bumptech.glide.Glide;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

/**
 * The videos of a course: title, length and download state. An unlocked video can be downloaded
 * (DownloadEngineService drives the row's progress views), deleted again, and once downloaded
 * played on the device; its PDFs open in the PDF viewer. A locked video puts its course in the
 * cart.
 */
public class VideoCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * DownloadEngineService receives this list, and deleteDownload removes items from it in place.
     */
    private final ArrayList<VideoCourseModal> video_list;
    private final Context context;
    /**
     * Supplied by the caller. openPdf sets its message and shows it, then passes it on to the
     * service.
     */
    private final ProgressDialog progress_dialog;
    /**
     * When this is false, unlocked rows get no download, progress or delete controls.
     */
    private final boolean show_download_option;
    private final boolean is_online;
    private final RecyclerView recycler_view;

    /**
     * is_online is false for the downloaded-videos list, where a deleted video leaves the list.
     */
    public VideoCourseAdapter(ArrayList<VideoCourseModal> video_list, Context context, ProgressDialog progress_dialog,
                              boolean show_download_option, boolean is_online, RecyclerView recycler_view) {
        this.video_list = video_list;
        this.context = context;
        this.progress_dialog = progress_dialog;
        this.show_download_option = show_download_option;
        this.is_online = is_online;
        this.recycler_view = recycler_view;
    }

    public static void startDownload(VideoCourseAdapter target, VideoCourseLayoutViewHolder holder, View view) {
        target.startDownload(holder);
    }

    private void startDownload(VideoCourseLayoutViewHolder holder) {
        // The holder's current adapter position is read at tap time rather than captured at bind,
        // so the right item is used after rows shift. NO_POSITION means the row is gone or the
        // list is being updated, and the tap is dropped.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Shows the "preparing" state at once, the same views onBindViewHolder shows for a null
        // status.
        holder.iv_download.setVisibility(View.GONE);
        holder.download_progress_layout.setVisibility(View.VISIBLE);
        holder.pb_prepare_download_progress.setVisibility(View.VISIBLE);
        holder.download_progress_text.setVisibility(View.GONE);
        DownloadEngineService.getAbsolutePathsAndSaveVideoInfo(context, video_list, recycler_view, position);
    }

    public static void resetDownloadAndDelete(VideoCourseAdapter target, VideoCourseLayoutViewHolder holder, VideoCourseModal video, View view) {
        target.deleteDownload(holder, video);
    }

    private void deleteDownload(VideoCourseLayoutViewHolder holder, VideoCourseModal video) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Files are removed first, then the status is reset, so the rebind shows the download icon
        // instead of the finished tick.
        DownloadEngineService.deleteDownloadedFiles(context, video.getVideoId());
        video.setDownloadStatus(C.KEY_VIDEO_DOWNLOAD_NOT_STARTED);
        // The online list keeps the row and redraws it. The offline list drops the item and
        // notifies a removal, so later rows move up by one.
        if (is_online) {
            notifyItemChanged(position);
        } else {
            video_list.remove(position);
            notifyItemRemoved(position);
        }
        Toast.makeText(context, R.string.item_video_course_deleted, Toast.LENGTH_SHORT).show();
    }

    public static void onCourseClick(VideoCourseAdapter target, VideoCourseModal video, View view) {
        target.playVideo(video);
    }

    private void playVideo(VideoCourseModal video) {
        // Only a finished download with a stored URI plays. Any other status, including null, or a
        // missing URI shows a toast instead.
        if (!C.KEY_VIDEO_DOWNLOAD_FINISHED.equals(video.getDownloadStatus()) || video.getVideoUri() == null) {
            Toast.makeText(context, R.string.item_video_course_download_to_play, Toast.LENGTH_SHORT).show();
            return;
        }
        // A new VideoView and controller are created for each play and shown in a plain Dialog.
        VideoView video_view = new VideoView(context);
        MediaController media_controller = new MediaController(context);
        media_controller.setAnchorView(video_view);
        video_view.setMediaController(media_controller);
        video_view.setVideoURI(Uri.parse(video.getVideoUri()));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(video_view);
        // Without this, dismissing the dialog would not stop playback.
        dialog.setOnDismissListener(d -> video_view.stopPlayback());
        dialog.show();
        // VideoView holds a start request made before the media is prepared and plays once it is
        // ready.
        video_view.start();
    }

    public static void openPdfList(VideoCourseAdapter target, ArrayList<PdfViewModals> pdf_list, VideoCourseModal video, View view) {
        target.openPdfList(pdf_list, video);
    }

    private void openPdfList(ArrayList<PdfViewModals> pdf_list, VideoCourseModal video) {
        // A single PDF opens directly. With more, a picker lists the names in order, and the
        // chosen index maps straight back into pdf_list. onBindViewHolder hides the icon for a
        // null or empty list.
        if (pdf_list.size() == 1) {
            openPdf(video, pdf_list.get(0));
            return;
        }
        String[] pdf_names = new String[pdf_list.size()];
        for (int i = 0; i < pdf_list.size(); i++) {
            pdf_names[i] = pdf_list.get(i).getPdfName();
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.item_video_course_pdf)
                .setItems(pdf_names, (dialog, which) -> openPdf(video, pdf_list.get(which)))
                .show();
    }

    private void openPdf(VideoCourseModal video, PdfViewModals pdf) {
        progress_dialog.setMessage(context.getString(R.string.item_video_course_opening_pdf));
        // Not cancellable, so a back press cannot close the dialog while the PDF is opening.
        progress_dialog.setCancelable(false);
        progress_dialog.show();
        // The row index comes from indexOf on the current list, not from a holder.
        DownloadEngineService.openPdf(recycler_view, video_list.indexOf(video), pdf.getPdfId(), pdf.getPdfName(), video.getVideoCourseId(),
                video.getCourseImageUrl(), video.getCourseName(), video.getVideoId(), true, progress_dialog, context, false);
    }

    public static void addToCart(VideoCourseAdapter target, VideoCourseModal video, View view) {
        target.addCourseToCart(video);
    }

    /**
     * A dialog's button that puts the video's course in the cart and opens it (the class's own
     * database and cart screen), closing the dialog.
     */
    public static void onAddToCartClick(VideoCourseAdapter target, EduGorillaDatabase database, VideoCourseModal video, CustomAlertDialog dialog, Intent intent, View view) {
        // The dialog closes before the cart screen starts.
        dialog.dismiss();
        target.addCourseToCart(video);
    }

    /**
     * A dialog's close button: it closes the dialog.
     */
    public static void dismissDialog(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void addCourseToCart(VideoCourseModal video) {
        EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);
        // The user id is stored in Prefs as an int and used here as text; for example, 42 becomes
        // "42", and an unset id becomes "0".
        String user_id = String.valueOf(Prefs.getInt("user_id", 0));
        // The cart keeps one row per user. If a row exists, only its video_course field is
        // replaced, overwriting any earlier course there. Otherwise a new row is inserted with
        // only the video course set.
        if (edugorilla_database.dao().checkRecordExist(user_id)) {
            edugorilla_database.dao().updateCartItemField(user_id, "video_course", video.getVideoCourseId());
        } else {
            edugorilla_database.dao().insertCartItemDetails(new CartItemDetails(user_id, null, null, null, video.getVideoCourseId(), null, null));
        }
        // The cart opens in both cases, with no extras.
        context.startActivity(new Intent(context, CartActivity.class));
    }

    /**
     * A tap on the list's background closes the soft keyboard (KeyboardDismissClickListener kind 0).
     */
    public static void hideSoftKeyboard(View view) {
        com.app.EdugorillaTest1.Helpers.Utils.hideSoftKeyboardView(view);
    }

    /**
     * Length in seconds, shown as m:ss.
     */
    private static String formatDuration(float duration) {
        // Fractions are rounded to whole seconds and minutes are not capped. For example, 125.6
        // becomes 126, shown as "2:06", and 3725 is shown as "62:05".
        int seconds = Math.round(duration);
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCourseLayoutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_course, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view_holder, int position) {
        VideoCourseLayoutViewHolder holder = (VideoCourseLayoutViewHolder) view_holder;
        VideoCourseModal video = video_list.get(position);
        holder.title.setText(video.getTitle());
        holder.duration.setText(formatDuration(video.getDuration()));
        if (video.getThumbnailUrl() != null) {
            Glide.with(context).load(video.getThumbnailUrl()).into(holder.thumbnail);
        }

        // A null isPdf counts as false. The listener below is attached either way, but a GONE icon
        // takes no taps.
        holder.pdf.setVisibility(Boolean.TRUE.equals(video.getIsPdf()) && video.getPdfList() != null && !video.getPdfList().isEmpty() ? View.VISIBLE : View.GONE);
        holder.pdf.setOnClickListener(new SplashClickListener(this, video.getPdfList(), video, 1));

        // Holders are recycled, so every state view is hidden first and the branches below turn on
        // only what applies.
        holder.download_progress_layout.setVisibility(View.GONE);
        holder.iv_download.setVisibility(View.GONE);
        holder.iv_download_complete.setVisibility(View.GONE);
        holder.iv_clear.setVisibility(View.GONE);

        // A locked row returns before any download controls, so those stay hidden and a tap goes
        // to the cart.
        if (!video.isVideoFlag()) {
            holder.lock.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> addCourseToCart(video));
            return;
        }
        holder.lock.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> playVideo(video));

        // Without download options the row still plays on tap, but shows no download state.
        if (!show_download_option) {
            return;
        }
        // A null status is a download that has started and not finished yet.
        Integer download_status = video.getDownloadStatus();
        // Calling equals on the constant avoids unboxing a null status.
        if (C.KEY_VIDEO_DOWNLOAD_FINISHED.equals(download_status)) {
            holder.iv_download_complete.setVisibility(View.VISIBLE);
            holder.iv_clear.setVisibility(View.VISIBLE);
        } else if (download_status == null) {
            holder.download_progress_layout.setVisibility(View.VISIBLE);
            holder.pb_prepare_download_progress.setVisibility(View.VISIBLE);
            holder.download_progress_text.setVisibility(View.GONE);
            holder.iv_clear.setVisibility(View.VISIBLE);
        } else if (is_online) {
            holder.iv_download.setVisibility(View.VISIBLE);
        }
        // Both listeners are set for every unlocked row that has download options; whether they
        // can be reached depends on the visibility set above.
        holder.iv_download.setOnClickListener(v -> startDownload(holder));
        holder.iv_clear.setOnClickListener(v -> deleteDownload(holder, video));
    }

    @Override
    public int getItemCount() {
        return video_list.size();
    }

    public static class VideoCourseLayoutViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView duration;
        public ImageView lock;
        public ImageView pdf;
        public ImageView iv_download;
        public ImageView iv_download_complete;
        public ImageView iv_clear;
        public LinearLayout download_progress_layout;
        public ProgressBar pb_prepare_download_progress;
        public ProgressBar download_progress_bar;
        public TextView download_progress_text;

        public VideoCourseLayoutViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.item_video_course_thumbnail);
            title = view.findViewById(R.id.item_video_course_title);
            duration = view.findViewById(R.id.item_video_course_duration);
            lock = view.findViewById(R.id.item_video_course_lock);
            pdf = view.findViewById(R.id.item_video_course_pdf);
            iv_download = view.findViewById(R.id.item_video_course_iv_download);
            iv_download_complete = view.findViewById(R.id.item_video_course_iv_download_complete);
            iv_clear = view.findViewById(R.id.item_video_course_iv_clear);
            download_progress_layout = view.findViewById(R.id.item_video_course_download_progress_layout);
            pb_prepare_download_progress = view.findViewById(R.id.item_video_course_pb_prepare_download_progress);
            download_progress_bar = view.findViewById(R.id.item_video_course_download_progress_bar);
            download_progress_text = view.findViewById(R.id.item_video_course_download_progress_text);
        }
    }
}
