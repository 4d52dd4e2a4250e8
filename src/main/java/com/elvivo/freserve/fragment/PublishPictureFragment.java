/*
 * Lets the user write a text post with one picture and an optional location, then uploads the
 * picture and publishes the post. Picture choice comes from a SelectWayWindow whose result arrives
 * as a FileSelectWayParam event in selectWay. Camera and gallery results come back in
 * onActivityResult and are appended to mListPath, whose last entry is the picture used. The
 * confirm menu item runs checkInput, URL-encodes the text, fetches an upload token (this class's
 * onSuccess), and uploads the file. onDynamicPublish then reads the image size and hands the
 * content, material JSON and location flag to DynamicPublishController, and a successful publish
 * finishes the activity.
 */
package com.elvivo.freserve.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.elvivo.freserve.param.FileSelectWayParam;
import com.elvivo.freserve.param.MaterialJson;
import com.elvivo.freserve.param.PublicSuccessParam;
import com.elvivo.freserve.util.FileUtils;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;
import com.elvivo.freserve.view.SelectWayWindow;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishPictureFragment extends BaseAbsFragment implements ApiCallBack<GetQiNiuUploadToken> {
    /**
     * Sent as the materialType of each material entry in the publish request.
     */
    public static final String PICTURE = "PICTURE";
    @Bind(R.id.et_dynamic_content)
    EditText mEtDynamicContent;
    @Bind(R.id.iv_dynamic_image)
    ImageView mIvDynamicImage;
    @Bind(R.id.iv_delete_address)
    ImageView mIvDeleteAddress;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.iv_address_icon)
    ImageView mIvAddressIcon;
    /**
     * 文件路径
     */
    private String mPicturePath;

    /**
     * Created lazily on the first upload and reused for later attempts.
     */
    private UploadManager mUploadManager;

    /**
     * A fresh key is generated for every upload from the stored "token" value.
     */
    private String pictureName;
    /**
     * Filled from the "key" field of the upload response and sent as the material url.
     */
    private String mImageKey;

    private GetQiNiuUploadTokenController mUploadTokenController;
    private DynamicPublishController mPublishDynamicController;
    private String mInputContent;
    /**
     * Each picked or captured path is appended here, but only the last entry is uploaded and
     * published. The "clear" choice empties the list, and checkInput rejects publishing while it
     * is empty.
     */
    private ArrayList<String> mListPath = new ArrayList<>();
    /**
     * 图片上传方式选择窗口
     */
    private SelectWayWindow mSelectWayWindow;

    /**
     * Mirrors whether an address is displayed, and is passed to the publish request as the
     * location flag.
     */
    private boolean isShowAddress = false;

    public static PublishPictureFragment newInstance() {
        return new PublishPictureFragment();
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_publish_picture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy. Without it, selectWay never
        // receives the choice made in SelectWayWindow.
        EventBus.getDefault().register(this);
        // Required for onCreateOptionsMenu to be called, and that call supplies the confirm item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so mTvAddress and the icons are non-null
        // here.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        showAddress();
    }

    /**
     * 显示地址
     */
    private void showAddress() {
        // The placeholder label doubles as the "no address shown" state, so an address is filled
        // in only while the label still holds it. Tapping an address that is already shown changes
        // nothing.
        if ("显示位置".equals(mTvAddress.getText().toString())) {
            if (StringUtils.notEmpty(CustomApplication.getCustomApplicationContext().getAddress())) {
                mTvAddress.setText(CustomApplication.getCustomApplicationContext().getAddress());
                mIvAddressIcon.setImageResource(R.mipmap.ic_dingwei_pressed);
                mIvDeleteAddress.setVisibility(View.VISIBLE);
                mIvDeleteAddress.setClickable(true);
                isShowAddress = true;
            } else {
                // With no address known to the application, only a toast appears, and the label,
                // icon and isShowAddress stay unchanged.
                ToastUtils.getInstance().showInfo(mIvAddressIcon, "对不起，定位失败，请检查网络或打开手机定位权限");
            }
        }
    }

    @OnClick({R.id.iv_dynamic_image, R.id.iv_delete_address, R.id.tv_address})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dynamic_image:
                // The second SelectWayWindow argument is true exactly when at least one picture
                // has already been chosen.
                if (mListPath.size() > 0) {
                    mSelectWayWindow = new SelectWayWindow(getActivity(), true);
                } else {
                    mSelectWayWindow = new SelectWayWindow(getActivity(), false);
                }
                mSelectWayWindow.showPopWindow(mIvAddressIcon);
                break;
            case R.id.iv_delete_address:
                // Restores the placeholder state. When the placeholder is already shown, a
                // repeated delete does nothing.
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout. Unbinding in onDestroyView
        // nulls the fields again, which is why the callbacks below check mIvAddressIcon for null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pending requests are cancelled so their callbacks do not run against views that have
        // just been unbound.
        if (mPublishDynamicController != null) {
            mPublishDynamicController.cancelRequest();
        }
        if (mUploadTokenController != null) {
            mUploadTokenController.cancelRequest();
        }
    }

    @Subscriber
    private void selectWay(FileSelectWayParam param) {
        // Only "take_photo" and "select_photo" are recognised. Any other way value clears the
        // chosen pictures.
        if ("take_photo".equals(param.way)) {
            //拍照
            takePhoto();
        } else if ("select_photo".equals(param.way)) {
            //选择照片
            selectFile();
        } else {
            //清除
            mListPath.clear();
            // Shows the default image with rounded corners, using a radius of one eighth of its
            // width; for example, a 400 px wide bitmap gets a 50 px radius.
            Glide.with(getActivity())
                    .load(R.mipmap.ic_default_avatar)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mIvDynamicImage.setImageBitmap(ImageUtils.toRoundCorner((resource), resource.getWidth() / 8));
                        }
                    });
        }
    }

    private void takePhoto() {
        // The camera writes to this path but does not return it. It is kept in mPicturePath so
        // that the requestCode 0 branch of onActivityResult can load and record it.
        mPicturePath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicturePath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Request code 0 selects the camera branch in onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void selectFile() {
        Intent intent;
        // Below API 19, ACTION_GET_CONTENT is used; from API 19 on, ACTION_OPEN_DOCUMENT with
        // CATEGORY_OPENABLE is used. Both filter for images.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            /**
             * 4.4及以上的version请用一下方法
             */
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        }
        // Request code 1 selects the gallery branch in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so nothing is added to mListPath.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                Glide.with(getActivity())
                        .load(mPicturePath)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvDynamicImage.setImageBitmap(ImageUtils.toRoundCorner((resource), resource.getWidth() / 8));
                            }
                        });
                // The path is recorded right away, while Glide is still decoding the preview in
                // the background.
                mListPath.add(mPicturePath);
            } else if (requestCode == 1) {
                // The returned content Uri is resolved to a file path by ImageUtils, because both
                // the preview and the upload work from paths.
                mPicturePath = ImageUtils.getPath(getActivity(), data.getData());
                Glide.with(getActivity())
                        .load(mPicturePath)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mIvDynamicImage.setImageBitmap(ImageUtils.toRoundCorner((resource), resource.getWidth() / 8));
                            }
                        });
                mListPath.add(mPicturePath);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the confirm item triggers publishing. The call still falls through to super for
        // every item.
        if (item.getItemId() == R.id.menu_confirm_public) {
            if (checkInput()) {
                Utils.getInstance().hideSoftKeyboard(getActivity(), mEtDynamicContent);
                try {
                    // The text is stored percent-encoded, so "a b" becomes "a+b" and Chinese
                    // characters become %XX sequences. UTF-8 must be supported on every Java
                    // platform, so the catch should not be reached.
                    mInputContent = URLEncoder.encode(mEtDynamicContent.getText().toString(), "UTF-8");
                    getUploadToken();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void getUploadToken() {
        // One controller is created and reused, with this fragment as its callback, so a repeated
        // confirm reloads through the same controller.
        if (mUploadTokenController == null) {
            mUploadTokenController = new GetQiNiuUploadTokenController();
            mUploadTokenController.setApiCallBack(this);
        }
        mUploadTokenController.loadData();
    }

    /**
     * Returns true only when the text is non-empty and at least one picture is chosen. Empty text
     * focuses the field, opens the keyboard, and falls through to return false.
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty(mEtDynamicContent.getText().toString())) {
            ToastUtils.getInstance().showInfo(mIvAddressIcon, "说点什么吧~");
            mEtDynamicContent.requestFocus();
            Utils.getInstance().showSoftKeyboard(getActivity(), mEtDynamicContent);
        } else if (mListPath.size() == 0) {
            ToastUtils.getInstance().showInfo(mIvAddressIcon, "配张图片吧~");
            return false;
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(GetQiNiuUploadToken uploadToken) {
        // A non-empty token starts the upload, and an error response shows its subMsg. A null
        // result shows a generic failure only while the view is still bound, and an empty token
        // does nothing at all.
        if (uploadToken != null) {
            if (null != uploadToken.getQiNiuUploadTokenResponse) {
                if (StringUtils.notEmpty(uploadToken.getQiNiuUploadTokenResponse.uploadToken)) {
                    uploadLoadFile(uploadToken.getQiNiuUploadTokenResponse.uploadToken);
                }
            } else if (null != uploadToken.errorResponse) {
                if (StringUtils.notEmpty(uploadToken.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mIvAddressIcon, uploadToken.errorResponse.subMsg);
                }
            }
        } else if (mIvAddressIcon != null) {
            ToastUtils.getInstance().showInfo(mIvAddressIcon, R.string.upload_failure);
        }
    }

    @Override
    public void onFail(String error) {
        if (mIvAddressIcon != null) {
            ToastUtils.getInstance().showInfo(mIvAddressIcon, error);
        }
    }

    private void uploadLoadFile(String uploadToken) {
        // The dialog opened here is dismissed first thing in the completion handler, whatever the
        // outcome.
        CustomProgressDialog.showProgressDialog(getActivity(), R.string.uploading_file);
        if (null == mUploadManager) {
            mUploadManager = new UploadManager(CustomApplication.getUploadConfig());
        }
        // Only a no-op progress handler is supplied here; the other options are left null or
        // false.
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {

                    @Override
                    public void progress(String key, double percent) {
                    }
                }, null);
        pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
        // Uploads the most recently picked picture under the newly generated key.
        mUploadManager.put(new File(mListPath.get(mListPath.size() - 1)), pictureName, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Runs on every outcome of the upload, before any publish dialog is shown.
                        CustomProgressDialog.dismissProgressDialog();
                        // The fragment may have been detached or its views unbound while the
                        // upload was running, so nothing further is done in that case.
                        if (getActivity() == null || mIvAddressIcon == null) {
                            return;
                        }
                        if (info.isOK()) {
                            try {
                                // A response without "key" throws JSONException and ends with the
                                // retry toast instead of publishing.
                                mImageKey = response.getString("key");
                                onDynamicPublish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // AsyncRun.run posts the toast to the main thread.
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showInfo(mIvAddressIcon, R.string.upload_failed_try_again);
                                    }
                                });
                            }
                        } else {
                            AsyncRun.run(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getInstance().showInfo(mIvAddressIcon, R.string.upload_failed_try_again);
                                }
                            });
                        }
                    }
                }, uploadOptions);
    }

    private void onDynamicPublish() {
        if (mPublishDynamicController == null) {
            mPublishDynamicController = new DynamicPublishController();
        }
        // The publish callback is a separate field because this class already implements
        // ApiCallBack for the token type.
        mPublishDynamicController.setApiCallBack(apiCallBack);
        // A second progress dialog covers the publish request and is dismissed in apiCallBack.
        CustomProgressDialog.showProgressDialog(getActivity(), "正在发布动态");
        final ArrayList<MaterialJson> jsonList = new ArrayList<>();
        final MaterialJson json = new MaterialJson();
        json.url = mImageKey;
        json.materialType = PICTURE;
        String path = mListPath.get(mListPath.size() - 1);
        // The picture is decoded again only to read its size. The request parameters are set once
        // Glide delivers the bitmap, so they wait for the decode to finish.
        Glide.with(getActivity())
                .load(path)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        json.picWidth = bitmap.getWidth();
                        json.picHeight = bitmap.getHeight();
                        jsonList.add(json);
                        // Sends the encoded text, a one-element JSON array describing the picture,
                        // and the location flag.
                        mPublishDynamicController.setParams(mInputContent, new Gson().toJson(jsonList), isShowAddress);
                    }
                });
    }

    private ApiCallBack<DynamicPublish> apiCallBack = new ApiCallBack<DynamicPublish>() {
        @Override
        public void onSuccess(DynamicPublish publishDynamic) {
            CustomProgressDialog.dismissProgressDialog();
            // A non-null publish response counts as success. The activity is finished and
            // PublicSuccessParam is posted so that subscribers elsewhere can react to the new
            // post.
            if (publishDynamic.dynamicPublishResponse != null) {
                getActivity().finish();
                PublicSuccessParam param = new PublicSuccessParam();
                EventBus.getDefault().post(param);
            } else if (mIvAddressIcon != null) {
                ToastUtils.getInstance().showInfo(mIvAddressIcon, publishDynamic.errorResponse.subMsg);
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
        // Paired with onPageEnd in onPause so the page is counted once per visible period.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
