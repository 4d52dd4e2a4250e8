/*
 * Bottom panel for sharing that dims the host window while it is open and, on other users' pages,
 * offers block and report. showPopWindow sets the window alpha to 0.7, and the dismiss listener
 * sets it back to 1. Every click first dismisses the panel. The block case sends the user id from
 * setParams through BlockAddController. The report case opens a list of reasons and sends the
 * chosen one through ReportAddController. Both controllers are created on first use and reused;
 * their answers arrive in two callback fields that show Toasts.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.elvivo.freserve.R;
import com.elvivo.freserve.bean.BlockAdd;
import com.elvivo.freserve.bean.ReportAdd;
import com.elvivo.freserve.controller.BlockAddController;
import com.elvivo.freserve.controller.ReportAddController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.umeng.socialize.media.UMImage;

/**
 * Bottom share panel. setParams gives the content to share: a title, the share or invite code,
 * an image and the user id. The sharing service is a stand-in, so each platform button only
 * closes the panel. On another user's page (!isSelf) it also offers blocking and reporting that user.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The activity is needed to reach its window for dimming and to build the report dialog.
     */
    private Activity context;
    private String mTitle;
    private String mShareId;
    private UMImage mImage;
    private int mUserId;
    private BlockAddController mBlockController;
    private ReportAddController mReportController;

    /**
     * isSelf true hides block and report, since there is no other user to act on.
     */
    public SharePopupWindow(final Activity context, boolean isSelf) {
        this.context = context;
        View view = View.inflate(context, R.layout.pop_share, null);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_block).setOnClickListener(this);
        view.findViewById(R.id.tv_report).setOnClickListener(this);
        if (isSelf) {
            view.findViewById(R.id.tv_block).setVisibility(View.GONE);
            view.findViewById(R.id.tv_report).setVisibility(View.GONE);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable is set so that, together with setOutsideTouchable, touches outside
        // the panel dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pw_share_anim_style);
        // Runs on every dismiss, including the one at the start of onClick, so the dimming from
        // showPopWindow never outlives the panel.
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
        // Dismisses before the switch, so the share and cancel buttons, which have no case here,
        // only close the panel.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_block:
                if (mBlockController == null) {
                    mBlockController = new BlockAddController();
                    // The callback is attached once, when the controller is created, and kept for
                    // later blocks.
                    mBlockController.setApiCallBack(blockCallBack);
                }
                // Uses mUserId from the last setParams call; it is 0 if setParams was never
                // called.
                mBlockController.setParams(mUserId);
                break;
            case R.id.tv_report:
                // Final, so the dialog listener can look up the tapped reason by its index.
                final String[] reasons = context.getResources().getStringArray(R.array.ctl_report_reasons);
                new AlertDialog.Builder(context).setTitle(R.string.ctl_report)
                        .setItems(reasons, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mReportController == null) {
                                    mReportController = new ReportAddController();
                                    mReportController.setApiCallBack(reportCallBack);
                                }
                                // Sends the reason's text, not its index, along with the user id
                                // and the "USER" literal.
                                mReportController.setParams("", "USER", mUserId, reasons[which], "");
                            }
                        }).show();
                break;
        }
    }

    /**
     * Field callbacks are created with the panel, so getContentView refers to this panel's layout.
     */
    private ApiCallBack<BlockAdd> blockCallBack = new ApiCallBack<BlockAdd>() {
        @Override
        public void onSuccess(BlockAdd blockAdd) {
            if (blockAdd != null) {
                if (blockAdd.blockAddResponse != null) {
                    // The isSuccess flag picks between the success and retry messages.
                    ToastUtils.getInstance().showInfo(getContentView(), blockAdd.blockAddResponse.isSuccess ? "已加入黑名单" : "拉黑失败，请稍后重试");
                } else if (blockAdd.errorResponse != null && StringUtils.notEmpty(blockAdd.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(getContentView(), blockAdd.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(getContentView(), R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(getContentView(), R.string.network_error);
        }
    };

    private ApiCallBack<ReportAdd> reportCallBack = new ApiCallBack<ReportAdd>() {
        @Override
        public void onSuccess(ReportAdd reportAdd) {
            if (reportAdd != null) {
                if (reportAdd.reportAddResponse != null) {
                    if (reportAdd.reportAddResponse.isSuccess) {
                        // A non-empty server message takes priority over the default success text.
                        ToastUtils.getInstance().showInfo(getContentView(), StringUtils.notEmpty(reportAdd.reportAddResponse.message)
                                ? reportAdd.reportAddResponse.message : "举报成功");
                    } else {
                        ToastUtils.getInstance().showInfo(getContentView(), "举报失败，请稍后重试");
                    }
                } else if (reportAdd.errorResponse != null && StringUtils.notEmpty(reportAdd.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(getContentView(), reportAdd.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(getContentView(), R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(getContentView(), R.string.network_error);
        }
    };

    public void showPopWindow(View parent) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // 0.7 dims the whole activity behind the panel until the dismiss listener sets it back to
        // 1.
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        // Shown at the bottom, centred, with no offset, inside the window of the given parent
        // view.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
