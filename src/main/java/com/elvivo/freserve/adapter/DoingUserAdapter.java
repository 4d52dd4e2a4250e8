/*
 * Shows ReserveOrderUser records as avatar tiles, then a plus tile and a minus tile after the last
 * record. onBindViewHolder chooses the tile kind by comparing position with the list size. Record
 * tiles load avatar and nickname, and in delete mode also show the overlay and close icon. Every
 * tap, on records and on the extra tiles alike, reaches the shared listener through the
 * one-argument onItemClick.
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

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.ReserveOrderUser;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoingUserAdapter extends BaseRecyclerViewAdapter<ReserveOrderUser> {

    /**
     * Set once in the constructor. When false, record tiles don't touch the overlay or close icon.
     */
    private boolean mIsDelete;

    public DoingUserAdapter(Context context, boolean isDelete) {
        super(context);
        mIsDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_jiali, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 3 users, positions 0 to 2 are users, 3 is the plus tile and 4 the minus tile. With
        // an empty list, 0 is plus and 1 is minus.
        if(position == mDataList.size()){
            ViewUtils.setViewsGone(true, ((ViewHolder)holder).mIvGirl, ((ViewHolder)holder).mTvNickName);
            Glide.with(mContext).load(R.mipmap.ic_plus_small).into(((ViewHolder)holder).mIvAvatar);
        }else if(position == mDataList.size() + 1){
            // Tiles load the avatar through Glide too and hide mIvGirl and the nickname.
            ViewUtils.setViewsGone(true, ((ViewHolder)holder).mIvGirl, ((ViewHolder) holder).mTvNickName);
            Glide.with(mContext).load(R.mipmap.ic_reduce_small).into(((ViewHolder)holder).mIvAvatar);
        }else {
            // Passes false for the views the plus and minus tiles hide, so a holder recycled from
            // one of those tiles shows them again.
            ViewUtils.setViewsGone(false, ((ViewHolder) holder).mIvGirl, ((ViewHolder) holder).mTvNickName);
            // Record positions lie below the list size, so the list holds at least one entry by
            // the time this branch runs.
            if (mDataList.size() > 0) {
                ReserveOrderUser info = mDataList.get(position);
                if (StringUtils.notEmpty(info.headImageUrl)) {
                    Glide.with(mContext)
                            .load(MaterialUrlUtil.getImageUrl240(info.headImageUrl))
                            .into(((ViewHolder) holder).mIvAvatar);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
                }
                if (StringUtils.notEmpty(info.nickName)) {
                    ((ViewHolder) holder).mTvNickName.setText(info.nickName);
                } else {
                    ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
                }
                // Only delete mode sets the overlay icons; outside it they are left as the holder
                // last had them.
                if (mIsDelete) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvCha);
                }
            }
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

        private Bundle mBundle;

        /**
         * The adapter is captured by the listener rather than stored, and is read on each tap so a
         * listener set later is used.
         */
        public ViewHolder(View itemView, final DoingUserAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // The listener receives positions at or past the list size for the plus
                        // and minus tiles, so it must handle them separately from records.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
                    }
                }
            });
        }
    }
}
