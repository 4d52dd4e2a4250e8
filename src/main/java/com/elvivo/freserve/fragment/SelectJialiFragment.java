/*
 * Shows one page of candidates for the order whose number arrives in the fragment arguments in a
 * two-column grid, above a horizontal strip of the ones picked so far, and drives paying for the
 * picks. A grid or strip tap passes the item id to the lock or unlock controller; their callbacks
 * then flip isSelected by id in the grid and add to or remove from mDataSelected and the strip.
 * The pay button opens PayPopupWindow with a total from getPrice. A PayWayParam event then asks
 * for a charge with the selected ids, and the charge callback either finishes the activity after a
 * balance payment or starts the payment activity, whose result is read in onActivityResult.
 */
package com.elvivo.freserve.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.BeautyListAdapter;
import com.elvivo.freserve.adapter.BeautySelectedAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.Beauty;
import com.elvivo.freserve.bean.BeautyList;
import com.elvivo.freserve.bean.BeautyLock;
import com.elvivo.freserve.bean.BeautyUnlock;
import com.elvivo.freserve.bean.ReserveBeautyChargeGet;
import com.elvivo.freserve.controller.BeautyListController;
import com.elvivo.freserve.controller.BeautyLockController;
import com.elvivo.freserve.controller.BeautyUnlockController;
import com.elvivo.freserve.controller.ReserveBeautyChargeGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.CapitalPayParam;
import com.elvivo.freserve.param.PayWayParam;
import com.elvivo.freserve.param.SelectBeautyParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.PayPopupWindow;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The fragment is itself the callback for list requests; lock, unlock and charge replies go to the
 * three callback fields further down.
 */
