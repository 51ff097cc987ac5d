package com.galdelia.pulze247.info;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;

/**
 * Help page of HouseKeepingAcivity, showing the static text of activity_house_keeping_info.
 * HouseKeepingAcivity finishes itself when it opens this page, so Back and Up start it again.
 */
public class HouseKeepingInfo extends InfoPageActivity {

    @Override
    int getLayout() {
        return R.layout.activity_house_keeping_info;
    }

    @Override
    int getSectionCount() {
        // Eight sections use all of TEXT_VIEWS, textView18 to textView33, so all must be in the
        // layout.
        return 8;
    }

    @Override
    Class<?> getReturnPage() {
        return HouseKeepingAcivity.class;
    }
}
