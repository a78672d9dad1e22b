/*
 * Holds no logic: the constructor passes the layout id to Fragment, which inflates it.
 */
package com.app.EdugorillaTest1.Fragments;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;

/**
 * Attempted-tests page of the tests tab.
 */
public class GivenTestFragment extends Fragment {

    public GivenTestFragment() {
        super(R.layout.fragment_given_test);
    }
}
