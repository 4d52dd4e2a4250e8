/*
 * Shows one in-progress order: its details, a grid of ReserveBeauty items to pick from, a grid of
 * the order's users and a top-three ranking, all filled from a single ReserveOrderGet result. The
 * order id arrives through the newInstance arguments. onActivityCreated wires the swipe layout and
 * both grids, then asks ReserveOrderGetController for the order; the controller answers through
 * this fragment's onSuccess or onFail. Pull-to-refresh and the DoingDeleteUserParam, PushParam and
 * HlSuccessParam events all reload the same order. The tv_zahualan click starts HitBasketActivity
 * only when mCanPlayHl from the last response is set and a beauty is held in mTargetBeauty.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.DoingBeautyFlowAdapter;
import com.elvivo.freserve.adapter.DoingUserAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.HlSort;
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.bean.ReserveOrderGet;
import com.elvivo.freserve.bean.ReserveOrderUser;
import com.elvivo.freserve.bean.response.ReserveOrderGetResponse;
import com.elvivo.freserve.controller.ReserveOrderGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.DoingDeleteUserParam;
import com.elvivo.freserve.param.HlSuccessParam;
import com.elvivo.freserve.param.PushParam;
import com.elvivo.freserve.ui.HitBasketActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.MyGridLayoutManager;
import com.elvivo.freserve.view.PopDeleteUserWindow;
import com.elvivo.freserve.view.ToRoomQrcodeWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 正在进行页面
 */
public class OrderMessageDoingFragment extends BaseAbsFragment implements ApiCallBack<ReserveOrderGet> {

