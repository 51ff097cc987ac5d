/*
 * Binds DayPage items to grid rows. Each row shows the item's value with its currency as a small
 * superscript and its unit as a small subscript, and its name as the caption, for items named
 * "Budget", "Actual" or "Last Actual". A long press on a row uses the item's type (RS, FNB or BNQ)
 * to pick a dashboard label ("RS-DAY", "FNB-DAY" or "BNQ-DAY"). It then toggles that label in the
 * shared DataUptoLastAuditActivity.mSelectedItem list and recolours the matching section layout
 * held statically by DayFragment, grey when added and white when removed. The dashboard menu item
 * is shown on every add and hidden once the list is empty. All of this state is static and lives
 * in the activity and the fragment, so mSelectedItem, myMenu and the DayFragment layouts must all
 * be set before any row is long-pressed.
 */
package com.galdelia.pulze247.dataaudit.day;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.List;

/**
 * day value adapter to hold the current values
 */
public class DayValueAdapter extends ArrayAdapter<DayPage> {
    private List<DayPage> DayPage;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Layout resource inflated for every row. Its root must be a RelativeLayout that contains
     * grid_item_label1 and grid_item_label2.
     */
    private int resource;
    public static int number_of_clicks;

    /**
     * Constructor to hold the context and dayvalues
     * @param context this is the context of the page
     * @param resource this holds the layout to be inflated for each item
     * @param objects this holds the actual values
     */
    public DayValueAdapter(Context context, int resource, List<DayPage> objects) {
        super(context, resource,objects);
        this.resource = resource;
        inflater = LayoutInflater.from(context);
        this.context=context;
        this.DayPage=objects;

    }

