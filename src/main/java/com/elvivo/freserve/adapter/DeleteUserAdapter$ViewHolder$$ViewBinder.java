/*
 * Binds the six views of a user tile into the holder's fields by view id and routes taps on the
 * cross icon to the holder's onClick; unbind clears those fields again.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeleteUserAdapter$ViewHolder$$ViewBinder<T extends DeleteUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the id is missing from the tile or the view has another type; the
        // quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (CircleImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = (View) finder.findRequiredView(source, R.id.iv_mengban, "field 'mIvMengban'");
        target.mIvMengban = (CircleImageView) finder.castView(view, R.id.iv_mengban, "field 'mIvMengban'");
        view = (View) finder.findRequiredView(source, R.id.iv_gou, "field 'mIvGou'");
        target.mIvGou = (ImageView) finder.castView(view, R.id.iv_gou, "field 'mIvGou'");
        view = (View) finder.findRequiredView(source, R.id.iv_cha, "field 'mIvCha' and method 'onClick'");
        target.mIvCha = (ImageView) finder.castView(view, R.id.iv_cha, "field 'mIvCha'");
        // Only the cross icon gets a listener here, and rapid repeated taps are dropped by the
        // debouncing listener before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl'");
        target.mIvGirl = (ImageView) finder.castView(view, R.id.iv_girl, "field 'mIvGirl'");
        view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder no longer refers to its views, but the cross icon keeps its
        // listener, which still points at the holder.
        target.mIvAvatar = null;
        target.mIvMengban = null;
        target.mIvGou = null;
        target.mIvCha = null;
        target.mIvGirl = null;
        target.mTvNickName = null;
    }
}
