/*
 * Sends the typed feedback text through FeedbackAddController when the submit menu item is tapped,
 * and refuses empty or all-space text. Results come back to onSuccess or onFail, and both close
 * the progress dialog. When the response reports success, a thank-you is shown and the screen
 * finishes. Any other answer shows a message and keeps the text for another try. A request still
 * running is cancelled in onDestroy.
 */
package com.elvivo.freserve.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsActivity;
import com.elvivo.freserve.bean.FeedbackAdd;
import com.elvivo.freserve.controller.FeedbackAddController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.CustomProgressDialog;

/** 意见反馈 */
public class FeedbackAddActivity extends BaseAbsActivity implements ApiCallBack<FeedbackAdd> {

    private EditText mEtContent;
    private FeedbackAddController mFeedbackAddController;

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        mEtContent = (EditText) findViewById(R.id.et_content);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            String content = mEtContent.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                ToastUtils.getInstance().showInfo(mEtContent, "请先填写反馈内容哦");
            } else {
                // Created on the first valid submit and reused afterwards; the callback is set
                // again before each request.
                if (mFeedbackAddController == null) {
                    mFeedbackAddController = new FeedbackAddController();
                }
                mFeedbackAddController.setApiCallBack(this);
                CustomProgressDialog.showProgressDialog(this, "正在提交...");
                // No picture is attached from this screen.
                mFeedbackAddController.setParams(content, "");
            }
            // True marks the submit item as handled even when empty text was refused.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(FeedbackAdd feedbackAdd) {
        CustomProgressDialog.dismissProgressDialog();
        if (feedbackAdd != null) {
            if (feedbackAdd.feedbackAddResponse != null) {
                if (feedbackAdd.feedbackAddResponse.isSuccess) {
                    ToastUtils.getInstance().showInfo(mEtContent, "感谢您的反馈");
                    finish();
                } else {
                    ToastUtils.getInstance().showInfo(mEtContent, "提交失败，请稍后重试");
                }
            } else if (feedbackAdd.errorResponse != null && StringUtils.notEmpty(feedbackAdd.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mEtContent, feedbackAdd.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtContent, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        CustomProgressDialog.dismissProgressDialog();
        ToastUtils.getInstance().showInfo(mEtContent, R.string.network_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller exists only after a first valid submit, hence the null check.
        if (mFeedbackAddController != null) {
            mFeedbackAddController.cancelRequest();
        }
    }
}
