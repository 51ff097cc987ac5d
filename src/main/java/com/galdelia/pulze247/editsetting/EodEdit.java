/*
 * Edit page for the items in EodProjectionActivity._EodProjectionGroup, each added with its label
 * and Show flag in order; getReturnPage keeps its null default, so leaving only finishes this
 * page.
 */
package com.galdelia.pulze247.editsetting;

import com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionGroup.Data;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.EodProjectionActivity;

/**
 * Edit page of EodProjectionActivity, which stays on the stack and reloads on resume.
 */
public class EodEdit extends EditSettingActivity {

    @Override
    void loadItems() {
        // A null group leaves the list empty, so save sends nothing.
        if (EodProjectionActivity._EodProjectionGroup != null) {
            for (Data data : EodProjectionActivity._EodProjectionGroup.getData()) {
                addItem(data.getLabelName(), data.getShow());
            }
        }
    }

    @Override
    String getPageName() {
        return getResources().getString(R.string.title_activity_eodprojection);
    }
}
