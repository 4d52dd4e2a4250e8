/*
 * Binds the publish-picture layout's views to the fields of a PublishPictureFragment and routes
 * clicks on the image, delete-address and address views to the fragment's onClick. bind fills the
 * fields when the view is created, and unbind clears them again.
 */
package com.elvivo.freserve.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elvivo.freserve.R;

/**
 * T is bound generically, so a subclass of the fragment reuses this binder unchanged.
 */
public class PublishPictureFragment$$ViewBinder<T extends PublishPictureFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so every view here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.et_dynamic_content, "field 'mEtDynamicContent'");
        target.mEtDynamicContent = finder.castView(view, R.id.et_dynamic_content, "field 'mEtDynamicContent'");
        view = finder.findRequiredView(source, R.id.iv_dynamic_image, "field 'mIvDynamicImage' and method 'onClick'");
        target.mIvDynamicImage = finder.castView(view, R.id.iv_dynamic_image, "field 'mIvDynamicImage'");
        // A DebouncingOnClickListener drops a second tap that arrives before the first one has
        // been handled. This stops a double tap from opening two picture-choice windows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delete_address, "field 'mIvDeleteAddress' and method 'onClick'");
        target.mIvDeleteAddress = finder.castView(view, R.id.iv_delete_address, "field 'mIvDeleteAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_address_icon, "field 'mIvAddressIcon'");
        target.mIvAddressIcon = finder.castView(view, R.id.iv_address_icon, "field 'mIvAddressIcon'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the fragment test them for null after its view is gone.
        target.mEtDynamicContent = null;
        target.mIvDynamicImage = null;
        target.mIvDeleteAddress = null;
        target.mTvAddress = null;
        target.mIvAddressIcon = null;
    }
}
