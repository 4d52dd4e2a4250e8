/*
 * Connects the three text views of an account-detail row to a holder's fields. bind looks up each
 * view by its id through the finder, casts it and assigns it. unbind clears the same three fields
 * so the holder no longer references the row's views.
 */
package com.elvivo.freserve.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class AccountDetailListAdapter$ViewHolder$$ViewBinder<T extends AccountDetailListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is given the field's description so that a layout without this id fails
        // with an error naming the field, rather than leaving it null.
        view = finder.findRequiredView(source, R.id.tv_note, "field 'mTvNote'");
        target.mTvNote = finder.castView(view, R.id.tv_note, "field 'mTvNote'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
        target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    }

    @Override public void unbind(T target) {
        target.mTvNote = null;
        target.mTvCreateTime = null;
        target.mTvAmount = null;
    }
}
