/*
 * Shows order users as avatar tiles in a RecyclerView and treats the position just past the last
 * user as a plus tile. In delete mode, chosen once at construction, each user tile is overlaid
 * with a mask and a cross icon. The ViewHolder reports taps to the adapter's item-click listener
 * with the position, the view id and a flag: true for a tap on the tile, false for a tap on the
 * cross.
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
import com.elvivo.freserve.bean.ReserveOrderUser;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeleteUserAdapter extends BaseRecyclerViewAdapter<ReserveOrderUser> {
    /**
     * Fixed for the adapter's life; there is no setter, so switching modes means building a new
     * adapter.
     */
    private boolean mIsDelete;

    public DeleteUserAdapter(Context context, boolean isDelete) {
        super(context);
        mIsDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_jiali, parent, false), DeleteUserAdapter.this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with 3 users, position 3 is the plus tile. It shows the plus image and, per the
        // flags passed, drops the girl icon, name, mask and cross that a recycled user tile may
        // carry.
        if (position == mDataList.size()) {
            ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvGirl, ((ViewHolder) holder).mTvNickName);
            ViewUtils.setViewsVisible(false, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvCha);
            Glide.with(mContext).load(R.mipmap.ic_plus_gou).into(((ViewHolder) holder).mIvAvatar);
        } else {
            // User tiles bring back the girl icon and name that a recycled plus tile had hidden.
            ViewUtils.setViewsGone(false, ((ViewHolder) holder).mIvGirl, ((ViewHolder) holder).mTvNickName);
            if (mDataList.size() > 0) {
                ReserveOrderUser user = mDataList.get(position);
                if (StringUtils.notEmpty(user.headImageUrl)) {
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(user.headImageUrl)).into(((ViewHolder) holder).mIvAvatar);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
                }
                if (StringUtils.notEmpty(user.nickName)) {
                    ((ViewHolder) holder).mTvNickName.setText(user.nickName);
                } else {
                    ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
                }
                // The mask and cross are made visible only in delete mode. The plus tile bind hides
                // them again.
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
        /**
         * Kept so both click handlers can reach the listener set on the adapter after the holder
         * was created.
         */
        DeleteUserAdapter adapter;
        private Bundle mBundle;

        public ViewHolder(View itemView, final DeleteUserAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            // A tap anywhere on the tile, the plus tile included, reports true as the last
            // argument.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), v.getId(), true);
                    }
                }
            });
        }

        /**
         * A tap on the cross reports false, which tells the listener the tap came from the cross
         * rather than the tile.
         */
        @OnClick(R.id.iv_cha)
        void onClick(View view) {
            if (adapter.onRecyclerViewClickItemListener != null) {
                adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view.getId(), false);
            }
        }
    }
}
