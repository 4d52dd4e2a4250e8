/*
 * Shows ReserveBeauty entries as rows of avatar and nickname, with one extra add tile after the
 * last entry. onCreateViewHolder inflates item_jiali and hands the adapter to each holder. The
 * holder's click listener reports the tapped position through the adapter's
 * onRecyclerViewClickItemListener. onBindViewHolder fills each holder from mDataList, or draws the
 * add tile.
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
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 美少女列表
 */
public class ReserveBeautyAdapter extends BaseRecyclerViewAdapter<ReserveBeauty> {

  public ReserveBeautyAdapter(Context context) {
    super(context);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(mLayoutInflater.inflate(R.layout.item_jiali, parent, false), this);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ViewHolder) {
      // A position equal to the list size is one past the last entry and is drawn as the add tile.
      // With 3 entries, positions 0 to 2 show people, and position 3 shows the plus icon with the
      // girl icon and nickname hidden.
      if (position == mDataList.size()) {
        ViewUtils.setViewsGone(true, ((ViewHolder) holder).mIvGirl, ((ViewHolder) holder).mTvNickName);
        Glide.with(mContext).load(R.mipmap.ic_plus_big).into(((ViewHolder) holder).mIvAvatar);
      }else {
        // Views hidden for the add tile must be shown again here, because a recycled holder may
        // last have been the add tile.
        ViewUtils.setViewsGone(false, ((ViewHolder) holder).mIvGirl, ((ViewHolder) holder).mTvNickName);
        // Guards the get below when the list is empty.
        if (mDataList.size() > 0) {
          ReserveBeauty reserveBeauty = mDataList.get(position);
          // A non-empty avatar URL is loaded through MaterialUrlUtil.getImageUrl240, and an empty
          // one shows the default avatar resource.
          if (StringUtils.notEmpty(reserveBeauty.headImageUrl)) {
            Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(reserveBeauty.headImageUrl)).into(((ViewHolder) holder).mIvAvatar);
          } else {
            Glide.with(mContext).load(R.mipmap.ic_default_avatar).into(((ViewHolder) holder).mIvAvatar);
          }
          // An empty nickname falls back to the R.string.niming text.
          if (StringUtils.notEmpty(reserveBeauty.nickName)) {
            ((ViewHolder) holder).mTvNickName.setText(reserveBeauty.nickName);
          } else {
            ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
          }
        }
      }
    }
  }

  protected static class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_avatar) CircleImageView mIvAvatar;
    @Bind(R.id.iv_girl) ImageView mIvGirl;
    @Bind(R.id.tv_nick_name) TextView mTvNickName;
    private Bundle mBundle;

    public ViewHolder(View itemView, final ReserveBeautyAdapter adapter) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // getLayoutPosition is passed on unchanged, so tapping the add tile reports a position
          // equal to the list size.
          if (adapter.onRecyclerViewClickItemListener != null)
            adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition());
        }
      });
    }
  }
}
