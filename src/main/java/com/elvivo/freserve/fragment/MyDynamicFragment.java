/*
 * Shows the current user's own dynamics in a paged recycler view, loaded through a
 * DynamicUserListController with the int stored under token, and plays one audio record at a time.
 * A refresh resets mRefreshId to 0, so onSuccess clears the list and takes the first item's id as
 * the anchor that later load-more calls send back. Item clicks branch on the clicked view id:
 * praise and reward show a toast, video opens an external player, and an audio record toggles
 * playback with a one-second countdown driven by the Handler. EventBus events refresh the list
 * after publishing and remove a deleted dynamic locally.
 */
package com.elvivo.freserve.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.HomeDynamicAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.Dynamic;
import com.elvivo.freserve.bean.DynamicUserList;
import com.elvivo.freserve.controller.DynamicUserListController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.DynamicDeleteParam;
import com.elvivo.freserve.param.PublicSuccessParam;
import com.elvivo.freserve.util.AudioUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.MyDynamicPopwindow;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyDynamicFragment extends BaseAbstractRecyclerViewFragment
        implements ApiCallBack<DynamicUserList> {

    private DynamicUserListController mDynamicUserController;
    private HomeDynamicAdapter mHomeDynamicAdapter;

    /**
     * Kept in the same order as the adapter so that click positions index into it; onSuccess and
     * deleteDynamic update both.
     */
    private ArrayList<Dynamic> mDataList;

    private Bundle mBundle;
    /**
     * A value of 0 means the next reply is a refresh. Otherwise it holds the id of the first
     * dynamic from the last refresh, which is sent with load-more requests.
     */
    private int mRefreshId;

    //click play item
    private AudioUtils mAudioUtils;
    /**
     * State of the record now playing. The text view and icon belong to the row at
     * mCurrentPosition, mCurrentTime counts the seconds down, and mDuringTime keeps the full
     * duration so the label can be restored.
     */
    private boolean isPlaying;
    private TextView mTvDurationTime;
    private int mCurrentTime;
    private int mDuringTime;
    private ImageView mDefaultIv;
    private int mCurrentPosition;
    private AnimationDrawable mAnim;

    private MyDynamicPopwindow mPopwindow;

    public MyDynamicFragment() {
        mDataList = new ArrayList<>();
        isPlaying = false;
    }

    public static MyDynamicFragment newInstance() {
        return new MyDynamicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        if (mDynamicUserController == null) {
            mDynamicUserController = new DynamicUserListController();
        }
        mDynamicUserController.setApiCallBack(this);
        mDynamicUserController.onLoadRefresh(mSharedPreferencesHelper.getInt("token"));

        mHomeDynamicAdapter = new HomeDynamicAdapter(getActivity());
        mRecycleView.setAdapter(mHomeDynamicAdapter);

        mHomeDynamicAdapter.setOnRecyclerViewClickItemListener(
                new OnRecyclerViewClickItemListener() {
                    @Override
                    public void onItemClick(int position, Object... objects) {
                        Dynamic dynamic = mDataList.get(position);
                        if (mBundle == null) {
                            mBundle = new Bundle();
                        }
                        mBundle.clear();
                        // objects[0] is the id of the clicked view. For the record row, objects[1]
                        // and objects[2] are its duration text and icon.
                        switch ((int) objects[0]) {
                            case R.id.ll_praise:
                                ToastUtils.getInstance().showInfo(mRecycleView, "不能给自己点赞");
                                break;
                            case R.id.iv_play_video:
                                //不外链，直接调用手机播放器播放
                                String materialTemp = dynamic.materials.get(0).materialUrl;
                                // The first material's URL is passed through
                                // MaterialUrlUtil.getVideoUrl and then offered to any app that can
                                // view video/mp4.
                                String materialUrl = MaterialUrlUtil.getVideoUrl(materialTemp);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.parse(materialUrl), "video/mp4");
                                startActivity(intent);
                                break;
                            case R.id.layout_record:
                                playRecord(position, (TextView) objects[1], (ImageView) objects[2]);
                                break;
                            case R.id.ll_reward:
                                ToastUtils.getInstance().showInfo(mRecycleView, "不能给自己打赏");
                                break;
                        }
                    }
                });
    }

    //设置监听动画资源时间
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 ticks once a second. It counts mCurrentTime down and shows it with a ''
            // suffix. At 0 it resets through updateViews, otherwise it schedules the next tick.
            // For example, duration 3 shows 2'' after one second, then 1'', then 0'', then 3''
            // again.
            switch (msg.what) {
                case 0:
                    mCurrentTime--;
                    mTvDurationTime.setText(mCurrentTime + "''");
                    if (mCurrentTime <= 0) {
                        updateViews();
                    } else {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    private void playRecord(int position, TextView tvTime, ImageView record) {
        // When a different row is tapped while an earlier one is set up, the old row's audio,
        // animation and ticks are stopped and its icon and duration label restored. isPlaying is
        // also reset so that the toggle below starts the new row.
        if (mTvDurationTime != null && handler != null && mAudioUtils != null) {
            if (mCurrentPosition != position) {
                mAudioUtils.stop();
                mAnim.stop();
                handler.removeMessages(0);
                mDefaultIv.setImageResource(R.mipmap.ic_play_record_finish);
                if (mDuringTime != 0) {
                    mTvDurationTime.setText(mDuringTime + "''");
                }
                isPlaying = false;
            }
        }
        //切换资源时刷新
        record.setImageResource(R.drawable.drawable_transparent);
        mAudioUtils = AudioUtils.getInstance();
        //播放音频
        record.setBackgroundResource(R.drawable.record_frame);
        mAnim = (AnimationDrawable) record.getBackground();
        // Tapping the same row twice toggles it: the first tap on row 2 plays, and the second
        // flips isPlaying to false so updateViews stops it.
        isPlaying = !isPlaying;
        if (isPlaying) {
            mAnim.start();
            // The player is reinitialized only when the item has materials and the first one is
            // AUDIO. Its duration also seeds the countdown; for example, 5 shows 4'' after the
            // first tick.
            if (mDataList.get(position).materialNumber > 0) {
                if ("AUDIO".equals(
                        mDataList.get(position).materials.get(0).materialType)) {
                    //播放状态才开启播放
                    mCurrentTime = mDataList.get(position).materials.get(0).duration;
                    mDuringTime = mCurrentTime;
                    String material = "http://cdn.example/"
                            + mDataList.get(position).materials.get(0).materialUrl;
                    mAudioUtils.initMediaPlayer(material);
                }
            }
            mAudioUtils.play();
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            updateViews();
        }
        // The row references are saved after the toggle, so the next call can compare positions
        // and reset this row.
        mDefaultIv = record;
        mCurrentPosition = position;
        mTvDurationTime = tvTime;
    }

    /**
     * Returns playback to idle by cancelling pending ticks, stopping the animation and audio, and
     * restoring the full duration label. Each step is null-checked because this also runs from
     * onDestroy when nothing has played.
     */
    private void updateViews() {
        if (handler != null) {
            handler.removeMessages(0);
        }
        isPlaying = false;
        if (mDefaultIv != null) {
            mDefaultIv.setImageResource(R.mipmap.ic_play_record_finish);
        }
        if (mAnim != null) {
            mAnim.stop();
        }
        if (mAudioUtils != null) {
            mAudioUtils.stop();
        }
        if (mTvDurationTime != null) {
            mTvDurationTime.setText(mDuringTime + "''");
        }
    }

    @Override
    public void onDataRefresh() {
        mRefreshId = 0;
        isCanLoadMore(false);
        if (mDynamicUserController != null) {
            mDynamicUserController.onLoadRefresh(mSharedPreferencesHelper.getInt("token"));
        }
    }

    @Override
    public void onDataMore() {
        // Paging stays off until onSuccess reads hasNext from the next reply.
        isCanLoadMore(false);
        if (mDynamicUserController != null) {
            mDynamicUserController.onLoadMore(
                    mSharedPreferencesHelper.getInt("token"), mRefreshId);
        }
    }

    @Override
    public void onSuccess(DynamicUserList data) {
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (data != null) {
            if (data.dynamicUserListResponse != null) {
                if (data.dynamicUserListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }

                if (data.dynamicUserListResponse.carefullyChosenUser != null) {
                    mHomeDynamicAdapter.setUser(data.dynamicUserListResponse.carefullyChosenUser);
                }

                // A null dynamics list leaves the current items untouched.
                if (data.dynamicUserListResponse.dynamics != null) {
                    //根据是否刷新重新设置mRefreshId
                    if (mRefreshId == 0) {
                        mHomeDynamicAdapter.clearItems();
                        mDataList.clear();
                        //保证此值不为0
                        if (data.dynamicUserListResponse.dynamics.size() > 0) {
                            mRefreshId = data.dynamicUserListResponse.dynamics.get(0).id;
                        }
                    }
                    mDataList.addAll(data.dynamicUserListResponse.dynamics);
                    // New items are appended at the adapter's current count, which matches their
                    // indices in mDataList.
                    mHomeDynamicAdapter.addItems(data.dynamicUserListResponse.dynamics,
                            mHomeDynamicAdapter.getItemCount());
                }
            } else if (data.errorResponse != null) {
                if (StringUtils.notEmpty(data.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, data.errorResponse.subMsg);
                }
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
        if (mRecycleView != null) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDynamicUserController != null) {
            mDynamicUserController.cancelRequest();
        }
        // updateViews stops any audio and countdown still running when the fragment is destroyed.
        updateViews();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share_main_color, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share_main_color) {
            // The popup is created once and then reused on every later tap.
            if (mPopwindow == null) {
                mPopwindow = new MyDynamicPopwindow(getActivity());
            }
            mPopwindow.showPopWindow(mRecycleView);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscriber
    void publicSuccess(PublicSuccessParam param) {
        onDataRefresh();
    }

    @Subscriber
    void deleteDynamic(DynamicDeleteParam param) {
        // Removes entries with the deleted id from mDataList, then rebuilds the adapter from that
        // list so the two stay aligned.
        int dynamicId = param.dynamicId;
        int positionRecord = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (dynamicId == mDataList.get(i).id) {
                positionRecord = i;
                mDataList.remove(positionRecord);
            }
        }
        mHomeDynamicAdapter.clearItems();
        mHomeDynamicAdapter.addItems(mDataList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are reported under the class's simple name for analytics.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}
