package com.talnora.os.ui.view;

import android.content.Context;

/**
 * The first login page when phone login is on: the phone login (PhoneLoginView) above the other
 * logins of EfunIndexView.
 */
public class IndexView extends EfunIndexView {

	private PhoneLoginView phoneLoginView;

	public IndexView(Context context) {
		super(context);
		setContentDescription("IndexView");
		phoneLoginView = new PhoneLoginView(mContext);
		// Index 0 places it above OtherLoginView, added by the superclass constructor.
		contentLayout.addView(phoneLoginView, 0);
	}

	public PhoneLoginView getPhoneLoginView() {
		return phoneLoginView;
	}
}
