/*
 * Connects the seven views of a friend-search row to a holder's fields: an image view, four text
 * views and two relative layouts. bind looks up each view by id through the finder, casts it to
 * the field's type and assigns it. unbind sets the same seven fields back to null, so the holder
 * releases the row's views after unbinding.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class AddFriendSearchAdapter$ViewHolder$$ViewBinder<T extends AddFriendSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description naming the target field, which appears in the error if
        // the layout has no view with that id.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv_xingzuo, "field 'mTvXingzuo'");
        target.mTvXingzuo = finder.castView(view, R.id.tv_xingzuo, "field 'mTvXingzuo'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        // Both layouts are cast to RelativeLayout, so a view of another type under rl_top or
        // rl_root_view fails at bind time.
        view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
        target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
        view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'");
        target.mRlRootView = finder.castView(view, R.id.rl_root_view, "field 'mRlRootView'");
    }

    @Override public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvXingzuo = null;
        target.mTvTime = null;
        target.mTvDistance = null;
        target.mRlTop = null;
        target.mRlRootView = null;
    }
}
