/*
 * Connects a SceneListAdapter.ViewHolder to its item layout. bind looks up the scene background
 * image, name and address views by resource id and stores each one in the matching holder field,
 * and unbind clears those fields again.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class SceneListAdapter$ViewHolder$$ViewBinder<T extends SceneListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails for a missing id, with the quoted field name in the message, and
   * castView turns the found view into the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_scene_bg, "field 'mIvSceneBg'");
    target.mIvSceneBg = finder.castView(view, R.id.iv_scene_bg, "field 'mIvSceneBg'");
    view = finder.findRequiredView(source, R.id.tv_scene_name, "field 'mTvSceneName'");
    target.mTvSceneName = finder.castView(view, R.id.tv_scene_name, "field 'mTvSceneName'");
    view = finder.findRequiredView(source, R.id.tv_scene_address, "field 'mTvSceneAddress'");
    target.mTvSceneAddress = finder.castView(view, R.id.tv_scene_address, "field 'mTvSceneAddress'");
  }

  @Override public void unbind(T target) {
    target.mIvSceneBg = null;
    target.mTvSceneName = null;
    target.mTvSceneAddress = null;
  }
}
