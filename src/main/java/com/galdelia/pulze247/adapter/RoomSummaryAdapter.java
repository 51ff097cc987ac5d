/*
 * Shows each room-summary entry as an item with its label and value, and keeps the user's picks in
 * the shared list RoomSummaryActivity.mSelectedItem. Each bind of getView redraws the item's grey
 * or white shading and its "Checked" tag from that list before wiring listeners. A long press
 * toggles the item, while a tap can open RoomSummaryProperty when the list is empty and toggles
 * otherwise. Toggles swap the action_dash and action_edit items of RoomSummaryActivity.myMenu, so
 * the menu has to be created first.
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
import com.galdelia.pulze247.activity.RoomSummaryActivity;
import com.galdelia.pulze247.propertieswise.RoomSummaryProperty;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.List;

public class RoomSummaryAdapter extends ArrayAdapter<String> {

    /**
     * Layout id for new items; getView casts the inflated root to RelativeLayout, so the layout's
     * root must be one.
     */
    private int resource;
    private Context context;
    /**
     * Backs every item: getView reads the label and value at the given position, and getCount
     * reports its size.
     */
    private List<Data> roomList;
    /**
     * One static counter for all instances; while it is nonzero, a tap with nothing picked opens
     * no screen.
     */
    public static int number_of_clicks;


    private LayoutInflater inflater;

    public RoomSummaryAdapter(Context context, int resource,  List<Data> roomList) {

        // ArrayAdapter receives no objects, so its internal list stays empty; the count the list
        // view sees comes from getCount over roomList.
        super(context, resource, roomList.size());
        this.resource = resource;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.roomList =  roomList;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null){
            // Inflating without a parent drops the XML root's layout params; a reused convertView
            // skips this and is rebound in full below.
            convertView = (RelativeLayout) inflater.inflate(resource, null);
        }


        TextView txtValue = (TextView) convertView.findViewById(R.id.grid_item_label1);
        TextView txtName = (TextView) convertView.findViewById(R.id.grid_item_label2);
        RelativeLayout room_relative = (RelativeLayout) convertView.findViewById(R.id.room_relative);

        // Sets the selection tag and colour on every bind from mSelectedItem, so a recycled view
        // shows its own row's state.
        room_relative.setTag("");
        room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // A label match with any picked entry is enough, so two rows with the same label show the
        // same selection.
        for (AddOrRemoveItems item : RoomSummaryActivity.mSelectedItem) {
            if (item.getLabelName().equals(roomList.get(position).getLabelName())) {
                room_relative.setTag("Checked");
                room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
            }
        }

        txtName.setText(roomList.get(position).getLabelName());
        txtValue.setText(roomList.get(position).getLabelValue());
        txtName.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
        txtValue.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inte = new Intent(context, RoomSummaryProperty.class);
                context.startActivity(inte);
            }
        });
        // The true return marks the long press handled, so no tap follows from it.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // "" means the row is not picked; picking shades it #D9D9D9 and appends an ADD
                // entry carrying the row's label.
                if (room_relative.getTag().equals("")) {
                    room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
                    AddOrRemoveItems inverObj = new AddOrRemoveItems();
                    inverObj.setLabelName(txtName.getText().toString());
                    inverObj.setIoflag("ADD");
                    RoomSummaryActivity.mSelectedItem.add(inverObj);
                    room_relative.setTag("Checked");
                    RoomSummaryActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                    RoomSummaryActivity.myMenu.findItem(R.id.action_edit).setVisible(false);
                } else {
                    // Removes each entry whose label matches. After a removal the loop steps
                    // back, so the entry that shifts into index i is checked too.
                    for (int i = 0; i < RoomSummaryActivity.mSelectedItem.size(); i++) {
                        // For example, with entries [A, A] and row A, i=0 removes the first A and
                        // steps back to 0, then removes the second, leaving the list empty.
                        if (txtName.getText().toString().equals(RoomSummaryActivity.mSelectedItem.get(i).getLabelName())) {
                            room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            RoomSummaryActivity.mSelectedItem.remove(i--);
                            room_relative.setTag("");

                        }
                    }
                }
                // The menu goes back to action_edit only once the list is empty; with entries
                // left, action_dash stays shown.
                if (RoomSummaryActivity.mSelectedItem.size() == 0) {
                    RoomSummaryActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                    RoomSummaryActivity.myMenu.findItem(R.id.action_edit).setVisible(true);
                }
                return true;
            }
        });

        // Chooses by selection state: with nothing picked a tap may open RoomSummaryProperty,
        // otherwise it toggles this row like a long press.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RoomSummaryActivity.mSelectedItem.size() == 0) {
                    // Example: with number_of_clicks at 2, this tap opens nothing and sets it to
                    // 0, so the following such tap opens the screen.
                    if (number_of_clicks == 0) {
                        Intent inte = new Intent(context, RoomSummaryProperty.class);
                        context.startActivity(inte);
                    }
                    number_of_clicks = 0;

                } else {
                    // Picking here mirrors the long press, including showing action_dash.
                    if (room_relative.getTag().equals("")) {
                        room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
                        AddOrRemoveItems inverObj = new AddOrRemoveItems();
                        inverObj.setLabelName(txtName.getText().toString());
                        inverObj.setIoflag("ADD");
                        RoomSummaryActivity.mSelectedItem.add(inverObj);
                        room_relative.setTag("Checked");
                        RoomSummaryActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        RoomSummaryActivity.myMenu.findItem(R.id.action_edit).setVisible(false);
                    } else {
                        // Removing while iterating forward steps back, so the entry that shifts
                        // into index i is checked too.
                        for (int i = 0; i < RoomSummaryActivity.mSelectedItem.size(); i++) {
                            if (txtName.getText().toString().equals(RoomSummaryActivity.mSelectedItem.get(i).getLabelName())) {
                                room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                RoomSummaryActivity.mSelectedItem.remove(i--);
                                room_relative.setTag("");

                            }

                        }
                    }
                }

                // Checked after every tap, including one that opened RoomSummaryProperty, so an
                // empty list leaves action_edit showing and action_dash hidden.
                if (RoomSummaryActivity.mSelectedItem.size() == 0) {
                    RoomSummaryActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                    RoomSummaryActivity.myMenu.findItem(R.id.action_edit).setVisible(true);
                }

            }
        });

        return convertView;
    }


    @Override
    public int getCount() {
        // Logs roomList's size at info level under the tag "sixe" on every count request.
        Log.i("sixe", ""+roomList.size());
        return roomList.size();
    }
}
