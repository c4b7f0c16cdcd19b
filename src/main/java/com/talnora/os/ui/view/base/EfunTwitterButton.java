package com.talnora.os.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ef.twitter.EfTwitterProxy;

/**
 * The Twitter login button, made once by PageContainer and shared by the pages through Controls. It
 * signs in through the Twitter proxy with the app's key and secret.
 */
public class EfunTwitterButton extends BaseButtonView {

	private EfTwitterProxy twitterProxy = new EfTwitterProxy();
	private String key;
	private String secret;

	public EfunTwitterButton(Context context) {
		super(context);
		setImagetoNull("efun");
		setContentName("efun_ui_twitter_btn");
		invalidateView();
	}

	/**
	 * Must run before loginWithTwitter, or the login gets a null key and secret.
	 */
	public void initTwitter(String key, String secret) {
		this.key = key;
		this.secret = secret;
	}

	public void loginWithTwitter(EfTwitterProxy.TwitterCallback callback) {
		// The button must be built with an Activity context, or this cast fails.
		twitterProxy.twitterLogin((Activity) getContext(), key, secret, callback);
	}

	/**
	 * The host activity's results reach the proxy only through here.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		twitterProxy.onActivityResult((Activity) getContext(), requestCode, resultCode, data);
	}
}
