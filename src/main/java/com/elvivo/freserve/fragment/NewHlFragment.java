/*
 * Lets the user reward the person in a reserved order with flowers paid from account balance. The
 * beauty and the order arrive as arguments under the keys data and id. They fill in the room
 * number, avatar, nickname and rank, and supply the user id and order number for each charge. A
 * tap on one of four preset counts, or on the reward button with a typed count, sets mFlower and
 * calls reward, whose outcome arrives in mChargeCallBack. A successful balance payment refreshes
 * the rank through the sort controller and posts HlSuccessParam on EventBus.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.HlOrderChargeGet;
import com.elvivo.freserve.bean.HlSortGet;
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.controller.HlOrderChargeGetController;
import com.elvivo.freserve.controller.HlSortGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.HlSuccessParam;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.CapitalNoWindow;
import com.elvivo.freserve.view.CustomProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;

public class NewHlFragment extends BaseAbsFragment {
    @Bind(R.id.tv_room_number)
    TextView mTvRoomNumber;
    @Bind(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.iv_select0)
    ImageView mIvSelect0;
    @Bind(R.id.iv_flower_0)
    ImageView mIvFlower0;
    @Bind(R.id.tv_flow_num0)
    TextView mTvFlowNum0;
    @Bind(R.id.iv_select1)
    ImageView mIvSelect1;
    @Bind(R.id.iv_flower_1)
    ImageView mIvFlower1;
    @Bind(R.id.tv_flow_num1)
    TextView mTvFlowNum1;
    @Bind(R.id.iv_select2)
    ImageView mIvSelect2;
    @Bind(R.id.iv_flower_2)
    ImageView mIvFlower2;
    @Bind(R.id.tv_flow_num2)
    TextView mTvFlowNum2;
    @Bind(R.id.iv_select3)
    ImageView mIvSelect3;
    @Bind(R.id.iv_flower_3)
    ImageView mIvFlower3;
    @Bind(R.id.tv_flow_num3)
    TextView mTvFlowNum3;
    @Bind(R.id.et_input_flow_num)
    EditText mEtInputFlowNum;
    @Bind(R.id.tv_reward)
    TextView mTvReward;
    @Bind(R.id.tv_rank)
    TextView mTvRank;

    /**
     * Both controllers are created on the first updateView call and reused afterwards.
     */
    private HlOrderChargeGetController mHlChargeGetController;
    /**
     * Created on the first 507 error and reused for later ones.
     */
    private CapitalNoWindow mCapitalWindow;//余额不足弹窗
    private HlSortGetController mHlSortController;

    private ReserveOrder mOrder;
    private ReserveBeauty mBeauty;

    /**
     * Flower count for the next charge; every path that calls reward sets it first, so the initial
     * 1 only matches the first preset.
     */
    private int mFlower = 1;

    public static NewHlFragment newInstance(ReserveBeauty beautyData, ReserveOrder orderData) {
        NewHlFragment fragment = new NewHlFragment();
        Bundle bundle = new Bundle();
        // The order is stored under the key id and the beauty under data; onCreate reads them back
        // with the same keys.
        bundle.putParcelable("data", beautyData);
        bundle.putParcelable("id", orderData);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscription spans the
        // whole fragment, not just its view.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mBeauty = getArguments().getParcelable("data");
            mOrder = getArguments().getParcelable("id");
        }
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_new_hit_basket;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    // 全局初始化
    private void setUpViewComponent() {
        // updateView runs first so the controllers exist before any click can reach reward.
        updateView();
        //平移方向
        TranslateAnimation animation = new TranslateAnimation(0,0, 1, 4);
        //动画时长
        animation.setDuration(800);
        //循环
        animation.setRepeatCount(Animation.INFINITE);
        //往返
        animation.setRepeatMode(Animation.REVERSE);
        //设置动画
        mIvFlower0.setAnimation(animation);
        // The same TranslateAnimation is shared by all four flowers, so they move in step: with
        // absolute Y values 1 to 4 and reverse repeat, each flower bobs 3 pixels down and back,
        // 800 ms per direction, forever.
        mIvFlower1.setAnimation(animation);
        mIvFlower2.setAnimation(animation);
        mIvFlower3.setAnimation(animation);
        //动画开始
        animation.start();
    }

    // 更新其他
    private void updateView() {
        // The room number is set only when non-empty; otherwise the layout's own text stays.
        if (StringUtils.notEmpty(mOrder.numberOfRoom)) mTvRoomNumber.setText(mOrder.numberOfRoom);

        if (null != mBeauty) {
            if (StringUtils.notEmpty(mBeauty.headImageUrl)) {
                // A non-empty head image path is passed through MaterialUrlUtil.getImageUrl240
                // before loading; otherwise the bundled default avatar is shown.
                Glide.with(getActivity())
                        .load(MaterialUrlUtil.getImageUrl240(mBeauty.headImageUrl))
                        .into(mIvAvatar);
            } else {
                Glide.with(getActivity())
                        .load(R.mipmap.ic_default_avatar)
                        .into(mIvAvatar);
            }
            if (StringUtils.notEmpty(mBeauty.nickName)) {
                mTvNickName.setText(mBeauty.nickName);
            } else {
                mTvNickName.setText(R.string.niming);
            }

            // The rank from the arguments is shown until hlSortGet replaces it after a successful
            // reward.
            mTvRank.setText(String.valueOf(mBeauty.sortNumber));
        }

        // Callbacks are set right after creation, so each result of a later setParams call goes to
        // the matching callback.
        if (mHlChargeGetController == null) {
            mHlChargeGetController = new HlOrderChargeGetController();
            mHlChargeGetController.setApiCallBack(mChargeCallBack);
        }
        if (mHlSortController == null) {
            mHlSortController = new HlSortGetController();
            mHlSortController.setApiCallBack(hlSortGet);
        }
    }

    private ApiCallBack<HlSortGet> hlSortGet = new ApiCallBack<HlSortGet>() {
        @Override
        public void onSuccess(HlSortGet result) {
            // A missing body or response leaves the shown rank as it was, and failures are ignored
            // as well.
            if (result != null && result.hlSortGetResponse != null) {
                mTvRank.setText(String.valueOf(result.hlSortGetResponse.sortNumber));
            }
        }

        @Override
        public void onFail(String errMsg) { }
    };

    // 点击事件
    @OnClick({R.id.tv_reward, R.id.rl_flower0, R.id.rl_flower1, R.id.rl_flower2, R.id.rl_flower3})
    void onClick(View view) {
        // The view id tells which of the five bound views was tapped.
        switch (view.getId()) {
            case R.id.tv_reward: // 打赏
                // Text that is not an int, such as a value above 2147483647, gets the same toast
                // as empty input.
                if (StringUtils.notEmpty(mEtInputFlowNum.getText().toString())) {
                    try {
                        // Example: typing 12 charges 12 flowers, while typing abc shows the toast
                        // and breaks out of the switch before reward, leaving mFlower unchanged.
                        mFlower = Integer.parseInt(mEtInputFlowNum.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.getInstance().showInfo(mEtInputFlowNum, "请输入要打赏的花多数~");
                        break;
                    }
                    reward();
                } else {
                    ToastUtils.getInstance().showInfo(mEtInputFlowNum, "请输入要打赏的花多数~");
                }
                break;
            case R.id.rl_flower0: // 1朵
                // Each preset fixes the count directly (1, 5, 15 or 20) and charges without
                // reading the text field.
                mFlower = 1;
                reward();
                break;
            case R.id.rl_flower1: // 5朵
                mFlower = 5;
                reward();
                break;
            case R.id.rl_flower2: // 15朵
                mFlower = 15;
                reward();
                break;
            case R.id.rl_flower3: // 20朵
                mFlower = 20;
                reward();
                break;
            default:
                break;
        }
    }

    // 打赏
    private void reward() {
        // Passes the recipient's user id, the order number, the current mFlower and the string
        // CAPITAL to the charge controller; the progress dialog stays up until mChargeCallBack
        // dismisses it in onSuccess or onFail.
        if (null != mHlChargeGetController) mHlChargeGetController.setParams(mBeauty.userId, mOrder.orderNo, mFlower, "CAPITAL");
        CustomProgressDialog.showProgressDialog(getActivity(), "正在校验余额...");
    }

    private ApiCallBack<HlOrderChargeGet> mChargeCallBack  = new ApiCallBack<HlOrderChargeGet>() {
        @Override
        public void onSuccess(HlOrderChargeGet result) {
            // 余额
            CustomProgressDialog.dismissProgressDialog();
            // A null body gives the generic load failure toast.
            if (result != null) {
                if (result.hlOrderChargeGetResponse != null) {
                    // capitalPay false means a response arrived but the balance payment did not go
                    // through.
                    if (result.hlOrderChargeGetResponse.capitalPay) {
                        ToastUtils.getInstance().showInfo(mEtInputFlowNum, "恭喜您打赏成功，可继续打赏或退出界面~");
                        if (null != mHlSortController)
                            mHlSortController.setParams(mBeauty.userId, mOrder.orderNo);
                        EventBus.getDefault().post(new HlSuccessParam());
                    } else {
                        ToastUtils.getInstance().showInfo(mEtInputFlowNum, "sorry~，余额支付失败咯~");
                    }
                } else if (result.errorResponse != null) {
                    // 507：余额不足
                    if (result.errorResponse.subCode == 507) {
                        // The popup is created on the first 507 and only shown if not already
                        // visible, so repeated failures do not stack popups.
                        if (null == mCapitalWindow) {
                            mCapitalWindow = new CapitalNoWindow(getActivity());
                        }
                        if (!mCapitalWindow.isShowing()) {
                            mCapitalWindow.showPopWindow(mEtInputFlowNum);
                        }
                    } else {
                        // Other error codes toast subMsg only when it has text; an empty subMsg
                        // gives no feedback.
                        if (StringUtils.notEmpty(result.errorResponse.subMsg))
                            ToastUtils.getInstance().showInfo(mEtInputFlowNum, result.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mEtInputFlowNum, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String errMsg) {
            CustomProgressDialog.dismissProgressDialog();
            // The dialog opened in reward is closed on a network failure as well.
            ToastUtils.getInstance().showInfo(mEtInputFlowNum, R.string.network_error);
        }
    };

    // 更新花束选择
    private void updateFlower(int num) {
        // Clears the typed count and marks only the option whose index 0 to 3 equals num; any
        // other num clears all four marks.
        mEtInputFlowNum.setText("");
        mIvSelect0.setImageResource(num == 0 ? R.mipmap.ic_gou_selected : R.mipmap.ic_gou_bg);
        mIvSelect1.setImageResource(num == 1 ? R.mipmap.ic_gou_selected : R.mipmap.ic_gou_bg);
        mIvSelect2.setImageResource(num == 2 ? R.mipmap.ic_gou_selected : R.mipmap.ic_gou_bg);
        mIvSelect3.setImageResource(num == 3 ? R.mipmap.ic_gou_selected : R.mipmap.ic_gou_bg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view returned by the base class fills the @Bind fields before
        // onActivityCreated calls setUpViewComponent.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind in onCreateView; the view fields are null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
