/*
 * Collects a new user's avatar, nickname, birthday and gender, then submits them in two network
 * steps. Tapping the photo opens a chooser dialog whose choice comes back over EventBus. That
 * choice leads to the camera or a document picker, then to a square crop whose output path is
 * appended to mListPicturePath and shown as a rounded avatar. Next validates the form, fetches an
 * upload token, uploads the newest cropped image, and passes the returned key with the form values
 * to mModifyInfoController. That controller reports to this fragment's onSuccess, which saves the
 * user to shared preferences, posts RegisterSuccessParam and opens HomeActivity.
 */
package com.elvivo.freserve.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.elvivo.freserve.R;
import com.elvivo.freserve.app.AppContact;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.GetQiNiuUploadToken;
import com.elvivo.freserve.bean.UserRegisterModifyInfo;
import com.elvivo.freserve.controller.GetQiNiuUploadTokenController;
import com.elvivo.freserve.controller.UserRegisterModifyInfoController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.FileSelectWayParam;
import com.elvivo.freserve.param.RegisterSuccessParam;
import com.elvivo.freserve.ui.HomeActivity;
import com.elvivo.freserve.util.FileUtils;
import com.elvivo.freserve.util.ImageUtils;
import com.elvivo.freserve.util.LogUtils;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.view.CustomProgressDialog;
import com.elvivo.freserve.view.UploadFileSelectWayDialog;
import com.elvivo.freserve.view.datepick.ScreenInfo;
import com.elvivo.freserve.view.datepick.WheelMain;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ImproveInfoFragment extends BaseAbsFragment implements ApiCallBack<UserRegisterModifyInfo> {

    @Bind(R.id.iv_choose_photo)
    ImageView mIvChoosePhoto;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.et_nick_name)
    EditText mEtNickName;
    @Bind(R.id.rl_nick_name)
    RelativeLayout mRlNickName;
    @Bind(R.id.tv_birthday_left)
    TextView mTvBirthdayLeft;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @Bind(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.iv_male)
    ImageView mIvMale;
    @Bind(R.id.ll_male)
    LinearLayout mLlMale;
    @Bind(R.id.iv_female)
    ImageView mIvFemale;
    @Bind(R.id.ll_female)
    LinearLayout mLlFemale;
    @Bind(R.id.rl_sex)
    RelativeLayout mRlSex;
    @Bind(R.id.tv_next)
    TextView mTvNext;

    /**
     * Set to 1 after tapping the male row and 2 after the female row; it starts at 1 and is sent
     * as the gender value on submit.
     */
    private int mGender = 1;

    public static ImproveInfoFragment newInstance() {
        return new ImproveInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so getSelectWay keeps receiving the chooser's
        // FileSelectWayParam events even when the view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_improve_info;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView has bound the views, so the listener setup
        // below can dereference the fields.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Each row is drawn fully opaque while its input has focus and at half alpha otherwise.
        // This is why the row taps in onClick request focus before doing anything else.
        mEtNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The null check covers focus changes delivered after unbind has cleared the
                // fields.
                if (mRlNickName != null) {
                    if (hasFocus) {
                        mRlNickName.setAlpha(1);
                    } else {
                        mRlNickName.setAlpha(0.5f);
                    }
                }
            }
        });

        mTvBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mRlBirthday != null) {
                    if (hasFocus) {
                        mRlBirthday.setAlpha(1);
                    } else {
                        mRlBirthday.setAlpha(0.5f);
                    }
                }
            }
        });

        mRlSex.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mRlSex != null) {
                    if (hasFocus) {
                        mRlSex.setAlpha(1);
                    } else {
                        mRlSex.setAlpha(0.5f);
                    }
                }
            }
        });

        // The controller is created once and reused. Its callback is this fragment, so the profile
        // result lands in onSuccess and onFail below.
        if (mModifyInfoController == null) {
            mModifyInfoController = new UserRegisterModifyInfoController();
        }
        mModifyInfoController.setApiCallBack(this);
    }

    @OnClick({R.id.tv_next, R.id.ll_male, R.id.ll_female, R.id.rl_nick_name, R.id.rl_birthday,
            R.id.iv_choose_photo})
    void onClick(View view) {
        // The ids match the @OnClick list and the six listeners installed by the binder; any other
        // id falls to the default and does nothing.
        switch (view.getId()) {
            case R.id.iv_choose_photo:
                if (mFileSelectWayDialog == null) {
                    mFileSelectWayDialog = new UploadFileSelectWayDialog(getActivity());
                }
                mFileSelectWayDialog.show();
                break;

            case R.id.tv_next:
                // The token request starts only after checkInput passes, which also guarantees
                // that mListPicturePath is non-empty when uploadFile reads its last entry.
                if (checkInput()) {
                    getUploadToken();
                }
                break;

            case R.id.ll_male:
                // Requesting focus on the sex row brightens it through its focus listener. The
                // icons and mGender change only when the choice differs, so tapping the option
                // that is already selected changes nothing but focus.
                mRlSex.requestFocus();
                if (mGender != 1) {
                    mIvMale.setImageResource(R.mipmap.ic_male_selected);
                    mIvFemale.setImageResource(R.mipmap.ic_female_unselected);
                    mGender = 1;
                }
                break;

            case R.id.ll_female:
                mRlSex.requestFocus();
                if (mGender != 2) {
                    mIvMale.setImageResource(R.mipmap.ic_male_unselected);
                    mIvFemale.setImageResource(R.mipmap.ic_female_selected);
                    mGender = 2;
                }
                break;

            case R.id.rl_nick_name:
                mEtNickName.requestFocus();
                Utils.getInstance().showSoftKeyboard(getActivity(), mEtNickName);
                break;

            case R.id.rl_birthday:
                // Focuses the birthday text so its row lights up, and closes the keyboard the
                // nickname field may have opened before the picker appears.
                mTvBirthday.requestFocus();
                Utils.getInstance().hideSoftKeyboard(getActivity(), mEtNickName);
                selectBirthday(mTvBirthday);
                break;
            default:
                break;
        }
    }

    //选择生日组件

    private void selectBirthday(final TextView tv) {
        // Inflates the wheel picker and shows it in a bottom PopupWindow. OK writes
        // wheelMain.getTime() into tv and closes the popup; Cancel only closes it, leaving the
        // text unchanged.
        View timepickerview = LayoutInflater.from(getActivity()).inflate(R.layout.timepicker, null);
        final TextView tv_ok = (TextView) timepickerview.findViewById(R.id.tv_ok);
        final TextView tv_cancel = (TextView) timepickerview.findViewById(R.id.tv_cancel);
        ScreenInfo screenInfo = new ScreenInfo(getActivity());
        final WheelMain wheelMain = new WheelMain(timepickerview, false);
        wheelMain.screenheight = screenInfo.getHeight();
        Calendar calendar = Calendar.getInstance();

        // With no birthday yet, the wheels start at year 1990, month index 0 and day 1; the month
        // passed to the picker is zero-based.
        if (StringUtils.isEmpty(mTvBirthday.getText().toString())) {
            wheelMain.initDateTimePicker(1990, 0, 1);
        } else {
            // Reopening parses the current text by fixed positions: characters 0-3 give the year,
            // 5-6 the month and 8-9 the day. Text in yyyy-MM-dd form with month 07 therefore gives
            // month index 7 - 1 = 6, and the text must keep that layout.
            int year = Integer.parseInt(mTvBirthday.getText().toString().substring(0, 4));
            int month = Integer.parseInt(mTvBirthday.getText().toString().substring(5, 7)) - 1;
            int day = Integer.parseInt(mTvBirthday.getText().toString().substring(8, 10));
            wheelMain.initDateTimePicker(year, month, day);

        }

        // The final true makes the popup focusable, so it takes touches and the back key until
        // dismissed. pw is held in a field so the OK and Cancel handlers can dismiss it.
        pw = new PopupWindow(timepickerview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setAnimationStyle(R.style.pw_share_anim_style);
        pw.showAtLocation(mTvBirthday, Gravity.BOTTOM, 0, 0);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String result = wheelMain.getTime();
                tv.setText(result);
                pw.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                pw.dismiss();
            }
        });

    }

    private PopupWindow pw;
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * The controller is reused across taps. Its callback is uploadTokenCallBack rather than this
     * fragment, so the token response never reaches onSuccess below.
     */
    private void getUploadToken() {
        if (mGetUploadController == null) {
            mGetUploadController = new GetQiNiuUploadTokenController();
        }
        mGetUploadController.setApiCallBack(uploadTokenCallBack);
        mGetUploadController.loadData();
    }

    /**
     * 检查输入
     **/
    private boolean checkInput() {
        // Checks the nickname, then the birthday, then that at least one cropped avatar exists,
        // stopping at the first gap with a toast anchored on mTvBirthday.
        if (StringUtils.isEmpty(mEtNickName.getText().toString())) {
            ToastUtils.getInstance().showInfo(mTvBirthday, "请输入您的昵称");
            return false;
        } else if (StringUtils.isEmpty(mTvBirthday.getText().toString())) {
            ToastUtils.getInstance().showInfo(mTvBirthday, "请选择您的生日");
            return false;
        } else if (mListPicturePath.size() == 0) {
            ToastUtils.getInstance().showInfo(mTvBirthday, "请选择您的头像");
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here makes the fields usable from onActivityCreated onward. The matching unbind
        // in onDestroyView nulls them again, which is why the callbacks below check for null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(UserRegisterModifyInfo userRegisterModifyInfo) {
        // A response carrying a user is saved and leads to HomeActivity, and a response without a
        // user does nothing. An errorResponse with a non-empty subMsg shows that message, and a
        // null result shows the generic load-failure toast.
        if (userRegisterModifyInfo != null) {
            if (userRegisterModifyInfo.userRegisterModifyInfoResponse != null) {
                if (userRegisterModifyInfo.userRegisterModifyInfoResponse.user != null) {
                    mSharedPreferencesHelper.putString("userAvatar", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.headImageUrl);
                    // The user's id is stored under the key "token"; takePhoto and uploadFile read
                    // that same key to build file names.
                    mSharedPreferencesHelper.putInt("token", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.id);
                    mSharedPreferencesHelper.putString("phone", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.phone);
                    mSharedPreferencesHelper.putString("userName", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.nickName);
                    mSharedPreferencesHelper.putInt("userGender", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.gender);
                    mSharedPreferencesHelper.putString("userHeadImage", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.headImageUrl);

                    // Subscribers of RegisterSuccessParam are notified before HomeActivity starts.
                    // The host activity is then finished, so back does not return to this form.
                    EventBus.getDefault().post(new RegisterSuccessParam());

                    LogUtils.d("dev", userRegisterModifyInfo.userRegisterModifyInfoResponse.user.toString());
                    Utils.getInstance().startNewActivity(HomeActivity.class);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            } else if (userRegisterModifyInfo.errorResponse != null) {
                if (StringUtils.notEmpty(userRegisterModifyInfo.errorResponse.subMsg)) {
                    // mTvBirthday can be null here because the response may arrive after
                    // onDestroyView has unbound the views.
                    if (mTvBirthday != null) {
                        ToastUtils.getInstance().showInfo(mTvBirthday, userRegisterModifyInfo.errorResponse.subMsg);
                    }
                }
            }
        } else {
            if (mTvBirthday != null) {
                ToastUtils.getInstance().showInfo(mTvBirthday, R.string.failed_to_load_data);
            }
        }
    }

    @Override
    public void onFail(String error) {
        if (mTvBirthday != null) {
            ToastUtils.getInstance().showInfo(mTvBirthday, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mModifyInfoController exists once the view has been set up, but mGetUploadController
        // stays null if Next never passed validation, hence both checks.
        if (mModifyInfoController != null) {
            mModifyInfoController.cancelRequest();
        }
        if (mGetUploadController != null) {
            mGetUploadController.cancelRequest();
        }
    }

    /** Upload file **/
    private static final int CHOOSE_TAKE_PHOTO = 0x0;
    /**
     * Request codes for the camera, picker and crop results; onActivityResult tells the results
     * apart by these codes, so the values must stay distinct.
     */
    private static final int CHOOSE_ALBUM = 0x1;
    private static final int CHOOSE_CUT = 0x3;
    /**
     * Holds the file the camera is told to write to, and is later overwritten with the path of the
     * cropped image.
     */
    private String mPicturePath;
    private Uri mImgUri;

    private GetQiNiuUploadTokenController mGetUploadController;
    private UploadFileSelectWayDialog mFileSelectWayDialog;

    private UploadManager mUploadManager;
    private UserRegisterModifyInfoController mModifyInfoController;
    /**
     * Each crop result is appended, so the list grows with every new avatar. checkInput only needs
     * it non-empty, and uploadFile sends the last entry.
     */
    private ArrayList<String> mListPicturePath = new ArrayList<>();
    /**
     * Key from the upload response JSON, passed to mModifyInfoController along with the form
     * values.
     */
    private String imageKey;

    private ApiCallBack<GetQiNiuUploadToken> uploadTokenCallBack = new ApiCallBack<GetQiNiuUploadToken>() {
        @Override
        public void onSuccess(GetQiNiuUploadToken getQiNiuUploadToken) {
            // Only a non-empty upload token starts the upload; a response with an empty token and
            // no errorResponse ends without any message.
            if (getQiNiuUploadToken != null) {
                if (getQiNiuUploadToken.getQiNiuUploadTokenResponse != null) {
                    if (StringUtils.notEmpty(getQiNiuUploadToken.getQiNiuUploadTokenResponse.uploadToken)) {
                        uploadFile(getQiNiuUploadToken.getQiNiuUploadTokenResponse.uploadToken);
                    }
                } else if (getQiNiuUploadToken.errorResponse != null) {
                    if (StringUtils.notEmpty(getQiNiuUploadToken.errorResponse.subMsg)) {
                        if (mIvChoosePhoto != null) {
                            ToastUtils.getInstance().showInfo(mIvChoosePhoto, getQiNiuUploadToken.errorResponse.subMsg);
                        }
                    }
                }
            } else {
                if (mIvChoosePhoto != null) {
                    ToastUtils.getInstance().showInfo(mIvChoosePhoto, R.string.failed_to_load_data);
                }
            }
        }

        @Override
        public void onFail(String error) {
            if (mIvChoosePhoto != null) {
                ToastUtils.getInstance().showInfo(mIvChoosePhoto, R.string.network_error);
            }
        }
    };

    @Subscriber
    private void getSelectWay(FileSelectWayParam param) {
        // A way that is null or any value other than "takePhoto" falls through to the file picker.
        if ("takePhoto".equals(param.way)) {
            takePhoto();
        } else {
            selectFile();
        }
    }

    private void takePhoto() {
        // The camera output path is built from the stored user id. It is kept in mPicturePath
        // because onActivityResult reopens that file rather than reading the result intent.
        mPicturePath = FileUtils.getFilePath(mSharedPreferencesHelper.getInt("token"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicturePath)));
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        startActivityForResult(intent, CHOOSE_TAKE_PHOTO);
    }

    private void selectFile() {
        Intent intent;
        // Below KitKat the generic ACTION_GET_CONTENT picker is used. From KitKat on,
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE asks the document UI for images that can be
        // opened as streams.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        }
        startActivityForResult(intent, CHOOSE_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and picker results are handled only with RESULT_OK, while the crop result is
        // accepted whenever data is non-null.
        if (requestCode == CHOOSE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            File picture = new File(mPicturePath);
            mImgUri = Uri.fromFile(picture);
            userImgZoom(mImgUri);
        } else if (requestCode == CHOOSE_ALBUM && resultCode == Activity.RESULT_OK) {
            FileUtils.createDirs(AppContact.UPLOAD_FILE_PATH);
            // The picked image is first copied to a new file under UPLOAD_FILE_PATH, named by a
            // millisecond timestamp plus "_temp.png", so the crop works on a local file. If the
            // copy reports failure, nothing further happens.
            String uploadPath = AppContact.UPLOAD_FILE_PATH + MyDateFormat.format(new Date(), "yyyyMMddHHmmssS") + "_temp" + ".png";
            if (FileUtils.CopyFile(ImageUtils.getPath(getActivity(), data.getData()), uploadPath)) {
                File picture = new File(uploadPath);
                mImgUri = Uri.fromFile(picture);
                userImgZoom(mImgUri);
            }
        } else if (requestCode == CHOOSE_CUT && data != null) {
            mPicturePath = data.getStringExtra("image-path");
            // The cropped file's path is recorded for upload before Glide decodes it as a bitmap
            // for display.
            mListPicturePath.add(mPicturePath);
            Glide.with(getActivity()).load(mPicturePath).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The second argument is half the width divided by four, so a 720-pixel-wide
                    // crop gives 720 / 2 / 4 = 90.
                    mIvChoosePhoto.setImageBitmap(ImageUtils.toRoundCorner(resource,
                            resource.getWidth() / 2 / 4));
                }
            });
        }
    }

    private void userImgZoom(Uri uri) {
        // The crop activity gets a file path rather than the Uri. aspectX and aspectY of 720 each
        // request a 1:1 square, and the result returns under CHOOSE_CUT with the cropped path in
        // "image-path".
        Intent intent = new Intent(getActivity(), CropImage.class);
        intent.putExtra("image-path", FileUtils.getRealPathFromURI(getActivity(), uri));
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 720);
        intent.putExtra("aspectY", 720);
        startActivityForResult(intent, CHOOSE_CUT);
    }

    private void uploadFile(String uploadToken) {
        if (mUploadManager == null) {
            // The UploadManager is created on the first upload and reused afterward.
            mUploadManager = new UploadManager(com.elvivo.freserve.app.CustomApplication.getUploadConfig());
        }
        // These options pass a progress handler that discards progress updates.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String s, double v) {

            }
        }, null);
        // The object name is built from the stored user id. The uploaded file is the last cropped
        // picture, which checkInput has already ensured exists.
        final String pictureName = FileUtils.getFileName(mSharedPreferencesHelper.getInt("token"));
        mUploadManager.put(new File(mListPicturePath.get(mListPicturePath.size() - 1)), pictureName, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String s, ResponseInfo info, JSONObject jsonObject) {
                        LogUtils.d(TAG, "UploadManager complete " + new Gson().toJson(jsonObject));
                        // On success, the response's "key" becomes imageKey and is passed, with
                        // the trimmed nickname, mGender and the raw birthday text, to
                        // mModifyInfoController. A missing key and a failed upload both show the
                        // same retry toast.
                        if (info.isOK()) {
                            try {
                                imageKey = jsonObject.getString("key");
                                mModifyInfoController.setParams(imageKey, mEtNickName.getText()
                                        .toString().trim(), mGender, mTvBirthday.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AsyncRun.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showInfo(mIvChoosePhoto,
                                                R.string.upload_failed_try_again);
                                    }
                                });
                            }
                        } else {
                            AsyncRun.run(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.getInstance().showInfo(mIvChoosePhoto,
                                            R.string.upload_failed_try_again);
                                }
                            });
                        }

                        // Reached after every upload outcome, whether success, missing key or
                        // failure.
                        CustomProgressDialog.dismissProgressDialog();
                    }
                }, uploadOptions);
    }
}
