/*
 * Lets the user type an invite code and send it through ReserveOrderPartInController when the
 * confirm item in the options menu is pressed; the fragment is also the controller's ApiCallBack
 * and handles the reply. The controller is created once when the activity is ready, and its
 * request is cancelled in onDestroyView just after the views are unbound. When a reply reports
 * success and carries a reserveOrderUser, the entered number is passed as the "id" extra to
 * OrderMessageSuccessActivity. Any reply that reports success finishes the host activity. Error
 * replies and network failures show toasts anchored to the input field.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.ReserveOrderPartIn;
import com.elvivo.freserve.controller.ReserveOrderPartInController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.ui.OrderMessageSuccessActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

/**
 * 加入包厢
 */
public class JoinRoomFragment extends BaseAbsFragment implements ApiCallBack<ReserveOrderPartIn> {

    /**
     * Filled by ButterKnife in onCreateView and set back to null in onDestroyView.
     */
    @Bind(R.id.et_invite_code)
    EditText mEtInviteCode;

    private ReserveOrderPartInController mPartInController;
    /**
     * Reused across replies and cleared each time, so only the current "id" entry is passed on.
     */
    private Bundle mBundle;
    //订单号
    private int mOrderId;

    public static JoinRoomFragment newInstance() {
        return new JoinRoomFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_join_room;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the confirm item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 初始化视图
     */
    private void setUpViewComponent() {
        // The null check keeps one controller, with this fragment as its callback, if
        // onActivityCreated runs again.
        if (mPartInController == null) {
            mPartInController = new ReserveOrderPartInController();
            mPartInController.setApiCallBack(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // rootView comes from the base class, which inflates the layout returned by
        // getFragmentResourceId.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mPartInController != null) {
            // The request is cancelled when the view goes away, because the toast anchor is gone
            // by then.
            mPartInController.cancelRequest();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_confirm, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for any menu item, before the id is checked.
        Utils.getInstance().hideSoftKeyboard(getActivity(), mEtInviteCode);
        if (item.getItemId() == R.id.menu_confirm) {
            // An empty field shows a prompt and sends nothing.
            if (StringUtils.isEmpty(mEtInviteCode.getText().toString())) {
                ToastUtils.getInstance().showInfo(mEtInviteCode, "请输入邀请码~");
            } else {
                if (mPartInController != null) {
                    // The parsed code is kept so onSuccess can forward it. For example, input
                    // "1024" stores 1024 and calls setParams(1024).
                    mOrderId = Integer.parseInt(mEtInviteCode.getText().toString());
                    mPartInController.setParams(Integer.parseInt(mEtInviteCode.getText().toString()));
                }
            }

        }
        // The super result is returned whether or not the confirm item was handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 请求成功
     */
    @Override
    public void onSuccess(ReserveOrderPartIn reserveOrderPartIn) {
        // A null reply shows the load-failed toast. A reply with a part-in response is then
        // checked for success. Otherwise a non-empty errorResponse subMsg is shown, and an empty
        // one shows nothing.
        if (reserveOrderPartIn != null) {
            if (reserveOrderPartIn.reserveOrderPartInResponse != null) {
                //成功
                if (reserveOrderPartIn.reserveOrderPartInResponse.isSuccess) {
                    if (reserveOrderPartIn.reserveOrderPartInResponse.reserveOrderUser != null) {
                        if (mBundle == null) {
                            mBundle = new Bundle();
                        }
                        //移除订单号
                        mBundle.clear();
                        // mOrderId is still 0 if no code was parsed, or if the code entered was
                        // "0". In that case no screen is opened, but the activity still finishes.
                        if (mOrderId != 0) {
                            mBundle.putInt("id", mOrderId);
                            Utils.getInstance().startNewActivity(OrderMessageSuccessActivity.class, mBundle);
                        }
                    }
                    // The activity finishes for every successful reply, even when reserveOrderUser
                    // is null and no new screen was started.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    //失败
                    ToastUtils.getInstance().showInfo(mEtInviteCode, "加入失败，请稍候重试~");
                }
            } else if (reserveOrderPartIn.errorResponse != null) {
                if (StringUtils.notEmpty(reserveOrderPartIn.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtInviteCode, reserveOrderPartIn.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtInviteCode, R.string.failed_to_load_data);
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onFail(String error) {
        // The error text is ignored and a fixed network-error message is shown.
        ToastUtils.getInstance().showInfo(mEtInviteCode, R.string.network_error);
    }

}
