/*
 * Shows ranked ReserveBeauty records with avatar, nickname, rank and flower count, using the
 * item_jiali_flow row. Selection and clicks depend on the record's signStatus: only "SIGNED"
 * records show selection state or report row taps. Unsigned records stay covered by the overlay.
 * As a worked example, a record with flower 12 and sortNumber 3 shows "X12" and "3名". The close
 * icon reports to the same shared listener with false as the last argument.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoingBeautyFlowAdapter extends BaseRecyclerViewAdapter<ReserveBeauty> {

    /**
     * Set once in the constructor. When true, every row shows the overlay and close icon whatever
     * its sign status.
     */
    private boolean mIsDelete;

    public DoingBeautyFlowAdapter(Context context, boolean isDelete) {
        super(context);
        mIsDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_jiali_flow, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list binds nothing, so recycled holders keep their previous content.
        if (holder instanceof ViewHolder && mDataList.size() > 0) {
            ReserveBeauty info = mDataList.get(position);
            // A URL loads the 240 variant through MaterialUrlUtil; otherwise the default avatar
            // resource is used.
            if (StringUtils.notEmpty(info.headImageUrl)) {
                Glide.with(mContext)
                        .load(MaterialUrlUtil.getImageUrl240(info.headImageUrl))
                        .into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
            }
            // An empty nickname shows the niming string instead.
            if (StringUtils.notEmpty(info.nickName)) {
                ((ViewHolder) holder).mTvNickName.setText(info.nickName);
            } else {
                ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
            }
            if (mIsDelete) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvCha);
            } else {
                // The constant goes first, so a null signStatus falls to the unsigned branch
                // instead of throwing.
                if("SIGNED".equals(info.signStatus)) {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvGou);

                    // For a signed record, isSelect decides the overlay and tick: true passes both
                    // to setViewsVisible, false passes both to setViewsGone.
                    if (info.isSelect) {
                        ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvGou);
                    } else {
                        ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvGou);
                    }
                }else{
                    // Unsigned records hide the tick and keep the overlay shown, so they can't
                    // appear selected.
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvGou);
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvMengban);
                }
            }

            ((ViewHolder)holder).mTvFlowNum.setText("X"+info.flower);

            ((ViewHolder)holder).mTvRank.setText(info.sortNumber+"名");
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;

        @Bind(R.id.iv_mengban)
        CircleImageView mIvMengban;

        @Bind(R.id.iv_gou)
        ImageView mIvGou;

        @Bind(R.id.iv_cha)
        ImageView mIvCha;

        @Bind(R.id.iv_girl)
        ImageView mIvGirl;

        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;

        @Bind(R.id.tv_flow_num)
        TextView mTvFlowNum;

        @Bind(R.id.tv_rank)
        TextView mTvRank;

        private Bundle mBundle;

        /**
         * Kept so the close-icon handler can reach the adapter's listener and data list when
         * tapped.
         */
        DoingBeautyFlowAdapter adapter;

        public ViewHolder(View itemView, final DoingBeautyFlowAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by adapter position, so that position must still index
                    // mDataList. Taps on unsigned items are dropped here.
                    int position = getAdapterPosition();
                    // NO_POSITION comes back while the holder is detached or its data is pending
                    // an update. Returning here avoids calling get(-1).
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The record is read at tap time, so a signStatus changed after binding is
                    // still honoured.
                    ReserveBeauty item = adapter.mDataList.get(position);
                    if("SIGNED".equals(item.signStatus)) {
                        if (adapter.onRecyclerViewClickItemListener != null) {
                            // A signed row tap sends the adapter position, the view id and true.
                            adapter.onRecyclerViewClickItemListener.onItemClick(position, v.getId(), true);
                        }
                    }
                }
            });
        }

        @OnClick(R.id.iv_cha)
        void onClick(View view){
            // Uses the same NO_POSITION guard as the row tap, so a close tap on a detached holder
            // is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if(adapter.onRecyclerViewClickItemListener != null){
                // Sends false so the listener can tell a removal tap from a row tap.
                adapter.onRecyclerViewClickItemListener.onItemClick(position, view.getId(), false);
            }
        }
    }
}
