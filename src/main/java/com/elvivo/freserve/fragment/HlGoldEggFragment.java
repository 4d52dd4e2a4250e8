/*
 * Shows a gold-egg screen for one pool: seven eggs, of which up to two can be opened, each open
 * deciding one of two half-share bonuses. Once the views are bound, setUpViewComponent builds
 * position-indexed egg and hammer lists, creates both controllers and hands the pool id to the get
 * controller, whose result comes back through onSuccess. initView then fills mListEggs and derives
 * the remaining opens from the two draw states. A tap on an egg plays its animations, sets
 * mIsOpening and mOpeningPosition and passes the pool id to the open controller. The eggOpen
 * callback then reads that shared state to mark the egg, record the win or loss for the current
 * draw and lower the count.
 */
package com.elvivo.freserve.fragment;

import android.annotation.TargetApi;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.HlGoldEgg;
import com.elvivo.freserve.bean.HlGoldEggGet;
import com.elvivo.freserve.bean.HlGoldEggOpen;
import com.elvivo.freserve.bean.response.HlGoldEggGetResponse;
import com.elvivo.freserve.controller.HlGoldEggGetController;
import com.elvivo.freserve.controller.HlGoldEggOpenController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.EggFailedPopwindow;
import com.elvivo.freserve.view.EggWinPopwindow;

import java.util.ArrayList;

public class HlGoldEggFragment extends BaseAbsFragment implements ApiCallBack<HlGoldEggGet> {

    /**
     * Its background must be an AnimationDrawable, because setUpViewComponent casts it and starts
     * it.
     */
    @Bind(R.id.iv_head)
    ImageView mIvHead;

    @Bind(R.id.iv_egg0)
    ImageView mIvEgg0;

    /**
     * openEgg makes this visible when egg 0 is tapped and posts a hide 400 ms later; hammers 1 to
     * 6 follow the same pattern.
     */
    @Bind(R.id.iv_hammer_0)
    ImageView mIvHammer0;

    /**
     * Tap target for egg 0; onClick maps it to openEgg(0).
     */
    @Bind(R.id.rl_egg0)
    RelativeLayout mRlEgg0;
    // egg0:可开启次数
    @Bind(R.id.tv_charge_num)
    TextView mTvChargeNum;

    @Bind(R.id.iv_egg1)
    ImageView mIvEgg1;

    @Bind(R.id.iv_hammer_1)
    ImageView mIvHammer1;

    @Bind(R.id.rl_egg1)
    RelativeLayout mRlEgg1;

    @Bind(R.id.iv_egg2)
    ImageView mIvEgg2;

    @Bind(R.id.iv_hammer_2)
    ImageView mIvHammer2;

    @Bind(R.id.rl_egg2)
    RelativeLayout mRlEgg2;

    @Bind(R.id.iv_egg3)
    ImageView mIvEgg3;

    @Bind(R.id.iv_hammer_3)
    ImageView mIvHammer3;

    @Bind(R.id.rl_egg3)
    RelativeLayout mRlEgg3;

    @Bind(R.id.iv_egg4)
    ImageView mIvEgg4;

    @Bind(R.id.iv_hammer_4)
    ImageView mIvHammer4;

    @Bind(R.id.rl_egg4)
    RelativeLayout mRlEgg4;

    @Bind(R.id.iv_egg5)
    ImageView mIvEgg5;

    @Bind(R.id.iv_hammer_5)
    ImageView mIvHammer5;

    @Bind(R.id.rl_egg5)
    RelativeLayout mRlEgg5;

    @Bind(R.id.iv_egg6)
    ImageView mIvEgg6;

    @Bind(R.id.iv_hammer_6)
    ImageView mIvHammer6;

    @Bind(R.id.rl_egg6)
    RelativeLayout mRlEgg6;

    /**
     * Shows totalAmount through moneyFenToYuan, while each draw's amount text shows half of it.
     */
    @Bind(R.id.tv_total_bonus)
    TextView mTvTotalBonus;
    // egg1:中奖状态
    @Bind(R.id.tv_egg1_bonus_top)
    TextView mTvEgg1BonusTop;
    // egg1:这里显示的是单个锤子的中奖金额
    @Bind(R.id.tv_egg1_bonus)
    TextView mTvEgg1Bonus;

