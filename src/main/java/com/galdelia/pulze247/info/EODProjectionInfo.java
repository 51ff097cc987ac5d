package com.galdelia.pulze247.info;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.EodProjectionActivity;

/**
 * Help page of EodProjectionActivity, showing the static text of activity_eodprojection_info.
 * EodProjectionActivity finishes itself when it opens this page, so Back and Up start it again.
 */
public class EODProjectionInfo extends InfoPageActivity {

    @Override
    int getLayout() {
        return R.layout.activity_eodprojection_info;
    }

    @Override
    int getSectionCount() {
        // Eight sections use all of TEXT_VIEWS, textView18 to textView33, so all must be in the
        // layout.
        return 8;
    }

    @Override
    Class<?> getReturnPage() {
        return EodProjectionActivity.class;
    }
}
