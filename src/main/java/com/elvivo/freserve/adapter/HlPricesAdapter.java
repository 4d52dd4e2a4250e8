/*
 * Renders HlPrice entries as tiles and leaves selection to the caller: the adapter only reads
 * isSelect when binding and never changes it. The listener must update the flags and refresh the
 * list for the highlight to move. Clicks go out through the base adapter's
 * onRecyclerViewClickItemListener.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.HlPrice;

/**
 * Flower basket options: each tile shows the basket count and its price and is highlighted while
 * selected. Taps go to the click listener with the position.
 */
public class HlPricesAdapter extends BaseRecyclerViewAdapter<HlPrice> {

    public HlPricesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_hl_price, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The count is shown after "X" and the price before the yuan sign, e.g. hNumber 3 gives
        // "X3" and price 9.9 gives "9.9元".
        HlPrice price = mDataList.get(position);
        ((ViewHolder) holder).mTvNumber.setText("X" + price.hNumber);
        ((ViewHolder) holder).mTvPrice.setText(price.price + "元");
        // The background is set on every bind in both states, so a recycled tile never keeps the
        // previous item's highlight.
        holder.itemView.setBackgroundResource(price.isSelect ? R.drawable.shape_main_pressed : R.drawable.shape_main_norma);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNumber;
        TextView mTvPrice;

        public ViewHolder(View itemView, final HlPricesAdapter adapter) {
            super(itemView);
            mTvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // getLayoutPosition is the position as currently laid out, which can
                        // differ from the adapter position while an update is pending; it is
                        // passed on as is.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
