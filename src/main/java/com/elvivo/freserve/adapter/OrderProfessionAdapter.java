/*
 * Fills a RecyclerView of selected users. Each row shows the nickname (or a default anonymous
 * label), the time since last modification, the distance converted by m2Km, the constellation with
 * age, the price and an avatar sized to half the screen. A tap anywhere on a row reports its
 * position to the base adapter's listener.
 */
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
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

/**
 * @desc 优质人才
 */
public class OrderProfessionAdapter extends BaseRecyclerViewAdapter<CarefullyChosenUser> {

    /**
     * Overwritten by every new holder with the number of children in its price container, so the
     * last holder created sets the value.
     */
    private int count;

    public OrderProfessionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_profession, parent, false), this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Text fields are set on every bind, so a recycled row keeps none of the previous
            // user's values.
            CarefullyChosenUser carefullyChosenUser = mDataList.get(position);
            ((ViewHolder) holder).mTvTime.setText(MyDateFormat.TimeCalculation.getHowLongDistanceNoEnd(carefullyChosenUser.modifyTime));
            if (StringUtils.notEmpty(carefullyChosenUser.nickName)) {
                ((ViewHolder) holder).mTvNickName.setText(carefullyChosenUser.nickName);
            } else {
                ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
            }
            ((ViewHolder) holder).mTvDistance.setText(Utils.getInstance().m2Km(carefullyChosenUser.distance));
            ((ViewHolder) holder).mTvConstellation.setText(carefullyChosenUser.constellation + " " + carefullyChosenUser.age);

            // Image width is half the screen minus 8dp and height is 200dp, both recomputed on
            // each bind; on a 1080px screen where 8dp is 24px, this asks for 540 − 24 = 516px
            // wide. The context is cast to Activity, so the adapter must be built with one.
            int width = Utils.getInstance().getScreenWidth((Activity) mContext) / 2 - Utils.getInstance().dip2px(mContext, 8);
            int height = Utils.getInstance().dip2px(mContext, 200);
            // The placeholder shows the default avatar while the URL loads; users without a head
            // image get the default avatar directly.
            if (StringUtils.notEmpty(carefullyChosenUser.headImageUrl)) {
                Glide.with(mContext)
                        .load(MaterialUrlUtil.getImageUrl(carefullyChosenUser.headImageUrl, width, height))
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext)
                        .load(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into(((ViewHolder) holder).mIvAvatar);
            }
            ((ViewHolder) holder).mTvPrice.setText(String.valueOf(carefullyChosenUser.price));
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.ll_price)
        LinearLayout mLlPrice;
        @Bind(R.id.tv_constellation)
        TextView mTvConstellation;

        public ViewHolder(View itemView, final OrderProfessionAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Runs once for each created holder, before any bind.
            adapter.count = mLlPrice.getChildCount();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is reported, not a view id, since the whole row is the
                    // click target.
                    if (null != adapter.onRecyclerViewClickItemListener) {
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
