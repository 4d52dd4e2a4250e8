/*
 * Shows how many people the user has invited and the total reward, loaded through
 * InviteGetController with this fragment as its callback. A share menu item opens SharePopupWindow
 * with the user's name, head image, invite code and token. Views are bound by ButterKnife in
 * onCreateView and unbound in onDestroyView, so callbacks that arrive later must check them for
 * null. The invite code from the last successful response is kept in mIviteNumber for the share
 * action.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.Invite;
import com.elvivo.freserve.bean.InviteGet;
import com.elvivo.freserve.controller.InviteGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.SharePopupWindow;

/**
 * 邀请好友
 */
public class TellFriendsFragment extends BaseAbsFragment implements ApiCallBack<InviteGet> {

    private InviteGetController mInviteGetController;//受邀请数额

    private SharePopupWindow mSharePopupWindow;//分享弹出框

    //受邀人数/总奖励
    @Bind(R.id.tv_num)    TextView mTvNum;
    @Bind(R.id.tv_reward) TextView mTvReward;

    private String mIviteNumber; //邀请码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //允许Fragment显示选项菜单
        setHasOptionsMenu(true);
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_tell_friends;
    }

    public static TellFriendsFragment newInstance() {
        return new TellFriendsFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * 初始化View控件
     */
    private void setUpViewComponent() {
        // The controller is created only once, but its callback and parameters are set on every
        // call.
        if (mInviteGetController == null) {
            mInviteGetController = new InviteGetController();
        }
        mInviteGetController.setApiCallBack(this);
        mInviteGetController.setParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(InviteGet result) {
        // A null result shows the generic load failure, and an error response shows its subMsg
        // only when that is non-empty. A response without invite data shows nothing.
        if (result != null) {
            if (result.inviteGetResponse != null) {
                if (result.inviteGetResponse.invite != null) {
                    updateViews(result.inviteGetResponse.invite);
                }
            } else if (result.errorResponse != null) {
                if (StringUtils.notEmpty(result.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mTvNum, result.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mTvNum, R.string.failed_to_load_data);
        }
    }

    /**
     * 更新View数据
     *
     * @param invite
     */
    private void updateViews(Invite invite) {
        // The invite code is saved before the view check, so sharing still gets it even if the
        // views are already unbound.
        mIviteNumber = invite.inviteNumber;
        // The views are null once they have been unbound, and this result can arrive after that.
        if (mTvNum == null) {
            return;
        }
        if (StringUtils.notEmpty(invite.inviteReward)) {//总奖励金额字符串
            mTvReward.setText(invite.inviteReward);
        }
        // The count is written every time, while the reward above keeps the layout's own text when
        // the response has none.
        mTvNum.setText(String.valueOf(invite.inviteTotal));
    }

    @Override
    public void onFail(String msg) {
        // The toast is skipped once the views are unbound, because mTvNum is its anchor.
        if (mTvNum != null) {
            ToastUtils.getInstance().showInfo(mTvNum, R.string.network_error);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInviteGetController != null) {
            mInviteGetController.cancelRequest();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share2, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            // The popup is created on first use and reused for later taps.
            if (mSharePopupWindow == null) {
                mSharePopupWindow = new SharePopupWindow(getActivity(), true);
            }
            //组装分享所需参数
            String title = mSharedPreferencesHelper.getString("userName");

            //头像图网址
            String userHeadImage = mSharedPreferencesHelper.getString("userHeadImage");
            // The stored head image value is turned into a full URL by MaterialUrlUtil before the
            // share image is built.
            String imageUrl = MaterialUrlUtil.getImageUrl(userHeadImage);

            UMImage muImage = new UMImage(getActivity(), imageUrl);

            // mIviteNumber stays null until a successful response has arrived.
            mSharePopupWindow.setParams(title, mIviteNumber, muImage, mSharedPreferencesHelper.getInt("token"));

            //将 PopupWindow 显示在指定的View控件之下
            mSharePopupWindow.showPopWindow(mTvNum);
        }
        // The super result is returned for every item, including the share item after it has been
        // handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here pairs with page end in onPause under the same class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
