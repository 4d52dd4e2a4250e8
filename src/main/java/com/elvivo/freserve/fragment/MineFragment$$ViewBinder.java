/*
 * Wires MineFragment's layout views into its fields: bind looks up each required view by resource
 * ID in source, casts it to the target field's type, and for the nine row layouts also attaches a
 * click listener that forwards to target.onClick. unbind nulls the same fifteen fields, so the
 * fragment must not read them before bind or after unbind. The description string passed with each
 * ID is used only in the error message when a lookup or cast fails.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * Typed on T extends MineFragment so the same binder also serves subclasses; it writes
 * package-visible fields directly, so it must stay in MineFragment's package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing ID or a view of the wrong type makes findRequiredView or castView throw with the
     * description text, so layout IDs and field types must agree before the fragment's view can be
     * bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
        view = finder.findRequiredView(source, R.id.tv_ysing_num, "field 'mTvYsingNum'");
        target.mTvYsingNum = finder.castView(view, R.id.tv_ysing_num, "field 'mTvYsingNum'");
        // The description names both the field and the onClick method, so a missing view reports
        // both uses.
        view = finder.findRequiredView(source, R.id.rl_my_info, "field 'mRlMyInfo' and method 'onClick'");
        target.mRlMyInfo = finder.castView(view, R.id.rl_my_info, "field 'mRlMyInfo'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
        // after the previous one, so a fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row forwards to the same onClick, which picks its action from the view's
                // ID.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_0, "field 'mTv0'");
        target.mTv0 = finder.castView(view, R.id.tv_0, "field 'mTv0'");
        view = finder.findRequiredView(source, R.id.tv_my_account, "field 'mTvMyAccount'");
        target.mTvMyAccount = finder.castView(view, R.id.tv_my_account, "field 'mTvMyAccount'");
        // mTvMyAccount, bound just above, is the field MineFragment checks for null to tell
        // whether views are bound; this row is its clickable container.
        view = finder.findRequiredView(source, R.id.rl_my_account, "field 'mRlMyAccount' and method 'onClick'");
        target.mRlMyAccount = finder.castView(view, R.id.rl_my_account, "field 'mRlMyAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_order_center, "field 'mRlOrderCenter' and method 'onClick'");
        target.mRlOrderCenter = finder.castView(view, R.id.rl_order_center, "field 'mRlOrderCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_dynamic, "field 'mRlMyDynamic' and method 'onClick'");
        target.mRlMyDynamic = finder.castView(view, R.id.rl_my_dynamic, "field 'mRlMyDynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_collection, "field 'mRlMyCollection' and method 'onClick'");
        target.mRlMyCollection = finder.castView(view, R.id.rl_my_collection, "field 'mRlMyCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_prove_center, "field 'mRlProveCenter' and method 'onClick'");
        target.mRlProveCenter = finder.castView(view, R.id.rl_prove_center, "field 'mRlProveCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_tell_friends, "field 'mRlTellFriends' and method 'onClick'");
        target.mRlTellFriends = finder.castView(view, R.id.rl_tell_friends, "field 'mRlTellFriends'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_settings, "field 'mRlSettings' and method 'onClick'");
        target.mRlSettings = finder.castView(view, R.id.rl_settings, "field 'mRlSettings'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_helper, "field 'mRlHelper' and method 'onClick'");
        target.mRlHelper = finder.castView(view, R.id.rl_helper, "field 'mRlHelper'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; listeners set in bind stay on the views, and through them keep
     * a reference to target until those views are dropped.
     */
    @Override
    public void unbind(T target) {
        target.mRlMyAccount = null;
        target.mRlMyCollection = null;
        target.mRlSettings = null;
        target.mTv0 = null;
        target.mRlMyDynamic = null;
        target.mRlProveCenter = null;
        target.mRlMyInfo = null;
        target.mRlHelper = null;
        target.mIvAvatar = null;
        target.mTvMyAccount = null;
        target.mTvYsingNum = null;
        target.mRlTellFriends = null;
        target.mRlOrderCenter = null;
        target.mTvNickName = null;
        target.mTv = null;
    }
}
