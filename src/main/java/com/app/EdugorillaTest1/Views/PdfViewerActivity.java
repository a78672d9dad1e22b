/*
 * Opens the named PDF with Android's PdfRenderer and passes the renderer to PdfPageAdapter, which
 * draws each page in the RecyclerView. If opening fails, a message naming the file takes the place
 * of the pages. The renderer lives exactly as long as the activity and is closed in onDestroy.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.PdfPageAdapter;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.R;

import java.io.File;

/**
 * Viewer of a downloaded e-book; started with "DOWNLOADED_PDF_NAME" (the file name).
 * The file is read from the app's NEW_E_LIBRARY directory, where DownloadEngineService saves it;
 * its pages are listed one under the other.
 */
public class PdfViewerActivity extends AppCompatActivity {

    public RecyclerView pdf_pages;
    public TextView pdf_message;
    /**
     * Owned by this activity and used by the adapter until onDestroy closes it; it stays null when
     * opening failed.
     */
    private PdfRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        ((TextView) findViewById(R.id.title_page)).setText(R.string.screen_title_pdf_viewer);
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());
        pdf_pages = findViewById(R.id.pdf_pages);
        pdf_message = findViewById(R.id.tv_pdf_message);
        // getDir creates the private directory if it does not exist yet, so a fresh install gets a
        // missing file rather than a missing folder.
        File pdf = new File(getDir("NEW_E_LIBRARY", Context.MODE_PRIVATE), getIntent().getStringExtra(C.DOWNLOADED_PDF_NAME));
        try {
            // PdfRenderer takes ownership of the file descriptor and closes it when the renderer
            // itself is closed.
            renderer = new PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY));
            pdf_pages.setLayoutManager(new LinearLayoutManager(this));
            pdf_pages.setAdapter(new PdfPageAdapter(renderer));
        } catch (Exception e) {
            // A missing or unreadable file, or a host without the PDF renderer.
            e.printStackTrace();
            // getName gives only the file name, not the full private path.
            pdf_message.setText(getString(R.string.pdf_cannot_be_shown, pdf.getName()));
            pdf_message.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the failure path, where no renderer was ever made.
        if (renderer != null) {
            renderer.close();
        }
        super.onDestroy();
    }
}
