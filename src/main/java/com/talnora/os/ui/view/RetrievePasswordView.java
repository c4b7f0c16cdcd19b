/*
 * Builds a form screen with two input fields above one button, placed in the linear container
 * inherited from BaseFrameLayout. Each constructor calls init. init wraps the input view in a
 * scroll view, adds it, and then calls initButtonViews to append the button, so the inputs always
 * come before the button. Sizes come from the inherited mHeight and index, looked up in the
 * Constant.ViewSize tables. In portrait both blocks match the parent's width; in landscape both
 * are eight input rows wide and centred. Getters expose the input view, the button and the
 * inherited back button.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseInputView;
import com.talnora.os.ui.view.base.BaseTitleView;

public class RetrievePasswordView extends BaseFrameLayout{

	private BaseInputView mInputLayoutView;
	private BaseButtonView mRetrieveBtn;
	public RetrievePasswordView(Context context) {
		super(context);
		init();
	}

	public RetrievePasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		setContentDescription("RetrievePasswordView");
		// One input row height. Landscape uses eight of these as the column width: if mHeight is
		// 720 and the table entry were 0.1, a row is 72 px and the column is 576 px.
		int tempSize = (int)(mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		mInputLayoutView = getInputLayout();
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = marginSize * 3;
		params.setMargins(marginSize/3, 0, marginSize/3, 0);
		}else{
			params = new LinearLayout.LayoutParams(tempSize * 8,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize/3, 0, marginSize/3, 0);
			params.gravity = Gravity.CENTER_HORIZONTAL ;
		}
		// With fill-viewport on, the scroll view stretches its child to its own height when the
		// inputs are shorter, and scrolls them when they are taller.
		ScrollView sv = new ScrollView(mContext);
		sv.setFillViewport(true);
		linearLayout.addView(sv,params);
		sv.addView(mInputLayoutView);
		// Must run after the scroll view is added, because the linear container stacks children in
		// the order they are added.
		initButtonViews();
	}

	private void initButtonViews() {
         int tempSize = (int)(mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index])/2;
		
		mRetrieveBtn = new BaseButtonView(mContext);
		mRetrieveBtn.setContentDescription("RetrievePasswordView_RetrievePwdBtn");
		mRetrieveBtn.setContentName("button_retrieve_pwd_btn");
		mRetrieveBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		mRetrieveBtn.invalidateView();
		// The button uses one input row height, and in landscape the same eight-row width as the
		// inputs, so the two line up.
		int tempSize3 = (int)(mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT ,tempSize3);
			params.setMargins(0, marginSize, 0, marginSize);
		}else{
			params = new LinearLayout.LayoutParams(tempSize3 * 8,tempSize3);
			params.setMargins(0, marginSize, 0, marginSize);
			params.gravity = Gravity.CENTER_HORIZONTAL ;
		}
		// Replaces the margins set in either branch above. The sides become a third of marginSize,
		// the top stays marginSize and the bottom becomes 0.
		params.setMargins(marginSize/3,marginSize, marginSize/3, 0);
		linearLayout.addView(mRetrieveBtn, params);
	}

	/**
	 * Returns an anonymous BaseInputView configured only through its overrides. Each per-field
	 * array holds two entries, matching inputNums(): the account hint takes the Next IME action,
	 * the email hint takes Done, and neither is flagged as a password.
	 */
	private BaseInputView getInputLayout() {
		return new BaseInputView(mContext){

			@Override
			public int[] setInputImeOptions() {
				return new int[] { EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE};
			}

			@Override
			public String[] setInputHints() {
				return new String[] {"hint_account","hint_forget_email"};
			}

			@Override
			public boolean[] passwordTypes() {
				return new boolean[] { false, false };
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
	
	@Override
	public BaseTitleView getTitleView() {
		// The width and height fields are shared scratch that every size call overwrites, so only
		// the returned array holds a given result.
		return new BaseTitleView(mContext){
			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "button_retrieve_pwd_btn";
			}
			
			@Override
			public int[] getTitleSize() {
				// The title height is a table fraction of mHeight, and the width scales that
				// height: a height of 40 px with a width factor of 4 gives {160, 40}.
				height = (int)(mHeight*Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				width = (int)(height * Constant.ViewSize.TITLE_RETRIEVE_WIDTH[index]);
				return new int[]{width, height};
			}
			
			@Override
			public int[] getBackSize() {
				// The back and set buttons are square, so their width simply copies the computed
				// height.
				height = (int)(mHeight*Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				width = height;
				return new int[]{width, height};
			}
			
			@Override
			public int[] getSetSize() {
				height = (int)(mHeight*Constant.ViewSize.TITLE_SET_HEIGHT[index]);
				width = height;
				return new int[]{width, height};
			}
			
			@Override
			public boolean hasSetButton() {
				return true;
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
	/**
	 * Returns the backViewBtn inherited from the base layout, not a button created in this class.
	 */
	public BaseButtonView getfinishRetrievePwdBtn() {
		return backViewBtn;
	}

	@Override
	public String getTitleName() {
		return "button_retrieve_pwd_btn";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}
	public BaseButtonView getRetrieveBtn() {
		return mRetrieveBtn;
	}
}
