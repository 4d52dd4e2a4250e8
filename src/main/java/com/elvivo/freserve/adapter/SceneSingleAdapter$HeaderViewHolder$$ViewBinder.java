/*
 * Wires the seven views of a scene header row into a SceneSingleAdapter.HeaderViewHolder and
 * releases them again. bind finds each view by resource id in the source and casts it into the
 * matching field. unbind nulls the same seven fields, so both methods must change together
 * whenever a field is added or removed.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;
import com.elvivo.freserve.view.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public class SceneSingleAdapter$HeaderViewHolder$$ViewBinder<T extends SceneSingleAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id fails here with the quoted field name, and a view of
   * the wrong class fails in castView. The item_scene_single_top layout that HeaderViewHolder
   * binds against must therefore hold all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cvp_banner, "field 'mCvpBanner'");
    target.mCvpBanner = finder.<CustomViewPager>castView(view, R.id.cvp_banner, "field 'mCvpBanner'");
    view = finder.findRequiredView(source, R.id.tv_scene_name, "field 'mTvSceneName'");
    target.mTvSceneName = finder.<TextView>castView(view, R.id.tv_scene_name, "field 'mTvSceneName'");
    view = finder.findRequiredView(source, R.id.tv_scene_address, "field 'mTvSceneAddress'");
    target.mTvSceneAddress = finder.<TextView>castView(view, R.id.tv_scene_address, "field 'mTvSceneAddress'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.<CircleIndicator>castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.tv_person_xiaofei, "field 'mTvPersonXiaofei'");
    target.mTvPersonXiaofei = finder.<TextView>castView(view, R.id.tv_person_xiaofei, "field 'mTvPersonXiaofei'");
    view = finder.findRequiredView(source, R.id.tv_business_hour, "field 'mTvBusinessHour'");
    target.mTvBusinessHour = finder.<TextView>castView(view, R.id.tv_business_hour, "field 'mTvBusinessHour'");
    view = finder.findRequiredView(source, R.id.tv_scene_description, "field 'mTvSceneDescription'");
    target.mTvSceneDescription = finder.<TextView>castView(view, R.id.tv_scene_description, "field 'mTvSceneDescription'");
  }

  /**
   * Clears every reference set in bind, so the holder stops keeping the header views alive after
   * unbinding; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.mCvpBanner = null;
    target.mTvSceneName = null;
    target.mTvSceneAddress = null;
    target.mIndicator = null;
    target.mTvPersonXiaofei = null;
    target.mTvBusinessHour = null;
    target.mTvSceneDescription = null;
  }
}
