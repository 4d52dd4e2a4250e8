package com.elvivo.freserve.ui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.HomeViewPagerAdapter;
import com.elvivo.freserve.app.AppUpdateManager;
import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.bean.PushDeviceAddOrUpdate;
import com.elvivo.freserve.controller.PushController;
import com.elvivo.freserve.fragment.FindFragment;
import com.elvivo.freserve.fragment.HomePageFragment;
import com.elvivo.freserve.fragment.MessageFragment;
import com.elvivo.freserve.fragment.MineFragment;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.LoginOutParam;
import com.elvivo.freserve.param.MessageClickParam;
import com.elvivo.freserve.param.MsgStatusParam;
import com.elvivo.freserve.param.PushParam;
import com.elvivo.freserve.param.SelectCityParam;
import com.elvivo.freserve.util.AppVersionHelper;
import com.elvivo.freserve.util.LogUtils;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.SharedPreferencesUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.CustomViewPager;

import easemob.chatuidemo.DemoHXSDKHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeActivity extends AppCompatActivity
    implements EMEventListener {

  private static final String TAG = "HomeActivity";
  @Bind(R.id.tv_center_title) TextView mTvCenterTitle;
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.view_pager) CustomViewPager mViewPager;
  @Bind(R.id.iv_home_page) ImageView mIvHomePage;
  @Bind(R.id.tv_home_page) TextView mTvHomePage;
  @Bind(R.id.rl_home_page) RelativeLayout mRlHomePage;
  @Bind(R.id.iv_find) ImageView mIvFind;
  @Bind(R.id.tv_find) TextView mTvFind;
  @Bind(R.id.rl_find) RelativeLayout mRlFind;
  @Bind(R.id.iv_order) ImageView mIvOrder;
  @Bind(R.id.iv_message) ImageView mIvMessage;
  @Bind(R.id.tv_message) TextView mTvMessage;
  @Bind(R.id.rl_msg) RelativeLayout mRlMsg;
  @Bind(R.id.iv_mine) ImageView mIvMine;
  @Bind(R.id.tv_mine) TextView mTvMine;
  @Bind(R.id.rl_mine) RelativeLayout mRlMine;
  @Bind(R.id.root_view) LinearLayout mRootView;
  @Bind(R.id.tv_left_title) TextView mTvLeftTitle;
  @Bind(R.id.ll_left) LinearLayout mLlLeft;
  @Bind(R.id.tv_city) TextView mTvCity;
  @Bind(R.id.ll_city) LinearLayout mLlCity;
  @Bind(R.id.tv_unread_msg_count) TextView mTvUnreadMsgCount;

  private ArrayList<Fragment> mFragList = new ArrayList<>();
  private HomeViewPagerAdapter mHomeViewPagerAdapter;
  private Bundle mBundle;
  private String[] mTitles = { "先订位", "发现", "消息", "我的" };
  private long mBackPressedTime;

  private SharedPreferencesUtils mSharedPreferencesHelper;
  private ActionBar mActionBar;
  private AppUpdateManager mAppUpdateManager;
  String hxUserName;
  String hxPassword;
  private int clickPosition;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CustomApplication.getCustomApplicationContext().locate();
    setContentView(R.layout.activity_home);
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);

    mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();
    if (mSharedPreferencesHelper.getInt("token") != 0) {
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          loginHxAccount();
        }
      }, 1500);
    }
    setSupportActionBar(mToolbar);
    mActionBar = getSupportActionBar();
    mActionBar.setDisplayShowTitleEnabled(false);
    setUpViewComponent();
    checkVersion();
    IntentFilter intentFilter = new IntentFilter(ACTION);
    registerReceiver(networkBroadcastReceiver, intentFilter);
  }

  /** 初始化控件 */
  private void setUpViewComponent() {
    initFragData();
    if (StringUtils.notEmpty(mSharedPreferencesHelper.getString("city"))) {
      mTvCity.setText(mSharedPreferencesHelper.getString("city"));
    }
    mHomeViewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), mFragList);
    mViewPager.setOffscreenPageLimit(3);
    mViewPager.setAdapter(mHomeViewPagerAdapter);
    mViewPager.setScrollable(false);

    mViewPager.setCurrentItem(0);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
        //获取标题高度
        CustomApplication.getCustomApplicationContext().setToolBarHeight(mToolbar.getHeight());
      }

      @Override public void onPageSelected(int position) {
        updateBottomViews(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  //版本检测
  private void checkVersion() {
    double currentVersionCode = AppVersionHelper.getAppVersionCode(this);
    mSharedPreferencesHelper.putDouble("last_login_version_code",
        currentVersionCode);
    mSharedPreferencesHelper.getDouble("version_code");
    // 获取线上的版本
    getAppNewVersion();
  }

  //获取线上app最新版本
  private void getAppNewVersion() {
    if (mAppUpdateManager == null) mAppUpdateManager = new AppUpdateManager(this);
    mAppUpdateManager.getAppUpdateInfo();
  }

  private void updateBottomViews(int position) {
    mTvCenterTitle.setText(mTitles[position]);

    mTvHomePage.setTextColor(position == 0 ? ContextCompat.getColor(this, R.color.app_main_color)
        : ContextCompat.getColor(this, R.color.white));
    mTvFind.setTextColor(position == 1 ? ContextCompat.getColor(this, R.color.app_main_color)
        : ContextCompat.getColor(this, R.color.white));
    mTvMessage.setTextColor(position == 2 ? ContextCompat.getColor(this, R.color.app_main_color)
        : ContextCompat.getColor(this, R.color.white));
    mTvMine.setTextColor(position == 3 ? ContextCompat.getColor(this, R.color.app_main_color)
        : ContextCompat.getColor(this, R.color.white));

    mIvHomePage.setImageResource(
        position == 0 ? R.mipmap.ic_homepage_pressed : R.mipmap.ic_homepage_normal);
    mIvFind.setImageResource(position == 1 ? R.mipmap.ic_find_pressed : R.mipmap.ic_find_normal);
    mIvMessage.setImageResource(position == 2 ? R.mipmap.ic_msg_pressed : R.mipmap.ic_msg_normal);
    mIvMine.setImageResource(position == 3 ? R.mipmap.ic_mine_pressed : R.mipmap.ic_mine_normal);
  }

  /** tab 数据 */
  private void initFragData() {
    mFragList.add(HomePageFragment.newInstance());
    mFragList.add(FindFragment.newInstance());
    mMessageFragment = MessageFragment.newInstance();
    mFragList.add(mMessageFragment);
    mFragList.add(MineFragment.newInstance());
  }

  @OnClick({
      R.id.ll_city, R.id.rl_home_page, R.id.rl_find, R.id.iv_order, R.id.rl_msg, R.id.rl_mine
  }) void onClick(View view) {
    if (mBundle == null) mBundle = new Bundle();
    mBundle.clear();
    switch (view.getId()) {
      case R.id.rl_home_page:
        ViewUtils.setViewsGone(true, mLlLeft);
        ViewUtils.setViewsGone(false, mTvCenterTitle);
        ViewUtils.setViewsGone(false, mLlCity);
        mViewPager.setCurrentItem(0, false);
        break;
      case R.id.rl_find:
        ViewUtils.setViewsGone(false, mLlLeft);
        mTvLeftTitle.setText("发现");
        ViewUtils.setViewsGone(true, mTvCenterTitle);
        ViewUtils.setViewsGone(true, mLlCity);
        mViewPager.setCurrentItem(1, false);
        break;
      case R.id.iv_order:
        mBundle.putBoolean("data", true);
        mBundle.putInt("type", 2);
        Utils.getInstance().startNewActivity(ReserveActivity.class, mBundle);
        break;
      case R.id.rl_msg:
        ViewUtils.setViewsGone(true, mTvCenterTitle);
        ViewUtils.setViewsGone(false, mLlLeft);
        ViewUtils.setViewsGone(true, mLlCity);
        mTvLeftTitle.setText("消息");
        mViewPager.setCurrentItem(2, false);
        break;
      case R.id.rl_mine:
        ViewUtils.setViewsGone(true, mLlLeft);
        ViewUtils.setViewsGone(true, mLlCity);
        ViewUtils.setViewsGone(false, mTvCenterTitle);
        mViewPager.setCurrentItem(3, false);
        break;
      case R.id.ll_city:
        Utils.getInstance().startNewActivity(SelectCityActivity.class);
        break;
      default:
        break;
    }
  }

  //上传推送的ID 到业务系统
  private Set<String> mTagSet;
  private PushController mPushController;

  private void pushRegistrationID() {
    if (mSharedPreferencesHelper.getInt("token") != 0) {
      String registrationID = JPushInterface.getRegistrationID(this);
      LogUtils.d(TAG, "registrationID1  " + registrationID);
      if (StringUtils.isEmpty(registrationID)) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        registrationID = JPushInterface.getRegistrationID(this);
      }

      if (mTagSet == null) mTagSet = new LinkedHashSet<>();
      LogUtils.d(TAG, "registrationID2  " + registrationID);
      mTagSet.add(registrationID);
      JPushInterface.setAliasAndTags(CustomApplication.getCustomApplicationContext(),
          registrationID, mTagSet, aliasCallback);
      if (mPushController == null) {
        mPushController = new PushController();
        mPushController.setApiCallBack(pushCallBack);
      }
      mPushController.setParams(registrationID);
    }
  }

  //极光推送 注册回调
  private final TagAliasCallback aliasCallback = new TagAliasCallback() {
    @Override public void gotResult(int code, String alias, Set<String> tags) {
      switch (code) {
        case 0:
          String logs = "Set tag and alias success";
          LogUtils.d(TAG, logs);
          break;
        case 6002:
          logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
          Log.i(TAG, logs);
          break;
        default:
          logs = "Failed with errorCode = " + code;
          Log.e(TAG, logs);
      }
    }
  };

  private ApiCallBack<PushDeviceAddOrUpdate> pushCallBack =
      new ApiCallBack<PushDeviceAddOrUpdate>() {
        @Override public void onSuccess(PushDeviceAddOrUpdate push) {
          if (push != null) {
            if (push.pushDeviceAddOrUpdateResponse != null) {
              if (push.pushDeviceAddOrUpdateResponse.isSuccess) {
                LogUtils.d(TAG, " PUSH success");
              }
            } else if (push.errorResponse != null) {
              if (StringUtils.notEmpty(push.errorResponse.subMsg) && mTvCenterTitle != null) {
                ToastUtils.getInstance().showInfo(mTvCenterTitle, push.errorResponse.subMsg);
              }
            }
          }
        }

        @Override public void onFail(String error) {
        }
      };

  /**
   * 环信登录
   */
  private void loginHxAccount() {
    if (!StringUtils.isEmpty(mSharedPreferencesHelper.getString("hxUserName"))) {
      hxUserName = mSharedPreferencesHelper.getString("hxUserName");
      hxPassword = mSharedPreferencesHelper.getString("hxPassword");

      EMChatManager.getInstance().login(hxUserName, hxPassword,new EMCallBack() {//回调
        @Override
        public void onSuccess() {
          LogUtils.d("hyq","huanxin login success");
          LogUtils.d("hyq","环信登录成功");
          CustomApplication.getCustomApplicationContext().setUserName(hxUserName);
          CustomApplication.getCustomApplicationContext().setPassword(hxPassword);
          try {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
          } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
              public void run() {
                DemoHXSDKHelper.getInstance().logout(true,null);
              }
            });
            return;
          }
          boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(CustomApplication.currentUserNick.trim());
          if (!updatenick) {
            Log.e("LoginActivity", "update current user nick fail");
          }

        }

        @Override
        public void onProgress(int progress, String status) {
          ToastUtils.getInstance().showInfo(mTvCenterTitle,"" + status);
        }

        @Override
        public void onError(int code, String message) {
          ToastUtils.getInstance().showInfo(mTvCenterTitle,"" + code);
        }
      });

    }
  }

  //侦听网络状态改变广播接收机,监听环信登录
  private static final String ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
  private BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (ACTION.equals(intent.getAction())) {
        ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        if ((wifiState != null && NetworkInfo.State.CONNECTED == wifiState) || (
            mobileState != null && NetworkInfo.State.CONNECTED == mobileState)) {
          loginHxAccount();
          getHxLoginStatus();
          //去上传 registration ID
          new Handler().postDelayed(new Runnable() {
            @Override public void run() {
              pushRegistrationID();
            }
          }, 5000);
        }
      }
    }
  };

  private MessageFragment mMessageFragment;

  /**
   * 登陆状态的listener
   */
  private MyConnectionListener mConnectionListener = null;

  private void getHxLoginStatus() {
    if (mConnectionListener == null) {
      mConnectionListener = new MyConnectionListener();
      EMChatManager.getInstance().addConnectionListener(mConnectionListener);
    }
  }

  @Override public void onEvent(EMNotifierEvent event) {
    switch (event.getEvent()) {
      case EventNewMessage:
        EMMessage data = (EMMessage) event.getData();
        refreshUI();
        break;

      case EventOfflineMessage:
        refreshUI();
        break;
      case EventConversationListChanged:
        refreshUI();
        break;
      default:
        break;
    }
  }

  private class MyConnectionListener implements EMConnectionListener {
    @Override public void onConnected() {
      mSharedPreferencesHelper.putBoolean("hxConnectionStatus", true);
    }

    @Override public void onDisconnected(final int error) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          if (error != 0) {
            mSharedPreferencesHelper.putBoolean("hxConnectionStatus", false);
          }
        }
      });
    }
  }

  private void refreshUI() {
    clickPosition = -1;
    runOnUiThread(new Runnable() {
      @Override public void run() {
        // 刷新界面
        if (mMessageFragment != null) mMessageFragment.setAdapterData();
      }
    });
    getUnreadCount();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (networkBroadcastReceiver != null) unregisterReceiver(networkBroadcastReceiver);
    EMChatManager.getInstance().unregisterEventListener(this);
    if (mConnectionListener != null) {
      EMChatManager.getInstance().removeConnectionListener(mConnectionListener);
    }
  }

  @Subscriber void selectCity(SelectCityParam param) {
    if (StringUtils.notEmpty(param.cityName)) {
      mTvCity.setText(param.cityName);
      mSharedPreferencesHelper.putString("city", param.cityName);
    }
  }

  @Subscriber private void msgHasRead(MsgStatusParam param) {
    if (mMessageFragment != null) mMessageFragment.setAdapterData();
    clickPosition = param.position;
    getUnreadCount();
  }

  @Subscriber void freserveClick(MessageClickParam param) {
    getUnreadCount();
  }

  @Override protected void onResume() {
    super.onResume();
    EMChatManager.getInstance()
        .registerEventListener(this, new EMNotifierEvent.Event[] {
            EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
            EMNotifierEvent.Event.EventConversationListChanged
        });

    MobclickAgent.onResume(this);
    MobclickAgent.onPageStart(this.getClass().getSimpleName());
  }

  @Subscriber void loginOut(LoginOutParam param) {
    finish();
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    MobclickAgent.onPageEnd(this.getClass().getSimpleName());
  }

  @Subscriber void notifySuccess(PushParam param) {
    getUnreadCount();
    if (mHomeViewPagerAdapter != null) mHomeViewPagerAdapter.notifyDataSetChanged();
  }

  private void getUnreadCount() {
    List<EMConversation> list = mMessageFragment.loadConversationsWithRecentChat();
    int messageCount = 0;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getUnreadMsgCount() != 0) {
        messageCount += list.get(i).getUnreadMsgCount();
      }
      if (i == clickPosition) {
        messageCount -= list.get(i).getUnreadMsgCount();
      }
    }
    final int count = SharedPreferencesUtils.getInstance().getInt("notifyCount");
    final int finalMessageCount = messageCount;
    if (count + finalMessageCount != 0) {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          mTvUnreadMsgCount.setVisibility(View.VISIBLE);
          if (count + finalMessageCount > 9) {
            mTvUnreadMsgCount.setText("9+");
          } else {
            mTvUnreadMsgCount.setText(String.valueOf(count + finalMessageCount));
          }
        }
      });
    } else {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          mTvUnreadMsgCount.setVisibility(View.GONE);
        }
      });
    }
  }

  //手机推送通知
  PendingIntent contentIntent;
  Intent intent;

  @Subscriber @TargetApi(Build.VERSION_CODES.JELLY_BEAN) private void sendPushNotify(
      PushParam param) {
    LogUtils.d(TAG, "sendPushNotify == " + new Gson().toJson(param));

    String title = param.title;
    String notice = param.content;
    int icon = R.mipmap.ic_launcher;
    if (Build.VERSION.SDK_INT >= 21) {
      icon = R.mipmap.ic_notify_logo;
    }
    long when = System.currentTimeMillis();
    Notification notification = new Notification(icon, title, when);
    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    //步骤三：创建intent
    contentIntent = null;
    if ("TRYST".equals(param.type)) {
      //普通赴约
      intent = new Intent(this, OrderCenterActivity.class);
      contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    } else if ("HL_DAN".equals(param.type)) {
      //活蛋赴约
      intent = new Intent(this, HlGoldEggActivity.class);
      intent.putExtra("id", param.reFid);
      contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    //步骤四：创建通知视图对象、通知视图加载方法
    RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.item_notification);
    notificationView.setTextViewText(R.id.tv_title, title);
    notificationView.setTextViewText(R.id.tv_content, notice);
    notificationView.setTextViewText(R.id.tv_time,
        MyDateFormat.formatDateToString(new Date(), "HH:mm"));
    notification.contentView = notificationView;
    //步骤七：设置通知的标识，如声音
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    notification.defaults |= Notification.DEFAULT_LIGHTS;
    notification.defaults |= Notification.DEFAULT_VIBRATE;
    notification.defaults |= Notification.DEFAULT_SOUND;
    notification.priority |= Notification.PRIORITY_HIGH;
    //处理通知内容意图
    if (contentIntent != null) {
      notification.contentIntent = contentIntent;
    }
    //步骤八：发出一个通知，并自定义通知的唯一标识符
    manager.notify((int) when, notification);
  }

  @Override public void onBackPressed() {
    if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
      super.onBackPressed();
    } else {
      ToastUtils.getInstance().showInfo(mViewPager, R.string.exit);
    }
    mBackPressedTime = System.currentTimeMillis();
  }
}
