/*
 * Keeps two parallel lists, the pages and their titles, both filled by addFragment. Position i in
 * the pager maps to index i in both lists.
 */
package com.app.EdugorillaTest1.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The bottom-tab pages of MainDashboard, in the order they are added, each with its tab title.
 */
public class DashBoardAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragment_list = new ArrayList<>();
    private final ArrayList<String> fragment_title_list = new ArrayList<>();

    public DashBoardAdapter(FragmentManager fragment_manager) {
        super(fragment_manager);
    }

    /**
     * Both lists grow together, so index i of each belongs to the same tab. Nothing here calls
     * notifyDataSetChanged, so pages should be added before the pager shows the adapter.
     */
    public void addFragment(Fragment fragment, String title) {
        fragment_list.add(fragment);
        fragment_title_list.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragment_list.get(position);
    }

    @Override
    public int getCount() {
        return fragment_list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position beyond the added pages throws here, as it does in getItem.
        return fragment_title_list.get(position);
    }
}
