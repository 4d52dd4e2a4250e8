/*
 * Lists the user's contacts under three header rows: a search box, a new-friends count and a
 * my-follows count. A letter sidebar jumps through the list, a local search filters by nickname,
 * and tapping a contact opens a chat. Contacts come from UserContactGetController into mDataList.
 * Search builds mSearchResult and hands it to the adapter, and clearing the search hands mDataList
 * back. Views are bound in onCreateView; onActivityCreated then builds the headers and adapter
 * before attaching the search listeners, because those listeners need mEtSearch to exist first.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.ContactListAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.Contact;
import com.elvivo.freserve.bean.UserContactGet;
import com.elvivo.freserve.controller.AddHxConversationController;
import com.elvivo.freserve.controller.UserContactGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.ui.FansOrFollowsActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.SideBar;

import easemob.chatuidemo.activity.ChatActivity;

import java.util.ArrayList;

/**
 * 用户联系人列表
 */
public class UserContactListFragment extends BaseAbsFragment implements ApiCallBack<UserContactGet> {

    private UserContactGetController mUserContactGetController;//获取用户联系人列表

    /**
     * Holds the full contact list as last loaded; the adapter shows either this list or
     * mSearchResult.
     */
    private ArrayList<Contact> mDataList       = new ArrayList<>();
    private ArrayList<Contact> mSearchResult   = new ArrayList<>();
    private ContactListAdapter mAdapter;
    private EditText           mEtSearch;           // 搜索联系人
    private ImageView          mIvCancelSearch;     // 取消搜索

    private Bundle mBundle;

    /**
     * These two header counts are found in inflated header views rather than bound, so
     * ButterKnife's unbind does not clear them.
     */
    private TextView tvNewNum;//新朋友数目
    private TextView tvAttenNum;//我的关注数目

