/*
 * Binds the four views of a selected-beauty row into the holder's fields by view id and routes
 * taps on the delete icon to the holder's onClick; unbind reverses the field assignments.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BeautySelectedAdapter$ViewHolder$$ViewBinder<T extends BeautySelectedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the row, and castView throws if the
        // view is not the field's type; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (CircleImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = (View) finder.findRequiredView(source, R.id.iv_girl, "field 'mIvGirl'");
        target.mIvGirl = (ImageView) finder.castView(view, R.id.iv_girl, "field 'mIvGirl'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete_beauty, "field 'mIvDeleteBeauty' and method 'onClick'");
        target.mIvDeleteBeauty = (ImageView) finder.castView(view, R.id.iv_delete_beauty, "field 'mIvDeleteBeauty'");
        // Taps that arrive while an earlier one is still being handled are dropped, so a quick
        // double tap runs the holder's onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to its views; the click listener set
        // on the delete icon stays in place.
        target.mIvAvatar = null;
        target.mIvGirl = null;
        target.mIvDeleteBeauty = null;
        target.mTvNickName = null;
    }
}