    /**
     * Background of the egg1 bonus box; updateBonus switches it among the normal, success and
     * failed shapes.
     */
    @Bind(R.id.ll_egg1_bg)
    LinearLayout mLlEgg1Bg;
    // egg2:中奖状态
    @Bind(R.id.tv_egg2_bonus_top)
    TextView mTvEgg2BonusTop;
    // egg2:这里显示的是单个锤子的中奖金额
    @Bind(R.id.tv_egg2_bonus)
    TextView mTvEgg2Bonus;

    @Bind(R.id.ll_egg2_bg)
    LinearLayout mLlEgg2Bg;

    /**
     * Read from the "id" argument in onCreate and sent with both the get and the open request; it
     * stays 0 when no arguments were set.
     */
    private int mPoolId;

    /**
     * Opens remaining: 2, 1 or 0. initView derives it and each successful open lowers it by one;
     * openEgg ignores taps while it is 0.
     */
    private int mChargeNum;

    /**
     * Egg states indexed like mIvEggs and mIvHammers. eggStatus 0 can be opened; 1 is drawn with
     * the ic_egg6 image.
     */
    private ArrayList<HlGoldEgg> mListEggs = new ArrayList<>();

    /**
     * initEggView fills this in position order 0 to 6, so the position chosen in onClick indexes
     * the matching egg view.
     */
    private ArrayList<ImageView> mIvEggs = new ArrayList<>();

    private ArrayList<ImageView> mIvHammers = new ArrayList<>();

    /**
     * Five frames of 100 ms each, from ic_egg0 to ic_egg4, about 500 ms in total.
     */
    private AnimationDrawable mEggOpenAnim;

    private HlGoldEggGetController mEggGetController;

    private HlGoldEggOpenController mEggOpenController;

    /**
     * State of the first draw: 0 not drawn yet, 1 won, 2 lost, as updateBonus renders it and
     * eggOpen sets it.
     */
    private int mEgg1;

    /**
     * State of the second draw, with the same values as mEgg1.
     */
    private int mEgg2;

    /**
     * Total sent by the server; each draw is worth mTotalAmount / 2 with integer division, so 1001
     * gives 500 per draw.
     */
    private int mTotalAmount;

    private EggWinPopwindow mEggWinPop;

    private EggFailedPopwindow mEggFailedPop;

    /**
     * True from a tap until the open request reports back; while it is true, openEgg ignores every
     * other tap.
     */
    private boolean mIsOpening;

    /**
     * Position of the egg being opened, saved in openEgg and read by eggOpen to mark that egg when
     * the server answers.
     */
    private int mOpeningPosition;

    public static HlGoldEggFragment newInstance(int poolId) {
        HlGoldEggFragment fragment = new HlGoldEggFragment();
        Bundle args = new Bundle();
        // The pool id travels in the arguments bundle under "id", so it is still there when the
        // fragment is recreated from its arguments.
        args.putInt("id", poolId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPoolId = getArguments().getInt("id");
        }
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_gold_egg;
    }

    /**
     * Runs after onCreateView has bound the views, so setUpViewComponent can use them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * The controllers are created once and reused if the view is built again, while setParams on
     * the get controller runs on every call.
     */
    private void setUpViewComponent() {
        AnimationDrawable anim = (AnimationDrawable) mIvHead.getBackground();
        anim.start();

        initEggView();

        initOpenAnim();

        if (mEggGetController == null) {
            mEggGetController = new HlGoldEggGetController();
            mEggGetController.setApiCallBack(this);
        }
        // The get controller's results come back to this fragment's onSuccess and onFail.
        mEggGetController.setParams(mPoolId);

        if (mEggOpenController == null) {
            mEggOpenController = new HlGoldEggOpenController();
            // Open results go to the eggOpen field instead of this fragment, which keeps the two
            // response types apart.
            mEggOpenController.setApiCallBack(eggOpen);
        }
    }

