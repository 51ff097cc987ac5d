/*
 * Adapter that binds a list of ExpandableGroup objects to an ExpandableListView, with each group's
 * items as its children. It holds the list by reference, so changes to it appear once the view
 * refreshes. Group rows show the name in blue with an expand or collapse indicator drawn from an
 * icon font. Child rows show a label and a value, and certain labels draw currency and unit, or a
 * percent sign, as small raised or lowered text. Views are inflated only when no recycled view is
 * passed in.
 */
package com.galdelia.pulze247.app.expandable;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;

public class ExpandableListAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private ArrayList<ExpandableGroup> groups;
 
    /**
     * Keeps the caller's context and list, and both must stay valid while the adapter is in use.
     */
    public ExpandableListAdapter(Context context, ArrayList<ExpandableGroup> groups)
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
        // Ids are positions, so they are unique only within one group.
        return childPosition;
    }
 
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
 
        ExpandableChild child = (ExpandableChild) getChild(groupPosition, childPosition);
         // A recycled view already has this layout, so only the text and typefaces are reset
         // below.
         if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_child, null);
        }

        TextView textView16 = (TextView) convertView.findViewById(R.id.textView16);
        TextView textView17 = (TextView) convertView.findViewById(R.id.textView17);


        // Labels match ignoring case, and the name must be non-null; both revenue labels go
        // through setRecords and differ only in the order the two views are filled.
        if(child.getName().equalsIgnoreCase("Total Revenue"))
        {
            setRecords(child.getCurrency(), child.getValue(), child.getUnit(),textView17);
            textView16.setText(child.getName().toString());
        }
        else
        if(child.getName().equalsIgnoreCase("Average Revenue"))
        {
            textView16.setText(child.getName().toString());
            setRecords(child.getCurrency(), child.getValue(), child.getUnit(),textView17);
        }
        else if((child.getName().equalsIgnoreCase("Max % Occupied"))){
            textView16.setText(child.getName().toString());
            // For value "85" this renders 85 followed by a small raised percent sign.
            textView17.setText(Html.fromHtml(child.getValue()+ "<sup><small><small><small>%</small></small></small></sup>"));
        }else{
            textView16.setText(child.getName().toString());
            textView17.setText(child.getValue());
        }


        textView16.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
        textView17.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));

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
            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_group, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.lblListHeader);

        TextView txtgrpindicater = (TextView) convertView.findViewById(R.id.gruopindicator);

        // Expanded rows end at text size 11 because the second setTextSize call replaces the
        // first, while collapsed rows use 9.
        if (isExpanded) {

             txtgrpindicater.setText(R.string.right_img);
            txtgrpindicater.setTextSize(9);
            txtgrpindicater.setTextSize(11);
            txtgrpindicater.setTextColor(Color.parseColor("#ababab"));

            txtgrpindicater.setTypeface(TypefaceDemp.get(context, "FontPulze1"));

        } else {

            txtgrpindicater.setText(R.string.down_img);

            txtgrpindicater.setTextColor(Color.parseColor("#ababab"));
            txtgrpindicater.setTextSize(9);
            txtgrpindicater.setTypeface(TypefaceDemp.get(context, "FontPulze1"));

        }
        tv.setText(group.getName());
        Log.i("dddddddddbh",""+group.getName());
        tv.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
        tv.setTextColor(Color.parseColor("#2D7DD0"));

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

    /**
     * Builds one HTML string that fromHtml turns into spans; for example currency "$", value "120"
     * and unit "K" give 120 with a small raised $ before it and a small lowered K after it.
     */
    private void setRecords(String  currency,String value,String unit,TextView txtRecord)
    {

        txtRecord.setText(Html.fromHtml("<sup><small><small><small>" + currency + "</small></small></small></sup>" + value + "<sub><small><small><small>" + unit + "</small></small></small></sub>"));

    }
}
