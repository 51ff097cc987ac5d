/*
 * Shows one housekeeping tile per Data entry, with its label name and value, and lets the user
 * select several tiles. The selection lives in HouseKeepingAcivity's static mSelectedItem list,
 * and tiles are matched by label name. A long press toggles a tile. While at least one tile is
 * selected, a tap toggles too; with none selected, a tap opens HouseKeepingProperty. Adding a tile
 * shows action_dash and hides action_edit in the activity's static menu, and an empty selection
 * restores action_edit.
 */
package com.galdelia.pulze247.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryGroup.Data;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;
import com.galdelia.pulze247.propertieswise.HouseKeepingProperty;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.List;

public class HouseKeepingAdapter extends ArrayAdapter<String> {

    // source list of objects
    private List<Data> roomList;

    // inflater provides access to layout elements
    private LayoutInflater inflater;

    // single layout resource to use
    private int resource;

    private Context context;
    /**
     * Static and shared. A tap with nothing selected opens the property screen only when this is
     * 0, then sets it back to 0, so a nonzero value set elsewhere skips one such tap.
     */
    public  static  int number_of_clicks =0;
    public HouseKeepingAdapter(Context context, int resource, List<Data> items) {
        // Row count and contents come from roomList through getCount and getView below.
        super(context, resource, items.size());
        // save resource id
        this.resource = resource;

        // cache inflater
        inflater = LayoutInflater.from(context);
        this.context = context;
        roomList = items;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view ;
        // Reuses the recycled row if given and otherwise inflates one. The inflated root must be a
        // RelativeLayout.
        if (convertView == null)
            view = (RelativeLayout) inflater.inflate(resource, null);
        else
            view = convertView;

        final TextView occupiedText = (TextView)view.findViewById(R.id.grid_item_label1);
        final TextView roomName = (TextView)view.findViewById(R.id.grid_item_label2);

        final RelativeLayout room_relative = (RelativeLayout)view.findViewById(R.id.room_relative);
        // Selection state lives in the tag ("" or "Checked") and is set on every bind from
        // mSelectedItem, so a recycled view shows its own room's state.
        room_relative.setTag("");
        room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The label comparison is exact and case-sensitive. Any matching entry marks the tile as
        // selected.
        for (AddOrRemoveItems item : HouseKeepingAcivity.mSelectedItem) {
            if (item.getLabelName().equals(roomList.get(position).getLabelName())) {
                room_relative.setTag("Checked");
                room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
            }
        }


        // Name and value are shown as plain text, without extra formatting.
        roomName.setText(roomList.get(position).getLabelName());
        occupiedText.setText(roomList.get(position).getLabelValue());

        roomName.setTypeface(TypefaceDemp.get(context,"SourceSansPro-Light"));
        occupiedText.setTypeface(TypefaceDemp.get(context,"SourceSansPro-Light"));
        // Overwritten by the click listener set after the long-press listener, since a view keeps
        // only one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context,HouseKeepingProperty.class);
                context.startActivity(intent);

            }
        });
        // Returns true to consume the long press, so a tap is not delivered as well. Selecting
        // adds an "ADD" entry holding the room's label.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                    if(room_relative.getTag().equals("")) {

                        room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
                        AddOrRemoveItems addOrRemoveItems = new AddOrRemoveItems();
                        // The label comes from the displayed text, which equals getLabelName for
                        // this position. This keeps it matching the binding loop above.
                        addOrRemoveItems.setLabelName(roomName.getText().toString());
                        addOrRemoveItems.setIoflag("ADD");

                        HouseKeepingAcivity.mSelectedItem.add(addOrRemoveItems);
                        room_relative.setTag("Checked");
                        HouseKeepingAcivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        HouseKeepingAcivity.myMenu.findItem(R.id.action_edit).setVisible(false);
                    }
                    else
                    {
                        // Entries are removed by label text; an entry right after a removed one
                        // shifts into index i, so i steps back after each removal.
                        for(int i =0;i<HouseKeepingAcivity.mSelectedItem.size();i++)
                        {
                            if(roomName.getText().toString().equals(HouseKeepingAcivity.mSelectedItem.get(i).getLabelName()))
                            {
                                room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                HouseKeepingAcivity.mSelectedItem.remove(i--);
                                room_relative.setTag("");
                            }
                        }
                    }

                // After either branch, an empty selection switches the menu back to action_edit.
                if(HouseKeepingAcivity.mSelectedItem.size()==0)
                {
                    HouseKeepingAcivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                    HouseKeepingAcivity.myMenu.findItem(R.id.action_edit).setVisible(true);
                }


                return true;
            }
        });
        // This is the listener that takes effect. With nothing selected it navigates; once a long
        // press has begun a selection, it toggles the tile like a long press.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HouseKeepingAcivity.mSelectedItem.size()==0)
                {
                    if(number_of_clicks==0) {
                        Intent intent = new Intent(context, HouseKeepingProperty.class);
                        context.startActivity(intent);
                    }
                    // Reset on every such tap, whether or not navigation happened.
                    number_of_clicks = 0;

                }
                else
                {
                    if(room_relative.getTag().equals("")) {

                        room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
                        AddOrRemoveItems addOrRemoveItems = new AddOrRemoveItems();
                        addOrRemoveItems.setLabelName(roomName.getText().toString());
                        addOrRemoveItems.setIoflag("ADD");

                        HouseKeepingAcivity.mSelectedItem.add(addOrRemoveItems);
                        room_relative.setTag("Checked");
                        HouseKeepingAcivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        HouseKeepingAcivity.myMenu.findItem(R.id.action_edit).setVisible(false);
                    }
                    else
                    {
                        // Same removal as the long-press path, dropping all entries with this
                        // label.
                        for(int i =0;i<HouseKeepingAcivity.mSelectedItem.size();i++)
                        {
                            if(roomName.getText().toString().equals(HouseKeepingAcivity.mSelectedItem.get(i).getLabelName()))
                            {
                                room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                HouseKeepingAcivity.mSelectedItem.remove(i--);
                                room_relative.setTag("");
                            }
                        }
                    }
                }


                // Checked after every tap, so deselecting the last tile restores the edit item.
                if(HouseKeepingAcivity.mSelectedItem.size()==0)
                {
                    HouseKeepingAcivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                    HouseKeepingAcivity.myMenu.findItem(R.id.action_edit).setVisible(true);
                }
            }
        });

        return view;
    }

    @Override
    public int getCount() {
        // Logs the size under the tag "sixe" each time the list view asks for the count.
        Log.i("sixe",""+roomList.size() );
        return roomList.size();
    }


}
