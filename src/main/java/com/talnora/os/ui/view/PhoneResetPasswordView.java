/*
 * Builds a password-reset screen on BaseFrameLayout: a scrollable block with one plain input and
 * three masked inputs, followed by a reset button. init sizes both parts from the inherited screen
 * height mHeight, the inherited index into the Constant.ViewSize tables and the isPortrait flag,
 * reusing the inherited params field for each addView. getTitleView supplies a title bar whose
 * sizes come from the same tables. Callers get the inputs, the reset button and the inherited back
 * button through the getters and attach behaviour themselves.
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

public class PhoneResetPasswordView extends BaseFrameLayout {
	
	private BaseInputView mInputLayoutView;
	private BaseButtonView mResetPasswordBtn;
	
	
	public PhoneResetPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PhoneResetPasswordView(Context context) {
		super(context);
		init();
	}
	private void init() {
		setContentDescription("PhoneResetPasswordView");

		// Item height is mHeight scaled by the ratio that index selects. For example, 1080 px with
		// a ratio of 0.08 gives 86 px, so the landscape block below is 688 px wide.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		mInputLayoutView = getInputLayout();
		// Portrait fills the width, minus marginSize/3 on each side. Landscape fixes the width at
		// eight item heights and centres it.
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize / 3, 0, marginSize / 3, 0);
		} else {
			params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.width = height * 8;
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// fillViewport stretches the input block to at least the viewport height. The ScrollView
		// lets the four fields scroll when there is too little space to show them all.
		ScrollView sv  = new ScrollView(mContext);
		sv.setFillViewport(true);
		linearLayout.addView(sv,params);
		sv.addView(mInputLayoutView);
		
		// Must run before the addView below, because it is what creates mResetPasswordBtn.
		initButtonViews();
		height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		//设置布局参数
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
			params.topMargin = marginSize;
		} else {
			params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					height);
			params.width = height * 8;
			params.setMargins(0, 0, 0, marginSize);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// This runs after either branch, so these margins replace the ones set above in both
		// orientations.
		params.setMargins(marginSize / 3, marginSize/2, marginSize / 3, 0);
		linearLayout.addView(mResetPasswordBtn, params);
	}

	private void initButtonViews() {
		
		int i = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;

		/**
		 * 重设密码按钮
		 */
		mResetPasswordBtn = new BaseButtonView(mContext);
		mResetPasswordBtn.setContentDescription("PhoneResetPasswordView_ResetPasswordBtn");
		mResetPasswordBtn.setContentName("button_reset_pwd_btn");
		mResetPasswordBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		mResetPasswordBtn.invalidateView();

	}

	/**
	 * Supplies the four-field block. Its arrays are indexed per field with length 4, matching
	 * inputNums. Only the first field is unmasked, and only the last uses DONE.
	 */
	private BaseInputView getInputLayout() {
		return new BaseInputView(mContext) {
			@Override
			public int[] setInputImeOptions() {
				int[] options = { EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT,
						EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE };
				return options;
			}

			@Override
			public String[] setInputHints() {
				String[] hints = { "hint_countryCode_phoneNum",
						"hint_old_password",
						"hint_new_password",
						"hint_confirm_new_password" };
				return hints;
			}

			@Override
			public boolean[] passwordTypes() {
				boolean[] bools = { false, true, true
						, true };
				return bools;
			}

			@Override
			public int inputNums() {
				return 4;
			}

			@Override
			public String inputBackground() {
				return "efun_ui_input_4_bg";
			}

		};
	}

	@Override
	public BaseTitleView getTitleView() {
		return new BaseTitleView(mContext) {
			// Scratch fields that each size method overwrites before building a fresh array, so
			// the methods can be called in any order.
			int width=0;
			int height=0;
			
			@Override
			public String titleName() {
				return "button_reset_pwd_btn";
			}
			
			@Override
			public int[] getTitleSize() {
				height = (int)( mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index] );
				width = (int)( height * Constant.ViewSize.TITLE_RESETPASSWORD_WIDTH[index] );
				return new int[]{ width,height};
			}
			
			@Override
			public int[] getBackSize() {
				height = (int)( mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index] );
				// The back and set icons are square, each as wide as the height taken from its
				// table.
				width = height;
				return new int[]{ width,height};
			}
			
			@Override
			public int[] getSetSize() {
				height = (int)( mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index] );
				width = height;
				return new int[]{ width,height};
			}
			
			@Override
			public boolean hasSetButton() {
				return true;
			}
		};
	}

	/**
	 * Returns the inherited backViewBtn under a different name.
	 */
	public BaseButtonView getfinishResetPwdBtn() {
		return backViewBtn;
	}

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseButtonView getResetPasswordBtn() {
		return mResetPasswordBtn;
	}
	
	private RelativeLayout.LayoutParams layoutParams;
	private BaseButtonView baseButton;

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
		return "button_reset_pwd_btn";
	}
	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
