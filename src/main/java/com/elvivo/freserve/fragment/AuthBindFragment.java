/*
 * Shows a user's binding state with a scene and with a mommy contact, plus two on/off settings,
 * and lets the user unbind, start a new binding or flip the settings. Account info arrives through
 * this fragment's own ApiCallBack methods and through an EventBus event. Both paths end in
 * updateViews, which stores the data in mAuthInfo and rebuilds every section. Unbind and settings
 * requests go through two further controllers with their own callbacks, which read mAuthInfo,
 * unBindType, mIsWork and mIsDisplay. Views are bound in onCreateView and released in
 * onDestroyView, while EventBus registration and requests live from onCreate to onDestroy.
 */
package com.elvivo.freserve.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.AuthInfo;
import com.elvivo.freserve.bean.AuthInfoGet;
import com.elvivo.freserve.bean.AuthUnBind;
import com.elvivo.freserve.bean.BeautyModifyWorkingDisplay;
import com.elvivo.freserve.controller.AuthInfoGetController;
import com.elvivo.freserve.controller.AuthUnBindController;
import com.elvivo.freserve.controller.WorkingDisplayController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.AuthBindSuccessParam;
import com.elvivo.freserve.ui.AuthBindSubmitActivity;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implementing ApiCallBack<AuthInfoGet> directly ties onSuccess and onFail below to the info
 * request only; the other requests use the anonymous callbacks held in fields.
 */
