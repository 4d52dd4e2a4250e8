/*
 * A drop-down popup listing the people on a reservation order in two four-column grids,
 * reserveBeauties and reserveOrderUsers, each with a remove control. The order passed to the
 * constructor fills both adapters and the parallel lists mBeautyList and mUserList, which keep the
 * same indices as the adapters. A remove tap records which list (mType) and which index
 * (mPosition), then gives the user id and order number to a ReserveOrderUserDeleteController, with
 * this window as its callback. onSuccess removes that entry from the adapter and the list and
 * posts a DoingDeleteUserParam event. Dismissing calls cancelRequest on any controller and
 * restores the host window alpha.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.DeleteUserAdapter;
import com.elvivo.freserve.adapter.DoingBeautyAdapter;
import com.elvivo.freserve.bean.ReserveBeauty;
import com.elvivo.freserve.bean.ReserveOrderGet;
import com.elvivo.freserve.bean.ReserveOrderUser;
import com.elvivo.freserve.bean.ReserveOrderUserDelete;
import com.elvivo.freserve.controller.ReserveOrderUserDeleteController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.DoingDeleteUserParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class PopDeleteUserWindow extends PopupWindow implements ApiCallBack<ReserveOrderUserDelete> {
    RecyclerView mRecycleViewProfession;
    RecyclerView mRecycleViewPeople;
    TextView mTvRoomNumber;
    LinearLayout mLlRoomExpand;
    LinearLayout mLlRoomSingle;
    private final Activity context;
    private DoingBeautyAdapter mDoingBeautyAdapter;
    private DeleteUserAdapter mDeleteUserAdapter;
    private View view;
    private ReserveOrderGet mOrderGet;
    private ReserveOrderUserDeleteController mDeleteUserController;
    /**
     * Both are set at click time and read again in onSuccess, so when the response arrives they
     * describe the most recent remove tap.
     */
    private int mType, mPosition;//1 删除app 达人， 2删除线下技师
    /**
     * Copies of the adapter contents, kept in step with them, so click position p indexes the same
     * entry whose userId is sent and which is later removed.
     */
    private ArrayList<ReserveBeauty> mBeautyList = new ArrayList<>();
    private ArrayList<ReserveOrderUser> mUserList = new ArrayList<>();

    public PopDeleteUserWindow(Activity context, ReserveOrderGet order) {
        this.context = context;
        mOrderGet = order;
        View view = View.inflate(context, R.layout.pop_delete_user, null);
        initViews(view);
        setContentView(view);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可点击
        setFocusable(true);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = .5f;
        context.getWindow().setAttributes(params);
        setBackgroundDrawable(new ColorDrawable());
        // 点击外面可消失
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);

                // The controller exists only after a first delete tap; dismissing calls
                // cancelRequest on it, tying any request to the popup's lifetime.
                if (mDeleteUserController != null) {
                    mDeleteUserController.cancelRequest();
                }
            }
        });
    }

    private void initViews(View view) {
        mTvRoomNumber = view.findViewById(R.id.tv_room_number);
        mLlRoomExpand = view.findViewById(R.id.ll_room_expand);
        mLlRoomSingle = view.findViewById(R.id.ll_room_single);
        mRecycleViewProfession = view.findViewById(R.id.recycle_view_profession);
        mRecycleViewPeople = view.findViewById(R.id.recycle_view_people);

        initAdapter();
    }

    private void initAdapter() {
        mDoingBeautyAdapter = new DoingBeautyAdapter(context, true);
        mRecycleViewProfession.setLayoutManager(new MyGridLayoutManager(context, 4, mDoingBeautyAdapter));
        mRecycleViewProfession.setAdapter(mDoingBeautyAdapter);

        mDeleteUserAdapter = new DeleteUserAdapter(context, true);
        mRecycleViewPeople.setLayoutManager(new MyGridLayoutManager(context, 4, mDeleteUserAdapter));
        // One extra tile past the user list, which the click listener below treats as the close
        // item when p is at or past mUserList.size().
        mDeleteUserAdapter.setHeadCount(1);
        mRecycleViewPeople.setAdapter(mDeleteUserAdapter);

        // Each list is filled only when the order response carries it; a null list leaves that
        // grid empty. Clearing first makes the adapter and its mirror list start from the same
        // empty state before the same items are added.
        if (mOrderGet.reserveOrderGetResponse.reserveBeauties != null) {
            mDoingBeautyAdapter.clearItems();
            mBeautyList.clear();
            mDoingBeautyAdapter.addItems(mOrderGet.reserveOrderGetResponse.reserveBeauties);
            mBeautyList.addAll(mOrderGet.reserveOrderGetResponse.reserveBeauties);
        }
        if (mOrderGet.reserveOrderGetResponse.reserveOrderUsers != null) {
            mDeleteUserAdapter.clearItems();
            mUserList.clear();
            mDeleteUserAdapter.addItems(mOrderGet.reserveOrderGetResponse.reserveOrderUsers);
            mUserList.addAll(mOrderGet.reserveOrderGetResponse.reserveOrderUsers);
        }
        // Expects reserveOrder itself to be present; an empty or missing room number leaves the
        // layout's default text.
        if (StringUtils.notEmpty(mOrderGet.reserveOrderGetResponse.reserveOrder.numberOfRoom)) {
            mTvRoomNumber.setText(mOrderGet.reserveOrderGetResponse.reserveOrder.numberOfRoom);
        }

        mDoingBeautyAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int p, Object... param) {
                mPosition = p;
                // param[0] carries the clicked view id and param[1] a flag; only taps on
                // R.id.iv_cha with the flag false start a delete, and anything else is ignored.
                if (!(boolean) param[1]) {
                    switch ((int) param[0]) {
                        case R.id.iv_cha:
                            mType = 1;
                            deleteUser(p);
                            break;
                    }
                }
            }
        });

        mDeleteUserAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int p, Object... param) {
                mPosition = p;
                // With four users, positions 0 to 3 are real entries and position 4 is the extra
                // tile, which dismisses instead.
                if (mPosition < mUserList.size()) {
                    if (!(boolean) param[1]) {
                        switch ((int) param[0]) {
                            case R.id.iv_cha:
                                mType = 2;
                                deleteUser(p);
                                break;
                        }
                    }
                } else {//列表之外的加号项：关闭弹窗
                    dismiss();
                }
            }

        });
    }

    /**
     * The controller is created once and reused. Each call rebinds this window as the callback and
     * passes the selected userId with the order number, taking the list chosen by mType.
     */
    private void deleteUser(int p) {
        if (mDeleteUserController == null) {
            mDeleteUserController = new ReserveOrderUserDeleteController();
        }
        mDeleteUserController.setApiCallBack(PopDeleteUserWindow.this);
        if (mType == 1) {
            mDeleteUserController.setParams(mBeautyList.get(p).userId, mOrderGet.reserveOrderGetResponse.reserveOrder.orderNo);
        } else if (mType == 2) {
            mDeleteUserController.setParams(mUserList.get(p).userId, mOrderGet.reserveOrderGetResponse.reserveOrder.orderNo);
        }
    }

    public void showPopWindow(View view) {
        this.view = view;
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = .5f;
        context.getWindow().setAttributes(params);
        // A second call while showing closes the popup, and the dismiss listener undoes the dim
        // applied just above.
        if (!isShowing()) {
            //在View下方弹出
            showAsDropDown(view);
        } else {
            dismiss();
        }
    }

    @Override
    public void onSuccess(ReserveOrderUserDelete result) {
        if (result != null) {
            if (result.reserveOrderUserDeleteResponse != null) {
                if (result.reserveOrderUserDeleteResponse.isSuccess) {
                    if (mType == 1) {
                        // The same index leaves both the adapter and its mirror list, so later
                        // positions still line up: deleting index 1 of three moves the old index 2
                        // to 1 in both.
                        mDoingBeautyAdapter.removeItem(mPosition);
                        mBeautyList.remove(mPosition);
                    } else if (mType == 2) {
                        // The head count here is the trailing plus tile, so the item is removed from the list itself.
                        mDeleteUserAdapter.mDataList.remove(mPosition);
                        mDeleteUserAdapter.notifyDataSetChanged();
                        mUserList.remove(mPosition);
                    }

                    // Other screens learn of the change only through this event, which carries no
                    // data about the removed entry.
                    EventBus.getDefault().post(new DoingDeleteUserParam());
                }
            } else {
                if (result.errorResponse != null) {
                    if (StringUtils.notEmpty(result.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(view, result.errorResponse.subMsg);
                    }
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(view, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // The error text is not shown; every failure gives the same network-error toast, anchored
        // on the view from showPopWindow.
        ToastUtils.getInstance().showInfo(view, R.string.network_error);
    }
}
