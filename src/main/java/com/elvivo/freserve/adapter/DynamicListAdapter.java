/*
 * Fills a RecyclerView list of Dynamic records, one item_dynamic row per record, and turns taps on
 * a row into navigation, listener callbacks and touch-position events. onCreateViewHolder builds a
 * ViewHolder that keeps a reference to this adapter. onBindViewHolder reads mDataList at the row
 * position and sets text, images and visibility, picking the media block from the first material's
 * type and the comment rows from the comment count. A tap on the whole row opens
 * DynamicSingleActivity with the record id, taps on the seven annotated child views go to
 * onRecyclerViewClickItemListener, and a press on the praise area posts its screen position on the
 * default EventBus. mContext must be an Activity for picture and video rows, because the screen
 * width is read through a cast.
 */
package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elvivo.freserve.R;
import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.Dynamic;
import com.elvivo.freserve.param.ClickPositionParam;
import com.elvivo.freserve.ui.DynamicSingleActivity;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.LogUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

import org.simple.eventbus.EventBus;

/**
 * mContext, mDataList and onRecyclerViewClickItemListener come from BaseRecyclerViewAdapter and
 * are read both here and by the holder. This class only adds row creation and binding.
 */
public class DynamicListAdapter extends BaseRecyclerViewAdapter<Dynamic> {

