/*
 * Shows the help screen: a version label plus four rows that open a help page, a chat screen, the
 * feedback form or an app-market listing for this app. Views are bound in onCreateView, the
 * version text is filled in onActivityCreated, and onClick picks the action by view id. Page
 * timing is reported to MobclickAgent between onResume and onPause.
 */
package com.elvivo.freserve.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.ui.FeedbackAddActivity;
import com.elvivo.freserve.ui.ProtocolActivity;
import com.elvivo.freserve.util.AppVersionHelper;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import easemob.chatuidemo.activity.ChatActivity;

/**
 * 帮助
 */
public class HelperFragment extends BaseAbsFragment {

    @Bind(R.id.rl_helper)
    RelativeLayout mRlHelper;
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.rl_kefu)
    RelativeLayout mRlKefu;
    @Bind(R.id.rl_feedback)
    RelativeLayout mRlFeedback;
    @Bind(R.id.rl_ysing_score)
    RelativeLayout mRlYsingScore;
    @Bind(R.id.rl_QQ)
    LinearLayout mRlQQ;
    @Bind(R.id.tv_version_code)
    TextView mTvVersionCode;

    /**
     * Shared across clicks and cleared at the start of each one, so the help-page and chat extras
     * never mix.
     */
    private Bundle mBundle;

    public static HelperFragment newInstance() {
        return new HelperFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_helper;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The label is the fixed prefix followed by the version name that AppVersionHelper
        // returns.
        mTvVersionCode.setText("版本:" + AppVersionHelper.getAppVersionName(getActivity()));
    }

    @OnClick({R.id.rl_helper, R.id.rl_kefu, R.id.rl_feedback, R.id.rl_ysing_score})
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_helper:
                // ProtocolActivity receives the page address under the key rul and the title under
                // data.
                mBundle.putString("rul", "http://share.example/user_help");
                mBundle.putString("data", "用户帮助");
                Utils.getInstance().startNewActivity(ProtocolActivity.class, mBundle);
                break;
            case R.id.rl_kefu:
                // ChatActivity gets fixed extras: userId, a display name, an avatar file name and
                // id 1.
                mBundle.putString("userId", "mt_1");
                mBundle.putString("name", "在线客服");
                mBundle.putString("avatar", "1_2016-08-15_16:18:18_l68YLBmK.jpg");
                mBundle.putInt("id", 1);
                Utils.getInstance().startNewActivity(ChatActivity.class, mBundle);
                break;
            case R.id.rl_feedback:
                // The feedback screen is started without extras, so the cleared bundle goes unused
                // in this case.
                Utils.getInstance().startNewActivity(FeedbackAddActivity.class);
                break;
            case R.id.rl_ysing_score:
                try {
                    // The market scheme with this app's package name targets its store page. If no
                    // installed app handles it, startActivity throws ActivityNotFoundException and
                    // a toast says there is no market app.
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK opens the market listing as a new task instead of stacking it in
                    // this app's back stack.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.getInstance().showInfo(mRlYsingScore, "手机上没有可以评分的应用市场~~");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields before onActivityCreated reads mTvVersionCode.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
