package com.galdelia.pulze247.info;

import com.galdelia.pulze247.R;

/**
 * Help page of MainActivity, showing the static text of activity_dash_board_info. MainActivity
 * stays open under this page, so Back (the default) and Up only finish it.
 */
public class DashBoardInfo extends InfoPageActivity {

    @Override
    int getLayout() {
        return R.layout.activity_dash_board_info;
    }

    @Override
    int getSectionCount() {
        // Five sections use textView18 to textView27 of the layout.
        return 5;
    }
}
