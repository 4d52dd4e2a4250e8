/*
 * Shows one user's dynamics in a RecyclerView, handles praise, video and voice taps on rows, and
 * loads further pages. The first page arrives from outside through setUpViewComponent(dynamics,
 * userId), which fills mDataList. The view setup then makes the controllers and the adapter and
 * copies mDataList into the adapter. Pull-to-refresh and load-more go through
 * DynamicUserListController, whose replies reach onSuccess and onFail. mRefreshId tells onSuccess
 * whether to replace the list or append to it. Voice playback is tracked by one playing position,
 * a Handler countdown and an AnimationDrawable. stopRecord resets all three when the list changes,
 * the page pauses or a row is tapped.
 */
package com.elvivo.freserve.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.HomeDynamicAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.Dynamic;
import com.elvivo.freserve.bean.DynamicUserList;
import com.elvivo.freserve.bean.Materials;
import com.elvivo.freserve.bean.PraiseDynamicAdd;
import com.elvivo.freserve.controller.DynamicUserListController;
import com.elvivo.freserve.controller.PraiseDynamicAddController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.DynamicDeleteParam;
import com.elvivo.freserve.util.AudioUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The dynamics page of a user's home page. HomePageActivity's own request brings the first page
 * through setUpViewComponent(dynamics, userId); refresh and paging are done here.
 */
public class HomePageDynamicFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<DynamicUserList> {

    private HomeDynamicAdapter mHomeDynamicAdapter;
    private DynamicUserListController mDynamicUserController;
    private PraiseDynamicAddController mPraiseController;
    /** Kept in the adapter's order; it also holds a first page that arrives before the view. */
    private ArrayList<Dynamic> mDataList = new ArrayList<>();
    private int mTargetUserId;
    /** 0 makes the next response a first page; otherwise the first page's first id, for paging. */
    private int mRefreshId;

    // voice playback of one row at a time
    private AudioUtils mAudioUtils;
    private AnimationDrawable mAnim;
    private ImageView mIvRecord;
    private TextView mTvRecordTime;
    private int mPlayingPosition = -1;
    private int mCurrentTime;
    private int mDuringTime;

    /**
     * Built with the thread that constructs the fragment, so the countdown runs on that thread and
     * can update the row's text view. It acts only on what 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Counts the remaining seconds down once a second and stops at 0.
            if (msg.what == 0) {
                mCurrentTime--;
                mTvRecordTime.setText(mCurrentTime + "''");
                // With a duration of 3, the row shows 2, 1 and 0 one second apart. At 0,
                // stopRecord puts the full 3'' back.
                if (mCurrentTime <= 0) {
                    stopRecord();
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    public static HomePageDynamicFragment newInstance() {
        return new HomePageDynamicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The controllers outlive view rebuilds, but the callbacks are set again every time.
        if (mDynamicUserController == null) {
            mDynamicUserController = new DynamicUserListController();
        }
        mDynamicUserController.setApiCallBack(this);
        if (mPraiseController == null) {
            mPraiseController = new PraiseDynamicAddController();
        }
        mPraiseController.setApiCallBack(praiseCallBack);

        // A new adapter is made on every view setup and also stored in the base class's
        // mBaseRecyclerViewAdapter.
        mHomeDynamicAdapter = new HomeDynamicAdapter(getActivity());
        mBaseRecyclerViewAdapter = mHomeDynamicAdapter;
        mRecycleView.setAdapter(mHomeDynamicAdapter);
        mHomeDynamicAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // objects[0] is the clicked view id; for layout_record objects[1] and objects[2]
                // are the duration text and the record image. The comment area is opened by the
                // adapter itself.
                Dynamic dynamic = mDataList.get(position);
                // A row is the viewer's own when the stored "token" int equals the dynamic's
                // userId. Own rows cannot be praised and only get a toast for reward.
                boolean isSelf = mSharedPreferencesHelper.getInt("token") == dynamic.userId;
                switch ((int) objects[0]) {
                    case R.id.ll_praise:
                        if (isSelf) {
                            ToastUtils.getInstance().showInfo(mRecycleView, "不能给自己点赞");
                        } else {
                            praise(position);
                        }
                        break;
                    case R.id.ll_reward:
                        if (isSelf) {
                            ToastUtils.getInstance().showInfo(mRecycleView, "不能给自己打赏");
                        }
                        break;
                    case R.id.iv_play_video:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Only the first material is opened. If no installed app handles
                        // video/mp4, startActivity throws ActivityNotFoundException.
                        intent.setDataAndType(Uri.parse(MaterialUrlUtil.getVideoUrl(dynamic.materials.get(0).materialUrl)), "video/mp4");
                        startActivity(intent);
                        break;
                    case R.id.layout_record:
                        playRecord(position, (TextView) objects[1], (ImageView) objects[2]);
                        break;
                }
            }
        });
        showData();
    }

    /**
     * Takes the first page of the user's dynamics from HomePageActivity. It may come before this
     * page's view exists; the list is then shown when the view is set up.
     */
    public void setUpViewComponent(ArrayList<Dynamic> dynamics, int targetUserId) {
        mTargetUserId = targetUserId;
        mDataList.clear();
        mDataList.addAll(dynamics);
        // The paging anchor is the first item's id: ids 42, 41 give 42. An empty list gives 0,
        // which makes the next reply count as a first page.
        mRefreshId = mDataList.size() > 0 ? mDataList.get(0).id : 0;
        // The adapter is null until the view is set up. In that case onActivityCreated shows the
        // stored list later through showData.
        if (mHomeDynamicAdapter != null) {
            showData();
        }
    }

