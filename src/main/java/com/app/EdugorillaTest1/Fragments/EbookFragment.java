/*
 * Holds only views, and hands all of them, with the progress dialog, to
 * EbookHelperClass.getEbooksData, which does the loading and filling. The load runs in onResume
 * rather than at view creation, so it repeats each time the page comes back. The swipe listener
 * calls the same method.
 */
package com.app.EdugorillaTest1.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Helpers.EbookHelperClass;
import com.app.EdugorillaTest1.R;

/**
 * E-library tab of the dashboard when the exam has one e-book course: EbookHelperClass finds that
 * course from the exam id (no course id given) and lists its e-books, or its folders. Reloads on
 * each resume and on pull-to-refresh.
 */
public class EbookFragment extends Fragment {
    public RecyclerView ebook_recycler_view;
    public SwipeRefreshLayout swipe_refresh_layout;
    public LinearLayout progress_layout;
    public CardView ebook_courses_image_card;
    public ImageView ic_course_image;
    public ProgressDialog progress_dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ebook, container, false);
        ebook_recycler_view = view.findViewById(R.id.ebooks_recycler_view);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        progress_layout = view.findViewById(R.id.ll_progress_layout);
        ebook_courses_image_card = view.findViewById(R.id.ebook_packages_image_card);
        ic_course_image = view.findViewById(R.id.ic_course_image);
        // Created once per view and passed into every load; onStop dismisses it.
        progress_dialog = new ProgressDialog(getContext());
        swipe_refresh_layout.setOnRefreshListener(this::loadEbooks);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already run at this point, so every field the helper receives is set.
        loadEbooks();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here means a dialog the helper left showing does not stay up while the page
        // is not visible.
        progress_dialog.dismiss();
    }

    private void loadEbooks() {
        // The first argument is the course id, and null leaves finding the course to the helper.
        EbookHelperClass.getEbooksData(null, progress_layout, swipe_refresh_layout, requireActivity(), ebook_courses_image_card,
                ebook_recycler_view, ic_course_image, progress_dialog, true, null);
    }
}