public class SelectJialiFragment extends BaseAbsFragment implements ApiCallBack<BeautyList> {
    /**
     * Rebuilt on every pay tap so it carries the current total.
     */
    private PayPopupWindow mPayWindow;
    /**
     * These fields are filled by the generated binder in onCreateView and set to null in
     * onDestroyView.
     */
    @Bind(R.id.recycle_view_selected)
    RecyclerView mRecycleViewSelected;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_go_pay)
    TextView mTvGoPay;

    @Bind(R.id.iv_change_data)
    ImageView mIvChangeData;

    /**
     * The adapters hold their own lists, which the code keeps in step with mDataSelected and
     * mDataList by index.
     */
    private BeautySelectedAdapter mSelectedAdapter;
    private BeautyListAdapter mBeautyAdapter;

    /**
     * Created lazily in setUpViewComponent, so a recreated view reuses the same controllers and
     * only reattaches callbacks.
     */
    private BeautyListController mBeautyListController;
    private BeautyLockController mLockController;
    private BeautyUnlockController mUnlockController;
    private ReserveBeautyChargeGetController mChargeGetController;

    /**
     * Order number read from the "id" argument and sent with both list and charge requests.
     */
    private String mOrderNo;
    /**
     * Picks in strip order; getPrice and getBeautyIds read it.
     */
    private ArrayList<Beauty> mDataSelected = new ArrayList<>();
    /**
     * The page currently shown in the grid; onItemClick positions index into it.
     */
    private ArrayList<Beauty> mDataList = new ArrayList<>();
    /**
     * mCurrentPage is the page a change-data tap asks for and mLastPage the page last shown, which
     * swipe refresh reloads. Example: the first load asks for -1 and the reply says nextPages 2,
     * giving mLastPage -1 and mCurrentPage 2; a change-data tap asks for 2, and a reply with
     * nextPages 3 gives mLastPage 2 and mCurrentPage 3; a swipe then reloads page 2.
     */
    private int mLastPage = -1, mCurrentPage = -1;
    /**
     * Page asked for by the pending list request, so onSuccess can record it as mLastPage.
     */
    private int mRequestedPage = -1;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_select_jiali;
    }

    /**
     * The argument is stored under "id", the key onCreate reads back into mOrderNo.
     */
    public static SelectJialiFragment newInstance(String params){
        SelectJialiFragment jiali = new SelectJialiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", params);
        jiali.setArguments(bundle);
        return jiali;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so payWay receives events for the whole
        // fragment lifetime, not just while a view exists.
        EventBus.getDefault().register(this);
        if(getArguments() != null) {
            mOrderNo = getArguments().getString("id");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Components must come first because setUpViewListener uses the adapters created in
        // setUpViewComponent.
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewComponent(){
        if(mBeautyListController == null) {
            mBeautyListController = new BeautyListController();
        }
        mBeautyListController.setApiCallBack(this);
        // On a fresh fragment mCurrentPage is still -1, so this first request asks for page -1;
        // recording it lets onSuccess set mLastPage.
        mRequestedPage = mCurrentPage;
        mBeautyListController.onLoadRefresh(mOrderNo, mCurrentPage);

        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDataRefresh();
            }
        });

        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBeautyAdapter = new BeautyListAdapter(getActivity());
        mRecycleView.setAdapter(mBeautyAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleViewSelected.setLayoutManager(manager);
        mSelectedAdapter = new BeautySelectedAdapter(getActivity());
        mRecycleViewSelected.setAdapter(mSelectedAdapter);

        // Each controller is kept if it already exists and its callback is reattached.
        if(mLockController == null){
            mLockController = new BeautyLockController();
        }
        mLockController.setApiCallBack(mLockCallback);

        if(mUnlockController ==null){
            mUnlockController = new BeautyUnlockController();
        }
        mUnlockController.setApiCallBack(mUnlockCallback);

        if(mChargeGetController == null){
            mChargeGetController = new ReserveBeautyChargeGetController();
        }
        mChargeGetController.setApiCallBack(chargeCallback);

    }

    /**
     * isTopUnlock and mId store the last click. The unlock callback reads them
     * when the response arrives, so a newer click changes which item it updates.
     */
    private boolean isTopUnlock;
    private int mId;
    private Beauty mLockBeauty;
    private void setUpViewListener(){
        mBeautyAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // Position indexes mDataList, which onSuccess fills alongside the grid adapter.
                Beauty beauty = mDataList.get(position);
                mId = beauty.id;
                // An item already selected is unlocked with isTopUnlock false; otherwise it is
                // remembered in mLockBeauty so the lock callback knows which object to flag.
                if(beauty.isSelected){
                    if(mUnlockController != null) {
                        mUnlockController.setParams(beauty.id);
                        isTopUnlock = false;
                    }
                }else {
                    if(mLockController != null){
                        mLockBeauty = beauty;
                        mLockController.setParams(beauty.id);
                    }
                }

            }
        });

        // Tapping the strip always unlocks.
        mSelectedAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {

                // Position indexes mDataSelected, which the lock and unlock callbacks keep in step
                // with the strip adapter.
                Beauty beauty = mDataSelected.get(position);
                mId = beauty.id;
                if(mUnlockController != null) {
                    mUnlockController.setParams(beauty.id);
                    isTopUnlock = true;
                }
            }
        });
    }

    /**
     * Swipe refresh reloads the page last shown, not the next one, so the grid's contents stay the
     * same unless the server changed them.
     */
    private void onDataRefresh(){
        if(mBeautyListController != null){
            mRequestedPage = mLastPage;
            mBeautyListController.onLoadRefresh(mOrderNo, mLastPage);
        }
    }

    @OnClick({R.id.tv_go_pay, R.id.iv_change_data})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_go_pay:
                // With nothing picked, a toast is shown and no popup opens.
                if(mDataSelected.size() == 0) {
                    ToastUtils.getInstance().showInfo(mRecycleView, "至少选择一个您心仪的佳丽哦~");
                    return;
                }
                mPayWindow = new PayPopupWindow(getActivity(), getPrice());
                mPayWindow.showPopWindow(mTvGoPay);
                break;

            // Change-data fetches mCurrentPage, the next page reported by the last successful list
            // reply.
            case R.id.iv_change_data:
                if (mBeautyListController != null) {
                    mRequestedPage = mCurrentPage;
                    mBeautyListController.onLoadRefresh(mOrderNo, mCurrentPage);
                }
                break;
        }
    }

    /**
     * Sums each pick's price times 100 times 100; for example two picks priced 2 each give 20000 +
     * 20000 = 40000.
     */
    private int getPrice(){
        int mPrice = 0;
        for(int i = 0; i < mDataSelected.size(); i++){
            mPrice += (mDataSelected.get(i).price * 100 * 100);
        }
        return mPrice;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to analytics under the class's simple name, paired with
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, before onActivityCreated reads the
        // bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A reply may arrive after onDestroyView has nulled the bound views, hence the check before
     * stopping the refresh spinner.
     */
    @Override
    public void onSuccess(BeautyList beautyList) {
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if(beautyList != null){
            if(beautyList.beautyListResponse != null){
                if(beautyList.beautyListResponse.beauties != null){
                    // The grid is replaced with the new page; a non-null but empty list leaves it
                    // empty without any toast.
                    mDataList.clear();
                    mBeautyAdapter.clearItems();
                    if(beautyList.beautyListResponse.beauties.size() > 0) {
                        mDataList.addAll(beautyList.beautyListResponse.beauties);
                        mBeautyAdapter.addItems(beautyList.beautyListResponse.beauties);
                    }
                }else {
                    mDataList.clear();
                    mBeautyAdapter.clearItems();
                    // mCurrentPage still holds its value from before this reply, so -1 means the
                    // very first load and selects the first-load message.
                    if(mCurrentPage == -1) {
                        ToastUtils.getInstance().showInfo(mRecycleView, "啊哦~，您来晚啦，人都被选光啦~");
                    }else {
                        ToastUtils.getInstance().showInfo(mRecycleView, "啊哦~，没有更多的佳丽啦~");
                    }
                }

                // Paging state moves only when a response body is present; an error or null reply
                // leaves mLastPage and mCurrentPage unchanged.
                mLastPage = mRequestedPage;
                mCurrentPage = beautyList.beautyListResponse.nextPages;
            }else if(beautyList.errorResponse != null && StringUtils.notEmpty(beautyList.errorResponse.subMsg)){
                ToastUtils.getInstance().showInfo(mRecycleView, beautyList.errorResponse.subMsg);
            }
        }else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    /**
     * Applies to mLockBeauty, the last grid item tapped for locking, so a second lock tap before
     * this reply arrives changes which item gets flagged.
     */
    private ApiCallBack<BeautyLock> mLockCallback = new ApiCallBack<BeautyLock>() {
        @Override
        public void onSuccess(BeautyLock beautyLock) {
            if(beautyLock != null){
                if(beautyLock.beautyLockResponse != null){
                    if(beautyLock.beautyLockResponse.isSuccess){
                        // The flag is set in the adapter's list and in mDataList, found by id, and
                        // the grid is refreshed. The pick is then added at the end of the strip and
                        // of mDataSelected unless it is already there.
                        mLockBeauty.isSelected = true;
                        for(int i = 0; i < mDataList.size(); i++){
                            if(mLockBeauty.id == mDataList.get(i).id) {
                                mBeautyAdapter.mDataList.get(i).isSelected = true;
                                mDataList.get(i).isSelected = true;
                            }
                        }
                        mBeautyAdapter.notifyDataSetChanged();
                        boolean isPicked = false;
                        for(int i = 0; i < mDataSelected.size(); i++){
                            if(mLockBeauty.id == mDataSelected.get(i).id) {
                                isPicked = true;
                            }
                        }
                        if(!isPicked) {
                            mDataSelected.add(mLockBeauty);
                            mSelectedAdapter.addItem(mLockBeauty, mSelectedAdapter.getItemCount());
                        }
                    }else {

                        // The server answered but refused the lock.
                        ToastUtils.getInstance().showInfo(mRecycleView, "啊哦，锁定失败");
                    }
                }else if(beautyLock.errorResponse != null && StringUtils.notEmpty(beautyLock.errorResponse.subMsg)){
                    ToastUtils.getInstance().showInfo(mRecycleView, beautyLock.errorResponse.subMsg);
                }
            }else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    private ApiCallBack<BeautyUnlock> mUnlockCallback = new ApiCallBack<BeautyUnlock>() {

        @Override
        public void onSuccess(BeautyUnlock beautyUnlock) {
            if(beautyUnlock != null){
                if(beautyUnlock.beautyUnlockResponse != null){
                    if(beautyUnlock.beautyUnlockResponse.isSuccess){
                        // The unlock came from the grid. The grid and strip entries are found by id.
                        if(!isTopUnlock){
                            for(int i = 0; i < mDataList.size(); i++){
                                if(mId == mDataList.get(i).id) {
                                    mBeautyAdapter.mDataList.get(i).isSelected = false;
                                    mDataList.get(i).isSelected = false;
                                }
                            }
                            mBeautyAdapter.notifyDataSetChanged();
                            for(int i = 0; i < mDataSelected.size(); i++){
                                if(mId == mDataSelected.get(i).id) {
                                    // Removing by the same index from both lists keeps
                                    // mDataSelected aligned with the strip adapter.
                                    mDataSelected.remove(i);
                                    mSelectedAdapter.removeItem(i);
                                }
                            }
                        }else {
                            // For a strip unlock the grid is redrawn only when the id is on the
                            // current page, since the pick may come from an earlier page.
                            for(int i = 0; i < mDataList.size(); i++){
                                if(mId == mDataList.get(i).id) {
                                    mBeautyAdapter.mDataList.get(i).isSelected = false;
                                    mDataList.get(i).isSelected = false;
                                    mBeautyAdapter.notifyDataSetChanged();
                                }
                            }
                            for(int i = 0; i < mDataSelected.size(); i++){
                                if(mId == mDataSelected.get(i).id) {
                                    mDataSelected.remove(i);
                                    mSelectedAdapter.removeItem(i);
                                }
                            }
                        }
                    }else {
                        // The server answered but refused the unlock.
                        ToastUtils.getInstance().showInfo(mRecycleView, "啊哦，解锁失败");
                    }
                }else if(beautyUnlock.errorResponse != null && StringUtils.notEmpty(beautyUnlock.errorResponse.subMsg)){
                    ToastUtils.getInstance().showInfo(mRecycleView, beautyUnlock.errorResponse.subMsg);
                }
            }else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    /**
     * Matched in onActivityResult to recognise the payment activity's result.
     */
    private static final int REQUEST_CODE_PAYMENT = 0;
    /**
     * Set by payWay before it asks for a charge, and read when the charge reply arrives.
     */
    private String mPayType;
    private ApiCallBack<ReserveBeautyChargeGet> chargeCallback = new ApiCallBack<ReserveBeautyChargeGet>() {
        @Override
        public void onSuccess(ReserveBeautyChargeGet reserveBeautyChargeGet) {
            if(reserveBeautyChargeGet != null){
                // For a balance payment the reply's capitalPay flag is the outcome; on success two
                // events are posted and the activity closes.
                if(mPayType.equals("CAPITAL")){
                    if(reserveBeautyChargeGet.capitalPay){
                        EventBus.getDefault().post(new SelectBeautyParam());
                        EventBus.getDefault().post(new CapitalPayParam());
                        if(getActivity() != null){
                            getActivity().finish();
                        }
                    }else {
                        ToastUtils.getInstance().showInfo(mRecycleView, "sorry~，余额支付失败咯~");
                    }
                }

                // This check runs after the CAPITAL block whatever its outcome; a non-empty charge
                // string starts an activity named from this app's package plus its wxapi entry
                // class, passing the charge under the extra key.
                if(reserveBeautyChargeGet.reserveBeautyChargeGetResponse != null){
                    if (StringUtils.notEmpty(reserveBeautyChargeGet.reserveBeautyChargeGetResponse.charge) && getActivity() != null){
                        Intent intent = new Intent();
                        String packageName = getActivity().getPackageName();
                        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", reserveBeautyChargeGet.reserveBeautyChargeGetResponse.charge);
                        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                    }
                }else if(reserveBeautyChargeGet.errorResponse != null && StringUtils.notEmpty(reserveBeautyChargeGet.errorResponse.subMsg)){
                    ToastUtils.getInstance().showInfo(mRecycleView, reserveBeautyChargeGet.errorResponse.subMsg);
                }
            }else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_PAYMENT ){
            if (resultCode == Activity.RESULT_OK) {
                // The payment activity reports "success", "invalid", "cancel" or "fail" under
                // "pay_result"; other values do nothing.
                String result = data.getExtras().getString("pay_result");
                if(("success").equals(result)){
                    // Same event as a successful balance payment, then the activity closes.
                    EventBus.getDefault().post(new SelectBeautyParam());
                    if(getActivity() != null){
                        getActivity().finish();
                    }
                }else if(("invalid").equals(result)){
                    String errorMsg = data.getExtras().getString("error_msg");
                    // For "invalid", a toast appears only when the error is the not-installed
                    // case.
                    if(StringUtils.notEmpty(errorMsg) && ("wx_app_not_installed").equals(errorMsg)){
                        ToastUtils.getInstance().showInfo(mRecycleView, R.string.wx_not_install);
                    }
                }else if(("cancel").equals(result)){
                    String errorMsg = data.getExtras().getString("error_msg");
                    // For "cancel", a toast appears only when the user cancelled.
                    if(StringUtils.notEmpty(errorMsg) && ("user_cancelled").equals(errorMsg)){
                        ToastUtils.getInstance().showInfo(mRecycleView, R.string.cancel_pay);
                    }
                }else if(("fail").equals(result)){
                    String errorMsg = data.getExtras().getString("error_msg");
                    // For "fail", any non-empty error message shows the same generic failure
                    // toast.
                    if(StringUtils.notEmpty(errorMsg)){
                        ToastUtils.getInstance().showInfo(mRecycleView, R.string.pay_failed);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mBeautyListController != null){
            // Pending list, lock and unlock requests are cancelled so their callbacks do not run
            // against a destroyed fragment.
            mBeautyListController.cancelRequest();
        }
        if(mLockController != null){
            mLockController.cancelRequest();
        }
        if(mUnlockController != null){
            mUnlockController.cancelRequest();
        }
    }

    /**
     * Receives the chosen pay type from the event bus, keeps it for chargeCallback and passes the
     * order number, the selected ids and the type to the charge controller.
     */
    @Subscriber
    void payWay(PayWayParam param){
        mPayType = param.type;
        if(mChargeGetController != null){
            mChargeGetController.setParams(mOrderNo, getBeautyIds(), param.type);
        }
    }

    /**
     * Joins the selected ids with commas: ids 3 and 17 give "[3, 17]" from toString, then "3,17"
     * once spaces and brackets are removed; no picks give "".
     */
    private String getBeautyIds() {
        String beautyIds;
        ArrayList<String> mIds = new ArrayList<>();
        for (int i = 0; i < mDataSelected.size(); i++) {
            mIds.add(String.valueOf(mDataSelected.get(i).id));
        }
        beautyIds = mIds.toString().replace(" ", "").replace("[", "").replace("]", "");
        return beautyIds;
    }
}
