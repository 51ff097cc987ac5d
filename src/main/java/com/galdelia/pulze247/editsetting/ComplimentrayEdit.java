/*
 * Edit page for the items in ComplimentaryActivity._ComplimentaryGroup, each added with its label
 * and Show flag in order; getReturnPage names that activity, so leaving starts it again.
 */
package com.galdelia.pulze247.editsetting;

import com.galdelia.pulze247.PulzeModel.complimentary.Data;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.ComplimentaryActivity;

/**
 * Edit page of ComplimentaryActivity, which finished itself when it opened this page.
 */
public class ComplimentrayEdit extends EditSettingActivity {

    @Override
    void loadItems() {
        // When the group is null the list stays empty, and save sends nothing.
        if (ComplimentaryActivity._ComplimentaryGroup != null) {
            for (Data data : ComplimentaryActivity._ComplimentaryGroup.getData()) {
                addItem(data.getLabelName(), data.getShow());
            }
        }
    }

    @Override
    String getPageName() {
        return getResources().getString(R.string.title_activity_complimentary_use);
    }

    @Override
    Class<?> getReturnPage() {
        return ComplimentaryActivity.class;
    }
}
