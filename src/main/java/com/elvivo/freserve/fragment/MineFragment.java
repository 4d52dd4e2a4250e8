/*
 * Shows the user's profile and balance, routes row taps to other screens, and turns a scanned code
 * into a join request. When the activity is created, a UserPersonalCenterController loads the
 * profile, and its reply comes back to onSuccess or onFail here, which cache the info and fill the
 * views. EventBus events either add to the cached mBalance or reload the profile. Scanning runs
 * from the options menu to CaptureActivity, then onActivityResult, then an auth lookup whose reply
 * picks one of two join controllers, all ending in onJoined.
 */
package com.elvivo.freserve.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.AuthInfoGet;
import com.elvivo.freserve.bean.ReserveBeautyAdd;
import com.elvivo.freserve.bean.ReserveOrderUserAdd;
import com.elvivo.freserve.bean.UserPersonalCenter;
import com.elvivo.freserve.bean.UserPersonalCenterInfo;
import com.elvivo.freserve.bean.response.ErrorResponse;
import com.elvivo.freserve.controller.AuthInfoGetController;
import com.elvivo.freserve.controller.ReserveBeautyAddController;
import com.elvivo.freserve.controller.ReserveOrderUserAddController;
import com.elvivo.freserve.controller.UserPersonalCenterController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.CapitalPayParam;
import com.elvivo.freserve.param.HlSuccessParam;
import com.elvivo.freserve.param.RechargeSuccessParam;
import com.elvivo.freserve.ui.AuthBindActivity;
import com.elvivo.freserve.ui.HelperActivity;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.ui.MyAccountActivity;
import com.elvivo.freserve.ui.MyCollectionActivity;
import com.elvivo.freserve.ui.MyDynamicActivity;
import com.elvivo.freserve.ui.OrderCenterActivity;
import com.elvivo.freserve.ui.SettingsActivity;
import com.elvivo.freserve.ui.TellFriendsActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import zxing.activity.CaptureActivity;

/**
 * Implements ApiCallBack only for the profile reply; Java lets a class implement a generic
 * interface once, so the auth and join replies use the anonymous callback fields further down.
 */
