/*
 * Binds each Data entry of the given list to a row showing its label name and value, and runs a
 * multi-select mode. Its state lives in the static list ActivityPage.mSelectedItem and the static
 * menu ActivityPage.myMenu. A long press always toggles the row. A plain tap toggles it only while
 * something is already selected, and otherwise opens ActivityProperty unless number_of_clicks is
 * nonzero. Adding a selection shows action_dash and hides action_edit, and an empty selection
 * reverses that. Rows match selections by label name, so entries sharing a name select together.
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

import com.galdelia.pulze247.PulzeModel.Activity.ActivityGroup.Data;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.ActivityPage;
import com.galdelia.pulze247.propertieswise.ActivityProperty;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.List;

public class ActivityAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    private Context context;
    private List<Data> roomList;
    private int resource;
    /**
     * Static, so shared by every instance. A normal-mode tap navigates only while it is 0 and then
     * resets it to 0, so a nonzero value suppresses exactly one such tap.
     */
    public static int number_of_clicks;
    /**
     * The list is kept here and not handed to the base ArrayAdapter, whose own item list stays
     * empty; getCount below supplies the real row count. roomList must be non-null because its
     * size is read here.
     */
    public ActivityAdapter(@NonNull Context context, int resource, List<Data> roomList) {
        super(context, resource,roomList.size());
        this.resource = resource;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.roomList = roomList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        if (view == null) {
            // Recycled rows are reused as they are. The layout's root must be a RelativeLayout or
            // the cast throws, and inflating with a null parent means the root's XML layout params
            // are not applied.
            view = (RelativeLayout) inflater.inflate(resource, null);
        }

        final TextView labelValueView = (TextView)view.findViewById(R.id.grid_item_label1);
        final TextView txtName = (TextView)view.findViewById(R.id.grid_item_label2);
        final RelativeLayout room_relative = (RelativeLayout)view.findViewById(R.id.room_relative);
        // The row tag holds the selection state: "" means unselected and "Checked" means selected.
        // It is set on every bind from mSelectedItem, so a recycled row shows its own item's state.
        room_relative .setTag("");
        // White marks an unselected row and #D9D9D9 a selected one; every branch below keeps the
        // colour in step with the tag.
        room_relative .setBackgroundColor(Color.parseColor("#FFFFFF"));
        // A linear scan on every bind, so the cost grows with the size of the selection.
        for (AddOrRemoveItems item : ActivityPage.mSelectedItem) {
            if (item.getLabelName().equals(roomList.get(position).getLabelName())) {
                room_relative .setTag("Checked");
                room_relative .setBackgroundColor(Color.parseColor("#D9D9D9"));
            }
        }

        txtName.setText(roomList.get(position).getLabelName());
        labelValueView.setText(roomList.get(position).getLabelValue());
        txtName.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
        labelValueView.setTypeface(TypefaceDemp.get(context, "SourceSansPro-Light"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new  Intent(context, ActivityProperty.class);
                context.startActivity(intent);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The toggle is keyed on the tag, not on mSelectedItem, so it relies on the bind
                // above having set the tag from the shared list.
                if( room_relative .getTag().equals("")){
                    room_relative .setBackgroundColor(Color.parseColor("#D9D9D9"));
                    AddOrRemoveItems addOrRemoveItems = new AddOrRemoveItems();
                    addOrRemoveItems.setLabelName(txtName.getText().toString());
                    addOrRemoveItems.setIoflag("ADD");
                    // Only the label name and the ADD flag are recorded; the value column is not
                    // stored with the selection.
                    ActivityPage.mSelectedItem.add(addOrRemoveItems);
                    room_relative .setTag("Checked");
                    // Reads ActivityPage.myMenu directly, so the menu must already exist before
                    // any row is toggled, or this throws.
                    ActivityPage.myMenu.findItem(R.id.action_dash).setVisible(true);
                    ActivityPage.myMenu.findItem(R.id.action_edit).setVisible(false);

                } else {
                    // Removes every entry whose label matches, stepping back after each removal.
                    for (int i=0;i<ActivityPage.mSelectedItem.size();i++){
                        if(txtName.getText().toString().equals(ActivityPage.mSelectedItem.get(i).getLabelName())){
                            room_relative .setBackgroundColor(Color.parseColor("#FFFFFF"));
                            // Example: with mSelectedItem holding A, B, A and this row labelled A,
                            // index 0 is removed and i returns to 0. B is kept at 0, then the
                            // second A at index 1 is removed, leaving only B.
                            ActivityPage.mSelectedItem.remove(i--);
                            room_relative .setTag("");

                        }
                    }

                }
                // Runs after either branch, so removing the last selection switches the menu back
                // to action_edit.
                if (ActivityPage.mSelectedItem.size()==0){
                    ActivityPage.myMenu.findItem(R.id.action_dash).setVisible(false);
                    ActivityPage.myMenu.findItem(R.id.action_edit).setVisible(true);
                }
                // Returning true consumes the long press, so no click is delivered for the same
                // gesture.
                return true;
            }

        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection means normal mode, where a tap navigates instead of toggling.
                if (ActivityPage.mSelectedItem.size()==0) {

                    Log.d("control","");
                    if (number_of_clicks == 0) {
                        Intent intent = new Intent(context, ActivityProperty.class);
                        context.startActivity(intent);
                    }
                    // Reset after every normal-mode tap, including a suppressed one, so each
                    // nonzero value blocks one navigation at most.
                    number_of_clicks = 0;


                }else {
                        // Same toggle as the long-press handler, so once one row is selected,
                        // plain taps grow or shrink the selection.
                        if( room_relative .getTag().equals("")){
                            room_relative .setBackgroundColor(Color.parseColor("#D9D9D9"));
                            AddOrRemoveItems addOrRemoveItems = new AddOrRemoveItems();
                            addOrRemoveItems.setLabelName(txtName.getText().toString());
                            addOrRemoveItems.setIoflag("ADD");
                            ActivityPage.mSelectedItem.add(addOrRemoveItems);
                            room_relative .setTag("Checked");
                            ActivityPage.myMenu.findItem(R.id.action_dash).setVisible(true);
                            ActivityPage.myMenu.findItem(R.id.action_edit).setVisible(false);


                        } else {
                            for (int i=0;i<ActivityPage.mSelectedItem.size();i++){
                                if(txtName.getText().toString().equals(ActivityPage.mSelectedItem.get(i).getLabelName())){
                                    room_relative .setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    ActivityPage.mSelectedItem.remove(i--);
                                    room_relative .setTag("");

                                }
                            }

                        }
                    if (ActivityPage.mSelectedItem.size()==0){
                        ActivityPage.myMenu.findItem(R.id.action_dash).setVisible(false);
                        ActivityPage.myMenu.findItem(R.id.action_edit).setVisible(true);

                    }


                }
            }
        });
        return view;
    }
    @Override
    public int getCount() {

        Log.i("sixe",roomList.size()+"");
        // The base class holds no items, so this count alone decides how many positions getView is
        // asked for; each position indexes roomList directly.
        return roomList.size();


    }
}
