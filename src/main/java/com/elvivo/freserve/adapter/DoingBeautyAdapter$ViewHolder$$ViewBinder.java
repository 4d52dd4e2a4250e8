/*
 * Wires a DoingBeautyAdapter.ViewHolder to its row layout. bind looks up six views by id and casts
 * each into the holder field of the same name. It also routes taps on the close icon (iv_cha) to
 * the holder's onClick. unbind clears the same six fields.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoingBeautyAdapter$ViewHolder$$ViewBinder<T extends DoingBeautyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // row. castView fails the same way when the view's type doesn't fit the field. The layout ids
    // and the holder's field types must therefore stay in step.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.iv_mengban, "field 'mIvMengban'");
    target.mIvMengban = finder.castView(view, R.id.iv_mengban, "field 'mIvMengban'");
    view = (View) finder.findRequiredView(source, R.id.iv_gou, "field 'mIvGou'");
    target.mIvGou = finder.castView(view, R.id.iv_gou, "field 'mIvGou'");
    view = (View) finder.findRequiredView(source, R.id.iv_cha, "field 'mIvCha' and method 'onClick'");
    target.mIvCha = finder.castView(view, R.id.iv_cha, "field 'mIvCha'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl'");
    target.mIvGirl = finder.castView(view, R.id.iv_girl, "field 'mIvGirl'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the holder's references to the row's views.
    target.mIvAvatar = null;
    target.mIvMengban = null;
    target.mIvGou = null;
    target.mIvCha = null;
    target.mIvGirl = null;
    target.mTvNickName = null;
  }
}
