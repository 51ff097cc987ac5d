/*
 * Edit page for the items in HouseKeepingAcivity._HouseKeepingGroup, each added with its label and
 * Show flag in order; getReturnPage keeps its null default, so leaving only finishes this page.
 */
package com.galdelia.pulze247.editsetting;

import com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryGroup.Data;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;

/**
 * Edit page of HouseKeepingAcivity, which stays on the stack and reloads on resume.
 */
public class HouseKeepingEdit extends EditSettingActivity {

    @Override
    void loadItems() {
        // A null group leaves the list empty, so save sends nothing.
        if (HouseKeepingAcivity._HouseKeepingGroup != null) {
            for (Data data : HouseKeepingAcivity._HouseKeepingGroup.getData()) {
                addItem(data.getLabelName(), data.getShow());
            }
        }
    }

    @Override
    String getPageName() {
        return getResources().getString(R.string.title_activity_house_keeping);
    }
}
