/*
 * Builds a Facebook bind form: the same four-field input layout as the account bind screen, inside
 * a filling ScrollView, followed by one bind button. In landscape both are limited to eight
 * input-row heights and centred. Both constructors store the context in ctx and then run init.
 * init needs initButtonViews to create mBindBtn before adding it.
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
import com.talnora.os.utils.res.drawable.BitmapUtil;

public class BindFacebookView extends BaseFrameLayout {

	private BaseButtonView bingfacebookButton;
	private RelativeLayout.LayoutParams layoutParams;
	private Context ctx;

	public BindFacebookView(Context context) {
		super(context);
		ctx = context;
		init();
	}

	public BindFacebookView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		init();
	}

	private BaseButtonView mBindBtn;
	/** 输入框布局 **/
	private BaseInputView mInputLayoutView;
	private void init() {
		setContentDescription("BindFacebookView");

		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, marginSize*3, 0, marginSize);
			// This second setMargins replaces all four margins, so in portrait the top and bottom
			// margins end up as 0.
			params.setMargins(marginSize/3, 0, marginSize/3, 0);
		} else {
			params = new LinearLayout.LayoutParams(height*8,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize/3, 0, marginSize/3, 0);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		mInputLayoutView = getInputLayout();
		ScrollView sv = new ScrollView(mContext);
		sv.setFillViewport(true);
		linearLayout.addView(sv, params);
		// The ScrollView is added before the button, so the button sits below the inputs.
		sv.addView(mInputLayoutView);

		// This must run before mBindBtn is added at the end of init, because ViewGroup.addView
		// rejects a null child.
		initButtonViews();
		height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
			// setMargins below sets the top margin to marginSize/2 in both orientations, replacing
			// this portrait value.
			params.topMargin = marginSize*2;
		} else {
			// Landscape button width is eight row heights, centred. For example, a 70 px row gives
			// 560 px.
			params = new LinearLayout.LayoutParams(height*8,height);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		params.setMargins(marginSize/3, marginSize/2, marginSize/3, 0);
		linearLayout.addView(mBindBtn,params);
	}

	private void initButtonViews() {

		int width; 
		int height;

		//绑定按钮
		height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index])/2;
		width = (int) (height * Constant.ViewSize.COMMON_BUTTON_BIND_WIDTH[index]);
		mBindBtn = new BaseButtonView(mContext);
		mBindBtn.setContentDescription("BindFacebookView_BindBtn");
		mBindBtn.setContentName("button_bind_fb_btn");
		// Unlike the row params in init, this size goes to the button itself through
		// setContentSize.
		mBindBtn.setContentSize(new int[] { width, height });
		mBindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext,"efun_ui_mobile_btn_selecter"));
		mBindBtn.invalidateView();
	}

	/** 输入框 */
	private BaseInputView getInputLayout() {
		// Same four index-aligned fields as BindAccountView: account, two masked password fields
		// and email, with DONE only on the last.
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
				return new boolean[]{
					false,true,true,false};
			}

			@Override
			public String[] setInputHints() {
				return new String[] { "hint_account", "hint_password", "hint_confirn_password", "hint_email_address" };
			}

			@Override
			public int[] setInputImeOptions() {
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
				return "efun_fb_bind_title";
			}

			@Override
			public int[] getTitleSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				// Title width is the truncated title height times the Facebook-bind width ratio,
				// again truncated.
				width = (int) (height * Constant.ViewSize.TITLE_BIND_FB_WIDTH[index]);

				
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
				// This title has no set button, unlike BindAccountView.
				return false;
			}

		};
	}

	public BaseButtonView getfinishBingFBBtn() {
		// backViewBtn is the back button held by BaseFrameLayout.
		return backViewBtn;
	}

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseButtonView getBindBtn() {
		return mBindBtn;
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
