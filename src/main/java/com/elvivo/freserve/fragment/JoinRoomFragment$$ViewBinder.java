/*
 * Binds the invite-code EditText found in the given source into the fragment's mEtInviteCode
 * field, and clears that field again on unbind.
 */
package com.elvivo.freserve.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elvivo.freserve.R;

public class JoinRoomFragment$$ViewBinder<T extends JoinRoomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference keeps the fragment from holding a destroyed view.
    target.mEtInviteCode = null;
  }
}
