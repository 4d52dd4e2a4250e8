/*
 * Base adapter whose mutators turn an adapter position into a list index by subtracting
 * mHeadCount, change mDataList, then call notifyDataSetChanged so every row rebinds. The click and
 * long-click listeners are only stored here. Subclasses supply the view holders.
 */
package com.elvivo.freserve.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.listener.OnRecyclerViewLongClickItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over mDataList. setHeadCount adds rows that hold no data item, so the
 * item count is the list size plus that count; item positions passed in are adapter positions.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * Public, so other code can change it directly, but such changes skip notifyDataSetChanged.
     */
    public List<T> mDataList = new ArrayList<>();
    protected int mHeadCount;
    protected OnRecyclerViewClickItemListener onRecyclerViewClickItemListener;
    protected OnRecyclerViewLongClickItemListener onRecyclerViewLongClickItemListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setHeadCount(int headCount) {
        mHeadCount = headCount;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with a head count of 1 give 11 rows.
        return mDataList.size() + mHeadCount;
    }

    public void addItems(List<T> items) {
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items, int position) {
        // Example: with a head count of 1, position 1 inserts at list index 0; a position below
        // mHeadCount gives a negative index, and ArrayList throws IndexOutOfBoundsException.
        mDataList.addAll(position - mHeadCount, items);
        notifyDataSetChanged();
    }

    public void addItem(T item, int position) {
        mDataList.add(position - mHeadCount, item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The int expression picks List.remove by index: position 3 with a head count of 1 removes
        // list element 2.
        mDataList.remove(position - mHeadCount);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewClickItemListener(OnRecyclerViewClickItemListener listener) {
        onRecyclerViewClickItemListener = listener;
    }

    public void setOnRecyclerViewLongClickItemListener(OnRecyclerViewLongClickItemListener listener) {
        onRecyclerViewLongClickItemListener = listener;
    }
}
