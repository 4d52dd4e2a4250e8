/*
 * Edits one free-text profile field, chosen by a type label passed at creation, and submits it.
 * The label picks the hint and length limit when the view is set up, and on save it picks which
 * controller parameter carries the text. The controller is created with the view and calls back
 * into onSuccess or onFail. Success posts a ModifyinfoParam with the type and trimmed text on the
 * EventBus and closes the activity.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.UserModifyInfo;
import com.elvivo.freserve.controller.ModifyUserInfoController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.ModifyinfoParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.view.CustomProgressDialog;

import org.simple.eventbus.EventBus;

public class ModifyinfoAreaFragment extends BaseAbsFragment implements ApiCallBack<UserModifyInfo> {
    @Bind(R.id.et_content)
    EditText mEtContent;
    /**
     * Created in setUpViewComponent and cancelled in both onDestroyView and onDestroy.
     */
    private ModifyUserInfoController mModifyUserInfoController;
    /**
     * Type label from the "name" argument, compared against three fixed labels in setup and on
     * save.
     */
    private String mType;
    /**
     * Initial text from the "data" argument, shown in the field when non-empty.
     */
    private String mContent;


    public ModifyinfoAreaFragment() {
    }
    /**
     * type goes under "name" and text under "data"; onCreate reads them back into mType and
     * mContent.
     */
    public static ModifyinfoAreaFragment newInstance(String type, String text) {
        ModifyinfoAreaFragment fragment = new ModifyinfoAreaFragment();
        Bundle args = new Bundle();
        args.putString("name", type);
        args.putString("data",text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to run and show the save item.
        setHasOptionsMenu(true);
        // With no arguments set, both mType and mContent stay null.
        if (getArguments() != null) {
            mType= getArguments().getString("name");
            mContent = getArguments().getString("data");
        }
    }
    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_modify_area;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();

    }
    private void setUpViewComponent() {
        if (mModifyUserInfoController == null) {
            mModifyUserInfoController = new ModifyUserInfoController();
        }
        // The callback is set once here, before any save can run.
        mModifyUserInfoController.setApiCallBack(this);
        if (StringUtils.notEmpty(mContent)){
            mEtContent.setText(mContent);
            // Places the cursor after the prefilled text, for example at index 5 for a
            // five-character value.
            mEtContent.setSelection(mContent.length());
        }
        // Each of the three labels sets a hint and replaces the field's filters with a length cap:
        // 32 characters for the first two and 256 for the third. Any other label leaves hint and
        // filters unchanged.
        if ("常出没地".equals(mType)) {
                mEtContent.setHint("请填写常出没地");
                mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        }else if ("兴趣爱好".equals(mType)) {
            mEtContent.setHint("请填写兴趣爱好");
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        } else if ("个性签名".equals(mType)) {
            mEtContent.setHint("给自己想个个性的签名吧");
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The request is cancelled along with the view because its callbacks use mEtContent, which
        // unbind has just nulled.
        if (mModifyUserInfoController != null) {
            mModifyUserInfoController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSuccess(UserModifyInfo userInfoModify) {
       // The dialog is dismissed first. Success requires a non-null user in the response, and the
       // posted content is the field's trimmed text, read from the view when the reply arrives.
       CustomProgressDialog.dismissProgressDialog();
        if (userInfoModify != null) {
            if (userInfoModify.userModifyInfoResponse != null) {
                if (userInfoModify.userModifyInfoResponse.user!=null){
                   ModifyinfoParam param = new ModifyinfoParam();
                    param.type = mType;
                    param.content = mEtContent.getText().toString().trim();
                    EventBus.getDefault().post(param);
                    getActivity().finish();
                }else{
                    ToastUtils.getInstance().showInfo(mEtContent, "修改信息失败，请稍后重试");
                }
            } else {
                // With no response body, only a non-empty subMsg produces a toast.
                if (userInfoModify.errorResponse!=null&&StringUtils.notEmpty(userInfoModify.errorResponse.subMsg))
                ToastUtils.getInstance().showInfo(mEtContent, userInfoModify.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mEtContent, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String fail) {
        CustomProgressDialog.dismissProgressDialog();
        // Guards against a failure that arrives after the view was unbound.
        if (mEtContent != null) {
            ToastUtils.getInstance().showInfo(mEtContent, R.string.network_error);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModifyUserInfoController != null) {
            mModifyUserInfoController.cancelRequest();
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Whitespace-only input counts as empty and is rejected before any dialog opens.
            if(StringUtils.isEmpty((mEtContent.getText().toString().trim()))){
                ToastUtils.getInstance().showInfo(mEtContent, "请输入内容后再提交");
            }else{
                // This dialog is dismissed in onSuccess or onFail.
                CustomProgressDialog.showProgressDialog(getActivity(), "正在提交数据...");
                // The label selects the argument slot among thirteen, the eighth, ninth or tenth,
                // with all the others null. The untrimmed text is sent, while the success event
                // carries the trimmed text.
                switch (mType) {
                    case "常出没地":
                        if (mModifyUserInfoController != null) {
                            mModifyUserInfoController.setParams(null,null,null,null,null,null,null,mEtContent.getText().toString(),null,null,null,null,null);
                        }
                        break;
                    case "兴趣爱好":
                        if (mModifyUserInfoController != null) {
                            mModifyUserInfoController.setParams(null,null,null,null,null,null,null,null,mEtContent.getText().toString(),null,null,null,null);
                        }
                        break;
                    case "个性签名":
                        if (mModifyUserInfoController != null) {
                            mModifyUserInfoController.setParams(null,null,null,null,null,null,null,null,null,mEtContent.getText().toString(),null,null,null);
                        }
                        break;
                }
            }

        }
        // Returns the base result whether or not the save item was handled.
        return super.onOptionsItemSelected(item);
    }

}
