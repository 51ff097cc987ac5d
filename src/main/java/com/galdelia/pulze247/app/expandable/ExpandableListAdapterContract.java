/*
 * Adapter that binds ExpandableGroup lists to an ExpandableListView for contract rows, using its
 * own child and group layouts. Each child row shows the name, expiry text, a days-remaining line,
 * the rate id and the description, and colours a status view white or red. Each group row shows
 * the name, an expand indicator from an icon font, and a "Contracts - n" line built from the
 * group's count. Views are inflated only when no recycled view is passed in, so each path sets
 * visibility and colour explicitly to replace state left from the row's earlier use.
 */
package com.galdelia.pulze247.app.expandable;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;

public class ExpandableListAdapterContract extends BaseExpandableListAdapter
{
    private Context context;
    private ArrayList<ExpandableGroup> groups;

    int monthValue;
    int previousYear;
    int currentYear;

    /**
     * Keeps the caller's list by reference, so changes to it appear once the view refreshes.
     */
    public ExpandableListAdapterContract(Context context, ArrayList<ExpandableGroup> groups)
    {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<ExpandableChild> chList = groups.get(groupPosition).getItems();

        return chList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are child positions, unique only within one group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {

        ExpandableChild child = (ExpandableChild) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.exapandable_child_contract, null);
        }

        TextView textView18 = (TextView) convertView.findViewById(R.id.textView18);
        TextView invisibletext = (TextView) convertView.findViewById(R.id.invisibletext);
        TextView textView20 = (TextView) convertView.findViewById(R.id.textView20);
        TextView daysleft = (TextView) convertView.findViewById(R.id.daysleft);
        TextView rateid = (TextView) convertView.findViewById(R.id.rateid);
        TextView rateidtext = (TextView) convertView.findViewById(R.id.rateidvalue);
        TextView descprt=(TextView)convertView.findViewById(R.id.description);

        View companystatus = convertView.findViewById(R.id.companystatus);

        Log.i("inputDateString", "" + child.getNormalDate());



        // For daysleft "12" the text becomes "12  day(s) Remaining "; daysleft must be non-null.
        daysleft.setText(child.getDaysleft().toString().concat("  ").concat("day(s) Remaining "));
        daysleft.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));

        // An empty name hides the name view with GONE so it takes no space, and the other branch
        // makes a recycled, hidden view visible again.
        if(!child.getName().toString().isEmpty())
        {
            textView18.setVisibility(View.VISIBLE);
            textView18.setText(child.getName().toString());

        }
        else
        {
            textView18.setText(child.getName().toString());
            textView18.setVisibility(View.GONE);
            companystatus.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }
        textView18.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Regular"));
        textView18.setTextColor(Color.parseColor("#595959"));

        textView20.setText(child.getExpirydata());
        textView20.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));

        rateid.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
        // Reads the same field as getTrftbl.
        rateidtext.setText(child.gettrf());
        rateidtext.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Regular"));
        rateidtext.setTextColor(Color.parseColor("#595959"));

        descprt.setText(child.getdescrp());
        descprt.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));



        // When there is a name, status "0" paints the status view white and any other value paints
        // it red, so status must then be non-null; without a name the view is always white.
        if(!child.getName().toString().isEmpty())
        {
            if (child.getstatus().equals("0")) {


                companystatus.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else {
                companystatus.setBackgroundColor(Color.parseColor("#c92d2d"));

            }

        }
        else
        {
            companystatus.setBackgroundColor(Color.parseColor("#FFFFFF"));

        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpandableGroup group = (ExpandableGroup) getGroup(groupPosition);


        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_groupnobusiness, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.lblListHeader);

        TextView txtgrpindicater = (TextView) convertView.findViewById(R.id.gruopindicator);

        TextView txtcompanycount=  (TextView) convertView.findViewById(R.id.compaycount);

        tv.setText(group.getName());
        tv.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
        tv.setTextColor(Color.parseColor("#2D7DD0"));

        // Unlike ExpandableListAdapter, both states use text size 9 here.
        if (isExpanded) {

            txtgrpindicater.setText(R.string.right_img);
            txtgrpindicater.setTextSize(9);
            txtgrpindicater.setTextColor(Color.parseColor("#ababab"));

            txtgrpindicater.setTypeface(TypefaceDemp.get(context, "FontPulze1"));

        } else {

            txtgrpindicater.setText(R.string.down_img);
            txtgrpindicater.setTextSize(9);
            txtgrpindicater.setTextColor(Color.parseColor("#ababab"));
            txtgrpindicater.setTypeface(TypefaceDemp.get(context, "FontPulze1"));
        }

        // For a count of 3 the line reads "Contracts - 3", and a count that was never set shows 0
        // because it is an int.
        txtcompanycount.setText("Contracts - "+group.getCompanycount());
        txtcompanycount.setTypeface(TypefaceDemp.get(context, "SourceSansPro-ExtraLight"));
        txtcompanycount.setTextSize(10);


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
