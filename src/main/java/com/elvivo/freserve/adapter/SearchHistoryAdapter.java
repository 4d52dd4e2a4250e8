/*
 * Shows each SearchHistory's searchContent and sends both row taps and delete-icon taps through
 * one onClick in the holder, which tells them apart by view id. The caller gets the layout
 * position plus either R.id.iv_clear_history or 0 through the two-argument onItemClick. That lets
 * it tell a delete request from a tap on the entry.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.SearchHistory;

/**
 * Past search texts. A tap on the row reports view id 0 and a tap on its delete icon reports
 * R.id.iv_clear_history, each with the position.
 */
public class SearchHistoryAdapter extends BaseRecyclerViewAdapter<SearchHistory> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_search_history, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).mTvContent.setText(mDataList.get(position).searchContent);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTvContent;
        private SearchHistoryAdapter adapter;

        public ViewHolder(View itemView, SearchHistoryAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            itemView.setOnClickListener(this);
            // The delete icon gets the same listener; as its own clickable view, it takes the taps
            // that land on it instead of the row.
            itemView.findViewById(R.id.iv_clear_history).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (adapter.onRecyclerViewClickItemListener != null) {
                // Any view other than the delete icon, here the row itself, maps to 0.
                adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(),
                        v.getId() == R.id.iv_clear_history ? R.id.iv_clear_history : 0);
            }
        }
    }
}
