/*
 * Binds a list of (id, text) pairs to draggable rows of the drag-and-drop list library. The
 * constructor hands the list to the base adapter, onCreateViewHolder inflates the given layout,
 * and onBindViewHolder writes each pair's text into its row, with each pair's Long serving as the
 * row's stable id.
 */
package com.galdelia.pulze247.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.draganddroplib.DragItemAdapter;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;

public class ItemAdapter extends DragItemAdapter<Pair<Long, String>, ItemAdapter.ViewHolder> {

    private int mLayoutId;
    /**
     * View id inside each row that is passed to the base ViewHolder as its grab handle.
     */
    private int mGrabHandleId;
    private boolean mDragOnLongPress;
    private Context ctx;

    public ItemAdapter(Context ctx, ArrayList<Pair<Long, String>> list, int layoutId, int grabHandleId, boolean dragOnLongPress) {
        this.ctx = ctx;
        mLayoutId = layoutId;
        mGrabHandleId = grabHandleId;
        mDragOnLongPress = dragOnLongPress;

        // Stable ids come from getItemId below, so the Long in each pair must be unique within the
        // list.
        setHasStableIds(true);
        setItemList(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String text = mItemList.get(position).second;
        holder.mText.setText(text);
        // The row's text is also stored as its view tag.
        holder.itemView.setTag(text);
    }

    @Override
    public long getItemId(int position) {
        return mItemList.get(position).first;
    }

    /**
     * Inner class, so each holder reads the adapter's mGrabHandleId, mDragOnLongPress and ctx when
     * it is constructed.
     */
    public class ViewHolder extends DragItemAdapter.ViewHolder {
        public TextView mText;
        public TextView imgList;

        public ViewHolder(final View itemView) {
            super(itemView, mGrabHandleId, mDragOnLongPress);
            mText = (TextView) itemView.findViewById(R.id.text);
            imgList = (TextView) itemView.findViewById(R.id.imgList);
            imgList.setText(R.string.edit_list);
            imgList.setTypeface(TypefaceDemp.get(ctx, "FontPulze1"));
        }

        /**
         * Taps on a row do nothing.
         */
        @Override
        public void onItemClicked(View view) {
        }

        @Override
        public boolean onItemLongClicked(View view) {
            return true;
        }
    }
}
