/*
 * Builds one card per order and fills its LinearLayout with one text row for each product the
 * order holds; a product counts as held when its id on BoughtModal is non-null. Taps on those rows
 * come back through the static BoughtViewHolder helpers, which look up the holder's current
 * adapter position and call openOption with an option code. openOption then starts the dashboard,
 * an e-book screen or a video course, or it shows a dialog of mock-interview sessions or of a
 * printed book's delivery details. Sessions are matched to an order by comparing their package
 * index with the order's position in bought_list.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.MiSessionDetailModal;
import com.app.EdugorillaTest1.Modals.TestModals.BoughtModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.EbookActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.MyPackageActivity;
import com.bumptech.glide.Glide;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

/**
 * The user's orders: what each order holds (test series, mock interviews, e-book, video and live
 * class courses, a printed book), its price, date and transaction id. Each held product opens
 * what it gives access to.
 */
public class BoughtAdapter extends RecyclerView.Adapter<BoughtAdapter.BoughtViewHolder> {

    /**
     * Option codes pass from addProduct to the click listener and back into openOption; each code
     * picks one case of the switch.
     */
    private static final int OPTION_TEST_SERIES = 0;
    private static final int OPTION_MOCK_INTERVIEW = 1;
    private static final int OPTION_EBOOK_COURSE = 2;
    private static final int OPTION_VIDEO_COURSE = 3;
    /**
     * Live-class rows are added with opens false, and openOption has no case for this code, so it
     * reaches the default branch.
     */
    private static final int OPTION_LIVE_CLASS = 4;
    private static final int OPTION_BOOK = 5;

    private final ArrayList<BoughtModal> bought_list;
    /**
     * Holds the sessions of every order in one list; showSessions filters it by package index each
     * time it opens.
     */
    private final ArrayList<MiSessionDetailModal> mi_session_list;
    private final MyPackageActivity activity;

    public BoughtAdapter(ArrayList<BoughtModal> bought_list, ArrayList<MiSessionDetailModal> mi_session_list, MyPackageActivity activity) {
        this.bought_list = bought_list;
        this.mi_session_list = mi_session_list;
        this.activity = activity;
    }

    /**
     * Looks up the order at the position the click reported. Course ids are stored as strings and
     * parsed to int here before being passed on. The e-book screen gets is_online set to true.
     */
    private void openOption(int position, int option) {
        BoughtModal bought = bought_list.get(position);
        switch (option) {
            case OPTION_TEST_SERIES:
                openTests();
                break;
            case OPTION_MOCK_INTERVIEW:
                showSessions(position);
                break;
            case OPTION_EBOOK_COURSE:
                Intent ebook_intent = new Intent(activity, EbookActivity.class);
                ebook_intent.putExtra("ebook_course_id", Integer.parseInt(bought.getEbookCourseId()));
                ebook_intent.putExtra("ebook_course_name", bought.getEbookCourseTitle());
                ebook_intent.putExtra("is_online", true);
                activity.startActivity(ebook_intent);
                break;
            case OPTION_VIDEO_COURSE:
                CommonMethods.openVideoCourseFromLink(activity, Integer.parseInt(bought.getVideoCourseId()));
                break;
            case OPTION_BOOK:
                showBookOrder(bought);
                break;
            default:
                break;
        }
    }

    /**
     * The tests of the bought series: the dashboard at its tests tab. BoughtAdapter$1.a, joined here
     * through the outer class, is the one click that names no order, so it opens them too.
     */
    public static void openTests(BoughtAdapter target, View view) {
        // The view argument is ignored; the adapter holds the activity that starts the dashboard.
        target.openTests();
    }

    private void openTests() {
        Intent dashboard_intent = new Intent(activity, MainDashboard.class);
        dashboard_intent.putExtra("attemptTest", true);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task, this screen
        // included, so Back from the dashboard does not return to the orders.
        dashboard_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(dashboard_intent);
    }

