/*
 * Shows the details of a reservation that was just placed. newInstance stores a ReserveOrder in
 * the arguments, onCreate reads it back, onCreateView binds the views, and onActivityCreated
 * copies the order's fields into those views. Tapping the order-center view opens
 * OrderCenterActivity. onResume and onPause report the page's start and end to Umeng analytics.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.ReserveOrder;
import com.elvivo.freserve.ui.OrderCenterActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

public class OrderSuccessFragment extends BaseAbsFragment {

    /**
     * Null when the fragment was made without arguments or without a "data" entry; the views then
     * keep their layout text.
     */
    private ReserveOrder mReserveOrder;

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
    @Bind(R.id.tv_go_order_center)
    TextView mTvGoOrderCenter;
    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_order_success;
    }

    public static OrderSuccessFragment newInstance(ReserveOrder reserveOrder) {
        OrderSuccessFragment fragment = new OrderSuccessFragment();
        Bundle mBundle = new Bundle();
        // The key must match the one read in onCreate, or the order is never found.
        mBundle.putParcelable("data", reserveOrder);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mReserveOrder = getArguments().getParcelable("data");
        }
    }

    /**
     * Runs after onCreateView, so the bound fields already exist. Each view is filled only when
     * its value is non-empty; otherwise the layout's own text stays.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mReserveOrder != null) {
            if (StringUtils.notEmpty(mReserveOrder.sceneName)) {
                mTvSceneName.setText(mReserveOrder.sceneName);
            }
            if (StringUtils.notEmpty(mReserveOrder.startTime)) {
                // Keeps only the first 16 characters. A shorter value is shown whole.
                mTvTime.setText(mReserveOrder.startTime.substring(0,
                        Math.min(16, mReserveOrder.startTime.length())));
            }
            if (StringUtils.notEmpty(mReserveOrder.peopleIn)) {
                mTvPersonNum.setText(mReserveOrder.peopleIn);
            }
            if (StringUtils.notEmpty(mReserveOrder.nickName)) {
                mTvNickName.setText(mReserveOrder.nickName);
            }
            if (StringUtils.notEmpty(mReserveOrder.userPhone)) {
                mTvPhone.setText(mReserveOrder.userPhone);
            }
        }
    }

    @OnClick(R.id.tv_go_order_center)
    void onClick(View view) {
        // Only the order-center id is handled; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.tv_go_order_center:
                Utils.getInstance().startNewActivity(OrderCenterActivity.class);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the inflated root, because the generated binder looks up every field's id
        // inside it.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment holds no views from the destroyed hierarchy; they
        // are set again by the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same class name as onPause, so Umeng can pair each page start with its end.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
