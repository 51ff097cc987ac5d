/*
 * Supplies an ExpandableListView from a list of ExpandableGroup, each holding ExpandableChild
 * items. Group rows show the group name in blue, a company count, and an indicator text that
 * differs when the group is expanded or collapsed. Child rows show the child's name and a status
 * strip coloured from its status value. Both row kinds reuse convertView and inflate only when
 * none is given. Ids are plain positions, and hasStableIds reports true.
 */
package com.galdelia.pulze247.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.app.expandable.ExpandableChild;
import com.galdelia.pulze247.app.expandable.ExpandableGroup;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;

public class ExpandableListAdapterNoBusiness extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<ExpandableGroup> groups;

    public ExpandableListAdapterNoBusiness(Context context, ArrayList<ExpandableGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group, then the child inside it. Positions outside either list throw
        // IndexOutOfBoundsException from ArrayList.get.
        ArrayList<ExpandableChild> chList = groups.get(groupPosition).getItems();
        return chList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position within its group, so every group has ids 0, 1, 2 and so on. An id
        // is unique only together with its groupPosition.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ExpandableChild child = (ExpandableChild) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_child, null);
        }

        TextView textName  = (TextView)convertView.findViewById(R.id.textView16);
        TextView textRoomStatus  = (TextView)convertView.findViewById(R.id.textView17);
        View status  = convertView.findViewById(R.id.companystatus);


        // A status of exactly "0" paints the strip white. Any other string, including "", paints
        // it red.
        if(child.getstatus().equals("0"))
        {
            status.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else
        {
            status.setBackgroundColor(Color.parseColor("#c92d2d"));
        }
        textName.setText(child.getName().toString());
        // Cleared on every bind so a recycled row never keeps earlier text.
        textRoomStatus.setText("");
        textName.setTypeface(TypefaceDemp.get(context,"SourceSansPro-Light"));
        textRoomStatus.setTypeface(TypefaceDemp.get(context,"SourceSansPro-Light"));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ExpandableChild> chList = groups.get(groupPosition).getItems();
        return chList.size();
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        ExpandableGroup group = (ExpandableGroup) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.expandable_groupnobusiness, null);
        }
        TextView item = (TextView) convertView.findViewById(R.id.lblListHeader);
        TextView itemtv = (TextView) convertView.findViewById(R.id.gruopindicator);
        TextView compaycount = (TextView) convertView.findViewById(R.id.compaycount);
        // Expanded groups show the right_img string and collapsed ones show down_img. Both use the
        // FontPulze1 typeface, size 9 and grey, and are set on each bind so recycled rows follow
        // the current state.
        if(isExpanded)
        {

            itemtv.setText(R.string.right_img);
            itemtv.setTextSize(9);
            itemtv.setTextColor(Color.parseColor("#ababab"));
            itemtv.setTypeface(TypefaceDemp.get(context,"FontPulze1"));
        }
        else
        {
            itemtv.setText(R.string.down_img);
            itemtv.setTextSize(9);
            itemtv.setTextColor(Color.parseColor("#ababab"));
            itemtv.setTypeface(TypefaceDemp.get(context,"FontPulze1"));
        }
        item.setText(group.getName());
        item.setTypeface(TypefaceDemp.get(context,"SourceSansPro-Light"));
        item.setTextColor(Color.parseColor("#2D7DD0"));
        // A count of 3 renders as " Companies - 3", with a leading space.
        compaycount.setText(" Companies - "+group.getCompanycount());
        compaycount.setTypeface(TypefaceDemp.get(context,"SourceSansPro-Light"));
        compaycount.setTextSize(10);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids although ids are positions, so the list treats a given position as
        // the same item across data changes.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
