/*
 * Binds the six view fields of a HitBasketFragment to views found by id in the given source, and
 * routes clicks on the reward view through a debouncing listener to the fragment's onClick. unbind
 * nulls those same fields, so the fragment keeps no view references once its view is gone.
 */
package com.elvivo.freserve.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HitBasketFragment$$ViewBinder<T extends HitBasketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the quoted text names the
    // field in that error; castView does the same on a type mismatch.
    view = (View) finder.findRequiredView(source, R.id.tv_room_number, "field 'mTvRoomNumber'");
    target.mTvRoomNumber = (TextView) finder.castView(view, R.id.tv_room_number, "field 'mTvRoomNumber'");
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (CircleImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = (View) finder.findRequiredView(source, R.id.tv_flow_num, "field 'mTvFlowNum'");
    target.mTvFlowNum = (TextView) finder.castView(view, R.id.tv_flow_num, "field 'mTvFlowNum'");
    // The view found here serves both as the field and as the click source, so the description
    // names both.
    view = (View) finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward' and method 'onClick'");
    target.mTvReward = (TextView) finder.castView(view, R.id.tv_reward, "field 'mTvReward'");
    // The debouncing listener drops rapid repeat taps before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvRoomNumber = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mRecycleView = null;
    target.mTvFlowNum = null;
    target.mTvReward = null;
  }
}
