/*
 * Fills a RecyclerView with Dynamic posts, one row each, showing distance, a formatted creation
 * time, optional text, comment, praise and reward counts with pressed or normal icons, and the
 * first attached material. That material appears as an audio bar, a picture scaled to the row
 * width, or a square video frame. Each ViewHolder has its views bound by ButterKnife and reads the
 * adapter's inherited mDataList and mContext. A row tap or a comment tap opens
 * DynamicSingleActivity with the post id. Action taps are forwarded to the adapter's
 * onRecyclerViewClickItemListener, and a touch on praise posts an adjusted screen point through
 * EventBus.
 */
package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.CarefullyChosenUser;
import com.elvivo.freserve.bean.Dynamic;
import com.elvivo.freserve.param.ClickPositionParam;
import com.elvivo.freserve.ui.DynamicSingleActivity;
import com.elvivo.freserve.util.LogUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

import org.simple.eventbus.EventBus;

public class HomeDynamicAdapter extends BaseRecyclerViewAdapter<Dynamic> {
    private CarefullyChosenUser user;

    /**
     * Holds no state of its own beyond what BaseRecyclerViewAdapter keeps for the context.
     */
    public HomeDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is handed to the holder so its click code can read mDataList and the item
        // listener at tap time.
        return new ViewHolder(View.inflate(mContext, R.layout.item_home_dynamic, null), this);
    }

    public void setUser(CarefullyChosenUser user) {
        this.user = user;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only holders of this adapter's ViewHolder type are filled; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            Dynamic dynamic = mDataList.get(position);

            ((ViewHolder) holder).mTvDistance.setText(Utils.getInstance().m2Km(dynamic.distance));
            ((ViewHolder) holder).mTvTime.setText(MyDateFormat.TimeCalculation.getDemandCreateTime(dynamic.createTime));
            // Both branches set the visibility because holders are recycled; without the visible
            // branch, a row reused from an empty-content post would keep its text hidden.
            if (StringUtils.notEmpty(dynamic.content)) {
                ViewUtils.setViewsGone(false, ((ViewHolder) holder).mTvDynamicContent);
                ((ViewHolder) holder).mTvDynamicContent.setText(dynamic.content);
            } else {
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvDynamicContent);
            }
            //评论数相关
            ((ViewHolder) holder).mTvCommentNum.setText(String.valueOf(dynamic.commentNumbers));
            //点赞图片相关
            if (dynamic.isPraised) {
                ((ViewHolder) holder).mIvPraiseImage.setImageResource(R.mipmap.ic_praise_pressed);
            } else {
                ((ViewHolder) holder).mIvPraiseImage.setImageResource(R.mipmap.ic_praise_normal);
            }
            //评论图片相关
            if (dynamic.isComment) {
                ((ViewHolder) holder).mIvCommentImage.setImageResource(R.mipmap.ic_comment_pressed);
            } else {
                ((ViewHolder) holder).mIvCommentImage.setImageResource(R.mipmap.ic_comment_normal);
            }
            //打赏图片相关
            if (dynamic.isReward) {
                ((ViewHolder) holder).mIvRewardImage.setImageResource(R.mipmap.ic_reward_pressed);
            } else {
                ((ViewHolder) holder).mIvRewardImage.setImageResource(R.mipmap.ic_reward_normal);
            }
            //点赞数相关
            ((ViewHolder) holder).mTvPraiseNum.setText(String.valueOf(dynamic.praiseNumbers));
            //打赏数相关
            ((ViewHolder) holder).mTvRewardNum.setText(String.valueOf(dynamic.rewardNumber));

            // Only the first material decides the row layout; when materialNumber is positive,
            // materials must hold at least one element.
            if (dynamic.materialNumber > 0) {
                // The type is matched by exact string; a type other than AUDIO, PICTURE or VIDEO
                // leaves the visibility set by whichever post last used this holder.
                if (dynamic.materials.get(0).materialType.equals("AUDIO")) {//音频
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mRlDynamicImage);
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mLayoutRecord);
                    ((ViewHolder) holder).mTvRecordTime.setText(String.valueOf(dynamic.materials.get(0).duration) + "''");
                } else if (dynamic.materials.get(0).materialType.equals("PICTURE")) {//图片
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mRlDynamicImage);
                    // A picture hides the play icon too, since a recycled holder may last have
                    // shown a video.
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLayoutRecord, ((ViewHolder) holder).mIvPlayVideo);
                    int imageWidth = dynamic.materials.get(0).picWidth;
                    int imageHeight = dynamic.materials.get(0).picHeight;
                    // The target width is the screen width minus 32dp converted to pixels for this
                    // device.
                    int viewWidth = Utils.getInstance().getScreenWidth((Activity) mContext)- Utils.getInstance().dip2px(mContext,32);
                    if (imageWidth != 0) {
                        // Appending ".0" and parsing turns viewWidth into a double so the division
                        // is not integer division; for example, viewWidth 1000 and a 500 by 300
                        // image give radio 2.0.
                        double radio = Double.parseDouble(viewWidth + ".0") / imageWidth;
                        // Continuing the example, 300 times 2.0 gives a height of 600; fractions
                        // are truncated by the int cast.
                        int viewHeight = (int) (imageHeight * radio);
                        ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().height = viewHeight;
                        ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().width = viewWidth;
                    } else {
                        ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().width = viewWidth;
                        ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().height = viewWidth;
                    }
                    // The picture is loaded from the address MaterialUrlUtil.getImageUrl00 builds
                    // from the material URL, after the layout size has been set above.
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl00(dynamic.materials.get(0).materialUrl)).into(((ViewHolder) holder).mIvDynamicImage);
                } else if (dynamic.materials.get(0).materialType.equals("VIDEO")) {//视频
                    // A video shows the image area with the play icon on top and hides the audio
                    // bar.
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mRlDynamicImage, ((ViewHolder) holder).mIvPlayVideo);
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLayoutRecord);
                    // Unlike the picture case, the full screen width is used with no margin
                    // subtracted, and the frame is sized as a square of that width.
                    int width = Utils.getInstance().getScreenWidth((Activity) mContext);
                    // The frame address is built from the material URL and the pixel width.
                    String url = MaterialUrlUtil.getVideoFrame(dynamic.materials.get(0).materialUrl, width);
                    ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().height = width;
                    ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().width = width;
                    Glide.with(mContext).load(url).into(((ViewHolder) holder).mIvDynamicImage);
                }

            } else {
                // With no materials, both media areas are hidden so a recycled holder shows no
                // leftover media.
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mRlDynamicImage);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLayoutRecord);
            }
        }
    }

    /**
     * Declared as an inner class, so an unqualified mContext here resolves to the enclosing
     * adapter's context.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created on the first praise touch and reused for every later one, so every EventBus post
         * carries this same instance.
         */
        private ClickPositionParam mParam;
        @Bind(R.id.tv_time)
        TextView mTvTime; //时间
        @Bind(R.id.tv_distance)
        TextView mTvDistance; //距离
        @Bind(R.id.iv_dynamic_image)
        ImageView mIvDynamicImage; //图片
        @Bind(R.id.iv_play_video)
        ImageView mIvPlayVideo; //播放视频
        @Bind(R.id.rl_dynamic_image)
        RelativeLayout mRlDynamicImage; //动态图片相关布局
        @Bind(R.id.tv_dynamic_content) //动态文字内容
                TextView mTvDynamicContent;

        @Bind(R.id.iv_record_icon)
        ImageView mIvRecordIcon;
        @Bind(R.id.tv_record_time)
        TextView mTvRecordTime;
        @Bind(R.id.layout_record)
        LinearLayout mLayoutRecord;
        @Bind(R.id.rl_audio_outter) //音频布局
                RelativeLayout mRlAudioOutter;
        @Bind(R.id.iv_comment_image)
        ImageView mIvCommentImage;
        @Bind(R.id.tv_comment_num)
        TextView mTvCommentNum;
        @Bind(R.id.ll_comment)
        LinearLayout mLlComment;
        @Bind(R.id.iv_praise_image)
        ImageView mIvPraiseImage;
        @Bind(R.id.tv_praise_num)
        TextView mTvPraiseNum;
        @Bind(R.id.ll_praise)
        LinearLayout mLlPraise;
        @Bind(R.id.iv_reward_image)
        ImageView mIvRewardImage;
        @Bind(R.id.tv_reward_num)
        TextView mTvRewardNum;
        @Bind(R.id.ll_reward)
        LinearLayout mLlReward;
        /**
         * Reused for each detail launch and cleared first, so no extras from a previous tap
         * remain.
         */
        private Bundle mBundle;


        /**
         * Reused buffer that getLocationOnScreen fills with the view's screen x and y.
         */
        private int[] mPositions = new int[2];
        private HomeDynamicAdapter adapter;

        /**
         * Reacts only to ACTION_DOWN and returns false, so the touch is not consumed and the
         * praise click listener still fires.
         */
        private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getLocationOnScreen(mPositions);
                    if (mParam == null) {
                        mParam = new ClickPositionParam();
                    }
                    LogUtils.d("kai", "setOnTouchListener X " + event.getX() + "  Y " + event.getY() +  "  PositionsX "
                            + mPositions[0] + " PositionsY " + mPositions[1] + " tool height "
                            + CustomApplication.getCustomApplicationContext().getToolBarHeight() +
                            " tab height " + CustomApplication.getCustomApplicationContext().getTabHeight());
                    // x is the touch x inside the view plus the view's screen x, minus 8dp; for
                    // example, 20 + 100 - 24 is 96 on a screen where 8dp is 24px.
                    mParam.x = event.getX() + mPositions[0] - Utils.getInstance().dip2px(adapter.mContext, 8);
                    // y is the touch y plus the view's screen y, minus the toolbar height, 72dp
                    // and twice 16dp; at 3px per dp with a 168px toolbar, 30 + 900 - 168 - 216 -
                    // 96 gives 450.
                    mParam.y = event.getY() + mPositions[1] - CustomApplication.getCustomApplicationContext().getToolBarHeight() -
                            Utils.getInstance().dip2px(mContext, 72) - Utils.getInstance().dip2px(adapter.mContext, 16) * 2;
                    // Posted synchronously in the down event, before the click handler runs.
                    EventBus.getDefault().post(mParam);
                }

                return false;
            }
        };

        public ViewHolder(View itemView, final HomeDynamicAdapter adapter) {
            super(itemView);
            // Binding must come first, because mLlPraise is null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            mLlPraise.setOnTouchListener(onTouchListener);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //动态详情
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    // getAdapterPosition returns NO_POSITION while the item is removed or awaiting
                    // layout, and the tap is then dropped to avoid reading a wrong or missing list
                    // entry.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Dynamic dynamic = adapter.mDataList.get(position);
                    mBundle.putInt("data", dynamic.id);
                    Utils.getInstance().startNewActivity(DynamicSingleActivity.class, mBundle);
                }
            });
        }

        /**
         * For a comment tap, both the detail screen and the item listener are triggered; the other
         * ids only reach the listener.
         */
        @OnClick({R.id.ll_praise, R.id.ll_comment, R.id.ll_reward, R.id.iv_play_video, R.id.layout_record})
        void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (v.getId() == R.id.ll_comment) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                Dynamic dynamic = adapter.mDataList.get(position);
                mBundle.putInt("data", dynamic.id);
                Utils.getInstance().startNewActivity(DynamicSingleActivity.class, mBundle);
            }
            if (adapter.onRecyclerViewClickItemListener != null) {
                // The record time and icon views are passed along so the listener can update the
                // audio display of this row.
                adapter.onRecyclerViewClickItemListener.onItemClick(position, v.getId(),
                        mTvRecordTime, mIvRecordIcon);
            }
        }
    }
}