    private void showData() {
        // Needs the adapter, so it runs only after the view setup has made it.
        mHomeDynamicAdapter.clearItems();
        mHomeDynamicAdapter.addItems(mDataList);
        // Whether more pages exist is known only after the next page is asked for.
        isCanLoadMore(mDataList.size() > 0);
    }

    private void praise(int position) {
        // Hands the dynamic id, 1 and the author id to the praise controller. It then raises the
        // count, marks the row praised at once and redraws only that row. praiseCallBack only
        // toasts an error text.
        Dynamic dynamic = mDataList.get(position);
        mPraiseController.setParams(dynamic.id, 1, dynamic.userId);
        dynamic.praiseNumbers++;
        dynamic.isPraised = true;
        mHomeDynamicAdapter.notifyItemChanged(position);
    }

    /** A tap on the playing row stops it; a tap on another row switches to that row. */
    private void playRecord(int position, TextView tvTime, ImageView ivRecord) {
        // Read before stopRecord, which resets mPlayingPosition to -1. Read afterwards, it would
        // always be false, and a second tap would restart the clip instead of stopping it.
        boolean isPlayingRow = position == mPlayingPosition;
        stopRecord();
        Dynamic dynamic = mDataList.get(position);
        // The materialNumber test comes first, so materials.get(0) is never reached for a dynamic
        // with no material.
        if (isPlayingRow || dynamic.materialNumber == 0 || !"AUDIO".equals(dynamic.materials.get(0).materialType)) {
            return;
        }
        Materials material = dynamic.materials.get(0);
        mDuringTime = material.duration;
        mCurrentTime = mDuringTime;
        mPlayingPosition = position;
        mTvRecordTime = tvTime;
        mIvRecord = ivRecord;
        // The frame animation shows as the background while the voice plays.
        ivRecord.setImageResource(R.drawable.drawable_transparent);
        ivRecord.setBackgroundResource(R.drawable.record_frame);
        // The record_frame background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        mAnim = (AnimationDrawable) ivRecord.getBackground();
        mAnim.start();
        mAudioUtils = AudioUtils.getInstance();
        // The audio address is built with the same getVideoUrl helper used for videos.
        mAudioUtils.initMediaPlayer(MaterialUrlUtil.getVideoUrl(material.materialUrl));
        mAudioUtils.play();
        // The first tick comes after one second. The handler then reschedules itself until the
        // count reaches 0.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopRecord() {
        // Removing the pending tick first means no countdown step lands after the stop. Every
        // other step is null-checked, so this can run when nothing has played yet.
        handler.removeMessages(0);
        if (mAnim != null) {
            mAnim.stop();
        }
        if (mAudioUtils != null) {
            mAudioUtils.stop();
        }
        if (mIvRecord != null) {
            mIvRecord.setImageResource(R.mipmap.ic_play_record_finish);
        }
        if (mTvRecordTime != null) {
            // Shows the full duration again, not the remaining seconds.
            mTvRecordTime.setText(mDuringTime + "''");
        }
        mPlayingPosition = -1;
    }

