/*
 * Connects the fields of HlGoldEggFragment to views found in an inflated layout and sends clicks
 * to its onClick method. bind finds each view by resource id in source, casts it to the field's
 * declared type and stores it on target. The seven egg containers and the cancel image also get a
 * listener that forwards the tapped view to target.onClick. unbind sets the same fields back to
 * null, so bind has to run before any field is read.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * T is bounded by HlGoldEggFragment so the fields it declares with package access can be assigned
 * directly. The binder keeps no state of its own, so one instance can serve any number of targets.
 */
public class HlGoldEggFragment$$ViewBinder<T extends HlGoldEggFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it holds a found view only until the next findRequiredView call
        // replaces it.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error. castView then casts the view to ImageView, the declared type of
        // mIvHead, and fails with the same description if the type differs.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
        view = finder.findRequiredView(source, R.id.iv_egg0, "field 'mIvEgg0'");
        target.mIvEgg0 = finder.castView(view, R.id.iv_egg0, "field 'mIvEgg0'");
        view = finder.findRequiredView(source, R.id.iv_hammer_0, "field 'mIvHammer0'");
        target.mIvHammer0 = finder.castView(view, R.id.iv_hammer_0, "field 'mIvHammer0'");
        // The description names both a field and a method because this container is stored on
        // target and also receives the click listener below.
        view = finder.findRequiredView(source, R.id.rl_egg0, "field 'mRlEgg0' and method 'onClick'");
        target.mRlEgg0 = finder.castView(view, R.id.rl_egg0, "field 'mRlEgg0'");
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick. The tapped
        // view is passed on unchanged so onClick can branch on its id; rl_egg0 maps to egg
        // position 0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining-opens counter sits between egg 0 and egg 1 here. Lookup order does not
        // matter, because each view is found by id.
        view = finder.findRequiredView(source, R.id.tv_charge_num, "field 'mTvChargeNum'");
        target.mTvChargeNum = finder.castView(view, R.id.tv_charge_num, "field 'mTvChargeNum'");
        view = finder.findRequiredView(source, R.id.iv_egg1, "field 'mIvEgg1'");
        target.mIvEgg1 = finder.castView(view, R.id.iv_egg1, "field 'mIvEgg1'");
        view = finder.findRequiredView(source, R.id.iv_hammer_1, "field 'mIvHammer1'");
        target.mIvHammer1 = finder.castView(view, R.id.iv_hammer_1, "field 'mIvHammer1'");
        // Same pattern as rl_egg0: the container is stored and wired to onClick, which maps this
        // id to position 1.
        view = finder.findRequiredView(source, R.id.rl_egg1, "field 'mRlEgg1' and method 'onClick'");
        target.mRlEgg1 = finder.castView(view, R.id.rl_egg1, "field 'mRlEgg1'");
        // Same forwarding for egg position 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_egg2, "field 'mIvEgg2'");
        target.mIvEgg2 = finder.castView(view, R.id.iv_egg2, "field 'mIvEgg2'");
        view = finder.findRequiredView(source, R.id.iv_hammer_2, "field 'mIvHammer2'");
        target.mIvHammer2 = finder.castView(view, R.id.iv_hammer_2, "field 'mIvHammer2'");
        view = finder.findRequiredView(source, R.id.rl_egg2, "field 'mRlEgg2' and method 'onClick'");
        target.mRlEgg2 = finder.castView(view, R.id.rl_egg2, "field 'mRlEgg2'");
        // Same forwarding for egg position 2.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_egg3, "field 'mIvEgg3'");
        target.mIvEgg3 = finder.castView(view, R.id.iv_egg3, "field 'mIvEgg3'");
        view = finder.findRequiredView(source, R.id.iv_hammer_3, "field 'mIvHammer3'");
        target.mIvHammer3 = finder.castView(view, R.id.iv_hammer_3, "field 'mIvHammer3'");
        view = finder.findRequiredView(source, R.id.rl_egg3, "field 'mRlEgg3' and method 'onClick'");
        target.mRlEgg3 = finder.castView(view, R.id.rl_egg3, "field 'mRlEgg3'");
        // Same forwarding for egg position 3.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_egg4, "field 'mIvEgg4'");
        target.mIvEgg4 = finder.castView(view, R.id.iv_egg4, "field 'mIvEgg4'");
        view = finder.findRequiredView(source, R.id.iv_hammer_4, "field 'mIvHammer4'");
        target.mIvHammer4 = finder.castView(view, R.id.iv_hammer_4, "field 'mIvHammer4'");
        view = finder.findRequiredView(source, R.id.rl_egg4, "field 'mRlEgg4' and method 'onClick'");
        target.mRlEgg4 = finder.castView(view, R.id.rl_egg4, "field 'mRlEgg4'");
        // Same forwarding for egg position 4.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_egg5, "field 'mIvEgg5'");
        target.mIvEgg5 = finder.castView(view, R.id.iv_egg5, "field 'mIvEgg5'");
        view = finder.findRequiredView(source, R.id.iv_hammer_5, "field 'mIvHammer5'");
        target.mIvHammer5 = finder.castView(view, R.id.iv_hammer_5, "field 'mIvHammer5'");
        view = finder.findRequiredView(source, R.id.rl_egg5, "field 'mRlEgg5' and method 'onClick'");
        target.mRlEgg5 = finder.castView(view, R.id.rl_egg5, "field 'mRlEgg5'");
        // Same forwarding for egg position 5.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_egg6, "field 'mIvEgg6'");
        target.mIvEgg6 = finder.castView(view, R.id.iv_egg6, "field 'mIvEgg6'");
        view = finder.findRequiredView(source, R.id.iv_hammer_6, "field 'mIvHammer6'");
        target.mIvHammer6 = finder.castView(view, R.id.iv_hammer_6, "field 'mIvHammer6'");
        view = finder.findRequiredView(source, R.id.rl_egg6, "field 'mRlEgg6' and method 'onClick'");
        target.mRlEgg6 = finder.castView(view, R.id.rl_egg6, "field 'mRlEgg6'");
        // Same forwarding for egg position 6, the last of the seven containers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The bonus views follow: the total, then for each of the two draws a header text, an
        // amount text and a background layout.
        view = finder.findRequiredView(source, R.id.tv_total_bonus, "field 'mTvTotalBonus'");
        target.mTvTotalBonus = finder.castView(view, R.id.tv_total_bonus, "field 'mTvTotalBonus'");
        view = finder.findRequiredView(source, R.id.tv_egg1_bonus_top, "field 'mTvEgg1BonusTop'");
        target.mTvEgg1BonusTop = finder.castView(view, R.id.tv_egg1_bonus_top, "field 'mTvEgg1BonusTop'");
        view = finder.findRequiredView(source, R.id.tv_egg1_bonus, "field 'mTvEgg1Bonus'");
        target.mTvEgg1Bonus = finder.castView(view, R.id.tv_egg1_bonus, "field 'mTvEgg1Bonus'");
        // Cast to LinearLayout, matching the field type; a different view type in the layout fails
        // here.
        view = finder.findRequiredView(source, R.id.ll_egg1_bg, "field 'mLlEgg1Bg'");
        target.mLlEgg1Bg = finder.castView(view, R.id.ll_egg1_bg, "field 'mLlEgg1Bg'");
        view = finder.findRequiredView(source, R.id.tv_egg2_bonus_top, "field 'mTvEgg2BonusTop'");
        target.mTvEgg2BonusTop = finder.castView(view, R.id.tv_egg2_bonus_top, "field 'mTvEgg2BonusTop'");
        view = finder.findRequiredView(source, R.id.tv_egg2_bonus, "field 'mTvEgg2Bonus'");
        target.mTvEgg2Bonus = finder.castView(view, R.id.tv_egg2_bonus, "field 'mTvEgg2Bonus'");
        view = finder.findRequiredView(source, R.id.ll_egg2_bg, "field 'mLlEgg2Bg'");
        target.mLlEgg2Bg = finder.castView(view, R.id.ll_egg2_bg, "field 'mLlEgg2Bg'");
        // The cancel image is looked up only to attach its listener and is never stored, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        // onClick handles iv_cancel by finishing the host activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvHead = null;
        target.mIvEgg0 = null;
        target.mIvHammer0 = null;
        target.mRlEgg0 = null;
        target.mTvChargeNum = null;
        target.mIvEgg1 = null;
        target.mIvHammer1 = null;
        target.mRlEgg1 = null;
        target.mIvEgg2 = null;
        target.mIvHammer2 = null;
        target.mRlEgg2 = null;
        target.mIvEgg3 = null;
        target.mIvHammer3 = null;
        target.mRlEgg3 = null;
        target.mIvEgg4 = null;
        target.mIvHammer4 = null;
        target.mRlEgg4 = null;
        target.mIvEgg5 = null;
        target.mIvHammer5 = null;
        target.mRlEgg5 = null;
        target.mIvEgg6 = null;
        target.mIvHammer6 = null;
        target.mRlEgg6 = null;
        target.mTvTotalBonus = null;
        target.mTvEgg1BonusTop = null;
        target.mTvEgg1Bonus = null;
        target.mLlEgg1Bg = null;
        target.mTvEgg2BonusTop = null;
        target.mTvEgg2Bonus = null;
        target.mLlEgg2Bg = null;
    }
}
