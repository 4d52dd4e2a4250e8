/*
 * Shows one user's profile as a list with one header row. When the profile belongs to the
 * signed-in user, edits, a newly recorded video and a finished auth binding flow back into it.
 * setCarefulUser and setAuthInfo can be called before or after onActivityCreated builds the
 * adapter, so their values are kept in fields and pushed to the adapter whenever it exists. Row
 * clicks open edit, city or auth screens, or play the video. The results arrive as EventBus
 * events, which the subscriber methods apply to mUser and the adapter while the fragment is
 * registered, from onCreate until onDestroy.
 */
package com.elvivo.freserve.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.HomePageInfoAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.AuthInfo;
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.AuthBindSuccessParam;
import com.elvivo.freserve.param.ModifyinfoParam;
import com.elvivo.freserve.param.VideoPathParam;
import com.elvivo.freserve.param.WithdrawSuccessParam;
import com.elvivo.freserve.ui.AuthBindActivity;
import com.elvivo.freserve.ui.ModifyInfoAreaActivity;
import com.elvivo.freserve.ui.SelectCityActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 个人资料详情页
 */
public class HomePageInfoFragment extends BaseAbsFragment {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private HomePageInfoAdapter mAdapter;
    /**
     * Read from the "id" argument; it stays 0 when the fragment has no arguments.
     */
    private int mUserId;
    /**
     * True when mUserId equals the int stored under "token". It gates both edit and video events,
     * and stays false until setUpViewComponent runs.
     */
    private boolean mIsSelf;
    private CarefullyChosenUser mUser;
    private Bundle mBundle;
    /**
     * Whether mUser.videoUrl is a local file path, which decides how the play click builds its
     * Uri.
     */
    private boolean mIsFile;
    private AuthInfo mAuthInfo;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_homepage_info;
    }

    /**
     * The id goes into the arguments Bundle, which the fragment manager keeps when it recreates
     * the fragment.
     */
    public static HomePageInfoFragment newInstance(int id) {
        HomePageInfoFragment fragment = new HomePageInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUserId = getArguments().getInt("id");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        mIsSelf = mUserId == mSharedPreferencesHelper.getInt("token");
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomePageInfoAdapter(getActivity());
        // Reserves one header position ahead of the profile rows.
        mAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mAdapter);
        // HomePageActivity's reply may have come before this view.
        if (mUser != null) {
            mAdapter.setUser(mUser);
        }
        // Set even when still null, so the adapter receives whatever auth info has arrived by now.
        mAdapter.setAuthInfo(mAuthInfo);
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {

            @Override
            public void onItemClick(int pos, Object... obj) {
                // obj[0] is the clicked view. The edit cases also read TextViews at obj[2], obj[4]
                // and obj[5] for the current value.
                View view = (View) obj[0];
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // One Bundle is reused for every click and cleared, so extras from an earlier
                // click never reach the next screen.
                mBundle.clear();
                switch (view.getId()) {
                    case R.id.rl_auth_scene:
                        Utils.getInstance().startNewActivity(AuthBindActivity.class);
                        break;
                    case R.id.rl_city:
                        // The "is_cancel" flag is passed to SelectCityActivity.
                        mBundle.putBoolean("is_cancel", true);
                        Utils.getInstance().startNewActivity(SelectCityActivity.class, mBundle);
                        break;
                    case R.id.rl_always_ground:
                        // The "name" labels used here are the same strings modifySuccess matches
                        // on; "data" carries the row's current text, trimmed.
                        mBundle.putString("name", "常出没地");
                        mBundle.putString("data", ((TextView) obj[2]).getText().toString().trim());
                        Utils.getInstance().startNewActivity(ModifyInfoAreaActivity.class, mBundle);
                        break;
                    case R.id.rl_hobby:
                        mBundle.putString("name", "兴趣爱好");
                        mBundle.putString("data", ((TextView) obj[4]).getText().toString().trim());
                        Utils.getInstance().startNewActivity(ModifyInfoAreaActivity.class, mBundle);
                        break;
                    case R.id.rl_signature:
                        mBundle.putString("name", "个性签名");
                        mBundle.putString("data", ((TextView) obj[5]).getText().toString().trim());
                        Utils.getInstance().startNewActivity(ModifyInfoAreaActivity.class, mBundle);
                        break;
                    case R.id.iv_play_video:
                        // With an empty videoUrl the click does nothing.
                        if (StringUtils.notEmpty(mUser.videoUrl)) {
                            // A local path becomes a file Uri; otherwise the stored value is
                            // turned into a URL by MaterialUrlUtil.getVideoUrl. Both are opened
                            // with ACTION_VIEW as video/mp4.
                            if (mIsFile) {//本地
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(new File(mUser.videoUrl)),
                                        "video/mp4");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.parse(MaterialUrlUtil.getVideoUrl(mUser.videoUrl)),
                                        "video/mp4");
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * May come before onActivityCreated; the user is then shown when the view is set up.
     */
    public void setCarefulUser(CarefullyChosenUser user) {
        mUser = user;
        // A newly supplied user's video is treated as remote, which undoes any earlier local-file
        // state from updateVideo.
        mIsFile = false;
        if (mAdapter != null) {
            mAdapter.setIsFile(false);
            mAdapter.setUser(mUser);
        }
    }

    /**
     * Stores the value for setUpViewComponent if the adapter does not exist yet. Otherwise it
     * refreshes the whole list at once.
     */
    public void setAuthInfo(AuthInfo authInfo) {
        mAuthInfo = authInfo;
        if (mAdapter != null) {
            mAdapter.setAuthInfo(mAuthInfo);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs only on the user's own profile once a user is set. An unmatched type changes no field
     * but still refreshes the adapter and posts WithdrawSuccessParam for other subscribers.
     */
    @Subscriber
    void modifySuccess(ModifyinfoParam param) {
        if (!mIsSelf || mUser == null) {
            return;
        }
        switch (param.type) {
            case "常出没地":
                mUser.oftenPlace = param.content;
                break;
            case "兴趣爱好":
                mUser.hobby = param.content;
                break;
            case "个性签名":
                mUser.signature = param.content;
                break;
            case "城市":
                mUser.address = param.content;
                break;
        }
        mAdapter.setUser(mUser);
        EventBus.getDefault().post(new WithdrawSuccessParam());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events are still delivered between onDestroyView
        // and here.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    void videoPath(VideoPathParam param) {
        // Ignored on other users' profiles, before a user is set and for an empty path.
        if (mIsSelf && mUser != null && StringUtils.notEmpty(param.path)) {
            updateVideo(param);
        }
    }

    /**
     * Stores auth info from a successful binding and passes it to the adapter, with no mIsSelf
     * check.
     */
    @Subscriber
    void authSuccess(AuthBindSuccessParam param) {
        mAuthInfo = param.authInfo;
        mAdapter.setAuthInfo(mAuthInfo);
    }

    /**
     * The recorded local path replaces the user's video URL, and the adapter is told it is a file.
     */
    private void updateVideo(VideoPathParam param) {
        mUser.videoUrl = param.path;
        mAdapter.setUser(mUser);
        mAdapter.setIsFile(true);
        // mIsFile stays set until a user is set again, so later plays treat videoUrl as a local
        // file.
        mIsFile = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
