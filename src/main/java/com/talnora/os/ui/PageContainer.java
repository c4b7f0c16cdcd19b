/*
 * Hosts the SDK's login pages in a full-screen activity whose content is a ChildContent holding
 * one StackFragment tagged "STACK"; every page change happens inside that fragment's child
 * FragmentManager. On creation it loads an SdkManager and an AdsEventListener by class names read
 * from string resources, prepares the Twitter, Facebook, Google and VK login helpers, and hands
 * them to Controls. In auto-login mode it replays the saved login type from "Efun.db" as an
 * SdkManager request. StatusObserver reacts to response statuses by firing ad events, saving
 * encrypted credentials and then finishing or popping back to a page. The static
 * request_permission_function records which action is waiting on the storage permission (request
 * code 21), so that onRequestPermissionsResult can resume it.
 */
package com.talnora.os.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ef.twitter.EfTwitterProxy;
import com.ef.twitter.User;
import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.google.GoogleSignIn;
import com.talnora.os.constant.Constant;
import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.Controls;
import com.talnora.os.control.EfunLoginUtil;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.fragment.LoginFragment;
import com.talnora.os.ui.fragment.StackFragment;
import com.talnora.os.ui.view.ChildContent;
import com.talnora.os.ui.view.base.EfunTwitterButton;
import com.talnora.os.utils.EfunHelper;
import com.talnora.os.utils.EfunUIHelper;
import com.talnora.vk.sdk.callback.VkLoginCallback;
import com.talnora.vk.sdk.entrance.VkManager;
import com.facebook.efun.EfunFacebookProxy;

import java.util.Observable;
import java.util.Observer;

public class PageContainer extends FragmentActivity {

	private String TAG = "PageContainer";
	/**
	 * Filled lazily by getEfunFragmentManager and reassigned in onResume. onBackPressed reads this
	 * field directly, so it relies on onCreate having populated it first.
	 */
	private FragmentManager manager;
	/**
	 * The current root fragment. addFragment uses its child container id as the target of every
	 * page replace, and onResume swaps in a new instance.
	 */
	private StackFragment stack;
	private ChildContent tabContent;
	/**
	 * Created by reflection in initSdkListner. It stays null when the class-name resource is empty
	 * or does not start with "com.", or when loading the class fails.
	 */
	protected SdkManager mManager;
	protected AdsEventListener mEvent;
	/**
	 * Set in initLogin; onActivityResult forwards every result to it, and onDestroy checks it for
	 * null before releasing it.
	 */
	EfunFacebookProxy efp;
	/**
	 * Read from an integer resource. A value of 0 stops onActivityResult from forwarding results
	 * to VkManager.
	 */
	private int vkAppId;
	private GoogleSignIn googleSignIn;
	/**
	 * Static, so it is shared by all instances. After storage permission is granted for request
	 * code 21 it selects the pending action, for example 2000000 (set by initAutoLogin) resumes
	 * autoLogin. It is reset to 0 after a grant or for any other request code, but is kept on
	 * denial so a re-request from the deny dialog can still resume the same action.
	 */
	public static int request_permission_function=0;
	/**
	 * Cached by initAutoLogin only; autoLogin reads its own fresh copy from the database.
	 */
	private String loginType;

