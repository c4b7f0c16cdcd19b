/*
 * Base for SDK pages hosted in a PageContainer activity. onAttach keeps the activity as mContext.
 * onCreateView reads the platform, app version, package name and lower-cased language, takes the
 * SdkManager and event listener from the container, and builds the page through getContentView.
 * onActivityCreated then calls initViews, initDatas and initListeners in that order. Helpers cover
 * navigation through the container, decryption chosen by the container's isIC flag,
 * language-prefixed toasts, and progress and country-code dialogs. Each helper that casts
 * getActivity() requires the host to be a PageContainer.
 */
package com.talnora.os.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.PageContainer;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	/**
	 * Sends SdkManager.Request objects for subclasses; set in onCreateView.
	 */
	protected SdkManager mManager;
	protected AdsEventListener mEvent;
	public Context mContext;
	public ProgressDialog dialog = null;
	protected View mView;
	/**
	 * Lower-cased prefix for resource names: with "en_us", the toast key "toast_empty_account"
	 * becomes "en_us_toast_empty_account".
	 */
	protected String language;
	protected String packageName;
	/**
	 * The platform, version and package name are the arguments subclasses pass to EfunLoginUtil's
	 * login-availability checks.
	 */
	protected String appPlatform;
	protected String version;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		appPlatform = EfunResConfiguration.getAppPlatform(getActivity());
		version = EfunLocalUtil.getVersionName(getActivity());
		packageName = getActivity().getPackageName();

		// The language is lower-cased once here, so every resource name built from it uses a
		// lower-case prefix.
		language = Controls.instance().getAssignLanguage().toLowerCase();
		mManager = ((PageContainer)getActivity()).getSdkManager();
		mEvent = ((PageContainer)getActivity()).getEvent();
		// getContentView runs here, before onActivityCreated, so mView already exists when
		// initViews casts it.
		mView = getContentView();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters: initListeners uses the views that initViews stores.
		initViews();
		initDatas();
		initListeners();
	}

	@Override
	public void onClick(View v) {

	}

	protected abstract View getContentView();

	protected abstract void initViews();

	protected abstract void initDatas();

	protected abstract void initListeners();

	public void finishActivity(){
		if(getActivity()!=null){
			getActivity().finish();
		}
	
	}

	/**
	 * Returns the activity captured in onAttach.
	 */
	public Context getContext() {
		return mContext;
	}



	String decryptEfunData(String efunDes){
		// Null or empty input returns "" without calling the cipher. Otherwise the container's
		// isIC flag picks decryptEfunDES or decryptEfunData.
		return TextUtils.isEmpty(efunDes) ? "" : ((PageContainer)getActivity()).isIC() ? EfunCipher.decryptEfunDES(efunDes) : EfunCipher.decryptEfunData(efunDes);
	}
	
	String[] decryptEfunData(String[] efunDesDatas){
		// The output keeps the input's length and order, and null elements become "".
		String[] values = new String[efunDesDatas.length];
		for(int i=0;i<efunDesDatas.length;i++){
			values[i] = decryptEfunData(efunDesDatas[i]);
		}
		return values;
	}

	public void toast(String toast) {
		// A toast appears only when a language is set and the activity is alive. The key gets the
		// language prefix and is then resolved to a string id.
		if(!TextUtils.isEmpty(language) && getActivity() != null && !getActivity().isFinishing()){
			toast = language + "_" + toast;
			int findStringIdByName = EfunResourceUtil.findStringIdByName(
					mContext, toast);
			Toast.makeText(getActivity(), findStringIdByName, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void finishFragment() {
		Log.i("efun","======BackPageContainerActivtiy:"+Controls.instance().isBackPageContainerActivtiy());
		// When the back-to-container flag is set, the saved login type is cleared, the flag is
		// reset and the login page opens instead of going back.
		if(Controls.instance().isBackPageContainerActivtiy()){
			EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "LOGIN_TYPE_KEY", "");
			Controls.instance().setBackPageContainerActivtiy(false);
			startFragment(new LoginFragment(), "LOGIN");
		}else{
			// The back stack count of the current stack fragment's child manager decides what
			// happens: 0 or 1 entries closes the activity, and more pops one page through goBack.
			int backStackEntryCount = ((PageContainer)getActivity()).getCurrentStackFragment().getChildFragmentManager().getBackStackEntryCount();
			
			Log.i("efun", "==================> backStackEntryCount = " + backStackEntryCount);
			
			if(backStackEntryCount <= 1){
				getActivity().finish();
			}else{
			
				((PageContainer)getActivity()).getCurrentStackFragment().goBack();
			}
		}
	}

	/**
	 * Both overloads hand the page to the container's addFragment. The tag is how pages are later
	 * found, as BindAccountFragment does with "INDEX".
	 */
	public void startFragment(Fragment fragment, String tag) {
		((PageContainer)getActivity()).addFragment(fragment, tag);
	}

	public void startFragment(Fragment fragment, String tag, String extra) {
		((PageContainer)getActivity()).addFragment(fragment, tag,extra);
	}
	
	protected void showDialog(){
		// Stored in this page's field so dismiss can reach it; a second showDialog on the same page
		// replaces the reference before the first dialog is dismissed.
		dialog = new ProgressDialog(getActivity());
		String progress = "";
		// With language "en_us" the message key is "en_us_progress_msg"; with no language it is
		// "progress_msg".
		if(!TextUtils.isEmpty(language)){
			progress = language + "_progress_msg";
			progress = EfunResourceUtil.findStringByName(mContext, progress);
		}else{
			progress = EfunResourceUtil.findStringByName(mContext, "progress_msg");
		}
		dialog.setMessage(progress);
		dialog.show();
	}
	
	protected void showCountryCodeDialog(final EditText showCodeEditText ,final EditText requestFocusEditText){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		String lan = EfunResConfiguration.getSDKLanguage(mContext).toLowerCase();
		// Only "zh_ch" keeps its own resources; any other language falls back to "en_us", giving
		// "en_us_countryCode" and "en_us_title_select_countryCode".
		if(!"zh_ch".equalsIgnoreCase(lan))
			lan= "en_us";
		
		String dataArrayName = lan + "_countryCode";
		final String[] countryCodes = getResources().getStringArray(EfunResourceUtil.findArrayIdByName(mContext, dataArrayName));
		builder.setSingleChoiceItems(countryCodes, 0, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int select) {
				// The dialog closes on the first pick. The item is split on "=" and the trimmed
				// text after the first "=" fills showCodeEditText, so an item "name=code" yields
				// "code".
				arg0.cancel();
				String[] countryCodeArray = countryCodes[select].split("=");
				if(showCodeEditText != null)
					showCodeEditText.setText(countryCodeArray[1].trim());
				if(requestFocusEditText != null)
					requestFocusEditText.requestFocus();
			}
		});
		
		String titleValueName = lan + "_title_select_countryCode";
		builder.setTitle(EfunResourceUtil.findStringByName(mContext, titleValueName));
		builder.show();
	}
	
	protected void dismiss(){
		// Closes whichever dialog showDialog stored last.
		dialog.dismiss();
	}
}
