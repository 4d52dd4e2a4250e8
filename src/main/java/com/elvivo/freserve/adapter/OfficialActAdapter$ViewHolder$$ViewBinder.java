/*
 * Wires an official-activity row's image and two text views into its holder. bind looks each id up
 * in the source view and casts it into the matching field, and unbind nulls the same three fields
 * so the holder drops its view references.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class OfficialActAdapter$ViewHolder$$ViewBinder<T extends OfficialActAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
  }

  @Override public void unbind(T target) {
    target.mIvBg = null;
    target.mTvName = null;
    target.mTvDescription = null;
  }
}
