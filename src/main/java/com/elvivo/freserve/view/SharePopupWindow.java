package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.elvivo.freserve.R;
import com.umeng.socialize.media.UMImage;

/**
 * Bottom share panel. setParams gives the content to share: a title, the share or invite code,
 * an image and the user id. The sharing service is a stand-in, so each platform button only
 * closes the panel.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity context;
    private String mTitle;
    private String mShareId;
    private UMImage mImage;
    private int mUserId;

    public SharePopupWindow(final Activity context, boolean isSelf) {
        this.context = context;
        View view = View.inflate(context, R.layout.pop_share, null);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pw_share_anim_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    public void setParams(String title, String shareId, UMImage image, int userId) {
        mTitle = title;
        mShareId = shareId;
        mImage = image;
        mUserId = userId;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void showPopWindow(View parent) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
