/*
 * Connects the account fragment's three text views to the inflated layout and sends taps on the
 * recharge and withdrawal views to the fragment's onClick. bind must run before the fields are
 * used. unbind sets them back to null so the fragment no longer holds views from a destroyed
 * layout.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class MyAccountFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.MyAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is absent, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so one fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawals, "field 'mTvWithdrawals' and method 'onClick'");
    target.mTvWithdrawals = finder.castView(view, R.id.tv_withdrawals, "field 'mTvWithdrawals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvBalance = null;
    target.mTvRecharge = null;
    target.mTvWithdrawals = null;
  }
}
