/*
 * Builds the phone registration screen inside the linearLayout inherited from BaseFrameLayout.
 * From top to bottom it holds a country-code and phone-number row, a row with a verification-code
 * field and a request button, a two-field password block, an agreement checkbox with its text, and
 * a register button. Both constructors call init, which relies on the inherited mContext,
 * mButtonWidth, mButtonHeight and mTextSize being set by the superclass constructor. The
 * overridden hooks return fixed answers to the base class, such as the title key. Callers reach
 * every control through the getters, including the inherited back button, and attach behaviour
 * themselves.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseInputView;
import com.talnora.os.ui.view.base.BaseSingleInputView;

public class PhoneRegisterView extends BaseFrameLayout {

	private BaseSingleInputView countryCodeInputView;
	
	private BaseSingleInputView phoneNumberInputView;
	private BaseSingleInputView verificationCodeInputView;
	
	private BaseButtonView verificationCodeBtn;
	
	private BaseInputView passwordInputLayout;
	
	private ImageView checkBoxImg;
	private TextView userAgreementTV;
	private BaseButtonView phoneRegisterButton;
	
	public 	PhoneRegisterView(Context context) {
		super(context);
		init();
	}

	public PhoneRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Each row gets a fixed mButtonWidth width instead of matching its parent, so the fractional
	 * child widths below are fractions of the row itself.
	 */
	private void init(){
		setContentDescription("PhoneRegisterView");
		
		RelativeLayout phoneNumLayout = new RelativeLayout(mContext);
		phoneNumLayout.setContentDescription("phoneNumLayout");
		LinearLayout.LayoutParams childLayoutParam=new LinearLayout.LayoutParams(
				mButtonWidth,mButtonHeight);
		linearLayout.addView(phoneNumLayout,childLayoutParam);
		
		countryCodeInputView = new BaseSingleInputView(mContext);
		countryCodeInputView.setIntputViewNum(2);
		countryCodeInputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		countryCodeInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
		// With focus disabled for both keys and touch, the field cannot be typed into from this
		// view.
		countryCodeInputView.setFocusable(false);
		countryCodeInputView.setFocusableInTouchMode(false);
		countryCodeInputView.setHint(countryCodeInputView.createString("hint_countryCode"));
		countryCodeInputView.setContentDescription("countryCodeInputView");
		// This params object is reused for the verification-code field in the next row. Both
		// fields therefore share one width, height and left alignment.
		RelativeLayout.LayoutParams countryCodeParams=new RelativeLayout.LayoutParams(
				(int) (mButtonWidth * 0.34),mButtonHeight);
		countryCodeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		countryCodeParams.leftMargin = (int) (mTextSize * 0.2);
		phoneNumLayout.addView(countryCodeInputView, countryCodeParams);
		
		phoneNumberInputView = new BaseSingleInputView(mContext);
		phoneNumberInputView.setIntputViewNum(1);
		phoneNumberInputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		phoneNumberInputView.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneNumberInputView.setHint(
				phoneNumberInputView.createString("hint_phoneNumber"));
		phoneNumberInputView.setContentDescription("phoneNumberInputView");
		// For a 500 px mButtonWidth this gives 310 px, beside the 170 px code field. The same
		// object is reused for the verification-code button.
		RelativeLayout.LayoutParams phoneNumberParams=new RelativeLayout.LayoutParams(
				(int) (mButtonWidth * 0.62),mButtonHeight);
        phoneNumberParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        phoneNumberParams.rightMargin = (int) (mTextSize * 0.2);
        phoneNumLayout.addView(phoneNumberInputView, phoneNumberParams);
		
		RelativeLayout verificationCodeLayout = new RelativeLayout(mContext);
		LinearLayout.LayoutParams verificationCodeLayoutParams=new LinearLayout.LayoutParams(
				mButtonWidth,mButtonHeight);
		// A 0.8 × mTextSize gap separates this row from the phone row, for example 16 px when
		// mTextSize is 20.
		verificationCodeLayoutParams.topMargin =  (int) (mTextSize * 0.8);
		linearLayout.addView(verificationCodeLayout,verificationCodeLayoutParams);
		
		verificationCodeInputView = new BaseSingleInputView(mContext);
		verificationCodeInputView.setIntputViewNum(2);
		verificationCodeInputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		verificationCodeInputView.setHint(
				verificationCodeInputView.createString("hint_verificationCode"));
		verificationCodeInputView.setContentDescription("verificationCodeInputView");
		// Shares the countryCodeParams instance with the country-code field, so a later change to
		// that object's size or margins affects both views.
		verificationCodeLayout.addView(verificationCodeInputView, countryCodeParams);
		
		verificationCodeBtn = new BaseButtonView(mContext);
		verificationCodeBtn.setContentDescription("verificationCodeBtn");
		verificationCodeBtn.setContentName("btn_getVerificationCode");
		verificationCodeBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		verificationCodeBtn.invalidateView();
		// Shares phoneNumberParams with the phone-number field, placing the button at the right
		// edge with the same width.
		verificationCodeLayout.addView(verificationCodeBtn, phoneNumberParams);
		
		passwordInputLayout =  getInputLayout();
		LinearLayout.LayoutParams passwordInputLayoutParam=new LinearLayout.LayoutParams(
				mButtonWidth,mButtonHeight *2);
		passwordInputLayoutParam.topMargin =  (int) mTextSize;
		linearLayout.addView(passwordInputLayout,passwordInputLayoutParam);
		
		LinearLayout userAgreementLayout = new LinearLayout(mContext);
		userAgreementLayout.setContentDescription("userAgreementLayout");
		LinearLayout.LayoutParams userAgreementParam=new LinearLayout.LayoutParams(
				mButtonWidth,LayoutParams.WRAP_CONTENT);
		userAgreementParam.topMargin =  (int) (mTextSize * 0.5);
		// RIGHT gravity pushes the checkbox and its text to the right end of the row.
		userAgreementLayout.setGravity(Gravity.RIGHT);
		linearLayout.addView(userAgreementLayout,userAgreementParam);
		
		checkBoxImg = new ImageView(mContext);
		checkBoxImg.setImageResource(
				EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_agreement_checkbox_bg"));
		// The checkbox image starts in the selected state.
		checkBoxImg.setSelected(true);
		LinearLayout.LayoutParams checkBoxImgParam=new LinearLayout.LayoutParams(
				(int) (mTextSize * 1.3),(int) (mTextSize * 1.3));
		checkBoxImgParam.rightMargin =   (int) mTextSize;
		userAgreementLayout.addView(checkBoxImg,checkBoxImgParam);
		
		userAgreementTV = new TextView(mContext);
		userAgreementTV.setText(createString("efun_user_agreement"));
		// The size is given in raw pixels: 1.2 × mTextSize, for example 24 px when mTextSize is
		// 20.
		userAgreementTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mTextSize * 1.2));
		// The colour state list is resolved by name through the same name-lookup helper used for
		// drawables.
		userAgreementTV.setTextColor(getResources()
				.getColorStateList(EfunResourceUtil.findDrawableIdByName(mContext,
				"efun_ui_buseragreement_color")));
		// Measured only after the text and text size are set, because measureText uses the paint's
		// current size. Measuring earlier would return the width at the default size. The result
		// becomes the TextView's fixed width.
		int width = (int)userAgreementTV.getPaint().
				measureText(userAgreementTV.getText().toString());
		LinearLayout.LayoutParams userAgreementTVParam=new LinearLayout.LayoutParams(
				width ,LayoutParams.WRAP_CONTENT);
		userAgreementLayout.addView(userAgreementTV,userAgreementTVParam);
		
		phoneRegisterButton = new BaseButtonView(mContext);
		phoneRegisterButton.setContentDescription("phoneRegisterButtonView");
		phoneRegisterButton.setContentName("phoneRegister");
		phoneRegisterButton.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		phoneRegisterButton.invalidateView();
		LinearLayout.LayoutParams phoneRegisterButtonParam=new LinearLayout.LayoutParams(
				mButtonWidth ,mButtonHeight);
		phoneRegisterButtonParam.topMargin = (int) (mTextSize * 0.8);
		linearLayout.addView(phoneRegisterButton,phoneRegisterButtonParam);
	}
	
	/**
	 * Supplies the two-field password block. Each array returned below has one entry per field,
	 * index 0 for the password and index 1 for the confirmation, and every array length matches
	 * inputNums.
	 */
	private BaseInputView getInputLayout(){
		return new BaseInputView(mContext){
			@Override
			public int[] setInputImeOptions() {
				int[] options = {
				EditorInfo.IME_ACTION_NEXT,
				EditorInfo.IME_ACTION_DONE
				};
				return options;
			}

			@Override
			public String[] setInputHints() {
				String []hints = {
					"hint_password",
					"hint_confirn_password"
				};
				return hints;
			}

			@Override
			public boolean[] passwordTypes() {
				boolean [] bools={
						true
								,true
				};
				return bools;
			}

			@Override
			public int inputNums() {
				return 2; 
			}

			@Override
			public String inputBackground() {
				return "efun_ui_input_2_bg";
			}

		};
	}
	
	/**
	 * Fixed answers to the BaseFrameLayout hooks; the title is given as a string key rather than
	 * as display text.
	 */
	@Override
	protected boolean getLayoutContent() {
		return true;
	}
	
	@Override
	protected boolean getBackBtn() {
		return true;
	}

	@Override
	public String getTitleName() {
		return "button_register_btn";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
	
	/**
	 * backViewBtn is inherited from BaseFrameLayout and is exposed so callers can handle its
	 * clicks.
	 */
	public BaseButtonView getBackViewBtn() {
		return backViewBtn;
	}

	public BaseSingleInputView getCountryCodeInputView() {
		return countryCodeInputView;
	}

	public BaseSingleInputView getPhoneNumberInputView() {
		return phoneNumberInputView;
	}

	public BaseSingleInputView getVerificationCodeInputView() {
		return verificationCodeInputView;
	}

	public BaseButtonView getVerificationCodeBtn() {
		return verificationCodeBtn;
	}

	
	public BaseInputView getPasswordInputLayout() {
		return passwordInputLayout;
	}

	public ImageView getCheckBoxImg() {
		return checkBoxImg;
	}

	public TextView getUserAgreementTV() {
		return userAgreementTV;
	}

	public BaseButtonView getPhoneRegisterButton() {
		return phoneRegisterButton;
	}

}
