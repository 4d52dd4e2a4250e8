/*
 * Wires the seven views of one user row into a SceneSingleAdapter.ViewHolder by resource id and
 * drops them again on unbind; the field lists in both methods have to match.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class SceneSingleAdapter$ViewHolder$$ViewBinder<T extends SceneSingleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as required, so the item_profession layout must hold all seven, and a
   * missing or mistyped view fails with the quoted field name. The ViewHolder constructor reads
   * mLlPrice right after binding, so that field must be assigned here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.<ImageView>castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.<TextView>castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.<TextView>castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = finder.<LinearLayout>castView(view, R.id.ll_price, "field 'mLlPrice'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'mTvConstellation'");
    target.mTvConstellation = finder.<TextView>castView(view, R.id.tv_constellation, "field 'mTvConstellation'");
  }

  /**
   * Nulls exactly the fields that bind assigned, releasing the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvTime = null;
    target.mTvDistance = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mTvConstellation = null;
  }
}
