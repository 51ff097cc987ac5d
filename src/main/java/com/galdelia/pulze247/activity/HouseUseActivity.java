package com.galdelia.pulze247.activity;

import android.view.Menu;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.galdelia.pulze247.PulzeModel.HouseUse.HouseUseGroup.Data;
import com.galdelia.pulze247.PulzeModel.HouseUse.HouseUseGroup.HouseUseGroupRes;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.adapter.HouseUseAdapter;
import com.galdelia.pulze247.network.EnvironmentUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer screen that loads the house use for the signed-in user's group and shows the visible
 * items in a grid. HouseUseAdapter reads and changes the static mSelectedItem and myMenu.
 */
public class HouseUseActivity extends GroupPageActivity<Data> {

    /**
     * Set by keepMenu and returned by menu(); being static, it is the same menu the adapter
     * reaches.
     */
    public static Menu myMenu;
    public static HouseUseGroupRes _HouseUseGroup;
    /**
     * Items the user has picked for the dashboard. It is cleared on every initialiseViews.
     */
    public static ArrayList<AddOrRemoveItems> mSelectedItem = new ArrayList<>();
    /**
     * This page's grid, labels and shown rows, shared by all its instances.
     */
    static final PageStatics<Data> statics = new PageStatics<>();

    public HouseUseActivity() {
        // "HouseUsePage" is the name SettingPageActivity and BaseActivity.addToDashBoard read. The
        // page has no info screen, so the info action is hidden.
        super(statics, R.string.title_activity_house_use, "HouseUsePage", "House Use", null);
    }

    /**
     * The group house-use endpoint.
     */
    @Override
    String endpoint() {
        return EnvironmentUrl.getGroupHouse();
    }

    @Override
    List<Data> parseRows(String result) {
        // Keeps the whole parsed response in the static _HouseUseGroup; only its data list becomes
        // the grid rows.
        _HouseUseGroup = new Gson().fromJson(result.toString(), HouseUseGroupRes.class);
        return _HouseUseGroup.getData();
    }

    @Override
    String show(Data row) {
        return row.getShow();
    }

    @Override
    String labelName(Data row) {
        return row.getLabelName();
    }

    @Override
    String labelValue(Data row) {
        return row.getLabelValue();
    }

    @Override
    ArrayAdapter<String> newAdapter(List<Data> rows) {
        // Each grid cell uses the room summary list layout, the same one RoomSummaryActivity
        // passes to its adapter.
        return new HouseUseAdapter(this, R.layout.activity_room_summary_list, rows);
    }

    @Override
    ArrayList<AddOrRemoveItems> selectedItems() {
        return mSelectedItem;
    }

    @Override
    Menu menu() {
        return myMenu;
    }

    @Override
    void keepMenu(Menu menu) {
        // Overwrites the static, so the menu of the newest instance is the one everyone sees.
        myMenu = menu;
    }
}
