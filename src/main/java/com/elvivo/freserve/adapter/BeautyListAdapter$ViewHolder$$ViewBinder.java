package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

/**
 * Connects the nine views of a beauty-list row to a holder's fields: three image views, five text
 * views and one linear layout. bind finds each view by id through the finder, casts it to the
 * field's declared type and stores it on the target. unbind nulls exactly the same nine fields, so
 * after unbinding the holder keeps no reference to the row's views. mLlPrice must already be bound
 * when the holder constructor reads its child count.
 */
public class BeautyListAdapter$ViewHolder$$ViewBinder<T extends BeautyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field description passed with each id is used in the error raised when the row
        // layout lacks that view.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        view = finder.findRequiredView(source, R.id.iv_price, "field 'mIvPrice'");
        target.mIvPrice = finder.castView(view, R.id.iv_price, "field 'mIvPrice'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        // ll_price is cast to LinearLayout. A different view type under that id fails here instead
        // of later in the holder.
        view = finder.findRequiredView(source, R.id.ll_price, "field 'mLlPrice'");
        target.mLlPrice = finder.castView(view, R.id.ll_price, "field 'mLlPrice'");
        view = finder.findRequiredView(source, R.id.tv_constellation, "field 'mTvConstellation'");
        target.mTvConstellation = finder.castView(view, R.id.tv_constellation, "field 'mTvConstellation'");
        view = finder.findRequiredView(source, R.id.iv_select_beauty, "field 'mIvSelectBeauty'");
        target.mIvSelectBeauty = finder.castView(view, R.id.iv_select_beauty, "field 'mIvSelectBeauty'");
    }

    /**
     * Clears the fields in the same set as bind. Any field added to bind must also be nulled here.
     */
    @Override public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvTime = null;
        target.mTvDistance = null;
        target.mIvPrice = null;
        target.mTvPrice = null;
        target.mLlPrice = null;
        target.mTvConstellation = null;
        target.mIvSelectBeauty = null;
    }
}