    public DynamicListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing this adapter lets the holder read mDataList, mContext and the click listener
        // when a row is tapped later.
        return new ViewHolder(View.inflate(mContext, R.layout.item_dynamic, null),this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched by this method.
        if (holder instanceof ViewHolder) {
            // Holders are reused for other positions, so most blocks below pass setViewsGone true
            // in some branches and false in others to overwrite what an earlier bind left.
            Dynamic mDynamic = mDataList.get(position);

            /*用户头像，性别，昵称，距离星座*/
            if (mDynamic.userNew!=null) {
                if (StringUtils.notEmpty(mDynamic.userNew.headImageUrl)) {
                    // Loads the URL returned by getImageUrl240 as a bitmap and rounds its corners
                    // with a radius of one eighth of its width, so a 240-pixel-wide bitmap gets a
                    // radius of 30. If loading fails, ic_default_avatar is shown.
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mDynamic.userNew.headImageUrl)).asBitmap().error(R.mipmap.ic_default_avatar).into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            view.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                        }
                    });
                } else {
                    // Without a head image URL, the default avatar resource goes through the same
                    // bitmap target, so it is rounded exactly like a loaded photo.
                    Glide.with(mContext).load(R.mipmap.ic_default_avatar).asBitmap().error(R.mipmap.ic_default_avatar).into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            view.setImageBitmap(ImageUtils.toRoundCorner(resource, resource.getWidth() / 8));
                        }
                    });
                }

                // An empty or missing nickName falls back to the string resource niming.
                if (StringUtils.notEmpty(mDynamic.userNew.nickName)){
                    ((ViewHolder) holder).mTvNickName.setText(mDynamic.userNew.nickName);
                }else {
                    ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
                }
                // Only gender 1 selects boy_text, and every other value selects girl_text.
                // mTvXingzuo then shows constellation and age joined by a space, so "Leo" and 25
                // give "Leo 25".
                if(mDynamic.userNew.gender == 1){
                    ((ViewHolder) holder).mTvXingzuo.setTextColor(ContextCompat.getColor(mContext,R.color.boy_text));
                }else {
                    ((ViewHolder) holder).mTvXingzuo.setTextColor(ContextCompat.getColor(mContext,R.color.girl_text));
                }
                ((ViewHolder) holder).mTvXingzuo.setText(String.format("%s %d", mDynamic.userNew.constellation,mDynamic.userNew.age));
                // A distance of -1 passes setViewsGone true, and 0 shows a fixed label instead of
                // a number. Any other value is turned into text by m2Km.
                if (mDynamic.userNew.distance == -1) {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvDistance);
                } else if(mDynamic.userNew.distance == 0) {
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mTvDistance);
                    ((ViewHolder) holder).mTvDistance.setText("附近");
                }else {
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mTvDistance);
                    ((ViewHolder) holder).mTvDistance.setText(Utils.getInstance().m2Km(mDynamic.userNew.distance));
                }
                String createTime = mDynamic.createTime;
                // An empty or missing createTime shows a fixed label; otherwise
                // getDemandCreateTime turns the stored string into the displayed time.
                if (StringUtils.notEmpty(createTime)) {
                    createTime = MyDateFormat.TimeCalculation.getDemandCreateTime(createTime);
                    ((ViewHolder) holder).mTvTime.setText(createTime);
                }else {
                    ((ViewHolder) holder).mTvTime.setText("刚刚");
                }

                // The int stored under "token" is compared with the author's id. The add-friend
                // icon gets setViewsGone(true) for the viewer's own posts and for authors already
                // followed, and false only for other authors not yet followed.
                if (SharedPreferencesUtils.getInstance().getInt("token") == mDynamic.userNew.id){
                    ViewUtils.setViewsGone(true,((ViewHolder)holder).mIvAddFriend);
                } else {
                    if (mDynamic.userNew.isFollow){
                        ViewUtils.setViewsGone(true,((ViewHolder) holder).mIvAddFriend);
                    }else {
                        ViewUtils.setViewsGone(false,((ViewHolder) holder).mIvAddFriend);
                    }
                }
            }

            // The first material's type alone selects the media block. When materials is non-null
            // it must hold at least one entry, because get(0) is read without a size check.
            if (mDynamic.materialNumber>0){
                // For AUDIO, the duration gets two apostrophes appended, so 15 becomes 15''.
                if ( mDynamic.materials!=null && "AUDIO".equals(mDynamic.materials.get(0).materialType)){ //音频
                    ViewUtils.setViewsGone(true,((ViewHolder)holder).mIvDynamicImage,((ViewHolder)holder).mPlayVideo, ((ViewHolder) holder).mIvVideoBg);
                    ViewUtils.setViewsGone(false,((ViewHolder)holder).mLayoutRecord);
                    ((ViewHolder) holder).mTvRecordTime.setText(String.valueOf(mDynamic.materials.get(0).duration + "''"));
                } else if(mDynamic.materials!=null && "PICTURE".equals(mDynamic.materials.get(0).materialType)){ //图片
                    ViewUtils.setViewsGone(false,((ViewHolder) holder).mIvDynamicImage);
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLayoutRecord, ((ViewHolder) holder).mPlayVideo, ((ViewHolder) holder).mIvVideoBg);

                    //图片
                    int imageWidth = mDynamic.materials.get(0).picWidth;
                    int imageHeight = mDynamic.materials.get(0).picHeight;
                    // The cast requires mContext to be an Activity; any other Context throws
                    // ClassCastException here.
                    int screenWidth = Utils.getInstance().getScreenWidth((Activity) mContext);
                    // A zero picWidth gives no usable ratio, so the image box falls back to a
                    // square of screenWidth on each side.
                    if (imageWidth != 0) {
                        // b is the ratio of screen width to picture width. For example, a 1080
                        // screen and a 540x720 picture give b = 2.0 and a 1080x1440 view, which
                        // keeps the picture's proportions.
                        double b = Double.parseDouble(screenWidth + ".0") / imageWidth;
                        int viewHeight = (int) (imageHeight * b);
                        ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().height = viewHeight;
                        ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().width = screenWidth;
                    } else {
                        ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().width = screenWidth;
                        ((ViewHolder) holder).mIvDynamicImage.getLayoutParams().height = screenWidth;
                    }
                    // The image is loaded only after its layout size is set, so it lands in the
                    // box computed above.
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl00(mDynamic.materials.get(0).materialUrl)).into(((ViewHolder) holder).mIvDynamicImage);

                } else if(mDynamic.materials!=null && "VIDEO".equals(mDynamic.materials.get(0).materialType)){ //视频
                    ViewUtils.setViewsGone(false,((ViewHolder)holder).mPlayVideo, ((ViewHolder) holder).mIvVideoBg);
                    ViewUtils.setViewsGone(true,((ViewHolder)holder).mIvDynamicImage,((ViewHolder)holder).mLayoutRecord);

                    //视频
                    int screenWidth = Utils.getInstance().getScreenWidth((Activity) mContext);
                    // The frame URL is built from the screen width and shown in a screenWidth
                    // square, whatever the video's own proportions.
                    String videoUrl = MaterialUrlUtil.getVideoFrame(mDynamic.materials.get(0).materialUrl, screenWidth);
                    ((ViewHolder) holder).mIvVideoBg.getLayoutParams().height = screenWidth;
                    ((ViewHolder) holder).mIvVideoBg.getLayoutParams().width = screenWidth;
                    Glide.with(mContext).load(videoUrl).into(((ViewHolder) holder).mIvVideoBg);
                }
            }else {
                // With no materials, all four media views get setViewsGone(true).
                ViewUtils.setViewsGone(true,((ViewHolder) holder).mLayoutRecord);
                ViewUtils.setViewsGone(true,((ViewHolder) holder).mIvDynamicImage);
                ViewUtils.setViewsGone(true,((ViewHolder) holder).mPlayVideo, ((ViewHolder) holder).mIvVideoBg);
            }

            // Empty or missing content passes setViewsGone true so no blank text line is left in
            // the row.
            if (StringUtils.notEmpty(mDynamic.content)) {
                ViewUtils.setViewsGone(false,((ViewHolder) holder).mTvDynamicContent);
                ((ViewHolder) holder).mTvDynamicContent.setText(mDynamic.content);
            }else {
                ViewUtils.setViewsGone(true,((ViewHolder) holder).mTvDynamicContent);
            }

            ((ViewHolder) holder).mTvCommentNum.setText(String.valueOf(mDynamic.commentNumbers));
            ((ViewHolder) holder).mTvPraiseNum.setText(String.valueOf(mDynamic.praiseNumbers));
            ((ViewHolder) holder).mTvRewardNum.setText(String.valueOf(mDynamic.rewardNumber));

            // Each of these three flags picks the pressed or the normal icon, and one of the two
            // is always set, so a reused row never keeps the previous record's icon.
            if (mDynamic.isComment){
                ((ViewHolder) holder).mIvCommentImage.setImageResource(R.mipmap.ic_comment_pressed);
            }else {
                ((ViewHolder) holder).mIvCommentImage.setImageResource(R.mipmap.ic_comment_normal);
            }
            if (mDynamic.isReward){
                ((ViewHolder) holder).mIvRewardImage.setImageResource(R.mipmap.ic_reward_pressed);
            }else {
                ((ViewHolder) holder).mIvRewardImage.setImageResource(R.mipmap.ic_reward_normal);
            }
            if (mDynamic.isPraised){
                ((ViewHolder) holder).mIvPraiseImage.setImageResource(R.mipmap.ic_praise_pressed);
            }else {
                ((ViewHolder) holder).mIvPraiseImage.setImageResource(R.mipmap.ic_praise_normal);
            }

            // Comment previews are filled in order from the first entries of dynamicComments. For
            // example, two comments fill rows 1 and 2 and pass setViewsGone true for row 3.
            if (mDynamic.dynamicComments!=null) {
                if (mDynamic.dynamicComments.size() == 0) {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment1);
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment2);
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment3);
                } else if (mDynamic.dynamicComments.size() == 1) {//只有一条评论
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mLlComment1);
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment2);
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment3);

                    ((ViewHolder) holder).mTvComment1Nick.setText(mDynamic.dynamicComments.get(0).userName);
                    ((ViewHolder) holder).mTvComment1Content.setText(mDynamic.dynamicComments.get(0).content);
                } else if (mDynamic.dynamicComments.size() == 2) {//有两条评论
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mLlComment1);
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mLlComment2);
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment3);

                    ((ViewHolder) holder).mTvComment1Nick.setText(mDynamic.dynamicComments.get(0).userName);
                    ((ViewHolder) holder).mTvComment1Content.setText(mDynamic.dynamicComments.get(0).content);
                    ((ViewHolder) holder).mTvComment2Nick.setText(mDynamic.dynamicComments.get(1).userName);
                    ((ViewHolder) holder).mTvComment2Content.setText(mDynamic.dynamicComments.get(1).content);
                } else if (mDynamic.dynamicComments.size() == 3) {//有三条评论
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mLlComment1);
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mLlComment2);
                    ViewUtils.setViewsGone(false, ((ViewHolder) holder).mLlComment3);

                    ((ViewHolder) holder).mTvComment1Nick.setText(mDynamic.dynamicComments.get(0).userName);
                    ((ViewHolder) holder).mTvComment1Content.setText(mDynamic.dynamicComments.get(0).content);
                    ((ViewHolder) holder).mTvComment2Nick.setText(mDynamic.dynamicComments.get(1).userName);
                    ((ViewHolder) holder).mTvComment2Content.setText(mDynamic.dynamicComments.get(1).content);
                    ((ViewHolder) holder).mTvComment3Nick.setText(mDynamic.dynamicComments.get(2).userName);
                    ((ViewHolder) holder).mTvComment3Content.setText(mDynamic.dynamicComments.get(2).content);
                }
            }else {
                // A null comment list is treated like an empty one, and all three rows get
                // setViewsGone(true).
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment1);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment2);
                ViewUtils.setViewsGone(true, ((ViewHolder) holder).mLlComment3);
            }
        }
    }

    /**
     * Holds the 33 bound views of one row plus scratch objects reused across clicks and touches.
     * It stays tied to one adapter for its whole lifetime.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_xingzuo)
        TextView mTvXingzuo;
        @Bind(R.id.ll_biaoqian)
        LinearLayout mLlBiaoqian;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.iv_add_friend)
        ImageView mIvAddFriend;
        @Bind(R.id.iv_dynamic_image)
        ImageView mIvDynamicImage;
        @Bind(R.id.iv_video_bg)
        ImageView mIvVideoBg;
        @Bind(R.id.play_video)
        ImageView mPlayVideo;
        @Bind(R.id.tv_dynamic_content)
        TextView mTvDynamicContent;
        @Bind(R.id.iv_record_icon)
        ImageView mIvRecordIcon;
        @Bind(R.id.tv_record_time)
        TextView mTvRecordTime;
        @Bind(R.id.layout_record)
        LinearLayout mLayoutRecord;
        @Bind(R.id.et_comment)
        TextView mEtComment;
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
        @Bind(R.id.tv_comment_1_nick)
        TextView mTvComment1Nick;
        @Bind(R.id.tv_comment_1_content)
        TextView mTvComment1Content;
        @Bind(R.id.ll_comment_1)
        LinearLayout mLlComment1;
        @Bind(R.id.tv_comment_2_nick)
        TextView mTvComment2Nick;
        @Bind(R.id.tv_comment_2_content)
        TextView mTvComment2Content;
        @Bind(R.id.ll_comment_2)
        LinearLayout mLlComment2;
        @Bind(R.id.tv_comment_3_nick)
        TextView mTvComment3Nick;
        @Bind(R.id.tv_comment_3_content)
        TextView mTvComment3Content;
        @Bind(R.id.ll_comment_3)
        LinearLayout mLlComment3;


        /**
         * The adapter reference gives access to the click listener and mContext at tap time rather
         * than at construction.
         */
        private DynamicListAdapter adapter;
        /**
         * mBundle is created once per holder and cleared before each use, so only the "data" key
         * from the latest tap is passed on.
         */
        private Bundle mBundle;
        /**
         * mParam is created on the first press and then reused, so the same object is posted on
         * every later press.
         */
        private ClickPositionParam mParam;
        /**
         * mPositions receives the view's on-screen x and y from getLocationOnScreen on each press.
         */
        private int[] mPositions = new int[2];

        public ViewHolder(View itemView,final DynamicListAdapter owner) {
            super(itemView);
            adapter = owner;
            // Binding must come first, because it fills mLlPraise and attaches the annotated click
            // listeners; calling setOnTouchListener before it would hit a null field.
            ButterKnife.bind(this, itemView);
            // onTouchListener is a field initializer, which runs right after super returns, so it
            // is already set when this line runs.
            mLlPraise.setOnTouchListener(onTouchListener);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBundle==null){
                        mBundle = new Bundle();
                    }
                    mBundle.clear();
                    // getAdapterPosition returns NO_POSITION while the row is being removed or its
                    // layout is pending. Indexing mDataList with it would fail, so the tap is
                    // dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Only the record's id is passed, under the key "data", and the activity is
                    // started through Utils with this bundle.
                    mBundle.putInt("data",owner.mDataList.get(position).id);
                    Utils.getInstance().startNewActivity(DynamicSingleActivity.class,mBundle);
                }
            });
        }

        /**
         * The binder attaches this method to seven child views. Because the clicked child consumes
         * the click, those taps come here rather than to the row's own listener.
         */
        @OnClick({R.id.iv_avatar,R.id.iv_add_friend,R.id.play_video,R.id.layout_record,R.id.et_comment
                ,R.id.ll_praise,R.id.ll_reward})
        void onClick(View view){
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (adapter.onRecyclerViewClickItemListener != null) {
                // The listener receives the position and the tapped view plus mTvRecordTime and
                // mIvRecordIcon, so it can change this row's audio views directly. With no
                // listener set, the tap is ignored.
                adapter.onRecyclerViewClickItemListener.onItemClick(position, view,mTvRecordTime,mIvRecordIcon);
            }
        }

        /**
         * 监听赞的位置
         */
        private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is measured; move and up events pass through unchanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getLocationOnScreen(mPositions);
                    if (mParam == null) {
                        mParam = new ClickPositionParam();
                    }
                    LogUtils.d("tang", "setOnTouchListener X " + event.getX() + "  Y " + event.getY() + "  PositionsX " + mPositions[0] + " PositionsY " + mPositions[1]
                            + " tool height " + CustomApplication.getCustomApplicationContext().getToolBarHeight()
                            + " tab height " + CustomApplication.getCustomApplicationContext().getTabHeight());
                    // Converts the touch from view-local to screen coordinates and shifts it left.
                    // With a touch at (20, 10), the view at (100, 600) and dip2px(8) returning 24,
                    // x becomes 20 + 100 - 24 = 96.
                    mParam.x = event.getX() + mPositions[0] - Utils.getInstance().dip2px(adapter.mContext, 8);
                    // y is shifted up by the toolbar height and twice dip2px(16). With toolbar 150
                    // and dip2px(16) returning 48, y becomes 10 + 600 - 150 - 96 = 364.
                    mParam.y = event.getY() + mPositions[1] - CustomApplication.getCustomApplicationContext().getToolBarHeight() - Utils.getInstance().dip2px(adapter.mContext, 16) * 2;
                    // Subscribers get this holder's single mParam instance, which is changed in
                    // place on the next press.
                    EventBus.getDefault().post(mParam);
                }
                // Returning false leaves the event unconsumed, so the praise area's click listener
                // still runs onClick for the same tap.
                return false;
            }
        };

    }
}
