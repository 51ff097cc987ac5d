/*
 * Supplies the about-us pager with a new Info, Support or Legal fragment for each position it asks
 * for; the number of pages is whatever count the caller passes in, kept unchanged.
 */
package com.galdelia.pulze247.aboutus;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pages of the Info, Support and Legal tabs.
 */
public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public TabsPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new InfoFragment();
        } else if (position == 1) {
            return new SupportFragment();
        }
        // Position 2, and any position above it, gets the Legal page.
        return new LegalFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
