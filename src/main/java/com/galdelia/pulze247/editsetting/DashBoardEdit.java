package com.galdelia.pulze247.editsetting;

import com.galdelia.pulze247.PulzeModel.dashboardRes.Data;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashboardShow;
import com.galdelia.pulze247.activity.MainActivity;

/**
 * Edit page of the dashboard (MainActivity, which finished itself when it opened this page).
 * Each tile keeps the page it comes from as its PARENTPAGE.
 */
public class DashBoardEdit extends EditSettingActivity {

    @Override
    void loadItems() {
        if (MainActivity._DashBoardResult != null) {
            for (Data data : MainActivity._DashBoardResult.getData()) {
                // A data entry without tiles adds no rows.
                if (data.getDashboardShow() != null) {
                    for (DashboardShow show : data.getDashboardShow()) {
                        // PARENTPAGE is set on the item kept in mItems, so save sends it with that
                        // tile in its new place.
                        addItem(show.getFIELDNAME(), show.getShow()).setPARENTPAGE(show.getPageName());
                    }
                }
            }
        }
    }

    @Override
    String getPageName() {
        return "Dashboard";
    }

    @Override
    Class<?> getReturnPage() {
        return MainActivity.class;
    }
}