    /**
     * A dialog's close button: it closes the dialog.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The other dialog's close button, as dismissDialog.
     */
    public static void c(Dialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    /**
     * The mock-interview sessions booked under this order; a session with a link opens it.
     */
    private void showSessions(int position) {
        // Example: if mi_session_list has sessions with package index 0, 2 and 2, tapping the
        // order at position 2 lists the two index-2 sessions in their original order.
        ArrayList<MiSessionDetailModal> sessions = new ArrayList<>();
        for (MiSessionDetailModal session : mi_session_list) {
            if (session.getPackageIndex() == position) {
                sessions.add(session);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.item_bought_package_sessions_title);
        // With no matching sessions, the dialog shows only a message.
        if (sessions.isEmpty()) {
            builder.setMessage(R.string.item_bought_package_no_sessions);
        } else {
            String[] session_texts = new String[sessions.size()];
            for (int i = 0; i < sessions.size(); i++) {
                session_texts[i] = sessions.get(i).getTeacherName() + "\n" + sessions.get(i).getInterviewDate();
            }
            // which is the tapped index into session_texts, which was built from sessions in the
            // same order, so it indexes sessions directly. A null or empty link does nothing, and
            // the items dialog closes on the tap either way.
            builder.setItems(session_texts, (dialog, which) -> {
                String link = sessions.get(which).getInterviewLink();
                if (link != null && !link.isEmpty()) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            });
        }
        // The OK button has no listener and only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The book's delivery address and the dates of the order stages reached so far.
     */
    private void showBookOrder(BoughtModal bought) {
        StringBuilder message = new StringBuilder();
        // The whole address block, name and phone included, depends only on the address being
        // non-null.
        if (bought.getAddress() != null) {
            message.append(bought.getUserName()).append('\n')
                    .append(bought.getAddress()).append(", ").append(bought.getCity()).append(", ")
                    .append(bought.getState()).append(" - ").append(bought.getPincode()).append('\n')
                    .append(bought.getPhoneNumber()).append("\n\n");
        }
        // Stages are appended in a fixed order, from processed through delivered. Each stage
        // without a date is skipped, so the message lists only the stages reached.
        appendStage(message, R.string.item_bought_package_book_processed, bought.getBookOrderProcessedDate());
        appendStage(message, R.string.item_bought_package_book_invoice_sent, bought.getBookInvoiceSentDate());
        appendStage(message, R.string.item_bought_package_book_printed, bought.getBookPrintedDate());
        appendStage(message, R.string.item_bought_package_book_picked, bought.getBookPickedDate());
        appendStage(message, R.string.item_bought_package_book_shipped, bought.getBookShippedDate());
        appendStage(message, R.string.item_bought_package_book_delivered, bought.getBookDeliveredDate());
        // trim removes the trailing newline of the last stage, or the blank line after the address
        // when no stage has a date.
        new AlertDialog.Builder(activity)
                .setTitle(bought.getBookTitle())
                .setMessage(message.toString().trim())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * stage_name is a string resource id; the date is reformatted by
     * CommonMethods.convertDateIntoOtherFormat before it is shown.
     */
    private void appendStage(StringBuilder message, int stage_name, String date) {
        if (date != null && !date.isEmpty()) {
            message.append(activity.getString(stage_name)).append(": ").append(CommonMethods.convertDateIntoOtherFormat(date)).append('\n');
        }
    }

    /**
     * Inflates the platform single-line row for holder.products without attaching it, then adds it
     * explicitly. Rows with opens false get no click listener and only show text.
     */
    private void addProduct(BoughtViewHolder holder, int option, String text, boolean opens) {
        TextView product_view = (TextView) LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, holder.products, false);
        product_view.setText(text);
        if (opens) {
            product_view.setOnClickListener(new ActionClickListener(holder, option, 0));
        }
        holder.products.addView(product_view);
    }

    @Override
    public BoughtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps this adapter so its static click helpers can call openOption and
        // showSessions.
        return new BoughtViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_bought_package, parent, false), this);
    }

