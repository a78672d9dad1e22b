/*
 * Lists the sub-sections of one e-book course and opens EbookActivity for the tapped one. The
 * course id, name and url are fixed per adapter and copied into every launch intent, while the
 * sub-section key and name come from the tapped item. Binding sets the title and a count whose
 * wording follows the plural rules, and routes the row tap through the static onSubSectionClick.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.EbookSubSectionModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.EbookActivity;

import java.util.ArrayList;

/**
 * The folders of an e-book course with their e-book counts. A folder opens the e-book screen for
 * that folder of the course.
 */
public class EbookSubSectionAdapter extends RecyclerView.Adapter<EbookSubSectionAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<EbookSubSectionModal> sub_section_list;
    /**
     * These three course values are the same for every row and go into every launch.
     */
    private final int ebook_course_id;
    private final String ebook_course_name;
    private final String ebook_course_url;

    public EbookSubSectionAdapter(Context context, ArrayList<EbookSubSectionModal> sub_section_list, int ebook_course_id,
                                  String ebook_course_name, String ebook_course_url) {
        this.context = context;
        this.sub_section_list = sub_section_list;
        this.ebook_course_id = ebook_course_id;
        this.ebook_course_name = ebook_course_name;
        this.ebook_course_url = ebook_course_url;
    }

    /**
     * A static entry point that forwards to openSubSection on the given adapter.
     */
    public static void onSubSectionClick(EbookSubSectionAdapter adapter, EbookSubSectionModal sub_section, View view) {
        adapter.openSubSection(sub_section);
    }

    private void openSubSection(EbookSubSectionModal sub_section) {
        Intent intent = new Intent(context, EbookActivity.class);
        intent.putExtra("ebook_course_id", ebook_course_id);
        intent.putExtra("ebook_course_name", ebook_course_name);
        intent.putExtra("ebook_course_url", ebook_course_url);
        // Always true from this list, so the e-book screen is always started with is_online set.
        intent.putExtra("is_online", true);
        // The numeric id is sent as a string, e.g. 12 becomes "12".
        intent.putExtra("ebook_sub_section_key", String.valueOf(sub_section.getEbook_id()));
        intent.putExtra("ebook_sub_section_name", sub_section.getEbook_title());
        context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ebook_sub_section, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EbookSubSectionModal sub_section = sub_section_list.get(position);
        holder.title.setText(sub_section.getEbook_title());
        // getQuantityString chooses the plural form from the count and also formats the count into
        // the text, so 1 and 5 can use different wording.
        holder.count.setText(context.getResources().getQuantityString(R.plurals.item_ebook_sub_section_count,
                sub_section.getTotal_ebooks(), sub_section.getTotal_ebooks()));
        // The listener captures this position's item and is replaced on every bind, so a recycled
        // holder opens the folder it currently shows.
        holder.itemView.setOnClickListener(v -> onSubSectionClick(this, sub_section, v));
    }

    @Override
    public int getItemCount() {
        return sub_section_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView count;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_ebook_sub_section_title);
            count = view.findViewById(R.id.item_ebook_sub_section_count);
        }
    }
}
