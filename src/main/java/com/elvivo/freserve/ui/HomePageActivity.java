/*
 * Shows one user's profile page: a header with avatar, background image and stats, a two-page
 * pager of that user's posts and info, and follow, chat, reserve and share actions. onCreate
 * compares the target id with the stored "token" int to decide whether this is the viewer's own
 * page, which changes the bottom bar and what avatar/background taps do. A single list request
 * fills the header and both fragments through onSuccess. Picture and video changes arrive as
 * EventBus events, pass through activity results into pending fields, and are uploaded to Qiniu
 * once a token arrives. save then hands the returned keys to ModifyUserInfoController.
 */
package com.elvivo.freserve.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.FragmentAdapter;
import com.elvivo.freserve.app.AppContact;
import com.elvivo.freserve.base.BaseSwipeBackActivity;
import com.elvivo.freserve.bean.AddFollow;
import com.elvivo.freserve.bean.AuthInfo;
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.bean.DynamicUserList;
import com.elvivo.freserve.bean.FollowCancel;
import com.elvivo.freserve.bean.GetQiNiuUploadToken;
import com.elvivo.freserve.bean.Materials;
import com.elvivo.freserve.bean.UserModifyInfo;
import com.elvivo.freserve.controller.AddHxConversationController;
import com.elvivo.freserve.controller.DynamicUserListController;
import com.elvivo.freserve.controller.FollowCancelController;
import com.elvivo.freserve.controller.FollowController;
import com.elvivo.freserve.controller.GetQiNiuUploadTokenController;
import com.elvivo.freserve.controller.ModifyUserInfoController;
import com.elvivo.freserve.fragment.HomePageDynamicFragment;
import com.elvivo.freserve.fragment.HomePageInfoFragment;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.ConfirmVideoParam;
import com.elvivo.freserve.param.FileSelectWayParam;
import com.elvivo.freserve.param.SelectVideoParam;
import com.elvivo.freserve.param.VideoPathParam;
import com.elvivo.freserve.param.WithdrawSuccessParam;
import com.elvivo.freserve.util.FileUtils;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.LogUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.ChangeBgWindow;
import com.elvivo.freserve.view.CustomProgressDialog;
import com.elvivo.freserve.view.CustomViewPager;
import com.elvivo.freserve.view.SelectWayWindow;
import com.elvivo.freserve.view.SharePopupWindow;

import easemob.chatuidemo.activity.ChatActivity;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @类名: HomePageActivity
 * @功能描述: 个人主页UI
 */
