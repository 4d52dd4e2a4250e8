/*
 * Binds the tv_num and tv_reward views from the inflated layout onto TellFriendsFragment's mTvNum
 * and mTvReward, failing if either is absent. unbind sets both fields to null, which is why the
 * fragment checks mTvNum for null.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class TellFriendsFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.TellFriendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward'");
    target.mTvReward = finder.castView(view, R.id.tv_reward, "field 'mTvReward'");
  }

  @Override public void unbind(T target) {
    target.mTvNum = null;
    target.mTvReward = null;
  }
}
