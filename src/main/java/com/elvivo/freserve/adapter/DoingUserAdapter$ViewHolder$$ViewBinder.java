/*
 * Wires a DoingUserAdapter.ViewHolder to the shared item_jiali row. bind looks up six views by id
 * and casts each into the holder field of the same name. No click handler is attached here, so the
 * close icon has no tap handling of its own. unbind clears the six fields.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoingUserAdapter$ViewHolder$$ViewBinder<T extends DoingUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.iv_mengban, "field 'mIvMengban'");
    target.mIvMengban = finder.castView(view, R.id.iv_mengban, "field 'mIvMengban'");
    view = (View) finder.findRequiredView(source, R.id.iv_gou, "field 'mIvGou'");
    target.mIvGou = finder.castView(view, R.id.iv_gou, "field 'mIvGou'");
    // The close icon is only looked up and cast. Taps on it go to the row's own listener set in
    // the holder.
    view = (View) finder.findRequiredView(source, R.id.iv_cha, "field 'mIvCha'");
    target.mIvCha = finder.castView(view, R.id.iv_cha, "field 'mIvCha'");
    view = (View) finder.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl'");
    target.mIvGirl = finder.castView(view, R.id.iv_girl, "field 'mIvGirl'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same six fields that bind set.
    target.mIvAvatar = null;
    target.mIvMengban = null;
    target.mIvGou = null;
    target.mIvCha = null;
    target.mIvGirl = null;
    target.mTvNickName = null;
  }
}
