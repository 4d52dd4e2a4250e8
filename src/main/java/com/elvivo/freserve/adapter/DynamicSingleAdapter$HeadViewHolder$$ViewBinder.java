/*
 * Wires the header row of the single-post list to its views. bind looks up each view in the header
 * layout by resource id, stores it in the matching field of the target HeadViewHolder, and sets
 * click listeners that call the holder's onClick or onClick2. unbind reverses only the field
 * assignments. bind must run before any holder code reads these fields, since until then they are
 * null.
 */
package com.elvivo.freserve.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

public class DynamicSingleAdapter$HeadViewHolder$$ViewBinder<T extends com.elvivo.freserve.adapter.DynamicSingleAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs a required lookup with a cast into the holder field. The quoted text names the
   * field and method, and the Finder uses it in the error it raises when the id is missing from
   * the layout or the view has the wrong type. One missing id therefore stops the whole bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar and the post image share the holder's onClick, which opens either the user's page
    // or the media viewer depending on the view id.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap yields one call.
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_xingzuo, "field 'mTvXingzuo'");
    target.mTvXingzuo = finder.castView(view, R.id.tv_xingzuo, "field 'mTvXingzuo'");
    view = finder.findRequiredView(source, R.id.ll_biaoqian, "field 'mLlBiaoqian'");
    target.mLlBiaoqian = finder.castView(view, R.id.ll_biaoqian, "field 'mLlBiaoqian'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    // The add-friend icon, praise icon and audio record layout all go to onClick2, which forwards
    // to the adapter's item listener.
    view = finder.findRequiredView(source, R.id.iv_add_friend, "field 'mIvAddFriend' and method 'onClick2'");
    target.mIvAddFriend = finder.castView(view, R.id.iv_add_friend, "field 'mIvAddFriend'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick2(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_dynamic_image, "field 'mIvDynamicImage' and method 'onClick'");
    target.mIvDynamicImage = finder.castView(view, R.id.iv_dynamic_image, "field 'mIvDynamicImage'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The play-video overlay, text views, containers and the nested praise list are field-only
    // lookups with no click handler attached here.
    view = finder.findRequiredView(source, R.id.play_video, "field 'mPlayVideo'");
    target.mPlayVideo = finder.castView(view, R.id.play_video, "field 'mPlayVideo'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise' and method 'onClick2'");
    target.mIvPraise = finder.castView(view, R.id.iv_praise, "field 'mIvPraise'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick2(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_image, "field 'mRlImage'");
    target.mRlImage = finder.castView(view, R.id.rl_image, "field 'mRlImage'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_content, "field 'mTvDynamicContent'");
    target.mTvDynamicContent = finder.castView(view, R.id.tv_dynamic_content, "field 'mTvDynamicContent'");
    view = finder.findRequiredView(source, R.id.iv_record_icon, "field 'mIvRecordIcon'");
    target.mIvRecordIcon = finder.castView(view, R.id.iv_record_icon, "field 'mIvRecordIcon'");
    view = finder.findRequiredView(source, R.id.tv_record_time, "field 'mTvRecordTime'");
    target.mTvRecordTime = finder.castView(view, R.id.tv_record_time, "field 'mTvRecordTime'");
    view = finder.findRequiredView(source, R.id.layout_record, "field 'mLayoutRecord' and method 'onClick2'");
    target.mLayoutRecord = finder.castView(view, R.id.layout_record, "field 'mLayoutRecord'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick2(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'mLlPraise'");
    target.mLlPraise = finder.castView(view, R.id.ll_praise, "field 'mLlPraise'");
  }

  /**
   * Clears every field that bind set. The click listeners stay on the views themselves, so this
   * only drops the holder's references.
   */
  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvXingzuo = null;
    target.mLlBiaoqian = null;
    target.mTvTime = null;
    target.mTvDistance = null;
    target.mIvAddFriend = null;
    target.mIvDynamicImage = null;
    target.mPlayVideo = null;
    target.mIvPraise = null;
    target.mRlImage = null;
    target.mTvDynamicContent = null;
    target.mIvRecordIcon = null;
    target.mTvRecordTime = null;
    target.mLayoutRecord = null;
    target.mRecycleView = null;
    target.mLlPraise = null;
  }
}
