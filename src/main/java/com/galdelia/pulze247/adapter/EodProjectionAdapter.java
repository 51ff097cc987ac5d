/*
 * Renders end-of-day projection tiles from a list of Data and lets the user pick several tiles.
 * The picked tiles are kept in EodProjectionActivity's static mSelectedItem list, matched by label
 * name. A long press toggles a tile in or out of that list. Once anything is selected, a plain tap
 * toggles too; with nothing selected, a tap opens EodPropertywise. Adding a tile shows the
 * action_dash menu item and hides action_edit, and emptying the list reverses that. Revenue tiles
 * get currency and unit markup, and the occupancy tile gets a percent sign.
 */
package com.galdelia.pulze247.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionGroup.Data;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.EodProjectionActivity;
import com.galdelia.pulze247.propertieswise.EodPropertywise;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.List;

public class EodProjectionAdapter extends ArrayAdapter<String> {

    // source list of objects
    private List<Data> roomList;

    // inflater provides access to layout elements
    private LayoutInflater inflater;

    // single layout resource to use
    private int resource;

    private Context context;
    /**
     * Static and public. A tap with an empty selection opens the property screen only while this
     * is 0, and that tap always resets it to 0. Setting it to a nonzero value elsewhere therefore
     * suppresses exactly one such tap.
     */
    public static int number_of_clicks = 0;
    public EodProjectionAdapter(Context context, int resource, List<Data> items) {
        // Row count and row content come from roomList, through the getCount and getView overrides
        // below.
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
        // Reuses a recycled row when one is offered and inflates otherwise. The inflated root must
        // be a RelativeLayout.
        if (convertView == null)
            view = (RelativeLayout) inflater.inflate(resource, null);
        else
            view = convertView;

        final TextView labelView = (TextView)view.findViewById(R.id.grid_item_label1);
        final TextView txtName = (TextView)view.findViewById(R.id.grid_item_label2);

        final RelativeLayout room_relative = (RelativeLayout)view.findViewById(R.id.room_relative);
        // The tag marks selection, "" for unselected and "Checked" for selected; it is set on every
        // bind from mSelectedItem, so a recycled view shows its own tile's state.
        room_relative.setTag("");
        room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The comparison is exact and case-sensitive on label names. A tile is marked selected if
        // any entry in the shared list carries its label.
        for (AddOrRemoveItems item : EodProjectionActivity.mSelectedItem) {
            if (item.getLabelName().equals(roomList.get(position).getLabelName())) {
                room_relative.setTag("Checked");
                room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
            }
        }

        // Label dispatch ignores case, so "total revenue" also takes this branch. For example, a
        // "Max % Occupied" value of "85" shows as 85 followed by a small raised %. Unmatched
        // labels show name and value as plain text.
        if(roomList.get(position).getLabelName().equalsIgnoreCase("Total Revenue"))
        {
            setRecords(roomList.get(position).getCurrencyCode(),roomList.get(position).getLabelValue(),roomList.get(position).getUnit(), labelView);
            txtName.setText(roomList.get(position).getLabelName());
        }
        else if(roomList.get(position).getLabelName().equalsIgnoreCase("Average Revenue"))
        {
            setRecords(roomList.get(position).getCurrencyCode(),roomList.get(position).getLabelValue(),roomList.get(position).getUnit(), labelView);
            txtName.setText(roomList.get(position).getLabelName());
        }
        else if(roomList.get(position).getLabelName().equalsIgnoreCase("Max % Occupied"))
        {
            labelView.setText(Html.fromHtml(roomList.get(position).getLabelValue()
                    + "<sup><small><small><small>%</small></small></small></sup>"));
            txtName.setText(roomList.get(position).getLabelName());
        }
        else
        {
            txtName.setText(roomList.get(position).getLabelName());
            labelView.setText(roomList.get(position).getLabelValue());
        }

        txtName.setTypeface(TypefaceDemp.get(context,"SourceSansPro-Light"));
        labelView.setTypeface(TypefaceDemp.get(context,"SourceSansPro-Light"));
        // A view holds a single click listener, so this one is replaced by the one set further
        // down. Only the later listener handles taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context,EodPropertywise.class);
                context.startActivity(intent);

            }
        });
        // Returning true consumes the long press, so no click is delivered after it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                    if(room_relative.getTag().equals("")) {

                        room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
                        AddOrRemoveItems addOrRemoveItems = new AddOrRemoveItems();
                        // The stored label is the text shown in txtName, which is the tile's
                        // getLabelName. That is what the binding loop above compares against.
                        addOrRemoveItems.setLabelName(txtName.getText().toString());
                        addOrRemoveItems.setIoflag("ADD");

                        EodProjectionActivity.mSelectedItem.add(addOrRemoveItems);
                        room_relative.setTag("Checked");
                        EodProjectionActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        EodProjectionActivity.myMenu.findItem(R.id.action_edit).setVisible(false);
                    }
                    else
                    {
                        // Removal matches by label text, so every entry with the same label is
                        // removed; after remove(i) the next entry shifts into i, so i steps back.
                        for(int i =0;i<EodProjectionActivity.mSelectedItem.size();i++)
                        {
                            if(txtName.getText().toString().equals(EodProjectionActivity.mSelectedItem.get(i).getLabelName()))
                            {
                                room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                EodProjectionActivity.mSelectedItem.remove(i--);
                                room_relative.setTag("");
                            }
                        }
                    }

                // Runs after either branch. When the last tile is deselected, the menu returns to
                // showing action_edit.
                if(EodProjectionActivity.mSelectedItem.size()==0)
                {
                    EodProjectionActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                    EodProjectionActivity.myMenu.findItem(R.id.action_edit).setVisible(true);
                }


                return true;
            }
        });
        // With nothing selected, a tap opens the property screen. Once a long press has started a
        // selection, taps toggle tiles exactly as a long press does.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EodProjectionActivity.mSelectedItem.size()==0)
                {
                    if(number_of_clicks==0) {
                        Intent intent = new Intent(context, EodPropertywise.class);
                        context.startActivity(intent);
                    }
                    // Cleared whether or not the screen was opened, so only one tap is affected by
                    // a nonzero value.
                    number_of_clicks = 0;

                }
                else
                {
                    if(room_relative.getTag().equals("")) {

                        room_relative.setBackgroundColor(Color.parseColor("#D9D9D9"));
                        AddOrRemoveItems addOrRemoveItems = new AddOrRemoveItems();
                        addOrRemoveItems.setLabelName(txtName.getText().toString());
                        addOrRemoveItems.setIoflag("ADD");

                        EodProjectionActivity.mSelectedItem.add(addOrRemoveItems);
                        room_relative.setTag("Checked");
                        EodProjectionActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        EodProjectionActivity.myMenu.findItem(R.id.action_edit).setVisible(false);
                    }
                    else
                    {
                        // Same removal as the long-press path: every entry with this label is
                        // dropped, stepping i back after each removal.
                        for(int i =0;i<EodProjectionActivity.mSelectedItem.size();i++)
                        {
                            if(txtName.getText().toString().equals(EodProjectionActivity.mSelectedItem.get(i).getLabelName()))
                            {
                                room_relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                EodProjectionActivity.mSelectedItem.remove(i--);
                                room_relative.setTag("");
                            }
                        }
                    }
                }


                if(EodProjectionActivity.mSelectedItem.size()==0)
                {
                    EodProjectionActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                    EodProjectionActivity.myMenu.findItem(R.id.action_edit).setVisible(true);
                }
            }
        });

        return view;
    }

    /**
     * Same markup as the dashboard adapter. The three nested small tags shrink the raised currency
     * and the lowered unit. A null argument prints as "null".
     */
    private void setRecords(String currency ,String value,String unit,TextView textLabel)
    {
        textLabel.setText(Html.fromHtml("<sup><small><small><small>"+currency+"</small></small></small></sup>" + value
                + "<sub><small><small><small>"+unit+"</small></small></small></sub>"));
    }

    @Override
    public int getCount() {
        // Logs the size under the tag "sixe" on every call, and the list view calls this often.
        Log.i("sixe",""+roomList.size() );
        return roomList.size();
    }


}