public class HomePageActivity extends BaseSwipeBackActivity implements ApiCallBack<DynamicUserList> {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar2)
    Toolbar mToolbar2;
    @Bind(R.id.iv_back_image)
    ImageView mIvBackImage;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.tv_xinzuo_age)
    TextView mTvXinzuoAge;
    @Bind(R.id.tv_signature)
    TextView mTvSignature;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.tv_praise_num)
    TextView mTvPraiseNum;
    @Bind(R.id.iv_dynamic)
    ImageView mIvDynamic;
    @Bind(R.id.tv_dynamic)
    TextView mTvDynamic;
    @Bind(R.id.rl_dynamic)
    RelativeLayout mRlDynamic;
    @Bind(R.id.iv_person_info)
    ImageView mIvPersonInfo;
    @Bind(R.id.tv_person_info)
    TextView mTvPersonInfo;
    @Bind(R.id.rl_person_info)
    RelativeLayout mRlPersonInfo;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;
    @Bind(R.id.iv_attention)
    ImageView mIvAttention;
    @Bind(R.id.tv_attention)
    TextView mTvAttention;
    @Bind(R.id.rl_attention)
    RelativeLayout mRlAttention;
    @Bind(R.id.rl_chat)
    RelativeLayout mRlChat;
    @Bind(R.id.tv_reserve)
    TextView mTvReserve;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Set once in onCreate from the toolbar installed there. The built-in title is hidden, so
     * titles show only through onTitleChanged.
     */
    private ActionBar mActionBar;
    private DynamicUserListController mDynamicUserListController;
    /**
     * Holds the same object as mCarefullyChosenUser, since onSuccess assigns both. chat and the
     * follow-state check in updateInfo read this one.
     */
    private CarefullyChosenUser mUser;
    /**
     * Stays false unless onCreate finds a non-zero target id equal to the stored "token" int. It
     * decides the bottom bar, the tap targets, the signature line and the share window.
     */
    private boolean isSelf;
    /**
     * Comes from the "id" extra and is 0 when that extra is absent. It is passed to the list
     * request, the info fragment, the dynamic fragment and both follow requests.
     */
    private int mTargetUserId;
    /**
     * Order matters: index 0 is the dynamic fragment and index 1 the info fragment.
     * updateIconState and the row clicks rely on that order.
     */
    private ArrayList<Fragment> mListFragment = new ArrayList<>();
    @Bind(R.id.cvp)
    CustomViewPager mCvp;
    private FragmentAdapter mFragmentAdapter;
    private HomePageDynamicFragment mHomePageDynamicFragment;
    private HomePageInfoFragment mHomePageInfoFragment;
    /**
     * One Bundle is reused for every screen this activity starts. It is cleared before each use,
     * so extras from an earlier start never carry over.
     */
    private Bundle mBundle;
    private FollowController mFollowController;
    /**
     * Chooses between the follow and the cancel request when the attention row is tapped.
     * updateInfo sets it from the loaded user, and the two follow callbacks flip it only when the
     * server reports success.
     */
    private boolean isFollow;
    private SharePopupWindow mSharePopupWindow;
    private FollowCancelController mFollowCancelController;
    private UMImage mUmImage;
    private CarefullyChosenUser mCarefullyChosenUser;
    /**
     * Holds the key returned by the last avatar upload, which is also saved under "userHeadImage".
     * save reads it to decide which profile fields to send.
     */
    public String mHeadImageUrl;
    private GetQiNiuUploadTokenController mUploadTokenController;
    private UploadManager mUploadManager;
    /**
     * Key from the most recent successful upload of any type. upload copies it into the field that
     * matches the upload type.
     */
    private String mImageKey;
    private ModifyUserInfoController mModifyUserInfoController;
    /**
     * Holds "head_img" or "BG", set by changeBg before the way-select window opens. Results for
     * request codes 0 and 1 read it to choose cropping (avatar) or direct upload (background).
     */
    private String mType;
    private ChangeBgWindow mChangeBgWindow;
    /**
     * TYPE_HEAD, TYPE_BG and TYPE_VIDEO are passed to upload, which compares them as the literals
     * 0, 1 and 2. Renumbering one means changing both places.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_BG = 1;
    private static final int TYPE_VIDEO = 2;
    /**
     * Overwritten at each step of a picture flow: first the camera output path, then the picked
     * file's path, then the cropped image path.
     */
    private String mPicturePath;
    /**
     * Queues of chosen images. uploadLoadFile sends only the last entry of each list and then
     * clears it, so picking twice before a token arrives uploads only the second pick.
     */
    private ArrayList<String> mListAvatar = new ArrayList<>();
    private ArrayList<String> mListBg = new ArrayList<>();
    private SelectWayWindow mSelectWindow;
    private Uri mImgUri;
    private String mBackGroundUrl;
    private AuthInfo mAuthInfo;
    /**
     * Set after a picked video passes its checks or a recorded video is confirmed. It is cleared
     * as soon as its upload starts.
     */
    private String videoPath;
    /**
     * Duration in milliseconds, as reported by MediaPlayer.getDuration.
     */
    private int mDuringTime;
    /**
     * Key of the last uploaded video. It is never cleared, so every later save repeats the video
     * update.
     */
    private String mVideoKey;

    /**
     * 取消关注回调
     */
    private ApiCallBack<FollowCancel> cancelFollowBack = new ApiCallBack<FollowCancel>() {
        // Has four outcomes. On success the button returns to the unfollowed state and isFollow
        // becomes false. isSuccess false shows a fixed failure toast. A missing response shows the
        // server's subMsg, if any. A null body shows the generic load failure.
        @Override
        public void onSuccess(FollowCancel followCancel) {
            if (followCancel != null) {
                if (followCancel.followCancelResponse != null) {
                    if (followCancel.followCancelResponse.isSuccess) {
                        mTvAttention.setText("关注");
                        mIvAttention.setImageResource(R.mipmap.ic_no_attention);
                        isFollow = false;
                    } else {
                        ToastUtils.getInstance().showInfo(mCvp, "取消关注失败");
                    }
                } else {
                    // Reached only when followCancelResponse is null, and it reads errorResponse
                    // as if that field is always present in that case.
                    if (StringUtils.notEmpty(followCancel.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mCvp, followCancel.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mCvp, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            // The pager is checked before it is used as the toast anchor.
            if (mCvp != null) {
                ToastUtils.getInstance().showInfo(mCvp, R.string.network_error);
            }

        }
    };

    /**
     * 关注回调
     */
    private ApiCallBack<AddFollow> followBack = new ApiCallBack<AddFollow>() {
        // Mirrors cancelFollowBack. On success the button shows the followed state and isFollow
        // becomes true, so the next tap sends a cancel request instead.
        @Override
        public void onSuccess(AddFollow follow) {
            if (follow != null) {
                if (follow.followResponse != null) {
                    if (follow.followResponse.isSuccess) {
                        mTvAttention.setText("取消关注");
                        mIvAttention.setImageResource(R.mipmap.ic_also_attention);
                        isFollow = true;
                    } else {
                        ToastUtils.getInstance().showInfo(mCvp, "关注失败");
                    }
                } else {
                    if (StringUtils.notEmpty(follow.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mCvp, follow.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mCvp, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            if (mCvp != null) {
                ToastUtils.getInstance().showInfo(mCvp, R.string.network_error);
            }
        }
    };

    /**
     * 获取Token回调
     */
    private ApiCallBack<GetQiNiuUploadToken> getTokenCallBack = new ApiCallBack<GetQiNiuUploadToken>() {
        // Only a non-empty token starts uploadLoadFile. A response whose token is empty does
        // nothing, so pending images and video stay queued for the next token.
        @Override
        public void onSuccess(GetQiNiuUploadToken uploadToken) {
            if (uploadToken != null) {
                if (uploadToken.getQiNiuUploadTokenResponse != null) {
                    if (StringUtils.notEmpty(uploadToken.getQiNiuUploadTokenResponse.uploadToken)) {
                        uploadLoadFile(uploadToken.getQiNiuUploadTokenResponse.uploadToken);
                    }
                } else {
                    if (uploadToken.errorResponse != null) {
                        if (StringUtils.notEmpty(uploadToken.errorResponse.subMsg)) {
                            ToastUtils.getInstance().showInfo(mTvAttention, uploadToken.errorResponse.subMsg);
                        }
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mTvAttention, R.string.upload_failure);
            }
        }

        @Override
        public void onFail(String error) {
            if (mTvAttention != null) {
                // Unlike the other callbacks, this one shows the raw error string instead of the
                // generic network message.
                ToastUtils.getInstance().showInfo(mTvAttention, error);
            }
        }
    };
    /**
     * 用户修改个人信息回调
     */
    private ApiCallBack<UserModifyInfo> userInfoModifyApiCallBack = new ApiCallBack<UserModifyInfo>() {
        // Success is judged by a non-null user in the response. The posted WithdrawSuccessParam
        // lets other EventBus subscribers react to the change. A response without a user shows
        // nothing.
        @Override
        public void onSuccess(UserModifyInfo userInfoModify) {
            if (userInfoModify != null) {
                if (userInfoModify.userModifyInfoResponse != null) {
                    if (userInfoModify.userModifyInfoResponse.user != null) {
                        ToastUtils.getInstance().showInfo(mTvAttention, "修改成功");
                        EventBus.getDefault().post(new WithdrawSuccessParam());
                    }
                } else {
                    if (StringUtils.notEmpty(userInfoModify.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mTvAttention, userInfoModify.errorResponse.subMsg);
                    }

                }
            } else {
                ToastUtils.getInstance().showInfo(mTvAttention, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            if (mTvAttention != null) {
                ToastUtils.getInstance().showInfo(mTvAttention, R.string.network_error);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // Must come after setContentView, because the lookups search the inflated layout. setTitle
        // and setUpViewComponent below both need the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. changeBg, confirmVideo and selectVideo
        // receive events only in between.
        EventBus.getDefault().register(this);
        // setSupportActionBar must run before getSupportActionBar, or the next line would get no
        // action bar.
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        if (getIntent() != null) {
            // A missing "id" extra gives 0, which leaves isSelf false and requests data for id 0.
            mTargetUserId = getIntent().getIntExtra("id", 0);
            if (StringUtils.notEmpty(getIntent().getStringExtra("name"))) {
                // setTitle ends up in onTitleChanged, which copies the text into mToolbarTitle.
                setTitle(getIntent().getStringExtra("name"));
            } else {
                setTitle("");
            }
        }
        if (mTargetUserId != 0) {
            // The stored "token" int is compared with user ids here. For example, target id 42
            // with 42 stored marks the page as the viewer's own.
            if (mTargetUserId == SharedPreferencesUtils.getInstance().getInt("token")) {
                isSelf = true;
            } else {
                isSelf = false;
            }
        }
        if (isSelf) {
            // The first argument follows isSelf, so the bottom bar is treated differently on the
            // viewer's own page and on other users' pages.
            ViewUtils.setViewsGone(true, mLlBottom);
        } else {
            ViewUtils.setViewsGone(false, mLlBottom);
        }
        // Runs last because it needs mTargetUserId for the fragments and the list request.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Adds a black shadow with radius 10 and offset (2, 2) to each header text view.
        mTvDistance.setShadowLayer(10f, 2f, 2f, ContextCompat.getColor(this, R.color.black));
        mTvSignature.setShadowLayer(10f, 2f, 2f, ContextCompat.getColor(this, R.color.black));
        mTvNickName.setShadowLayer(10f, 2f, 2f, ContextCompat.getColor(this, R.color.black));
        mTvPraiseNum.setShadowLayer(10f, 2f, 2f, ContextCompat.getColor(this, R.color.black));
        mTvTime.setShadowLayer(10f, 2f, 2f, ContextCompat.getColor(this, R.color.black));

        // The info fragment receives the target id now. The dynamic fragment gets its data later,
        // through setUpViewComponent in onSuccess.
        mHomePageDynamicFragment = HomePageDynamicFragment.newInstance();
        mHomePageInfoFragment = HomePageInfoFragment.newInstance(mTargetUserId);
        mListFragment.add(mHomePageDynamicFragment);
        mListFragment.add(mHomePageInfoFragment);
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mListFragment);
        mCvp.setAdapter(mFragmentAdapter);
        ////设置ViewPager是否可以滚动
        mCvp.setScrollable(true);
        ////设置缓存的页面数量
        mCvp.setOffscreenPageLimit(0);
        ////设置当前页面
        mCvp.setCurrentItem(0);
        // Keeps the tab icons in step with swipes as well as row clicks, because setCurrentItem
        // from onClick also fires onPageSelected. The setCurrentItem(0) above runs before this
        // listener is added, so the starting icons come from the layout.
        mCvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIconState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The controller is created once and reused.
        if (mDynamicUserListController == null) {
            mDynamicUserListController = new DynamicUserListController();
        }
        mDynamicUserListController.setApiCallBack(this);
        // The request starts before the dialog is shown. onSuccess and onFail both dismiss the
        // dialog.
        mDynamicUserListController.onLoadRefresh(mTargetUserId);
        CustomProgressDialog.showProgressDialog(this, "正在加载...");

        if (mModifyUserInfoController == null) {
            mModifyUserInfoController = new ModifyUserInfoController();
        }
        // Only the callback is set here. The update request itself comes later, from save.
        mModifyUserInfoController.setApiCallBack(userInfoModifyApiCallBack);
    }

    /**
     * Position 0 highlights the dynamic tab and 1 the info tab. Any other position would grey out
     * both tabs.
     */
    private void updateIconState(int position) {
        mIvDynamic.setImageResource(position == 0 ? R.mipmap.ic_dynamic_pressed : R.mipmap.ic_dynamic_normal);
        mTvDynamic.setTextColor(position == 0 ? ContextCompat.getColor(this, R.color.app_main_color) : ContextCompat.getColor(this, R.color.grey_text_color));
        mIvPersonInfo.setImageResource(position == 1 ? R.mipmap.ic_person_info_pressed : R.mipmap.ic_person_info_normal);
        mTvPersonInfo.setTextColor(position == 1 ? ContextCompat.getColor(this, R.color.app_main_color) : ContextCompat.getColor(this, R.color.grey_text_color));
    }

    /**
     * Lists the same seven ids that the binder wires to this method.
     */
    @OnClick({R.id.rl_attention, R.id.rl_chat, R.id.rl_person_info, R.id.tv_reserve, R.id.iv_avatar, R.id.rl_dynamic, R.id.iv_back_image})
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_attention:
                // isFollow chooses the controller. The result of either request is handled in
                // followBack or cancelFollowBack, which update isFollow.
                if (isFollow) {
                    if (mFollowCancelController == null) {
                        mFollowCancelController = new FollowCancelController();
                    }
                    mFollowCancelController.setApiCallBack(cancelFollowBack);
                    mFollowCancelController.setParams(mTargetUserId);

                } else {
                    if (mFollowController == null) {
                        mFollowController = new FollowController();
                    }
                    mFollowController.setApiCallBack(followBack);
                    mFollowController.setParams(mTargetUserId);
                }
                break;
            case R.id.rl_person_info:
                mCvp.setCurrentItem(1);
                break;
            case R.id.tv_reserve:
                // mAuthInfo is set only by onSuccess when the response has auth info, so until
                // then a tap on reserve does nothing.
                if (mAuthInfo != null) {
                    mBundle.putBoolean("data", false);
                    mBundle.putInt("id", mAuthInfo.userId);
                    mBundle.putString("name", mAuthInfo.bindSceneName);
                    mBundle.putInt("type", 1);
                    Utils.getInstance().startNewActivity(ReserveActivity.class, mBundle);
                }
                break;
            case R.id.rl_chat:
                chat();
                break;
            case R.id.rl_dynamic:
                mCvp.setCurrentItem(0);
                break;
            case R.id.iv_avatar:
                // On the viewer's own page this opens the change window. On another user's page it
                // shows that user's avatar as a one-item PicturesActivity list, but only once the
                // user data has loaded.
                if (isSelf) {
                    if (mChangeBgWindow == null) {
                        mChangeBgWindow = new ChangeBgWindow(this);
                    }
                    mChangeBgWindow.showPopWindow(mIvAvatar);
                } else {
                    if (mCarefullyChosenUser != null) {
                        ArrayList<Materials> materials = new ArrayList<>();
                        Materials material = new Materials();
                        material.materialUrl = mCarefullyChosenUser.headImageUrl;
                        materials.add(material);
                        mBundle.putParcelableArrayList("data", materials);
                        Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                    }
                }

                break;
            case R.id.iv_back_image:
                // Same as the avatar case, except it shows the background image URL. The change
                // window is anchored at the avatar here as well.
                if (isSelf) {
                    if (mChangeBgWindow == null) {
                        mChangeBgWindow = new ChangeBgWindow(this);
                    }
                    mChangeBgWindow.showPopWindow(mIvAvatar);
                } else {
                    if (mCarefullyChosenUser != null) {
                        ArrayList<Materials> materials = new ArrayList<>();
                        Materials material = new Materials();
                        material.materialUrl = mCarefullyChosenUser.backgroundImageUrl;
                        materials.add(material);
                        mBundle.putParcelableArrayList("data", materials);
                        Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                    }
                }
                break;
        }
    }

    /**
     * Needs the stored "hxConnectionStatus" flag to be true and the user to be loaded. A false
     * flag shows the network toast; a missing user does nothing. The chat screen starts first,
     * then a separate request records the conversation, and that request's result is not observed
     * here.
     */
    private void chat() {
        if (SharedPreferencesUtils.getInstance().getBoolean("hxConnectionStatus")) {
            if (mUser != null) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                mBundle.putString("userId", mUser.hxUsername);
                mBundle.putString("name", mUser.nickName);
                mBundle.putString("avatar", mUser.headImageUrl);
                mBundle.putInt("id", mUser.id);
                Utils.getInstance().startNewActivity(ChatActivity.class, mBundle);
                AddHxConversationController addHxController = new AddHxConversationController();
                addHxController.setParams(mUser.id, mUser.hxUsername);
                addHxController.loadData();
            }
        } else {
            ToastUtils.getInstance().showInfo(mCvp, R.string.network_error);
        }
    }

    /**
     * The built-in title display is off, so every title change is copied into the custom toolbar
     * TextView. The null check keeps a call made before binding from failing.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * Dismisses the dialog first, whatever the content. One user object fills the header and the
     * info fragment, the dynamics go to the dynamic fragment with the target id, and authInfo is
     * kept for the reserve action.
     */
    @Override
    public void onSuccess(DynamicUserList dynamicUserList) {
        CustomProgressDialog.dismissProgressDialog();
        if (dynamicUserList != null) {
            if (dynamicUserList.dynamicUserListResponse != null) {
                if (dynamicUserList.dynamicUserListResponse.carefullyChosenUser != null) {
                    mUser = dynamicUserList.dynamicUserListResponse.carefullyChosenUser;
                    mCarefullyChosenUser = dynamicUserList.dynamicUserListResponse.carefullyChosenUser;
                    updateInfo(mCarefullyChosenUser);
                }
                if (dynamicUserList.dynamicUserListResponse.dynamics != null) {
                    mHomePageDynamicFragment.setUpViewComponent(dynamicUserList.dynamicUserListResponse.dynamics, mTargetUserId);
                }
                if (dynamicUserList.dynamicUserListResponse.carefullyChosenUser != null) {
                    mHomePageInfoFragment.setCarefulUser(dynamicUserList.dynamicUserListResponse.carefullyChosenUser);
                }
                if (dynamicUserList.dynamicUserListResponse.authInfo != null) {
                    mAuthInfo = dynamicUserList.dynamicUserListResponse.authInfo;
                    mHomePageInfoFragment.setAuthInfo(dynamicUserList.dynamicUserListResponse.authInfo);
                }
            } else {
                // Used when dynamicUserListResponse is null, on the assumption that errorResponse
                // is then present.
                if (StringUtils.notEmpty(dynamicUserList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mCvp, dynamicUserList.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mCvp, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mCvp, R.string.network_error);
    }

    /**
     * The parameter hides the field of the same name. onSuccess passes the same object that it
     * stores in mUser, which is why the follow state below reads mUser.
     */
    private void updateInfo(CarefullyChosenUser mCarefullyChosenUser) {
        if (StringUtils.notEmpty(mCarefullyChosenUser.headImageUrl)) {
            // Loads the 240 variant of the avatar URL and rounds its corners by width / 8. For
            // example, a 240 px wide bitmap gets a 30 px corner radius.
            Glide.with(this).load(MaterialUrlUtil.getImageUrl240(mCarefullyChosenUser.headImageUrl)).asBitmap()
                    .placeholder(R.mipmap.ic_default_avatar)
                    .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                }
            });
        } else {
            // With no avatar URL, the default avatar resource goes through the same rounding, so
            // both cases look alike.
            Glide.with(this).load(R.mipmap.ic_default_avatar).asBitmap()
                    .error(R.mipmap.ic_default_avatar).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                }
            });
        }
        if (StringUtils.notEmpty(mCarefullyChosenUser.nickName)) {
            mTvNickName.setText(mCarefullyChosenUser.nickName);
        } else {
            mTvNickName.setText(R.string.niming);
        }
        // Formats as "%s %d". For example, a constellation "Leo" and age 25 give "Leo 25"; a null
        // constellation prints as "null".
        mTvXinzuoAge.setText(String.format("%s %d", mCarefullyChosenUser.constellation, mCarefullyChosenUser.age));
        // Gender 1 selects the boy background. Every other value, including 0, selects the girl
        // background.
        if (mCarefullyChosenUser.gender == 1) {
            mTvXinzuoAge.setBackgroundResource(R.drawable.shape_xinzuo_boy_bg);
        } else {
            mTvXinzuoAge.setBackgroundResource(R.drawable.shape_xinzuo_girl_bg);
        }
        // The user number is shown only on the viewer's own page; on other pages the line is
        // hidden.
        if (isSelf) {
            mTvSignature.setVisibility(View.VISIBLE);
            mTvSignature.setText("用户号:" + mCarefullyChosenUser.userNumber);
        } else {
            mTvSignature.setVisibility(View.GONE);
        }
        mTvPraiseNum.setText(String.valueOf(mCarefullyChosenUser.praiseNumber));
        mTvDistance.setText(Utils.getInstance().m2Km(mCarefullyChosenUser.distance));
        mTvTime.setText(MyDateFormat.TimeCalculation.getHowLongDistanceNoEnd(mCarefullyChosenUser.modifyTime));
        if (StringUtils.notEmpty(mCarefullyChosenUser.backgroundImageUrl)) {
            // Requests the background scaled to the screen width by 200 dp converted to pixels. It
            // falls back to the default background on error.
            Glide.with(this).load(MaterialUrlUtil.getImageUrl(mCarefullyChosenUser.backgroundImageUrl, Utils.getInstance().getScreenWidth(this),
                    Utils.getInstance().dip2px(this, 200))).error(R.mipmap.ic_user_bg).into(mIvBackImage);
        } else {
            Glide.with(this).load(R.mipmap.ic_user_bg).error(R.mipmap.ic_user_bg).into(mIvBackImage);
        }

        //关注
        if (mUser.isFollow) {
            isFollow = true;
            mTvAttention.setText("取消关注");
            mIvAttention.setImageResource(R.mipmap.ic_also_attention);
        } else {
            isFollow = false;
            mTvAttention.setText("关注");
            mIvAttention.setImageResource(R.mipmap.ic_no_attention);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_main_color, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Share needs loaded user data. The popup is built once with the isSelf value at that moment,
     * and its title, share id, image and user id are refreshed on every tap.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_main_color:
                if (mCarefullyChosenUser != null) {
                    if (mSharePopupWindow == null) {
                        mSharePopupWindow = new SharePopupWindow(this, isSelf);
                    }
                    String imageUrl = MaterialUrlUtil.getImageUrl(mCarefullyChosenUser.headImageUrl);
                    mUmImage = new UMImage(this, imageUrl);
                    String title = mCarefullyChosenUser.nickName;
                    String mShareId = mCarefullyChosenUser.shareId;
                    mSharePopupWindow.setParams(title, mShareId, mUmImage, mCarefullyChosenUser.id);
                    mSharePopupWindow.showPopWindow(mCvp);
                }
                break;
            case android.R.id.home:
                onBackPressed();
                // Returns true directly, so the back action is not passed on to super.
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @Title: changeBg
     * @Description: 更新头像、背景
     */
    @Subscriber
    void changeBg(FileSelectWayParam param) {
        if (param.type == 0) {
            if ("head_img".equals(param.way)) {
                mType = param.way;
                if (mSelectWindow == null) {
                    mSelectWindow = new SelectWayWindow(this, false);
                }
                mSelectWindow.showPopWindow(mIvAvatar);
            } else if ("BG".equals(param.way)) {
                mType = param.way;
                if (mSelectWindow == null) {
                    mSelectWindow = new SelectWayWindow(this, false);
                }
                mSelectWindow.showPopWindow(mIvAvatar);
            } else if ("take_photo".equals(param.way)) {
                takePhoto();
            } else if ("select_photo".equals(param.way)) {
                selectFile();
            }
        }
    }

    /**
     * @Title: selectFile
     * @Description: 选择文件
     */
    private void selectFile() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        }
        startActivityForResult(intent, 1);
    }

    /**
     * 打开相机，照出一张相片
     */
    private void takePhoto() {
        // The output path is derived from the stored "token" int. The camera writes the full image
        // there through EXTRA_OUTPUT, so the result for code 0 reads mPicturePath instead of the
        // returned intent.
        mPicturePath = FileUtils.getFilePath(SharedPreferencesUtils.getInstance().getInt("token"));
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra("orientation", 0);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicturePath)));
        takePhotoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);// 1：前置摄像头
        startActivityForResult(takePhotoIntent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely. Request codes: 0 camera, 1 picker, 3
        // crop, 6 video picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // A camera avatar goes to cropping, and its upload happens after code 3. A camera
                // background is shown and queued at once, and a token is requested.
                if (mType.equals("head_img")) {
                    File picture = new File(mPicturePath);
                    mImgUri = Uri.fromFile(picture);
                    userImgZoom(mImgUri);
                } else {
                    Glide.with(this).load(mPicturePath).into(mIvBackImage);
                    //加到列表中，上传时取最后一张
                    mListBg.add(mPicturePath);
                    getUploadToken();
                }
            } else if (requestCode == 1) {
                mPicturePath = ImageUtils.getPath(this, data.getData());
                if (mType.equals("head_img")) {
                    // A picked avatar is first copied to a new file in the upload directory, named
                    // with a "yyyyMMddHHmmssS" timestamp plus "_temp.png". Cropping reads the
                    // copy, and if the copy fails nothing further happens.
                    FileUtils.createDirs(AppContact.UPLOAD_FILE_PATH);
                    String uploadPath = AppContact.UPLOAD_FILE_PATH + MyDateFormat.format(new Date(), "yyyyMMddHHmmssS") + "_temp.png";
                    boolean result = FileUtils.CopyFile(mPicturePath, uploadPath);
                    if (result) {
                        File picture = new File(uploadPath);
                        mImgUri = Uri.fromFile(picture);
                        userImgZoom(mImgUri);
                    }
                } else {
                    Glide.with(this).load(mPicturePath).into(mIvBackImage);
                    //加到列表中，上传时取最后一张
                    mListBg.add(mPicturePath);
                    getUploadToken();
                }
            } else if (requestCode == 3) {
                if (data != null) {
                    // The crop screen returns the cropped file path in the "image-path" extra.
                    // That path replaces mPicturePath and joins the avatar queue before the token
                    // request.
                    mPicturePath = data.getStringExtra("image-path");
                    Glide.with(this).load(mPicturePath).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                        }
                    });
                    //加到列表中，上传时取最后一张
                    mListAvatar.add(mPicturePath);
                    getUploadToken();
                }
            } else if (requestCode == 6) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String path = ImageUtils.getPath(this, data.getData());
                    //获取视频文件长度
                    double fileSize = FileUtils.getFileOrFilesSize(path, 3);
                    if (StringUtils.notEmpty(path)) {
                        // The check is a substring test on the whole path, so any path containing
                        // "mp4" passes, for example ".../clip.mp4".
                        if (!path.contains("mp4")) {
                            ToastUtils.getInstance().showInfo(mCvp, "目前仅支持选择MP4文件");
                        } else {
                            // fileSize is measured in the unit chosen by the second argument of
                            // getFileOrFilesSize and compared with FileUtils.MAX_VIDEO_SIZE; the
                            // toast quotes the limit in MB.
                            if (fileSize > FileUtils.MAX_VIDEO_SIZE) {
                                ToastUtils.getInstance().showInfo(mCvp, "您选择的视频大于" + FileUtils.MAX_VIDEO_SIZE + "MB,请重新选择");
                            } else {
                                // On a valid video the path is stored, other subscribers are
                                // notified through VideoPathParam, the duration is read, and the
                                // upload begins.
                                videoPath = path;
                                VideoPathParam param = new VideoPathParam();
                                param.path = path;
                                EventBus.getDefault().post(param);
                                getVideoDuration(path);
                                uploadVideo();
                            }
                        }

                    }

                    // Queries the picked URI only to log the first four columns of its first row.
                    // The cursor is closed right after.
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (null != cursor) {
                        cursor.moveToFirst();
                        String imgNo = cursor.getString(0);
                        String v_path = cursor.getString(1);
                        String v_name = cursor.getString(2);
                        String v_size = cursor.getString(3);
                        LogUtils.e("dev", "imgNo=" + imgNo);
                        LogUtils.e("dev", "v_path=" + v_path);
                        LogUtils.e("dev", "v_size=" + v_size);
                        LogUtils.e("dev", "v_name=" + v_name);
                        cursor.close();
                    }
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * An empty path, a missing file or a zero-length file each show the same prompt. Otherwise a
     * token is requested, and that token uploads every pending item, images included.
     */
    private void uploadVideo() {
        if (StringUtils.isEmpty(videoPath)) {
            ToastUtils.getInstance().showInfo(mCvp, "请选择视频或拍摄视频");
        } else {
            File file = new File(videoPath);
            if (file.exists()) {
                //获取视频文件长度
                long fileSize = file.length();
                if (fileSize == 0) {
                    ToastUtils.getInstance().showInfo(mCvp, "请选择视频或拍摄视频");
                } else {
                    getUploadToken();
                }
            } else {
                ToastUtils.getInstance().showInfo(mCvp, "请选择视频或拍摄视频");
            }
        }
    }

    /**
     * 录制回调选择结果
     *
     * @param param 视频地址
     */
    @Subscriber
    void confirmVideo(ConfirmVideoParam param) {
        VideoPathParam param1 = new VideoPathParam();
        param1.path = param.filePath;
        EventBus.getDefault().post(param1);
        videoPath = param.filePath;
        getVideoDuration(videoPath);
        uploadVideo();
    }

    /**
     * prepare() is synchronous, so the duration is read right after it. If setDataSource or
     * prepare throws IOException, mDuringTime keeps its previous value (0 at first). The player is
     * released in every case.
     */
    private void getVideoDuration(String videoPath) {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            mDuringTime = mediaPlayer.getDuration();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mDuringTime = mediaPlayer.getDuration();
                    LogUtils.d("dev", "" + mDuringTime);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
    }

    /**
     * 获取七牛云Token
     */
    private void getUploadToken() {
        if (mUploadTokenController == null) {
            mUploadTokenController = new GetQiNiuUploadTokenController();
            mUploadTokenController.setApiCallBack(getTokenCallBack);
        }
        mUploadTokenController.loadData();
    }

    /**
     * 裁剪头像
     */
    private void userImgZoom(Uri uri) {
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", FileUtils.getRealPathFromURI(this, uri));
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 720);
        intent.putExtra("aspectY", 720);
        startActivityForResult(intent, 3);
    }

    /**
     * One token serves every pending item. Only the last entry of each list is sent. The lists and
     * videoPath are emptied once their upload starts, so a later token request sends only what
     * was chosen after it.
     */
    private void uploadLoadFile(final String fileToken) {
        // The dialog is shown before any upload starts. Each upload's completion handler dismisses
        // it, whether the upload succeeded or failed.
        CustomProgressDialog.showProgressDialog(this, R.string.uploading_file);
        if (mUploadManager == null) {
            // The manager is created on the first upload with the application's upload
            // configuration and reused afterwards.
            mUploadManager = new UploadManager(com.elvivo.freserve.app.CustomApplication.getUploadConfig());
        }
        // 上传进度回调，不做处理
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                    }
                }, null);
        if (mListAvatar.size() > 0) {
            // The remote key comes from the stored "token" int. Images use the default name and
            // the video passes ".mp4".
            String pictureName = FileUtils.getFileName(SharedPreferencesUtils.getInstance().getInt("token"));
            upload(new File(mListAvatar.get(mListAvatar.size() - 1)), fileToken, TYPE_HEAD, uploadOptions, pictureName);
            mListAvatar.clear();
        }
        if (mListBg.size() > 0) {
            String pictureName = FileUtils.getFileName(SharedPreferencesUtils.getInstance().getInt("token"));
            upload(new File(mListBg.get(mListBg.size() - 1)), fileToken, TYPE_BG, uploadOptions, pictureName);
            mListBg.clear();
        }
        if (StringUtils.notEmpty(videoPath)) {
            String fileName = FileUtils.getFileName(SharedPreferencesUtils.getInstance().getInt("token"), ".mp4");
            upload(new File(videoPath), fileToken, TYPE_VIDEO, uploadOptions, fileName);
            videoPath = null;
        }

    }

    /**
     * Puts the file under the given key. On completion it reads "key" from the response JSON,
     * stores it by type, and calls save.
     */
    private void upload(File file, String fileToken, final int type, UploadOptions uploadOptions, String pictureName) {
        mUploadManager.put(file, pictureName, fileToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                mImageKey = response.getString("key");
                                if (type == 0) {
                                    mHeadImageUrl = mImageKey;
                                    SharedPreferencesUtils.getInstance().putString("userHeadImage", mHeadImageUrl);
                                } else if (type == 1) {
                                    mBackGroundUrl = mImageKey;
                                } else if (type == 2) {
                                    // After a video upload succeeds, any "video.mp4" under
                                    // AppContact.SHOP_PICTURE_ROOT_PATH is removed.
                                    File file = new File(AppContact.SHOP_PICTURE_ROOT_PATH, "video.mp4");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    mVideoKey = mImageKey;
                                }
                                save();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showInfo(mTvAttention, R.string.upload_failed_try_again);
                                    }
                                });
                            }

                        } else {
                            AsyncRun.run(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getInstance().showInfo(mTvAttention, R.string.upload_failed_try_again);
                                }
                            });
                        }
                        // Runs after both success and failure. With two uploads in flight,
                        // whichever finishes first closes the dialog.
                        CustomProgressDialog.dismissProgressDialog();
                    }
                }, uploadOptions);
    }

    /**
     * Sends only the background key when only it is set, and only the avatar key when only it is
     * set. Otherwise it sends both, which may be null. The keys persist, so uploading an avatar
     * and then a background makes the second save send both.
     */
    private void save() {
        if (StringUtils.isEmpty(mHeadImageUrl) && StringUtils.notEmpty(mBackGroundUrl)) {
            mModifyUserInfoController.setParams(null, null, null, null,
                    mBackGroundUrl, null, null, null, null,
                    null, null, null, null);
        } else if (StringUtils.isEmpty(mBackGroundUrl) && StringUtils.notEmpty(mHeadImageUrl)) {
            mModifyUserInfoController.setParams(null, null, null, mHeadImageUrl,
                    null, null, null, null, null,
                    null, null, null, null);
        } else {
            mModifyUserInfoController.setParams(null, null, null, mHeadImageUrl,
                    mBackGroundUrl, null, null, null, null,
                    null, null, null, null);
        }
        // Video uses a separate setParams call carrying only the last argument. mVideoKey is never
        // cleared, so every save after a video upload makes this call as well.
        if (StringUtils.notEmpty(mVideoKey)) {
            mModifyUserInfoController.setParams(null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, mVideoKey);
        }
    }

    /**
     * 选择视频
     */
    @Subscriber
    void selectVideo(SelectVideoParam param) {
        if ("take_video".equals(param.way)) {
            Utils.getInstance().startNewActivity(VideoRecordActivity.class);
        } else if ("select_video".equals(param.way)) {
            selectVideo();
        }
    }

    private void selectVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 6);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mFollowController != null) {
            mFollowController.cancelRequest();
        }
        if (mFollowCancelController != null) {
            mFollowCancelController.cancelRequest();
        }
        if (mUploadTokenController != null) {
            mUploadTokenController.cancelRequest();
        }
        if (mModifyUserInfoController != null) {
            mModifyUserInfoController.cancelRequest();
        }
        if (mDynamicUserListController != null) {
            mDynamicUserListController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
