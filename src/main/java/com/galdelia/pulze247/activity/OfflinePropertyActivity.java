/*
 * Shows a one-column list of offline properties, each with its name and a "since" time, taken from
 * a parcelable list passed in the launching Intent. onCreate styles the toolbar and status bar,
 * stores the activity as oflineContext, then calls initialiseViews, which builds the inner
 * OfflineProperty adapter from that list. The adapter and its view holder read oflineContext from
 * the enclosing activity when applying typefaces, so it must be set before any row is bound.
 * Pressing the toolbar's home arrow opens MainActivity and finishes this screen.
 */
package com.galdelia.pulze247.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdelia.pulze247.PulzeModel.offline.OfflinePropertyData;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;

public class OfflinePropertyActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used by initialiseViews and the adapter for typeface
     * lookup and the layout manager.
     */
    Context oflineContext;
    TextView lbl_offlineText;
    /**
     * Adapter over the Intent's list, created once in initialiseViews.
     */
    OfflineProperty _offlineProperty;
    RecyclerView rv_offlineProperty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        initialiseObjects();
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // The toolbar background color is applied before setSupportActionBar, so the action bar
        // adopts the already-colored view.
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // The title is built by the application object as a spannable in FONT_NARROW, so the
            // action bar shows a styled string rather than a plain resource.
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_offline)));

            // setStatusBarColor exists only from Lollipop onward, so older devices keep their
            // default status bar; the translucent flag is cleared first because the color is not
            // drawn while it is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(R.color.actionbar_dark));
            }
        }
        // Must be assigned before initialiseViews, which passes it to TypefaceDemp and
        // GridLayoutManager.
        oflineContext = this;
        initialiseObjects();
        initialiseViews();

    }

    @Override
    public void initialiseObjects() {

    }

    @Override
    public void initialiseViews() {
        rv_offlineProperty = (RecyclerView) findViewById(R.id.rv_offlineProperty);
        lbl_offlineText = (TextView) findViewById(R.id.lbl_offlineText);
        lbl_offlineText.setTypeface(TypefaceDemp.get(oflineContext, "SourceSansPro-Semibold"));
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(oflineContext, 1);
        rv_offlineProperty.setLayoutManager(manager);

        if (getIntent() != null) {
            // The list must be stored under the key "offlineProperty"; the adapter keeps this
            // reference and getItemCount reads its size directly.
            ArrayList<OfflinePropertyData> _offlinePropertyList = getIntent().getParcelableArrayListExtra("offlineProperty");
            _offlineProperty = new OfflineProperty(oflineContext, _offlinePropertyList);
            rv_offlineProperty.setAdapter(_offlineProperty);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow starts MainActivity explicitly and finishes this activity instead of
        // relying on the back stack.
        if(id == android.R.id.home) {
            Intent reIntent=new Intent(oflineContext,MainActivity.class);
            startActivity(reIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each OfflinePropertyData to an inflated activity_offline_property row holding a name
     * label and a time label.
     */
    public class OfflineProperty extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        String totalAmount;
        private ArrayList<OfflinePropertyData> mDataList;
        private int mRowIndex = -1;

        public OfflineProperty() {

        }

        public OfflineProperty(Context mContext, ArrayList<OfflinePropertyData> DataList) {
            this.mDataList = DataList;
            // totalAmount is never set. The context argument is not stored; binding uses the
            // enclosing activity's context.

        }


        public void setRowIndex(int index) {
            mRowIndex = index;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_offline_property, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // getPropertyName and getSince are converted with toString, so both must be non-null
            // for each row.
            itemHolder.lbl_propertyName.setText(mDataList.get(position).getPropertyName().toString());
            itemHolder.lbl_time.setText(mDataList.get(position).getSince().toString());
            itemHolder.lbl_time.setTypeface(TypefaceDemp.get(oflineContext, "SourceSansPro-Light"));
            itemHolder.lbl_propertyName.setTypeface(TypefaceDemp.get(oflineContext, "SourceSansPro-Semibold"));
            // The row view is tagged with its adapter position so a handler can read which entry
            // the view shows.
            itemHolder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        /**
         * Returning the position makes every row its own view type, so a recycled holder is reused
         * only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        /**
         * OfflineProperty View Holder
         *
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView lbl_propertyName;
            private TextView lbl_time;

            public ItemViewHolder(View itemView) {
                super(itemView);
                lbl_propertyName = (TextView) itemView.findViewById(R.id.lbl_propertyName);
                lbl_time = (TextView) itemView.findViewById(R.id.lbl_time);
            }
        }
    }
}
