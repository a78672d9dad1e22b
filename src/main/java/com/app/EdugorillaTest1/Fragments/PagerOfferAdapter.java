package com.app.EdugorillaTest1.Fragments;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;

/**
 * One offer card page (a Fragment despite its name); its arguments hold the offer under "data".
 */
public class PagerOfferAdapter extends Fragment {

    public PagerOfferAdapter() {
        super(R.layout.fragment_pager_offer);
    }
}
