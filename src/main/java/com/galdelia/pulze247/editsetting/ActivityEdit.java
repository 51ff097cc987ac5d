package com.galdelia.pulze247.editsetting;

import com.galdelia.pulze247.PulzeModel.Activity.ActivityGroup.Data;
import com.galdelia.pulze247.activity.ActivityPage;

/**
 * Edit page of ActivityPage, which stays on the stack and reloads on resume.
 */
public class ActivityEdit extends EditSettingActivity {

    @Override
    void loadItems() {
        // Null until ActivityPage holds a group. The list then stays empty and save sends nothing.
        if (ActivityPage._ActivityGroupRes != null) {
            for (Data data : ActivityPage._ActivityGroupRes.getData()) {
                addItem(data.getLabelName(), data.getShow());
            }
        }
    }

    @Override
    String getPageName() {
        return "Activity";
    }
}
