/*
 * Shows a refreshable, pageable list of Dynamic posts and handles taps on their rows: praise,
 * follow, comment, video and audio playback. List pages arrive through onSuccess. When mRefreshId
 * is 0 the page replaces mDataList and the adapter's items; otherwise it is appended. Praise taps
 * are counted locally and uploaded in one request, either by a one-second timer once three ticks
 * pass after the last screen-click event or at once in onPause. playRecord, the Handler countdown
 * and updateViews share the current audio row's views and timing fields, so only one clip plays at
 * a time, while EventBus subscribers keep the list in step with publish, comment and delete
 * events.
 */
package com.elvivo.freserve.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.DynamicListAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.AddFollow;
import com.elvivo.freserve.bean.Dynamic;
import com.elvivo.freserve.bean.DynamicComment;
import com.elvivo.freserve.bean.DynamicGetList;
import com.elvivo.freserve.bean.PraiseDynamicAdd;
import com.elvivo.freserve.bean.PraiseDynamicAdds;
import com.elvivo.freserve.bean.PraiseJson;
import com.elvivo.freserve.controller.DynamicGetListController;
import com.elvivo.freserve.controller.FollowController;
import com.elvivo.freserve.controller.PraiseDynamicAddController;
import com.elvivo.freserve.controller.PraiseDynamicAddsController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.ClickPositionParam;
import com.elvivo.freserve.param.DynamicCommentSuccessParam;
import com.elvivo.freserve.param.DynamicDeleteParam;
import com.elvivo.freserve.param.PublicSuccessParam;
import com.elvivo.freserve.util.AudioUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.CommentWindow;
import com.elvivo.freserve.view.PraiseAnimView;
import com.elvivo.freserve.view.PublishDynamicPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The fragment is itself the callback for list loading: onSuccess and onFail below receive the
 * results requested through mDynamicGetController.
 */
public class DynamicListFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<DynamicGetList> {

    private DynamicGetListController mDynamicGetController;


    @Bind(R.id.re_root_view)
    RelativeLayout mReRootView;

    private PublishDynamicPopWindow publishDynamicPopWindow;

    /**
     * Fragment-side copy of the rows given to the adapter. Row taps index it by adapter position,
     * so it must keep the same order as the adapter's items.
     */
    private ArrayList<Dynamic> mDataList = new ArrayList<>();

    private Bundle mBundle;

    /**
     * 0 marks the next list result as a fresh load. Otherwise it holds the id of the first dynamic
     * of the last fresh load, which onDataMore passes as the paging anchor.
     */
    private int mRefreshId;
    /**
     * Row whose comment window was opened last; it stays -1 until then, and commentSuccess ignores
     * events while it is negative.
     */
    private int mPosition = -1;

    //录音播放
    private ImageView mDefaultIv;
    private TextView mTvDurationTime;
    private boolean isPlaying = false;
    /**
     * Seconds still shown on the playing clip's label, counted down by the Handler.
     */
    private int mCurrentTime;
    /**
     * Row of the last clip tapped; playRecord compares it with the new position to decide whether
     * another row must be stopped first.
     */
    private int mCurrentPosition;
    /**
     * Full length in seconds of the current clip, written back to the label whenever playback
     * stops.
     */
    private int mDuringTime;
    private AudioUtils mAudioUtils;
    private AnimationDrawable mAnim;

