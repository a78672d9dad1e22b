/*
 * Adapts a PdfRenderer into one list row per page. onCreateViewHolder makes a full-width ImageView
 * that keeps its aspect ratio, and onBindViewHolder opens a page, renders it into a new bitmap and
 * closes the page again. All rows share the one renderer. This class never closes it, so the
 * caller must keep it open while the list is shown.
 */
package com.app.EdugorillaTest1.Adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pages of an open PDF (PdfViewerActivity), each drawn at the list's width when it scrolls
 * into view.
 */
public class PdfPageAdapter extends RecyclerView.Adapter<PdfPageAdapter.PageHolder> {
    private final PdfRenderer renderer;

    public PdfPageAdapter(PdfRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView page = new ImageView(parent.getContext());
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // adjustViewBounds lets the WRAP_CONTENT height follow the bitmap's ratio instead of
        // leaving empty space.
        page.setAdjustViewBounds(true);
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // The bitmap width is the screen width in pixels, not the list's measured width.
        int width = holder.itemView.getResources().getDisplayMetrics().widthPixels;
        // try-with-resources closes the page before the next bind. PdfRenderer allows only one
        // open page at a time, so a page left open would make the next openPage fail.
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            // The height keeps the page's ratio using integer math. For example, a 612 by 792 page
            // at 1080 px wide gives 1080 * 792 / 612 = 1397 px.
            Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
            // Pages are transparent where nothing is drawn.
            bitmap.eraseColor(Color.WHITE);
            // A null clip and a null transform scale the whole page onto the whole bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }
    }

    @Override
    public int getItemCount() {
        return renderer.getPageCount();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(ImageView page) {
            super(page);
        }
    }
}
