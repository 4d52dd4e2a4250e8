/*
 * Shows one post together with its comments and praises. Setup wires each controller to a callback
 * and fetches the post whose id was passed in the arguments. A successful fetch fills the header
 * row and starts a comment refresh, whose pages fill mListComment and the adapter rows after the
 * header. A tap on the header follows the author, plays the audio clip or praises the post, while
 * a tap on a comment row sets up a reply or opens the author's page. Comments are URL-encoded
 * before the add request, and praise taps are counted locally and uploaded from onPause. The
 * delete menu item is shown only on the user's own post.
 */
package com.elvivo.freserve.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.DynamicSingleAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.AddFollow;
import com.elvivo.freserve.bean.Dynamic;
import com.elvivo.freserve.bean.DynamicComment;
import com.elvivo.freserve.bean.DynamicCommentAdd;
import com.elvivo.freserve.bean.DynamicCommentList;
import com.elvivo.freserve.bean.DynamicDelete;
import com.elvivo.freserve.bean.DynamicGetSingle;
import com.elvivo.freserve.bean.PraiseDynamicAdd;
import com.elvivo.freserve.bean.PraiseJson;
import com.elvivo.freserve.bean.PraiseUser;
import com.elvivo.freserve.controller.DynamicCommentAddController;
import com.elvivo.freserve.controller.DynamicCommentListController;
import com.elvivo.freserve.controller.DynamicDeleteController;
import com.elvivo.freserve.controller.DynamicGetSingleController;
import com.elvivo.freserve.controller.FollowController;
import com.elvivo.freserve.controller.PraiseDynamicAddController;
import com.elvivo.freserve.controller.PraiseDynamicAddsController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.param.ClickPositionParam;
import com.elvivo.freserve.param.DynamicCommentSuccessParam;
import com.elvivo.freserve.param.DynamicDeleteParam;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.util.AudioUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.CustomProgressDialog;
import com.elvivo.freserve.view.PraiseAnimView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The comment-list controller reports to this class directly; the other requests report to the
 * callback fields below.
 */
