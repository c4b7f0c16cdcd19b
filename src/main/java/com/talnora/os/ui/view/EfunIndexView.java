/*
 * Builds the first login page inside the content column of BaseFrameLayout. A ScrollView of width
 * mButtonWidth holds the vertical contentLayout, whose only child here is OtherLoginView. The
 * getters pass OtherLoginView's buttons through, so a fragment wires them without reaching into
 * that view. The page has no back button.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.EfunTwitterButton;

/**
 * The first login page: play now, account login and the third-party logins (OtherLoginView), in a
 * scrolling column.
 */
public class EfunIndexView extends BaseFrameLayout {

	/** The scrolling column; IndexView puts the phone login above the other logins. */
	protected LinearLayout contentLayout;
	private OtherLoginView otherLoginView;

	public EfunIndexView(Context context) {
		super(context);
		setContentDescription("EfunIndexView");
		// The ScrollView lets the column scroll when the logins are taller than the box.
		ScrollView sv = new ScrollView(mContext);
		params = new LinearLayout.LayoutParams(mButtonWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		// linearLayout exists here only because getLayoutContent returns true; the super
		// constructor builds it before this body runs.
		linearLayout.addView(sv, params);
		contentLayout = new LinearLayout(mContext);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		sv.addView(contentLayout);
		otherLoginView = new OtherLoginView(mContext);
		// Added last. IndexView inserts its phone login at index 0, above this view.
		contentLayout.addView(otherLoginView);
	}

	public BaseButtonView getLoginBtn() {
		return otherLoginView.getAccountLoginBtn();
	}

	public BaseButtonView getPlayNow() {
		return otherLoginView.getPlayNowBtn();
	}

	public BaseButtonView getFacebookBtn() {
		return otherLoginView.getmFacebookBtn();
	}

	public BaseButtonView getGoogleBtn() {
		return otherLoginView.getGoogleBtn();
	}

	public EfunTwitterButton getTwitter() {
		return otherLoginView.getTwitterLoginButton();
	}

	public BaseButtonView getVK() {
		return otherLoginView.getmVKBtn();
	}

	/**
	 * BaseFrameLayout's constructor calls this and getBackBtn before this class's fields are set,
	 * so both must return constants.
	 */
	@Override
	protected boolean getLayoutContent() {
		return true;
	}

	/**
	 * With false, backViewBtn stays null on this page.
	 */
	@Override
	protected boolean getBackBtn() {
		return false;
	}

	@Override
	public String getTitleName() {
		return "efun_word";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
