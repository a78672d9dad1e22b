package com.app.EdugorillaTest1.Fragments;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;

/**
 * E-library tab of the dashboard when the app has one e-book course.
 */
public class EbookFragment extends Fragment {

    public EbookFragment() {
        super(R.layout.fragment_ebook);
    }
}
