package com.elvivo.freserve.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.elvivo.freserve.param.PushParam;
import com.elvivo.freserve.util.LogUtils;
import com.elvivo.freserve.util.SharedPreferencesUtils;

import org.simple.eventbus.EventBus;

/**
 * Handles JPush broadcasts. Only custom messages lead to any work; the registration, notification,
 * rich-push and connection branches read at most one extra and do nothing with it.
 */
public class MessageBroadcast extends BroadcastReceiver {

    private static final String TAG = MessageBroadcast.class.getSimpleName();

    private PushParam mPushParam;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle
                    .getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {

            // 自定义消息不会展示在通知栏，完全要开发者写代码去处理，通常用于信息透传，一般是JSON内容。
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            LogUtils.d(TAG, " ACTION_MESSAGE_RECEIVED " + message);


            if (mPushParam == null) {
                mPushParam = new PushParam();
            }

            // The parsed payload replaces any earlier PushParam, so the field always holds the
            // most recent message.
            mPushParam = new Gson().fromJson(message, PushParam.class);

            // Types not listed are ignored; the three "HL" types are only posted to EventBus.
            switch (mPushParam.type) {
                case "HL": {
                    EventBus.getDefault().post(mPushParam);
                    break;
                }
                case "HL_DAN": {
                    EventBus.getDefault().post(mPushParam);
                    break;
                }
                case "HL_SIGN": {
                    EventBus.getDefault().post(mPushParam);
                    break;
                }
                case "TRYST": {
                    // The stored unread count goes up by one per message, e.g. 2 becomes 3. Only
                    // the newest content is kept; earlier content is overwritten.
                    int mNotifyCount = SharedPreferencesUtils.getInstance().getInt("notifyCount");
                    SharedPreferencesUtils.getInstance().putInt("notifyCount", mNotifyCount + 1); // 记录未读消息次数
                    SharedPreferencesUtils.getInstance().putString("notifyContent", mPushParam.content);
                    EventBus.getDefault().post(mPushParam);
                    break;
                }
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
                .getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
                .getAction())) {

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent
                .getAction())) {
            boolean connected = intent.getBooleanExtra(
                    JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }
    }
}
