/*
 * Filter picker with two choices: a gender value of 0, 1 or 2, and a time gap in minutes of 0, 15,
 * 1440 or 4320, held in mGender and mTime. The starting values come from the arguments that
 * newInstance builds and onCreate reads. Each option tap overwrites one field and calls
 * updateViews, which restyles every option from the fields. The confirm tap posts both values as a
 * ShaiXuanParam over EventBus and finishes the host activity.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.elvivo.freserve.param.ShaiXuanParam;

import org.simple.eventbus.EventBus;

public class ShaiXuanFragment extends BaseAbsFragment {

    @Bind(R.id.tv_gender_0)
    TextView mTvGender0;

    @Bind(R.id.tv_gender_1)
    TextView mTvGender1;

    @Bind(R.id.tv_gender_2)
    TextView mTvGender2;

    @Bind(R.id.tv_all)
    TextView mTvAll;

    @Bind(R.id.tv_three_day)
    TextView mTvThreeDay;

    @Bind(R.id.tv_one_day)
    TextView mTvOneDay;

    @Bind(R.id.tv_fifteen_min)
    TextView mTvFifteenMin;

    @Bind(R.id.tv_confirm_sx)
    TextView mTvConfirmSx;

    /**
     * Selected gender and time gap; both default to 0, which highlights the first gender option
     * and the all option.
     */
    private int mGender;
    private int mTime;
    private boolean mHasSearch;
    private int mType;

    public static ShaiXuanFragment newInstance(int gender, int time, boolean hasSearch, int type) {
        ShaiXuanFragment fragment = new ShaiXuanFragment();
        Bundle args = new Bundle();
        args.putInt("gender", gender);
        args.putInt("time", time);
        // hasSearch is stored under the key has_account, and onCreate reads it back with that same
        // key.
        args.putBoolean("has_account", hasSearch);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public ShaiXuanFragment() {
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_shai_xuan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their default of 0, so the gender 0 and all options
        // start selected.
        if (getArguments() != null) {
            mGender = getArguments().getInt("gender");
            mTime = getArguments().getInt("time");
            mHasSearch = getArguments().getBoolean("has_account");
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the TextViews, which updateViews needs.
        updateViews();
    }

    private void updateViews() {
        // gender
        mTvGender0.setBackgroundResource(mGender == 0 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvGender0.setTextColor(mGender == 0 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.input_text_color));
        // The selected option gets white text and the others keep their own color. When selected,
        // the gender 1 and 2 options use their own boy and girl backgrounds rather than
        // shape_main_pressed.
        mTvGender1.setBackgroundResource(mGender == 1 ? R.drawable.shape_sx_boy : R.drawable.shape_sx_normal);
        mTvGender1.setTextColor(mGender == 1 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.boy_text));
        mTvGender2.setBackgroundResource(mGender == 2 ? R.drawable.shape_sx_girl : R.drawable.shape_sx_normal);
        mTvGender2.setTextColor(mGender == 2 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.girl_text));

        // time gap in minutes
        mTvAll.setBackgroundResource(mTime == 0 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvAll.setTextColor(mTime == 0 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.input_text_color));
        // Example: mTime of 4320, which is three days of 1440 minutes, gives mTvThreeDay
        // shape_main_pressed and white text, while the other three time options get
        // shape_sx_normal. A value outside the four choices highlights none of them.
        mTvThreeDay.setBackgroundResource(mTime == 4320 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvThreeDay.setTextColor(mTime == 4320 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.input_text_color));
        mTvOneDay.setBackgroundResource(mTime == 1440 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvOneDay.setTextColor(mTime == 1440 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.input_text_color));
        mTvFifteenMin.setBackgroundResource(mTime == 15 ? R.drawable.shape_main_pressed : R.drawable.shape_sx_normal);
        mTvFifteenMin.setTextColor(mTime == 15 ? ContextCompat.getColor(getActivity(), R.color.white) : ContextCompat.getColor(getActivity(), R.color.input_text_color));

    }

    @OnClick({R.id.tv_gender_0, R.id.tv_gender_1, R.id.tv_gender_2, R.id.tv_all, R.id.tv_three_day, R.id.tv_one_day, R.id.tv_fifteen_min, R.id.tv_confirm_sx})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gender_0:
                // Each option case only updates the state and redraws; nothing is sent until the
                // confirm case.
                mGender = 0;
                updateViews();
                break;
            case R.id.tv_gender_1:
                mGender = 1;
                updateViews();
                break;
            case R.id.tv_gender_2:
                mGender = 2;
                updateViews();
                break;
            case R.id.tv_all:
                mTime = 0;
                updateViews();
                break;
            case R.id.tv_three_day:
                mTime = 4320;
                updateViews();
                break;
            case R.id.tv_one_day:
                mTime = 1440;
                updateViews();
                break;
            case R.id.tv_fifteen_min:
                mTime = 15;
                updateViews();
                break;
            case R.id.tv_confirm_sx:
                ShaiXuanParam param = new ShaiXuanParam();
                // Only gender and time gap are copied into the event; mGender 2 and mTime 15, for
                // example, post gender 2 and timeGap 15.
                param.gender = mGender;
                param.timeGap = mTime;
                EventBus.getDefault().post(param);
                // Finishing the host after posting closes the picker, and subscribers registered
                // for ShaiXuanParam receive the posted values.
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before onActivityCreated calls updateViews.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so updateViews can run only while the view exists.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // Besides the page start, the host activity's resume is reported too, paired with the
        // onPause call below.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }
}
