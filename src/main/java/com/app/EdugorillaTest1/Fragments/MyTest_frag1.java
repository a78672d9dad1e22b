package com.app.EdugorillaTest1.Fragments;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * Paid-tests page of one L3 in the tests tab: holds the L4 groups whose tests are not free. Its
 * arguments carry the L3 "id".
 */
public class MyTest_frag1 extends Fragment {

    private final ArrayList<L4> paidTests;

    /**
     * Used by the fragment manager when it recreates the page; the list is then empty.
     */
    public MyTest_frag1() {
        this(new ArrayList<>());
    }

    public MyTest_frag1(ArrayList<L4> paidTests) {
        super(R.layout.fragment_my_test_frag1);
        this.paidTests = paidTests;
    }
}
