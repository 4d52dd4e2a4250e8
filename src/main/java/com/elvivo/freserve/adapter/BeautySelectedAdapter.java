/*
 * Shows the selected beauties in a RecyclerView, each row with an avatar and a nickname. The
 * adapter binds rows from the inherited list mDataList. The ViewHolder's views are bound through
 * ButterKnife, and a tap on its delete icon goes back through the adapter's item-click listener
 * with the row position and the icon's view id.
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
import com.elvivo.freserve.bean.Beauty;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BeautySelectedAdapter extends BaseRecyclerViewAdapter<Beauty> {

    public BeautySelectedAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the adapter itself, so it can reach a click listener that is set on the
        // adapter later.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_beauty_selected, parent, false), BeautySelectedAdapter.this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are filled only for ViewHolder instances and only while the list has entries;
        // otherwise a recycled row keeps whatever it showed before.
        if (holder instanceof ViewHolder && mDataList.size() > 0) {
            Beauty beauty = mDataList.get(position);
            // A non-empty headImageUrl is turned into its 240 size url. A missing one loads the
            // default avatar, which also replaces a previous row's image.
            if (StringUtils.notEmpty(beauty.headImageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(beauty.headImageUrl)).into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
            }
            if (StringUtils.notEmpty(beauty.nickName)) {
                ((ViewHolder) holder).mTvNickName.setText(beauty.nickName);
            } else {
                ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.iv_girl)
        ImageView mIvGirl;
        @Bind(R.id.iv_delete_beauty)
        ImageView mIvDeleteBeauty;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        private BeautySelectedAdapter mAdapter;

        private Bundle mBundle;

        public ViewHolder(View itemView, final BeautySelectedAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * Reports getLayoutPosition, the row's current place in the layout, together with the
         * tapped view's id; with no listener set the tap does nothing.
         */
        @OnClick(R.id.iv_delete_beauty)
        void onClick(View view) {
            if (mAdapter.onRecyclerViewClickItemListener != null) {
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view.getId());
            }
        }
    }
}
