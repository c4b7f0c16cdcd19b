/*
 * Builds the account login screen on top of the base frame layout. init fills the inherited
 * linearLayout in this order: a scrollable block with two input fields, a row with the
 * account-manager link pinned to its right edge, a login button and a register button. Every block
 * is sized from one derived unit y. In portrait a block fills the full width; in landscape it is a
 * fixed 8*y wide and centred. Callers get the built views through the getters to attach behaviour.
 * Those fields are filled only by init, which both constructors call.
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

public class LoginView extends BaseFrameLayout {

	private RelativeLayout.LayoutParams layoutParams = null;
	private BaseButtonView loginButtonView;
	private BaseButtonView resgiterButtonView;
	private BaseInputView baseInputView = null;

	public LoginView(Context context) {
		super(context);
		init();
	}

	public LoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {
		setContentDescription("EfunLoginView");

		// y is the height unit for every block, and x = 2*y. If BASE_INDEX_HEIGHT[index]*mHeight
		// gives 80, landscape blocks are x*4 = 640 wide, the link row is y/2 = 40 high and each
		// button is y = 80 high.
		int y = (int) (Constant.ViewSize.BASE_INDEX_HEIGHT[index] * mHeight);
		int x = 2 * y;
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		} else {
			params = new LinearLayout.LayoutParams(x * 4,
					LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// The field keeps this instance, so getInputLayoutView returns the same view that is
		// placed in the scroll view below.
		baseInputView = getInputView();
		params.setMargins(marginSize / 3, 0, marginSize / 3, 0);

		// fillViewport lets the input block stretch to the scroll view's height, and the block can
		// still scroll when less height is available than it needs.
		ScrollView sv = new ScrollView(mContext);
		sv.setFillViewport(true);
		linearLayout.addView(sv, params);
		sv.addView(baseInputView);

		RelativeLayout relativeLayout = new RelativeLayout(mContext);
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, y / 2);
		} else {
			params = new LinearLayout.LayoutParams(x * 4, y / 2);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		params.setMargins(marginSize / 3, marginSize / 3, marginSize / 3, 0);
		// This runs after both branches, so the link row ends up with CENTER gravity in either
		// orientation.
		params.gravity = Gravity.CENTER;
		linearLayout.addView(relativeLayout, params);

		userManagerView = new UnLineTextView(mContext, 2, new String[] { "1",
				this.createString("button_users_manages") });
		userManagerView.setContentDescription("EfunLoginView_AccountManage");
		layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout.addView(userManagerView, layoutParams);

		int height = (int) (Constant.ViewSize.COMMON_BUTTON_HEIGHT[index] * mHeight) / 2;
		loginButtonView = new BaseButtonView(mContext);
		loginButtonView.setContentDescription("EfunLoginView_LoginBtn");
		loginButtonView.setContentName("button_login_btn");
		loginButtonView
				.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		loginButtonView.invalidateView();
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, y);
		} else {
			params = new LinearLayout.LayoutParams(x * 4, y);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		params.setMargins(marginSize / 3, marginSize / 2, marginSize / 3, 0);
		linearLayout.addView(loginButtonView, params);

		resgiterButtonView = new BaseButtonView(mContext);
		resgiterButtonView.setContentDescription("EfunLoginView_RegisterBtn");
		resgiterButtonView.setContentName("button_register_btn");
		resgiterButtonView
				.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		resgiterButtonView.invalidateView();
		// Only the register button's top gap depends on orientation: y/2 in portrait (40 when y =
		// 80) and y/4 in landscape (20).
		if (isPortrait) {
			params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, y);
			params.setMargins(marginSize / 3, y / 2, marginSize / 3, 0);
		} else {
			params = new LinearLayout.LayoutParams(x * 4, y);
			params.setMargins(marginSize / 3, y / 4, marginSize / 3, 0);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		linearLayout.addView(resgiterButtonView, params);

	}

	/**
	 * Each call returns a new anonymous input view with two fields, paired by array index. Field
	 * one is the account field: unmasked, with the Next IME action. Field two is the password
	 * field: masked, with the Done IME action.
	 */
	public BaseInputView getInputView() {
		return new BaseInputView(this.mContext) {

			@Override
			public int[] setInputImeOptions() {
				return new int[] { EditorInfo.IME_ACTION_NEXT,
						EditorInfo.IME_ACTION_DONE };
			}

			@Override
			public String[] setInputHints() {
				return new String[] { "hint_account", "hint_password" };
			}

			@Override
			public boolean[] passwordTypes() {
				return new boolean[] { false, true };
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

	public BaseButtonView getLoginButtonView() {
		return loginButtonView;
	}

	public BaseInputView getInputLayoutView() {
		return baseInputView;
	}

	public BaseButtonView getResgiterButtonView() {
		return resgiterButtonView;
	}

	public UnLineTextView getUserManagerView() {
		return userManagerView;
	}

	/**
	 * Override consulted by the base frame layout; this screen answers true.
	 */
	@Override
	protected boolean getLayoutContent() {
		return true;
	}

	/**
	 * Exposes the inherited backViewBtn under this name so callers can wire the screen's back
	 * button.
	 */
	public BaseButtonView getfinishLoginBtn() {
		return backViewBtn;
	}

	@Override
	protected boolean getBackBtn() {
		return true;
	}

	/**
	 * Returns a resource key name rather than display text; the base class resolves it into the
	 * title.
	 */
	@Override
	public String getTitleName() {
		return "title_account_login";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
