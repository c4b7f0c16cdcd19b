/*
 * Builds a vertical phone-login form in code: a row with a country-code field and a phone-number
 * field side by side, then a password field, a login button, a register button and a small
 * right-aligned account-management button. Both constructors call init, which creates every child
 * once and sizes it from the static dimensions on BaseFrameLayout and BaseLinearLayout, so those
 * dimensions must hold their final values before this view is built. The view sets no listeners of
 * its own. Callers get each control through the getters and attach input handling and clicks
 * themselves.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.Controls;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseLinearLayout;
import com.talnora.os.ui.view.base.BaseSingleInputView;

public class PhoneLoginView extends LinearLayout {

	/**
	 * Kept for creating the child views in init and for resolving drawables in createDrawable.
	 */
	private Context mContext;

	private BaseButtonView accountManageButton;
	
	private BaseSingleInputView countryCodeInputView;
	
	private BaseButtonView phoneLoginButton;
	private BaseButtonView phoneRegisterButton; 
	
	private BaseSingleInputView phoneNumberInputView;
	private BaseSingleInputView passwordInputView;
	
	private RelativeLayout phoneNumRelativeLayout;
	
	public 	PhoneLoginView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	/**
	 * Constructor used when the view is declared in XML; it builds exactly the same children as
	 * the code-only constructor.
	 */
	public PhoneLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * Children are added in their top-to-bottom screen order. Each call appends a complete new set
	 * of children and repoints the fields at them, so a second call after construction leaves a
	 * duplicated form.
	 */
	public void init(){
		setOrientation(LinearLayout.VERTICAL);
		
		// A RelativeLayout row lets the two number fields be pinned to opposite edges of the same
		// line.
		phoneNumRelativeLayout = new RelativeLayout(mContext);
		phoneNumRelativeLayout.setContentDescription("phoneNumRelativeLayout");
		LinearLayout.LayoutParams phoneNumLayoutParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(phoneNumRelativeLayout, phoneNumLayoutParam);
		
		countryCodeInputView = new BaseSingleInputView(mContext);
		countryCodeInputView.setIntputViewNum(2);
		countryCodeInputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		countryCodeInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Focus is turned off for both key navigation and touch, so the field cannot be typed into
		// while these flags stay false. Making it editable means reversing both flags.
		countryCodeInputView.setFocusable(false);
		countryCodeInputView.setFocusableInTouchMode(false);
		countryCodeInputView.setHint(countryCodeInputView.createString("hint_countryCode"));
		countryCodeInputView.setContentDescription("PhoneLoginView_CountryCodeEditText");
		// Width example: in a 500 px row with mTextSize 20, this field is 170 px and the phone
		// field is 311 px. The edge margins are 4 px each, which leaves an 11 px gap between the
		// two fields.
		RelativeLayout.LayoutParams countryCodeParams = new RelativeLayout.LayoutParams
				((int) (BaseFrameLayout.mButtonWidth * 0.34), BaseFrameLayout.mButtonHeight);
		countryCodeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		countryCodeParams.leftMargin = (int) (BaseLinearLayout.mTextSize * 0.2);
		phoneNumRelativeLayout.addView(countryCodeInputView, countryCodeParams);
		
		phoneNumberInputView = new BaseSingleInputView(mContext);
		phoneNumberInputView.setIntputViewNum(1);
		phoneNumberInputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		phoneNumberInputView.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneNumberInputView.setHint(phoneNumberInputView
				.createString("hint_phoneNumber"));
		phoneNumberInputView.setContentDescription("PhoneLoginView_PhoneNumberEditText");
		RelativeLayout.LayoutParams phoneNumberParams = new RelativeLayout.LayoutParams
				((int) (BaseFrameLayout.mButtonWidth* 0.622), BaseFrameLayout.mButtonHeight);
        phoneNumberParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        phoneNumberParams.rightMargin = (int) (BaseLinearLayout.mTextSize  * 0.2);
        phoneNumRelativeLayout.addView(phoneNumberInputView, phoneNumberParams);
		
		passwordInputView = new BaseSingleInputView(mContext);
		// DONE sits on the last field of the form, while the fields above it use NEXT.
		passwordInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		passwordInputView.setHint(
				passwordInputView.createString("hint_password"));
		// The password variation only takes effect when ORed with TYPE_CLASS_TEXT; together they
		// mask the typed characters.
		passwordInputView.setInputType(
				InputType.TYPE_TEXT_VARIATION_PASSWORD
				|InputType.TYPE_CLASS_TEXT);
		passwordInputView.setContentDescription("PhoneLoginView_PasswordEditText");
		LinearLayout.LayoutParams passwordParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				BaseFrameLayout.mButtonHeight);
		passwordParam.topMargin = (int) (BaseLinearLayout.mTextSize * 0.8);
		addView(passwordInputView, passwordParam);
		
		phoneLoginButton = new BaseButtonView(mContext);
		phoneLoginButton.setContentDescription("PhoneLoginView_PhoneLoginBtn");
		phoneLoginButton.setContentName("phoneLogin");
		phoneLoginButton.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
	    phoneLoginButton.invalidateView();
	    LinearLayout.LayoutParams phoneLoginButtonParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				BaseFrameLayout.mButtonHeight);
	    phoneLoginButtonParam.topMargin = (int) BaseLinearLayout.mTextSize;
		addView(phoneLoginButton, phoneLoginButtonParam);
		
		
		phoneRegisterButton = new BaseButtonView(mContext);
		phoneRegisterButton.setContentDescription("PhoneLoginView_PhoneRegisterBtn");
		phoneRegisterButton.setContentName("phoneRegister");
		phoneRegisterButton.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
	    phoneRegisterButton.invalidateView();
	    // A copy, since LinearLayout keeps the params object the login button was given.
	    phoneLoginButtonParam = new LinearLayout.LayoutParams(phoneLoginButtonParam);
	    phoneLoginButtonParam.topMargin = (int) (BaseLinearLayout.mTextSize * 0.8);
		addView(phoneRegisterButton, phoneLoginButtonParam);
		
		accountManageButton = new BaseButtonView(mContext);
		accountManageButton.setContentDescription("PhoneLoginView_AccountManageBtn");
		accountManageButton.setContentName("button_users_manages");
		accountManageButton.setTextSize("efun");
		// The title colour is applied only when Controls reports true; otherwise the button keeps
		// the colour BaseButtonView gives it.
		if(Controls.instance().getTextViewColor())
			accountManageButton.setContentNameColor("titlecolor");
		accountManageButton.setBackgroundResource(createDrawable("efun_ui_mobile_top_title"));
	    accountManageButton.invalidateView();
	    // Width is the button's text length plus one mTextSize, read after setContentName and
	    // setTextSize have run. For example, a 120 px label with mTextSize 20 gives 140 px. Height
	    // is 0.681 of the standard button height.
	    LinearLayout.LayoutParams accountManageParam = new LinearLayout.LayoutParams(
	    		(int) (accountManageButton.getTextViewLength() + BaseFrameLayout.mTextSize),
	    		(int) (BaseFrameLayout.mButtonHeight * 0.681));
	    // In a vertical LinearLayout, RIGHT gravity pushes this narrower button to the right edge.
	    accountManageParam.gravity = Gravity.RIGHT;
	    accountManageParam.rightMargin = (int)(BaseLinearLayout.mTextSize * 0.2);
	    accountManageParam.topMargin = (int) BaseLinearLayout.mTextSize;
		addView(accountManageButton, accountManageParam);
	
	}
	
	
	/**
	 * Looks up a drawable id by its resource name through EfunResourceUtil, so every name passed
	 * here must match a bundled resource.
	 */
	public int createDrawable(String filename){
		return EfunResourceUtil.findDrawableIdByName(mContext, filename);
	}
	
	/**
	 * 获得登陆按钮
	 */
	public BaseButtonView getPhoneLoginButton() {
		return phoneLoginButton;
	}

	/**
	 * 获得户注册按钮
	 */
	public BaseButtonView getPhoneRegisterButton() {
		return phoneRegisterButton;
	}
	
	/**
	 * 获取用户管理按钮
	 */
	public BaseButtonView getAccountManageButton() {
		return accountManageButton;
	}
	
	public BaseSingleInputView getCountryCodeInputView() {
		return countryCodeInputView;
	}

	public BaseSingleInputView getPhoneNumberInputView() {
		return phoneNumberInputView;
	}

	public BaseSingleInputView getPasswordInputView() {
		return passwordInputView;
	}
}