public class AuthBindFragment extends BaseAbsFragment implements ApiCallBack<AuthInfoGet> {

    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.iv_scene_pic)
    ImageView mIvScenePic;
    @Bind(R.id.tv_scene_name)
    TextView mTvSceneName;
    @Bind(R.id.tv_scene_address)
    TextView mTvSceneAddress;
    @Bind(R.id.tv_unbind_scene)
    TextView mTvUnbindScene;
    @Bind(R.id.rl_unbind_scene)
    RelativeLayout mRlUnbindScene;
    @Bind(R.id.ll_bind_scene)
    LinearLayout mLlBindScene;
    @Bind(R.id.iv_mm_avatar)
    ImageView mIvMmAvatar;
    @Bind(R.id.tv_mm_name)
    TextView mTvMmName;
    @Bind(R.id.tv_mm_phone)
    TextView mTvMmPhone;
    @Bind(R.id.tv_unbind_mm)
    TextView mTvUnbindMm;
    @Bind(R.id.rl_unbind_mm)
    RelativeLayout mRlUnbindMm;
    @Bind(R.id.ll_bind_mm)
    LinearLayout mLlBindMm;
    @Bind(R.id.sw_is_work)
    Switch mSwIsWork;
    @Bind(R.id.sw_is_display)
    Switch mSwIsDisplay;

    /**
     * Reused by each click that opens the submit screen, and cleared at the start of every click
     * so an earlier "type" never carries over.
     */
    private Bundle mBundle;
    private AuthInfoGetController mAuthInfoController;

    private AuthUnBindController mUnBindController;

    private WorkingDisplayController mWorkDisplayController;
    /**
     * Records which unbind was last requested (0 for scene, 1 for mommy) so the shared
     * unBindCallback knows which ids to reset. While it is -1, a success changes nothing.
     */
    private int unBindType = -1;

    /**
     * Latest account info on screen; it is null until the first load or bind event, and
     * uploadChange does nothing while it is null.
     */
    private AuthInfo mAuthInfo;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_auth_bind;
    }

    public static AuthBindFragment newInstance() {
        return new AuthBindFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; bindSuccess is only delivered while this
        // registration is in place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the switch fields bound there are non-null when listeners
        // are attached.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        if (mAuthInfoController == null) {
            mAuthInfoController = new AuthInfoGetController();
        }
        // The callback is set again even when the controller already exists, so info results
        // always reach this fragment's onSuccess and onFail.
        mAuthInfoController.setApiCallBack(this);
        mAuthInfoController.setParams();

        if (mWorkDisplayController == null) {
            mWorkDisplayController = new WorkingDisplayController();
            // Unlike the info controller, the settings callback is set only when the controller is
            // first created.
            mWorkDisplayController.setApiCallBack(workDisplay);
        }

        // Each switch maps its checked state to 1 or 0 and immediately pushes both values through
        // uploadChange, so toggling one switch also resends the current value of the other.
        mSwIsWork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsWork = 1;
                } else {
                    mIsWork = 0;
                }
                uploadChange();
            }
        });
        mSwIsDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsDisplay = 1;
                } else {
                    mIsDisplay = 0;
                }
                uploadChange();
            }
        });
    }

    /**
     * Mirrors both flags into mAuthInfo so a later updateViews of the same object shows the new
     * state, then passes both to the settings controller. Before any info is loaded it returns
     * without sending.
     */
    private void uploadChange() {
        if (mAuthInfo == null) {
            return;
        }
        mAuthInfo.working = mIsWork;
        mAuthInfo.display = mIsDisplay;
        if (mWorkDisplayController != null) {
            mWorkDisplayController.setParams(mIsWork, mIsDisplay);
        }
    }

    /**
     * Checks the reply in order. A null body shows the load-failure message, and a present
     * response gives either the success update or a retry message. Only when the response part is
     * absent is the server's subMsg shown, and only if it is non-empty.
     */
    private ApiCallBack<AuthUnBind> unBindCallback = new ApiCallBack<AuthUnBind>() {
        @Override
        public void onSuccess(AuthUnBind authUnBind) {
            if (authUnBind != null) {
                if (authUnBind.authUnBindResponse != null) {
                    if (authUnBind.authUnBindResponse.isSuccess) {
                        // Unbinding the scene resets both the scene and mommy ids, while unbinding
                        // the mommy resets only the mommy id. updateViews then swaps the affected
                        // sections back to their bind entries.
                        if (unBindType == 0) {
                            mAuthInfo.bindSceneId = 0;
                            mAuthInfo.bindMommyId = 0;
                            updateViews(mAuthInfo);
                        } else if (unBindType == 1) {
                            mAuthInfo.bindMommyId = 0;
                            updateViews(mAuthInfo);
                        }
                    } else {
                        ToastUtils.getInstance().showInfo(mIvAvatar, "解除绑定失败，请稍候重试");
                    }
                } else if (authUnBind.errorResponse != null && StringUtils.notEmpty(authUnBind.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mIvAvatar, authUnBind.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mIvAvatar, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mIvAvatar, R.string.network_error);
        }
    };

    /**
     * Current settings as 1 or 0, set from loaded data in updateViews and by the switch listeners.
     */
    private int mIsWork;
    private int mIsDisplay;
    /**
     * Only failures are reported; a successful change gives no message, since the switch already
     * shows the new state.
     */
    private ApiCallBack<BeautyModifyWorkingDisplay> workDisplay = new ApiCallBack<BeautyModifyWorkingDisplay>() {
        @Override
        public void onSuccess(BeautyModifyWorkingDisplay beautyModifyWorkingDisplay) {
            if (beautyModifyWorkingDisplay != null) {
                if (beautyModifyWorkingDisplay.beautyModifyWorkingDisplayResponse != null) {
                    if (!beautyModifyWorkingDisplay.beautyModifyWorkingDisplayResponse.isSuccess) {
                        ToastUtils.getInstance().showInfo(mIvAvatar, "设置失败，稍候重试~");
                    }
                } else if (beautyModifyWorkingDisplay.errorResponse != null && StringUtils.notEmpty(beautyModifyWorkingDisplay.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mIvAvatar, beautyModifyWorkingDisplay.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mIvAvatar, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mIvAvatar, R.string.network_error);
        }
    };

    /**
     * One handler serves all four clickable views and tells them apart by id. The two unbind cases
     * send a request, and the two bind cases open AuthBindSubmitActivity with "type" 0 for scene
     * or 1 for mommy.
     */
    @OnClick({R.id.tv_unbind_scene, R.id.ll_bind_scene, R.id.tv_unbind_mm, R.id.ll_bind_mm})
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.tv_unbind_scene:
                if (mUnBindController == null) {
                    mUnBindController = new AuthUnBindController();
                }
                mUnBindController.setApiCallBack(unBindCallback);
                // The second argument carries the same 0/1 kind as unBindType, which is set right
                // after so the callback can act on it.
                mUnBindController.setParams(mAuthInfo.bindSceneId, 0);
                unBindType = 0;
                break;
            case R.id.ll_bind_scene:
                mBundle.putInt("type", 0);
                Utils.getInstance().startNewActivity(AuthBindSubmitActivity.class, mBundle);
                break;
            case R.id.tv_unbind_mm:
                if (mUnBindController == null) {
                    mUnBindController = new AuthUnBindController();
                }
                mUnBindController.setApiCallBack(unBindCallback);
                mUnBindController.setParams(mAuthInfo.bindMommyId, 1);
                unBindType = 1;
                break;
            case R.id.ll_bind_mm:
                mBundle.putInt("type", 1);
                Utils.getInstance().startNewActivity(AuthBindSubmitActivity.class, mBundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // super supplies the inflated root, and binding happens before returning it so
        // onActivityCreated finds the fields set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; onSuccess checks mIvAvatar for null to skip responses that arrive
        // after this.
        ButterKnife.unbind(this);
    }

    /**
     * Replaces mAuthInfo with datas, so later switch changes and unbinds act on this object. Empty
     * text values leave the previous text in place rather than clearing it.
     */
    private void updateViews(AuthInfo datas) {
        mAuthInfo = datas;
        //头像
        if (StringUtils.notEmpty(datas.headImageUrl)) {
            Glide.with(getActivity())
                    .load(MaterialUrlUtil.getImageUrl240(datas.headImageUrl))
                    .placeholder(R.mipmap.ic_default_avatar)
                    .into(mIvAvatar);
        }
        //昵称
        if (StringUtils.notEmpty(datas.nickName)) {
            mTvNickName.setText(datas.nickName);
        }
        // An id of 0 means nothing is bound. The unbind row and the bind entry always get opposite
        // flags, and the scene details are filled only when an id is present.
        if (datas.bindSceneId == 0) {
            ViewUtils.setViewsGone(true, mRlUnbindScene);
            ViewUtils.setViewsGone(false, mLlBindScene);
        } else {
            ViewUtils.setViewsGone(false, mRlUnbindScene);
            ViewUtils.setViewsGone(true, mLlBindScene);
            //图片
            if (StringUtils.notEmpty(datas.bindScenePic)) {
                // Loaded as a bitmap into a SimpleTarget so the corners can be rounded before
                // display. The radius is one eighth of the width with integer division, so a
                // 160-pixel-wide image gets 20 pixels and one under 8 pixels wide gets 0.
                Glide.with(getActivity())
                        .load(MaterialUrlUtil.getImageUrl240(datas.bindScenePic))
                        .asBitmap()
                        .placeholder(R.mipmap.ic_default_avatar)

                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvScenePic.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                            }
                        });
            }
            //名称
            if (StringUtils.notEmpty(datas.bindSceneName)) {
                mTvSceneName.setText(datas.bindSceneName);
            }
            //地址
            if (StringUtils.notEmpty(datas.bindSceneAddress)) {
                mTvSceneAddress.setText(datas.bindSceneAddress);
            }
        }

        //妈妈
        if (datas.bindMommyId == 0) {
            // Same rule as the scene section, keyed on bindMommyId.
            ViewUtils.setViewsGone(true, mRlUnbindMm);
            ViewUtils.setViewsGone(false, mLlBindMm);
        } else {
            ViewUtils.setViewsGone(false, mRlUnbindMm);
            ViewUtils.setViewsGone(true, mLlBindMm);
            //头像
            if (StringUtils.notEmpty(datas.bindMommyHeadImage)) {
                Glide.with(getActivity())
                        .load(MaterialUrlUtil.getImageUrl240(datas.bindMommyHeadImage))
                        .asBitmap()
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvMmAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                            }
                        });
            }
            //姓名
            if (StringUtils.notEmpty(datas.bindMommyName)) {
                mTvMmName.setText(datas.bindMommyName);
            }
            //电话
            if (StringUtils.notEmpty(datas.bindMommyPhone)) {
                mTvMmPhone.setText(datas.bindMommyPhone);
            }
        }

        //工作状态
        mIsWork = datas.working;
        // Both flags are stored before either switch is set. setChecked fires a switch's listener
        // when its state changes, and that listener uploads both flags, so loading the display
        // flag first keeps the work switch from sending a stale display value.
        mIsDisplay = datas.display;
        // Any non-zero value checks the switch. A working value of 2 shows as on, and if the
        // listener then fires, it stores 1.
        if (datas.working == 0) {
            mSwIsWork.setChecked(false);
        } else {
            mSwIsWork.setChecked(true);
        }
        if (datas.display == 0) {
            mSwIsDisplay.setChecked(false);
        } else {
            mSwIsDisplay.setChecked(true);
        }
    }

    @Override
    public void onSuccess(AuthInfoGet authInfoGet) {
        // The view fields are null after onDestroyView, so a response arriving later is ignored
        // instead of touching released views.
        if (mIvAvatar == null) {
            return;
        }
        // Same order as unBindCallback: info is shown only when the response carries it, otherwise
        // a non-empty subMsg is shown. A response without authInfo changes nothing.
        if (authInfoGet != null) {
            if (authInfoGet.authInfoGetResponse != null) {
                if (authInfoGet.authInfoGetResponse.authInfo != null) {
                    updateViews(authInfoGet.authInfoGetResponse.authInfo);
                }
            } else if (authInfoGet.errorResponse != null && StringUtils.notEmpty(authInfoGet.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mIvAvatar, authInfoGet.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mIvAvatar, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mIvAvatar, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each controller is checked separately because each is created only when its feature is
        // first used.
        if (mAuthInfoController != null) {
            mAuthInfoController.cancelRequest();
        }
        if (mUnBindController != null) {
            mUnBindController.cancelRequest();
        }
        if (mWorkDisplayController != null) {
            mWorkDisplayController.cancelRequest();
        }
    }

    /**
     * Receives an AuthBindSuccessParam from EventBus and redraws from its authInfo, which also
     * becomes mAuthInfo.
     */
    @Subscriber
    void bindSuccess(AuthBindSuccessParam param) {
        mAuthInfo = param.authInfo;
        updateViews(mAuthInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class simple name, so Umeng analytics
        // records the span this screen is visible.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
