/*
 * Shows a reservation form where the user picks a scene, an arrival time from a bottom wheel
 * picker and one of three party sizes, and enters a name and phone. These values are handed to a
 * ReserveSceneController that calls back into this fragment. Arguments written in newInstance are
 * read in onCreate; ButterKnife binds the views in onCreateView, and onActivityCreated then sets
 * their first state. onClick dispatches every tap, and a SelectSceneParam event delivered through
 * EventBus changes the scene. onSuccess and onFail make the submit view clickable again, and a
 * returned order opens OrderSuccessActivity and finishes the host activity.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.ReserveScene;
import com.elvivo.freserve.controller.ReserveSceneController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.SelectSceneParam;
import com.elvivo.freserve.ui.JoinRoomActivity;
import com.elvivo.freserve.ui.OrderSuccessActivity;
import com.elvivo.freserve.ui.SelectSceneActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.datepick.ScreenInfo;
import com.elvivo.freserve.view.datepick.WheelDateTime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 预约界面
 */
public class ReserveFragment extends BaseAbsFragment implements ApiCallBack<ReserveScene> {

    /**
     * Party-size text sent with the order; setUpViewComponent sets the default and each people
     * button replaces it with its own label.
     */
    private String mPeopleIn;
    private boolean mCanChooseScene;
    /**
     * Id sent with the order; it starts as the "id" argument and is overwritten by each
     * SelectSceneParam that carries a scene.
     */
    private int mReserveId;
    private String mSceneName;
    private int mPeoplePosition = 0;
    private ReserveSceneController mReserveController;
    private Bundle mBundle;
    /**
     * Chooses which request slot gets mReserveId: 1 puts it in the first of setParam's last two
     * arguments, 2 in the second, and the other slot gets 0.
     */
    private int mIdType;
    /**
     * Set only when the picker's OK is tapped, as the time label's text with ":00" appended.
     */
    private String startTime;
    /**
     * Popup of the current picker; a new one replaces it on each time tap, and onDestroyView
     * dismisses it if it is still showing.
     */
    private PopupWindow pw;
    private WheelDateTime wheelDateTime;
    private TextView tv_ok, tv_cancel;

