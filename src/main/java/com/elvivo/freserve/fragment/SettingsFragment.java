/*
 * Settings screen: its rows open the phone-binding, password and block-list screens, clear the app
 * cache after a confirmation, or log the user out. Logout can start from the exit dialog or from a
 * ModifyPassParam event received over EventBus. Both paths reset the same stored user keys in
 * mSharedPreferencesHelper, post LoginOutParam and finish the host activity. Views are bound in
 * onCreateView and released in onDestroyView, EventBus registration lasts from onCreate to
 * onDestroy, and page analytics run from onResume to onPause.
 */
package com.elvivo.freserve.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.param.LoginOutParam;
import com.elvivo.freserve.param.ModifyPassParam;
import com.elvivo.freserve.ui.BlockListActivity;
import com.elvivo.freserve.ui.LoginActivity;
import com.elvivo.freserve.ui.ModifyPasswordActivity;
import com.elvivo.freserve.ui.PhoneBindActivity;
import com.elvivo.freserve.util.CacheClearUtils;
import com.elvivo.freserve.util.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SettingsFragment extends BaseAbsFragment {

    @Bind(R.id.rl_modify_phone)
    RelativeLayout mRlModifyPhone;

    @Bind(R.id.rl_modify_password)
    RelativeLayout mRlModifyPassword;

    @Bind(R.id.rl_black_list)
    RelativeLayout mRlBlackList;

    @Bind(R.id.rl_yinshen)
    RelativeLayout mRlYinshen;

    @Bind(R.id.rl_msg)
    RelativeLayout mRlMsg;

    /**
     * Shows the cache size; setUpViewComponent fills it in and it is set to a zero label after a
     * clear.
     */
    @Bind(R.id.tv_cache)
    TextView mTvCache;


    @Bind(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;

    @Bind(R.id.rl_exit)
    RelativeLayout mRlExit;

    public SettingsFragment() {
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscriber method modifyPass receive ModifyPassParam events.
        // Unregistration happens in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so mTvCache is non-null here.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Any exception while measuring the cache is printed and swallowed, which leaves the label
        // as the layout defines it.
        try {
            String cacheSize = CacheClearUtils.getTotalCacheSize(getActivity());
            mTvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_modify_phone, R.id.rl_modify_password, R.id.rl_black_list, R.id.rl_clear_cache, R.id.rl_exit})
    void onClick(View view) {
        // Ids outside the five cases fall through the switch with no action.
        switch (view.getId()) {
            case R.id.rl_modify_phone:
                Utils.getInstance().startNewActivity(PhoneBindActivity.class);
                break;
            case R.id.rl_modify_password:
                Utils.getInstance().startNewActivity(ModifyPasswordActivity.class);
                break;
            case R.id.rl_black_list:
                Utils.getInstance().startNewActivity(BlockListActivity.class);
                break;
            case R.id.rl_clear_cache:
                // Clearing waits for the positive button; the negative button, and the back key
                // because the dialog is cancelable, close it with the cache untouched.
                Dialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("清理缓存")
                        .setMessage("确定清除缓存？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CacheClearUtils.clearAllCache(getActivity());
                                // The label is set to a fixed zero value rather than measuring the
                                // cache again after clearing.
                                mTvCache.setText("0.00MB");
                            }
                        })
                        .setCancelable(true)
                        .create();
                dialog.show();
                break;
            case R.id.rl_exit:
                onExit();
                break;
        }
    }

    private void onExit() {
        // The logout action sits on the negative button slot, labelled dl_ok, while the neutral
        // button, labelled dl_cancel, only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.confirm)
                .setMessage(R.string.ask_confirm_back)
                .setNegativeButton(R.string.dl_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resets the stored session and user keys, integers to 0 and strings to
                        // empty; modifyPass clears the same set.
                        mSharedPreferencesHelper.putInt("token", 0);
                        mSharedPreferencesHelper.putString("hxUserName", "");
                        mSharedPreferencesHelper.putString("hxPassword", "");
                        mSharedPreferencesHelper.putString("userAvatar", "");
                        mSharedPreferencesHelper.putString("userName", "");
                        mSharedPreferencesHelper.putString("userName", "");
                        mSharedPreferencesHelper.putInt("userGender", 0);
                        mSharedPreferencesHelper.putString("userHeadImage", "");
                        mSharedPreferencesHelper.putInt("notifyCount", 0);
                        mSharedPreferencesHelper.putInt("newDemandCount", 0);
                        mSharedPreferencesHelper.putString("notifyContent", "");
                        mSharedPreferencesHelper.putString("newDemandContent", "");
                        dialog.dismiss();
                        // LoginActivity is started before the host activity is finished, so the
                        // login screen is left on top.
                        Utils.getInstance().startNewActivity(LoginActivity.class);
                        LoginOutParam param = new LoginOutParam();
                        // Subscribers registered for LoginOutParam are told of the logout; this
                        // fragment has no handler for that type itself.
                        EventBus.getDefault().post(param);
                        // The null check covers the case where the fragment is already detached
                        // when the button is pressed.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }).setNeutralButton(R.string.dl_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, before onActivityCreated, is what makes mTvCache usable in
        // setUpViewComponent.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the view binder, so they stay null until onCreateView
        // runs again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; without it the bus would keep delivering
        // ModifyPassParam to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same simple class name, so each visit is recorded
        // between onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Subscriber
    void modifyPass(ModifyPassParam passParam) {
        mSharedPreferencesHelper.putInt("token", 0);
        mSharedPreferencesHelper.putString("hxUserName", "");
        mSharedPreferencesHelper.putString("hxPassword", "");
        mSharedPreferencesHelper.putString("userAvatar", "");
        mSharedPreferencesHelper.putString("userName", "");
        mSharedPreferencesHelper.putString("userName", "");
        mSharedPreferencesHelper.putInt("userGender", 0);
        mSharedPreferencesHelper.putString("userHeadImage", "");
        mSharedPreferencesHelper.putInt("notifyCount", 0);
        mSharedPreferencesHelper.putInt("newDemandCount", 0);
        mSharedPreferencesHelper.putString("notifyContent", "");
        mSharedPreferencesHelper.putString("newDemandContent", "");

        LoginOutParam param = new LoginOutParam();
        EventBus.getDefault().post(param);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
