/*
 * Shows one scene: its details as a full-width header and, below it, a two-column paged grid of
 * CarefullyChosenUser entries. A bottom bar lets the user favourite the scene locally or start a
 * reservation. The scene id comes from the "id" argument. A SceneGetController configured with
 * that id reports to the anonymous sceneGet callback, which stores mScene, sets the title, reads
 * the favourite state from SceneDbHelper and hands the scene to the adapter. A
 * UserSceneListController pages the users into this fragment's own onSuccess and onFail, using
 * mModifyTime as its anchor. Both bottom-bar buttons do nothing until mScene has been set.
 */
package com.elvivo.freserve.fragment;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.SceneSingleAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.bean.SceneGet;
import com.elvivo.freserve.bean.UserSceneList;
import com.elvivo.freserve.controller.SceneGetController;
import com.elvivo.freserve.controller.UserSceneListController;
import com.elvivo.freserve.db.SceneDbHelper;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.ui.ReserveActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

import java.util.ArrayList;

public class SceneSingleFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<UserSceneList> {

    /**
     * These bound fields are package-private so the binder can assign them directly.
     */
    @Bind(R.id.tv_shoucang)
    TextView mTvShoucang;
    @Bind(R.id.iv_shoucang)
    ImageView mIvShoucang;
    @Bind(R.id.rl_shoucang)
    RelativeLayout mRlShoucang;
    @Bind(R.id.tv_order_reserve)
    TextView mTvOrderReserve;
    @Bind(R.id.ll_scene_bottom)
    LinearLayout mLlSceneBottom;

    private ArrayList<CarefullyChosenUser> mDataList = new ArrayList<>();
    /**
     * The scene to show, read from the "id" argument in onCreate. It stays 0 if no arguments were
     * set.
     */
    private int mSceneId;
    private SceneGetController mSceneGetController;
    private SceneSingleAdapter mAdapter;
    private UserSceneListController mUserSceneListController;
    private SceneDbHelper mHelper;
    /**
     * Whether the scene is stored in the local favourites table. It sets the label and icon of the
     * favourite row and decides which way a tap toggles it.
     */
    private boolean mIsCollection;
    /**
     * One bundle is reused across clicks and cleared on each, so extras from an earlier click
     * never carry into the next launch.
     */
    private Bundle mBundle;
    private Scene mScene;
    /**
     * Paging anchor for the user list. Empty means the next result replaces the list; otherwise it
     * holds the modifyTime of the first user on the current first page.
     */
    private String mModifyTime;

    /**
     * The scene id is stored under "id", which onCreate reads back. Passing it through arguments
     * lets the id survive the fragment being recreated.
     */
    public static SceneSingleFragment newInstance(int sceneId) {
        SceneSingleFragment fragment = new SceneSingleFragment();
        Bundle args = new Bundle();
        args.putInt("id", sceneId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSceneId = getArguments().getInt("id");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {

        ViewUtils.setViewsVisible(true, mLlSceneBottom);

        // Only the first call creates and configures the controller, so a repeated setup keeps the
        // existing callback and id.
        if (mSceneGetController == null) {
            mSceneGetController = new SceneGetController();
            mSceneGetController.setApiCallBack(sceneGet);
            mSceneGetController.setParam(mSceneId);
        }
        mHelper = new SceneDbHelper(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the scene header and spans both columns. Every other item takes
                // one column, so users sit two per row.
                return position == 0 ? 2 : 1;
            }
        });
        mRecycleView.setLayoutManager(manager);
        mAdapter = new SceneSingleAdapter(getActivity());
        // Tells the adapter that one header row comes before the data, matching the span rule
        // above.
        mAdapter.setHeadCount(1);
        mRecycleView.setAdapter(mAdapter);

        if (mUserSceneListController == null) {
            mUserSceneListController = new UserSceneListController();
        }
        mUserSceneListController.setApiCallBack(this);
        mUserSceneListController.onLoadRefresh(mSceneId);
    }

