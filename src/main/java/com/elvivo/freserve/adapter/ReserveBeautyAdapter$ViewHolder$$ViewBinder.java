/*
 * Connects a ReserveBeautyAdapter.ViewHolder to its item layout. bind looks up the avatar, girl
 * icon and nickname views by resource id and stores each one in the matching holder field, and
 * unbind clears those fields again.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReserveBeautyAdapter$ViewHolder$$ViewBinder<T extends ReserveBeautyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails for a missing id, with the quoted field name in the message, and
   * castView turns the found view into the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl'");
    target.mIvGirl = finder.castView(view, R.id.iv_girl, "field 'mIvGirl'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mIvGirl = null;
    target.mTvNickName = null;
  }
}
