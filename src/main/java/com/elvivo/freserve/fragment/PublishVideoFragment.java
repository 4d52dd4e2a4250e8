/*
 * Lets the user choose a video, either an MP4 from the gallery or a new recording, then preview
 * it, optionally attach the app's current address, and publish it. Publishing is a three-step
 * chain: the menu item checks the file and asks for an upload token, onSuccess uploads the file to
 * Qiniu, and the upload completion sends the publish request with the stored key. videoPath,
 * mIsRecordedVideo, mDuringTime and isShowAddress are filled in by the selection and address
 * handlers and read later by the upload and publish steps. Choices from the popup and finished
 * recordings arrive as EventBus events, so the fragment registers in onCreate and unregisters in
 * onDestroy.
 */
package com.elvivo.freserve.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;
import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.DynamicPublish;
import com.elvivo.freserve.bean.GetQiNiuUploadToken;
import com.elvivo.freserve.controller.DynamicPublishController;
import com.elvivo.freserve.controller.GetQiNiuUploadTokenController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.ConfirmVideoParam;
import com.elvivo.freserve.param.MaterialJson;
import com.elvivo.freserve.param.PublicSuccessParam;
import com.elvivo.freserve.param.SelectVideoParam;
import com.elvivo.freserve.ui.VideoRecordActivity;
import com.elvivo.freserve.util.FileUtils;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.LogUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.CustomProgressDialog;
import com.elvivo.freserve.view.SelectVideoWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishVideoFragment extends BaseAbsFragment implements
		ApiCallBack<GetQiNiuUploadToken> {

	/**
	 * These fields are set by the generated binder in onCreateView and set back to null in
	 * onDestroyView, which is why the network callbacks check mIvAddressIcon for null before
	 * showing a toast.
	 */
	@Bind(R.id.iv_suonue_video)
	ImageView mIvSuonueVideo;
	@Bind(R.id.iv_choose_video)
	ImageView mIvChooseVideo;
	@Bind(R.id.play_video)
	ImageView mPlayVideo;
	@Bind(R.id.rl_video)
	RelativeLayout mRlVideo;
	@Bind(R.id.iv_re_choose_video)
	ImageView mIvReChooseVideo;
	@Bind(R.id.iv_address_icon)
	ImageView mIvAddressIcon;
	@Bind(R.id.tv_address)
	TextView mTvAddress;
	@Bind(R.id.iv_delete_address)
	ImageView mIvDeleteAddress;
	@Bind(R.id.ll_)
	LinearLayout mLl;

	/**
	 * Both controllers are created on first use and cancelled in onDestroy.
	 */
	private GetQiNiuUploadTokenController mUploadTokenController;
	private UploadManager mUploadManager;
	/**
	 * Stays null until a gallery pick or a finished recording sets it, and the publish menu item
	 * checks it before starting an upload.
	 */
	private String videoPath;
	private DynamicPublishController mPublicDynamicController;
	/**
	 * True only while mTvAddress shows a real address, and it is sent as the address flag of the
	 * publish request.
	 */
	private boolean isShowAddress = false;
	/**
	 * Holds the MediaPlayer duration, in milliseconds, of the last video that could be read, and
	 * it goes into the publish payload.
	 */
	private int mDuringTime;
	private SelectVideoWindow mWindow;
	/**
	 * True when videoPath points to a file recorded by this app rather than picked from the gallery.
	 */
	private boolean mIsRecordedVideo;

	@Override
	protected int getFragmentResourceId() {
		return R.layout.frag_publish_video;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 在fragment中接受EventBus的事件，首先需要注册
		EventBus.getDefault().register(this);
		// Without this call onCreateOptionsMenu is never called and the publish item never
		// appears.
		setHasOptionsMenu(true);
	}

	public static PublishVideoFragment newInstance() {
		PublishVideoFragment fragment = new PublishVideoFragment();
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView has bound the views, so showAddress can read mTvAddress and fill
		// in the address straight away when one is known.
		setUpViewComponent();
	}

	private void setUpViewComponent() {
		showAddress();
	}

	@OnClick({ R.id.play_video, R.id.iv_delete_address, R.id.tv_address,
			R.id.iv_choose_video, R.id.iv_re_choose_video })
	void onClick(View view) {
		switch (view.getId()) {
		// 播放视频
		case R.id.play_video:
			// Hands the chosen file to whichever external app handles video/mp4.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(videoPath)),
					"video/mp4");
			startActivity(intent);
			break;
		case R.id.iv_delete_address:
			// Resets only when an address is shown: the label goes back to the placeholder, the
			// icon goes back to normal, the delete button is hidden and the publish flag is
			// cleared.
			if (!"显示位置".equals(mTvAddress.getText().toString())) {
				mTvAddress.setText("显示位置");
				mIvAddressIcon.setImageResource(R.mipmap.ic_dingwei_normal);
				mIvDeleteAddress.setVisibility(View.INVISIBLE);
				mIvDeleteAddress.setClickable(false);
				isShowAddress = false;
			}
			break;
		case R.id.tv_address:
			showAddress();
			break;
		case R.id.iv_choose_video:
			selectWay();
			break;
		case R.id.iv_re_choose_video:
			selectWay();
			break;
		}
	}

	private void showAddress() {
		// Acts only while the placeholder label is showing, so another tap on an address that is
		// already shown changes nothing. With no known address it shows a toast and leaves the
		// flag false.
		if ("显示位置".equals(mTvAddress.getText().toString())) {
			if (StringUtils.notEmpty(CustomApplication
					.getCustomApplicationContext().getAddress())) {
				mTvAddress.setText(CustomApplication
						.getCustomApplicationContext().getAddress());
				mIvAddressIcon.setImageResource(R.mipmap.ic_dingwei_pressed);
				mIvDeleteAddress.setVisibility(View.VISIBLE);
				mIvDeleteAddress.setClickable(true);
				isShowAddress = true;
			} else {
				ToastUtils
						.getInstance()
						.showInfo(mIvAddressIcon, "对不起，定位失败，请检查网络或打开手机定位权限");
			}
		}
	}

	private void selectWay() {
		// The popup is created once and reused, and its choice comes back through the
		// SelectVideoParam subscriber.
		if (mWindow == null) {
			mWindow = new SelectVideoWindow(getActivity(), false);
		}
		if (!mWindow.isShowing()) {
			mWindow.showPopWindow(mIvAddressIcon);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container,
				savedInstanceState);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * 选中视频 从选择中得到返回值
	 */
	@Subscriber
	void selectVideo(SelectVideoParam param) {
		// "take_video" opens the recorder, whose result comes back as ConfirmVideoParam, while
		// "select_video" opens the system picker. Any other value is ignored.
		if ("take_video".equals(param.way)) {

			// record video
			Utils.getInstance().startNewActivity(VideoRecordActivity.class);

		} else if ("select_video".equals(param.way)) {
			selectVideo();
		}
	}

	/**
	 * 相册选择视频
	 */
	private void selectVideo() {
		Intent intent = new Intent();
		intent.setType("video/*"); // 选择视频
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// Request code 1 is the value onActivityResult checks for.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 相册选择
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				// The Uri is turned into a file path, and its size, read with unit argument 3, is
				// compared with MAX_VIDEO_SIZE, which the toast reports as megabytes.
				String path = ImageUtils.getPath(getActivity(), data.getData());
				double fileSize = FileUtils.getFileOrFilesSize(path, 3);
				if (StringUtils.notEmpty(path)) {
					// The type check only looks for the substring in the path, so a path such as
					// /sdcard/DCIM/clip.mp4 passes.
					if (!path.contains("mp4")) {
						ToastUtils.getInstance().showInfo(mIvAddressIcon,
								"目前仅支持选择MP4文件");
					} else if (fileSize > FileUtils.MAX_VIDEO_SIZE) {
						ToastUtils.getInstance().showInfo(
								mIvAddressIcon,
								"您选择的视频大于" + FileUtils.MAX_VIDEO_SIZE
										+ "MB,请重新选择");
					} else {
						// On acceptance the thumbnail is loaded and the path is stored, and the
						// recorded flag is cleared so the upload step never deletes a gallery
						// file.
						Glide.with(getActivity()).load(path)
								.into(mIvSuonueVideo);

						videoPath = path;
						mIsRecordedVideo = false;
						ViewUtils.setViewsGone(true, mIvChooseVideo);
						ViewUtils.setViewsGone(false, mPlayVideo,
								mIvReChooseVideo);

						// The duration is measured now so that onPublishSingleDynamic can send it
						// later without reopening the file.
						mDuringTime = getVideoDuration();
					}
				}

				// This query runs whether or not the path was accepted, and it only logs the first
				// four columns of the first row.
				Cursor cursor = getActivity().getContentResolver().query(uri,
						null, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					String imgNo = cursor.getString(0);
					String v_path = cursor.getString(1);
					String v_name = cursor.getString(2);
					String v_size = cursor.getString(3);

					LogUtils.e("hyq", "imgNo=" + imgNo);
					LogUtils.e("hyq", "v_path=" + v_path);
					LogUtils.e("hyq", "v_size=" + v_size);
					LogUtils.e("hyq", "v_name=" + v_name);
					cursor.close();
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取视频时长
	 */
	private int getVideoDuration() {
		// prepare works synchronously, so getDuration can be read right after it. The player is
		// released in finally on every path. After an IOException the method returns whatever
		// mDuringTime already held.
		final MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(videoPath);
			mediaPlayer.prepare();
			mDuringTime = mediaPlayer.getDuration();
			mediaPlayer
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mDuringTime = mediaPlayer.getDuration();
							LogUtils.d("hyq", "" + mDuringTime);
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			mediaPlayer.release();
		}
		return mDuringTime;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Fragment被反注册后不能再接受事件
		EventBus.getDefault().unregister(this);
		// Cancelling pending requests keeps their callbacks from arriving after the fragment is
		// destroyed.
		if (mPublicDynamicController != null) {
			mPublicDynamicController.cancelRequest();
		}
		if (mUploadTokenController != null) {
			mUploadTokenController.cancelRequest();
		}
	}

	/**
	 * 录制完成 收到通知后
	 */
	@Subscriber
	void confirmVideo(ConfirmVideoParam param) {
		// A finished recording updates the same thumbnail, state and buttons as a gallery pick but
		// skips the MP4 and size checks. It sets the recorded flag, so the file is deleted after a
		// successful upload.
		String filePath = param.filePath;
		Glide.with(getActivity()).load(filePath).into(mIvSuonueVideo);

		videoPath = filePath;
		mIsRecordedVideo = true;

		ViewUtils.setViewsGone(true, mIvChooseVideo);
		ViewUtils.setViewsGone(false, mPlayVideo, mIvReChooseVideo);

		mDuringTime = getVideoDuration();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_publish, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_confirm_public) {// 确认发布
			// An empty path, a missing file and a zero-length file each show the same prompt. Only
			// an existing file with content starts the token request, and a zero-length file
			// returns false without calling super.
			if (StringUtils.isEmpty(videoPath)) {
				ToastUtils.getInstance().showInfo(mIvAddressIcon,
						"请选择视频或拍摄视频");
			} else {
				File file = new File(videoPath);
				if (file.exists()) {
					if (file.length() == 0) {
						ToastUtils.getInstance().showInfo(mIvAddressIcon,
								"请选择视频或拍摄视频");
						return false;
					}
					getUploadToken();
				} else {
					ToastUtils.getInstance().showInfo(mIvAddressIcon,
							"请选择视频或拍摄视频");
				}
			}
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * 获取上传token
	 */
	private void getUploadToken() {
		// The controller is created once with this fragment as its callback, so each loadData
		// result comes back to onSuccess or onFail below.
		if (mUploadTokenController == null) {
			mUploadTokenController = new GetQiNiuUploadTokenController();
			mUploadTokenController.setApiCallBack(this);
		}
		mUploadTokenController.loadData();
	}

	@Override
	public void onSuccess(GetQiNiuUploadToken uploadToken) {
		// A non-empty token starts the upload. With no token response, a non-empty error subMsg is
		// shown. A null reply shows the generic failure toast only while the view exists.
		if (uploadToken != null) {
			if (uploadToken.getQiNiuUploadTokenResponse != null) {
				if (StringUtils
						.notEmpty(uploadToken.getQiNiuUploadTokenResponse.uploadToken)) {
					uploadLoadFile(uploadToken
							.getQiNiuUploadTokenResponse.uploadToken);
				}
			} else if (uploadToken.errorResponse != null
					&& StringUtils.notEmpty(uploadToken.errorResponse.subMsg)) {
				ToastUtils.getInstance().showInfo(mIvAddressIcon,
						uploadToken.errorResponse.subMsg);
			}
		} else {
			if (mIvAddressIcon != null) {
				ToastUtils.getInstance().showInfo(mIvAddressIcon,
						R.string.upload_failure);
			}
		}
	}

	@Override
	public void onFail(String error) {
		if (mIvAddressIcon != null) {
			ToastUtils.getInstance().showInfo(mIvAddressIcon, error);
		}
	}

	/**
	 * 上传文件
	 */
	private void uploadLoadFile(String upToken) {
		// The dialog is dismissed at the start of complete() on every outcome.
		CustomProgressDialog.showProgressDialog(getActivity(),
				R.string.uploading_file);
		// The UploadManager is built once from the application's upload configuration and reused
		// for later uploads.
		if (mUploadManager == null) {
			mUploadManager = new UploadManager(CustomApplication.getUploadConfig());
		}

		// The progress handler does nothing, so only the dialog shows that an upload is running.
		UploadOptions uploadOptions = new UploadOptions(null, null, false,
				new UpProgressHandler() {
					@Override
					public void progress(String key, double percent) {
					}
				}, null);
		// The object key is built by FileUtils from the int stored under "token" in preferences,
		// with an .mp4 suffix.
		int uid = mSharedPreferencesHelper.getInt("token");
		String fileName = FileUtils.getFileName(uid, ".mp4");
		mUploadManager.put(new File(videoPath), fileName, upToken,
				new UpCompletionHandler() {

					@Override
					public void complete(String key, ResponseInfo info,
							JSONObject response) {
						CustomProgressDialog.dismissProgressDialog();
						// If the fragment is detached or its views are gone, the result is dropped
						// after the dialog is closed.
						if (getActivity() == null || mIvAddressIcon == null) {
							return;
						}
						// On success the key from the response JSON is handed to publishing, then
						// a recorded local file at videoPath is deleted.
						if (info.isOK()) {
							try {
								String mKey = response.getString("key");
								onPublishSingleDynamic(mKey);
								File file = new File(videoPath);
								if (mIsRecordedVideo && file.exists()) {
									file.delete();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								// Failure toasts are posted through AsyncRun so they run on the
								// main thread.
								AsyncRun.run(new Runnable() {
									@Override
									public void run() {
										ToastUtils
												.getInstance()
												.showInfo(mIvAddressIcon,
														R.string.upload_failed_try_again);
									}
								});
							}
						} else {
							AsyncRun.run(new Runnable() {
								@Override
								public void run() {
									ToastUtils
											.getInstance()
											.showInfo(mIvAddressIcon,
													R.string.upload_failed_try_again);
								}
							});
						}
					}
				}, uploadOptions);

	}

	/**
	 * 开始发布动态
	 */
	private void onPublishSingleDynamic(String mKey) {
		// A second dialog covers the publish request. The controller is created once and replies
		// go to apiCallBack.
		CustomProgressDialog.showProgressDialog(getActivity(), "正在发布视频");
		if (mPublicDynamicController == null) {
			mPublicDynamicController = new DynamicPublishController();
			mPublicDynamicController.setApiCallBack(apiCallBack);
		}

		ArrayList<MaterialJson> materialJsonArrayList = new ArrayList<>();

		// The payload is a one-element list describing the uploaded object by its key, with type
		// "VIDEO" and the measured duration.
		MaterialJson materialJson = new MaterialJson();
		materialJson.url = mKey;
		materialJson.materialType = "VIDEO";
		materialJson.duration = mDuringTime;

		materialJsonArrayList.add(materialJson);

		// The list is serialized with Gson and passed to the controller together with the address
		// flag.
		String materialJsonString = new Gson().toJson(materialJsonArrayList);
		mPublicDynamicController.setParams(null, materialJsonString,
				isShowAddress);
	}

	/**
	 * Only a response with dynamicPublishResponse counts as success. The dialog is closed on any
	 * reply; on success the hosting activity is finished and PublicSuccessParam posted.
	 */
	private ApiCallBack<DynamicPublish> apiCallBack = new ApiCallBack<DynamicPublish>() {
		@Override
		public void onSuccess(DynamicPublish publishDynamic) {
			CustomProgressDialog.dismissProgressDialog();
			if (publishDynamic.dynamicPublishResponse != null) {
				getActivity().finish();
				// 发送通知
				PublicSuccessParam param = new PublicSuccessParam();
				EventBus.getDefault().post(param);
			} else {
				// On a reply without dynamicPublishResponse, errorResponse.subMsg is shown only
				// while the view still exists.
				if (mIvAddressIcon != null) {
					ToastUtils.getInstance().showInfo(mIvAddressIcon,
							publishDynamic.errorResponse.subMsg);
				}
			}

		}

		@Override
		public void onFail(String error) {
			CustomProgressDialog.dismissProgressDialog();
			if (mIvAddressIcon != null) {
				ToastUtils.getInstance().showInfo(mIvAddressIcon, error);
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Page timing for Umeng analytics starts here and ends in onPause, with the class's simple
		// name used as the page name.
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
}
