/*
 * Shows ReserveBeauty records as avatar tiles in a RecyclerView. BaseRecyclerViewAdapter supplies
 * the inflater, context, data list and click listener used here. onCreateViewHolder inflates
 * item_jiali and hands each holder this adapter. onBindViewHolder fills the avatar and nickname,
 * then sets the overlay icons from the delete flag or the record's isSelect. Row taps and
 * close-icon taps both reach the shared onRecyclerViewClickItemListener, told apart by its last
 * argument.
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

public class DoingBeautyAdapter extends BaseRecyclerViewAdapter<ReserveBeauty> {

    /**
     * Set once in the constructor. When true, every row takes the overlay and close icon instead
     * of showing selection state.
     */
    private boolean mIsDelete;

    public DoingBeautyAdapter(Context context, boolean isDelete) {
        super(context);
        mIsDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_jiali, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list nothing is bound, so a recycled holder keeps whatever it showed
        // before.
        if (holder instanceof ViewHolder && mDataList.size() > 0) {
            ReserveBeauty info = mDataList.get(position);
            // Avatars with a URL load the 240 variant built by MaterialUrlUtil. Records with no
            // URL get the bundled default avatar.
            if (StringUtils.notEmpty(info.headImageUrl)) {
                Glide.with(mContext)
                        .load(MaterialUrlUtil.getImageUrl240(info.headImageUrl))
                        .into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
            }
            // An empty nickname falls back to the niming string resource.
            if (StringUtils.notEmpty(info.nickName)) {
                ((ViewHolder) holder).mTvNickName.setText(info.nickName);
            } else {
                ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
            }
            if (mIsDelete) {
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvCha);
            } else {
                // Outside delete mode, selection drives the overlay and tick. For example,
                // isSelect true passes mIvMengban and mIvGou to setViewsVisible, while false
                // passes both to setViewsGone.
                if (info.isSelect) {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvGou);
                } else {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvMengban, ((ViewHolder) holder).mIvGou);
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
         * Kept so the close-icon handler can reach the adapter's listener at tap time, so a
         * listener set after the holder was built is still used.
         */
        DoingBeautyAdapter adapter;

        public ViewHolder(View itemView, final DoingBeautyAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.onRecyclerViewClickItemListener != null) {
                        // A row tap sends the layout position, the tapped view's id and true.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), v.getId(), true);
                    }
                }
            });
        }

        @OnClick(R.id.iv_cha)
        void onClick(View view){
            if(adapter.onRecyclerViewClickItemListener != null){
                // A close-icon tap sends false as the last argument, so the listener can tell a
                // removal tap from a row tap at the same position.
                adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view.getId(), false);
            }
        }
    }
}
