/*
 * Wires a DoingBeautyFlowAdapter.ViewHolder to its row layout. bind looks up eight views by id,
 * including the rank and flower-count labels, and casts each into the holder field of the same
 * name. It also routes close-icon taps to the holder's onClick. unbind clears all eight fields.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoingBeautyFlowAdapter$ViewHolder$$ViewBinder<T extends DoingBeautyFlowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the quoted field if the id is missing from
    // item_jiali_flow. castView fails if the view's type doesn't fit the field.
    view = (View) finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.iv_mengban, "field 'mIvMengban'");
    target.mIvMengban = finder.castView(view, R.id.iv_mengban, "field 'mIvMengban'");
    view = (View) finder.findRequiredView(source, R.id.iv_gou, "field 'mIvGou'");
    target.mIvGou = finder.castView(view, R.id.iv_gou, "field 'mIvGou'");
    view = (View) finder.findRequiredView(source, R.id.iv_cha, "field 'mIvCha' and method 'onClick'");
    target.mIvCha = finder.castView(view, R.id.iv_cha, "field 'mIvCha'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl'");
    target.mIvGirl = finder.castView(view, R.id.iv_girl, "field 'mIvGirl'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    // The flower-count label is bound last, and the adapter writes it on every bind.
    view = (View) finder.findRequiredView(source, R.id.tv_flow_num, "field 'mTvFlowNum'");
    target.mTvFlowNum = finder.castView(view, R.id.tv_flow_num, "field 'mTvFlowNum'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields bind set, in the same order.
    target.mTvRank = null;
    target.mIvAvatar = null;
    target.mIvMengban = null;
    target.mIvGou = null;
    target.mIvCha = null;
    target.mIvGirl = null;
    target.mTvNickName = null;
    target.mTvFlowNum = null;
  }
}
