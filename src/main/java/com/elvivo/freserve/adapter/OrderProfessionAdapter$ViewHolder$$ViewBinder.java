/*
 * Binds seven views of a profession row into its holder. bind looks each id up in the source view
 * and casts it to the field's type, and unbind nulls those same seven fields. No click is bound
 * here; the row's click is set in the holder's constructor.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class OrderProfessionAdapter$ViewHolder$$ViewBinder<T extends OrderProfessionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id raises an error whose message uses the quoted field name.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // ll_price is cast to LinearLayout, so the layout must use a LinearLayout or a subclass for
    // this id, or binding fails.
    view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
    target.mLlPrice = finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'mTvConstellation'");
    target.mTvConstellation = finder.castView(view, R.id.tv_constellation, "field 'mTvConstellation'");
  }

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
