package com.galdelia.pulze247.info;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.NoBusinessActivity;

/**
 * Help page of NoBusinessActivity, showing the static text of activity_no_business_info.
 * NoBusinessActivity finishes itself when it opens this page, so Back and Up start it again.
 */
public class NoBusinessInfo extends InfoPageActivity {

    @Override
    int getLayout() {
        return R.layout.activity_no_business_info;
    }

    @Override
    int getSectionCount() {
        return 4;
    }

    @Override
    Class<?> getReturnPage() {
        return NoBusinessActivity.class;
    }
}