	@TargetApi(Build.VERSION_CODES.N)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise Android throws, so the
		// window setup comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//4.4以上
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// 监听虚拟按钮的回调，根据需要来设置
			getWindow().getDecorView()
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							// This code will always hide the navigation bar
							// on every system UI visibility change.
							getWindow().getDecorView().setSystemUiVisibility(
									View.SYSTEM_UI_FLAG_LAYOUT_STABLE
											| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
											| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
											| View.SYSTEM_UI_FLAG_FULLSCREEN
											| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
											| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							);
						}
					});
		}
		// Lower-cased SDK language. FBLoginType uses it to pick the loading text and as the prefix
		// for the toast resource name.
		language = EfunResConfiguration.getSDKLanguage(this).toLowerCase();
		// fragment容器
		tabContent = new ChildContent(this, 789456);
		// The layout id that ChildContent supplies becomes the container for the "STACK" fragment.
		setContentView(tabContent);
		try {
			// Reflection failures are only printed. mManager or mEvent then remain null, and later
			// sdkRequest calls depend on them.
			this.initSdkListner();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// 如果是7.0以上
		if (EfunUIHelper.getInstance(PageContainer.this).isAndroid24()) {
			Log.i("harlan","是否处于分屏："+isInMultiWindowMode());
			// Storing the multi-window state lets onResume decide whether to recompute sizes and
			// rebuild the page stack.
			EfunUIHelper.getInstance(PageContainer.this).setInMultiMode(isInMultiWindowMode());
			if (isInMultiWindowMode()) {
				// Index 0 is portrait and index 1 is landscape in these shared static arrays. In
				// split-screen the height fraction rises from 0.80 to 0.95, and the width stays
				// 0.90 in both cases.
				Constant.ViewSize.BASE_LAYOUT_HEIGHT[0] = 0.95;//竖屏
				Constant.ViewSize.BASE_LAYOUT_HEIGHT[1] = 0.95;//横屏
				Constant.ViewSize.BASE_LAYOUT_WIDTH[0] = 0.90;//竖屏
				Constant.ViewSize.BASE_LAYOUT_WIDTH[1] = 0.90;//横屏
			} else {
				Constant.ViewSize.BASE_LAYOUT_HEIGHT[0] = 0.80;//竖屏
				Constant.ViewSize.BASE_LAYOUT_HEIGHT[1] = 0.80;//横屏
				Constant.ViewSize.BASE_LAYOUT_WIDTH[0] = 0.90;//竖屏
				Constant.ViewSize.BASE_LAYOUT_WIDTH[1] = 0.90;//横屏
			}
		}
		//初始化登录需要的一些实例
		initLogin();
		//自动登录
		if (EfunLoginUtil.getInstance().isAutoLogin()) {
			// Auto login sets platform type 10005. Because StatusObserver keeps the activity open
			// only for type 10004, a login result in this mode always finishes the activity.
			Controls.instance().setPlatformLoginType(10005);
		}
		stack = new StackFragment();
		FragmentTransaction ft = this.getEfunFragmentManager().beginTransaction();
		// The "STACK" tag is what getCurrentStackFragment, addFragment, onBackPressed and
		// StatusObserver all use to find the root fragment.
		ft.replace(tabContent.getLayoutId(), stack, "STACK");
		ft.commit();
		if(EfunLoginUtil.getInstance().isAutoLogin()){
			// Runs after the stack transaction is committed, so the requests that autoLogin sends
			// are issued with the page container already scheduled.
			initAutoLogin();
		}
	}
	String language = null;
	private  String TWITTER_KEY = null;//twitter官网申请的key
	private  String TWITTER_SECRET = null;//twitter官网申请的参数
	private EfunTwitterButton twitterLoginButton = null;
	/**
	 * 初始化登录入口
	 */
	private void initLogin(){
		//初始化twitter参数
		this.TWITTER_KEY = EfunResourceUtil.findStringByName(this, "twitter_API_KEY");
		// The Twitter button is created only when twitterOrder is set and both key and secret are
		// non-empty. Otherwise twitterLoginButton stays null and onActivityResult skips Twitter.
		this.TWITTER_SECRET = EfunResourceUtil.findStringByName(this, "twitter_API_SERCET");
		// 客户传递的登录方式
		if (null != EfunLoginUtil.getInstance().twitterOrder) {
			if (!TextUtils.isEmpty(TWITTER_KEY) && !TextUtils.isEmpty(TWITTER_SECRET)) {
				// 初始化twittersdk配置参数
				twitterLoginButton = new EfunTwitterButton(this);
				twitterLoginButton.initTwitter(this.TWITTER_KEY, this.TWITTER_SECRET);
				// 将twitter登录方法传递给SDK
				Controls.instance().setTwitterLoginButton(twitterLoginButton);
			}
		}

		// fb登录
		efp = new EfunFacebookProxy(this);

		// The Facebook proxy is always created and registered, unlike Twitter and VK, which depend
		// on configuration.
		efp.initFbSdk(this);
		// 将facebook登录方法传递给SDK
		Controls.instance().setEfunFacebookProxy(efp);
		// vk登录
		// 将当前Actvity传递给SDk，方便使用VK
		Controls.instance().setActivity(this);
		// google登录
		googleSignIn = new GoogleSignIn(this);
		// Registering the Google sign-in in Controls is what lets onActivityResult and onDestroy
		// forward to it through Controls.
		Controls.instance().setGoogleSignIn(googleSignIn);
		// VK开关
		vkAppId = EfunHelper.getIntResByName(this, "com_vk_sdk_AppId");
	}
	/**
	 * 初始化自动登录参数
	 */
	private void initAutoLogin(){
		// "mac" auto login first needs storage permission. If requestPermissions_STORAGE returns
		// false, the code marks 2000000 and returns, and onRequestPermissionsResult later calls
		// autoLogin once the permission is granted.
		loginType = EfunDatabase.getSimpleString(this, "Efun.db",
				"LOGIN_TYPE_KEY");
		if(loginType.equals("mac")){
			//如果是android6.0及以上版本增加权限
			if(!PermissionUtil.requestPermissions_STORAGE(this,21)){
				request_permission_function=2000000;
				return;
			}
		}
		autoLogin();

	}
	/**
	 * Maps the saved login type to a request: efun is type 6 with the decrypted username and
	 * password, mac is type 1 with no values, google is 2, fb is 3, twitter is 4 and vk is 5 (each
	 * with its stored id), and phone is 7 with country code, number and password. An unknown type
	 * logs and finishes the activity.
	 */
	public void autoLogin() {
		// Re-reads the type here instead of using the field, so the method also works when it is
		// called from the permission callback.
		String loginType = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
				"LOGIN_TYPE_KEY");
		SdkManager.Request request;
		if ("efun".equals(loginType)) {
			String username = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"LOGIN_USERNAME");
			String password = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"LOGIN_PASSWORD");
			username = EfunCipher.decryptEfunData(username);
			password = EfunCipher.decryptEfunData(password);
			// If either decrypted value is empty no request is sent, and the activity stays open
			// without a login.
			if (EfunStringUtil.isNotEmpty(username) && EfunStringUtil.isNotEmpty(password)) {

				String[] value = new String[] { username, password };

				request = new SdkManager.Request();

				request.setRequestType(6);

				request.setContentValues(value);

				mManager.sdkRequest(PageContainer.this,request);
			}
		} else if ("mac".equals(loginType)) {
			request = new SdkManager.Request();

			request.setRequestType(1);

			mManager.sdkRequest(PageContainer.this,request);
		} else if ("fb".equals(loginType)) {
			// The Facebook id is written by FBLoginType when a login succeeds.
			String fbid = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"efunfbid");
			String[] value = new String[] { fbid };

			request = new SdkManager.Request();

			request.setRequestType(3);

			request.setContentValues(value);

			mManager.sdkRequest(PageContainer.this,request);

		} else if ("google".equals(loginType)) {
			// The Google id is written by the sign-in callbacks in onRequestPermissionsResult.
			String googleid = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"efungoogleid");
			String[] value = new String[] { googleid };

			request = new SdkManager.Request();

			request.setRequestType(2);

			request.setContentValues(value);

			mManager.sdkRequest(PageContainer.this,request);
		} else if ("twitter".equals(loginType)) {
			// The Twitter id is written by the success callback for permission action 33.
			String twitter = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"efuntwitterid");
			String[] value = new String[] { twitter };

			request = new SdkManager.Request();
			request.setRequestType(4);
			request.setContentValues(value);

			mManager.sdkRequest(PageContainer.this,request);
		} else if ("vk".equals(loginType)) {
			// The VK id is written by the login callback for permission action 38.
			String vkId = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"efunvkid");
			String[] value = new String[] { vkId };

			request = new SdkManager.Request();

			request.setRequestType(5);

			request.setContentValues(value);

			mManager.sdkRequest(PageContainer.this,request);
		} else if ("phone".equals(loginType)) {
			// These three encrypted values are written by savePhoneInputsByEfunDES and
			// updateSavedPwd.
			String countryCode = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"phone_country_code");
			String phoneNum = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"phone_number");
			String password = EfunDatabase.getSimpleString(PageContainer.this, "Efun.db",
					"phone_login_password");

			countryCode = EfunCipher.decryptEfunData(countryCode);
			phoneNum = EfunCipher.decryptEfunData(phoneNum);
			password = EfunCipher.decryptEfunData(password);

			// All three phone values must decrypt to non-empty strings; otherwise nothing is sent.
			if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
				String[] values = new String[] { countryCode, phoneNum, password };

				request = new SdkManager.Request();
				request.setRequestType(7);
				request.setContentValues(values);

				mManager.sdkRequest(PageContainer.this,request);
			}
		} else {
			Log.e("efun", "无法识别的自动登录方式:loginType=" + loginType);
			PageContainer.this.finish();
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// 处于全屏模式
		if (hasFocus) {
			// Uses the same immersive flag set as the visibility listener in onCreate, so bars
			// hidden after a dialog or task switch stay hidden once focus returns.
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			);
		}
	}
	public StackFragment getCurrentStackFragment() {
		// Returns null if the "STACK" fragment has not been added yet.
		return (StackFragment) this.getEfunFragmentManager().findFragmentByTag("STACK");
	}
	/**
	 * Pushes a page into the STACK fragment's child manager with enter, exit and pop animations,
	 * and records a back-stack entry named by tag. Nothing happens if STACK is not found.
	 */
	public void addFragment(Fragment fragment, String tag) {
		if (null != this.getEfunFragmentManager().findFragmentByTag("STACK")) {
			FragmentManager fm = this.getEfunFragmentManager().findFragmentByTag("STACK").getChildFragmentManager();
			if (null != fm) {
				FragmentTransaction ft = fm.beginTransaction();
				ft.setCustomAnimations(EfunResourceUtil.findAnimIdByName(PageContainer.this,"fragment_enter_go"), EfunResourceUtil.findAnimIdByName(PageContainer.this,"fragment_exit_go"), EfunResourceUtil.findAnimIdByName(PageContainer.this,"fragment_enter_back"), EfunResourceUtil.findAnimIdByName(PageContainer.this,"fragment_exit_back"));
				ft.addToBackStack(tag);
				ft.replace(this.stack.getChildFragment().getLayoutId(), fragment, tag);
				// commitAllowingStateLoss does not throw when state has already been saved, for
				// example when an asynchronous login callback arrives while the activity is
				// stopped.
				ft.commitAllowingStateLoss();
			}
		}
	}
	//重载addFragment在Fragment之间传递信息
	public void addFragment(Fragment fragment, String tag, String value) {
		if (null != this.getEfunFragmentManager().findFragmentByTag("STACK")) {
			FragmentManager fm = this.getEfunFragmentManager().findFragmentByTag("STACK").getChildFragmentManager();
			if (null != fm) {
				Bundle bundle = new Bundle();
				bundle.putString("data", value);
				fragment.setArguments(bundle);
				FragmentTransaction ft = fm.beginTransaction();
				ft.addToBackStack(null);
				ft.replace(this.stack.getChildFragment().getLayoutId(), fragment, tag);
				ft.commitAllowingStateLoss();
			}
		}
	}
	public FragmentManager getEfunFragmentManager() {
		if (null == this.manager) {
			this.manager = this.getSupportFragmentManager();
		}
		return manager;
	}
	@Override
	public void onBackPressed() {
		// Finds INDEX in the child manager. If INDEX exists but is hidden, another page is on top
		// and the stack goes back. If INDEX is visible or absent, request type 30 is sent and the
		// activity closes.
		FragmentManager fm = manager.findFragmentByTag("STACK").getChildFragmentManager();
		Fragment f = fm.findFragmentByTag("INDEX");
		if (null != f && !f.isVisible()) {
			this.getCurrentStackFragment().goBack();
		} else {
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(30);
			mManager.sdkRequest(PageContainer.this,request);
			this.finish();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each login helper gets the result in turn: Google if registered, VK only when vkOrder is
		// set and vkAppId is non-zero, Twitter only when twitterOrder is set and the button
		// exists, and Facebook always.
		super.onActivityResult(requestCode, resultCode, data);
		// google的
		if (Controls.instance().getGoogleSignIn() != null) {
			Controls.instance().getGoogleSignIn().handleActivityResult(this, requestCode, resultCode, data);
		}

		/**
		 * vk
		 */
		EfunLogUtil.logI(
				"onActivityResult EfunLoginUtil.getInstance().vkOrder=" + EfunLoginUtil.getInstance().vkOrder
						+ " ,vkAppId=" + vkAppId);
		if (null != EfunLoginUtil.getInstance().vkOrder && vkAppId != 0) {
			VkManager.getInstance().vkOnActivityResult(requestCode, resultCode, data);
		}
		/**
		 * twitter
		 */
		if (null != EfunLoginUtil.getInstance().twitterOrder && null != twitterLoginButton) {
			twitterLoginButton.onActivityResult(requestCode, resultCode, data);

		}
		/**
		 * facebook
		 */
		efp.onActivityResult(this, requestCode, resultCode, data);

		// Result codes 1002 and 1005 go to the INDEX page, and 10006 goes to BIND_GOOGLE. The
		// target fragment must be on the stack for the call to reach it.
		if (resultCode == 1002
				|| resultCode == 1005) {// 交给INDEX页面处理
			FragmentManager fm = PageContainer.this.getCurrentStackFragment().getChildFragmentManager();
			Fragment f = fm.findFragmentByTag("INDEX");
			f.onActivityResult(requestCode, resultCode, data);
		} else if (resultCode == 10006) {
			// 交给google绑定页面处理
			FragmentManager fm = PageContainer.this.getCurrentStackFragment().getChildFragmentManager();
			Fragment f = fm.findFragmentByTag("BIND_GOOGLE");
			f.onActivityResult(requestCode, resultCode, data);

		}
	}
	@TargetApi(Build.VERSION_CODES.N)
	@Override
	protected void onResume() {
		Log.i("corwin", "onResume");
		// Acts only when split-screen was recorded earlier. Once setInMultiMode stores false,
		// later resumes skip the whole block.
		super.onResume();
		// 是否需要重新
		if (EfunUIHelper.getInstance(PageContainer.this).isInMultiMode()) {
			// 如果是7.0以上
			if (EfunUIHelper.getInstance(PageContainer.this).isAndroid24()) {
				Log.i("corwin", "是否处于分屏："+isInMultiWindowMode());
				EfunUIHelper.getInstance(PageContainer.this).setInMultiMode(isInMultiWindowMode());
				if (isInMultiWindowMode()) {
					Constant.ViewSize.BASE_LAYOUT_HEIGHT[0] = 0.95;//竖屏
					Constant.ViewSize.BASE_LAYOUT_HEIGHT[1] = 0.95;//横屏
					Constant.ViewSize.BASE_LAYOUT_WIDTH[0] = 0.90;//竖屏
					Constant.ViewSize.BASE_LAYOUT_WIDTH[1] = 0.90;//横屏
				} else {
					Constant.ViewSize.BASE_LAYOUT_HEIGHT[0] = 0.80;//竖屏
					Constant.ViewSize.BASE_LAYOUT_HEIGHT[1] = 0.80;//横屏
					Constant.ViewSize.BASE_LAYOUT_WIDTH[0] = 0.90;//竖屏
					Constant.ViewSize.BASE_LAYOUT_WIDTH[1] = 0.90;//横屏
				}
			}
			// Replaces STACK with a fresh StackFragment, so pages pushed earlier in the old
			// fragment's child manager are dropped with it.
			stack = new StackFragment();
			manager = this.getSupportFragmentManager();
			FragmentTransaction ft = manager.beginTransaction();
			ft.replace(tabContent.getLayoutId(), stack, "STACK");
			ft.commit();
		}
	}

	// 当sdk登录完成之后将status的值传回activity,activty根据status选择登录的事件
	private class StatusObserver implements Observer {// 观察者

		/**
		 * Login statuses 6, 10, 1, 3, 2, 4, 5, 7, 13 and 30 fire ad events, save credentials and
		 * close the SDK. Status 9 opens or returns to LOGIN. Statuses 8, 11, 14, 15 and 16 return
		 * to LOGIN or close. Statuses 24 and 25 rewrite the phone password and return to INDEX.
		 * Any other status saves a reset password and returns to LOGIN or closes.
		 */
		@Override
		public void update(Observable observable, Object data) {
			int status = ((SdkManager.Response) observable).getStatus();
			String code = ((SdkManager.Response) observable).getCode();

			String[] inputs = ((SdkManager.Response) observable).getInputs();
			Log.i("efun",
					"=====================BackPageContainerActivtiy:"
							+ Controls.instance().isBackPageContainerActivtiy() + " ,status:" + status
							+ " ,REQUEST_BIND_MAC:9");

			// 返回页面类型，这些类型属于登录出来的结果；30为取消二次密码登录，直接退出SDK页面
			if (status == 6 || status == 10 || status == 1
					|| status == 3
					|| status == 2
					|| status == 4
					|| status == 5
					|| status == 7
					|| status == 13
					|| status == 30) {

				// With mEvent set and status not 30: statuses 6 and 7 always count as a login,
				// while other statuses depend on the response code, where "1000" fires a register
				// event and "1006" a login event. Any other code fires nothing.
				if (null != mEvent && !(30 == status)) {//30属于取消登录，直接关闭SDK页面
					if (status == 6
							|| status == 7) {

						mEvent.loginEvent(PageContainer.this, status);

					} else if (code.equals("1000")) {

						mEvent.registerEvent(PageContainer.this, status);

					} else if (code.equals("1006")) {

						mEvent.loginEvent(PageContainer.this, status);

					}
				}

				if (6 == status
						|| 10 == status) {// 登录完成
					// For statuses 6 and 10, inputs[0] is the account and inputs[1] the password.
					saveInputsByEfunDES(inputs);// 只保存账号和密码
				} else if (7 == status) {
					savePhoneInputsByEfunDES(inputs);
				} else if (status == 13) {
					// For status 13, inputs {a, b, c, d} are saved as country code a, phone b and
					// password d; index 2 is skipped.
					String[] user = new String[] { inputs[0], inputs[1], inputs[3] };
					savePhoneInputsByEfunDES(user);
				}

				// Only platform type 10004 keeps the activity open after a login result.
				if (Controls.instance().getPlatformLoginType() != 10004) {//没有登录面板的时候直接关闭sdk
					finishActivity();
				}

			} else if (status == 9) {
				// The mac-login-back flag is consumed once: the first status 9 pushes a
				// LoginFragment and clears the flag, and later ones go back to LOGIN.
				if (Controls.instance().isMacLoginBackLogin()) {
					// 添加登录页面
					addFragment(new LoginFragment(), "LOGIN");
					Controls.instance().setMacLoginBackLogin(false);
				} else {
					((StackFragment) getSupportFragmentManager().findFragmentByTag("STACK"))
							.goBack("LOGIN");
				}
			} else if (status == 11
					|| status == 14
					|| status == 16
					|| status == 15
					|| status == 8) {
				// Goes back to LOGIN only if that page is on the child stack; otherwise the
				// activity closes.
				if (null != getSupportFragmentManager().findFragmentByTag("STACK")
						.getChildFragmentManager().findFragmentByTag("LOGIN")) {

					((StackFragment) getSupportFragmentManager().findFragmentByTag("STACK"))
							.goBack("LOGIN");

				} else {
					finish();
				}
			}else if(status==25){//更换绑定手机
				//调回登录首页
				updateSavedPwd(inputs[2]);
				((StackFragment) getSupportFragmentManager().findFragmentByTag("STACK"))
						.goBack("INDEX");
			}else if (status == 24) {//取消更换手机，也要调用INDEX页面
				//调回登录首页
				updateSavedPwd("");
				EfunLogUtil.logI("************* 返回INDEX");
				((StackFragment) getSupportFragmentManager().findFragmentByTag("STACK"))
						.goBack("INDEX");
			} else {
				// The true flag makes the saved password come from inputs[2] instead of inputs[1].
				saveInputsByEfunDES(inputs, true);
				if (null == getSupportFragmentManager().findFragmentByTag("STACK")
						.getChildFragmentManager().findFragmentByTag("LOGIN")) {
					finish();
				} else {
					((StackFragment) getSupportFragmentManager().findFragmentByTag("STACK"))
							.goBack("LOGIN");
				}
			}

		}
	}

	@Override
	protected void onDestroy() {
		Log.i("corwin", "onDestroy");
		super.onDestroy();
		// Releases Facebook and Google resources after the superclass teardown.
		if (null != efp)
			efp.onDestroy(this);
		if (Controls.instance().getGoogleSignIn() != null) {
			Controls.instance().getGoogleSignIn().handleActivityDestroy(this);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 21, the storage request, is handled. On grant, the value in
		// request_permission_function picks what to run: 32 and 35 run Facebook login, 33 and 36
		// run Twitter, 34 and 37 run Google, 38 and 39 run VK, 2000000 runs autoLogin, and any
		// other value runs mManager.startSdkRequest.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.i(TAG, "onRequestPermissionsResult:requestCode:" + requestCode);
		Log.i(TAG, "onRequestPermissionsResult:permissions:" + permissions);

		if (requestCode == 21) {
			//这里面有权限时就相当于Activity获得权限
			if (PermissionUtil.verifyPermissions(grantResults)) {
				if (request_permission_function == 32) {
					FBLoginType("fb");
				}
				else if (request_permission_function == 33) {
					// Action 33 saves the Twitter id and sends request type 4. A failure only
					// shows its message in a toast.
					Controls.instance().getTwitterLoginButton().loginWithTwitter(new EfTwitterProxy.TwitterCallback() {

						@Override
						public void failure(String exception) {
							Toast.makeText(PageContainer.this, exception, Toast.LENGTH_LONG).show();
						}

						@Override
						public void success(User user) {
							String efunTwitterId = user.getId() + "";
							EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db", "efuntwitterid",
									efunTwitterId);
							String[] values = new String[] { efunTwitterId };
							SdkManager.Request request = new SdkManager.Request();
							request.setRequestType(4);
							request.setContentValues(values);

							mManager.sdkRequest(PageContainer.this,request);
						}
					});
				}
				else if (request_permission_function == 34) {
					Controls.instance().getGoogleSignIn().startSignIn(new GoogleSignIn.GoogleSignInCallBack() {
						@Override
						public void success(String accountId, String displayName, String photoUrl) { // 其他参数没有使用
							Log.d("hbt", "google+ id: " + accountId);

							// The Google id is saved even when empty, but request type 2 is sent
							// only for a non-empty id.
							EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db", "efungoogleid",
									accountId);
							if (!TextUtils.isEmpty(accountId)) {
								String[] values = new String[] { accountId };

								SdkManager.Request request = new SdkManager.Request();

								request.setRequestType(2);

								request.setContentValues(values);

								mManager.sdkRequest(PageContainer.this,request);
							}
						}

						@Override
						public void failure() {
						}
					});
				}
				else if (request_permission_function == 38) {
					// Action 38 saves the VK id and sends it with request type 5.
					VkManager.getInstance().vkLogin(this, new VkLoginCallback() {
						@Override
						public void loginCallback(String vkid) {
							String[] value = new String[] { vkid };
							EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db", "efunvkid",
									value[0]);
							SdkManager.Request request = new SdkManager.Request();

							request.setRequestType(5);

							request.setContentValues(value);

							mManager.sdkRequest(PageContainer.this,request);
						}
					});
				}
				else if (request_permission_function == 35) {
					FBLoginType("fbbind");
				}
				else if (request_permission_function == 37) {
					Controls.instance().getGoogleSignIn().startSignIn(new GoogleSignIn.GoogleSignInCallBack() {
						@Override
						public void success(String accountId, String displayName, String photoUrl) { // 其他参数没有使用
							Log.d("hbt", "google+ id: " + accountId);

							EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db", "efungoogleid",
									accountId);
							// Action 37 sends request type 14 with the account id followed by the
							// first four values stored in Controls; that array must hold at least
							// four entries.
							String[] googlevalue = Controls.instance().getGoogleVlues();
							if (!TextUtils.isEmpty(accountId)) {
								String[] values = new String[] { accountId, googlevalue[0], googlevalue[1],
										googlevalue[2], googlevalue[3] };

								SdkManager.Request request = new SdkManager.Request();

								request.setRequestType(14);

								request.setContentValues(values);

								mManager.sdkRequest(PageContainer.this,request);
							}
						}

						@Override
						public void failure() {
						}
					});
				}
				else if (request_permission_function == 39) {
					VkManager.getInstance().vkLogin(PageContainer.this, new VkLoginCallback() {
						@Override
						public void loginCallback(String uid) {
							EfunLogUtil.logI("vk login success , vkid = " + uid);
							// Action 39 sends request type 16 with values stored in Controls; the
							// VK uid is only logged.
							String[] values = Controls.instance().getValues();
							SdkManager.Request request = new SdkManager.Request();
							request.setRequestType(16);
							request.setContentValues(values);
							mManager.sdkRequest(PageContainer.this,request);
						}
					});
				}else if (request_permission_function == 36) {
					twitterLoginButton.loginWithTwitter(new EfTwitterProxy.TwitterCallback() {

						@Override
						public void failure(String exception) {
							Toast.makeText(PageContainer.this, exception, Toast.LENGTH_SHORT).show();
						}

						@Override
						public void success(User user) {
							// Action 36 appends the Twitter user id to four stored values: {a, b,
							// c, d} with id 42 becomes {a, b, c, d, "42"}, sent with request type
							// 15.
							String[] tw_values = Controls.instance().getTwvalues();
							String[] value = new String[] { tw_values[0], tw_values[1], tw_values[2], tw_values[3],
									user.getId() + "" };
							SdkManager.Request request = new SdkManager.Request();
							request.setRequestType(15);
							request.setContentValues(value);
							mManager.sdkRequest(PageContainer.this,request);
						}
					});
				}

				else if (request_permission_function == 2000000) {
					autoLogin();
				} else {//其他需要调用mManager的情况
					mManager.startSdkRequest();
				}
				// Cleared after any granted dispatch so a later grant cannot replay the same
				// action.
				request_permission_function = 0;
			} else {
				// Returns without clearing request_permission_function, so a re-request from the
				// dialog resumes the same pending action.
				showPermissionDenyDialog(permissions,grantResults);
				return;
			}
		}else{
			request_permission_function = 0;
            return;
		}
	}
	private void showPermissionDenyDialog(String[] permissions, int[] grantResults){
		// Starts true and becomes false at the first permission with no rationale to show; later
		// permissions are not checked. An empty array keeps it true.
		boolean retrigger = true;
		for(int i=0;i<permissions.length;i++){
			if(retrigger){
				retrigger = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
			}
		}
		String language = EfunResConfiguration.getSDKLanguage(this).toLowerCase();
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

		// Dialog texts are resources named by the language prefix plus a suffix, for example
		// "_permission_title".
		mBuilder.setTitle(EfunResourceUtil.findStringIdByName(this, language+"_permission_title"));
		mBuilder.setMessage(EfunResourceUtil.findStringIdByName(this, language+"_permission_msg"));
		if (retrigger) {
			mBuilder.setPositiveButton(EfunResourceUtil.findStringIdByName(this, language+"_permission_again"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Re-requests with code 21, so the answer comes back to
					// onRequestPermissionsResult with the pending action intact.
					PermissionUtil.requestPermissions_STORAGE(PageContainer.this,21);
				}
			});
		} else {
			mBuilder.setPositiveButton(EfunResourceUtil.findStringIdByName(this, language+"_permission_setting"), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// When the system will not ask again, the only route is the app's settings
					// page. In auto-login mode the activity also closes.
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setData(Uri.fromParts("package", getPackageName(), null));
					startActivity(intent);
					if(EfunLoginUtil.getInstance().isAutoLogin()){
						PageContainer.this.finish();
					}
				}
			});
		}
		mBuilder.setNegativeButton(EfunResourceUtil.findStringIdByName(this, language+"_permission_other"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Declining in auto-login mode closes the activity, because no login page is
				// showing.
				if(EfunLoginUtil.getInstance().isAutoLogin()){
					PageContainer.this.finish();
				}
			}
		});
		mBuilder.show();
	}
	/**
	 * 获取SdkManager、AdsEventListener的实例对象
	 * 
	 */
	private void initSdkListner() throws IllegalAccessException,
			InstantiationException, ClassNotFoundException {

		// 获得请求的Efun请求对象
		if (null == mManager) {
			// The class named by this resource must start with "com." and, for newInstance, needs
			// an accessible no-argument constructor.
			String requestlistener = EfunResourceUtil
					.findStringByName(PageContainer.this, "efunLoginListenerName");
			if (!TextUtils.isEmpty(requestlistener)
					&& requestlistener.startsWith("com.")) {
				Class<SdkManager> clazz = (Class<SdkManager>) Class
						.forName(requestlistener);

				if (clazz != null) {
					mManager = clazz.newInstance();
					// A Response is created with status 0, and StatusObserver is attached to this
					// instance.
					SdkManager.Response response = new SdkManager.Response();

					response.setStatus(0, null);

					response.addObserver(new StatusObserver());

				}
			}

		}

		// 获得Efun事件监听对象
		if (null == mEvent) {
			String eventlistener = EfunResourceUtil
					.findStringByName(PageContainer.this, "efunEventListenerName");
			if (!TextUtils.isEmpty(eventlistener)
					&& eventlistener.startsWith("com.")) {

				Class<AdsEventListener> clazz = (Class<AdsEventListener>) Class
						.forName(eventlistener);
				if (clazz != null) {
					// The event listener is loaded the same way; if it stays null, StatusObserver
					// skips all ad events.
					mEvent = clazz.newInstance();

				}
			}
		}

	}

	/**
	 * 判断账号密码是否采用IC加密规则，并保存加密后的字符串
	 * 
	 * @param inputs
	 *            账号信息数组
	 */
	private void saveInputsByEfunDES(String[] inputs) {
		// Without the reset flag the password is taken from inputs[1].
		saveInputsByEfunDES(inputs, false);
	}

	/**
	 * 判断账号密码是否采用IC加密规则，并保存加密后的字符串
	 * 
	 * @param inputs
	 */
	private void saveInputsByEfunDES(String[] inputs, boolean isResetPassword) {
		// Null inputs save nothing. Otherwise inputs[0] is the account, and the password is
		// inputs[1] or, on reset, inputs[2]; for example {"u", "old", "new"} with reset saves "u"
		// and "new".
		if (null != inputs) {
		    String accountStr;
		    String passwordStr;
	        // isIC decides between encryptEfunDES and encryptEfunData for both stored values.
	        if (isIC()) {
	            accountStr = EfunCipher.encryptEfunDES(inputs[0]);
	            if (isResetPassword) {
	                passwordStr = EfunCipher.encryptEfunDES(inputs[2]);
	            } else {
	                passwordStr = EfunCipher.encryptEfunDES(inputs[1]);
	            }
	        } else {

	            accountStr = EfunCipher.encryptEfunData(inputs[0]);

	            if (isResetPassword) {
	                passwordStr = EfunCipher.encryptEfunData(inputs[2]);
	            } else {
	                passwordStr = EfunCipher.encryptEfunData(inputs[1]);
	            }
	        }
	        
	        EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db",
	                "LOGIN_USERNAME", accountStr);
	        EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db",
	                "LOGIN_PASSWORD", passwordStr);

		}
	}

	/**
	 * 
	 * @param inputs
	 *            数组:0：区号 1：手机号，2：登录密码，3：验证码（不需要保存验证码）
	 */
	private void savePhoneInputsByEfunDES(String[] inputs) {
		// Null inputs save nothing; otherwise indexes 0 to 2 must exist. A verification code at
		// index 3 is not saved.
		if (null != inputs) {
		    String countryCode;
		    String phoneNum;
		    String password;
	        if (isIC()) {
	            countryCode = EfunCipher.encryptEfunDES(inputs[0]);
	            phoneNum = EfunCipher.encryptEfunDES(inputs[1]);
	            password = EfunCipher.encryptEfunDES(inputs[2]);
	        } else {
	            countryCode = EfunCipher.encryptEfunData(inputs[0]);
	            phoneNum = EfunCipher.encryptEfunData(inputs[1]);
	            password = EfunCipher.encryptEfunData(inputs[2]);
	        }
	        
	        EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db",
	                "phone_country_code", countryCode);
	        EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db",
	                "phone_number", phoneNum);
	        EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db",
	                "phone_login_password", password);
		}
	}
	private void updateSavedPwd(String password){
		// Encrypts the password with the same isIC rule as the other save methods and replaces
		// only the phone password entry.
		if (isIC()) {
			password = EfunCipher.encryptEfunDES(password);
		} else {
			password = EfunCipher.encryptEfunData(password);
		}
		EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db",
				"phone_login_password", password);
	}
	/**
	 * 是否IC进来的用户
	 */
	public boolean isIC() {
		// Every save path depends on this check. A missing or empty efunGameCode resource throws
		// NullPointerException, and the match against "ic" ignores case.
		String gameCode = EfunResourceUtil.findStringByName(this, "efunGameCode");
		if (TextUtils.isEmpty(gameCode)) {
			throw new NullPointerException("efunGameCode is null");
		}
		return gameCode.equalsIgnoreCase("ic");
	}
	public void finishActivity() {
		// Used by StatusObserver so the inner class can close the activity.
		finish();
	}

	public SdkManager getSdkManager() {
		return mManager;
	}

	/**
	 * Lets other code replace the reflectively created manager that every sdkRequest call in this
	 * class uses.
	 */
	public void setSdkManager(SdkManager mManager) {
		this.mManager = mManager;
	}

	public AdsEventListener getEvent() {
		return mEvent;
	}

	public void setEvent(AdsEventListener mEvent) {
		this.mEvent = mEvent;
	}
	public void FBLoginType(String fbType) {
		// The progress dialog can be dismissed with back but not by touching outside. The ru_ru
		// language gets its own loading text, and every other language gets the English text.
		final ProgressDialog dialog = new ProgressDialog(this);
		if(language.equals("ru_ru")){
			dialog.setMessage("Загрузка...");
		}else{
			dialog.setMessage("Loading...");
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.show();
		// The error message is looked up once and reused for login errors, cancellation and
		// business-id failures.
		final String message=EfunResourceUtil.findStringByName(this, language + "_toast_facebook_login_Error");
		Controls.instance().getEfunFacebookProxy().fbLogin(PageContainer.this, new EfunFacebookProxy.EfunFbLoginCallBack() {
			@Override
			public void onSuccess(final EfunFacebookProxy.User user) {
				// 成功拿到 user_id 之后，获取BusinessId
				Controls.instance().getEfunFacebookProxy().requestBusinessId(PageContainer.this, new EfunFacebookProxy.EfunFbBusinessIdCallBack() {
					@Override
					public void onError() {

						Toast.makeText(PageContainer.this, message, Toast.LENGTH_LONG).show();
						dialog.dismiss();
					}
					@Override
					public void onSuccess(String businessId) {
						dialog.dismiss();
						// 保存businessId
						EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db", "EFUN_APP_BUSINESS_IDS",
								businessId);

						// 保存facebook用户id
						EfunDatabase.saveSimpleInfo(PageContainer.this, "Efun.db", "efunfbid",
								user.getUserId());
						// 发送登录请求
						String[] values = new String[] { user.getUserId() };
						SdkManager.Request request = new SdkManager.Request();
						request.setRequestType(3);
						request.setContentValues(values);
						mManager.sdkRequest(PageContainer.this,request);

					}
				});
			}

			@Override
			public void onError(String error) {
				dialog.dismiss();
				Toast.makeText(PageContainer.this, message, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onCancel() {
				dialog.dismiss();
				Toast.makeText(PageContainer.this, message, Toast.LENGTH_LONG).show();
			}
		});
	}
}
