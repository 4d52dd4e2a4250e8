/*
 * Binds SceneSingleFragment's view fields and click handlers through ButterKnife. bind first lets
 * the base binder fill the inherited fields, then looks up each required view by id in source,
 * casts it to the field's type and stores it on the target. The favourite row and the reserve
 * button both forward clicks to target.onClick, wrapped in DebouncingOnClickListener so rapid
 * repeat taps are filtered. unbind clears the same five fields after the base unbind.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class SceneSingleFragment$$ViewBinder<T extends com.elvivo.freserve.fragment.SceneSingleFragment> extends com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_shoucang, "field 'mTvShoucang'");
    target.mTvShoucang = finder.castView(view, R.id.tv_shoucang, "field 'mTvShoucang'");
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'mIvShoucang'");
    target.mIvShoucang = finder.castView(view, R.id.iv_shoucang, "field 'mIvShoucang'");
    view = finder.findRequiredView(source, R.id.rl_shoucang, "field 'mRlShoucang' and method 'onClick'");
    target.mRlShoucang = finder.castView(view, R.id.rl_shoucang, "field 'mRlShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_reserve, "field 'mTvOrderReserve' and method 'onClick'");
    target.mTvOrderReserve = finder.castView(view, R.id.tv_order_reserve, "field 'mTvOrderReserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scene_bottom, "field 'mLlSceneBottom'");
    target.mLlSceneBottom = finder.castView(view, R.id.ll_scene_bottom, "field 'mLlSceneBottom'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the references lets the views be released while the fragment object itself lives on.
    target.mTvShoucang = null;
    target.mIvShoucang = null;
    target.mRlShoucang = null;
    target.mTvOrderReserve = null;
    target.mLlSceneBottom = null;
  }
}
