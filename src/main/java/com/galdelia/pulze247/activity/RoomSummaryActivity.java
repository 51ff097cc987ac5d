package com.galdelia.pulze247.activity;

import android.view.Menu;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryGroup.Data;
import com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryGroup.RoomSummaryGroupRes;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.adapter.RoomSummaryAdapter;
import com.galdelia.pulze247.info.RoomSummaryInfo;
import com.galdelia.pulze247.network.EnvironmentUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer screen that loads the room summary for the signed-in user's group and shows the visible
 * items in a grid. RoomSummaryAdapter reads and changes the static mSelectedItem and myMenu.
 */
public class RoomSummaryActivity extends GroupPageActivity<Data> {

    /**
     * Set by keepMenu and returned by menu(); being static, it is the same menu the adapter
     * reaches.
     */
    public static Menu myMenu;
    public static RoomSummaryGroupRes _RoomSummaryGroup;
    /**
     * Items the user has picked for the dashboard. It is cleared on every initialiseViews.
     */
    public static ArrayList<AddOrRemoveItems> mSelectedItem = new ArrayList<>();
    /**
     * This page's grid, labels and shown rows, shared by all its instances.
     */
    static final PageStatics<Data> statics = new PageStatics<>();

    public RoomSummaryActivity() {
        // The plural "RoomSummaryPages" is what SettingPageActivity and BaseActivity.addToDashBoard
        // read. RoomSummaryInfo starts this page again on back and up.
        super(statics, R.string.title_activity_room_summary, "RoomSummaryPages", "Room Summary", RoomSummaryInfo.class);
    }

    /**
     * The group room-summary endpoint.
     */
    @Override
    String endpoint() {
        return EnvironmentUrl.getGroupRoomSummary();
    }

    @Override
    List<Data> parseRows(String result) {
        // Keeps the whole parsed response in the static _RoomSummaryGroup; only its data list
        // becomes the grid rows.
        _RoomSummaryGroup = new Gson().fromJson(result.toString(), RoomSummaryGroupRes.class);
        return _RoomSummaryGroup.getData();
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
        // Each grid cell uses the room summary list layout, shared with the house use page.
        return new RoomSummaryAdapter(this, R.layout.activity_room_summary_list, rows);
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
        // Overwrites the static, so the menu of the newest instance is the one the adapter and
        // other instances see.
        myMenu = menu;
    }
}
