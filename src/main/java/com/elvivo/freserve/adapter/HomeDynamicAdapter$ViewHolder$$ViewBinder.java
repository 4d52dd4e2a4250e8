/*
 * Connects the view-holder fields of HomeDynamicAdapter.ViewHolder to the views of one row and
 * sends taps on five of those views to the holder's onClick. bind works through the row field by
 * field: it looks up each id in source through ButterKnife's Finder, casts the view to the field's
 * widget type and stores it on target. For the play-video, record, comment, praise and reward
 * views it also attaches a debouncing click listener that calls target.onClick with the tapped
 * view. unbind sets all nineteen fields back to null so the holder no longer references the row's
 * views.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * Typed on the holder class, so the same binder fills any subclass of
 * HomeDynamicAdapter.ViewHolder.
 */
public class HomeDynamicAdapter$ViewHolder$$ViewBinder<T extends HomeDynamicAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is a required one, so a layout missing any of these ids fails here, while the
     * holder is being built, instead of leaving a null field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is used only to build the error message when the id is absent,
        // naming the field that could not be filled.
        View view = (View) finder.findRequiredView(source, R.id.tv_time, "field \'mTvTime\'");
        // castView checks the type as well, so an id declared in the layout as a different widget
        // class also fails with a message naming the field.
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field \'mTvTime\'");
        view = (View) finder.findRequiredView(source, R.id.tv_distance, "field \'mTvDistance\'");
        target.mTvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field \'mTvDistance\'");
        view = (View) finder.findRequiredView(source, R.id.iv_dynamic_image, "field \'mIvDynamicImage\'");
        target.mIvDynamicImage = (ImageView) finder.castView(view, R.id.iv_dynamic_image, "field \'mIvDynamicImage\'");
        // The description names both the field and the method because this one view also receives
        // a click listener below.
        view = (View) finder.findRequiredView(source, R.id.iv_play_video, "field \'mIvPlayVideo\' and method \'onClick\'");
        target.mIvPlayVideo = (ImageView) finder.castView(view, R.id.iv_play_video, "field \'mIvPlayVideo\'");
        // The listener goes on the local view, which still holds the play-video view at this
        // point; reassigning view before this call would attach the listener to the wrong view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // target is final so the anonymous listener can capture it; the tapped view is
                // passed through so onClick can branch on its id.
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_dynamic_image, "field \'mRlDynamicImage\'");
        target.mRlDynamicImage = (RelativeLayout) finder.castView(view, R.id.rl_dynamic_image, "field \'mRlDynamicImage\'");
        view = (View) finder.findRequiredView(source, R.id.tv_dynamic_content, "field \'mTvDynamicContent\'");
        target.mTvDynamicContent = (TextView) finder.castView(view, R.id.tv_dynamic_content, "field \'mTvDynamicContent\'");
        view = (View) finder.findRequiredView(source, R.id.iv_record_icon, "field \'mIvRecordIcon\'");
        target.mIvRecordIcon = (ImageView) finder.castView(view, R.id.iv_record_icon, "field \'mIvRecordIcon\'");
        view = (View) finder.findRequiredView(source, R.id.tv_record_time, "field \'mTvRecordTime\'");
        target.mTvRecordTime = (TextView) finder.castView(view, R.id.tv_record_time, "field \'mTvRecordTime\'");
        view = (View) finder.findRequiredView(source, R.id.layout_record, "field \'mLayoutRecord\' and method \'onClick\'");
        target.mLayoutRecord = (LinearLayout) finder.castView(view, R.id.layout_record, "field \'mLayoutRecord\'");
        // Same forwarding as for the play-video view, attached to the record layout found just
        // above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_audio_outter, "field \'mRlAudioOutter\'");
        target.mRlAudioOutter = (RelativeLayout) finder.castView(view, R.id.rl_audio_outter, "field \'mRlAudioOutter\'");
        view = (View) finder.findRequiredView(source, R.id.iv_comment_image, "field \'mIvCommentImage\'");
        target.mIvCommentImage = (ImageView) finder.castView(view, R.id.iv_comment_image, "field \'mIvCommentImage\'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment_num, "field \'mTvCommentNum\'");
        target.mTvCommentNum = (TextView) finder.castView(view, R.id.tv_comment_num, "field \'mTvCommentNum\'");
        view = (View) finder.findRequiredView(source, R.id.ll_comment, "field \'mLlComment\' and method \'onClick\'");
        target.mLlComment = (LinearLayout) finder.castView(view, R.id.ll_comment, "field \'mLlComment\'");
        // Comment taps reach the same onClick, which opens the detail screen for this id before
        // notifying the adapter's listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_praise_image, "field \'mIvPraiseImage\'");
        target.mIvPraiseImage = (ImageView) finder.castView(view, R.id.iv_praise_image, "field \'mIvPraiseImage\'");
        view = (View) finder.findRequiredView(source, R.id.tv_praise_num, "field \'mTvPraiseNum\'");
        target.mTvPraiseNum = (TextView) finder.castView(view, R.id.tv_praise_num, "field \'mTvPraiseNum\'");
        view = (View) finder.findRequiredView(source, R.id.ll_praise, "field \'mLlPraise\' and method \'onClick\'");
        target.mLlPraise = (LinearLayout) finder.castView(view, R.id.ll_praise, "field \'mLlPraise\'");
        // Praise taps are also watched by a touch listener that the holder's constructor installs
        // on this view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_reward_image, "field \'mIvRewardImage\'");
        target.mIvRewardImage = (ImageView) finder.castView(view, R.id.iv_reward_image, "field \'mIvRewardImage\'");
        view = (View) finder.findRequiredView(source, R.id.tv_reward_num, "field \'mTvRewardNum\'");
        target.mTvRewardNum = (TextView) finder.castView(view, R.id.tv_reward_num, "field \'mTvRewardNum\'");
        view = (View) finder.findRequiredView(source, R.id.ll_reward, "field \'mLlReward\' and method \'onClick\'");
        target.mLlReward = (LinearLayout) finder.castView(view, R.id.ll_reward, "field \'mLlReward\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay on the
     * views.
     */
    public void unbind(T target) {
        target.mTvTime = null;
        target.mTvDistance = null;
        target.mIvDynamicImage = null;
        target.mIvPlayVideo = null;
        target.mRlDynamicImage = null;
        target.mTvDynamicContent = null;
        target.mIvRecordIcon = null;
        target.mTvRecordTime = null;
        target.mLayoutRecord = null;
        target.mRlAudioOutter = null;
        target.mIvCommentImage = null;
        target.mTvCommentNum = null;
        target.mLlComment = null;
        target.mIvPraiseImage = null;
        target.mTvPraiseNum = null;
        target.mLlPraise = null;
        target.mIvRewardImage = null;
        target.mTvRewardNum = null;
        target.mLlReward = null;
    }
}