    @Bind(R.id.tv_order_num)
    TextView mTvOrderNum;
    @Bind(R.id.ll_order_msg_expand)
    LinearLayout mLlOrderMsgExpand;
    @Bind(R.id.tv_0)
    TextView mTv0;
    @Bind(R.id.tv_scene_name)
    TextView mTvSceneName;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_person_num)
    TextView mTvPersonNum;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.ll_order_msg)
    LinearLayout mLlOrderMsg;
    @Bind(R.id.tv_room_number)
    TextView mTvRoomNumber;
    @Bind(R.id.ll_room_expand)
    LinearLayout mLlRoomExpand;
    @Bind(R.id.iv_num0)
    ImageView mIvNum0;
    @Bind(R.id.recycle_view_profession)
    RecyclerView mRecycleViewProfession;
    @Bind(R.id.iv_num1)
    ImageView mIvNum1;
    @Bind(R.id.recycle_view_people)
    RecyclerView mRecycleViewPeople;
    @Bind(R.id.ll_room_single)
    LinearLayout mLlRoomSingle;
    @Bind(R.id.iv_arrow_0)
    ImageView mIvArrow0;
    @Bind(R.id.iv_arrow_1)
    ImageView mIvArrow1;
    @Bind(R.id.iv_line)
    ImageView mIvLine;
    @Bind(R.id.tv_zahualan)
    TextView mTvZahualan;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.tv_huakui)
    TextView mTvHuakui;
    @Bind(R.id.tv_game_status)
    TextView mTvGameStatus;
    @Bind(R.id.iv_rank_0)
    ImageView mIvRank0;
    @Bind(R.id.iv_rank_0_avatar)
    CircleImageView mIvRank0Avatar;
    @Bind(R.id.tv_rank_0_name)
    TextView mTvRank0Name;
    @Bind(R.id.tv_rank_0_nums)
    TextView mTvRank0Nums;
    @Bind(R.id.iv_rank_1)
    ImageView mIvRank1;
    @Bind(R.id.iv_rank_1_avatar)
    CircleImageView mIvRank1Avatar;
    @Bind(R.id.tv_rank_1_name)
    TextView mTvRank1Name;
    @Bind(R.id.tv_rank_1_nums)
    TextView mTvRank1Nums;
    @Bind(R.id.iv_rank_2)
    ImageView mIvRank2;
    @Bind(R.id.iv_rank_2_avatar)
    CircleImageView mIvRank2Avatar;
    @Bind(R.id.tv_rank_2_name)
    TextView mTvRank2Name;
    @Bind(R.id.tv_rank_2_nums)
    TextView mTvRank2Nums;
    @Bind(R.id.tv_rank_result)
    TextView mTvRankResult;

    private DoingUserAdapter mDoingUserAdapter;
    private DoingBeautyFlowAdapter mDoingBeautyAdapter;

    /**
     * Toggle state for the two expanders: info starts false and room starts true. onClick passes
     * the current value to ViewUtils.setViewsGone and only then flips it.
     */
    private boolean isInfoExpand = false;
    private boolean isRoomExpand = true;
    private ReserveOrderGetController mOrderGetController;
    /**
     * The order to load. It is set once in onCreate from the "id" argument, reused by every
     * reload, and stays 0 when there were no arguments.
     */
    private int mOrderId;

    /**
     * Copies of what the adapters hold. The size of mUserList drives the position checks in the
     * user grid's click listener.
     */
    private ArrayList<ReserveBeauty> mBeautyList = new ArrayList<>();
    private ArrayList<ReserveOrderUser> mUserList = new ArrayList<>();

    /**
     * The currently selected beauty, or null. The beauty grid's click listener sets it, and it is
     * cleared whenever a response replaces the beauty list, because the old object would no longer
     * match any item shown.
     */
    private ReserveBeauty mTargetBeauty;
    private ReserveOrder mReserveOrder;
    /**
     * One bundle is reused for every click. onClick clears it first so that extras from an earlier
     * launch never carry into the next one.
     */
    private Bundle mBundle;
    /**
     * The QR window is built once with the orderNo current at that time and then reused. The
     * delete window is rebuilt on each tap from the latest mOrderGet.
     */
    private PopDeleteUserWindow mDeleteUserWindow;
    private ToRoomQrcodeWindow mQrCodeWindow;
    /**
     * Both values are copied from the latest response. mCanPlayHl gates the tv_zahualan action,
     * and mHlMessage is the text shown in its place and in the game status line.
     */
    private boolean mCanPlayHl;
    private ReserveOrderGet mOrderGet;
    private String mHlMessage;

    /**
     * Layout for this screen. It must contain every id the ViewBinder looks up, or binding fails.
     */
    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_message_doing;
    }

    /**
     * Creates the fragment with the id stored in its arguments bundle under "id". Fragment
     * arguments survive the framework recreating the fragment, which a constructor argument would
     * not.
     */
    public static OrderMessageDoingFragment newInstance(int id) {
        OrderMessageDoingFragment fragment = new OrderMessageDoingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscriber methods keep firing
        // after onDestroyView has unbound the views. They only call the controller, and the
        // resulting onSuccess checks for unbound views.
        EventBus.getDefault().register(this);
        // Bundle.getInt returns 0 when the key is missing, the same value mOrderId keeps when
        // there are no arguments at all.
        if (getArguments() != null) {
            mOrderId = getArguments().getInt("id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup needs the views bound in onCreateView, which runs before this callback.
        setUpViewComponent();
    }

    /**
     * Configures refresh, scrolling and both grids, and issues the first load. onSuccess uses both
     * adapters, so it must not be delivered before they are assigned below.
     */
    private void setUpViewComponent() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDataRefresh();
            }
        });
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll view sits at its top (scrollY
                // 0). Once the view is scrolled down by even one pixel, a downward drag scrolls
                // the content instead of triggering a reload.
                mSwipeRefreshLayout.setEnabled(mScrollView.getScrollY() == 0);
            }
        });
        onDataRefresh();
        mDoingBeautyAdapter = new DoingBeautyFlowAdapter(getActivity(), false);
        mRecycleViewProfession.setLayoutManager(new MyGridLayoutManager(getActivity(), 4, mDoingBeautyAdapter));
        mRecycleViewProfession.setAdapter(mDoingBeautyAdapter);
        mDoingUserAdapter = new DoingUserAdapter(getActivity(), false);
        mDoingUserAdapter.setHeadCount(2);
        mRecycleViewPeople.setLayoutManager(
                new MyGridLayoutManager(getActivity(), 4, mDoingUserAdapter));
        mRecycleViewPeople.setAdapter(mDoingUserAdapter);
        mDoingUserAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... obj) {
                // Positions 0 to size-1 are users, and the two positions after them act as
                // actions. With 3 users, position 3 opens the room QR window and position 4 opens
                // the delete-user window, so mUserList must match the adapter's items, which
                // onSuccess keeps in step.
                if (position == mUserList.size()) {
                    if (mReserveOrder != null) {
                        // Created on first use only; later taps reuse it with the orderNo it was
                        // built with.
                        if (mQrCodeWindow == null)
                            mQrCodeWindow = new ToRoomQrcodeWindow(getActivity(), mReserveOrder.orderNo);
                        if (!mQrCodeWindow.isShowing())
                            mQrCodeWindow.showPopWindow(mRecycleViewPeople);
                    }
                } else if (position == mUserList.size() + 1) {
                    // Needs a loaded response. Before the first onSuccess, mOrderGet is null and
                    // the tap does nothing.
                    if (mOrderGet != null) {
                        mDeleteUserWindow = new PopDeleteUserWindow(getActivity(), mOrderGet);
                        if (!mDeleteUserWindow.isShowing())
                            mDeleteUserWindow.showPopWindow(mIvLine);
                    }
                }
            }
        });

        mDoingBeautyAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... obj) {
                // Single selection: every other item is cleared and the tapped one toggles. With B
                // selected, tapping C selects C and sets mTargetBeauty to C; tapping C again
                // deselects it and sets mTargetBeauty to null.
                for (int i = 0; i < mDoingBeautyAdapter.mDataList.size(); i++) {
                    if (i != position) {
                        mDoingBeautyAdapter.mDataList.get(i).isSelect = false;
                    } else {
                        mDoingBeautyAdapter.mDataList.get(i).isSelect =
                                !mDoingBeautyAdapter.mDataList.get(i).isSelect;
                        if (mDoingBeautyAdapter.mDataList.get(i).isSelect) {
                            mTargetBeauty = mDoingBeautyAdapter.mDataList.get(position);
                        } else {
                            mTargetBeauty = null;
                        }
                    }
                }
                // A full refresh redraws every item, since up to two items change state in one
                // tap.
                mDoingBeautyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates the controller lazily, then on each call registers this fragment as its callback
     * again before handing over mOrderId. The subscribers reuse the controller only once it
     * exists, so events that arrive before the first load are ignored.
     */
    private void onDataRefresh() {
        if (mOrderGetController == null) {
            mOrderGetController = new ReserveOrderGetController();
        }
        mOrderGetController.setApiCallBack(this);
        mOrderGetController.setParams(mOrderId);
    }

    @OnClick({R.id.ll_order_msg_expand, R.id.tv_zahualan, R.id.ll_room_expand})
    void onClick(View view) {
        if (mBundle == null) mBundle = new Bundle();
        mBundle.clear();
        switch (view.getId()) {
            case R.id.ll_order_msg_expand:
                // The flag passed is the state before the click. It is flipped afterwards, and the
                // arrow follows the new value: the down arrow when true, the right arrow when
                // false. The room case uses the same mapping.
                ViewUtils.setViewsGone(isInfoExpand, mLlOrderMsg);
                isInfoExpand = !isInfoExpand;
                mIvArrow0.setImageResource(isInfoExpand ? R.mipmap.ic_down_arrow : R.mipmap.ic_main_right_arrow);
                break;
            case R.id.ll_room_expand:
                ViewUtils.setViewsGone(isRoomExpand, mLlRoomSingle);
                isRoomExpand = !isRoomExpand;
                mIvArrow1.setImageResource(!isRoomExpand ? R.mipmap.ic_main_right_arrow : R.mipmap.ic_down_arrow);
                break;
            case R.id.tv_zahualan:
                // Starting the game needs both the server's permission in mCanPlayHl and a
                // selected beauty. The beauty goes under "data" and the whole ReserveOrder under
                // "id".
                if (mCanPlayHl) {
                    if (mTargetBeauty != null) {
                        mBundle.putParcelable("data", mTargetBeauty);
                        mBundle.putParcelable("id", mReserveOrder);
                        Utils.getInstance().startNewActivity(HitBasketActivity.class, mBundle);
                    } else
                        ToastUtils.getInstance().showInfo(mRecycleViewPeople,
                                "请选择一位佳丽才能开始砸花篮哦~");
                } else {
                    // When play is not allowed, the server's mHlMessage is shown if it has text;
                    // otherwise the tap does nothing.
                    if (StringUtils.notEmpty(mHlMessage))
                        ToastUtils.getInstance().showInfo(mRecycleViewPeople, mHlMessage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. Binding right after it gives onActivityCreated
        // non-null fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound fields, as in the ViewBinder's unbind, so callbacks that arrive later
        // must check them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for Umeng analytics, keyed by the simple class name. onPause ends the same
        // page, so each start has a matching end.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onSuccess(ReserveOrderGet data) {
        // A null field means onDestroyView has already unbound the views, so the late response is
        // dropped before anything touches them.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);

        // There are three outcomes. A null result shows the generic load failure. A result without
        // reserveOrderGetResponse shows the server's subMsg if it has text. Otherwise the screen
        // is refilled.
        if (data != null) {
            mOrderGet = data;
            if (data.reserveOrderGetResponse != null) {
                // Copied even when false or null, so each response carrying a
                // reserveOrderGetResponse replaces the previous permission and message.
                mCanPlayHl = data.reserveOrderGetResponse.canPlayHl;
                mHlMessage = data.reserveOrderGetResponse.hlMessage;
                if (data.reserveOrderGetResponse.reserveOrder != null) {
                    mReserveOrder = data.reserveOrderGetResponse.reserveOrder;
                    updateOrderInfo(mReserveOrder);
                }
                // Each list is replaced only when the response carries it; a null list leaves the
                // previous items on screen. The selection is reset together with the beauty list.
                if (data.reserveOrderGetResponse.reserveBeauties != null) {
                    mDoingBeautyAdapter.clearItems();
                    mBeautyList.clear();
                    mTargetBeauty = null;
                    mDoingBeautyAdapter.addItems(data.reserveOrderGetResponse.reserveBeauties);
                    mBeautyList.addAll(data.reserveOrderGetResponse.reserveBeauties);
                }
                if (data.reserveOrderGetResponse.reserveOrderUsers != null) {
                    mDoingUserAdapter.clearItems();
                    mUserList.clear();
                    // The adapter and mUserList are filled from the same list, so the click
                    // listener's position checks line up with what is shown.
                    mDoingUserAdapter.addItems(data.reserveOrderGetResponse.reserveOrderUsers);
                    mUserList.addAll(data.reserveOrderGetResponse.reserveOrderUsers);
                }
                updateRankInfo(data.reserveOrderGetResponse);
            } else if (data.errorResponse != null &&
                    StringUtils.notEmpty(data.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleViewPeople, data.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleViewPeople, R.string.failed_to_load_data);
        }
    }

    /**
     * Fills the status line, the champion banner and the three podium slots from response.hlSort,
     * whose order is taken as rank order. Only lists of exactly one, two or three entries fill
     * slots, each slot from the entry with the same index. An empty list leaves the slots as they
     * were, and emptyRank runs only when hlSort is null.
     */
    private void updateRankInfo(ReserveOrderGetResponse response) {
        // An empty message keeps whatever the status line showed before.
        if (StringUtils.notEmpty(mHlMessage))
            mTvGameStatus.setText("(" + mHlMessage + ")");
        // The champion banner appears only once play is closed, and it names the first entry.
        if (!mCanPlayHl && response.hlSort != null && response.hlSort.size() > 0 &&
                response.hlSort.get(0) != null) {
            ViewUtils.setViewsVisible(true, mTvRankResult);
            mTvRankResult.setText("恭喜" + response.hlSort.get(0).nickName + "获得今日排行冠军");
        }
        if (response.hlSort != null) {
            if (response.hlSort.size() > 0) {
                if (response.hlSort.size() == 1 && response.hlSort.get(0) != null) {
                    HlSort get = response.hlSort.get(0);
                    if (get != null) {
                        // The image URL goes through MaterialUrlUtil.getImageUrl240 before Glide
                        // loads it into the slot's avatar, with the load tied to the activity.
                        Glide.with(getActivity()).load(MaterialUrlUtil
                                .getImageUrl240(get.headImageUrl))
                                .into(mIvRank0Avatar);
                        ViewUtils.setViewsVisible(true, mTvRank0Name);
                        mTvRank0Name.setText(get.nickName);
                        // The count is prefixed with X, so a flower value of 12 shows as X12.
                        mTvRank0Nums.setText("X" + get.flower);
                    }
                }
                if (response.hlSort.size() == 2) {
                    {
                        HlSort get = response.hlSort.get(0);
                        if (get != null) {
                            Glide.with(getActivity()).load(MaterialUrlUtil
                                    .getImageUrl240(get.headImageUrl))
                                    .into(mIvRank0Avatar);
                            ViewUtils.setViewsVisible(true, mTvRank0Name);
                            mTvRank0Name.setText(get.nickName);
                            mTvRank0Nums.setText("X" + get.flower);
                        }
                    }
                    {
                        HlSort get = response.hlSort.get(1);
                        if (get != null) {
                            Glide.with(getActivity()).load(MaterialUrlUtil
                                    .getImageUrl240(get.headImageUrl))
                                    .into(mIvRank1Avatar);
                            ViewUtils.setViewsVisible(true, mTvRank1Name);
                            mTvRank1Name.setText(get.nickName);
                            mTvRank1Nums.setText("X" + get.flower);
                        }
                    }
                }
                if (response.hlSort.size() == 3) {
                    {
                        HlSort get = response.hlSort.get(0);
                        if (get != null) {
                            Glide.with(getActivity()).load(MaterialUrlUtil
                                    .getImageUrl240(get.headImageUrl))
                                    .into(mIvRank0Avatar);
                            ViewUtils.setViewsVisible(true, mTvRank0Name);
                            mTvRank0Name.setText(get.nickName);
                            mTvRank0Nums.setText("X" + get.flower);
                        }
                    }
                    {
                        HlSort get = response.hlSort.get(1);
                        if (get != null) {
                            Glide.with(getActivity()).load(MaterialUrlUtil
                                    .getImageUrl240(get.headImageUrl))
                                    .into(mIvRank1Avatar);
                            ViewUtils.setViewsVisible(true, mTvRank1Name);
                            mTvRank1Name.setText(get.nickName);
                            mTvRank1Nums.setText("X" + get.flower);
                        }
                    }
                    {
                        HlSort get = response.hlSort.get(2);
                        if (get != null) {
                            Glide.with(getActivity()).load(MaterialUrlUtil
                                    .getImageUrl240(get.headImageUrl))
                                    .into(mIvRank2Avatar);
                            ViewUtils.setViewsVisible(true, mTvRank2Name);
                            mTvRank2Name.setText(get.nickName);
                            mTvRank2Nums.setText("X" + get.flower);
                        }
                    }
                }
            }
        } else {
            emptyRank();
        }
    }

    /**
     * Resets all three slots to the placeholder avatar, hides the names and shows X0 counts. The
     * rank images and the result banner are left as they are.
     */
    private void emptyRank() {
        mIvRank0Avatar.setImageResource(R.mipmap.ic_rank_avatar);
        mIvRank1Avatar.setImageResource(R.mipmap.ic_rank_avatar);
        mIvRank2Avatar.setImageResource(R.mipmap.ic_rank_avatar);
        ViewUtils.setViewsGone(true, mTvRank0Name, mTvRank1Name, mTvRank2Name);
        mTvRank0Nums.setText("X0");
        mTvRank1Nums.setText("X0");
        mTvRank2Nums.setText("X0");
    }


    /**
     * Stops the refresh spinner if the view still exists and shows a generic network error. The
     * msg passed in is not displayed.
     */
    @Override
    public void onFail(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.getInstance().showInfo(mRecycleViewPeople, R.string.network_error);
    }

    /**
     * Each field is written only when its value has text, so a blank value keeps the previous text
     * rather than clearing it.
     */
    private void updateOrderInfo(ReserveOrder reserveOrder) {
        if (StringUtils.notEmpty(reserveOrder.orderNo))
            mTvOrderNum.setText(reserveOrder.orderNo);
        if (StringUtils.notEmpty(reserveOrder.sceneName))
            mTvSceneName.setText(reserveOrder.sceneName);
        // Keeps at most the first 16 characters. A 19-character value is cut to 16, while a
        // 10-character value is kept whole because Math.min caps the end at the length.
        if (StringUtils.notEmpty(reserveOrder.startTime))
            mTvTime.setText(reserveOrder.startTime.substring(0, Math.min(16, reserveOrder.startTime.length())));
        if (StringUtils.notEmpty(reserveOrder.peopleIn))
            mTvPersonNum.setText(reserveOrder.peopleIn);
        if (StringUtils.notEmpty(reserveOrder.nickName))
            mTvNickName.setText(reserveOrder.nickName);
        if (StringUtils.notEmpty(reserveOrder.userPhone))
            mTvPhone.setText(reserveOrder.userPhone);
        if (StringUtils.notEmpty(reserveOrder.numberOfRoom))
            mTvRoomNumber.setText(reserveOrder.numberOfRoom);
    }

    /**
     * 页面destroy时
     * 取消网络请求
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the subscribers from starting reloads, and cancelRequest is asked to
        // drop any load still in flight.
        EventBus.getDefault().unregister(this);
        if (mOrderGetController != null) {
            mOrderGetController.cancelRequest();
        }

    }

    /**
     * The three subscribers ignore their event's contents and reload the same order, which
     * refreshes users, beauties and ranking together. They do nothing until the first
     * onDataRefresh has created the controller.
     */
    @Subscriber
    void deleteUser(DoingDeleteUserParam param) {
        if (mOrderGetController != null) {
            mOrderGetController.setParams(mOrderId);
        }
    }

    /**
     * The same reload, triggered by a PushParam event.
     */
    @Subscriber
    void addUser(PushParam param) {
        if (mOrderGetController != null) {
            mOrderGetController.setParams(mOrderId);
        }
    }

    /**
     * The same reload after an HlSuccessParam event, which also brings a fresh mCanPlayHl,
     * mHlMessage and ranking.
     */
    @Subscriber
    void hlSuccess(HlSuccessParam param) {
        if (mOrderGetController != null) {
            mOrderGetController.setParams(mOrderId);
        }
    }
}
