/*
 * Connects the home-page layout's views to an activity's fields and click handler through
 * ButterKnife. bind looks up each view by id in the source, casts it to the field's declared type
 * and stores it on the target. Seven of those views also get a debouncing click listener that
 * forwards to the target's single onClick: the back image, the avatar and the dynamic,
 * person-info, attention, chat and reserve controls. unbind nulls the same fields again. bind has
 * to run after the layout is inflated and before anything reads the fields.
 */
package com.elvivo.freserve.ui;

import android.view.View;

import com.elvivo.freserve.R;

/**
 * Bounded to HomePageActivity and its subtypes, so the field writes and target.onClick compile.
 * The activity's bound fields and onClick must therefore be visible from this package.
 */
public class HomePageActivity$$ViewBinder<T extends com.elvivo.freserve.ui.HomePageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener set just after a lookup applies to
        // the view found by that lookup.
        View view;
        // findRequiredView fails when the id is absent from the source, using the description text
        // to name the field. A layout missing any of these ids stops binding at that lookup, and
        // the fields after it stay unset.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        // castView casts to the type of the field being assigned. A view of an incompatible class
        // fails here, and the error message names the field.
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar2, "field 'mToolbar2'");
        target.mToolbar2 = finder.castView(view, R.id.toolbar2, "field 'mToolbar2'");
        // The description names both the field and the method, so a missing view reports both
        // bindings that depend on it.
        view = finder.findRequiredView(source, R.id.iv_back_image, "field 'mIvBackImage' and method 'onClick'");
        target.mIvBackImage = finder.castView(view, R.id.iv_back_image, "field 'mIvBackImage'");
        // ButterKnife's DebouncingOnClickListener ignores clicks until the previous click has been
        // posted through. Its enabled flag is shared by all such listeners, so a fast tap on a
        // second bound view is dropped too.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // p0 is the clicked view. All seven listeners call the same onClick, which
                        // chooses the action by switching on p0's id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Views bound without a listener only fill a field, so clicks on them never reach onClick.
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv_xinzuo_age, "field 'mTvXinzuoAge'");
        target.mTvXinzuoAge = finder.castView(view, R.id.tv_xinzuo_age, "field 'mTvXinzuoAge'");
        view = finder.findRequiredView(source, R.id.tv_signature, "field 'mTvSignature'");
        target.mTvSignature = finder.castView(view, R.id.tv_signature, "field 'mTvSignature'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mTvPraiseNum'");
        target.mTvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'mTvPraiseNum'");
        view = finder.findRequiredView(source, R.id.iv_dynamic, "field 'mIvDynamic'");
        target.mIvDynamic = finder.castView(view, R.id.iv_dynamic, "field 'mIvDynamic'");
        view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'mTvDynamic'");
        target.mTvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'mTvDynamic'");
        view = finder.findRequiredView(source, R.id.rl_dynamic, "field 'mRlDynamic' and method 'onClick'");
        target.mRlDynamic = finder.castView(view, R.id.rl_dynamic, "field 'mRlDynamic'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_person_info, "field 'mIvPersonInfo'");
        target.mIvPersonInfo = finder.castView(view, R.id.iv_person_info, "field 'mIvPersonInfo'");
        view = finder.findRequiredView(source, R.id.tv_person_info, "field 'mTvPersonInfo'");
        target.mTvPersonInfo = finder.castView(view, R.id.tv_person_info, "field 'mTvPersonInfo'");
        view = finder.findRequiredView(source, R.id.rl_person_info, "field 'mRlPersonInfo' and method 'onClick'");
        target.mRlPersonInfo = finder.castView(view, R.id.rl_person_info, "field 'mRlPersonInfo'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
        target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
        target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
        view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
        target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
        view = finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'");
        target.mIvAttention = finder.castView(view, R.id.iv_attention, "field 'mIvAttention'");
        view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
        target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
        view = finder.findRequiredView(source, R.id.rl_attention, "field 'mRlAttention' and method 'onClick'");
        target.mRlAttention = finder.castView(view, R.id.rl_attention, "field 'mRlAttention'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_chat, "field 'mRlChat' and method 'onClick'");
        target.mRlChat = finder.castView(view, R.id.rl_chat, "field 'mRlChat'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_reserve, "field 'mTvReserve' and method 'onClick'");
        target.mTvReserve = finder.castView(view, R.id.tv_reserve, "field 'mTvReserve'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
        // The activity uses this pager field as the anchor view for most of its toasts.
        view = finder.findRequiredView(source, R.id.cvp, "field 'mCvp'");
        target.mCvp = finder.castView(view, R.id.cvp, "field 'mCvp'");
    }

    /**
     * Nulls the same 27 fields that bind sets, in the same order. The click listeners attached in
     * bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mToolbar2 = null;
        target.mIvBackImage = null;
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvXinzuoAge = null;
        target.mTvSignature = null;
        target.mTvTime = null;
        target.mTvDistance = null;
        target.mTvPraiseNum = null;
        target.mIvDynamic = null;
        target.mTvDynamic = null;
        target.mRlDynamic = null;
        target.mIvPersonInfo = null;
        target.mTvPersonInfo = null;
        target.mRlPersonInfo = null;
        target.mCollapsingToolbar = null;
        target.mAppbar = null;
        target.mMainContent = null;
        target.mIvAttention = null;
        target.mTvAttention = null;
        target.mRlAttention = null;
        target.mRlChat = null;
        target.mTvReserve = null;
        target.mLlBottom = null;
        target.mCvp = null;
    }
}
