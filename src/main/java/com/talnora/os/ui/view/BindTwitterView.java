/*
 * Builds a bind screen with a scrolling four-field form above a single bind button, both placed in
 * the inherited linearLayout. init runs from both constructors and first adds the ScrollView. It
 * then calls initButtonViews to create mBindBtn and only afterwards adds that button, so that
 * order must be kept. Sizes come from mHeight scaled by Constant.ViewSize tables chosen by index.
 * Portrait fills the width, while landscape centres a fixed width of eight row heights. The title
 * view reports a title resource name and sizes computed on request, without a set button.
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

/**
 * 绑定Twitter账号View
 *
 */
public class BindTwitterView extends BaseFrameLayout {

	/*
	 * twitter btn
	 */
	private BaseButtonView twitterBtn;
	/*
	 * 绑定btn
	 */
	private BaseButtonView mBindBtn;
	/*
	 * 输入框布局
	 */
	private BaseInputView mInputLayoutView;

	private RelativeLayout.LayoutParams layoutParams;

	public BindTwitterView(Context context) {
		super(context);
		init();
	}

	public BindTwitterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 初始化输入框，按钮布局
	 */
	private void init() {
		setContentDescription("BindTwitterView");

		// Row height truncated to int; 52.8 becomes 52, so the landscape width is 416.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);

		mInputLayoutView = getInputLayout();

		if (isPortrait) {
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, marginSize * 3, 0, marginSize);
			// This second setMargins replaces all four values, so portrait ends with marginSize/3
			// at each side and zero top and bottom.
			params.setMargins(marginSize / 3, 0, marginSize / 3, 0);
		} else {
			params = new LinearLayout.LayoutParams(height * 8, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize / 3, 0, marginSize / 3, 0);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// 输入框布局

		ScrollView sv = new ScrollView(mContext);
		// fillViewport stretches the form to at least the ScrollView's height; the form scrolls
		// when it is taller than the space left.
		sv.setFillViewport(true);
		// Added first, so the form comes before the button among linearLayout's children; params
		// is a new object, so reassigning the field afterwards does not change it.
		linearLayout.addView(sv, params);
		sv.addView(mInputLayoutView);

		// Must run before the addView below, which needs the mBindBtn it creates.
		initButtonViews();

		height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
			params.topMargin = marginSize * 2;
		} else {
			params = new LinearLayout.LayoutParams(height * 8, height);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// Applied after the branch, so both orientations get side margins of marginSize/3 and a
		// top gap of marginSize/2.
		params.setMargins(marginSize / 3, marginSize / 2, marginSize / 3, 0);

		linearLayout.addView(mBindBtn, params);

	}

	/**
	 * 初始化各个Button控件
	 */
	private void initButtonViews() {

		// Integer halving after the cast: 81.6 becomes 81, then 40.
		int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
		int width = (int) (height * Constant.ViewSize.COMMON_BUTTON_BIND_WIDTH[index]);

		// 绑定按钮
		mBindBtn = new BaseButtonView(mContext);
		mBindBtn.setContentDescription("BindTwitterView_BindBtn");
		mBindBtn.setContentName("button_bind_twitter_btn");
		mBindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_ui_mobile_btn_selecter"));
		mBindBtn.invalidateView();

	}

	/**
	 * 获取输入框布局
	 *
	 * @return
	 */
	private BaseInputView getInputLayout() {
		// Four fields whose arrays each hold four entries, matching inputNums(); the last field
		// shows Done, the others Next.
		return new BaseInputView(mContext) {

			@Override
			public int[] setInputImeOptions() {
				return new int[] { EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT,
				        EditorInfo.IME_ACTION_DONE };
			}

			@Override
			public String[] setInputHints() {
				return new String[] { "hint_account", "hint_password", "hint_confirn_password", "hint_email_address" };
			}

			@Override
			public boolean[] passwordTypes() {
				// The second and third fields, password and confirmation, are the only ones
				// flagged true.
				return new boolean[] { false, true, true, false };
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
		// Shared by the getters below; each overwrites both before returning, so call order does
		// not matter.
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
				// Title width is the title height times the bind-title ratio, truncated to int.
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
				return false;
			}
		};
	}

	public BaseButtonView getfinishBingTWBtn() {
		// Returns the back button held by the superclass.
		return backViewBtn;
	}

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseButtonView getBindBtn() {
		return mBindBtn;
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
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
