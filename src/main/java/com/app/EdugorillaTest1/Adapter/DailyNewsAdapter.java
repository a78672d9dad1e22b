/*
 * Binds daily news items into cards on top of LoadingFooterAdapter, which adds the trailing
 * loading row and decides view types; this class only creates and fills the item card. Each bind
 * resets the body to the collapsed height. It hides the image for empty or placeholder values and
 * loads other values through Glide, putting the base URL before relative paths. A tap flips the
 * body between collapsed and unlimited lines.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.DailyNewsModals;
import com.app.EdugorillaTest1.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Daily news cards (image, title, date, body) with a loading row at the end while more pages may
 * come; stopLoading removes it after the last page. Tapping a card shows or folds its full body.
 */
public class DailyNewsAdapter extends LoadingFooterAdapter<DailyNewsModals> {

    /**
     * The collapsed height of the body, and also the value the tap handler compares against to
     * decide which way to flip.
     */
    private static final int COLLAPSED_BODY_LINES = 3;

    public DailyNewsAdapter(ArrayList<DailyNewsModals> list, Context context) {
        super(list, context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DailyNewsViewHolder(inflater.inflate(R.layout.item_daily_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading footer row shares this method. Its position equals list.size(), so list.get
        // would throw if the footer holder were not skipped here.
        if (!(holder instanceof DailyNewsViewHolder)) {
            return;
        }
        DailyNewsViewHolder news_holder = (DailyNewsViewHolder) holder;
        DailyNewsModals news = list.get(position);
        news_holder.title.setText(news.getTitle());
        news_holder.date.setText(news.getDate());
        news_holder.body.setText(news.getBody());
        // Reset on every bind because a recycled holder may still carry the expanded state of an
        // earlier card.
        news_holder.body.setMaxLines(COLLAPSED_BODY_LINES);

        // The server sends no image as a JSON null ("null") and the screen stores "No Image found".
        String image = news.getImage();
        if (image == null || image.isEmpty() || image.equals("null") || image.equals("No Image found")) {
            news_holder.image.setVisibility(View.GONE);
        } else {
            news_holder.image.setVisibility(View.VISIBLE);
            // A path such as "/media/a.jpg" becomes the base URL followed by "/media/a.jpg";
            // anything starting with "http" is loaded as given.
            Glide.with(context).load(image.startsWith("http") ? image : CommonMethods.getBaseUrl() + image).into(news_holder.image);
        }

        // A maxLines of 3 becomes Integer.MAX_VALUE (expanded); any other value goes back to 3.
        news_holder.itemView.setOnClickListener(v -> news_holder.body.setMaxLines(
                news_holder.body.getMaxLines() == COLLAPSED_BODY_LINES ? Integer.MAX_VALUE : COLLAPSED_BODY_LINES));
    }

    public static class DailyNewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView date;
        public TextView body;

        public DailyNewsViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_daily_news_image);
            title = view.findViewById(R.id.item_daily_news_title);
            date = view.findViewById(R.id.item_daily_news_date);
            body = view.findViewById(R.id.item_daily_news_body);
        }
    }
}
