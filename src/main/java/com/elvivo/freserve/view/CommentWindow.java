/*
 * Bottom comment box: the user types text and taps send, and the text goes to a
 * DynamicCommentAddController whose replies come back through this window's onSuccess and onFail.
 * The dynamic id is fixed at construction, and mView is the anchor for the result toasts. On a
 * successful reply the trimmed text is posted on the EventBus as a DynamicCommentSuccessParam. The
 * keyboard is opened after showing and hidden on dismiss, both by the overridden dismiss and by
 * the dismiss listener.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.bean.DynamicCommentAdd;
import com.elvivo.freserve.controller.DynamicCommentAddController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.DynamicCommentSuccessParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import org.simple.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 用户动态详情评论框
 */

public class CommentWindow extends PopupWindow implements View.OnClickListener, ApiCallBack<DynamicCommentAdd> {
    private Activity context;
    private TextView mTvSend;
    private EditText mEtCommentContent;
    private View view, mView;
    private int mDynamicId, mBeenCommentUserId;
    private DynamicCommentAddController mDynamicCommentController;

    public CommentWindow(final Activity context, int dynamicId, int beenCommentUserId, View mView) {
        this.context = context;
        this.mDynamicId = dynamicId;
        this.mBeenCommentUserId = beenCommentUserId;
        this.mView = mView;
        // The field is always null at this point in a constructor, so a controller is always
        // created here and this window is registered as its callback.
        if (mDynamicCommentController == null) {
            mDynamicCommentController = new DynamicCommentAddController();
        }
        mDynamicCommentController.setApiCallBack(this);

        View pop = View.inflate(context, R.layout.pop_comment, null);
        initViews(pop);

        setContentView(pop);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set by the line above, so the effective mode is resize for
        // the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.getInstance().hideSoftKeyboard(context, mEtCommentContent);
                // This class itself never lowers alpha, so resetting it to 1.0 only matters if the
                // host was dimmed by other code.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    private void initViews(final View pop) {
        mTvSend = (TextView) pop.findViewById(R.id.tv_send);
        mEtCommentContent = (EditText) pop.findViewById(R.id.et_comment_content);
        // Focus is requested at build time so that the field is the target when showPopWindow
        // later opens the keyboard.
        mEtCommentContent.requestFocus();
        mTvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                //发送
                if (StringUtils.notEmpty(mEtCommentContent.getText().toString())) {
                    // Send stays disabled until onSuccess or onFail runs, and every branch of both
                    // re-enables it. This stops repeated taps from sending the same comment twice
                    // while a reply is pending.
                    mTvSend.setEnabled(false);
                    // The constructor always creates the controller, so this branch is only a
                    // guard.
                    if (mDynamicCommentController == null) {
                        mDynamicCommentController = new DynamicCommentAddController();
                        mDynamicCommentController.setApiCallBack(this);
                    }
                    // The trailing 0 and mDynamicId are passed unchanged. The text is sent
                    // untrimmed and URL-encoded, as the post page sends it, while the success
                    // event posts the trimmed text.
                    try {
                        mDynamicCommentController.setParams(mDynamicId, URLEncoder.encode(mEtCommentContent.getText().toString(), "UTF-8"), 0);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The keyboard is hidden as soon as the text is handed off, while the box
                    // stays open until a reply arrives.
                    Utils.getInstance().hideSoftKeyboard(context, mEtCommentContent);

                } else {
                    // An empty field only shows this toast; nothing is sent and Send stays
                    // enabled.
                    ToastUtils.getInstance().showInfo(mEtCommentContent, "您还没有输入任何东西");
                }
                break;

            default:
                break;
        }
    }

    public void showPopWindow(View v) {
        view = v;
        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Posting with zero delay queues the keyboard request behind the current main-thread
            // work, so it runs after showAtLocation has returned.
            mEtCommentContent.postDelayed(new Runnable() {
                public void run() {
                    Utils.getInstance().showSoftKeyboard(context, mEtCommentContent);
                }
            }, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Outcomes: with isSuccess set, it toasts, posts the text, clears the field and dismisses.
     * With isSuccess unset, it re-enables Send and dismisses. With no response object, it
     * shows subMsg if present and stays open. With a null result, it shows a generic error.
     */
    @Override
    public void onSuccess(DynamicCommentAdd dynamicCommentAdd) {
        if (dynamicCommentAdd != null) {
            if (dynamicCommentAdd.dynamicCommentAddResponse != null) {
                if (dynamicCommentAdd.dynamicCommentAddResponse.isSuccess) {
                    ToastUtils.getInstance().showInfo(mView, "评论成功");
                    mTvSend.setEnabled(true);
                    DynamicCommentSuccessParam param = new DynamicCommentSuccessParam();
                    // The text is read before the field is cleared below. Swapping these steps
                    // would post an empty string.
                    param.content = mEtCommentContent.getText().toString().trim();
                    EventBus.getDefault().post(param);
                    mEtCommentContent.setText("");
                    // The hint is reset here so the box is ready for the next comment.
                    mEtCommentContent.setHint("想对她说点什么吗");
                    dismiss();

                } else {
                    ToastUtils.getInstance().showInfo(mView, "评论失败");
                    mTvSend.setEnabled(true);
                    dismiss();
                }
            } else {
                // This branch is reached when the reply object has no dynamicCommentAddResponse.
                // The error detail is read from errorResponse, and the window stays open so the
                // user can edit and retry.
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
    public void onFail(String msg) {
        // Send is re-enabled first so a retry is possible. The toast is shown only when the input
        // field exists.
        mTvSend.setEnabled(true);
        if (mEtCommentContent != null) {
            ToastUtils.getInstance().showInfo(mEtCommentContent, R.string.network_error);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away, so it is not left open over the host.
        Utils.getInstance().hideSoftKeyboard(context, mEtCommentContent);
        super.dismiss();
    }
}
