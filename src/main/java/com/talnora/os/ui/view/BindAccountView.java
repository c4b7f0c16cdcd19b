/*
 * Builds an account bind form: four input fields inside a filling ScrollView, followed by a single
 * bind button. In landscape both are narrowed to eight input-row heights and centred. Both
 * constructors run init, which reuses the inherited params field and replaces it with fresh
 * LayoutParams for each view it adds. The views are handed out through getters, and the back
 * button is the one held by BaseFrameLayout.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseInputView;
import com.talnora.os.ui.view.base.BaseTitleView;

public class BindAccountView extends BaseFrameLayout {

	private BaseButtonView bingAccountButton;
	private RelativeLayout.LayoutParams layoutParams;
	/** 输入框布局 **/
	private BaseInputView mInputLayoutView;
	private BaseButtonView mBindMacBtn;
	private BaseButtonView mBindFacebookBtn;

	public BindAccountView(Context context) {
		super(context);
		init();
	}

	public BindAccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setContentDescription("BindAccountView");

		// Input row height, truncated by the cast. In landscape the form width is eight times
		// this; for example, 70 px gives 560 px.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins on the next line keeps this top margin.
			params.topMargin = marginSize*3;
			params.setMargins(marginSize/3, params.topMargin, marginSize/3, 0);
		} else {
			params = new LinearLayout.LayoutParams(height*8,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize/3, 0, marginSize/3, 0);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		/** 输入框 */
		mInputLayoutView = getInputLayout();

		ScrollView sv = new ScrollView(mContext);
		// With fill viewport on, the input layout stretches to the ScrollView's height when it is
		// shorter.
		sv.setFillViewport(true);
		// The ScrollView is added to linearLayout before the button, so the button sits below the
		// inputs.
		linearLayout.addView(sv, params);
		sv.addView(mInputLayoutView);

//绑定按钮
		mBindMacBtn = new BaseButtonView(mContext);
		mBindMacBtn.setContentName("button_bind_mac_btn");
		mBindMacBtn.setContentDescription("BindAccountView_BindMacBtn");
		mBindMacBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		mBindMacBtn.invalidateView();

		// Recomputes the same row height as above, so the button is exactly one input row tall.
		height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
			// The top gap above the button is marginSize in portrait and marginSize/2 in
			// landscape.
			params.setMargins(marginSize/3, marginSize, marginSize/3, 0);
		} else {
			params = new LinearLayout.LayoutParams(height*8,height);
			params.setMargins(marginSize/3, marginSize/2, marginSize/3, 0);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		linearLayout.addView(mBindMacBtn,params);
	}

	private void initButtonViews() {
	}
	/** 输入框 */
	private BaseInputView getInputLayout() {
		// Four fields whose arrays line up by index: account, password, confirm password and
		// email. Each array has one entry per field, in the same order.
		return new BaseInputView(mContext) {
			
			@Override
			public String inputBackground() {
				return "efun_ui_input_4_bg";
			}
			
			@Override
			public int inputNums() {
				return 4;
			}

			@Override
			public boolean[] passwordTypes() {
				// Entries 1 and 2 mask the password and confirmation fields. The account and email
				// fields stay plain text.
				return new boolean[]{
					false,true,true,false};
			}

			@Override
			public String[] setInputHints() {
				return new String[] { "hint_account", "hint_password", "hint_confirn_password", "hint_email_address" };
			}

			@Override
			public int[] setInputImeOptions() {
				// NEXT moves focus to the next field, and only the last field ends with DONE.
				return new int[] { EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT,
						EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE};
			}
		};
	}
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
		return "title_account_bind";
	}

	@Override
	public BaseTitleView getTitleView() {
		return new BaseTitleView(mContext) {
			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "button_bind_mac_btn";
			}

			@Override
			public int[] getTitleSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				width = (int) (height * Constant.ViewSize.TITLE_LOGIN_WIDTH[index]);
				
				return new int[] { width, height };
			}

			@Override
			public int[] getBackSize() {

				height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				width = height;
				return new int[] { width, height };
			}

			@Override
			public int[] getSetSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index]);
				width = height;
				return new int[] { width, height };
			}

			@Override
			public boolean hasSetButton() {
				// Unlike the other bind screens here, this title shows a set button.
				return true;
			}

		};
	}

	public BaseButtonView getfinishBingAccountBtn() {
		return backViewBtn;
	}


	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}
	/**
	 * Returns the same view as getInputLayoutView.
	 */
	public BaseInputView getmInputLayoutView() {
		return mInputLayoutView;
	}

	/**
	 * Nothing in this class assigns mBindFacebookBtn, so this returns null.
	 */
	public BaseButtonView getBindFacebookBtn() {
		return mBindFacebookBtn;
	}

	public BaseButtonView getBindMacBtn() {
		return mBindMacBtn;
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