    @Override
    public void onDataRefresh() {
        // A 0 anchor makes the reply replace the list instead of appending to it.
        mRefreshId = 0;
        // Paging stays off until a reply reports hasNext, so a load-more cannot start during the
        // refresh.
        isCanLoadMore(false);
        if (mDynamicUserController != null) {
            mDynamicUserController.onLoadRefresh(mTargetUserId);
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mDynamicUserController != null) {
            // Asks for the page after the anchor id held in mRefreshId.
            mDynamicUserController.onLoadMore(mTargetUserId, mRefreshId);
        }
    }

    @Override
    public void onSuccess(DynamicUserList data) {
        // Paging is turned off first and turned on again only by a response's hasNext. A null or
        // error reply leaves it off.
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (data != null) {
            if (data.dynamicUserListResponse != null) {
                isCanLoadMore(data.dynamicUserListResponse.hasNext);
                if (data.dynamicUserListResponse.dynamics != null) {
                    // A first page stops playback, clears the list and the adapter, and takes its
                    // first id as the new anchor: ids 50, 49 set mRefreshId to 50. If the page is
                    // empty, mRefreshId stays 0 and the next reply also replaces the list.
                    if (mRefreshId == 0) {
                        stopRecord();
                        mDataList.clear();
                        mHomeDynamicAdapter.clearItems();
                        if (data.dynamicUserListResponse.dynamics.size() > 0) {
                            mRefreshId = data.dynamicUserListResponse.dynamics.get(0).id;
                        }
                    }
                    mDataList.addAll(data.dynamicUserListResponse.dynamics);
                    // Appended at the adapter's end, so mDataList and the adapter keep the same
                    // order and a position maps to the same Dynamic.
                    mHomeDynamicAdapter.addItems(data.dynamicUserListResponse.dynamics, mHomeDynamicAdapter.getItemCount());
                }
            } else if (data.errorResponse != null && StringUtils.notEmpty(data.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, data.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The reply can arrive after the view is gone, and the toast needs mRecycleView.
        if (mRecycleView != null) {
            // After a failed refresh, mRefreshId is 0 and paging stays off. After a failed
            // load-more, paging is turned on again so the user can retry.
            isCanLoadMore(mRefreshId != 0);
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    }

    private ApiCallBack<PraiseDynamicAdd> praiseCallBack = new ApiCallBack<PraiseDynamicAdd>() {
        @Override
        public void onSuccess(PraiseDynamicAdd praiseDynamicAdd) {
            // Only an error body with a non-empty subMsg is shown. Success and empty errors stay
            // silent, and the row already shows the praise.
            if (praiseDynamicAdd != null && praiseDynamicAdd.praiseDynamicAddResponse == null
                    && praiseDynamicAdd.errorResponse != null
                    && StringUtils.notEmpty(praiseDynamicAdd.errorResponse.subMsg) && mRecycleView != null) {
                ToastUtils.getInstance().showInfo(mRecycleView, praiseDynamicAdd.errorResponse.subMsg);
            }
        }

        @Override
        public void onFail(String error) {
            if (mRecycleView != null) {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
            }
        }
    };

    @Subscriber
    void deleteDynamic(DynamicDeleteParam param) {
        // Walks backwards so that removing an item does not skip the one after it. Every row with
        // that id is removed.
        for (int i = mDataList.size() - 1; i >= 0; i--) {
            if (mDataList.get(i).id == param.dynamicId) {
                mDataList.remove(i);
            }
        }
        if (mHomeDynamicAdapter != null) {
            // Playback stops because positions shift after a removal. The adapter is then rebuilt
            // from mDataList.
            stopRecord();
            mHomeDynamicAdapter.clearItems();
            mHomeDynamicAdapter.addItems(mDataList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the voice and the countdown so nothing plays while the page is hidden.
        stopRecord();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each controller's request is cancelled, in addition to leaving the event bus.
        if (mDynamicUserController != null) {
            mDynamicUserController.cancelRequest();
        }
        if (mPraiseController != null) {
            mPraiseController.cancelRequest();
        }
    }
}
