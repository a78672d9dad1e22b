package com.app.EdugorillaTest1.Fragments;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;

/**
 * Video tab of the dashboard when the app has several video courses.
 */
public class MultipleVideoCourseFragment extends Fragment {

    public MultipleVideoCourseFragment() {
        super(R.layout.fragment_multiple_video_course);
    }
}
