package com.elvivo.freserve.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度对话框
 */

public class CustomProgressDialog {
    /**
     * One dialog is shared by all callers. It is bound to the context of the call that created it
     * and reused until it is dismissed.
     */
    private static ProgressDialog mProgressDialog = null;

    private CustomProgressDialog() {
    }

    /**
     * 显示 ProgressDialog
     *
     * @param context 上下文
     * @param msg     提示信息
     */
    public static void showProgressDialog(Context context, String msg) {
        try {
            // 如果当前没有ProgressDialog则创建
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(context);
            }
            // 设置ProgressDialog可否通过点击外部取消
            mProgressDialog.setCanceledOnTouchOutside(false);

            // 设置ProgressDialog显示的信息
            mProgressDialog.setMessage(msg);

            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // Dropping the reference after any failure makes the next call build a new dialog.
            mProgressDialog = null;
        }
    }

    public static void showProgressDialog(Context context, int Res) {
        try {
            // 如果当前没有ProgressDialog则创建
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(context);
            }
            // 设置ProgressDialog可否通过点击外部取消
            mProgressDialog.setCanceledOnTouchOutside(false);

            // 设置ProgressDialog显示的信息
            mProgressDialog.setMessage(context.getResources().getString(Res));

            // The context must be an Activity. Any other context throws here, is caught below, and
            // clears the shared dialog.
            if (!((Activity) context).isFinishing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mProgressDialog = null;
        }
    }

    /**
     * 取消 ProgressDialog
     */
    public static void dismissProgressDialog() {
        // The reference is always cleared, so a dialog that was created but never shown is not
        // reused with a later context.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }
}
