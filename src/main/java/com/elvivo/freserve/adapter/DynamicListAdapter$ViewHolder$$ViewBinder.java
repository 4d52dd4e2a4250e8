/*
 * Connects each field of DynamicListAdapter.ViewHolder to its view inside one row layout and sends
 * clicks on some of those views back to the holder. bind looks up every id in source, casts the
 * view to the field's declared type and stores it on target. For the seven ids whose description
 * also names 'onClick', it installs a debouncing listener that passes the tapped view to
 * target.onClick. ButterKnife.bind(this, itemView) in the holder's constructor is what runs bind,
 * so the holder's fields stay null until that call returns. unbind clears all 33 field references
 * on the same target.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * T is bounded by the holder type so bind and unbind can write its package-private fields
 * directly, and the same binder also serves any subclass of ViewHolder.
 */
public class DynamicListAdapter$ViewHolder$$ViewBinder<T extends DynamicListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind, and every lookup goes through finder. Each
   * quoted description is used only in the exception thrown when an id is absent or its view has a
   * different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so a layout lacking any of these ids
    // fails when the holder is created rather than later during binding.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // A DebouncingOnClickListener ignores further clicks on any view using it until the main
    // thread runs the re-enable step it posts. A rapid double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which tells the views apart only by
        // the View argument it receives.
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
    // The add-friend icon gets a click listener, and the adapter also switches it between
    // setViewsGone true and false depending on follow state.
    view = finder.findRequiredView(source, R.id.iv_add_friend, "field 'mIvAddFriend' and method 'onClick'");
    target.mIvAddFriend = finder.castView(view, R.id.iv_add_friend, "field 'mIvAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image and video background are separate views, and the adapter picks between them by the
    // first material's type. Neither of them has a listener here.
    view = finder.findRequiredView(source, R.id.iv_dynamic_image, "field 'mIvDynamicImage'");
    target.mIvDynamicImage = finder.castView(view, R.id.iv_dynamic_image, "field 'mIvDynamicImage'");
    view = finder.findRequiredView(source, R.id.iv_video_bg, "field 'mIvVideoBg'");
    target.mIvVideoBg = finder.castView(view, R.id.iv_video_bg, "field 'mIvVideoBg'");
    // Only the play button over the video background is clickable, not the background itself.
    view = finder.findRequiredView(source, R.id.play_video, "field 'mPlayVideo' and method 'onClick'");
    target.mPlayVideo = finder.castView(view, R.id.play_video, "field 'mPlayVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dynamic_content, "field 'mTvDynamicContent'");
    target.mTvDynamicContent = finder.castView(view, R.id.tv_dynamic_content, "field 'mTvDynamicContent'");
    view = finder.findRequiredView(source, R.id.iv_record_icon, "field 'mIvRecordIcon'");
    target.mIvRecordIcon = finder.castView(view, R.id.iv_record_icon, "field 'mIvRecordIcon'");
    view = finder.findRequiredView(source, R.id.tv_record_time, "field 'mTvRecordTime'");
    target.mTvRecordTime = finder.castView(view, R.id.tv_record_time, "field 'mTvRecordTime'");
    view = finder.findRequiredView(source, R.id.layout_record, "field 'mLayoutRecord' and method 'onClick'");
    target.mLayoutRecord = finder.castView(view, R.id.layout_record, "field 'mLayoutRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_comment is cast to the TextView field type and still receives a click listener, so
    // tapping it is handled like the other action views.
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onClick'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_comment_image, "field 'mIvCommentImage'");
    target.mIvCommentImage = finder.castView(view, R.id.iv_comment_image, "field 'mIvCommentImage'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    view = finder.findRequiredView(source, R.id.iv_praise_image, "field 'mIvPraiseImage'");
    target.mIvPraiseImage = finder.castView(view, R.id.iv_praise_image, "field 'mIvPraiseImage'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    target.mTvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    // After bind, the holder also gives ll_praise an OnTouchListener. That listener returns false,
    // so this click listener still fires for the same tap.
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'mLlPraise' and method 'onClick'");
    target.mLlPraise = finder.castView(view, R.id.ll_praise, "field 'mLlPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reward_image, "field 'mIvRewardImage'");
    target.mIvRewardImage = finder.castView(view, R.id.iv_reward_image, "field 'mIvRewardImage'");
    view = finder.findRequiredView(source, R.id.tv_reward_num, "field 'mTvRewardNum'");
    target.mTvRewardNum = finder.castView(view, R.id.tv_reward_num, "field 'mTvRewardNum'");
    view = finder.findRequiredView(source, R.id.ll_reward, "field 'mLlReward' and method 'onClick'");
    target.mLlReward = finder.castView(view, R.id.ll_reward, "field 'mLlReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three comment rows are bound as nick, content and container triples. onBindViewHolder
    // writes text into the nick and content views and passes the containers to setViewsGone.
    view = finder.findRequiredView(source, R.id.tv_comment_1_nick, "field 'mTvComment1Nick'");
    target.mTvComment1Nick = finder.castView(view, R.id.tv_comment_1_nick, "field 'mTvComment1Nick'");
    view = finder.findRequiredView(source, R.id.tv_comment_1_content, "field 'mTvComment1Content'");
    target.mTvComment1Content = finder.castView(view, R.id.tv_comment_1_content, "field 'mTvComment1Content'");
    view = finder.findRequiredView(source, R.id.ll_comment_1, "field 'mLlComment1'");
    target.mLlComment1 = finder.castView(view, R.id.ll_comment_1, "field 'mLlComment1'");
    view = finder.findRequiredView(source, R.id.tv_comment_2_nick, "field 'mTvComment2Nick'");
    target.mTvComment2Nick = finder.castView(view, R.id.tv_comment_2_nick, "field 'mTvComment2Nick'");
    view = finder.findRequiredView(source, R.id.tv_comment_2_content, "field 'mTvComment2Content'");
    target.mTvComment2Content = finder.castView(view, R.id.tv_comment_2_content, "field 'mTvComment2Content'");
    view = finder.findRequiredView(source, R.id.ll_comment_2, "field 'mLlComment2'");
    target.mLlComment2 = finder.castView(view, R.id.ll_comment_2, "field 'mLlComment2'");
    view = finder.findRequiredView(source, R.id.tv_comment_3_nick, "field 'mTvComment3Nick'");
    target.mTvComment3Nick = finder.castView(view, R.id.tv_comment_3_nick, "field 'mTvComment3Nick'");
    view = finder.findRequiredView(source, R.id.tv_comment_3_content, "field 'mTvComment3Content'");
    target.mTvComment3Content = finder.castView(view, R.id.tv_comment_3_content, "field 'mTvComment3Content'");
    view = finder.findRequiredView(source, R.id.ll_comment_3, "field 'mLlComment3'");
    target.mLlComment3 = finder.castView(view, R.id.ll_comment_3, "field 'mLlComment3'");
  }

  /**
   * Only the field references are cleared, and the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvXingzuo = null;
    target.mLlBiaoqian = null;
    target.mTvTime = null;
    target.mTvDistance = null;
    target.mIvAddFriend = null;
    target.mIvDynamicImage = null;
    target.mIvVideoBg = null;
    target.mPlayVideo = null;
    target.mTvDynamicContent = null;
    target.mIvRecordIcon = null;
    target.mTvRecordTime = null;
    target.mLayoutRecord = null;
    target.mEtComment = null;
    target.mIvCommentImage = null;
    target.mTvCommentNum = null;
    target.mLlComment = null;
    target.mIvPraiseImage = null;
    target.mTvPraiseNum = null;
    target.mLlPraise = null;
    target.mIvRewardImage = null;
    target.mTvRewardNum = null;
    target.mLlReward = null;
    target.mTvComment1Nick = null;
    target.mTvComment1Content = null;
    target.mLlComment1 = null;
    target.mTvComment2Nick = null;
    target.mTvComment2Content = null;
    target.mLlComment2 = null;
    target.mTvComment3Nick = null;
    target.mTvComment3Content = null;
    target.mLlComment3 = null;
  }
}
