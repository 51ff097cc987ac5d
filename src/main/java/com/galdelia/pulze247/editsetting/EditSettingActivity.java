package com.galdelia.pulze247.editsetting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.BaseActivity;
import com.galdelia.pulze247.adapter.ItemAdapter;
import com.galdelia.pulze247.network.ConnectionDetector;

import java.util.ArrayList;

/**
 * Shared edit page: lists every item of a page in its current order, lets the user drag the rows
 * into a new order and saves them all, in that order and each with its Show flag, through
 * addToEdit. Subclasses add the items, name the page and, when the caller finished itself, the
 * caller to start again.
 */
public abstract class EditSettingActivity extends BaseActivity {

    ConnectionDetector mConnectionDetector;
    ArrayList<AddOrRemoveItems> mItems = new ArrayList<>();
    /**
     * One row per item: (index into mItems, label). ItemAdapter reorders this list as rows are
     * dragged.
     */
    ArrayList<Pair<Long, String>> mRows = new ArrayList<>();

    /**
     * Adds every item of the page, shown or hidden, in the order the page shows them.
     */
    abstract void loadItems();

    /**
     * The page name addToEdit sends, as the page sends it to addToEditDashBoard.
     */
    abstract String getPageName();

    /**
     * The caller to start again on leaving, or null when the caller is still on the stack.
     */
    Class<?> getReturnPage() {
        return null;
    }

    AddOrRemoveItems addItem(String label, String show) {
        AddOrRemoveItems item = new AddOrRemoveItems();
        item.setLabelName(label);
        item.setIoflag(show);
        // The index is taken before the add, so it equals the item's position in mItems: the third
        // item added gets 2.
        mRows.add(new Pair<>((long) mItems.size(), label));
        mItems.add(item);
        return item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getPageName());
        initialiseObjects();
        initialiseViews();
    }

    @Override
    public void initialiseObjects() {
        mConnectionDetector = new ConnectionDetector(this);
    }

    @Override
    public void initialiseViews() {
        // Must run before the adapter is made, since the adapter shows mRows as it is then.
        loadItems();
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_edit);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new ItemAdapter(this, mRows, R.layout.edit_list_item, R.id.imgList, false));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    void save() {
        // Offline, the page stays open with the dragged order kept, so the user can save again.
        if (!mConnectionDetector.checkInternetConnection()) {
            ToastShort(this, getResources().getString(R.string.no_connection));
            return;
        }
        ArrayList<AddOrRemoveItems> items = new ArrayList<>();
        // mRows is in the order the user dragged to, and each index maps back to its item.
        // Example: rows with indices 2, 0, 1 send mItems[2], mItems[0], mItems[1].
        for (Pair<Long, String> row : mRows) {
            items.add(mItems.get(row.first.intValue()));
        }
        // With no items nothing is sent, but the page still closes.
        if (items.size() > 0) {
            // For "Dashboard" addToEdit sends each item's own PARENTPAGE.
            addToEdit(getPageName(), items, getPageName());
        }
        goBack();
    }

    void goBack() {
        if (getReturnPage() != null) {
            // Started before finish, so the caller comes up in this page's place.
            startActivity(new Intent(this, getReturnPage()));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as Up, so a caller that finished itself is started again.
        goBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