    /**
     * This Holds the day summary details
     * @param position this holds the position to be set
     * @param convertView this hold the view to be populated
     * @param parent this holds the parent of the view
     * @return returns the day value populated into the view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A new row is inflated on every call and convertView is ignored. The cast throws
        // ClassCastException if the layout root is not a RelativeLayout.
        final RelativeLayout rowView = (RelativeLayout) inflater.inflate(resource,null);
        // Every item needs a non-null name and value, since both are dereferenced right below.
        final DayPage summary = getItem(position);
        TextView txtDayRs = (TextView)rowView.findViewById(R.id.grid_item_label1);
        TextView txtDayRsType= (TextView)rowView.findViewById(R.id.grid_item_label2);
        // Names are matched case-insensitively. An item with any other name keeps the layout's
        // default text but still gets the long-press handler.
        if(summary.getname().equalsIgnoreCase("Budget")) {
            // Only a value exactly equal to the string "0.0" is shown as "0". For example, "0.0"
            // displays as "0", while "0" or "0.00" take the else branch and are shown as given.
            if (summary.getvalue().equals("0.0")) {
                setRecords(summary.getCurrency(), "0", summary.getUnit(), txtDayRs);
                txtDayRs.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                txtDayRs.setTextSize(25);
                txtDayRsType.setText(summary.getname());
                txtDayRsType.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                txtDayRs.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                txtDayRs.setTextSize(32);
            } else {
                setRecords(summary.getCurrency(), String.valueOf(summary.getvalue()), summary.getUnit(), txtDayRs);
                txtDayRsType.setText(summary.getname());
                txtDayRsType.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                txtDayRs.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
                txtDayRs.setTextSize(32);
            }
        }
        // These checks are separate ifs, but the three names differ, so at most one branch runs
        // for a given item.
        if (summary.getname().equalsIgnoreCase("Actual")){
            setRecords(summary.getCurrency(), String.valueOf(summary.getvalue()), summary.getUnit(), txtDayRs);
            txtDayRsType.setText(summary.getname());
            txtDayRsType.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
            txtDayRs.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
            txtDayRs.setTextSize(32);
        } if (summary.getname().equalsIgnoreCase("Last Actual")){
            setRecords(summary.getCurrency(), String.valueOf(summary.getvalue()), summary.getUnit(), txtDayRs);
            txtDayRsType.setText(summary.getname());
            txtDayRsType.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
            txtDayRs.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
            txtDayRs.setTextSize(32);
        }
        // Long click toggles the selection of this section for the dashboard
        rowView.setOnLongClickListener(new View.OnLongClickListener() {
            // The label toggled depends only on the item's type, so every row of a section toggles
            // the same entry whether it shows Budget, Actual or Last Actual.
            @Override
            public boolean onLongClick(View v) {
                // Each section type toggles its own label in the shared selection list: a row
                // removes that label's entry wherever it stands, or appends the label when it is
                // not there. For example, with ["FNB-DAY", "RS-DAY"] selected, a long press on an
                // RS row removes "RS-DAY".
                if(summary.gettype().equalsIgnoreCase("RS")) {
                    // When the list is empty there is nothing to find, so this goes straight to
                    // adding the label.
                    if(DataUptoLastAuditActivity.mSelectedItem!=null&&DataUptoLastAuditActivity.mSelectedItem.size()>0) {
                        if (DataUptoLastAuditActivity.mSelectedItem.size() > 0) {
                            // A non-negative result is used as the position of this section's
                            // existing entry, which is why it can be passed directly to remove(k).
                            int k = DataUptoLastAuditActivity.selectedIndex("RS-DAY");
                            if (k >= 0) {
                                // White marks the section as not selected, and grey (#D9D9D9)
                                // marks it as selected. The colour is applied to the shared
                                // section layout, not to the pressed row.
                                DayFragment.rlrs.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                // Only this section's entry is dropped. Entries for other
                                // sections stay, so the list can still be non-empty afterwards.
                                DataUptoLastAuditActivity.mSelectedItem.remove(k);
                            } else {
                                DayFragment.rlrs.setBackgroundColor(Color.parseColor("#D9D9D9"));
                                // The dashboard action becomes visible as soon as anything is
                                // selected. This relies on the activity having stored its menu in
                                // myMenu.
                                DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                                AddOrRemoveItems mAddOrRemoveItem = new AddOrRemoveItems();
                                mAddOrRemoveItem.setLabelName("RS-DAY");
                                // Each new entry is flagged "ADD". Removal takes the entry out of
                                // the list rather than re-flagging it.
                                mAddOrRemoveItem.setIoflag("ADD");
                                DataUptoLastAuditActivity.mSelectedItem.add(mAddOrRemoveItem);
                            }
                        }
                    }else {
                        DayFragment.rlrs.setBackgroundColor(Color.parseColor("#D9D9D9"));
                        DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        AddOrRemoveItems mAddOrRemoveItem = new AddOrRemoveItems();
                        mAddOrRemoveItem.setLabelName("RS-DAY");
                        mAddOrRemoveItem.setIoflag("ADD");
                        DataUptoLastAuditActivity.mSelectedItem.add(mAddOrRemoveItem);
                        Log.i(getContext().getPackageName(),"rsmonth");
                    }
                }
                // The type checks are independent. An item whose type is none of RS, FNB or BNQ
                // changes nothing, and only the final visibility check runs.
                if(summary.gettype().equalsIgnoreCase("FNB")) {
                    if(DataUptoLastAuditActivity.mSelectedItem!=null&&DataUptoLastAuditActivity.mSelectedItem.size()>0) {
                        if (DataUptoLastAuditActivity.mSelectedItem.size() > 0) {
                            int k = DataUptoLastAuditActivity.selectedIndex("FNB-DAY");
                            if (k >= 0) {
                                DayFragment.rlfnb.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                DataUptoLastAuditActivity.mSelectedItem.remove(k);
                                Log.i(getContext().getPackageName(),"fnbmonth");
                            } else {
                                AddOrRemoveItems mAddOrRemoveItem = new AddOrRemoveItems();
                                mAddOrRemoveItem.setLabelName("FNB-DAY");
                                mAddOrRemoveItem.setIoflag("ADD");
                                DataUptoLastAuditActivity.mSelectedItem.add(mAddOrRemoveItem);
                                // Logs the list size after the append, for example "2" when one
                                // other section was already selected.
                                Log.i(getContext().getPackageName(), DataUptoLastAuditActivity.mSelectedItem.size() + "");
                                DayFragment.rlfnb.setBackgroundColor(Color.parseColor("#D9D9D9"));
                                DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                            }
                        }
                    }else {
                        DayFragment.rlfnb.setBackgroundColor(Color.parseColor("#D9D9D9"));
                        DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        AddOrRemoveItems mAddOrRemoveItem = new AddOrRemoveItems();
                        mAddOrRemoveItem.setLabelName("FNB-DAY");
                        mAddOrRemoveItem.setIoflag("ADD");
                        DataUptoLastAuditActivity.mSelectedItem.add(mAddOrRemoveItem);
                        Log.i(getContext().getPackageName(),"fnbb11");
                    }
                }
                if(summary.gettype().equalsIgnoreCase("BNQ")) {
                    if(DataUptoLastAuditActivity.mSelectedItem!=null&&DataUptoLastAuditActivity.mSelectedItem.size()>0) {
                        if (DataUptoLastAuditActivity.mSelectedItem.size() > 0) {
                            int k = DataUptoLastAuditActivity.selectedIndex("BNQ-DAY");
                            if (k >= 0) {
                                DayFragment.rlbnq.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                DataUptoLastAuditActivity.mSelectedItem.remove(k);
                            } else {
                                DayFragment.rlbnq.setBackgroundColor(Color.parseColor("#D9D9D9"));
                                DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                                AddOrRemoveItems mAddOrRemoveItem = new AddOrRemoveItems();
                                mAddOrRemoveItem.setLabelName("BNQ-DAY");
                                mAddOrRemoveItem.setIoflag("ADD");
                                DataUptoLastAuditActivity.mSelectedItem.add(mAddOrRemoveItem);
                            }
                        }
                    }else {
                        DayFragment.rlbnq.setBackgroundColor(Color.parseColor("#D9D9D9"));
                        DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        AddOrRemoveItems mAddOrRemoveItem = new AddOrRemoveItems();
                        mAddOrRemoveItem.setLabelName("BNQ-DAY");
                        mAddOrRemoveItem.setIoflag("ADD");
                        DataUptoLastAuditActivity.mSelectedItem.add(mAddOrRemoveItem);
                    }
                }
                // This runs after whichever branch ran. For example, with only ["BNQ-DAY"]
                // selected, a long press on a BNQ row removes it, the size drops to 0, and the
                // dashboard action is hidden.
                if(DataUptoLastAuditActivity.mSelectedItem.size()==0)
                {
                    DataUptoLastAuditActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                }
                // Returning false tells Android the long click was not consumed, so the view's
                // other long-press handling can still run.
                return false;
            }

        });
        return rowView;
    }

    // Shows the value with the currency as superscript and the unit as subscript
    private void setRecords(String curency, String val, String unit, TextView txtRs) {
        // The value is followed by the unit in subscript, and nested small tags shrink the unit
        // three steps. For example, val "1200" and unit "K" give
        // "1200<sub><small><small><small>K</small></small></small></sub>". String concatenation
        // turns a null unit into the text "null".
        String s = val + "<sub><small><small><small>"+unit+"</small></small></small></sub>";
        // The currency is wrapped the same way but as superscript, and placed before the value so
        // it reads as a raised prefix.
        String c =  "<sup><small><small><small>"+curency+"</small></small></small></sup>";
        // Html.fromHtml turns the tags into styled spans, so the TextView shows sized superscript
        // and subscript rather than the raw markup.
        txtRs.setText(Html.fromHtml(c+s));

    }

}