public class DynamicSingleFragment extends BaseAbstractRecyclerViewFragment
        implements ApiCallBack<DynamicCommentList> {
    private DynamicSingleAdapter mAdapter;
    private DynamicGetSingleController mSingleController;
    /**
     * Post id read from the "data" argument; it stays 0 when no arguments were set.
     */
    private int mDynamicId;
    /**
     * Paging cursor: 0 means the next comment page replaces the list. A fresh first page sets it
     * to that page's first comment id, and onDataMore passes it on.
     */
    private int mDynamicCommentId;
    private FollowController mFollowController;
    private PraiseDynamicAddController mPraiseDynamicAddController;
    private PraiseDynamicAddsController mPraiseDynamicAddsController;
    private DynamicCommentAddController mDynamicCommentController;
    private DynamicCommentListController mDynamicCommentListController;
    private Dynamic mDynamic;
    private String content;
    /**
     * 0 means a plain comment on the post. Otherwise it holds the user id of the comment author
     * being replied to and is sent as the third add parameter.
     */
    private int mCommentType;
    /**
     * Prefix placed in front of the text of a reply, built from the current user's name and the
     * replied author's name.
     */
    private String mCommentFront;
    @Bind(R.id.et_comment_content)
    EditText mEtCommentContent;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;
    private AnimationDrawable mAnim;
    private AudioUtils mAudioUtils;
    /**
     * mCurrentPosition is the adapter position last played, mDuringTime is the clip length in
     * seconds, and mCurrentTime counts down from it once per handler tick.
     */
    private int mCurrentPosition, mDuringTime, mCurrentTime;
    private TextView mTvDurationTime;
    private ImageView mDefaultIv;
    /**
     * Flipped on each playRecord call, so two taps on the same row start and then stop playback.
     */
    private boolean isPlaying = false;
    private Bundle mBundle;
    private MenuItem mMenuItem;
    private DynamicDeleteController mDeleteDynamicController;
    @Bind(R.id.re_root_view)
    RelativeLayout mReRootView;

    private ArrayList<PraiseUser> praiseUsers = new ArrayList<>();
    private ArrayList<DynamicComment> mListComment = new ArrayList<>();
    private PraiseAnimView mAnimView;
    private float mClickScreenX;
    private float mClickScreenY;
    /**
     * Number of praise taps since the last upload. onPause sends it as the count and resets it to
     * 0.
     */
    private int mPraiseNum;
    //筛选上传的点赞json
    private HashMap<String, PraiseJson> outMap = new HashMap<>();
    //保存每个动态的总点赞数
    private HashMap<String, Integer> inMap = new HashMap<>();
    /**
     * Filled from outMap in onPause just before the upload decision.
     */
    private ArrayList<PraiseJson> jsonList = new ArrayList<>();

    /**
     * Stores the id under "data", the key onCreate reads back.
     */
    public static DynamicSingleFragment newInstance(int dynamicId) {
        DynamicSingleFragment fragment = new DynamicSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data", dynamicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onClickScreen receive ClickPositionParam events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Without this, onCreateOptionsMenu is not called and the delete item never exists.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mDynamicId = getArguments().getInt("data");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs once the view hierarchy exists, because it uses mRecycleView and mLlComment.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        ViewUtils.setViewsGone(false, mLlComment);
        mAdapter = new DynamicSingleAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        // Controllers are created only when absent, but their callbacks are set on every setup, so
        // a new view hierarchy is wired to this fragment again.
        if (mDynamicCommentListController == null) {
            mDynamicCommentListController = new DynamicCommentListController();
        }
        mDynamicCommentListController.setApiCallBack(this);
        if (mPraiseDynamicAddController == null) {
            mPraiseDynamicAddController = new PraiseDynamicAddController();
        }
        mPraiseDynamicAddController.setApiCallBack(addPraise);
        if (mDynamicCommentController == null) {
            mDynamicCommentController = new DynamicCommentAddController();
        }
        mDynamicCommentController.setApiCallBack(dynamicCommentApiCallBack);
        if (mFollowController == null) {
            mFollowController = new FollowController();
        }
        mFollowController.setApiCallBack(followBack);
        if (mSingleController == null) {
            mSingleController = new DynamicGetSingleController();
        }
        mSingleController.setApiCallBack(dynamicGetSingleApiCallBack);
        // The comment list is not requested here; dynamicGetSingleApiCallBack starts that refresh
        // once the post has loaded.
        mSingleController.setParams(mDynamicId);
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... datas) {
                // datas[0] is always the clicked view. Record taps also pass the duration TextView
                // and the play icon as datas[1] and datas[2].
                View view = (View) datas[0];
                // Position 0 is the header showing the post, so comment rows are offset by one:
                // position 3 reads mListComment.get(2).
                if (position != 0) {
                    DynamicComment comment = mListComment.get(position - 1);
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    switch (view.getId()) {
                        case R.id.root_view:
                            mEtCommentContent.requestFocus();
                            Utils.getInstance().showSoftKeyboard(getActivity(), mEtCommentContent);
                            // Storing the author's user id makes the next send take the reply
                            // branch and tells the add request whom the reply targets.
                            mCommentType = comment.userId;
                            mEtCommentContent.setHint("回复 " + comment.userName + "：");
                            mEtCommentContent.requestFocus();
                            // The prefix uses the stored "userName" of the current user, so the
                            // sent text names both users.
                            mCommentFront = mSharedPreferencesHelper.getString("userName") + " 回复 " + comment.userName + "：";
                            break;
                        case R.id.iv_avatar:
                            mBundle.putInt("id", comment.userId);
                            mBundle.putString("name", comment.userName);
                            Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);
                            break;
                    }
                } else {
                    switch (view.getId()) {
                        case R.id.iv_add_friend:
                            if (mFollowController != null) {
                                // mFollowController always exists after setup; the follow target
                                // is the post author.
                                mFollowController.setParams(mDynamic.userId);
                            }
                            break;
                        case R.id.layout_record:
                            if (mDynamic != null) {
                                playRecord(position, (TextView) datas[1], (ImageView) datas[2]);
                            }
                            break;
                        case R.id.iv_praise:
                            // The stored "token" int is compared with the author's id, so users
                            // cannot praise their own post.
                            if (mDynamic != null && mSharedPreferencesHelper.getInt("token") !=
                                    mDynamic.userId) {
                                praise();
                            }
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_send, R.id.et_comment_content})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_comment_content:
                // Tapping the input resets it to a plain comment on the post and drops any reply
                // target set from a row tap.
                mCommentType = 0;
                mEtCommentContent.setHint("想对她说点什么吗");
                mEtCommentContent.requestFocus();
                break;
            case R.id.tv_send:
                // Empty input shows a toast and sends nothing.
                if (StringUtils.notEmpty(mEtCommentContent.getText().toString())) {
                    // Send stays disabled while the request is pending. dynamicCommentApiCallBack
                    // enables it again on success, on an error response, on a null result and on
                    // failure.
                    mTvSend.setEnabled(false);
                    if (mCommentType == 0) {
                        try {
                            // UTF-8 URL encoding turns "hi there" into "hi+there"; the reply
                            // branch below encodes the prefix and the typed text together.
                            content = URLEncoder.encode(mEtCommentContent.getText().toString(), "UTF-8");
                            mDynamicCommentController.setParams(mDynamic.id, content, mCommentType);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            content = URLEncoder.encode(mCommentFront + mEtCommentContent.getText().toString(), "UTF-8");
                            mDynamicCommentController.setParams(mDynamic.id, content, mCommentType);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // The keyboard is hidden whether or not encoding succeeded.
                    Utils.getInstance().hideSoftKeyboard(getActivity(), mEtCommentContent);
                } else {
                    ToastUtils.getInstance().showInfo(mRecycleView, "请输入你想要评论的内容");
                }
                break;
        }
    }

    /**
     * Toggles the post's audio clip for the tapped row. If a different row was playing, it first
     * stops audio, animation and countdown and restores that row's icon and duration text. It then
     * puts the frame animation on the tapped icon and flips isPlaying. On start it loads the first
     * material when it is AUDIO, plays it and schedules the first tick; on stop, updateViews
     * resets everything. Finally it keeps this row's views for the next call and for the handler.
     */
    private void playRecord(final int position, TextView tv, ImageView imageView) {
        // These are set only at the end of a previous call, so nothing needs stopping on the first
        // play.
        if (mTvDurationTime != null && handler != null && mAudioUtils != null) {
            if (mCurrentPosition != position) {
                mAudioUtils.stop();
                mAnim.stop();
                handler.removeMessages(0);
                mDefaultIv.setImageResource(R.mipmap.ic_play_record_finish);
                // mDuringTime is still 0 when no clip was loaded, so the text is left as it was.
                if (mDuringTime != 0) {
                    mTvDurationTime.setText(mDuringTime + "''");
                }
                // Resetting this makes the toggle below start playback on the new row rather than
                // stop it.
                isPlaying = false;
            }
        }
        imageView.setImageResource(R.drawable.drawable_transparent);
        mAudioUtils = AudioUtils.getInstance();
        imageView.setBackgroundResource(R.drawable.record_frame);
        // The cast needs the background to be the frame animation set just above.
        mAnim = (AnimationDrawable) imageView.getBackground();
        isPlaying = !isPlaying;
        if (isPlaying) {
            mAnim.start();
            // Only the first material is checked; when it is not AUDIO, nothing is loaded here
            // before play().
            if (mDynamic.materialNumber > 0 &&
                    "AUDIO".equals(mDynamic.materials.get(0).materialType)) {
                mDuringTime = mDynamic.materials.get(0).duration;
                // The countdown starts at the full length: a 12-second clip shows 11'' after the
                // first tick.
                mCurrentTime = mDuringTime;
                mAudioUtils.
                        initMediaPlayer("http://media.example/" + mDynamic.materials.get(0).materialUrl);
            }
            mAudioUtils.play();
            // Schedules the first one-second tick; the handler reschedules itself until the count
            // reaches 0.
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            updateViews();
        }
        mDefaultIv = imageView;
        mCurrentPosition = position;
        mTvDurationTime = tv;
    }

    /**
     * Stops playback and resets the last-played row: it cancels pending ticks, clears isPlaying,
     * restores the finished icon, stops animation and audio and shows the full duration again. The
     * null checks matter because this can run before any clip has played.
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

    /**
     * Message 0 is a one-second tick. With a duration of 5, the first tick shows 4'' after one
     * second, 0'' after five seconds, then updateViews restores 5''.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mCurrentTime--;
                    // mTvDurationTime is assigned at the end of playRecord, before the first tick
                    // arrives a second later.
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
    /**
     * Post fetch result: a post loads the header and starts the comment refresh, while an error
     * response shows its message.
     */
    private ApiCallBack<DynamicGetSingle> dynamicGetSingleApiCallBack = new ApiCallBack<DynamicGetSingle>() {
        @Override
        public void onSuccess(DynamicGetSingle dynamicGetSingle) {
            if (dynamicGetSingle != null) {
                if (dynamicGetSingle.dynamicGetSingleResponse != null &&
                        dynamicGetSingle.dynamicGetSingleResponse.dynamic != null) {
                    // One header row keeps position 0 for the post, which matches the position - 1
                    // offset in the click listener.
                    mAdapter.setHeadCount(1);
                    mDynamic = dynamicGetSingle.dynamicGetSingleResponse.dynamic;
                    mAdapter.setDynamic(dynamicGetSingle.dynamicGetSingleResponse.dynamic);
                    mAdapter.notifyDataSetChanged();
                    // Resetting the cursor makes the comment response replace any existing rows.
                    mDynamicCommentId = 0;
                    mDynamicCommentListController.onLoadRefresh(mDynamicId);
                    // If the menu has not been created yet, the item keeps its inflated
                    // visibility.
                    if (mMenuItem != null) {
                        if (dynamicGetSingle.dynamicGetSingleResponse.dynamic.userId ==
                                mSharedPreferencesHelper.getInt("token")) {
                            mMenuItem.setVisible(true);
                        } else {
                            mMenuItem.setVisible(false);
                        }
                    }
                } else if (dynamicGetSingle.errorResponse != null &&
                        StringUtils.notEmpty(dynamicGetSingle.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, dynamicGetSingle.errorResponse.subMsg);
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
    private ApiCallBack<AddFollow> followBack = new ApiCallBack<AddFollow>() {
        @Override
        public void onSuccess(AddFollow follow) {
            if (follow != null) {
                if (follow.followResponse != null) {
                    if (follow.followResponse.isSuccess) {
                        // The author is marked as followed and the header redrawn so the
                        // add-friend icon updates.
                        mDynamic.userNew.isFollow = true;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.getInstance().showInfo(mRecycleView, "关注失败");
                    }
                } else {
                    if (StringUtils.notEmpty(follow.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, follow.errorResponse.subMsg);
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
    private ApiCallBack<DynamicDelete> dynamicDeleteApiCallBack = new ApiCallBack<DynamicDelete>() {
        @Override
        public void onSuccess(DynamicDelete dynamicDelete) {
            // The "deleting" dialog closes first; on success the same dialog is reused for the
            // result message.
            CustomProgressDialog.dismissProgressDialog();
            if (dynamicDelete != null) {
                if (dynamicDelete.dynamicDeleteResponse != null) {
                    if (dynamicDelete.dynamicDeleteResponse.isSuccess) {
                        CustomProgressDialog.showProgressDialog(getActivity(), "删除成功");
                        DynamicDeleteParam param = new DynamicDeleteParam();
                        param.dynamicId = mDynamicId;
                        // The event carries the deleted id so subscribers elsewhere can drop that
                        // post.
                        EventBus.getDefault().post(param);
                        if (mReRootView != null) {
                            // The activity closes after 1000 ms. The getActivity check skips this
                            // when the fragment is detached by then.
                            mReRootView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        CustomProgressDialog.dismissProgressDialog();
                                        getActivity().finish();
                                    }
                                }
                            }, 1000);
                        }
                    } else {
                        ToastUtils.getInstance().showInfo(mReRootView, "删除动态失败");
                    }
                } else if (dynamicDelete.errorResponse != null &&
                        StringUtils.notEmpty(dynamicDelete.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mReRootView, dynamicDelete.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mReRootView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            CustomProgressDialog.dismissProgressDialog();
            if (mReRootView != null) {
                ToastUtils.getInstance().showInfo(mReRootView, R.string.network_error);
            }
        }
    };
    private ApiCallBack<PraiseDynamicAdd> addPraise = new ApiCallBack<PraiseDynamicAdd>() {
        @Override
        public void onSuccess(PraiseDynamicAdd praiseDynamicAdd) {
            // Only errors are reported here. On success the UI is left as is, because praise()
            // already updated it when the user tapped.
            if (praiseDynamicAdd != null) {
                if (praiseDynamicAdd.praiseDynamicAddResponse == null &&
                        StringUtils.notEmpty(praiseDynamicAdd.errorResponse.subMsg)) {
                    if (mRecycleView != null) {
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
     * Records one praise tap. The first tap marks the post praised and adds the current user to
     * the adapter's praise list. Each tap by someone other than the author increments mPraiseNum
     * and the per-post count in inMap, saves a PraiseJson for the post in outMap and plays the
     * floating animation. Nothing is sent here: three taps on post 42 leave mPraiseNum 3, inMap
     * "42" at 3 and one outMap entry with praiseNumber 3.
     */
    private void praise() {
        if (!mAdapter.getDynamic().isPraised) {
            mAdapter.getDynamic().isPraised = true;
            PraiseUser user = new PraiseUser();
            user.id = mSharedPreferencesHelper.getInt("token");
            user.praiseUserName = mSharedPreferencesHelper.getString("userName");
            user.praiseUserHeadUrl = mSharedPreferencesHelper.getString("userHeadImage");
            mAdapter.getPraiseUser().add(user);
            mAdapter.notifyDataSetChanged();
        }
        if (mSharedPreferencesHelper.getInt("token") != mDynamic.userId) {
            mPraiseNum++;
            // The key is the post id as a string, so every tap on this post updates the same
            // entry.
            String key = "" + mDynamic.id;
            if (inMap.get(key) == null) {
                inMap.put(key, 1);
            } else {
                inMap.put(key, inMap.get(key) + 1);
            }
            PraiseJson json = new PraiseJson();
            json.dynamicId = mDynamicId;
            json.beenPraiseUserId = mDynamic.userId;
            json.praiseNumber = inMap.get(key);
            json.praiseUserId = mSharedPreferencesHelper.getInt("token");
            outMap.put(key, json);
            // The animation view is created on the first counted tap and reused after that.
            if (mAnimView == null) {
                mAnimView = new PraiseAnimView(mReRootView, getActivity());
            }
            mAnimView.init();
            // Coordinates come from onClickScreen and stay 0,0 if no ClickPositionParam has
            // arrived.
            mAnimView.showAnim(mClickScreenX, mClickScreenY, "type");
        }
    }

    private ApiCallBack<DynamicCommentAdd> dynamicCommentApiCallBack = new ApiCallBack<DynamicCommentAdd>() {
        @Override
        public void onSuccess(DynamicCommentAdd dynamicCommentAdd) {
            if (dynamicCommentAdd != null) {
                if (dynamicCommentAdd.dynamicCommentAddResponse != null) {
                    if (dynamicCommentAdd.dynamicCommentAddResponse.isSuccess) {
                        ToastUtils.getInstance().showInfo(mRecycleView, "评论成功");
                        mTvSend.setEnabled(true);
                        DynamicCommentSuccessParam param = new DynamicCommentSuccessParam();
                        param.type = 0;
                        // The text is read before it is cleared below; the event carries the
                        // trimmed comment.
                        param.content = mEtCommentContent.getText().toString().trim();
                        EventBus.getDefault().post(param);
                        mEtCommentContent.setText("");
                        mEtCommentContent.setHint("想对她说点什么吗");
                        mCommentType = 0;
                        // The comments reload from the first page so the new comment appears.
                        onDataRefresh();
                    } else {
                        ToastUtils.getInstance().showInfo(mRecycleView, "评论失败");
                    }
                } else {
                    if (StringUtils.notEmpty(dynamicCommentAdd.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mEtCommentContent, dynamicCommentAdd.errorResponse.subMsg);
                    }
                    mTvSend.setEnabled(true);
                }
            } else {
                mTvSend.setEnabled(true);
                ToastUtils.getInstance().showInfo(mEtCommentContent, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            mTvSend.setEnabled(true);
            ToastUtils.getInstance().showInfo(mEtCommentContent, R.string.network_error);
        }
    };

    @Override
    public void onDataRefresh() {
        // Load-more stays off while the request runs; the comment callbacks decide it again.
        isCanLoadMore(false);
        mDynamicCommentId = 0;
        if (mDynamicCommentListController != null) {
            mDynamicCommentListController.onLoadRefresh(mDynamicId);
        }
    }

    @Override
    public void onDataMore() {
        isCanLoadMore(false);
        if (mDynamicCommentListController != null) {
            mDynamicCommentListController.onLoadMore(mDynamic.id, mDynamicCommentId);
        }
    }

    /**
     * Handles a page of comments. hasNext switches load-more on or off. A non-empty page while the
     * cursor is 0 counts as a fresh first page: the cursor takes its first comment id, and the old
     * comments, praise users and adapter items are cleared before anything is appended. Praise
     * users, when present, are given to the adapter and the header is redrawn, and the comments
     * are appended after the current rows.
     */
    @Override
    public void onSuccess(DynamicCommentList dynamicCommentList) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        isCanLoadMore(false);
        if (dynamicCommentList != null) {
            if (dynamicCommentList.dynamicCommentListResponse != null) {
                if (dynamicCommentList.dynamicCommentListResponse.hasNext) {
                    isCanLoadMore(true);
                } else {
                    isCanLoadMore(false);
                }
                if (dynamicCommentList.dynamicCommentListResponse.dynamicComments != null) {
                    // An empty refresh page leaves the cursor at 0 and keeps the old rows.
                    if (mDynamicCommentId == 0 &&
                            dynamicCommentList.dynamicCommentListResponse.dynamicComments.size() > 0) {
                        mDynamicCommentId =
                                dynamicCommentList.dynamicCommentListResponse.dynamicComments.get(0).id;
                        mListComment.clear();
                        praiseUsers.clear();
                        mAdapter.clearItems();
                    }
                    if (dynamicCommentList.dynamicCommentListResponse.praiseUsers != null &&
                            dynamicCommentList.dynamicCommentListResponse.praiseUsers.size() > 0) {
                        praiseUsers.addAll(dynamicCommentList.dynamicCommentListResponse.praiseUsers);
                        mAdapter.setPraiseUser(dynamicCommentList.dynamicCommentListResponse.praiseUsers);
                        mAdapter.notifyItemChanged(0);
                    }
                    mListComment.addAll(dynamicCommentList.dynamicCommentListResponse.dynamicComments);
                    // The comments are inserted at getItemCount, which includes the header row, so
                    // they go after every existing row.
                    mAdapter.addItems(dynamicCommentList.dynamicCommentListResponse.dynamicComments, mAdapter.getItemCount());
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, dynamicCommentList.errorResponse.subMsg);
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
        // After a failure, load-more is enabled again only if a first page had loaded.
        isCanLoadMore(mDynamicCommentId != 0);
        if (mRecycleView != null) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete_dynamic, menu);
        // The item is kept so the post fetch can show it only for the user's own post.
        mMenuItem = menu.findItem(R.id.menu_delete_dynamic);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete_dynamic) {
            if (mDeleteDynamicController == null) {
                mDeleteDynamicController = new DynamicDeleteController();
            }
            // The callback is set on every tap because the controller is created lazily here
            // instead of during setup.
            mDeleteDynamicController.setApiCallBack(dynamicDeleteApiCallBack);
            mDeleteDynamicController.setParams(mDynamicId);
            CustomProgressDialog.showProgressDialog(getActivity(), "正在删除动态");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the ticks and audio and cancelling requests keeps callbacks from reaching
        // destroyed views.
        EventBus.getDefault().unregister(this);
        handler.removeMessages(0);
        if (mAudioUtils != null) {
            mAudioUtils.stop();
        }
        if (mDynamicCommentController != null) {
            mDynamicCommentController.cancelRequest();
        }
        if (mSingleController != null) {
            mSingleController.cancelRequest();
        }
        if (mDynamicCommentListController != null) {
            mDynamicCommentListController.cancelRequest();
        }
        if (mFollowController != null) {
            mFollowController.cancelRequest();
        }
        if (mDeleteDynamicController != null) {
            mDeleteDynamicController.cancelRequest();
        }
    }

    /**
     * Keeps the latest touch position from the event bus, where praise() starts its animation.
     */
    @Subscriber
    private void onClickScreen(ClickPositionParam param) {
        mClickScreenX = param.x;
        mClickScreenY = param.y;
    }

    /**
     * Clears the praise counts, the pending entries and the upload list after an upload.
     */
    private void clearMap() {
        inMap.clear();
        outMap.clear();
        jsonList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    /**
     * Uploads the batched praises: outMap values are copied into jsonList, and when it holds
     * exactly one entry, that post's id, mPraiseNum and author id are sent, then the count and
     * maps are reset. Page tracking for this fragment ends here, paired with the start in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        Iterator<Map.Entry<String, PraiseJson>> iter = outMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, PraiseJson> entry = iter.next();
            String key = entry.getKey();
            PraiseJson praiseJson = entry.getValue();
            jsonList.add(praiseJson);
        }
        if (jsonList.size() == 1) {
            if (mPraiseDynamicAddController != null) {
                mPraiseDynamicAddController.setParams(jsonList.get(0).dynamicId,
                        mPraiseNum,jsonList.get(0).beenPraiseUserId);
                mPraiseNum = 0;
                clearMap();
            }
        }
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