    private void initOpenAnim() {
        mEggOpenAnim = new AnimationDrawable();
        mEggOpenAnim.addFrame(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_egg0), 100);
        mEggOpenAnim.addFrame(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_egg1), 100);
        mEggOpenAnim.addFrame(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_egg2), 100);
        mEggOpenAnim.addFrame(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_egg3), 100);
        mEggOpenAnim.addFrame(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_egg4), 100);
    }

    /**
     * This order defines the position mapping: index i must be the egg and hammer inside rl_egg i
     * that onClick sends as position i.
     */
    private void initEggView() {
        mIvEggs.add(mIvEgg0);
        mIvEggs.add(mIvEgg1);
        mIvEggs.add(mIvEgg2);
        mIvEggs.add(mIvEgg3);
        mIvEggs.add(mIvEgg4);
        mIvEggs.add(mIvEgg5);
        mIvEggs.add(mIvEgg6);

        mIvHammers.add(mIvHammer0);
        mIvHammers.add(mIvHammer1);
        mIvHammers.add(mIvHammer2);
        mIvHammers.add(mIvHammer3);
        mIvHammers.add(mIvHammer4);
        mIvHammers.add(mIvHammer5);
        mIvHammers.add(mIvHammer6);
    }

    /**
     * Each egg container maps to its position 0 to 6. The cancel image finishes the host activity,
     * checked for null because the fragment may no longer be attached.
     */
    @OnClick({R.id.iv_cancel, R.id.rl_egg0, R.id.rl_egg1, R.id.rl_egg2, R.id.rl_egg3, R.id.rl_egg4, R.id.rl_egg5, R.id.rl_egg6})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.rl_egg0:
                openEgg(0);
                break;
            case R.id.rl_egg1:
                openEgg(1);
                break;
            case R.id.rl_egg2:
                openEgg(2);
                break;
            case R.id.rl_egg3:
                openEgg(3);
                break;
            case R.id.rl_egg4:
                openEgg(4);
                break;
            case R.id.rl_egg5:
                openEgg(5);
                break;
            case R.id.rl_egg6:
                openEgg(6);
                break;
            default:
                break;
        }
    }

    /**
     * Accepts a tap only when opens remain, the chosen egg is still unopened and no request is in
     * flight. Because && short-circuits, mListEggs is read only when mChargeNum > 0, which is set
     * after a load has filled it.
     */
    private void openEgg(int position) {
        if (mChargeNum > 0 && mListEggs.get(position).eggStatus == 0 && !mIsOpening) {
            final ImageView mivHammer = mIvHammers.get(position);
            ImageView mIvEgg = mIvEggs.get(position);

            // 锤子动画
            ViewUtils.setViewsVisible(true, mivHammer);
            // Both the hammer and the egg backgrounds must be AnimationDrawable, or these casts
            // throw.
            AnimationDrawable hammer = (AnimationDrawable) mivHammer.getBackground();
            hammer.start();
            // 蛋的动画
            AnimationDrawable egg = (AnimationDrawable) mIvEgg.getBackground();
            egg.start();
            // mIvEgg0 serves only as a view to post on; the hide runs 400 ms later and only if the
            // hammer is still visible.
            mIvEgg0.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 如果锤子的可见状态为显示,则隐藏锤子
                    if (mivHammer.getVisibility() == View.VISIBLE) {
                        ViewUtils.setViewsGone(true, mivHammer);
                    }
                }
            }, 400);
            // Set before the request so further taps are ignored until the open request
            // completes.
            mIsOpening = true;
            mOpeningPosition = position;

            if (mEggOpenController != null) {
                // Only the pool id goes with the request, not the position; which egg gets marked
                // is decided locally through mOpeningPosition.
                mEggOpenController.setParams(mPoolId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class; binding it fills every @Bind field and attaches
        // the onClick listeners.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the view fields are null; both controllers' requests are cancelled together
        // with the view.
        ButterKnife.unbind(this);
        if (mEggGetController != null) {
            mEggGetController.cancelRequest();
        }
        if (mEggOpenController != null) {
            mEggOpenController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(HlGoldEggGet hlGoldEggGet) {
        if (hlGoldEggGet != null) {
            if (hlGoldEggGet.hlGoldEggGetResponse != null) {
                initView(hlGoldEggGet.hlGoldEggGetResponse);
            } else {
                if (hlGoldEggGet.errorResponse != null && StringUtils.notEmpty(hlGoldEggGet.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mIvEgg0, hlGoldEggGet.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mIvEgg0, R.string.failed_to_load_data);
        }
    }

    /**
     * Opens remaining follow from the two draw states, checking egg1 first. For example, egg1 = 0
     * gives 2, egg1 = 1 with egg2 = 0 gives 1, and both nonzero gives 0.
     */
    private void initView(HlGoldEggGetResponse mResponse) {
        mEgg1 = mResponse.egg1;
        mEgg2 = mResponse.egg2;

        // Entries are used by index, so the server's order is taken as egg positions 0 to 6.
        mListEggs.addAll(mResponse.hlGoldEggs);
        // egg0:可开启次数
        if (mResponse.egg1 == 0) {
            mChargeNum = 2;
        } else if (mResponse.egg2 == 0) {
            mChargeNum = 1;
        } else {
            mChargeNum = 0;
        }
        mTvChargeNum.setText(String.valueOf(mChargeNum));

        mTotalAmount = mResponse.totalAmount;
        mTvTotalBonus.setText(Utils.moneyFenToYuan(String.valueOf(mResponse.totalAmount)));
        // Each draw shows totalAmount / 2 with integer division, the same half that eggOpen passes
        // to the win popup.
        mTvEgg1Bonus.setText(Utils.moneyFenToYuan(String.valueOf(mResponse.totalAmount / 2)));
        mTvEgg2Bonus.setText(Utils.moneyFenToYuan(String.valueOf(mResponse.totalAmount / 2)));

        // Both updates read the state assigned above, so they run last.
        updateBonus();

        updateEgg();
    }

    @Override
    public void onFail(String error) {
        // The error text is ignored and a fixed network-error string is shown.
        ToastUtils.getInstance().showInfo(mIvEgg0, R.string.network_error);
    }

    @TargetApi(16)
    private void updateEgg(){
        for (int i = 0; i < mListEggs.size(); i++) {
            HlGoldEgg egg = mListEggs.get(i);
            if (egg.eggStatus == 1) {
                mIvEggs.get(i).setBackgroundResource(R.mipmap.ic_egg6);
            }
        }
    }

    /**
     * Maps each draw state to header text, box and header backgrounds and amount color: 0 shows a
     * plain bonus label, 1 won, 2 not won. Any other value leaves the views as they are.
     */
    private void updateBonus() {
        // egg1:中奖状态
        if (mEgg1 == 0) {
            mTvEgg1BonusTop.setText("奖金");
            mLlEgg1Bg.setBackgroundResource(R.drawable.shape_bonuse_normal);
            mTvEgg1BonusTop.setBackgroundResource(R.drawable.shape_bonuse_normal_top);
            mTvEgg1Bonus.setTextColor(ContextCompat.getColor(getActivity(), R.color.bonus_normal));
        } else if (mEgg1 == 1) {
            mTvEgg1BonusTop.setText("已中奖");
            mLlEgg1Bg.setBackgroundResource(R.drawable.shape_bonuse_success);
            mTvEgg1BonusTop.setBackgroundResource(R.drawable.shape_bonuse_success_top);
            mTvEgg1Bonus.setTextColor(ContextCompat.getColor(getActivity(), R.color.bonus_success));
        } else if (mEgg1 == 2) {
            mTvEgg1BonusTop.setText("未中奖");
            mLlEgg1Bg.setBackgroundResource(R.drawable.shape_bonuse_failed);
            mTvEgg1BonusTop.setBackgroundResource(R.drawable.shape_bonuse_failed_top);
            mTvEgg1Bonus.setTextColor(ContextCompat.getColor(getActivity(), R.color.bonus_failed));
        }

        // egg2:中奖状态
        if (mEgg2 == 0) {
            mTvEgg2BonusTop.setText("奖金");
            mLlEgg2Bg.setBackgroundResource(R.drawable.shape_bonuse_normal);
            mTvEgg2BonusTop.setBackgroundResource(R.drawable.shape_bonuse_normal_top);
            mTvEgg2Bonus.setTextColor(ContextCompat.getColor(getActivity(), R.color.bonus_normal));
        } else if (mEgg2 == 1) {
            mTvEgg2BonusTop.setText("已中奖");
            mLlEgg2Bg.setBackgroundResource(R.drawable.shape_bonuse_success);
            mTvEgg2BonusTop.setBackgroundResource(R.drawable.shape_bonuse_success_top);
            mTvEgg2Bonus.setTextColor(ContextCompat.getColor(getActivity(), R.color.bonus_success));
        } else if (mEgg2 == 2) {
            mTvEgg2BonusTop.setText("未中奖");
            mLlEgg2Bg.setBackgroundResource(R.drawable.shape_bonuse_failed);
            mTvEgg2BonusTop.setBackgroundResource(R.drawable.shape_bonuse_failed_top);
            mTvEgg2Bonus.setTextColor(ContextCompat.getColor(getActivity(), R.color.bonus_failed));
        }
    }

    /**
     * The charge count before decrementing tells which draw this is: 2 means the first (egg1), 1
     * means the second (egg2). An amount of 0 counts as a loss; a win shows half of mTotalAmount.
     * mIsOpening is cleared when the open request completes.
     */
    private ApiCallBack<HlGoldEggOpen> eggOpen = new ApiCallBack<HlGoldEggOpen>() {
        @Override
        public void onSuccess(HlGoldEggOpen hlGoldEggOpen) {
            // Reset before any branch, so an error body or a null result also lets taps through
            // again.
            mIsOpening = false;
            if (hlGoldEggOpen != null) {
                if (hlGoldEggOpen.hlGoldEggOpenResponse != null) {
                    // Marks the tapped egg as opened using the position saved in openEgg.
                    mListEggs.get(mOpeningPosition).eggStatus = 1;
                    // Example: the first open runs with a count of 2; an amount of 0 sets mEgg1 =
                    // 2 and shows the failed popup. The count then drops to 1, so the next open
                    // writes mEgg2.
                    if (mChargeNum == 2) {
                        if (hlGoldEggOpen.hlGoldEggOpenResponse.amount == 0) {
                            mEgg1 = 2;
                            mEggFailedPop = new EggFailedPopwindow(getActivity());
                            // A new popup is created each time, so isShowing checks only this
                            // fresh instance.
                            if (!mEggFailedPop.isShowing()) {
                                mEggFailedPop.showPopWindow(mIvEgg0);
                            }
                        } else {
                            mEgg1 = 1;
                            // The popup gets mTotalAmount / 2, the half-share shown under each
                            // draw, not the amount in the response.
                            mEggWinPop = new EggWinPopwindow(getActivity(), mTotalAmount / 2);
                            if (!mEggWinPop.isShowing()) {
                                mEggWinPop.showPopWindow(mIvEgg0);
                            }
                        }
                    } else if (mChargeNum == 1) {
                        if (hlGoldEggOpen.hlGoldEggOpenResponse.amount == 0) {
                            mEgg2 = 2;
                            mEggFailedPop = new EggFailedPopwindow(getActivity());
                            if (!mEggFailedPop.isShowing()) {
                                mEggFailedPop.showPopWindow(mIvEgg0);
                            }
                        } else {
                            mEgg2 = 1;
                            mEggWinPop = new EggWinPopwindow(getActivity(), mTotalAmount / 2);
                            if (!mEggWinPop.isShowing()) {
                                mEggWinPop.showPopWindow(mIvEgg0);
                            }
                        }
                    }
                    // Order matters: mChargeNum is lowered only after the branches above have used
                    // it to pick the draw.
                    updateBonus();
                    mChargeNum--;
                    mTvChargeNum.setText(String.valueOf(mChargeNum));
                } else {
                    // With an error body, the egg status and the count stay unchanged, so the same
                    // egg can be tapped again.
                    if (hlGoldEggOpen.errorResponse != null && StringUtils.notEmpty(hlGoldEggOpen.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mIvEgg0, hlGoldEggOpen.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mIvEgg0, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            // A network failure leaves the count and the egg status untouched and only releases
            // the lock.
            mIsOpening = false;
            ToastUtils.getInstance().showInfo(mIvEgg0, R.string.network_error);
        }
    };
}