    @Override
    public void onBindViewHolder(BoughtViewHolder holder, int position) {
        BoughtModal bought = bought_list.get(position);
        String image_url = null;

        // Holders are recycled, so rows from the order a holder last showed are removed first;
        // otherwise products would pile up across binds.
        holder.products.removeAllViews();
        // Each product is checked on its own, so one order can show several rows, for example a
        // test series and an e-book course.
        if (bought.getTsPackId() != null) {
            addProduct(holder, OPTION_TEST_SERIES, activity.getString(R.string.item_bought_package_test_series,
                    bought.getPackName(), bought.getTotalTests(), bought.getValidity()), true);
        }
        if (bought.getMiId() != null) {
            addProduct(holder, OPTION_MOCK_INTERVIEW, activity.getString(R.string.item_bought_package_mock_interview,
                    bought.getTotalScheduledMi(), bought.getTotalNumberOfMi()), true);
        }
        if (bought.getEbookCourseId() != null) {
            addProduct(holder, OPTION_EBOOK_COURSE, activity.getString(R.string.item_bought_package_ebook_course, bought.getEbookCourseTitle()), true);
            image_url = bought.getEbookImageUrl();
        }
        if (bought.getVideoCourseId() != null) {
            addProduct(holder, OPTION_VIDEO_COURSE, activity.getString(R.string.item_bought_package_video_course, bought.getVideoCourseTitle()), true);
            image_url = bought.getVideoImageUrl();
        }
        if (bought.getLiveClassCourseId() != null) {
            addProduct(holder, OPTION_LIVE_CLASS, activity.getString(R.string.item_bought_package_live_class, bought.getLiveClassCourseName()), false);
            image_url = bought.getLiveClassImageUrl();
        }
        if (bought.getBookId() != null) {
            addProduct(holder, OPTION_BOOK, activity.getString(R.string.item_bought_package_book, bought.getBookTitle()), true);
            image_url = bought.getBookImageUrl();
        }

        // Later products overwrite image_url, so the picture comes from the last one present in
        // the order e-book, video, live class, book. An order with an e-book and a book shows the
        // book's image. An order with only a test series or mock interviews hides the image.
        if (image_url != null) {
            holder.image.setVisibility(View.VISIBLE);
            // URLs not starting with http are treated as relative and prefixed with
            // CommonMethods.getBaseUrl().
            Glide.with(activity).load(image_url.startsWith("http") ? image_url : CommonMethods.getBaseUrl() + image_url).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // The currency symbol comes from stored preferences and defaults to empty, so only the
        // price shows when none is saved.
        holder.price.setText(Prefs.getString("currency_symbol", "") + bought.getTotalPrice());
        holder.date.setText(CommonMethods.convertDateIntoOtherFormat(bought.getPurchasedDate()));
        holder.txn.setText(activity.getString(R.string.item_bought_package_txn, bought.getTxnId()));
    }

    @Override
    public int getItemCount() {
        return bought_list.size();
    }

    public static class BoughtViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout products;
        public TextView price;
        public TextView date;
        public TextView txn;
        private final BoughtAdapter adapter;

        public BoughtViewHolder(View view, BoughtAdapter adapter) {
            super(view);
            this.adapter = adapter;
            image = view.findViewById(R.id.item_bought_package_image);
            products = view.findViewById(R.id.item_bought_package_products);
            price = view.findViewById(R.id.item_bought_package_price);
            date = view.findViewById(R.id.item_bought_package_date);
            txn = view.findViewById(R.id.item_bought_package_txn);
        }

        public static void onOptionClick(BoughtViewHolder holder, Integer option, View view) {
            // getAdapterPosition gives NO_POSITION while the holder is being removed or is not yet
            // laid out; the click is dropped then instead of opening another order.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                holder.adapter.openOption(position, option);
            }
        }

        /**
         * A product of the order, as onOptionClick: the Integer of onEntryClick, onItemClick and
         * onActionClick is the product's option.
         */
        public static void onEntryClick(BoughtViewHolder holder, Integer option, View view) {
            onOptionClick(holder, option, view);
        }

        public static void onItemClick(BoughtViewHolder holder, Integer option, View view) {
            onOptionClick(holder, option, view);
        }

        public static void onActionClick(BoughtViewHolder holder, Integer option, View view) {
            onOptionClick(holder, option, view);
        }

        /**
         * The mock-interview sessions of the order at this position (MyPackageActivity keys each
         * session by its order's position); onHolderClick takes the holder's position.
         */
        public static void onPositionClick(BoughtViewHolder holder, int position, View view) {
            // Only the position chooses which sessions are listed; the holder supplies the adapter
            // that owns them.
            holder.adapter.showSessions(position);
        }

        public static void onHolderClick(BoughtViewHolder holder, View view) {
            onPositionClick(holder, holder.getAdapterPosition(), view);
        }
    }
}
