/*
 * Page for binding an account with a password and an optional email. If
 * Controls.isMacLoginBackLogin is true, initViews first shows a notice that cannot be cancelled
 * and has one OK button. The bind button runs check and then sends request type 9 with the form
 * values through SdkManager. The finish button opens an index page when none is tagged "INDEX",
 * and otherwise calls finishFragment.
 */
package com.talnora.os.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.BindAccountView;

public class BindAccountFragment extends BaseFragment {

	private BindAccountView mBindView;

	@Override
	protected View getContentView() {
		return new BindAccountView(mContext);
	}

	@Override
	protected void initViews() {
		if(Controls.instance().isMacLoginBackLogin() == true){
			// The message key takes the language prefix, as other resource lookups do.
			String  confirm =  EfunResourceUtil.findStringByName(mContext, language+"_toast_bind_account");
			AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
	        ab.setCancelable(false);
			ab.setMessage(confirm);
	        ab.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	            	dialog.dismiss();
	            }
	        });
	        ab.create().show();
		}
		mBindView = (BindAccountView)mView;
	}
	
	@Override
	protected void initDatas() {
	
	}

	@Override
	protected void initListeners() {
		mBindView.getBindMacBtn().setOnClickListener(this);
		mBindView.getfinishBingAccountBtn().setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		if(v == mBindView.getBindMacBtn()){
			if(check()){
				// The values are read again after check; they come from the same view, so the
				// content is the same.
				String[] values = mBindView.getInputLayoutView().getContentValues();
				SdkManager.Request mRequest = new SdkManager.Request();
				// The form values go out untrimmed and in field order.
				mRequest.setRequestType(9);
				mRequest.setContentValues(values);
				mManager.sdkRequest(mContext,mRequest );
			}
		}else if(v == mBindView.getfinishBingAccountBtn()){
			// An existing "INDEX" page means going back reaches it, so finishFragment is used
			// instead of adding another.
			Fragment indexFragment = getFragmentManager().findFragmentByTag("INDEX");
			if(indexFragment == null){
				String isShowPhoneLoginFromLocal = EfunResourceUtil.findStringByName(getContext(), "efun_show_phone_login");
				// A server value of 1 picks IndexFragment. A value of 0 defers to the local
				// resource being "Y", ignoring case and surrounding spaces. Any other value picks
				// EfunIndexFragment. Both pages are added under the tag "INDEX".
				if(Controls.instance().isShowPhoneLoginFromServer()==1 || (Controls.instance().isShowPhoneLoginFromServer()==0 && isShowPhoneLoginFromLocal.trim().equalsIgnoreCase("Y"))) {
					startFragment(new IndexFragment(), "INDEX");
				}else{
					startFragment(new EfunIndexFragment(), "INDEX");
				}
			}else{
				finishFragment();
			}
		}
	}

	/**
	 * Returns true only when every rule passes. The first failing rule shows its toast and stops,
	 * so account "a" with passwords "x" and "y" gets only the mismatch toast.
	 */
	private boolean check(){
		boolean flag = false;
		String[] values = mBindView.getInputLayoutView().getContentValues();
		// Fields are account, password, confirmation, optional email; the empty checks and the
		// password match trim.
		if(TextUtils.isEmpty(values[0].trim())){
			toast("toast_empty_account");
		}else if(TextUtils.isEmpty(values[1].trim())){
			toast("toast_empty_password");
		}else if(TextUtils.isEmpty(values[2].trim())){
			toast("toast_empty_confirm_password");
		}else if(!values[1].trim().equals(values[2].trim())){
			toast("toast_frond_behind_password_different");
		}else if(!TextUtils.isEmpty(values[3].trim()) && !values[3].trim().matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")){
			toast("toast_email_match");
		}else{
			flag = true;
		}
		return flag;
	}
	
}
