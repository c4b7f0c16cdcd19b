/*
 * Builds a bind screen with the same layout as the other bind views in this package: a scrolling
 * four-field form above one bind button, both added to the inherited linearLayout. init runs from
 * both constructors and creates the button inline, after the ScrollView has been added. Sizes come
 * from mHeight scaled by Constant.ViewSize tables chosen by index. Portrait fills the width, while
 * landscape centres a fixed width of eight row heights. The title view asks for a set button and
 * computes its sizes from mHeight on each call.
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

/**
 * 绑定VK账号View
 *
 */
public class BindVKView extends BaseFrameLayout {

	/*
	 * 绑定vk btn
	 */
	private BaseButtonView mBindVKBtn;
	/*
	 * 输入框布局
	 */
	private BaseInputView mInputLayoutView;

	private RelativeLayout.LayoutParams layoutParams;

	public BindVKView(Context context) {
		super(context);
		init();
	}

	public BindVKView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 初始化输入框，按钮布局
	 */
	private void init() {
		setContentDescription("BindVKView");

		// Row height truncated to int: 48.9 becomes 48, giving a landscape width of 384.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);

		mInputLayoutView = getInputLayout();

		if (isPortrait) {
			params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = marginSize * 3;
			// Feeding topMargin back in leaves portrait with a top margin of marginSize*3 and
			// sides of marginSize/3; a marginSize of 30 gives 90 and 10.
			params.setMargins(marginSize / 3, params.topMargin, marginSize / 3, 0);
		} else {
			params = new LinearLayout.LayoutParams(height * 8, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize / 3, 0, marginSize / 3, 0);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// 输入框布局

		ScrollView sv = new ScrollView(mContext);
		// fillViewport stretches the form to at least the ScrollView's height, and the form
		// scrolls on short screens.
		sv.setFillViewport(true);
		// The ScrollView goes in before the button, so it comes first among linearLayout's
		// children; params is a new object, so reassigning the field later leaves it intact.
		linearLayout.addView(sv, params);
		sv.addView(mInputLayoutView);
		// 绑定VK按钮
		mBindVKBtn = new BaseButtonView(mContext);
		mBindVKBtn.setContentDescription("BindVKView_BindBtn");
		mBindVKBtn.setContentName("button_bind_vk_btn");
		mBindVKBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		mBindVKBtn.invalidateView();

		height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		} else {
			params = new LinearLayout.LayoutParams(height * 8, height);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// Both orientations share these margins: marginSize/3 at each side and marginSize/2 above
		// the button.
		params.setMargins(marginSize / 3, marginSize / 2, marginSize / 3, 0);

		linearLayout.addView(mBindVKBtn, params);
	}

	/**
	 * 获取输入框布局
	 *
	 * @return
	 */
	private BaseInputView getInputLayout() {
		// Four fields in the order account, password, confirmation, email; each array has four
		// entries, matching inputNums().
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
		// Shared by the getters below, each of which overwrites both before returning its array.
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
				// Title width is the title height times a ratio: 40 and 4.5 give 180.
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
				return true;
			}
		};
	}

	public BaseButtonView getfinishBingAccountBtn() {
		// Returns the back button held by the superclass.
		return backViewBtn;
	}

	public BaseButtonView getBindVKBtn() {
		return mBindVKBtn;
	}

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseInputView getmInputLayoutView() {
		// Returns the same field as getInputLayoutView.
		return mInputLayoutView;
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
