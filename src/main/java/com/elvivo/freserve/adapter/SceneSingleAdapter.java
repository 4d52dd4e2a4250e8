/*
 * Feeds a RecyclerView with one scene header at position 0 followed by user rows, so row n shows
 * mDataList entry n-1. setScene stores the scene, splits its comma-separated picture list into
 * path and mBannerSize, restarts the banner timer and refreshes the list. Binding the header hands
 * path to that header's banner adapter and records its pager in mCvpBanner. The shared
 * countDownTimer then pages mCvpBanner every three seconds. Tapping a user row opens
 * HomePageActivity with that user's id and nick name.
 */
package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public class SceneSingleAdapter extends BaseRecyclerViewAdapter<CarefullyChosenUser>{

    /**
     * getItemViewType gives TYPE_HEADER only for position 0 and TYPE_ITEM for every other
     * position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private static final int BANNER_RUNNING = 3000;
    private int mBannerSize;
    /**
     * Starts at -1 so the first timer tick moves the banner to page 0.
     */
    private int mCurrentBannerIndex = -1;
    /**
     * Pager of the most recently bound header; it stays null until a header is bound, and onTick
     * does nothing while it is null.
     */
    private ViewPager mCvpBanner;


    /**
     * Picture URLs split from mScene.scenePics; HeaderViewHolder starts the timer only once this
     * is set.
     */
    private String[] path;

    private  int count=0;
    private Scene mScene;


    /**
     * Casting mContext to Activity means the adapter must be built with an Activity context, or
     * this initialiser throws ClassCastException.
     */
    private int mImageWidth = Utils.getInstance().getScreenWidth((Activity) mContext);
    private int mImageHeight = Utils.getInstance().dip2px(mContext, 240);

    public SceneSingleAdapter(Context context) {
        super(context);
    }


    public void setScene(Scene scene) {
        this.mScene = scene;
        // An empty scenePics leaves path and mBannerSize from any earlier scene in place.
        if (StringUtils.notEmpty(scene.scenePics)) {
            path = mScene.scenePics.split(",");
            mBannerSize = path.length;
        }
        if (null != countDownTimer) {
            // Cancelling before starting resets the countdown, so only one run of the timer is
            // active and the banner keeps rotating from the current index.
            countDownTimer.cancel();
            countDownTimer.start();

        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ?
                new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_scene_single_top, parent, false),this)
                : new ViewHolder(mLayoutInflater.inflate(R.layout.item_profession, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            if(null != mScene){
                if(StringUtils.notEmpty(mScene.scenePics)){
                    path = mScene.scenePics.split(",");
                    if(path.length>0){
                        ((HeaderViewHolder) holder).mBannerAdapter.setListData(path);
                        mCvpBanner =((HeaderViewHolder) holder).mCvpBanner;

                    }
                }
                if(StringUtils.notEmpty(mScene.name)){
                    ((HeaderViewHolder) holder).mTvSceneName.setText(mScene.name);
                }else{

                    ((HeaderViewHolder) holder).mTvSceneName.setText("");

                }if(StringUtils.notEmpty(mScene.address)){
                    ((HeaderViewHolder) holder).mTvSceneAddress.setText(mScene.address);
                }
                ((HeaderViewHolder) holder).mTvPersonXiaofei.setText("人均--元");

                if(StringUtils.notEmpty(mScene.businessHours)){
                    ((HeaderViewHolder) holder).mTvBusinessHour.setText(mScene.businessHours);
                }else {
                    ((HeaderViewHolder) holder).mTvBusinessHour.setText("");
                }

                if(StringUtils.notEmpty(mScene.description)){
                    // With an empty description the view is set gone, so it takes no space in the
                    // header.
                    ViewUtils.setViewsVisible(true, ((HeaderViewHolder) holder).mTvSceneDescription);
                    ((HeaderViewHolder) holder).mTvSceneDescription.setText(mScene.description);

                }else{
                    ViewUtils.setViewsGone(true, ((HeaderViewHolder) holder).mTvSceneDescription);
                }

            }

        }else if(holder instanceof ViewHolder){

            // Position 0 is the header, so the data index is shifted down by one.
            CarefullyChosenUser user = mDataList.get(position-1);
            ((ViewHolder) holder).mTvTime.setText(MyDateFormat.TimeCalculation
                    .getHowLongDistanceNoEnd(user.modifyTime));
            if(StringUtils.notEmpty(user.nickName)){
                ((ViewHolder) holder).mTvNickName.setText(user.nickName);
            }else{
                ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
            }
            ((ViewHolder) holder).mTvDistance.setText(Utils.getInstance().m2Km(user.distance));

            ((ViewHolder) holder).mTvConstellation.setText(user.constellation+" "+user.age);

            // The avatar is requested at half the screen width minus 8dp, by 200dp. For example,
            // on a 1080-pixel-wide screen where 8dp is 24 pixels, the width is 540 - 24 = 516.
            int width = Utils.getInstance().getScreenWidth((Activity) mContext)/2- Utils.getInstance().dip2px(mContext, 8);
            int height = Utils.getInstance().dip2px(mContext, 200);
            if(StringUtils.notEmpty(user.headImageUrl)){
                Glide.with(mContext)
                        .load(MaterialUrlUtil.getImageUrl(user.headImageUrl, width, height))
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into(((ViewHolder)holder).mIvAvatar);
            }else{
                // Without a URL, the default avatar is loaded explicitly, so a recycled row does
                // not keep the previous user's image.
                Glide.with(mContext)
                        .load(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into(((ViewHolder)holder).mIvAvatar);
            }

            ((ViewHolder) holder).mTvPrice.setText(String.valueOf(user.price));
        }
    }


    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return TYPE_HEADER;
        }else{
            return TYPE_ITEM;
        }
    }




    /**
     * Holder for one user row; each instance keeps its own Bundle and reuses it for every click on
     * that row.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.ll_price)
        LinearLayout mLlPrice;
        @Bind(R.id.tv_constellation)
        TextView mTvConstellation;



        public ViewHolder(View itemView, final SceneSingleAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the price layout's child count on the adapter; mLlPrice is already bound by
            // the call above.
            adapter.count =mLlPrice.getChildCount();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null == mBundle){
                        mBundle = new Bundle();
                    }
                    // Clearing removes the extras of an earlier click before the new id and name
                    // are added.
                    mBundle.clear();

                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row is being removed or a
                    // layout is pending, so the click is ignored rather than reading a wrong
                    // entry.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    CarefullyChosenUser mUser = adapter.mDataList.get(position-1);
                    mBundle.putInt("id",mUser.id);
                    mBundle.putString("name",mUser.nickName);
                    Utils.getInstance().startNewActivity(HomePageActivity.class, mBundle);

                }
            });
        }
        private Bundle mBundle;
    }

    /**
     * Holder for the scene header; each one builds its own ScenesBannerAdapter and connects it to
     * the pager and indicator.
     */
    protected static class HeaderViewHolder  extends RecyclerView.ViewHolder {
        @Bind(R.id.cvp_banner)
        CustomViewPager mCvpBanner;
        @Bind(R.id.tv_scene_name)
        TextView mTvSceneName;
        @Bind(R.id.tv_scene_address)
        TextView mTvSceneAddress;
        @Bind(R.id.indicator)
        CircleIndicator mIndicator;

        @Bind(R.id.tv_person_xiaofei)
        TextView mTvPersonXiaofei;
        @Bind(R.id.tv_business_hour)
        TextView mTvBusinessHour;
        @Bind(R.id.tv_scene_description)
        TextView mTvSceneDescription;

        public ScenesBannerAdapter mBannerAdapter;


        public HeaderViewHolder(View itemView,SceneSingleAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBannerAdapter = new ScenesBannerAdapter(adapter.mContext);
            mCvpBanner.setAdapter(mBannerAdapter);
            // The indicator is attached only after the pager has its adapter.
            mIndicator.setViewPager(mCvpBanner);
            mCvpBanner.setCurrentItem(0);
            // The timer is always cancelled here and restarted only when pictures exist and there
            // are at least two, since one picture has nothing to rotate to.
            if (null != adapter.countDownTimer) {
                adapter.countDownTimer.cancel();
                if (null != adapter.path && adapter.mBannerSize > 1) {
                    adapter.countDownTimer.start();
                }

            }
        }


    }

    // Rotates the banner every tick and restarts itself when finished
    public CountDownTimer countDownTimer = new CountDownTimer(150000L, BANNER_RUNNING) {

        // Moves the banner one page per tick and wraps to 0 at mBannerSize; with three pictures
        // the index runs -1, 0, 1, 2, 0 and so on.
        @Override
        public void onTick(long millisUntilFinished) {
            if (null == mCvpBanner) {
                return;
            }
            mCurrentBannerIndex++;
            if (mCurrentBannerIndex == mBannerSize) {
                mCurrentBannerIndex = 0;
            }
            mCvpBanner.setCurrentItem(mCurrentBannerIndex, true);
        }

        // One countdown lasts 150 seconds, about 50 ticks of 3 seconds, and restarting it here
        // keeps the rotation going with no end.
        @Override
        public void onFinish() {
            countDownTimer.start();
        }
    };
}