public class MineFragment extends BaseAbsFragment implements ApiCallBack<UserPersonalCenter> {
    /**
     * These view fields are set by ButterKnife.bind in onCreateView and reset to null by unbind in
     * onDestroyView; code running outside that window must check them.
     */
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.tv_ysing_num)
    TextView mTvYsingNum;
    @Bind(R.id.rl_my_info)
    RelativeLayout mRlMyInfo;
    @Bind(R.id.tv_0)
    TextView mTv0;
    @Bind(R.id.tv_my_account)
    TextView mTvMyAccount;
    @Bind(R.id.rl_my_account)
    RelativeLayout mRlMyAccount;
    @Bind(R.id.rl_order_center)
    RelativeLayout mRlOrderCenter;
    @Bind(R.id.rl_my_dynamic)
    RelativeLayout mRlMyDynamic;
    @Bind(R.id.rl_my_collection)
    RelativeLayout mRlMyCollection;
    @Bind(R.id.rl_prove_center)
    RelativeLayout mRlProveCenter;
    @Bind(R.id.rl_tell_friends)
    RelativeLayout mRlTellFriends;
    @Bind(R.id.rl_settings)
    RelativeLayout mRlSettings;
    @Bind(R.id.rl_helper)
    RelativeLayout mRlHelper;

    /**
     * Created once in setUpViewComponent and reused: the EventBus reload handlers call loadData on
     * it and onDestroy cancels its request, each skipping it while it is still null.
     */
    private UserPersonalCenterController mPersonCenterController;
    /**
     * Null until a profile reply carries info, and the my-info row does nothing until then.
     */
    private UserPersonalCenterInfo mPersonInfo;
    private Bundle mBundle;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_mine;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the scan item never appears.
        setHasOptionsMenu(true);
        // Registered for the whole fragment life, not the view life, so events can arrive while
        // views are unbound; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * The callback is set before loadData so the reply reaches onSuccess or onFail here; calling
     * this again reuses the existing controller and reloads.
     */
    private void setUpViewComponent() {
        if (null == mPersonCenterController) {
            mPersonCenterController = new UserPersonalCenterController();
        }
        mPersonCenterController.setApiCallBack(this);
        mPersonCenterController.loadData();
    }

    /**
     * Reached through the binder's debouncing listeners; the view ID picks the screen, and only
     * the my-info row passes extras.
     */
    @OnClick({R.id.rl_my_info, R.id.rl_my_account, R.id.rl_order_center,
            R.id.rl_my_dynamic, R.id.rl_my_collection, R.id.rl_prove_center,
            R.id.rl_tell_friends, R.id.rl_settings, R.id.rl_helper})
    void onClick(View view) {
        if (null == mBundle) {
            mBundle = new Bundle();
        }
        // Clearing the reused bundle keeps extras from an earlier click out of this launch.
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_helper:
                Utils.getInstance().startNewActivity(HelperActivity.class);
                break;
            case R.id.rl_my_info:
                // Before the profile has loaded, id and name are unknown, so the tap is ignored
                // rather than opening a page with no extras.
                if (null != mPersonInfo) {
                    mBundle.putInt("id", mPersonInfo.id);
                    mBundle.putString("name", mPersonInfo.nickName);
                    Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);
                }
                break;
            case R.id.rl_my_account:
                Utils.getInstance().startNewActivity(MyAccountActivity.class);
                break;
            case R.id.rl_order_center:
                Utils.getInstance().startNewActivity(OrderCenterActivity.class);
                break;
            case R.id.rl_my_dynamic:
                Utils.getInstance().startNewActivity(MyDynamicActivity.class);
                break;
            case R.id.rl_my_collection:
                Utils.getInstance().startNewActivity(MyCollectionActivity.class);
                break;
            case R.id.rl_prove_center:
                Utils.getInstance().startNewActivity(AuthBindActivity.class);
                break;
            case R.id.rl_tell_friends:
                Utils.getInstance().startNewActivity(TellFriendsActivity.class);
                break;
            case R.id.rl_settings:
                Utils.getInstance().startNewActivity(SettingsActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields and click listeners on the view returned by super, which happens
        // before onActivityCreated starts the profile load.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; replies that land after this take the null-check paths in
        // updateViews and rechargeSuccess.
        ButterKnife.unbind(this);
    }

    /**
     * Walks the reply one level at a time: a full info object is cached and shown; an info
     * response with no inner info is ignored; no info response shows the server's subMsg if
     * non-empty; a null reply shows the same fixed message as onFail.
     */
    @Override
    public void onSuccess(UserPersonalCenter userPersonalCenter) {
        if (null != userPersonalCenter) {
            if (null != userPersonalCenter.userPersonalCenterInfoResponse) {
                if (null != userPersonalCenter.userPersonalCenterInfoResponse.userPersonalCenterInfo) {
                    mPersonInfo = userPersonalCenter.userPersonalCenterInfoResponse.userPersonalCenterInfo;
                    updateViews(mPersonInfo);
                }
            } else {
                if (null != userPersonalCenter.errorResponse && StringUtils.notEmpty(userPersonalCenter.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mIvAvatar, userPersonalCenter.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mIvAvatar, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u91cd\u65b0\u767b\u5f55");
        }
    }

    @Override
    public void onFail(String str) {
        ToastUtils.getInstance().showInfo(mIvAvatar, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u91cd\u65b0\u767b\u5f55");
    }

    private void updateViews(UserPersonalCenterInfo info) {
        // The balance is saved to preferences before the view check, so it is stored even when no
        // views are bound.
        mSharedPreferencesHelper.putInt("BALANCE", info.balance);
        // A null mTvMyAccount means the view is unbound; only mBalance is kept, so later recharge
        // events add to the right base.
        if (null == mTvMyAccount) {
            mBalance = info.balance;
            return;
        }
        //头像
        if (StringUtils.notEmpty(info.headImageUrl)) {
            // The URL goes through MaterialUrlUtil.getImageUrl240 and the placeholder shows while
            // loading; with no URL the image view is left as it was.
            Glide.with(getActivity()).load(MaterialUrlUtil.getImageUrl240(info.headImageUrl)).placeholder(R.mipmap.ic_default_avatar).into(mIvAvatar);
        }
        //昵称
        if (StringUtils.notEmpty(info.nickName)) {
            mTvNickName.setText(info.nickName);
        } else {
            mTvNickName.setText(R.string.niming);
        }
        //用户编号
        if (StringUtils.notEmpty(info.userNumber)) {
            mTvYsingNum.setText(info.userNumber);
        }
        //余额
        mBalance = info.balance;
        // Example: a balance of 1050 becomes the string "1050" for Utils.moneyFenToYuan, and its
        // result follows the fixed prefix and a space.
        mTvMyAccount.setText("\uffe5 " + Utils.moneyFenToYuan(String.valueOf(info.balance)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onActivityCreated ever created the
        // controller.
        if (null != mPersonCenterController) {
            mPersonCenterController.cancelRequest();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same simple class name so the two calls pair up.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    //充值成功更新余额
    private int mBalance;

    /**
     * Adds the event amount to the cached balance without a reload: with mBalance 1050 and amount
     * 500 the label shows the conversion of "1550"; when views are unbound only mBalance changes.
     */
    @Subscriber
    void rechargeSuccess(RechargeSuccessParam param) {
        mBalance += param.amount;
        if (null != mTvMyAccount) {
            mTvMyAccount.setText("\uffe5 " + Utils.moneyFenToYuan(String.valueOf(mBalance)));
        }
    }

    @Subscriber
    void hlSuccess(HlSuccessParam param) {
        // Unlike rechargeSuccess, this event and paySuccess reload the whole profile; both are
        // ignored if the controller was never created.
        if (null != mPersonCenterController) {
            mPersonCenterController.loadData();
        }
    }

    //支付成功重新加载数据
    @Subscriber
    void paySuccess(CapitalPayParam param) {
        if (null != mPersonCenterController) {
            mPersonCenterController.loadData();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_scan, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With a stored token of 0 the scan is refused and false is returned; otherwise
        // CaptureActivity starts with REQUEST_CODE_SCAN and control still falls through to super.
        if (item.getItemId() == R.id.menu_scan) {
            if (mSharedPreferencesHelper.getInt("token") == 0) {
                ToastUtils.getInstance().showInfo(mIvAvatar, "\u8bf7\u5148\u767b\u5f55");
                return false;
            } else {
                //开始扫描
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE_SCAN);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private static final int REQUEST_CODE_SCAN = 1;
    /**
     * Set per scan in onActivityResult and read later by both join branches when the auth reply
     * arrives, so it holds the latest scan's value.
     */
    private String mScanOrderNo;

    /**
     * The scanned text is an order number (the order's QR code). A host bound to a manager joins
     * it as a host under that manager, anyone else as a companion; the binding is read fresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled scans and missing data; the scanned text comes
        // from the "result" extra.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            mScanOrderNo = data.getStringExtra("result");
            // A new controller per scan; its reply goes to mAuthInfoCallBack rather than to this
            // fragment's own onSuccess.
            AuthInfoGetController authInfoController = new AuthInfoGetController();
            authInfoController.setApiCallBack(mAuthInfoCallBack);
            authInfoController.setParams();
        }
    }

    private ApiCallBack<AuthInfoGet> mAuthInfoCallBack = new ApiCallBack<AuthInfoGet>() {
        @Override
        public void onSuccess(AuthInfoGet data) {
            if (data == null || data.authInfoGetResponse == null) {
                // A null reply or a missing auth response counts as a failed join, passing
                // errorResponse only when the reply itself exists.
                onJoined(false, data == null ? null : data.errorResponse);
            } else if (data.authInfoGetResponse.authInfo != null && data.authInfoGetResponse.authInfo.bindMommyId != 0) {
                // A non-zero bindMommyId sends that id and the scanned order to
                // ReserveBeautyAddController; a null authInfo or an id of 0 takes the
                // ReserveOrderUserAddController branch below.
                ReserveBeautyAddController controller = new ReserveBeautyAddController();
                controller.setApiCallBack(mBeautyAddCallBack);
                controller.setParams(data.authInfoGetResponse.authInfo.bindMommyId, mScanOrderNo);
            } else {
                ReserveOrderUserAddController controller = new ReserveOrderUserAddController();
                controller.setApiCallBack(mUserAddCallBack);
                controller.setParams(mScanOrderNo);
            }
        }

        @Override
        public void onFail(String errMsg) {
            // Transport failures in any of the three callbacks show the network_error resource and
            // ignore errMsg, without calling onJoined.
            ToastUtils.getInstance().showInfo(mIvAvatar, R.string.network_error);
        }
    };

    private ApiCallBack<ReserveOrderUserAdd> mUserAddCallBack = new ApiCallBack<ReserveOrderUserAdd>() {
        @Override
        public void onSuccess(ReserveOrderUserAdd data) {
            // Success needs data, its response and isSuccess all set; any gap is a failure that
            // may still carry the reply's errorResponse.
            onJoined(data != null && data.reserveOrderUserAddResponse != null && data.reserveOrderUserAddResponse.isSuccess,
                    data == null ? null : data.errorResponse);
        }

        @Override
        public void onFail(String errMsg) {
            ToastUtils.getInstance().showInfo(mIvAvatar, R.string.network_error);
        }
    };

    private ApiCallBack<ReserveBeautyAdd> mBeautyAddCallBack = new ApiCallBack<ReserveBeautyAdd>() {
        @Override
        public void onSuccess(ReserveBeautyAdd data) {
            onJoined(data != null && data.reserveBeautyAddResponse != null && data.reserveBeautyAddResponse.isSuccess,
                    data == null ? null : data.errorResponse);
        }

        @Override
        public void onFail(String errMsg) {
            ToastUtils.getInstance().showInfo(mIvAvatar, R.string.network_error);
        }
    };

    /**
     * Single end point for every join reply: success shows a message and opens
     * OrderCenterActivity; failure shows the server's subMsg when non-empty, otherwise a fixed
     * message.
     */
    private void onJoined(boolean isSuccess, ErrorResponse error) {
        if (isSuccess) {
            ToastUtils.getInstance().showInfo(mIvAvatar, "加入成功");
            Utils.getInstance().startNewActivity(OrderCenterActivity.class);
        } else if (error != null && StringUtils.notEmpty(error.subMsg)) {
            ToastUtils.getInstance().showInfo(mIvAvatar, error.subMsg);
        } else {
            ToastUtils.getInstance().showInfo(mIvAvatar, "加入失败，请稍候重试~");
        }
    }
}
