/*
 * Lets the user pick a city from a list loaded from the local city database. A header above the
 * list holds a search box, the located city and five hot-city shortcuts. When the change-city flag
 * is true, the choice goes to the server through ModifyUserInfoController, and a success result
 * posts a ModifyinfoParam and closes the activity. Otherwise a SelectCityParam is posted on
 * EventBus at once and the activity closes. ButterKnife binds the views in onCreateView, and
 * listeners are wired in onActivityCreated.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.CityListAdapter;
import com.elvivo.freserve.base.BaseAbsFragment;
import com.elvivo.freserve.bean.UserModifyInfo;
import com.elvivo.freserve.controller.ModifyUserInfoController;
import com.elvivo.freserve.db.City;
import com.elvivo.freserve.db.MyCityDBHelper;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.param.ModifyinfoParam;
import com.elvivo.freserve.param.SelectCityParam;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;
import com.elvivo.freserve.util.ViewUtils;
import com.elvivo.freserve.view.CustomProgressDialog;
import com.elvivo.freserve.view.SideBar;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SelectCityFragment extends BaseAbsFragment
		implements View.OnClickListener, ApiCallBack<UserModifyInfo> {
	@Bind(R.id.lv_city_list) ListView mLvCityList;
	/**
	 * mlist holds every city from the database; mSearchlist is the filtered subset, cleared and
	 * rebuilt on each search.
	 */
	private ArrayList<City> mlist = new ArrayList<>();
	private ArrayList<City> mSearchlist = new ArrayList<>();
	private CityListAdapter mAdapter;
	@Bind(R.id.sidebar) SideBar mSidebar;
	@Bind(R.id.dialog) TextView mDialog;
	private EditText mEtSearch;
	private ImageView mIvCancelSearch;
	private ModifyUserInfoController mModifyUserInfoController;
	private String mSelectCityName;
	private TextView mTvCity;


	@Override protected int getFragmentResourceId() {
		return R.layout.frag_select_city;
	}
	/**
	 * True submits the choice to the server; false only hands the city back through an event.
	 */
	private boolean mIsChangeCity;
	public static SelectCityFragment newInstance(boolean isChangeCity) {
		SelectCityFragment fragment = new SelectCityFragment();
		Bundle bundle=new Bundle();
		// The flag travels under the key "is_cancel", which onCreate reads back.
		bundle.putBoolean("is_cancel",isChangeCity);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments()!=null){
			mIsChangeCity=getArguments().getBoolean("is_cancel");
		}
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setUpViewComponent();
	}

	private void setUpViewComponent() {
		mSidebar.setTextView(mDialog);
		mSidebar.setOnTouchingLetterChangedListener(
				new SideBar.OnTouchingLetterChangedListener() {

					@Override
					public void onTouchingLetterChanged(String s) {
						// -1 means no city under that letter; +1 skips the header row at ListView
						// position 0, so adapter index 3 becomes list row 4.
						int position = mAdapter.getPositionForSection(s.charAt(0));
						if (position != -1) {
							mLvCityList.setSelection(position+1);
						}
					}
				});
		initData();


		mLvCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the header. position - 1 indexes the adapter's current list, so
				// picks from filtered results map correctly.
				if(position>0){
					City city = (City) mAdapter.getDataList().get(position - 1);
					mSelectCityName = city.getCity();
					if(mIsChangeCity) {
						uploadSave();
					}else {
						SelectCityParam param = new SelectCityParam();
						param.cityName = mSelectCityName;
						EventBus.getDefault().post(param);
						SelectCityFragment.this.getActivity().finish();
					}
				}
			}
		});



	}

	/**
	 * Sends the selected city as the only non-null argument; the progress dialog stays up until
	 * onSuccess or onFail dismisses it.
	 */
	private void uploadSave() {
		if(mModifyUserInfoController==null){
			mModifyUserInfoController=new ModifyUserInfoController();
		}
		mModifyUserInfoController.setApiCallBack(this);
		mModifyUserInfoController.setParams(null,null,null,null,null,null,null,null,null,null,mSelectCityName,null,null);
		CustomProgressDialog.showProgressDialog(getActivity(),"正在提交您的选择");
	}

	private void initData() {
		mAdapter = new CityListAdapter(getActivity(), mlist);

		// The header is added before setAdapter, as older ListView versions require.
		View headerView = View.inflate(getActivity(), R.layout.frag_city_top, null);
		mLvCityList.addHeaderView(headerView);

		mLvCityList.setAdapter(mAdapter);
		// getDataCity replaces mlist after the adapter was built on the empty list, so it pushes
		// the new list through updateList.
		getDataCity();
		mEtSearch = (EditText) headerView.findViewById(R.id.et_search);
		mIvCancelSearch = (ImageView)headerView.findViewById(R.id.iv_cancel_search);
		TextView mTvShangHai = (TextView) headerView.findViewById(R.id.tv_shanghai);
		TextView mTvBeiJing = (TextView) headerView.findViewById(R.id.tv_beijing);
		TextView mTvShenZhen = (TextView) headerView.findViewById(R.id.tv_shenzhen);
		TextView mTvHangZhou = (TextView) headerView.findViewById(R.id.tv_hangzhou);
		TextView mTvSuZhou = (TextView) headerView.findViewById(R.id.tv_suzhou);
		RelativeLayout rlDingWei = (RelativeLayout) headerView.findViewById(R.id.rl_dingwei);
		mTvCity = (TextView)headerView.findViewById(R.id.tv_city);

		mTvCity.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Only acts while the failure text "定位失败" is shown, retrying the cached "city"
				// preference.
				if(mTvCity.getText().equals("定位失败")){
					if(StringUtils.notEmpty(mSharedPreferencesHelper.getString("city"))){
						mTvCity.setText(mSharedPreferencesHelper.getString("city"));
					}else{
						mTvCity.setText("定位失败");
					}

				}
			}
		});
		rlDingWei.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if(mIsChangeCity){
					// Ignores clicks while the text is the placeholder "定位" or the failure text.
					// Change mode uploads the preference value, and the other mode returns the
					// displayed text.
					if(!mTvCity.getText().equals("定位") &&!mTvCity.getText().equals("定位失败")) {
						mSelectCityName = mSharedPreferencesHelper.getString("city");
						uploadSave();
					}
				}else {
					if(!mTvCity.getText().equals("定位") &&!mTvCity.getText().equals("定位失败")) {
						SelectCityParam param = new SelectCityParam();
						param.cityName = mTvCity.getText().toString();
						EventBus.getDefault().post(param);
						SelectCityFragment.this.getActivity().finish();
					}
				}

			}
		});

		// Initial header text is the cached "city" preference, or the failure text when it is
		// empty.
		if(StringUtils.notEmpty(mSharedPreferencesHelper.getString("city"))){
			mTvCity.setText(mSharedPreferencesHelper.getString("city"));
		}else{
			mTvCity.setText("定位失败");
		}

		// The hot-city views share onClick, which treats each label as the city name.
		mTvShangHai.setOnClickListener(this);
		mTvBeiJing.setOnClickListener(this);
		mTvShenZhen.setOnClickListener(this);
		mTvHangZhou.setOnClickListener(this);
		mTvSuZhou.setOnClickListener(this);

		mIvCancelSearch.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mEtSearch.setText("");
				mAdapter.updateList(mlist);
				Utils.getInstance().hideSoftKeyboard(getActivity(),mEtSearch);
			}
		});

		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Filters only on the search action, using a case-sensitive substring match. An
				// empty query shows a toast, and no match shows a toast plus an empty list.
				// Returning false leaves the default editor handling in place.
				if(actionId== EditorInfo.IME_ACTION_SEARCH){
					mSearchlist.clear();
					if(StringUtils.notEmpty(mEtSearch.getText().toString())){
						if(mlist.size()>0){
							for (int i = 0; i <mlist.size() ; i++) {
								if(mlist.get(i).getCity().contains(mEtSearch.getText().toString())){
									mSearchlist.add(mlist.get(i));
								}
							}
							if(mSearchlist.size()>0){
								mAdapter.updateList(mSearchlist);
							}else{
								ToastUtils.getInstance().showInfo(mLvCityList,"没有您输入的城市");
								mAdapter.updateList(mSearchlist);
							}


						}
					}else{
						ToastUtils.getInstance().showInfo(mEtSearch,"你还没有输入任何内容");
					}
				}
				return false;
			}
		});

		mEtSearch.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count,
													int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override public void afterTextChanged(Editable s) {
				// Clearing the text restores the full city list, which undoes any earlier search
				// filter.
				if(s.toString().length()!=0){
					ViewUtils.setViewsGone(false,mIvCancelSearch);
				}else{
					mAdapter.updateList(mlist);
					ViewUtils.setViewsGone(true,mIvCancelSearch);
				}
			}
		});
	}

	private void getDataCity() {
		MyCityDBHelper myCityDBHelper=new MyCityDBHelper(getActivity());
		// Opens a new helper each time and replaces mlist with every city in the database.
		mlist=myCityDBHelper.getCityDB().getAllCity();
		mAdapter.updateList(mlist);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
									   Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Views exist only after the root is inflated, so binding happens here, paired with unbind
		// in onDestroyView.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override public void onClick(View v) {
		// v is one of the hot-city TextViews, so its label is the chosen city.
		mSelectCityName=((TextView)v).getText().toString();
		if(mIsChangeCity) {
			uploadSave();
		}else {
			SelectCityParam param = new SelectCityParam();
			param.cityName = mSelectCityName;
			EventBus.getDefault().post(param);
			SelectCityFragment.this.getActivity().finish();
		}
	}

	/**
	 * Only a response carrying a user posts the "城市" change and closes; getActivity is checked
	 * because the fragment may already be detached.
	 */
	@Override public void onSuccess(UserModifyInfo userInfoModify) {
		CustomProgressDialog.dismissProgressDialog();
		if(userInfoModify!=null){
			if(userInfoModify.userModifyInfoResponse!=null){
				if(userInfoModify.userModifyInfoResponse.user!=null){
					ModifyinfoParam param = new ModifyinfoParam();
					param.type = "城市";
					param.content = mSelectCityName;
					EventBus.getDefault().post(param);
					if(getActivity()!=null) {
						getActivity().finish();
					}
				}

			}else {
				if(userInfoModify.errorResponse!=null && StringUtils.notEmpty(userInfoModify.errorResponse.subMsg)){
					ToastUtils.getInstance().showInfo(mLvCityList,userInfoModify.errorResponse.subMsg);
				}
			}
		}else {
			ToastUtils.getInstance().showInfo(mLvCityList, R.string.failed_to_load_data);

		}
	}

	@Override public void onFail(String error) {
		CustomProgressDialog.dismissProgressDialog();
		// mLvCityList is null after unbind, so the toast is skipped once the view is gone.
		if(mLvCityList!=null){
			ToastUtils.getInstance().showInfo(mLvCityList, R.string.network_error);
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		if(mModifyUserInfoController!=null) {
			// Cancels a city upload still in flight so its callback doesn't reach a destroyed
			// fragment.
			mModifyUserInfoController.cancelRequest();
		}
	}

	@Override public void onResume() {
		super.onResume();
		// Page start and end for analytics are keyed by the class's simple name.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

}
