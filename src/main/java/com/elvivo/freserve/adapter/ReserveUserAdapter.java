/*
 * Shows ReserveOrderUser entries as rows of avatar and nickname, reusing the item_jiali layout,
 * with no extra tile. Holders created in onCreateViewHolder get the adapter, so their click
 * listener can report the tapped position through onRecyclerViewClickItemListener.
 * onBindViewHolder reads the entry at that position from mDataList.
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

/**
 * 用户列表
 */
public class ReserveUserAdapter extends BaseRecyclerViewAdapter<ReserveOrderUser> {

  public ReserveUserAdapter(Context context) {
    super(context);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(mLayoutInflater.inflate(R.layout.item_jiali, parent, false), this);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ViewHolder) {
      // The girl icon and nickname are always made visible, so every row shows them whatever the
      // holder showed before.
      ViewUtils.setViewsGone(false, ((ViewHolder) holder).mIvGirl, ((ViewHolder) holder).mTvNickName);
      // Skips binding when the list is empty, which leaves the holder's previous content in place.
      if (mDataList.size() > 0) {
        ReserveOrderUser reserveBeauty = mDataList.get(position);
        // A non-empty avatar URL goes through MaterialUrlUtil.getImageUrl240, and an empty one
        // shows the default avatar.
        if (StringUtils.notEmpty(reserveBeauty.headImageUrl)) {
          Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(reserveBeauty.headImageUrl)).into(((ViewHolder) holder).mIvAvatar);
        } else {
          Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
        }
        // An empty nickname shows the R.string.niming text instead.
        if (StringUtils.notEmpty(reserveBeauty.nickName)) {
          ((ViewHolder) holder).mTvNickName.setText(reserveBeauty.nickName);
        } else {
          ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
        }
      }
    }
  }

  protected static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_avatar) CircleImageView mIvAvatar;
    @Bind(R.id.iv_girl) ImageView mIvGirl;
    @Bind(R.id.tv_nick_name) TextView mTvNickName;
    private Bundle mBundle;

    public ViewHolder(View itemView, final ReserveUserAdapter adapter) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Nothing happens on a tap until a listener is set on the adapter, and the listener
          // receives getLayoutPosition.
          if (adapter.onRecyclerViewClickItemListener != null)
            adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
        }
      });
    }
  }
}