    @Bind(R.id.tv_scene_name)
    TextView mTvSceneName;
    @Bind(R.id.iv_choose_scene)
    ImageView mIvChooseScene;
    @Bind(R.id.rl_choose_scene)
    RelativeLayout mRlChooseScene;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.rl_choose_time)
    RelativeLayout mRlChooseTime;
    @Bind(R.id.tv_people_0)
    TextView mTvPeople0;
    @Bind(R.id.tv_people_1)
    TextView mTvPeople1;
    @Bind(R.id.tv_people_2)
    TextView mTvPeople2;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.rl_name)
    RelativeLayout mRlName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @Bind(R.id.iv_commit_order)
    TextView mIvCommitOrder;

    /**
     * The keys written here must match the ones read in onCreate; idType picks the request slot
     * for reserveId, as described at mIdType.
     */
    public static ReserveFragment newInstance(boolean canChooseScene, int reserveId, String sceneName, int idType) {
        ReserveFragment fragment = new ReserveFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("data", canChooseScene);
        bundle.putInt("id", reserveId);
        bundle.putString("name", sceneName);
        bundle.putInt("type", idType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so selectScene can receive events for as long as
        // the fragment exists, even while its view is being recreated.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        // Without arguments the fields keep their defaults of false, 0, null and 0. The scene is
        // then fixed, no name is shown, and with mIdType 0 neither setParam branch in onClick
        // runs.
        if (getArguments() != null) {
            mCanChooseScene = getArguments().getBoolean("data");
            mReserveId = getArguments().getInt("id");
            mSceneName = getArguments().getString("name");
            mIdType = getArguments().getInt("type");
        }
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_reserve;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Runs after ButterKnife.bind in onCreateView, so the bound fields are set. When the scene can
     * be chosen, the label starts empty, so checkInput blocks submission until a scene event fills
     * it. Otherwise the passed name is shown and the row ignores clicks.
     */
    private void setUpViewComponent() {
        mPeopleIn = "2-5人";
        if (mCanChooseScene) {
            mRlChooseScene.setClickable(true);
            mTvSceneName.setText("");
            ViewUtils.setViewsVisible(true, mIvChooseScene);
        } else {
            mRlChooseScene.setClickable(false);
            if (StringUtils.notEmpty(mSceneName)) {
                mTvSceneName.setText(mSceneName);
            }
            ViewUtils.setViewsGone(true, mIvChooseScene);
        }
        // Prefills the phone from the base class's preferences helper when a value is stored under
        // "phone".
        String phone = mSharedPreferencesHelper.getString("phone");
        if (StringUtils.notEmpty(phone)) {
            mEtPhone.setText(phone);
        }
    }

    @OnClick({R.id.rl_phone, R.id.rl_choose_scene, R.id.rl_choose_time, R.id.tv_people_0,
            R.id.tv_people_1, R.id.tv_people_2, R.id.rl_name, R.id.iv_commit_order})
    void onClick(View view) {
        // One handler serves all eight bound ids and tells them apart by getId.
        switch (view.getId()) {
            case R.id.rl_choose_scene:
                Utils.getInstance().startNewActivity(SelectSceneActivity.class);
                break;
            case R.id.rl_choose_time:
                chooseTime(mTvTime);
                break;
            // Each people option records its index, restyles the three buttons through
            // changePeople and takes its own text as mPeopleIn.
            case R.id.tv_people_0:
                mPeoplePosition = 0;
                changePeople(mPeoplePosition);
                mPeopleIn = mTvPeople0.getText().toString();
                break;
            case R.id.tv_people_1:
                mPeoplePosition = 1;
                changePeople(mPeoplePosition);
                mPeopleIn = mTvPeople1.getText().toString();
                break;
            case R.id.tv_people_2:
                mPeoplePosition = 2;
                changePeople(mPeoplePosition);
                mPeopleIn = mTvPeople2.getText().toString();
                break;
            // Submission runs only when checkInput passes. The controller is created once and
            // reused, with this fragment as its callback.
            case R.id.iv_commit_order:
                if (checkInput()) {
                    if (mReserveController == null) {
                        mReserveController = new ReserveSceneController();
                    }
                    mReserveController.setApiCallBack(this);
                    try {
                        // Only the name is URL-encoded; the phone and mPeopleIn are passed as they
                        // are. UTF-8 is a charset Java always supports, so the catch is not
                        // reached in practice.
                        String nickName = URLEncoder.encode(mEtName.getText().toString(), "UTF-8");
                        // Type 1 sends mReserveId as the first id argument with 0 as the second,
                        // and type 2 reverses this.
                        if (mIdType == 1) {
                            mReserveController.setParam(startTime, mPeopleIn, nickName, mEtPhone.getText().toString(),
                                    mReserveId, 0);
                        } else if (mIdType == 2) {
                            mReserveController.setParam(startTime, mPeopleIn, nickName, mEtPhone.getText().toString(), 0,
                                    mReserveId);
                        }
                        // The submit view stays unclickable until onSuccess or onFail turns it
                        // back on, which stops further taps while a request is pending.
                        mIvCommitOrder.setClickable(false);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_phone:
                mEtPhone.requestFocus();
                break;
            case R.id.rl_name:
                mEtName.requestFocus();
                break;
            default:
                break;
        }
    }


    /**
     * Checks the scene label, the time label and the phone field in that order and shows a toast
     * only for the first empty one; the name is not required. Example: with a scene shown but no
     * time chosen, only the time message appears and false is returned.
     */
    private boolean checkInput() {
        boolean valid = false;
        if (StringUtils.isEmpty(mTvSceneName.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtName, "请先选择商家哦~");
        } else if (StringUtils.isEmpty(mTvTime.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtName, "请先选择到场时间哦~");
        } else if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.getInstance().showInfo(mEtName, "请留下您的手机哦~");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Builds a new picker popup on every call. The wheel starts at the current day, hour and
     * minute from Calendar, and the host window is dimmed to alpha 0.7 while the popup shows. The
     * parameter shadows the field of the same name, and the one caller passes that field.
     */
    private void chooseTime(final TextView mTvTime) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dateTimePickView = inflater.inflate(R.layout.order_time_picker, null);

        tv_ok = (TextView) dateTimePickView.findViewById(R.id.tv_ok);
        tv_cancel = (TextView) dateTimePickView.findViewById(R.id.tv_cancel);

        //日期 时间绑定
        new ScreenInfo(getActivity());
        wheelDateTime = new WheelDateTime(dateTimePickView);
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        wheelDateTime.initDateTime(day, hour, min);

        // The last argument makes the popup focusable, so it takes key and outside-touch events;
        // mRlChooseScene only supplies the window it is shown in, at the bottom.
        pw = new PopupWindow(dateTimePickView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
        wl.alpha = 0.7f;
        getActivity().getWindow().setAttributes(wl);
        pw.setAnimationStyle(R.style.pw_share_anim_style);
        pw.showAtLocation(mRlChooseScene, Gravity.BOTTOM, 0, 0);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The fragment may already be detached when the popup is dismissed, and then there
                // is no activity window to restore.
                if (getActivity() == null) {
                    return;
                }
                WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
                wl.alpha = 1f;
                getActivity().getWindow().setAttributes(wl);
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The label and startTime are set together here, the only place in this class
                // where either is written.
                String date = wheelDateTime.getTime();
                mTvTime.setText(date);
                startTime = date + ":00";
                pw.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                pw.dismiss();
            }
        });
    }

    /**
     * Exactly one option gets the pressed background and white text, and the other two get the
     * normal background and grey text. A position outside 0 to 2 leaves all three unselected.
     */
    private void changePeople(int position) {
        mTvPeople0.setBackgroundResource(position == 0 ? R.drawable.shape_main_pressed : R.drawable.shape_main_norma);
        mTvPeople0.setTextColor(position == 0 ? ContextCompat.getColor(getActivity(), R.color.white) :
                ContextCompat.getColor(getActivity(), R.color.grey_text_color));
        mTvPeople1.setBackgroundResource(position == 1 ? R.drawable.shape_main_pressed : R.drawable.shape_main_norma);
        mTvPeople1.setTextColor(position == 1 ? ContextCompat.getColor(getActivity(), R.color.white) :
                ContextCompat.getColor(getActivity(), R.color.grey_text_color));
        mTvPeople2.setBackgroundResource(position == 2 ? R.drawable.shape_main_pressed : R.drawable.shape_main_norma);
        mTvPeople2.setTextColor(position == 2 ? ContextCompat.getColor(getActivity(), R.color.white) :
                ContextCompat.getColor(getActivity(), R.color.grey_text_color));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and binding here fills the @Bind fields before
        // onActivityCreated reads them.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before unbinding, so its dismiss listener restores the window
        // alpha and no popup stays over the destroyed view.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the simple class name, paired across onResume and
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onSuccess(ReserveScene reserveScene) {
        // The submit view is turned back on first, whatever the response holds.
        mIvCommitOrder.setClickable(true);
        // A body with an order opens the success screen and finishes the host activity. A body
        // without an order does nothing, an error with an empty subMsg shows nothing, and a null
        // result shows the generic load-failure message.
        if (reserveScene != null) {
            if (reserveScene.reserveSceneResponse != null) {
                if (reserveScene.reserveSceneResponse.reserveOrder != null) {
                    // The Bundle is kept and cleared before reuse, so only the order under "data"
                    // is passed on.
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    mBundle.putParcelable("data", reserveScene.reserveSceneResponse.reserveOrder);
                    Utils.getInstance().startNewActivity(OrderSuccessActivity.class, mBundle);

                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            } else if (reserveScene.errorResponse != null) {
                if (StringUtils.notEmpty(reserveScene.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mEtName, reserveScene.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtName, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        mIvCommitOrder.setClickable(true);
        ToastUtils.getInstance().showInfo(mEtName, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends selectScene deliveries, pairing with the register in onCreate.
        EventBus.getDefault().unregister(this);
        if (mReserveController != null) {
            mReserveController.cancelRequest();
        }
    }

    /**
     * EventBus handler for a chosen scene. A null scene changes nothing. The id is taken even when
     * the name is empty, and then the label keeps its previous text.
     */
    @Subscriber
    void selectScene(SelectSceneParam param) {
        if (param.scene != null) {
            if (StringUtils.notEmpty(param.scene.name)) {
                mTvSceneName.setText(param.scene.name);
            }
            mReserveId = param.scene.id;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the join-room entry; this runs because onCreate calls setHasOptionsMenu.
        inflater.inflate(R.menu.menu_join_room, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The join-room item opens JoinRoomActivity, and the super result is returned for every
        // item, this one included.
        switch (item.getItemId()) {
            case R.id.menu_join_room:
                Utils.getInstance().startNewActivity(JoinRoomActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
