/*
 * Fills a RecyclerView that shows one post followed by its comments. Position 0 is a header built
 * from the stored Dynamic and the praise-user list, and every later position p shows comment p - 1
 * from the base adapter's data list. Callers set the post and praise users through the setters and
 * then refresh, because neither setter notifies the view. Clicks on comments, and the praise,
 * record and add-friend views, go to the base adapter's item listener with the layout position.
 * Avatar and media clicks in the header open other screens directly. Pressing the praise icon also
 * posts its screen position on the default EventBus.
 */
package com.elvivo.freserve.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elvivo.freserve.R;
import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.Dynamic;
import com.elvivo.freserve.bean.DynamicComment;
import com.elvivo.freserve.bean.Materials;
import com.elvivo.freserve.bean.PraiseUser;
import com.elvivo.freserve.param.ClickPositionParam;
import com.elvivo.freserve.ui.HomePageActivity;
import com.elvivo.freserve.ui.PicturesActivity;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.LogUtils;
import com.elvivo.freserve.util.MaterialUrlUtil;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 单条动态详情适配器(头部为动态内容与点赞用户,其后为评论)
 */
public class DynamicSingleAdapter extends BaseRecyclerViewAdapter<DynamicComment> {

    /**
     * Returned by getItemViewType. onCreateViewHolder tests only for TYPE_HEADER, so any other
     * value gets a comment holder.
     */
    private static final int TYPE_HEADER = 1;  // 说明是带有Header的
    private static final int TYPE_COMMENT = 2; //定义普通评论布局的item类型

    /**
     * When null, the header still binds, but only the praise-user section is updated.
     */
    private Dynamic mDynamic;  //当前显示的动态
    /**
     * The list object is created once and never replaced, so callers holding the list from
     * getPraiseUser see later updates.
     */
    private ArrayList<PraiseUser> mListPraise = new ArrayList<>(); //点赞用户集合
    /**
     * Replaced by a fresh adapter each time the header row is bound, so it always holds the list
     * from the latest bind.
     */
    private DynamicComHeadAdapter mAdapter;

    public DynamicSingleAdapter(Context context) {
        super(context);
    }

    //更新动态
    public void setDynamic(Dynamic dynamic) {
        // Does not notify the adapter, so the header shows the new post only after it is bound
        // again.
        this.mDynamic = dynamic;
    }

    public Dynamic getDynamic() {
        return mDynamic;
    }

    //更新点赞用户
    public void setPraiseUser(ArrayList<PraiseUser> data) {
        // Copies the entries rather than keeping the caller's list. A null argument makes addAll
        // throw a NullPointerException. Like setDynamic, it does not trigger a redraw.
        mListPraise.clear();
        mListPraise.addAll(data);
    }