    @OnClick({R.id.rl_shoucang, R.id.tv_order_reserve})
    void onClick(View view) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        mBundle.clear();
        switch (view.getId()) {
            case R.id.rl_shoucang:

                if (mScene != null) {

                    // Deleting by scene id unmarks the scene only when at least one row was
                    // removed. Otherwise the state is kept and a failure toast is shown.
                    if (mIsCollection) {
                        int rows = mHelper.deleteById(new String[]{String.valueOf(mScene.id)});
                        if (rows > 0) {
                            mIsCollection = false;
                            mTvShoucang.setText("收藏");
                            mIvShoucang.setImageResource(R.mipmap.ic_no_collection);
                        } else {
                            ToastUtils.getInstance().showInfo(mRecycleView, "取消失败");
                        }
                    } else {
                        // The scene's fields are copied into a row keyed by the table's column
                        // names. The favourite state flips only if insert reports success.
                        ContentValues values = new ContentValues();
                        values.put("name", mScene.name);
                        values.put("scenceid", mScene.id);
                        values.put("address", mScene.address);
                        values.put("description", mScene.description);
                        values.put("phone", mScene.phone);
                        values.put("scenePics", mScene.scenePics);
                        values.put("signType", mScene.signType);
                        values.put("businessHours", mScene.businessHours);
                        values.put("perConsume", mScene.perConsume);

                        boolean success = mHelper.insert(values);
                        if (success) {
                            mTvShoucang.setText("取消收藏");
                            mIvShoucang.setImageResource(R.mipmap.ic_also_collection);
                            mIsCollection = true;
                        } else {
                            ToastUtils.getInstance().showInfo(mRecycleView, "收藏失败");
                        }
                    }
                }
                break;
            case R.id.tv_order_reserve:
                if (mScene != null) {
                    // These extras go to ReserveActivity: the scene's id and name, plus the fixed
                    // flag and type values that this screen always sends.
                    mBundle.putBoolean("data", false);
                    mBundle.putInt("id", mScene.id);
                    mBundle.putString("name", mScene.name);
                    mBundle.putInt("type", 2);
                    Utils.getInstance().startNewActivity(ReserveActivity.class, mBundle);
                }
                break;
        }
    }

    /**
     * The scene-detail request needs its own callback object, because the fragment already
     * implements ApiCallBack<UserSceneList> and a class cannot implement the same generic
     * interface twice.
     */
    private ApiCallBack<SceneGet> sceneGet = new ApiCallBack<SceneGet>() {
        @Override
        public void onSuccess(SceneGet sceneGet) {
            if (sceneGet != null) {
                if (sceneGet.sceneGetResponse != null) {
                    if (sceneGet.sceneGetResponse.scene != null) {
                        mScene = sceneGet.sceneGetResponse.scene;
                        getActivity().setTitle(mScene.name);
                        if (mScene != null) {
                            // The favourite state comes from the local database, so the label and
                            // icon show what this device has stored.
                            mIsCollection = mHelper.isExit(mScene.id);
                            if (mIsCollection) {
                                mTvShoucang.setText("取消收藏");
                                mIvShoucang.setImageResource(R.mipmap.ic_also_collection);
                            } else {
                                mTvShoucang.setText("收藏");
                                mIvShoucang.setImageResource(R.mipmap.ic_no_collection);
                            }
                        }
                        mAdapter.setScene(mScene);
                    }
                } else if (sceneGet.errorResponse != null) {
                    if (StringUtils.notEmpty(sceneGet.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mRecycleView, sceneGet.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            // A failure only shows a toast. mScene stays as it was, so the bottom buttons remain
            // inactive if no scene has loaded.
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    @Override
    public void onDataRefresh() {
        isCanLoadMore(false);
        // Clearing the anchor makes onSuccess empty the grid and take a new anchor from the reply.
        mModifyTime = "";
        if (mUserSceneListController != null) {
            mUserSceneListController.onLoadRefresh(mSceneId);
        }
    }

    @Override
    public void onDataMore() {
        // Load-more stays off while this request runs, so a second page request cannot start.
        // onSuccess turns it back on only when hasNext is true.
        isCanLoadMore(false);
        if (mUserSceneListController != null) {
            mUserSceneListController.onLoadMore(mSceneId, mModifyTime);
        }
    }

    @Override
    public void onSuccess(UserSceneList userSceneList) {
        isCanLoadMore(false);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (userSceneList != null) {
            if (userSceneList.userSceneListResponse != null) {

                // When a response body is present, load-more is set straight from hasNext. The
                // null and error paths leave it off from the call above.
                isCanLoadMore(userSceneList.userSceneListResponse.hasNext);

                if (userSceneList.userSceneListResponse.carefullyChosenUsers != null) {

                    // Example: after a refresh, the reply lists users whose first modifyTime is
                    // t1. The grid is cleared and t1 becomes the anchor, and later pages are
                    // appended because mModifyTime is no longer empty. An empty first page leaves
                    // the anchor empty, so the next result also replaces the list.
                    if (StringUtils.isEmpty(mModifyTime)) {
                        mDataList.clear();
                        mAdapter.clearItems();
                        if (userSceneList.userSceneListResponse.carefullyChosenUsers.size() > 0) {
                            mModifyTime = userSceneList.userSceneListResponse.carefullyChosenUsers.get(0).modifyTime;
                        }
                    }

                    mDataList.addAll(userSceneList.userSceneListResponse.carefullyChosenUsers);
                    // Inserting at the adapter's current item count appends the page after the
                    // rows already shown.
                    mAdapter.addItems(userSceneList.userSceneListResponse.carefullyChosenUsers, mAdapter.getItemCount());
                }
            } else if (userSceneList.errorResponse != null) {
                if (StringUtils.notEmpty(userSceneList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, userSceneList.errorResponse.subMsg);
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
        // Load-more is turned back on only when a first-page anchor exists, so a failed refresh
        // cannot ask for a next page.
        isCanLoadMore(StringUtils.notEmpty(mModifyTime));
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

    @Override
    public void onDestroy() {
        // Both controllers are cancelled here, because each one holds a callback into this
        // fragment.
        super.onDestroy();
        if (mUserSceneListController != null) {
            mUserSceneListController.cancelRequest();
        }

        if (mSceneGetController != null) {
            mSceneGetController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: this page start pairs with the page end in onPause, both under the
        // class's simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
