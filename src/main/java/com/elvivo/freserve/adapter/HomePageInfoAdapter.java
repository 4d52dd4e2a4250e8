/*
 * Shows one user's profile details in a RecyclerView row: a video preview, user number, city,
 * usual place, auth scene, hobby and signature. setUser, setIsFile and setAuthInfo each store
 * adapter state and call notifyDataSetChanged, and onBindViewHolder reads that shared state to
 * fill every ViewHolder. isSelf, worked out in setUser by comparing the stored "token" int with
 * the user's id, decides whether the edit arrows and the add-video prompt appear and whether row
 * clicks reach the item listener.
 */
package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.AuthInfo;
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

public class HomePageInfoAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Chooses how videoUrl is shown: when true it is handed to Glide as given, otherwise
     * MaterialUrlUtil.getVideoFrame first turns it into a frame at screen width.
     */
    private boolean mIsFile = false;
    private CarefullyChosenUser mUser;
    /**
     * Written only by setUser and false until then, so before a user is set the row acts as
     * another user's profile and ignores clicks.
     */
    private boolean isSelf;
    private AuthInfo mAuthInfo;

    public HomePageInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the adapter is
        // passed in so the holder can read isSelf and the click listener when clicked.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_home_page_info, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            // Own profile: the mLlMine block is hidden and the five arrows are shown, marking the
            // detail rows as editable.
            if (isSelf) {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlMine);
                ViewUtils.setViewsVisible(true,
                        ((ViewHolder) holder).mIvRightArrow0,
                        ((ViewHolder) holder).mIvRightArrow1,
                        ((ViewHolder) holder).mIvRightArrow2,
                        ((ViewHolder) holder).mIvRightArrow3,
                        ((ViewHolder) holder).mIvRightArrow4
                );
            } else {
                // The user number is written only when viewing someone else, and only once a user
                // has been set.
                if (null != mUser) {
                    ((ViewHolder) holder).mTvUserNum.setText(String.valueOf(mUser.userNumber));
                }
                // Passes false to setViewsGone for mLlMine, the opposite flag from the own-profile
                // branch, while the arrows are hidden.
                ViewUtils.setViewsGone(false, ((ViewHolder) holder).mLlMine);
                ViewUtils.setViewsGone(true,
                        ((ViewHolder) holder).mIvRightArrow0,
                        ((ViewHolder) holder).mIvRightArrow1,
                        ((ViewHolder) holder).mIvRightArrow2,
                        ((ViewHolder) holder).mIvRightArrow3,
                        ((ViewHolder) holder).mIvRightArrow4
                );
            }
            if (null != mUser) {
                // Each detail is written only when it is non-empty, so an empty value leaves
                // whatever text the view already holds, from the layout or from an earlier bind.
                if (StringUtils.notEmpty(mUser.address)) {
                    ((ViewHolder) holder).mTvCity.setText(mUser.address);
                }
                if (StringUtils.notEmpty(mUser.oftenPlace)) {
                    ((ViewHolder) holder).mTvAlwaysGround.setText(mUser.oftenPlace);
                }
                if (StringUtils.notEmpty(mUser.hobby)) {
                    ((ViewHolder) holder).mTvHobby.setText(mUser.hobby);
                }
                if (StringUtils.notEmpty(mUser.signature)) {
                    ((ViewHolder) holder).mTvSignature.setText(mUser.signature);
                }
                // With a video, the preview and play button are shown and the add-video prompt is
                // hidden.
                if (StringUtils.notEmpty(mUser.videoUrl)) {
                    ViewUtils.setViewsVisible(true,
                            ((ViewHolder) holder).mRlVideo,
                            ((ViewHolder) holder).mIvPlayVideo,
                            ((ViewHolder) holder).mIvVideoBg
                    );
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvAddVideo);
                    // Casting mContext to Activity means the adapter must be built with an
                    // Activity context; if dip2px turns 16dp into 48 px, a 1080-pixel-wide screen
                    // gives a width of 1032.
                    int width = Utils.getInstance().getScreenWidth((Activity) mContext) - Utils.getInstance().dip2px(mContext, 16.0F);
                    // In this branch the computed width is not used; the image shows the
                    // ic_user_bg placeholder until Glide finishes loading.
                    if (mIsFile) {
                        Glide.with(mContext).load(mUser.videoUrl).placeholder(R.mipmap.ic_user_bg).into(((ViewHolder) holder).mIvVideoBg);
                    } else {
                        Glide.with(mContext)
                                .load(MaterialUrlUtil.getVideoFrame(mUser.videoUrl, width))
                                .placeholder(R.mipmap.ic_user_bg)
                                .into(((ViewHolder) holder).mIvVideoBg);
                    }
                } else {
                    // No video: the owner sees the section with only the add-video prompt, while
                    // other viewers get the whole section hidden.
                    if (isSelf) {
                        ViewUtils.setViewsVisible(true,
                                ((ViewHolder) holder).mRlVideo,
                                ((ViewHolder) holder).mTvAddVideo
                        );
                        ViewUtils.setViewsGone(true,
                                ((ViewHolder) holder).mIvPlayVideo,
                                ((ViewHolder) holder).mIvVideoBg
                        );
                    } else {
                        ViewUtils.setViewsGone(true,
                                ((ViewHolder) holder).mRlVideo
                        );
                    }
                }
            }
            // The auth scene is set apart from mUser, so it can show before setUser has been
            // called.
            if (null != mAuthInfo) {
                ((ViewHolder) holder).mTvAuthScene.setText(mAuthInfo.bindSceneName);
            }
        }
    }

    public void setUser(CarefullyChosenUser user) {
        this.mUser = user;
        // user must not be null, since its id is read here; isSelf is true only when that id
        // equals the int stored under "token".
        if (SharedPreferencesUtils.getInstance().getInt("token") == this.mUser.id) {
            isSelf = true;
        } else {
            isSelf = false;
        }
        // Each setter rebinds every row, so the order of setUser, setIsFile and setAuthInfo only
        // affects what intermediate binds show.
        notifyDataSetChanged();
    }

    public void setIsFile(boolean isFile) {
        this.mIsFile = isFile;
        notifyDataSetChanged();
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.mAuthInfo = authInfo;
        notifyDataSetChanged();
    }


    /**
     * Static, so it holds no hidden outer reference; it reaches adapter state through mAdapter
     * instead.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_video_bg)
        ImageView mIvVideoBg;
        @Bind(R.id.iv_play_video)
        ImageView mIvPlayVideo;
        @Bind(R.id.tv_add_video)
        TextView mTvAddVideo;
        @Bind(R.id.rl_video)
        RelativeLayout mRlVideo;
        @Bind(R.id.tv_user_num)
        TextView mTvUserNum;
        @Bind(R.id.user_num)
        RelativeLayout mUserNum;
        @Bind(R.id.ll_mine)
        LinearLayout mLlMine;
        @Bind(R.id.tv_city)
        TextView mTvCity;
        @Bind(R.id.iv_right_arrow0)
        ImageView mIvRightArrow0;
        @Bind(R.id.rl_city)
        RelativeLayout mRlCity;
        @Bind(R.id.tv_always_ground)
        TextView mTvAlwaysGround;
        @Bind(R.id.iv_right_arrow1)
        ImageView mIvRightArrow1;
        @Bind(R.id.rl_always_ground)
        RelativeLayout mRlAlwaysGround;
        @Bind(R.id.tv_auth_scene)
        TextView mTvAuthScene;
        @Bind(R.id.iv_right_arrow2)
        ImageView mIvRightArrow2;
        @Bind(R.id.rl_auth_scene)
        RelativeLayout mRlAuthScene;
        @Bind(R.id.tv_hobby)
        TextView mTvHobby;
        @Bind(R.id.iv_right_arrow3)
        ImageView mIvRightArrow3;
        @Bind(R.id.rl_hobby)
        RelativeLayout mRlHobby;
        @Bind(R.id.tv_signature)
        TextView mTvSignature;
        @Bind(R.id.iv_right_arrow4)
        ImageView mIvRightArrow4;
        @Bind(R.id.rl_signature)
        RelativeLayout mRlSignature;
        HomePageInfoAdapter mAdapter;

        public ViewHolder(View itemView, HomePageInfoAdapter adapter) {
            super(itemView);
            // Fills the @Bind fields through the binder above; mAdapter is set straight after,
            // before any click can reach onClick.
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        @OnClick({R.id.rl_city, R.id.rl_always_ground, R.id.rl_auth_scene, R.id.rl_hobby, R.id.rl_signature, R.id.iv_play_video})
        void onClick(View view) {
            // A click is passed on only for one's own profile and when a listener is set; the
            // listener gets the row position, the clicked view and the five detail text views, so
            // it can read or change them.
            if (mAdapter.isSelf && null != mAdapter.onRecyclerViewClickItemListener) {
                mAdapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(),
                        view, mTvCity, mTvAlwaysGround, mTvAuthScene, mTvHobby, mTvSignature);
            }
        }
    }
}
