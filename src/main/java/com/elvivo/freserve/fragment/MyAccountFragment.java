/*
 * Shows the user's capital account balance and enables the withdrawal button only when the server
 * reports canWithdraw. Once the activity is created, a CapitalAccountGetController loads the
 * account and calls back onSuccess or onFail. A successful reply is cached in mCapitalAccount, and
 * that cached value drives updateView, the recharge and withdraw clicks, and the menu popup.
 * EventBus events keep the balance current: a withdrawal setting or a withdrawal reloads it from
 * the server, while a recharge adds its amount locally. Registration happens in onCreate and is
 * undone in onDestroy, which also cancels any pending load.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.CapitalAccount;
import com.elvivo.freserve.bean.CapitalAccountGet;
import com.elvivo.freserve.controller.CapitalAccountGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.RechargeSuccessParam;
import com.elvivo.freserve.param.WithdrawSettingParam;
import com.elvivo.freserve.param.WithdrawSuccessParam;
import com.elvivo.freserve.ui.AccountRechargeActivity;
import com.elvivo.freserve.ui.WithdrawApplyActivity;
import com.elvivo.freserve.ui.WithdrawSettingActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.MyAccountWindow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyAccountFragment extends BaseAbsFragment implements ApiCallBack<CapitalAccountGet> {

    @Bind(R.id.tv_balance)
    TextView mTvBalance;

    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;

    @Bind(R.id.tv_withdrawals)
    TextView mTvWithdrawals;

    private MyAccountWindow mPopupWindow;
    private CapitalAccountGetController mCapitalAccountGetController;
    /**
     * Last known balance as an int. It is passed to the recharge screen and increased by recharge
     * events before being formatted with Utils.moneyFenToYuan.
     */
    private int mBalance;
    private Bundle mBundle;
    /**
     * Null until the first successful load, so withdraw clicks and the menu popup check it before
     * use.
     */
    private CapitalAccount mCapitalAccount;

    public MyAccountFragment() {
    }

    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_my_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Withdrawal stays disabled until updateView sees canWithdraw true, so no withdrawal can
        // start before the account has loaded.
        mTvWithdrawals.setEnabled(false);
        if (mCapitalAccountGetController == null) {
            mCapitalAccountGetController = new CapitalAccountGetController();
        }
        // The callback is set before loadData so that the reply reaches onSuccess or onFail on
        // this fragment.
        mCapitalAccountGetController.setApiCallBack(this);
        mCapitalAccountGetController.loadData();
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdrawals})
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        // The bundle is reused between clicks, so it is cleared first to drop keys left by an
        // earlier click.
        mBundle.clear();
        switch (view.getId()) {
            case R.id.tv_recharge:
                //充值
                mBundle.putInt("data", mBalance);
                Utils.getInstance().startNewActivity(AccountRechargeActivity.class, mBundle);
                break;
            case R.id.tv_withdrawals:
                //提现
                if (mCapitalAccount != null) {
                    if (StringUtils.notEmpty(mCapitalAccount.aliPayAccount)) {
                        Utils.getInstance().startNewActivity(WithdrawApplyActivity.class);
                    } else {
                        mBundle.putBoolean("only_set", false);
                        mBundle.putBoolean("has_account", false);
                        mBundle.putParcelable("data", null);
                        Utils.getInstance().startNewActivity(WithdrawSettingActivity.class, mBundle);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class inflates the layout fills the @Bind fields. Unbinding in
        // onDestroyView nulls them again, which is why updateView and rechargeSuccess check
        // mTvBalance for null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(CapitalAccountGet data) {
        // There are three outcomes: a response carrying an account updates the view, an error
        // response shows its subMsg when that is non-empty, and a null reply shows a generic load
        // failure. A response object without an account changes nothing.
        if (data != null) {
            if (data.capitalAccountGetResponse != null) {
                if (data.capitalAccountGetResponse.capitalAccount != null) {
                    mCapitalAccount = data.capitalAccountGetResponse.capitalAccount;
                    updateView(mCapitalAccount);
                }
            } else if (data.errorResponse != null) {
                if (StringUtils.notEmpty(data.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mTvBalance, data.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mTvBalance, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mTvBalance, R.string.network_error);
    }

    private void updateView(CapitalAccount capitalAccount) {
        // The balance is stored before the null check, so a reply that arrives after the view is
        // gone still updates the value used by later clicks and events.
        mBalance = capitalAccount.balance;
        if (mTvBalance == null) {
            return;
        }
        mTvBalance.setText(Utils.moneyFenToYuan(String.valueOf(capitalAccount.balance)));
        if (capitalAccount.canWithdraw) {
            mTvWithdrawals.setEnabled(true);
            // The enabled state and the background change together, so the button is grey whenever
            // it cannot be tapped.
            mTvWithdrawals.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.shape_round_main_color));
        } else {
            mTvWithdrawals.setEnabled(false);
            mTvWithdrawals.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.shape_round_grey_color));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share_main_color, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share_main_color) {

            // The popup receives the account only when aliPayAccount is non-empty; otherwise it is
            // built with false and null. A new window is created on every tap.
            if (mCapitalAccount != null) {
                if (StringUtils.notEmpty(mCapitalAccount.aliPayAccount)) {
                    mPopupWindow = new MyAccountWindow(getActivity(), true, mCapitalAccount);
                } else {
                    mPopupWindow = new MyAccountWindow(getActivity(), false, null);
                }
                mPopupWindow.showPopWindow(mTvBalance);
            } else {
                ToastUtils.getInstance().showInfo(mTvBalance, "账户信息加载失败，请检查网络连接或重新登录");
            }

        }
        // The superclass result is returned even after the share item is handled, so this method
        // does not itself report the item as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Subscriber
    void settingSuccess(WithdrawSettingParam param) {
        // Withdrawal setting and withdrawal both change the account on the server, so the whole
        // account is reloaded rather than patched.
        if (mCapitalAccountGetController != null) {
            mCapitalAccountGetController.loadData();
        }
    }

    @Subscriber
    void withdrawSuccess(WithdrawSuccessParam param) {
        if (mCapitalAccountGetController != null) {
            mCapitalAccountGetController.loadData();
        }
    }

    @Subscriber
    void rechargeSuccess(RechargeSuccessParam param) {
        // A recharge is applied locally. For example, a balance of 1000 and an amount of 500 give
        // 1500, which is formatted through moneyFenToYuan without a server request.
        // mCapitalAccount keeps its older balance.
        mBalance += param.amount;
        if (mTvBalance != null) {
            mTvBalance.setText(Utils.moneyFenToYuan(String.valueOf(mBalance)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, and cancelRequest cancels any account
        // load still in flight.
        EventBus.getDefault().unregister(this);
        if (mCapitalAccountGetController != null) {
            mCapitalAccountGetController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are reported under the class's simple name, so each resume and
        // pause pair marks one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
