/*
 * Connects ReserveFragment's @Bind fields and its onClick handler to the views of an inflated
 * layout. bind looks up each view by id, casts it to the field's declared type and stores it on
 * the target. Eight of the thirteen views also get a click listener that forwards to
 * target.onClick, where the fragment's switch on the view id tells them apart. unbind undoes only
 * the field assignments, nulling all thirteen fields. bind must run before the fragment reads any
 * of these fields.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class ReserveFragment$$ViewBinder<T extends ReserveFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each lookup; the listeners call target and not view, so reassigning
        // it does not affect listeners set earlier.
        View view;
        // findRequiredView throws an exception naming the description string when the id is absent
        // from source, so one missing id stops the whole bind; castView reuses the same
        // description when the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_scene_name, "field 'mTvSceneName'");
        target.mTvSceneName = finder.castView(view, R.id.tv_scene_name, "field 'mTvSceneName'");
        view = finder.findRequiredView(source, R.id.iv_choose_scene, "field 'mIvChooseScene'");
        target.mIvChooseScene = finder.castView(view, R.id.iv_choose_scene, "field 'mIvChooseScene'");
        // The description names both the field and the method because this id serves both; the
        // other listener-bearing ids follow the same pattern.
        view = finder.findRequiredView(source, R.id.rl_choose_scene, "field 'mRlChooseScene' and method 'onClick'");
        target.mRlChooseScene = finder.castView(view, R.id.rl_choose_scene, "field 'mRlChooseScene'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.rl_choose_time, "field 'mRlChooseTime' and method 'onClick'");
        target.mRlChooseTime = finder.castView(view, R.id.rl_choose_time, "field 'mRlChooseTime'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_people_0, "field 'mTvPeople0' and method 'onClick'");
        target.mTvPeople0 = finder.castView(view, R.id.tv_people_0, "field 'mTvPeople0'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_people_1, "field 'mTvPeople1' and method 'onClick'");
        target.mTvPeople1 = finder.castView(view, R.id.tv_people_1, "field 'mTvPeople1'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_people_2, "field 'mTvPeople2' and method 'onClick'");
        target.mTvPeople2 = finder.castView(view, R.id.tv_people_2, "field 'mTvPeople2'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onClick'");
        target.mRlName = finder.castView(view, R.id.rl_name, "field 'mRlName'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onClick'");
        target.mRlPhone = finder.castView(view, R.id.rl_phone, "field 'mRlPhone'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This listener is the path into the fragment's order submission, and the fragment turns
        // clicks on this view off while a request is pending.
        view = finder.findRequiredView(source, R.id.iv_commit_order, "field 'mIvCommitOrder' and method 'onClick'");
        target.mIvCommitOrder = finder.castView(view, R.id.iv_commit_order, "field 'mIvCommitOrder'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Called from ButterKnife.unbind in the fragment's onDestroyView; afterwards these fields read
     * as null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mTvSceneName = null;
        target.mIvChooseScene = null;
        target.mRlChooseScene = null;
        target.mTvTime = null;
        target.mRlChooseTime = null;
        target.mTvPeople0 = null;
        target.mTvPeople1 = null;
        target.mTvPeople2 = null;
        target.mEtName = null;
        target.mRlName = null;
        target.mEtPhone = null;
        target.mRlPhone = null;
        target.mIvCommitOrder = null;
    }
}
