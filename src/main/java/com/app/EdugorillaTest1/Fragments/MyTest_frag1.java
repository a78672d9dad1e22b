/*
 * Flattens the L5 rows of all paid L4 groups into one list and gives it to L5Adapter, with the L3
 * id and whether that L3 was bought. The loader is always hidden, and a coming-soon text shows
 * when the list is empty.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.EdugorillaTest1.Adapter.L5Adapter;
import com.app.EdugorillaTest1.Modals.L3;
import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.databinding.FragmentHomeFrag1Binding;

import java.util.ArrayList;

/**
 * Paid-tests page of one L3 in the tests tab: holds the L4 groups whose tests are not free. Its
 * arguments carry the L3 "id"; the L3's bought status is read from MyTestFragment.l3Obj, which the
 * tests tab fills before it makes the pages.
 */
public class MyTest_frag1 extends Fragment {

    /**
     * Given by the creating code and not kept in the arguments.
     */
    private final ArrayList<L4> paidTests;

    /**
     * Used by the fragment manager when it recreates the page; the list is then empty.
     */
    public MyTest_frag1() {
        this(new ArrayList<>());
    }

    public MyTest_frag1(ArrayList<L4> paidTests) {
        this.paidTests = paidTests;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHomeFrag1Binding binding = FragmentHomeFrag1Binding.inflate(inflater, container, false);
        // With no arguments, the id is 0.
        int l3_id = getArguments() == null ? 0 : getArguments().getInt("id");
        boolean bought = false;
        if (MyTestFragment.l3Obj != null) {
            for (L3 l3 : MyTestFragment.l3Obj.getL3()) {
                // The loop does not stop at a match, so with duplicate ids the last L3 decides;
                // only the exact text "true" counts as bought.
                if (l3.getId() == l3_id) bought = "true".equals(l3.getBought_status());
            }
        }
        ArrayList<ArrayList<String>> l5_list = new ArrayList<>();
        for (L4 l4 : paidTests) {
            // Example: groups with 3 and 2 rows give one list of 5, in group order.
            l5_list.addAll(l4.getL5());
        }
        binding.loader.setVisibility(View.GONE);
        binding.tvComingSoon.setVisibility(l5_list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.commonRecyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commonRecyclerview2.setAdapter(new L5Adapter(getContext(), l5_list, l3_id, bought));
        return binding.getRoot();
    }
}