    //获取当前的点赞用户列表
    public ArrayList<PraiseUser> getPraiseUser() {
        // Returns the internal list itself, so changes the caller makes to it show up at the next
        // header bind.
        return mListPraise;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header inflates the full post layout and each comment uses the comment row layout.
        // Both holders keep a reference to this adapter for click routing and access to the post.
        if (TYPE_HEADER == viewType)
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.frag_dynamic_single, parent, false), this);
        else
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_com_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Header binding reads mDynamic and mListPraise at bind time, and the comment branch
        // indexes mDataList with the position shifted by one.
        if (holder instanceof HeadViewHolder) {
            if (null != mDynamic) {
                if (mDynamic.userNew != null) {
                    //导入头像
                    if (StringUtils.notEmpty(mDynamic.userNew.headImageUrl)) {
                        // A SimpleTarget is not tied to the ImageView, so the bitmap is rounded
                        // and set by hand. The corner radius is an eighth of the width, for
                        // example 30 for a 240-pixel-wide bitmap. A failed load falls back to the
                        // default avatar.
                        Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mDynamic.userNew.headImageUrl)).asBitmap().error(R.mipmap.ic_default_avatar)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        ((HeadViewHolder) holder).mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, (resource.getWidth() / 8)));
                                    }
                                });
                    } else {
                        // With no avatar URL, the default image is loaded through the same path so
                        // it gets the same rounded corners.
                        Glide.with(mContext).load(R.mipmap.ic_default_avatar).asBitmap().error(R.mipmap.ic_default_avatar)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        ((HeadViewHolder) holder).mIvAvatar.setImageBitmap(ImageUtils.toRoundCorner(resource, (resource.getWidth() / 8)));
                                    }
                                });
                    }

                    //导入昵称
                    if (StringUtils.notEmpty(mDynamic.userNew.nickName)) {
                        ((HeadViewHolder) holder).mTvNickName.setText(mDynamic.userNew.nickName);
                    } else {
                        ((HeadViewHolder) holder).mTvNickName.setText(R.string.niming);
                    }

                    //导入性别颜色
                    if (mDynamic.userNew.gender == 1) {
                        ((HeadViewHolder) holder).mTvXingzuo.setTextColor(ContextCompat.getColor(mContext, R.color.boy_text));
                    } else {
                        ((HeadViewHolder) holder).mTvXingzuo.setTextColor(ContextCompat.getColor(mContext, R.color.girl_text));
                    }
                    ((HeadViewHolder) holder).mTvXingzuo.setText(String.format("%s %d",
                            mDynamic.userNew.constellation, mDynamic.userNew.age));

                    //导入距离
                    if (mDynamic.userNew.distance == -1) {
                        // A distance of -1 hides the field. 0 shows a fixed text label. Any other
                        // value is formatted by m2Km. The view is shown again in both visible
                        // cases because a rebind may follow a hidden state.
                        ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mTvDistance);
                    } else {
                        if (mDynamic.userNew.distance == 0) {
                            ViewUtils.setViewsGone(false, ((HeadViewHolder) holder).mTvDistance);
                            ((HeadViewHolder) holder).mTvDistance.setText("附近");
                        } else {
                            ViewUtils.setViewsGone(false, ((HeadViewHolder) holder).mTvDistance);
                            ((HeadViewHolder) holder).mTvDistance.setText(Utils.getInstance().m2Km(mDynamic.userNew.distance));
                        }
                    }

                    //导入创建时间
                    String createTime = mDynamic.createTime;
                    // An empty time shows a fixed text. Otherwise getDemandCreateTime turns the
                    // stored string into the displayed text.
                    if (StringUtils.notEmpty(createTime)) {
                        createTime = MyDateFormat.TimeCalculation.getDemandCreateTime(createTime);
                        ((HeadViewHolder) holder).mTvTime.setText(createTime);
                    } else {
                        ((HeadViewHolder) holder).mTvTime.setText("刚刚");
                    }

                    // 设置添加好友
                    if(SharedPreferencesUtils.getInstance().getInt("token") == mDynamic.userNew.id){
                        // The add-friend icon is hidden when the int stored under "token" equals
                        // the poster's id, or when the poster is already followed. Otherwise it is
                        // shown.
                        ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mIvAddFriend);
                    }else if(mDynamic.userNew.isFollow){
                        ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mIvAddFriend);
                    }else{
                        ViewUtils.setViewsGone(false, ((HeadViewHolder) holder).mIvAddFriend);
                    }
                }

                //素材
                if (mDynamic.materialNumber > 0) {
                    //设置点赞
                    if (mDynamic.isPraised) {
                        ((HeadViewHolder) holder).mIvPraise.setImageResource(R.mipmap.ic_praise_single_pressed);
                    } else {
                        ((HeadViewHolder) holder).mIvPraise.setImageResource(R.mipmap.ic_praise_single_normal);
                    }

                    // The branch is chosen by the type of the first material only. A type other
                    // than AUDIO, PICTURE or VIDEO leaves the media views as they were. The header
                    // assumes materials is non-empty whenever materialNumber is positive.
                    if (mDynamic.materials != null && "AUDIO".equals(mDynamic.materials.get(0).materialType)) {
                        ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mRlImage);
                        ViewUtils.setViewsGone(false, ((HeadViewHolder) holder).mLayoutRecord);
                        ((HeadViewHolder) holder).mTvRecordTime.setText(String.valueOf(mDynamic.materials.get(0).duration + "''"));
                    } else if (mDynamic.materials != null && "PICTURE".equals(mDynamic.materials.get(0).materialType)) {
                        ViewUtils.setViewsGone(false, ((HeadViewHolder) holder).mRlImage);
                        ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mLayoutRecord, ((HeadViewHolder) holder).mPlayVideo);
                        // 按屏幕宽度等比缩放图片
                        int imageWidth = mDynamic.materials.get(0).picWidth;
                        int imageHeight = mDynamic.materials.get(0).picHeight;
                        // The screen width is read through an Activity cast, so this adapter must
                        // be built with an Activity context when a picture or video post is shown.
                        int imageViewWidth = Utils.getInstance().getScreenWidth((Activity) mContext);
                        double ratio;
                        int imageViewHeight;
                        // A zero picture width would make the ratio infinite, so the image falls
                        // back to a square of screen width.
                        if (imageWidth != 0) {
                            // Appending ".0" and parsing gives a floating-point ratio. With width
                            // 1080 and picWidth 720 the ratio is 1.5, where integer division would
                            // give 1. A picHeight of 960 then gives a height of 1440.
                            ratio = Double.parseDouble(imageViewWidth + ".0") / imageWidth;
                            imageViewHeight = (int) (imageHeight * ratio);
                            ((HeadViewHolder) holder).mIvDynamicImage.getLayoutParams().height = imageViewHeight;
                            ((HeadViewHolder) holder).mIvDynamicImage.getLayoutParams().width = imageViewWidth;
                        } else {
                            ((HeadViewHolder) holder).mIvDynamicImage.getLayoutParams().width = imageViewWidth;
                            ((HeadViewHolder) holder).mIvDynamicImage.getLayoutParams().height = imageViewWidth;
                        }
                        Glide.with(mContext).load(
                                MaterialUrlUtil.getImageUrl00(mDynamic.materials.get(0).materialUrl)
                        ).into(((HeadViewHolder) holder).mIvDynamicImage);
                    } else if (mDynamic.materials != null && "VIDEO".equals(mDynamic.materials.get(0).materialType)) {
                        // Videos show the play overlay over a square frame preview. They hide the
                        // praise icon and the record layout.
                        ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mLayoutRecord, ((HeadViewHolder) holder).mIvPraise);
                        ViewUtils.setViewsGone(false, ((HeadViewHolder) holder).mPlayVideo, ((HeadViewHolder) holder).mRlImage);
                        int imageViewSize = Utils.getInstance().getScreenWidth((Activity) mContext);
                        ((HeadViewHolder) holder).mIvDynamicImage.getLayoutParams().height = imageViewSize;
                        ((HeadViewHolder) holder).mIvDynamicImage.getLayoutParams().width = imageViewSize;

                        // 加载视频帧作为预览图
                        String videoUrl = MaterialUrlUtil.getVideoFrame(mDynamic.materials.get(0).materialUrl, imageViewSize);
                        // The preview is a frame URL built from the material URL and the square
                        // size, not the video itself.
                        Glide.with(mContext).load(videoUrl).into(((HeadViewHolder) holder).mIvDynamicImage);
                    }
                } else {
                    // Posts without materials hide both the image area and the audio layout.
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mRlImage);
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mLayoutRecord);
                }

                //导入描述
                if (StringUtils.notEmpty(mDynamic.content)) {
                    // The content view is shown or hidden on every bind, so a reused header never
                    // keeps an earlier visibility.
                    ViewUtils.setViewsGone(false, ((HeadViewHolder) holder).mTvDynamicContent);
                    ((HeadViewHolder) holder).mTvDynamicContent.setText(mDynamic.content);
                } else {
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mTvDynamicContent);
                }
            }

            //导入点赞用户
            LinearLayoutManager managerH = new LinearLayoutManager(mContext);
            // A new horizontal layout manager and adapter are attached on each header bind, so the
            // nested list always starts from the current mListPraise.
            managerH.setOrientation(LinearLayoutManager.HORIZONTAL);  //水平放置
            ((HeadViewHolder) holder).mRecycleView.setLayoutManager(managerH);
            mAdapter = new DynamicComHeadAdapter(mContext);
            ((HeadViewHolder) holder).mRecycleView.setAdapter(mAdapter);
            // The praise section is shown only when there is at least one user. Otherwise the
            // whole container is hidden.
            if ((mListPraise != null) && (mListPraise.size() > 0)) {
                mAdapter.addItems(mListPraise);
                ViewUtils.setViewsGone(false, ((HeadViewHolder) holder).mLlPraise);
            } else {
                ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mLlPraise); //隐藏 mLlPraise
            }
        } else if (holder instanceof ViewHolder) {
            // The header takes position 0, so the comment at position p is mDataList.get(p - 1).
            // Position 1 shows item 0. The list must hold at least p entries for each comment
            // position.
            if (mDataList != null && mDataList.size() > 0) {

                //第0项为动态详情头部,评论从第1项开始
                DynamicComment data = mDataList.get(position - 1);//必须保证里面有数据

                //仅第一条评论显示左侧图标
                if (position == 1) {
                    ((ViewHolder) holder).mIvLeftIcon.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvLeftIcon.setVisibility(View.INVISIBLE);
                }

                //导入头像
                if (StringUtils.notEmpty(data.userHeadUrl)) {
                    // BitmapImageViewTarget ties the request to the ImageView, so Glide replaces
                    // an earlier request when a recycled row is bound again. setResource rounds
                    // the corners using an eighth of the width as the radius.
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(data.userHeadUrl)).asBitmap()
                            .error(R.mipmap.ic_default_avatar).into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            view.setImageBitmap(ImageUtils.toRoundCorner(resource, (resource.getWidth() / 8)));
                        }
                    });
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_default_avatar).asBitmap()
                            .error(R.mipmap.ic_default_avatar).into(new BitmapImageViewTarget(((ViewHolder) holder).mIvAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            view.setImageBitmap(ImageUtils.toRoundCorner(resource, (resource.getWidth() / 8)));
                        }
                    });
                }

                //导入昵称
                if (StringUtils.notEmpty(data.userName)) {
                    ((ViewHolder) holder).mTvNickName.setText(data.userName);
                } else {
                    ((ViewHolder) holder).mTvNickName.setText(R.string.niming);
                }

                //导入评论内容
                if (StringUtils.notEmpty(data.content)) {
                    ((ViewHolder) holder).mTvComment.setText(data.content);
                } else {
                    ((ViewHolder) holder).mTvComment.setText("");
                }

                //导入评论时间
                if (StringUtils.notEmpty(data.createTime)) {
                    ((ViewHolder) holder).mTvTime.setText(MyDateFormat.TimeCalculation.getCommentTime(data.createTime));
                } else {
                    ((ViewHolder) holder).mTvTime.setText("刚刚");
                }
            }
        }
    }

    /**
     * 用于动态改变item样式的部分
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and all later positions are comments. onBindViewHolder
        // relies on this one-row offset.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_COMMENT;
    }

    /**
     * 评论的ViewHolder
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_left_icon)
        ImageView mIvLeftIcon;
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.tv_comment)
        TextView mTvComment;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.root_view)
        RelativeLayout mRootView;

        /**
         * Gives click handling access to the adapter's item listener.
         */
        private DynamicSingleAdapter adapter;

        public ViewHolder(View itemView, final DynamicSingleAdapter adapter) {
            super(itemView);
            // Binding fills the @Bind fields and attaches the onClick listener to the root view
            // and the avatar.
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        @OnClick({R.id.root_view, R.id.iv_avatar})
        void onClick(View view) {
            // Without a listener the click is ignored. The position passed is the layout position,
            // which counts the header, so the first comment reports 1.
            if (adapter.onRecyclerViewClickItemListener != null) {
                adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view);
            }
        }
    }

    /**
     * HeaderView的ViewHolder
     */
    protected static class HeadViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.iv_add_friend)  //新添加好友
        ImageView mIvAddFriend;
        @Bind(R.id.iv_dynamic_image)
        ImageView mIvDynamicImage;
        @Bind(R.id.play_video)
        ImageView mPlayVideo;
        @Bind(R.id.iv_praise)
        ImageView mIvPraise;
        @Bind(R.id.rl_image)
        RelativeLayout mRlImage;
        @Bind(R.id.tv_dynamic_content)
        TextView mTvDynamicContent;
        @Bind(R.id.iv_record_icon)
        ImageView mIvRecordIcon;
        @Bind(R.id.tv_record_time)
        TextView mTvRecordTime;
        @Bind(R.id.layout_record)
        LinearLayout mLayoutRecord;
        @Bind(R.id.recycle_view)
        RecyclerView mRecycleView;
        @Bind(R.id.ll_praise)
        LinearLayout mLlPraise;

        //图片
        ArrayList<Materials> listData = new ArrayList<>();
        /**
         * Used by click handlers to reach the adapter's post, context and item listener.
         */
        private DynamicSingleAdapter adapter;

        /**
         * Both objects are created on first use and then reused. The same ClickPositionParam
         * instance is posted on every press with new coordinates.
         */
        private ClickPositionParam mParam;
        private Bundle mBundle;

        public HeadViewHolder(View itemView, final DynamicSingleAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
            // ButterKnife.bind must come first, since mIvPraise is null until it runs. The
            // onTouchListener field is already set here because field initializers run before the
            // rest of the constructor body.
            mIvPraise.setOnTouchListener(onTouchListener);
        }

        /**
         * Filled by getLocationOnScreen with the praise view's screen x and y.
         */
        private int[] mPositions = new int[2];
        // 按下点赞按钮时,通过EventBus发送点击位置
        private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press is handled. Moves and releases pass through untouched.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getLocationOnScreen(mPositions);
                        if (mParam == null) {
                            mParam = new ClickPositionParam();
                        }
                        LogUtils.d("jdoe", "setOnTouchListener X " + event.getX() + "  Y " + event.getY() + "  PositionsX " + mPositions[0] + " PositionsY " + mPositions[1]
                                + " tool height " + CustomApplication.getCustomApplicationContext().getToolBarHeight() + " tab height " + CustomApplication.getCustomApplicationContext().getTabHeight());
                        // The view's screen origin is added to the touch offset inside the view.
                        // For y, the toolbar and tab heights are taken off. For example, a touch
                        // 20 below a view top at 500, with heights 100 and 80, gives y = 340.
                        mParam.x = event.getX() + mPositions[0];
                        mParam.y = event.getY() + mPositions[1] - CustomApplication.getCustomApplicationContext().getToolBarHeight() - CustomApplication.getCustomApplicationContext().getTabHeight();
                        EventBus.getDefault().post(mParam);
                        break;
                }
                // Returning false leaves the event unconsumed, so the normal click still reaches
                // onClick2 for the same tap.
                return false;
            }
        };


        /**
         * 对头像,(图片)进行OnClick监听
         */
        @OnClick({R.id.iv_dynamic_image, R.id.iv_avatar})
        void onClick(View view) {
            // The bundle is cleared before each use, so extras from an earlier click do not carry
            // over.
            if (null == mBundle) {
                mBundle = new Bundle();
            }
            mBundle.clear();
            switch (view.getId()) {
                case R.id.iv_avatar:   //跳转到用户详情
                    // The id comes from userId, while the name comes from userNew, if any.
                    if (adapter.mDynamic == null) {
                        break;
                    }
                    mBundle.putInt("id",adapter.mDynamic.userId);
                    mBundle.putString("name", adapter.mDynamic.userNew == null ? null : adapter.mDynamic.userNew.nickName);
                    Utils.getInstance().startNewActivity(HomePageActivity.class,mBundle);
                    break;
                case R.id.iv_dynamic_image:
                    // Only the first material's type is checked. Video posts open an ACTION_VIEW
                    // intent typed video/mp4 through the adapter's context. Every other type opens
                    // the picture screen with the full materials list under "data".
                    if (adapter.mDynamic.materials != null && "VIDEO".equals(adapter.mDynamic.materials.get(0).materialType)) {
                        //跳转到视频播放
                        String videoUrl = MaterialUrlUtil.getVideoUrl(adapter.mDynamic.materials.get(0).materialUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(videoUrl);
                        intent.setDataAndType(uri, "video/mp4");
                        adapter.mContext.startActivity(intent);
                    } else {
                        //跳转到图片查看
                        mBundle.putParcelableArrayList("data",adapter.mDynamic.materials);
                        Utils.getInstance().startNewActivity(PicturesActivity.class,mBundle);
                    }
                    break;
            }
        }

        @OnClick({R.id.iv_praise, R.id.layout_record, R.id.iv_add_friend})
        void onClick2(View view) {
            // The record time text and the record icon are passed as extra arguments along with
            // the clicked view and the layout position. Nothing happens when no listener is set.
            if (adapter.onRecyclerViewClickItemListener != null) {
                adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view, mTvRecordTime, mIvRecordIcon);
            }
        }
    }
}
