package com.app.EdugorillaTest1.Fragments;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;

/**
 * E-library tab of the dashboard when the app has several e-book courses.
 */
public class EbookCourseFragment extends Fragment {

    public EbookCourseFragment() {
        super(R.layout.fragment_ebook_course);
    }
}
