/*
 * Binds each complimentary Data entry to a row showing its label name and value, and runs a
 * multi-select mode. Its state is held in the static ComplimentaryActivity.mSelectedItem list and
 * the static ComplimentaryActivity.myMenu. A long press always toggles the row. A plain tap
 * toggles only while the selection is non-empty, and otherwise opens ComplimentaryProperty unless
 * number_of_clicks is nonzero. Adding a selection shows action_dash and hides action_edit, and an
 * empty selection restores them. Selection is matched by label name, so rows with equal names
 * share it.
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

import com.galdelia.pulze247.PulzeModel.complimentary.Data;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.ComplimentaryActivity;
import com.galdelia.pulze247.propertieswise.ComplimentaryProperty;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.List;

public class ComplimentaryAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater;
    private Context context;
    private List<Data> roomList;
    private int resource;
    /**
     * Shared across all instances. A normal-mode tap starts ComplimentaryProperty only when it is
     * 0 and always sets it back to 0, so a nonzero value cancels a single tap.
     */
    public static int number_of_clicks;
    /**
     * roomList is kept here rather than passed to the base ArrayAdapter, which therefore holds no
     * items; getCount reports the real size. A null list throws here, since its size is read at
     * once.
     */
    public ComplimentaryAdapter(@NonNull Context context, int resource, List<Data> roomList) {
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
            // A recycled view skips inflation. The layout root must be a RelativeLayout for the
            // cast, and a null parent means the root's XML layout params are ignored.
            view = (RelativeLayout) inflater.inflate(resource, null);
        }

        final TextView labelValueView = (TextView)view.findViewById(R.id.grid_item_label1);
        final TextView txtName = (TextView)view.findViewById(R.id.grid_item_label2);
        final RelativeLayout room_relative = (RelativeLayout)view.findViewById(R.id.room_relative);
        // The tag marks selection, "" for unselected and "Checked" for selected. It is set on every
        // bind from mSelectedItem, so a recycled row shows its own item's state.
        room_relative .setTag("");
        // #FFFFFF is the unselected colour and #D9D9D9 the selected one, always set together with
        // the matching tag.
        room_relative .setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Scans the whole selection on each bind; if any entry has this row's label, the row
        // renders as selected.
        for (AddOrRemoveItems item : ComplimentaryActivity.mSelectedItem) {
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


                Intent intent = new  Intent(context, ComplimentaryProperty.class);
                context.startActivity(intent);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The decision reads the tag, so it depends on the bind above having synced the
                // tag with ComplimentaryActivity.mSelectedItem.
                if( room_relative .getTag().equals("")){
                    room_relative .setBackgroundColor(Color.parseColor("#D9D9D9"));
                    AddOrRemoveItems addOrRemoveItems = new AddOrRemoveItems();
                    addOrRemoveItems.setLabelName(txtName.getText().toString());
                    // The entry stores only the label name and the ADD flag; the row's value is
                    // not kept with the selection.
                    addOrRemoveItems.setIoflag("ADD");
                    ComplimentaryActivity.mSelectedItem.add(addOrRemoveItems);
                    room_relative .setTag("Checked");
                    // ComplimentaryActivity.myMenu is read directly, so it must be set before any
                    // toggle or this line throws.
                    ComplimentaryActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                    ComplimentaryActivity.myMenu.findItem(R.id.action_edit).setVisible(false);

                } else {
                    // Removing inside the forward loop shifts later entries down, so the loop
                    // steps back after each removal.
                    for (int i=0;i<ComplimentaryActivity.mSelectedItem.size();i++){
                        if(txtName.getText().toString().equals(ComplimentaryActivity.mSelectedItem.get(i).getLabelName())){
                            room_relative .setBackgroundColor(Color.parseColor("#FFFFFF"));
                            // Example: for a row labelled C with the selection C, C, D, index 0 is
                            // removed and i steps back to 0. The second C, now at index 0, is
                            // removed the same way, and D stays.
                            ComplimentaryActivity.mSelectedItem.remove(i--);
                            room_relative .setTag("");

                        }
                    }

                }
                // Checked after either branch, so clearing the last selection brings action_edit
                // back and hides action_dash.
                if (ComplimentaryActivity.mSelectedItem.size()==0){
                    ComplimentaryActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                    ComplimentaryActivity.myMenu.findItem(R.id.action_edit).setVisible(true);
                }
                // Consuming the long press stops a click from also firing for the same gesture.
                return true;
            }

        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing selected means normal mode, where a tap opens the property screen
                // instead of toggling.
                if (ComplimentaryActivity.mSelectedItem.size()==0) {


                    if (number_of_clicks == 0) {
                        Intent intent = new Intent(context, ComplimentaryProperty.class);
                        context.startActivity(intent);
                    }
                    // Cleared after every normal-mode tap, so a nonzero value blocks one
                    // navigation at most.
                    number_of_clicks = 0;

                }else {
                    // Mirrors the long-press toggle, so while any row is selected, plain taps add
                    // or remove rows.
                    if( room_relative .getTag().equals("")){
                        room_relative .setBackgroundColor(Color.parseColor("#D9D9D9"));
                        AddOrRemoveItems addOrRemoveItems = new AddOrRemoveItems();
                        addOrRemoveItems.setLabelName(txtName.getText().toString());
                        addOrRemoveItems.setIoflag("ADD");
                        ComplimentaryActivity.mSelectedItem.add(addOrRemoveItems);
                        room_relative .setTag("Checked");
                        ComplimentaryActivity.myMenu.findItem(R.id.action_dash).setVisible(true);
                        ComplimentaryActivity.myMenu.findItem(R.id.action_edit).setVisible(false);

                    } else {
                        for (int i=0;i<ComplimentaryActivity.mSelectedItem.size();i++){
                            if(txtName.getText().toString().equals(ComplimentaryActivity.mSelectedItem.get(i).getLabelName())){
                                room_relative .setBackgroundColor(Color.parseColor("#FFFFFF"));
                                ComplimentaryActivity.mSelectedItem.remove(i--);
                                room_relative .setTag("");

                            }
                        }

                    }
                    if (ComplimentaryActivity.mSelectedItem.size()==0){
                        ComplimentaryActivity.myMenu.findItem(R.id.action_dash).setVisible(false);
                        ComplimentaryActivity.myMenu.findItem(R.id.action_edit).setVisible(true);
                    }


                }
            }
        });
        return view;
    }
    @Override
    public int getCount() {

        Log.i("sixe",roomList.size()+"");
        // With no items in the base class, this size alone sets how many positions getView
        // receives, each used directly as an index into roomList.
        return roomList.size();


    }
}
