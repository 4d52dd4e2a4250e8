package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.Beauty;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

/**
 * Shows Beauty entries in a grid-like RecyclerView. Each row gets the time since modification, a
 * nickname or a string-resource fallback, distance, constellation with age, price, a selected or
 * unselected marker, and an avatar sized to about half the screen width. A click on a row is
 * forwarded as its layout position to the base adapter's onRecyclerViewClickItemListener when one
 * is set.
 */
public class BeautyListAdapter extends BaseRecyclerViewAdapter<Beauty> {

    /**
     * Overwritten with mLlPrice's child count by every new holder, so it holds the value from the
     * most recently created one.
     */
    private int count;
    public BeautyListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed so that the holder can write count and reach the click listener.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_beauty, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Beauty user = mDataList.get(position);
            ((ViewHolder)holder).mTvTime.setText(MyDateFormat.TimeCalculation.getHowLongDistanceNoEnd(user.modifyTime));

            // Fallback text comes from the niming string resource rather than a literal.
            if (StringUtils.notEmpty(user.nickName)){
                ((ViewHolder)holder).mTvNickName.setText(user.nickName);
            } else {
                ((ViewHolder)holder).mTvNickName.setText(R.string.niming);
            }
            ((ViewHolder)holder).mTvDistance.setText(Utils.getInstance().m2Km(user.distance));

            ((ViewHolder)holder).mTvConstellation.setText(user.constellation+" "+user.age);

            // The avatar request size is half the screen width minus dip2px(8). On a 1080 px wide
            // screen that is 540 minus dip2px(8), with the height fixed at dip2px(200).
            int width = Utils.getInstance().getScreenWidth((Activity)mContext) / 2 - Utils.getInstance().dip2px(mContext, 8);
            int height = Utils.getInstance().dip2px(mContext,200);

            // With a URL, a variant sized to width by height is requested, with the default avatar
            // as placeholder. Otherwise the default avatar itself is loaded.
            if (StringUtils.notEmpty(user.headImageUrl)){
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl(user.headImageUrl,width,height))
                        .placeholder(R.mipmap.ic_default_avatar).into(((ViewHolder)holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_default_avatar).placeholder
                        (R.mipmap.ic_default_avatar).into(((ViewHolder)holder).mIvAvatar);
            }
            ((ViewHolder)holder).mTvPrice.setText(String.valueOf(user.price));

            // The marker is set on every bind, so a recycled holder always reflects the current
            // item's isSelected flag.
            if (user.isSelected){
                ((ViewHolder)holder).mIvSelectBeauty.setImageResource(R.mipmap.ic_beauty_selected);
            } else {
                ((ViewHolder)holder).mIvSelectBeauty.setImageResource(R.mipmap.ic_beauty_unselected);
            }
        }
    }

    /**
     * Static, so the adapter reference arrives through the constructor parameter.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.iv_price)
        ImageView mIvPrice;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.ll_price)
        LinearLayout mLlPrice;
        @Bind(R.id.tv_constellation)
        TextView mTvConstellation;
        @Bind(R.id.iv_select_beauty)
        ImageView mIvSelectBeauty;

        public ViewHolder(View itemView, final BeautyListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ButterKnife.bind runs first, because mLlPrice is null until then.
            adapter.count = mLlPrice.getChildCount();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be unset, in which case clicks do nothing. The reported
                    // index is the layout position, which can differ from the adapter position
                    // while a layout update is pending.
                    if (adapter.onRecyclerViewClickItemListener!=null){
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
