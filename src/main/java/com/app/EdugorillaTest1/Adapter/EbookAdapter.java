/*
 * Shows a course's e-books and sends every row action to one of three private operations:
 * openEbook, downloadEbook or addCourseToCart. onBindViewHolder decides per row from the e-book's
 * flag. Locked rows get a lock and a tap that fills the cart. Unlocked rows show the downloaded
 * tick or the download button, depending on the local file and is_online. Opening and downloading
 * both call DownloadEngineService.openPdf with the same arguments except the last boolean. Opening
 * first shows the shared progress dialog, while downloading swaps the download button for a
 * spinner.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.LocalDataModals.CartItemDetails;
import com.app.EdugorillaTest1.Modals.TestModals.EbookModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Services.DownloadEngineService;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.bumptech.glide.Glide;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.util.ArrayList;

/**
 * The e-books of a course. An unlocked e-book opens in the PDF viewer (fetched first when it is not
 * on the device) and, online, can be downloaded for offline reading; a locked one puts its course
 * in the cart.
 */
public class EbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<EbookModal> ebook_list;
    /**
     * Handed to openPdf together with the adapter position, and used to map a tapped view back to
     * its holder.
     */
    private final RecyclerView recycler_view;
    /**
     * One dialog shared by all rows; openEbook sets its message and shows it, and openPdf receives
     * it in both kinds of call.
     */
    private final ProgressDialog progress_dialog;
    /**
     * A boxed Boolean that is unboxed in onBindViewHolder, so it must not be null.
     */
    private final Boolean is_online;

    public EbookAdapter(Context context, ArrayList<EbookModal> ebook_list, RecyclerView recycler_view, ProgressDialog progress_dialog, Boolean is_online) {
        this.context = context;
        this.ebook_list = ebook_list;
        this.recycler_view = recycler_view;
        this.progress_dialog = progress_dialog;
        this.is_online = is_online;
    }

    /**
     * The file name DownloadEngineService.openPdf saves the e-book under.
     */
    private boolean isDownloaded(EbookModal ebook) {
        // The file is looked for in the app-private "NEW_E_LIBRARY" directory, named after the id
        // without its first three characters plus ".pdf". An id shorter than three characters
        // makes substring throw.
        return new File(context.getDir("NEW_E_LIBRARY", Context.MODE_PRIVATE), ebook.getEbookId().substring(3) + ".pdf").exists();
    }

    public static void onOpenPdfClick(EbookAdapter target, EbookCourseLayoutViewHolder holder, EbookModal ebook, View view) {
        target.openEbook(holder, ebook);
    }

    /**
     * A row's card: its e-book opens, as a tap on the row does.
     */
    public static void onFirstCardClick(EbookAdapter target, View view) {
        // The view must be a direct child of recycler_view, i.e. a row's root view; the holder's
        // adapter position then indexes ebook_list.
        EbookCourseLayoutViewHolder holder = (EbookCourseLayoutViewHolder) target.recycler_view.getChildViewHolder(view);
        target.openEbook(holder, target.ebook_list.get(holder.getAdapterPosition()));
    }

    public static void onOpenUnlockedPdfClick(EbookAdapter target, EbookCourseLayoutViewHolder holder, EbookModal ebook, View view) {
        target.openEbook(holder, ebook);
    }

    private void openEbook(EbookCourseLayoutViewHolder holder, EbookModal ebook) {
        // Set up before openPdf receives the dialog; with setCancelable(false) the back button
        // does not close it.
        progress_dialog.setMessage(context.getString(R.string.item_ebook_opening));
        progress_dialog.setCancelable(false);
        progress_dialog.show();
        // The final false means open; downloadEbook passes true there, and the other arguments
        // match.
        DownloadEngineService.openPdf(recycler_view, holder.getAdapterPosition(), ebook.getEbookId(), ebook.getEbookName(), ebook.getEbookCourseId(),
                ebook.getThumbnailUrl(), ebook.getEbookCourseName(), null, false, progress_dialog, context, false);
    }

    public static void onDownloadClick(EbookAdapter target, EbookCourseLayoutViewHolder holder, EbookModal ebook, View view) {
        target.downloadEbook(holder, ebook);
    }

    private void downloadEbook(EbookCourseLayoutViewHolder holder, EbookModal ebook) {
        // The button is swapped for the progress spinner before the call; the next bind of this
        // holder hides the spinner again.
        holder.iv_download.setVisibility(View.GONE);
        holder.start_download_progress.setVisibility(View.VISIBLE);
        DownloadEngineService.openPdf(recycler_view, holder.getAdapterPosition(), ebook.getEbookId(), ebook.getEbookName(), ebook.getEbookCourseId(),
                ebook.getThumbnailUrl(), ebook.getEbookCourseName(), null, false, progress_dialog, context, true);
    }

    public static void onCartClick(EbookAdapter target, EbookModal ebook, EduGorillaDatabase edugorilla_database, View view) {
        target.addCourseToCart(ebook);
    }

    /**
     * A dialog's close button: it closes the dialog.
     */
    public static void dismissDialog(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void addCourseToCart(EbookModal ebook) {
        EduGorillaDatabase edugorilla_database = EduGorillaDatabase.getDBInstance(context);
        // Prefs.getInt gives 0 when no user_id is stored, so in that case the cart record is keyed
        // "0".
        String user_id = String.valueOf(Prefs.getInt("user_id", 0));
        // One cart record per user. An existing record has its "ebook" field replaced by this
        // course id; otherwise a new record is inserted with only the user id and the course id
        // set.
        if (edugorilla_database.dao().checkRecordExist(user_id)) {
            edugorilla_database.dao().updateCartItemField(user_id, "ebook", ebook.getEbookCourseId());
        } else {
            edugorilla_database.dao().insertCartItemDetails(new CartItemDetails(user_id, null, null, null, null, ebook.getEbookCourseId(), null));
        }
        // The cart screen opens after the write, whether the record was updated or inserted.
        context.startActivity(new Intent(context, CartActivity.class));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EbookCourseLayoutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ebook, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view_holder, int position) {
        // Every row is created as EbookCourseLayoutViewHolder, so this cast holds for all
        // positions.
        EbookCourseLayoutViewHolder holder = (EbookCourseLayoutViewHolder) view_holder;
        EbookModal ebook = ebook_list.get(position);
        holder.ebook_name.setText(ebook.getEbookName());
        String thumbnail_url = ebook.getThumbnailUrl();
        // Values starting with "http" or "file" load as given, and other values get the base URL
        // put in front. A null thumbnail starts no load.
        if (thumbnail_url != null) {
            Glide.with(context).load(thumbnail_url.startsWith("http") || thumbnail_url.startsWith("file") ? thumbnail_url : CommonMethods.getBaseUrl() + thumbnail_url).into(holder.thumbnail);
        }

        // Reset on every bind, so a spinner shown by a download started from this holder does not
        // show on the row it is rebound to.
        holder.start_download_progress.setVisibility(View.GONE);
        // For a locked e-book the lock is shown, both download icons are hidden and a tap fills
        // the cart. The return skips all the unlocked wiring below, including the download
        // listener.
        if (!ebook.isEbookFlag()) {
            holder.lock.setVisibility(View.VISIBLE);
            holder.iv_download.setVisibility(View.GONE);
            holder.iv_download_complete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addCourseToCart(ebook));
            return;
        }
        holder.lock.setVisibility(View.GONE);
        boolean is_downloaded = isDownloaded(ebook);
        // A downloaded file shows the tick. A missing file shows the download button only when
        // is_online is true, so a missing file while offline hides both icons.
        holder.iv_download_complete.setVisibility(is_downloaded ? View.VISIBLE : View.GONE);
        holder.iv_download.setVisibility(!is_downloaded && is_online ? View.VISIBLE : View.GONE);
        holder.iv_download.setOnClickListener(v -> downloadEbook(holder, ebook));
        holder.itemView.setOnClickListener(v -> openEbook(holder, ebook));
    }

    @Override
    public int getItemCount() {
        return ebook_list.size();
    }

    public static class EbookCourseLayoutViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView ebook_name;
        public ImageView lock;
        public ImageView iv_download;
        public ImageView iv_download_complete;
        public ProgressBar start_download_progress;

        public EbookCourseLayoutViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.item_ebook_thumbnail);
            ebook_name = view.findViewById(R.id.item_ebook_name);
            lock = view.findViewById(R.id.item_ebook_lock);
            iv_download = view.findViewById(R.id.item_ebook_iv_download);
            iv_download_complete = view.findViewById(R.id.item_ebook_iv_download_complete);
            start_download_progress = view.findViewById(R.id.item_ebook_start_download_progress);
        }
    }
}
