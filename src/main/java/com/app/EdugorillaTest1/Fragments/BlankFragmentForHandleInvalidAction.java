/*
 * Holds no logic: the constructor passes the layout id to Fragment, which inflates it as the
 * page's view.
 */
package com.app.EdugorillaTest1.Fragments;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;

/**
 * Dashboard tab page shown in place of a feature that this app does not offer.
 */
public class BlankFragmentForHandleInvalidAction extends Fragment {

    public BlankFragmentForHandleInvalidAction() {
        super(R.layout.fragment_blank_for_handle_invalid_action);
    }
}
