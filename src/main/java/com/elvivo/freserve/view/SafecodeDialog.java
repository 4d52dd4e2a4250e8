/*
 * Collects a six-character safety code in a dialog that also shows a price, and reports the check
 * result over EventBus. The Builder fills a RewardDialogParam, and create() builds the dialog once
 * and shows it. Typing updates six indicator images. At length six the keyboard hides, a progress
 * dialog appears, and the code goes to SafetyCodeCheckController with this object as callback.
 * onSuccess and onFail post a shared CodeCheckParam and dismiss the dialog, and any dismissal
 * cancels the controller's request.
 */
package com.elvivo.freserve.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivo.freserve.R;
import com.elvivo.freserve.bean.SafetyCodeCheck;
import com.elvivo.freserve.controller.SafetyCodeCheckController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.CodeCheckParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SafecodeDialog implements View.OnClickListener, ApiCallBack<SafetyCodeCheck> {

    /**
     * Holds the indicators in order iv_num0 to iv_num5; updateViews relies on index i matching the
     * i-th typed character.
     */
    private ArrayList<ImageView> mIvList = new ArrayList<>();
    private EditText mEtSafeCode;
    private TextView mTvPrice;
    private ImageView mIvCancel;
    private Dialog dialog;
    private double mPrice;
    private View view;
    private Bundle mBundle;
    private SafetyCodeCheckController mSafetyCodeCheckController;
    /**
     * Created lazily and reused, so every post sends the same instance with its fields
     * overwritten.
     */
    private CodeCheckParam mParam;
    private Context context;

    public SafecodeDialog() {
    }

    /**
     * A new instance always has view null, so the layout is inflated and the dialog is created
     * here; touches outside the dialog do not close it.
     */
    private SafecodeDialog(RewardDialogParam param) {
        if (view == null) {
            view = LayoutInflater.from(param.context).inflate(R.layout.dialog_safe_code, null);
            setUpViewComponent(view);
            dialog = new AlertDialog.Builder(param.context, R.style.custom_dialog)
                    .setView(view)
                    .create();
            dialog.setCanceledOnTouchOutside(false);
        }
        // Dismissing by any route, including the result callbacks, cancels the controller's
        // request if a controller was created.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mSafetyCodeCheckController != null) {
                    mSafetyCodeCheckController.cancelRequest();
                }
            }
        });
        setUpViewData(param);
    }

    /**
     * 设置对话框内容
     */
    private void setUpViewData(RewardDialogParam param) {
        // context is set here and later cast to Activity for the keyboard calls, so it must be an
        // Activity.
        mPrice = param.price;
        context = param.context;

        mTvPrice.setText(String.valueOf(mPrice));
    }

    /**
     * 初始化
     */
    private void setUpViewComponent(View view) {
        mEtSafeCode = (EditText) view.findViewById(R.id.et_safety_code);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        mIvCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ImageView mIv0 = (ImageView) view.findViewById(R.id.iv_num0);
        ImageView mIv1 = (ImageView) view.findViewById(R.id.iv_num1);
        ImageView mIv2 = (ImageView) view.findViewById(R.id.iv_num2);
        ImageView mIv3 = (ImageView) view.findViewById(R.id.iv_num3);
        ImageView mIv4 = (ImageView) view.findViewById(R.id.iv_num4);
        ImageView mIv5 = (ImageView) view.findViewById(R.id.iv_num5);

        mIvList.add(mIv0);
        mIvList.add(mIv1);
        mIvList.add(mIv2);
        mIvList.add(mIv3);
        mIvList.add(mIv4);
        mIvList.add(mIv5);

        mIvCancel.setOnClickListener(this);

        mEtSafeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. Only a length of exactly six starts a check, so deleting to
                // five and retyping checks again.
                updateViews(s.toString().length());
                if (s.toString().length() == 6) {
                    Utils.getInstance().hideSoftKeyboard((Activity) context, mEtSafeCode);
                    validCode();
                }
            }
        });
    }

    /**
     * 校验安全码
     */
    private void validCode() {
        // The progress dialog opened here is closed in onSuccess or onFail. The controller is kept
        // between checks and re-registers this dialog as callback before setParams receives the
        // code text.
        CustomProgressDialog.showProgressDialog(context, "正在校验...");

        if (mSafetyCodeCheckController == null) {
            mSafetyCodeCheckController = new SafetyCodeCheckController();
        }
        mSafetyCodeCheckController.setApiCallBack(this);
        mSafetyCodeCheckController.setParams(mEtSafeCode.getText().toString());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_cancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * 更新方块个数显示
     */
    private void updateViews(int mCurrentIndex) {
        // Example: count 4 shows images 0 to 3 and hides 4 and 5; 0 hides all six, and six or more
        // shows all six.
        for (int i = 0; i < mIvList.size(); i++) {
            if (i < mCurrentIndex)
                mIvList.get(i).setVisibility(View.VISIBLE);
            else
                mIvList.get(i).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSuccess(SafetyCodeCheck safetyCodeCheck) {
        // The progress dialog closes first on every branch.
        CustomProgressDialog.dismissProgressDialog();
        if (mParam == null) {
            mParam = new CodeCheckParam();
        }
        //通过返回的成功标志来返回不同的结果
        if (safetyCodeCheck != null) {
            if (safetyCodeCheck.capitalAccountSafetyCodeCheckResponse != null) {
                // Only isRight marks success, and the posted code is read from the field at this
                // moment.
                if (safetyCodeCheck.capitalAccountSafetyCodeCheckResponse.isRight) {
                    mParam.isSuccess = true;
                    mParam.code = mEtSafeCode.getText().toString();
                    EventBus.getDefault().post(mParam);
                } else {
                    mParam.isSuccess = false;
                    // An empty server message falls back to the generic failure text.
                    if (StringUtils.notEmpty(safetyCodeCheck.capitalAccountSafetyCodeCheckResponse.message)) {
                        mParam.errMsg = safetyCodeCheck.capitalAccountSafetyCodeCheckResponse.message;
                    } else {
                        mParam.errMsg = context.getString(R.string.failed_to_load_data);
                    }
                    EventBus.getDefault().post(mParam);
                }
            } else if (safetyCodeCheck.errorResponse != null) {
                // An errorResponse with an empty subMsg posts the generic failure text.
                mParam.isSuccess = false;
                if (StringUtils.notEmpty(safetyCodeCheck.errorResponse.subMsg)) {
                    mParam.errMsg = safetyCodeCheck.errorResponse.subMsg;
                } else {
                    mParam.errMsg = context.getString(R.string.failed_to_load_data);
                }
                EventBus.getDefault().post(mParam);
            } else {
                // A result with neither a check response nor an errorResponse gets the generic
                // failure text.
                mParam.isSuccess = false;
                mParam.errMsg = context.getString(R.string.failed_to_load_data);
                EventBus.getDefault().post(mParam);
            }
        } else {
            // A null result is reported the same way.
            mParam.isSuccess = false;
            mParam.errMsg = context.getString(R.string.failed_to_load_data);
            EventBus.getDefault().post(mParam);
        }
        // Every branch posts one event and then dismisses, which also runs the dismiss listener.
        dialog.dismiss();
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        if (mParam == null) {
            mParam = new CodeCheckParam();
        }
        // The error argument is not used; the event carries the network_error text.
        mParam.isSuccess = false;
        mParam.errMsg = context.getString(R.string.network_error);
        EventBus.getDefault().post(mParam);
        dialog.dismiss();
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // Does nothing while the dialog is already showing. The keyboard request is posted to run
        // about 10 ms later, after dialog.show() below has been called.
        if (!dialog.isShowing()) {

            mEtSafeCode.requestFocus();
            mTvPrice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.getInstance().showSoftKeyboard((Activity) context, mEtSafeCode);
                }
            }, 10);
            dialog.show();
        }
    }

    /**
     * 设置参数
     */
    public static class RewardDialogParam {
        /**
         * Must be an Activity, because the keyboard helpers cast it.
         */
        public Context context;
        public double price;
    }

    /**
     * Dialog Builder内部类
     */
    public static final class Builder {
        private RewardDialogParam param;

        private SafecodeDialog mRewardDialog;

        public Builder() {
        }

        /**
         * Only this constructor creates the param that setPrice writes into.
         */
        public Builder(Context context) {
            if (param == null) {
                param = new RewardDialogParam();
            }
            param.context = context;
        }

        public Builder setPrice(double price) {
            this.param.price = price;
            return this;
        }

        /**
         * 创建并显示对话框
         */
        public SafecodeDialog create() {
            // The dialog is built once per Builder, and later calls reuse it and return the same
            // instance. The price is read only at construction, so a later setPrice does not
            // change the shown value.
            if (mRewardDialog == null) {
                mRewardDialog = new SafecodeDialog(param);
            }
            mRewardDialog.showDialog();
            return mRewardDialog;
        }
    }
}