    //联系人列表与右侧字母侧边栏
    @Bind(R.id.lv_contact_list) ListView  mLvContactList;
    @Bind(R.id.sidebar)         SideBar   mSidebar;
    @Bind(R.id.dialog)          TextView  mDialog;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_user_contact_list;
    }

    public static UserContactListFragment newInstance() {
        return new UserContactListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        // Must run after setUpViewComponent, which creates the mEtSearch and mAdapter used here.
        setUpViewListener();
    }

    private void setUpViewListener() {

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.notEmpty(mEtSearch.getText().toString())) {
                        mSearchResult.clear();
                        if (mDataList.size() > 0) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                // Matching is a case-sensitive substring test on nickName; for
                                // example, "an" matches "plan" but not "PLAN". If no contacts are
                                // loaded yet, the shown list is left unchanged.
                                if (mDataList.get(i).nickName.contains(mEtSearch.getText().toString())) {
                                    mSearchResult.add(mDataList.get(i));
                                }
                            }
                            mAdapter.setData(mSearchResult);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.getInstance().showInfo(mEtSearch, "你还没有输入任何内容");
                    }
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box by hand restores the full list just as the cancel icon does.
                // The icon is shown only while there is text.
                if (s.toString().length() != 0) { //输入框不为空，显示取消搜索按钮
                    ViewUtils.setViewsGone(false, mIvCancelSearch);
                } else {
                    mAdapter.setData(mDataList);
                    mAdapter.notifyDataSetChanged();
                    ViewUtils.setViewsGone(true, mIvCancelSearch);
                }
            }
        });
    }

    /**
     * 初始化View控件
     */
    private void setUpViewComponent() {
        mSidebar.setTextView(mDialog);
        //设置右侧触摸监听
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The first character of the touched letter is looked up as an adapter position,
                // and the jump is skipped when that lookup gives -1.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adapter positions do not count the three header rows, so the header count is
                    // added; for example, adapter position 5 becomes list row 8.
                    mLvContactList.setSelection(position + mLvContactList.getHeaderViewsCount());
                }
            }
        });

        if (mUserContactGetController == null) {
            mUserContactGetController = new UserContactGetController();
        }
        mUserContactGetController.setApiCallBack(this);
        mUserContactGetController.setParams();

        // The adapter is built with mDataList, which onSuccess later refills in place before
        // notifying the adapter.
        mAdapter = new ContactListAdapter(getActivity(), mDataList);

        View serachView = View.inflate(getActivity(), R.layout.include_search, null);
        mEtSearch = (EditText) serachView.findViewById(R.id.et_search);
        mIvCancelSearch = (ImageView) serachView.findViewById(R.id.iv_cancel_search);

        // Headers are added before setAdapter, an order that older Android versions require. Their
        // order fixes the row positions used by the click listener: 0 for search, 1 for new
        // friends and 2 for my follows.
        mLvContactList.addHeaderView(serachView);
        View topView = View.inflate(getActivity(), R.layout.include_contact_top, null);
        View moreView = View.inflate(getActivity(), R.layout.include_contact_addention, null);
        tvNewNum = (TextView) topView.findViewById(R.id.tv_new_friend_num);
        tvAttenNum = (TextView) moreView.findViewById(R.id.tv_my_attention_num);
        mLvContactList.addHeaderView(topView);
        mLvContactList.addHeaderView(moreView);
        mLvContactList.setAdapter(mAdapter);

        mIvCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also makes the TextWatcher hide this icon.
                mEtSearch.setText("");
                mAdapter.setData(mDataList);
                mAdapter.notifyDataSetChanged();
            }
        });

        mLvContactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                // Rows 0 to 2 are the headers. The search row does nothing, row 1 opens the
                // new-friends list and row 2 opens the follows list, both in FansOrFollowsActivity
                // with a type extra.
                if (position < 3) {
                    if (position == 1) {
                        mBundle.putString("type", "新朋友");
                        Utils.getInstance().startNewActivity(FansOrFollowsActivity.class, mBundle);
                    } else if (position == 2){
                        mBundle.putString("type", "我的关注");
                        Utils.getInstance().startNewActivity(FansOrFollowsActivity.class, mBundle);
                    }

                } else {
                    // Contacts start at row 3, so subtracting 3 indexes the adapter's current
                    // data, which is the search result while a search is shown. For example, row 4
                    // is the second contact.
                    Contact mUser = (Contact)mAdapter.getData().get(position-3);
                    // A chat opens only when the stored hxConnectionStatus flag is true; otherwise
                    // a network error is shown.
                    if (mSharedPreferencesHelper.getBoolean("hxConnectionStatus")) {
                        if (mUser != null) {
                            if (mBundle == null) {
                                mBundle = new Bundle();
                            }
                            mBundle.clear();
                            mBundle.putString("userId", mUser.hxUsername);
                            mBundle.putString("name", mUser.nickName);
                            mBundle.putString("avatar", mUser.headImageUrl);
                            mBundle.putInt("id", mUser.id);
                            Utils.getInstance().startNewActivity(ChatActivity.class, mBundle);
                            // After the chat opens, the contact's id and chat username go through
                            // a new AddHxConversationController via setParams and then loadData.
                            AddHxConversationController addHxController = new AddHxConversationController();
                            addHxController.setParams(mUser.id, mUser.hxUsername);
                            addHxController.loadData();
                        }
                    } else {
                        ToastUtils.getInstance().showInfo(mSidebar, R.string.network_error);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @Bind fields before onActivityCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(UserContactGet result) {
        if (result != null) {
            if (result.userContactGetResponse != null) {
                if (result.userContactGetResponse.contacts != null) {
                    // Replaces the contacts already loaded with those in this response.
                    mDataList.clear();
                    mDataList.addAll(result.userContactGetResponse.contacts);
                    mAdapter.notifyDataSetChanged();
                }
                // The counts are updated whenever a response object is present, even when its
                // contact list is null.
                tvNewNum.setText(String.valueOf(result.userContactGetResponse.fans));
                tvAttenNum.setText(String.valueOf(result.userContactGetResponse.follows));
            } else if (result.errorResponse != null && mLvContactList != null) {
                ToastUtils.getInstance().showInfo(mLvContactList, result.errorResponse.subMsg);
            }
        } else if (mLvContactList != null) {
            ToastUtils.getInstance().showInfo(mLvContactList, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String msg) {
        if (mLvContactList != null) {
            ToastUtils.getInstance().showInfo(mLvContactList, R.string.network_error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUserContactGetController != null) {
            // Cancels the contact request when the fragment is destroyed.
            mUserContactGetController.cancelRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here pairs with page end in onPause under the same class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
