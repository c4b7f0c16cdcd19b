/*
 * Builds a four-field form inside a ScrollView, with a bind button beneath it, both added to the
 * inherited linearLayout. init picks layout parameters by orientation and adds the scrolling form.
 * It then calls initButtonViews to create the button before adding it. That call must stay ahead
 * of the addView that uses mBindBtn. Sizes come from mHeight scaled by Constant.ViewSize entries
 * chosen by index. Landscape uses a centred, fixed width of eight row heights.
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
import com.talnora.os.utils.res.drawable.BitmapUtil;

/**
 * 绑定账号View
 *
 */
public class BindPhoneNumberView extends BaseFrameLayout {

	/*
	 * 输入框布局
	 */
	private BaseInputView mInputLayoutView;

	/*
	 * 绑定btn
	 */
	private BaseButtonView mBindBtn;

	public BindPhoneNumberView(Context context) {
		super(context);
		init();
	}

	public BindPhoneNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 初始化输入框，按钮布局
	 */
	private void init() {
        setContentDescription("BindPhoneNumberView");

		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);

		if (isPortrait) {
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize / 3, 0, marginSize / 3, 0);
		} else {
			// Landscape width is eight row heights: a row of 48 pixels gives a 384-pixel form.
			params = new LinearLayout.LayoutParams(height * 8, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}

        // 输入框布局
		mInputLayoutView = getInputLayout();
        ScrollView sv = new ScrollView(mContext);
        // fillViewport stretches the form to at least the ScrollView's height, and the form
        // scrolls when the screen is shorter than its fields.
        sv.setFillViewport(true);
		linearLayout.addView(sv, params);
		sv.addView(mInputLayoutView);

		// Creates mBindBtn; if this ran after the addView below, that call would receive null.
		initButtonViews();

		// 绑定按钮
		height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
			params.topMargin = marginSize * 2;
		} else {
			params = new LinearLayout.LayoutParams(height * 8, height);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// setMargins replaces all four margins, so the top gap that takes effect in either
		// orientation is marginSize/2, which is 15 for a marginSize of 30.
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
        mBindBtn.setContentDescription("BindPhoneNumberView_BindBtn");
		mBindBtn.setContentName("button_bind_phone");
		// Only this button gets an explicit content size: the half-height times the bind width
		// ratio, so 40 and 3.0 give 120 by 40.
		mBindBtn.setContentSize(new int[] { width, height });
		mBindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_ui_mobile_btn_selecter"));
		mBindBtn.invalidateView();

	}

	/**
	 * 获取输入框布局
	 *
	 * @return
	 */
	private com.talnora.os.ui.view.base.BaseInputView getInputLayout() {
		// Four fields, each array with four entries to match inputNums(); the first three move
		// focus with Next and the last shows Done.
		return new com.talnora.os.ui.view.base.BaseInputView(mContext) {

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

	public BaseButtonView getBackViewBtn() {
		// Exposes the back button held by the superclass.
		return backViewBtn;
	}

	public com.talnora.os.ui.view.base.BaseInputView getInputLayoutView() {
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
		return "btn_phone_account_bind";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
