/*
 * Binds the fragment's comment views after the base binder has run. bind looks up each required
 * view in source, casts it into the matching field of target, and gives the comment input and the
 * send button a debounced click listener that calls target.onClick. unbind calls the base first
 * and then nulls the same four fields, so the fragment no longer holds these views.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment$$ViewBinder;

public class DynamicSingleFragment$$ViewBinder<T extends DynamicSingleFragment> extends BaseAbstractRecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited bindings exist before this class sets its own
    // fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string is used only in that error message.
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'mEtCommentContent' and method 'onClick'");
    target.mEtCommentContent = finder.castView(view, R.id.et_comment_content, "field 'mEtCommentContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    view = finder.findRequiredView(source, R.id.re_root_view, "field 'mReRootView'");
    target.mReRootView = finder.castView(view, R.id.re_root_view, "field 'mReRootView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtCommentContent = null;
    target.mTvSend = null;
    target.mLlComment = null;
    target.mReRootView = null;
  }
}
