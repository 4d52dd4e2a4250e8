/*
 * Lists reservation orders in a RecyclerView. Each row shows the order number, a status label
 * translated from the order's status code, a rounded scene thumbnail, the scene name, the start
 * time and the head count. The view-details text is hidden for cancelled orders. When it is
 * tapped, it reports the row position and the tapped view's id to the listener held by the base
 * adapter. Holders keep a reference to the adapter so the click can reach that listener.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ViewUtils;

/**
 * @desc 订单管理
 */
public class OrderCenterAdapter extends BaseRecyclerViewAdapter<ReserveOrder> {

    public OrderCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_order_center, parent, false), this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Most fields below are written on every bind, empty or not, because holders are
            // recycled and would otherwise show the previous order's values; the status text is
            // the exception noted at the switch.
            ReserveOrder reserveOrder = mDataList.get(position);
            if (StringUtils.notEmpty(reserveOrder.orderNo)) {
                ((ViewHolder) holder).mTvOrderNum.setText("订单号:" + reserveOrder.orderNo);
            } else {
                ((ViewHolder) holder).mTvOrderNum.setText("");
            }
            // An empty status, or a code not listed below, sets no text, so the view keeps
            // whatever label it already had.
            if (StringUtils.notEmpty(reserveOrder.reserveStatus)) {
                switch (reserveOrder.reserveStatus) {
                    case "PENDING":
                        ((ViewHolder) holder).mTvStatus.setText("已定位，待确认");
                        break;
                    case "CONFIRM":
                        ((ViewHolder) holder).mTvStatus.setText("订位成功，期待光临");
                        break;
                    case "DO":
                        ((ViewHolder) holder).mTvStatus.setText("进行中");
                        break;
                    case "END":
                        ((ViewHolder) holder).mTvStatus.setText("待支付");
                        break;
                    case "PAYED":
                        ((ViewHolder) holder).mTvStatus.setText("已支付，待评价");
                        break;
                    case "COMPLETE":
                        ((ViewHolder) holder).mTvStatus.setText("已评价");
                        break;
                    case "CANCEL":
                        ((ViewHolder) holder).mTvStatus.setText("已取消");
                        break;
                    default:
                }
            }
            // Comparing from the literal keeps a null status on the visible branch without a
            // separate null check.
            if ("CANCEL".equals(reserveOrder.reserveStatus)) {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvLook);
            } else {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvLook);
            }

            // The URL comes from getImageUrl240 applied to the stored picture; if that load fails,
            // Glide shows the default avatar instead.
            if (StringUtils.notEmpty(reserveOrder.scenePic)) {
                // Loading as a Bitmap into a view-bound target lets the corners be rounded before
                // display. The radius is an eighth of the image's width: a 240px-wide bitmap gets
                // 30px corners.
                Glide.with(mContext)
                        .load(MaterialUrlUtil.getImageUrl240(reserveOrder.scenePic))
                        .asBitmap()
                        .error(R.mipmap.ic_default_avatar)
                        .into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                ((ViewHolder) holder).mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                            }
                        });
            } else {
                // With no scene picture, the default avatar goes through the same Bitmap target,
                // so it gets rounded corners just like loaded pictures.
                Glide.with(mContext)
                        .load(R.mipmap.ic_default_avatar)
                        .asBitmap()
                        .into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                ((ViewHolder) holder).mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                            }
                        });
            }
            if (StringUtils.notEmpty(reserveOrder.sceneName)) {
                ((ViewHolder) holder).mTvSceneName.setText(reserveOrder.sceneName);
            } else {
                ((ViewHolder) holder).mTvSceneName.setText("");
            }
            if (StringUtils.notEmpty(reserveOrder.startTime)) {
                ((ViewHolder) holder).mTvDuration.setText(MyDateFormat.TimeCalculation.getCommentTime(reserveOrder.startTime));
            } else {
                ((ViewHolder) holder).mTvDuration.setText("");
            }
            if (StringUtils.notEmpty(reserveOrder.peopleIn)) {
                ((ViewHolder) holder).mTvPersonNum.setText(reserveOrder.peopleIn);
            } else {
                ((ViewHolder) holder).mTvPersonNum.setText("");
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_order_num)
        TextView mTvOrderNum;
        @Bind(R.id.tv_status)
        TextView mTvStatus;
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_scene_name)
        TextView mTvSceneName;
        @Bind(R.id.tv_duration)
        TextView mTvDuration;
        @Bind(R.id.tv_person_num)
        TextView mTvPersonNum;
        @Bind(R.id.tv_look)
        TextView mTvLook;

        /**
         * Set once in the constructor; the click handler reads the adapter's listener through it
         * at tap time, so a listener assigned after the rows were created is still used.
         */
        private OrderCenterAdapter mAdapter;

        public ViewHolder(View itemView, OrderCenterAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        @OnClick(R.id.tv_look)
        void onClick(View view) {
            // With no listener set, taps on the details text do nothing. getLayoutPosition gives
            // the row's position in the laid-out list, and the view id lets one listener tell this
            // control apart from other clickable views.
            if (null != mAdapter.onRecyclerViewClickItemListener) {
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view.getId());
            }
        }
    }
}
