/*
 * Connects SettingsFragment to its layout: bind looks up eight views in the source by resource id
 * and stores each one in the matching fragment field. Five of those views also get a click
 * listener that forwards to the fragment's onClick. unbind clears the same eight fields. The
 * fragment calls ButterKnife.bind and ButterKnife.unbind from its view lifecycle, and those calls
 * reach this pair.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class SettingsFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field and method in that error; castView likewise fails if the found view is not the
    // field's type.
    view = finder.findRequiredView(source, R.id.rl_modify_phone, "field 'mRlModifyPhone' and method 'onClick'");
    target.mRlModifyPhone = finder.castView(view, R.id.rl_modify_phone, "field 'mRlModifyPhone'");
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_modify_password, "field 'mRlModifyPassword' and method 'onClick'");
    target.mRlModifyPassword = finder.castView(view, R.id.rl_modify_password, "field 'mRlModifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_black_list, "field 'mRlBlackList' and method 'onClick'");
    target.mRlBlackList = finder.castView(view, R.id.rl_black_list, "field 'mRlBlackList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_yinshen, rl_msg and tv_cache get only a field and no listener, matching the ids left out
    // of the fragment's @OnClick list.
    view = finder.findRequiredView(source, R.id.rl_yinshen, "field 'mRlYinshen'");
    target.mRlYinshen = finder.castView(view, R.id.rl_yinshen, "field 'mRlYinshen'");
    view = finder.findRequiredView(source, R.id.rl_msg, "field 'mRlMsg'");
    target.mRlMsg = finder.castView(view, R.id.rl_msg, "field 'mRlMsg'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = finder.castView(view, R.id.tv_cache, "field 'mTvCache'");
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'mRlClearCache' and method 'onClick'");
    target.mRlClearCache = finder.castView(view, R.id.rl_clear_cache, "field 'mRlClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exit, "field 'mRlExit' and method 'onClick'");
    target.mRlExit = finder.castView(view, R.id.rl_exit, "field 'mRlExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding the old view tree after its view is
    // destroyed; the click listeners stay attached to those views.
    target.mRlModifyPhone = null;
    target.mRlModifyPassword = null;
    target.mRlBlackList = null;
    target.mRlYinshen = null;
    target.mRlMsg = null;
    target.mTvCache = null;
    target.mRlClearCache = null;
    target.mRlExit = null;
  }
}