    //录音倒计时，每秒刷新剩余时长，结束时复位界面
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The first message is sent one second after playback starts. For a 5 second
                // clip the label then drops to 4, 3, 2, 1, 0 one second apart. At 0
                // updateViews resets the row and nothing is rescheduled.
                case 0:
                    mCurrentTime--;
                    mTvDurationTime.setText(mCurrentTime + "''");
                    if (mCurrentTime <= 0) {
                        updateViews();
                        break;
                    }
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                default:
                    break;
            }
        }
    };


    //点赞功能
    private CommentWindow mCommentWindow;
    private PraiseAnimView mAnimView;
    private PraiseDynamicAddController mPraiseDynamicAddController;
    private PraiseDynamicAddsController mPraiseDynamicAddsController;

    /**
     * Factory method; the fragment needs no arguments.
     */
    public static DynamicListFragment newInstance() {
        return new DynamicListFragment();
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below is not called and the publish menu item never
        // appears.
        setHasOptionsMenu(true);
        // Paired with unregister in onDestroy, so the subscribers stay active for the whole life
        // of the fragment.
        EventBus.getDefault().register(this);
        // The praise timer runs from creation until onDestroy cancels it, and onFinish restarts
        // it, so it ticks every second for as long as the fragment exists.
        mPraiseTimer.start();
    }

    /**
     * 界面初始化完成的工作
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because setup needs getActivity() and mRecycleView.
        setUpViewComponent();
    }

    /**
     * Controllers are created only when null and get their callbacks again each time, so a
     * recreated view reuses them. mRefreshId is set to 0 before the first load, so that result
     * replaces the list.
     */
    private void setUpViewComponent() {
        if (mPraiseDynamicAddController == null) {
            mPraiseDynamicAddController = new PraiseDynamicAddController();
        }
        mPraiseDynamicAddController.setApiCallBack(addPraise);

        if (mPraiseDynamicAddsController == null) {
            mPraiseDynamicAddsController = new PraiseDynamicAddsController();
        }
        mPraiseDynamicAddsController.setApiCallBack(addPraises);

        if (mDynamicGetController == null) {
            mDynamicGetController = new DynamicGetListController();
        }
        mDynamicGetController.setApiCallBack(this);
        mRefreshId = 0;
        mDynamicGetController.onLoadRefresh();

        mBaseRecyclerViewAdapter = new DynamicListAdapter(getActivity());
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        if (mFollowController == null) {
            mFollowController = new FollowController();
        }
        mFollowController.setApiCallBack(followBack);
        // objects[0] is the tapped child view, and its id selects the action.
        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                View view = (View) objects[0];
                Dynamic dynamic = mDataList.get(position);
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                switch (view.getId()) {
                    case R.id.ll_praise://赞
                        praise(dynamic, position);
                        break;
                    case R.id.iv_add_friend://好友
                        if (mFollowController != null) {
                            // Kept in a field because followBack uses it to mark every row of this
                            // user as followed.
                            followUserId = dynamic.userId;
                            mFollowController.setParams(followUserId);
                        }
                        break;
                    case R.id.et_comment://评论
                        comment(dynamic);
                        // Remembered so that commentSuccess can update this row when the comment
                        // is posted.
                        mPosition = position;
                        break;
                    case R.id.play_video://视频
                        // Only the first material is played; the URL is built by MaterialUrlUtil
                        // and opened in any app that handles video/mp4.
                        String videoUrl = MaterialUrlUtil.getVideoUrl(dynamic.materials.get(0).materialUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(videoUrl);
                        intent.setDataAndType(uri, "video/mp4");
                        startActivity(intent);
                        break;
                    case R.id.layout_record://点击录音文件
                        // For audio rows, objects[1] and objects[2] are the row's duration label
                        // and its play icon.
                        playRecord(position, (TextView) objects[1],(ImageView)objects[2]);
                        break;

                }
            }
        });

    }

    /**
     * Skipped when the stored "token" int equals the post's userId. Each tap adds one to
     * mPraiseNum and to the post's count in inMap, and stores a PraiseJson holding that count in
     * outMap. Example: two taps on dynamic 7 give inMap "7"=2, mPraiseNum 2 and outMap "7" with
     * praiseNumber 2, which the timer or onPause later uploads.
     */
    private void praise(Dynamic dynamic, int position) {
        if (mSharedPreferencesHelper.getInt("token") != dynamic.userId) {
            mPraiseNum ++;
            String key = "" + dynamic.id;
            if (inMap.get(key) == null) {
                inMap.put(key, 1);
            } else {
                inMap.put(key, inMap.get(key) + 1);
            }
            PraiseJson json = new PraiseJson();
            json.dynamicId = dynamic.id;
            json.beenPraiseUserId = dynamic.userId;
            json.praiseNumber = inMap.get(key);
            json.praiseUserId = mSharedPreferencesHelper.getInt("token");
            outMap.put(key, json);
            if (mAnimView == null) {
                mAnimView = new PraiseAnimView(mReRootView, getActivity());
            }

            mAnimView.init();

            //设置开始与结束位置
            mAnimView.showAnim(mClickScreenX, mClickScreenY, "type");

            mDataList.get(position).praiseNumbers++;
            mDataList.get(position).isPraised = true;
            // The adapter is refilled from mDataList so that the higher count and the praised
            // state are shown.
            mBaseRecyclerViewAdapter.clearItems();
            mBaseRecyclerViewAdapter.addItems(mDataList);

        }

    }

    private void comment(Dynamic dynamic) {
        //评论窗口绑定动态id，每次按当前动态重新创建
        mCommentWindow = new CommentWindow(getActivity(), dynamic.id, 0, mRecycleView);
        mCommentWindow.showPopWindow(mRecycleView);
    }

    /**
     * Stops any other row that is playing, then toggles play on this row. Because isPlaying is
     * reset when switching rows, a tap on a new row always starts it, and a second tap on the same
     * row stops it. The tapped views are stored last so that the next call can stop this row.
     */
    private void playRecord(int position, TextView textView,ImageView imageView) {
        // A different row has played before, so its audio, animation and countdown are stopped,
        // and its label gets back its full duration.
        if (mTvDurationTime != null && handler != null && mAudioUtils != null && mCurrentPosition != position) {
            mAudioUtils.stop();
            mAnim.stop();
            handler.removeMessages(0);
            mDefaultIv.setImageResource(R.mipmap.ic_play_record_finish);
            if(mDuringTime!=0){
                mTvDurationTime.setText(mDuringTime+"''");
            }
            isPlaying=false;
        }

        // The frame animation is set as the background and then read back as an AnimationDrawable
        // to start and stop it.
        imageView.setImageResource(R.drawable.drawable_transparent);
        mAudioUtils=AudioUtils.getInstance();
        imageView.setBackgroundResource(R.drawable.record_frame);
        mAnim=(AnimationDrawable)imageView.getBackground();
        isPlaying=!isPlaying;
        if(isPlaying){
            mAnim.start();
            // A source is loaded only when the first material is AUDIO. Otherwise play() runs on
            // whatever AudioUtils already holds, with the countdown still based on the previous
            // mCurrentTime.
            if(mDataList.get(position).materialNumber>0){
                if("AUDIO".equals(mDataList.get(position).materials.get(0).materialType)){
                    mDuringTime=mDataList.get(position).materials.get(0).duration;
                    mCurrentTime=mDuringTime;
                    mAudioUtils.initMediaPlayer("http://media.example/"+mDataList.get(position).materials.get(0).materialUrl);
                }
            }
            mAudioUtils.play();
            // The first countdown tick comes one second after playback starts.
            handler.sendEmptyMessageDelayed(0, 1000);
        }else{
            // This was the second tap on the same row, so playback is stopped and the row is
            // reset.
            updateViews();
        }
        mDefaultIv=imageView;
        mCurrentPosition=position;
        mTvDurationTime=textView;

    }
    /**
     * 在未播放好的时候，销毁handler或者重点，释放资源。这时候界面不消失
     */
    private void updateViews() {
        //1.handler（为空）、视频播放（为空）、mDefaultIv（为空）、mDuringTime（为空）、mTvDurationTime
        if(handler!=null){
            handler.removeMessages(0);
        }
        isPlaying=false;

        if(mDefaultIv!=null){
            mDefaultIv.setImageResource(R.mipmap.ic_play_record_finish);
        }
        if(mAnim!=null){
            mAnim.stop();
        }
        if(mAudioUtils!=null){
            mAudioUtils.stop();
        }

        if(mTvDurationTime!=null){
            // The label shows the full duration again, not the remaining seconds.
            mTvDurationTime.setText(mDuringTime+"''");
        }

    }

    @Override
    public void onDataRefresh() {
        // Reset so that the coming result replaces the list instead of being appended.
        mRefreshId = 0;
        if (mDynamicGetController != null) {
            mDynamicGetController.onLoadRefresh();
        }
    }

    @Override
    public void onDataMore() {
        // Load more stays off until onSuccess or onFail decides again, so no second page request
        // starts while one is pending.
        isCanLoadMore(false);
        if (mDynamicGetController != null) {
            mDynamicGetController.onLoadMore(mRefreshId);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish_dynamic, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_publish_dynamic) {
            // Created on first use and reused afterwards.
            if (publishDynamicPopWindow == null) {
                publishDynamicPopWindow = new PublishDynamicPopWindow(getActivity());
            }
            publishDynamicPopWindow.showPopWindow(mRecycleView);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSuccess(DynamicGetList dynamicGetList) {
        // Example: a fresh load returning ids 50, 49, 48 with hasNext true sets mRefreshId to 50,
        // replaces the list and turns load more on. The next page is appended at the adapter's
        // current item count. A null response shows the server's error message.
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (dynamicGetList.dynamicGetListResponse != null) {
            if (dynamicGetList.dynamicGetListResponse.hasNext) {
                isCanLoadMore(true);
            } else {
                isCanLoadMore(false);
            }

            if (dynamicGetList.dynamicGetListResponse.dynamics != null) {
                if (mRefreshId == 0) {
                    mDataList.clear();
                    mBaseRecyclerViewAdapter.clearItems();
                    if (dynamicGetList.dynamicGetListResponse.dynamics.size() > 0) {
                        // If a fresh load returns no items, mRefreshId stays 0 and the next result
                        // is also treated as fresh.
                        mRefreshId = dynamicGetList.dynamicGetListResponse.dynamics.get(0).id;
                    }

                }
                mDataList.addAll(dynamicGetList.dynamicGetListResponse.dynamics);
                mBaseRecyclerViewAdapter.addItems(dynamicGetList.dynamicGetListResponse.dynamics, mBaseRecyclerViewAdapter.getItemCount());
            }

        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, dynamicGetList.errorResponse.subMsg);
        }

    }

    @Override
    public void onFail(String error) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Load more is enabled again only if an earlier fresh load had set mRefreshId.
        isCanLoadMore(mRefreshId != 0);
        if (mRecycleView != null) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }

    }

    @Override
    public void onDestroyView() {
        // Audio, animation and countdown are stopped before the row views go away.
        updateViews();
        super.onDestroyView();
    }

    @Subscriber
    void publicSuccess(PublicSuccessParam param) {
        if (mDynamicGetController != null) {
            onDataRefresh();
        }
    }

    @Subscriber
    void commentSuccess(DynamicCommentSuccessParam param) {
        // The new comment is added locally only if the row has fewer than 3 preview comments; when
        // the list is null it is created with this comment. The comment count goes up either way,
        // and only that row is redrawn.
        if (param.type == 0 && mPosition >= 0) {
            DynamicComment comment = new DynamicComment();
            comment.userName = mSharedPreferencesHelper.getString("userName");
            comment.content = param.content;
            if (mDataList.get(mPosition).dynamicComments == null) {
                mDataList.get(mPosition).dynamicComments = new ArrayList<DynamicComment>();
                mDataList.get(mPosition).dynamicComments.add(comment);
            } else if (mDataList.get(mPosition).dynamicComments.size() >= 0 && mDataList.get(mPosition).dynamicComments.size() < 3) {
                mDataList.get(mPosition).dynamicComments.add(comment);
            }
            mDataList.get(mPosition).commentNumbers++;
            mBaseRecyclerViewAdapter.notifyItemChanged(mPosition);

        }

    }

    @Subscriber
    private void onClickScreen(ClickPositionParam param) {
        mClickScreenX = param.x;
        mClickScreenY = param.y;

        mTimeEnd=0;
    }

    private float mClickScreenX = 0;
    private float mClickScreenY = 0;

    /**
     * Latest PraiseJson for each dynamic id not yet uploaded, keyed by the id as a string.
     */
    private HashMap<String, PraiseJson> outMap = new HashMap<>();
    /**
     * Taps per dynamic id since the last upload.
     */
    private HashMap<String, Integer> inMap = new HashMap<>();
    /**
     * Scratch list filled by uploadPraise from outMap and emptied by clearMap.
     */
    private ArrayList<PraiseJson> jsonList = new ArrayList<>();
    /**
     * Total praise taps across all dynamics since the last upload; the timer counts only while
     * this is non-zero.
     */
    private int mPraiseNum;
    private int mTimeEnd;//3秒为标准；
    /**
     * Ticks once a second. Example: after a tap and its click event mTimeEnd is 0; ticks one, two
     * and three reach 3 and upload, about three seconds after the last click.
     */
    private CountDownTimer mPraiseTimer = new CountDownTimer(600000000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            if(mPraiseNum!=0){
                mTimeEnd++;
                if(mTimeEnd==3){
                    uploadPraise();
                }
            }
        }

        @Override
        public void onFinish() {
            // Restarted on finish, so the timer is only ever stopped by onDestroy.
            mPraiseTimer.start();
        }
    };


    /**
     * 网络数据
     */
    private ApiCallBack<PraiseDynamicAdd> addPraise = new ApiCallBack<PraiseDynamicAdd>() {
        @Override
        public void onSuccess(PraiseDynamicAdd praiseDynamicAdd) {
            if (praiseDynamicAdd != null) {
                if (praiseDynamicAdd.praiseDynamicAddResponse == null) {
                    if (StringUtils.notEmpty(praiseDynamicAdd.errorResponse.subMsg) && mRecycleView != null) {
                        ToastUtils.getInstance().showInfo(mRecycleView, praiseDynamicAdd.errorResponse.subMsg);
                    }
                }
            } else {
                if (mRecycleView != null) {
                    ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
                }
            }
        }

        @Override
        public void onFail(String error) {
            if (mRecycleView != null) {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
            }
        }
    };

    /**
     * Result of a batch praise upload for several dynamics; it handles errors the same way as
     * addPraise.
     */
    private ApiCallBack<PraiseDynamicAdds> addPraises = new ApiCallBack<PraiseDynamicAdds>() {
        @Override
        public void onSuccess(PraiseDynamicAdds praiseDynamicAdds) {
            if (praiseDynamicAdds != null) {
                if (praiseDynamicAdds.praiseDynamicAddsResponse == null) {
                    if (StringUtils.notEmpty(praiseDynamicAdds.errorResponse.subMsg) && mRecycleView != null) {
                        ToastUtils.getInstance().showInfo(mRecycleView, praiseDynamicAdds.errorResponse.subMsg);
                    }
                }
            } else {
                if (mRecycleView != null) {
                    ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
                }
            }
        }

        @Override
        public void onFail(String error) {
            if (mRecycleView != null) {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
            }
        }
    };

    /**
     * With one pending dynamic, its id, mPraiseNum (which then equals that dynamic's taps) and the
     * praised user go to the single-praise controller. With two or more, every PraiseJson goes to
     * the batch controller as a JSON array. With none, nothing is sent and no state changes.
     */
    private void uploadPraise() {
        Iterator<Map.Entry<String, PraiseJson>> iter = outMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, PraiseJson> entry = iter.next();
            String key = entry.getKey();
            PraiseJson praiseJson = entry.getValue();
            jsonList.add(praiseJson);
        }

        if(jsonList.size()==1){
            if (mPraiseDynamicAddController != null) {
                mPraiseDynamicAddController.setParams(jsonList.get(0).dynamicId, mPraiseNum, jsonList.get(0).beenPraiseUserId);
                mPraiseNum=0;
                clearMap();
            }
        }else if(jsonList.size()>1){
            // Gson turns the list into a JSON array of PraiseJson objects.
            String resultJson = new Gson().toJson(jsonList);
            if (mPraiseDynamicAddsController != null) {
                mPraiseNum=0;
                clearMap();
                mPraiseDynamicAddsController.setParams(resultJson);
            }
        }

    }


    /**
     * The three praise collections are cleared together so that the counts and the queued entries
     * start again from empty.
     */
    private void clearMap() {
        inMap.clear();
        outMap.clear();
        jsonList.clear();
    }


    /**
     * 关注
     */
    private int followUserId;
    private FollowController mFollowController;

    /**
     * When the follow succeeds, every adapter row by followUserId gets userNew.isFollow set and
     * the whole list is redrawn; failures show a message.
     */
    private ApiCallBack<AddFollow> followBack = new ApiCallBack<AddFollow>() {
        @Override
        public void onSuccess(AddFollow addFollow) {
            if (addFollow != null) {
                if (addFollow.followResponse != null) {
                    if(addFollow.followResponse.isSuccess){
                        for (int i = 0; i < mBaseRecyclerViewAdapter.mDataList.size(); i++) {
                            Dynamic dynamic = (Dynamic) mBaseRecyclerViewAdapter.mDataList.get(i);
                            if (followUserId == dynamic.userId) {
                                dynamic.userNew.isFollow = true;
                            }
                        }
                        mBaseRecyclerViewAdapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.getInstance().showInfo(mRecycleView, "关注失败");
                    }

                } else {
                    if (StringUtils.notEmpty(addFollow.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, addFollow.errorResponse.subMsg);
                    }
                }

            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            if (mRecycleView != null) {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
            }
        }
    };
    @Override
    public void onDestroy() {
        // Stops the praise timer, event delivery and pending list and follow requests.
        super.onDestroy();
        if (mPraiseTimer != null) {
            mPraiseTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        if (mDynamicGetController != null) {
            mDynamicGetController.cancelRequest();
        }

        if (mFollowController != null) {
            mFollowController.cancelRequest();
        }
    }

    @Subscriber
    void deleteDynamic(DynamicDeleteParam param) {
        int dynamicId = param.dynamicId;
        for (int i = 0; i < mDataList.size(); i++) {
            if (dynamicId == mDataList.get(i).id) {
                mDataList.remove(i);
            }
        }
        mBaseRecyclerViewAdapter.clearItems();
        mBaseRecyclerViewAdapter.addItems(mDataList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics start keyed by the class's simple name and end with the matching call in
        // onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending praises are sent at once when the page is left, instead of waiting for the
        // timer.
        uploadPraise();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
