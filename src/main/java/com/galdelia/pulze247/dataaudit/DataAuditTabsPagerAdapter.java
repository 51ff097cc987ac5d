package com.galdelia.pulze247.dataaudit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galdelia.pulze247.dataaudit.day.DayFragment;
import com.galdelia.pulze247.dataaudit.month.MonthFragment;
import com.galdelia.pulze247.dataaudit.year.YearFragment;

/**
 * Pages of the Day, Month and Year tabs. It is a state adapter, so an adapter installed in place
 * of an old one builds its pages anew instead of reusing the old fragments.
 */
public class DataAuditTabsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Taken as given; getItem builds pages only for positions 0 to 2.
     */
    int mNumOfTabs;

    public DataAuditTabsPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new DayFragment();
        } else if (position == 1) {
            return new MonthFragment();
        }
        // Every position past 1 gets a Year page, so a count above 3 repeats YearFragment.
        return new YearFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
