/*
 * Base adapter for lists whose rows can be dragged into a new order. One ItemTouchHelper, shared
 * by all rows, allows only up and down drags and no swipes. onAttachedToRecyclerView hooks the
 * helper to the list, and onBindViewHolder gives it to each holder, whose handle listener then
 * starts the drag. Each move reorders mItemList and tells the RecyclerView. A subclass that
 * overrides onBindViewHolder must call super, or the holder has no helper when its handle is
 * touched.
 */
package com.galdelia.pulze247.draganddroplib;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * RecyclerView adapter over a list whose rows the user can drag into a new order. A row is dragged
 * by its handle view, as soon as the handle is touched or, with dragOnLongPress, after a long press
 * on it. A drop moves the item in mItemList, the same list that setItemList was given.
 */
public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mItemList;
    /**
     * Drag flags UP and DOWN suit a vertical list; the swipe flags are 0, so swiping is off and
     * onSwiped is never reached.
     */
    private ItemTouchHelper mTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Removing and reinserting shifts the rows in between, for example moving 0 to 1 turns
            // [A, B, C] into [B, C] and then [B, A, C].
            mItemList.add(to, mItemList.remove(from));
            // Returning true tells the helper the move happened, so it keeps dragging the row from
            // its new place.
            notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start only from the handle, in ViewHolder.
            return false;
        }
    });

    /**
     * The list is kept, not copied, so drops reorder the caller's own list.
     */
    public void setItemList(List<T> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Set on every bind, so each holder has the helper before its handle can be touched.
        holder.mTouchHelper = mTouchHelper;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be attached before setItemList is
        // called.
        return mItemList == null ? 0 : mItemList.size();
    }

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        ItemTouchHelper mTouchHelper;

        public ViewHolder(View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            // handleResId must name a view inside itemView, or the listener calls below would fail
            // on null.
            View handle = itemView.findViewById(handleResId);
            if (dragOnLongPress) {
                handle.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press on the handle once the drag has
                        // begun.
                        mTouchHelper.startDrag(ViewHolder.this);
                        return true;
                    }
                });
            } else {
                handle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            mTouchHelper.startDrag(ViewHolder.this);
                        }
                        // Returning false leaves the touch unconsumed, so other handlers still see
                        // the rest of the gesture.
                        return false;
                    }
                });
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked(view);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return onItemLongClicked(view);
                }
            });
        }

        public abstract void onItemClicked(View view);

        public abstract boolean onItemLongClicked(View view);
    }
}
