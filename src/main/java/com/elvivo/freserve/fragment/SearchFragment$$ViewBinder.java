/*
 * Connects the search screen's layout to a SearchFragment. bind looks up each required view in the
 * source, casts it into the matching field, and gives the clear icon and the cancel label click
 * listeners that both call target.onClick. unbind nulls the same four fields, so the fragment
 * keeps no view references once its views are gone.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted description, when the id is missing from the
    // layout, so every one of these four views must exist in it.
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent'");
    target.mEtSearchContent = finder.castView(view, R.id.et_search_content, "field 'mEtSearchContent'");
    view = finder.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
    target.mIvClearInput = finder.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'");
    // The debouncing listener drops rapid repeat clicks before calling doClick, so one tap on
    // clear or cancel reaches the shared onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
  }

  @Override public void unbind(T target) {
    target.mEtSearchContent = null;
    target.mIvClearInput = null;
    target.mTvCancel = null;
    target.mFrameContainer = null;
  }
}
