/*
 * Builds the entry screen of quick-play and account-login buttons, followed by a strip of
 * third-party login buttons. Which third-party buttons appear, and in what order, comes from order
 * fields on the shared EfunLoginUtil instance. init stacks the fixed buttons and a dashed divider
 * carrying a label. It then calls initMap to create one button per configured login type, keyed
 * 1..n in sorted order, and passes that map to addThirdloginBtn. addThirdloginBtn lays the buttons
 * out left to right inside a horizontal scroll view. The getters return null for any login type
 * that was not configured.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.bean.ThirdLoginBean;
import com.talnora.os.control.Controls;
import com.talnora.os.control.EfunLoginUtil;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.EfunTwitterButton;
import com.talnora.os.utils.res.drawable.DashedLineView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OtherLoginView extends LinearLayout {

	private BaseButtonView playNowBtn;
	private BaseButtonView accountLoginBtn;
	private BaseButtonView otherAccountTagBtn;

	private BaseButtonView mFacebookBtn;
	private BaseButtonView googleBtn;
	private EfunTwitterButton twitterLoginButton;
	private BaseButtonView mVKBtn;

	private Context mContext;

	private Map<Integer, View> map;

	public OtherLoginView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		setContentDescription("OtherLoginView");
		this.setOrientation(LinearLayout.VERTICAL);
		this.setContentDescription("OtherLoginView");
		playNowBtn = new BaseButtonView(mContext);
		playNowBtn.setContentDescription("OtherLoginView_PlayNowBtn");
		playNowBtn.setContentName("button_mac");
		playNowBtn
				.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		playNowBtn.invalidateView();
		LayoutParams playNowParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				BaseFrameLayout.mButtonHeight);
		// Vertical gaps are multiples of the shared text size, so spacing scales with text rather
		// than with fixed pixels.
		playNowParam.topMargin = (int) (BaseFrameLayout.mTextSize * 2);
		this.addView(playNowBtn, playNowParam);

		accountLoginBtn = new BaseButtonView(mContext);
		accountLoginBtn
				.setContentDescription("OtherLoginView_LoginBtn");
		accountLoginBtn.setContentName("button_account_login_btn");
		accountLoginBtn
				.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		accountLoginBtn.invalidateView();
		LayoutParams accountLoginParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				BaseFrameLayout.mButtonHeight);
		accountLoginParam.topMargin = (int) BaseFrameLayout.mTextSize;
		this.addView(accountLoginBtn, accountLoginParam);

		RelativeLayout otherAccoutRL = new RelativeLayout(mContext);
		// The divider row is 0.65 of a button height; with mButtonHeight = 100, h = 65 and the
		// dashed line is 32 high, starting 32 down, so it sits in the row's lower half.
		int h = (int) (BaseFrameLayout.mButtonHeight * 0.65);
		LayoutParams otherAcountRLParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, h);
		otherAcountRLParam.topMargin = (int) (BaseFrameLayout.mTextSize * 2);
		this.addView(otherAccoutRL, otherAcountRLParam);

		DashedLineView dashedLineView = new DashedLineView(mContext);
		RelativeLayout.LayoutParams dashedLineViewParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, h / 2);
		dashedLineViewParam.topMargin = h / 2;
		otherAccoutRL.addView(dashedLineView, dashedLineViewParam);

		// 第三方登录按钮
		otherAccountTagBtn = new BaseButtonView(mContext);
		otherAccountTagBtn.setContentDescription("otherAccountTagBtn");
		otherAccountTagBtn.setContentName("efun_other_login");
		otherAccountTagBtn.setBackgroundResource(createDrawable("efun_ui_mobile_top_title"));
		otherAccountTagBtn.setOtherBtn(true);
		otherAccountTagBtn.setTextSize("efun");
		otherAccountTagBtn.invalidateView();
		// The label is as wide as its text plus one text size of padding on each side; centred
		// over the dashed line, it covers the middle of the line.
		RelativeLayout.LayoutParams otherAccountTagParam = new RelativeLayout.LayoutParams(
				 (int)(otherAccountTagBtn.getTextViewLength()+2*BaseFrameLayout.mTextSize), LayoutParams.MATCH_PARENT);
		otherAccountTagParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		otherAccoutRL.addView(otherAccountTagBtn, otherAccountTagParam);

		// google,facebook,twitter,vk登录按钮横坐标线性排列
		LinearLayout thirdLoginLinearLayout = new LinearLayout(mContext);
		LayoutParams thirdLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, (int)(1.2*BaseFrameLayout.mButtonHeight));
		thirdLayoutParams.topMargin = (int) BaseFrameLayout.mTextSize;

		// initMap must run before addThirdloginBtn, because it creates the map and the button
		// fields that the layout step reads.
		initMap();// 初始化map
		addThirdloginBtn(thirdLoginLinearLayout, map);
		
		// 添加水平滑动控件
		HorizontalScrollView hsv = new HorizontalScrollView(mContext);
		// The button strip keeps full width and 1.2 button heights (120 for a button height of
		// 100), and becomes scrollable sideways when the buttons are wider than the screen.
		hsv.addView(thirdLoginLinearLayout, thirdLayoutParams);
		this.addView(hsv);
	}

	/**
	 * 添加第三方登录方式
	 */
	private void initMap() {
		// A LinkedHashMap keeps insertion order. count supplies keys 1, 2, 3 and so on, in the
		// sorted order of the beans.
		map = new LinkedHashMap<>();
		int count = 0;
		// When no login bean is stored and isValuation is empty, setDefaultLogin is called before
		// the order fields are read below.
		if (EfunLoginUtil.getInstance().getLoginBean(mContext) == null 
				&&TextUtils.isEmpty(EfunLoginUtil.getInstance().isValuation)) {
			EfunLoginUtil.getInstance().setDefaultLogin(mContext);
		}

		List<ThirdLoginBean> thirdLoginBeans = new ArrayList<ThirdLoginBean>();

		// Each non-null order field contributes one bean, so zero to four login types are built; a
		// null field leaves its button out and its getter returns null.
		if (EfunLoginUtil.getInstance().fbOrder != null) {
			ThirdLoginBean loginBean = new ThirdLoginBean();
			loginBean.setLoginType("facebook");
			loginBean.setOrder(EfunLoginUtil.getInstance().fbOrder);
			thirdLoginBeans.add(loginBean);
		}
		if (EfunLoginUtil.getInstance().googleOrder != null) {
			ThirdLoginBean loginBean = new ThirdLoginBean();
			loginBean.setLoginType("google");
			loginBean.setOrder(EfunLoginUtil.getInstance().googleOrder);
			thirdLoginBeans.add(loginBean);
		}
		if (EfunLoginUtil.getInstance().twitterOrder != null) {
			ThirdLoginBean loginBean = new ThirdLoginBean();
			loginBean.setLoginType("twitter");
			loginBean.setOrder(EfunLoginUtil.getInstance().twitterOrder);
			thirdLoginBeans.add(loginBean);
		}
		if (EfunLoginUtil.getInstance().vkOrder != null) {
			ThirdLoginBean loginBean = new ThirdLoginBean();
			loginBean.setLoginType("vk");
			loginBean.setOrder(EfunLoginUtil.getInstance().vkOrder);
			thirdLoginBeans.add(loginBean);
		}

		// The beans are sorted by ThirdLoginBean's own ordering, and that ordering decides the key
		// each button gets and therefore its position in the strip.
		Collections.sort(thirdLoginBeans);

		for (ThirdLoginBean loginBean : thirdLoginBeans) {
			Log.d("jimmy",
					loginBean.getLoginType() + " : " + loginBean.getOrder());

			// Each case increments count before put, so keys stay gapless from 1; the default case
			// adds nothing and leaves the count unchanged.
			switch (loginBean.getLoginType()) {
			case "facebook":
				count++;
				mFacebookBtn = new BaseButtonView(mContext);
				mFacebookBtn
						.setContentDescription("OtherLoginView_FacebookBtn");
				mFacebookBtn.setImagetoNull("efun");
				mFacebookBtn.setContentName("efun_ui_fb_btn");
				mFacebookBtn.invalidateView();
				map.put(count, mFacebookBtn);
				break;
			case "google":
				count++;
				googleBtn = new BaseButtonView(mContext);
				googleBtn.setContentDescription("OtherLoginView_GoogleBtn");
				// With the recommend flag set, the Google button shows its name with the special
				// background and is laid out at content width. Otherwise it is an icon-style
				// button like the others.
				if (Controls.instance().getShowGoogleRecommend()) {
					googleBtn.setContentName("googlelogin");
					googleBtn.setGoogleIsRigth(true);
					googleBtn
							.setBackgroundResource(createDrawable("efun_ui_google_selecter"));
				} else {
					googleBtn.setImagetoNull("efun");
					googleBtn.setContentName("efun_ui_google_btn");
				}
				googleBtn.invalidateView();
				map.put(count, googleBtn);
				break;
			case "twitter":
				count++;
				// The Twitter button is not created here; it is the instance held by Controls, so
				// one shared view serves every OtherLoginView. When Controls holds none, null is
				// stored under this key.
				if (Controls.instance().getTwitterLoginButton() != null) {
					twitterLoginButton = Controls.instance()
							.getTwitterLoginButton();
					twitterLoginButton
							.setContentDescription("OtherLoginView_TwitterBtn");
				} else {
					Log.e("efun", "twitterLoginButton is null");
				}
				map.put(count, twitterLoginButton);
				break;
			case "vk":
				count++;
				mVKBtn = new BaseButtonView(mContext);
				mVKBtn.setContentDescription("OtherLoginView_VkBtn");
				mVKBtn.setImagetoNull("efun");
				mVKBtn.setContentName("efun_ui_mobile_vk_login_icon");
				mVKBtn.invalidateView();
				map.put(count, mVKBtn);
				break;
			default:
				Log.d("efun", "第三方登录类型传入有误");
				break;
			}
		}
		EfunLogUtil.logD("显示的第三方登录按钮个数： " + count + ", googleOreder="
				+ EfunLoginUtil.getInstance().googleOrder + " ,fbOrder="
				+ EfunLoginUtil.getInstance().fbOrder + " ,twitterOrder="
				+ EfunLoginUtil.getInstance().twitterOrder + " ,vkOrder="
				+ EfunLoginUtil.getInstance().vkOrder);
	}

	private void addThirdloginBtn(LinearLayout thirdLoginLinearLayout,
			Map<Integer, View> map) {
		thirdLoginLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
		// The loop walks keys 1..size, which relies on initMap having used gapless keys from 1.
		for (int key = 1; key <= map.size(); key++) {
			// 特殊googleBtn
			if (map.get(key) == googleBtn
					&& Controls.instance().getShowGoogleRecommend()) {
				LayoutParams googleBtnParam = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				googleBtnParam.setMargins(
						(int) (BaseFrameLayout.mTextSize * 0.5), 0, 0, 0);
				thirdLoginLinearLayout.addView(map.get(key), googleBtnParam);
			} else 
			{	
				// Other buttons are squares of 1.123 button heights; with mButtonHeight = 100,
				// each is 112 by 112 inside the 120-high strip, separated by a left margin of half
				// a text size.
				LayoutParams thirdBtnParam = new LayoutParams(
						(int) (BaseFrameLayout.mButtonHeight * 1.123),
						(int) (BaseFrameLayout.mButtonHeight * 1.123));
				thirdBtnParam.setMargins(
						(int) (BaseFrameLayout.mTextSize * 0.5), 0, 0, 0);
				// A view can have only one parent. The shared Twitter button may still be attached
				// to an earlier layout, so it is detached before it is added here.
				if(null!=map.get(key).getParent()){
					((ViewGroup) map.get(key).getParent()).removeView(map.get(key));
				}
				thirdLoginLinearLayout.addView(map.get(key), thirdBtnParam);
			}
		}
	}

	/**
	 * Resolves a drawable resource id by file name at runtime through EfunResourceUtil.
	 */
	public int createDrawable(String filename) {
		return EfunResourceUtil.findDrawableIdByName(mContext, filename);
	}

	public BaseButtonView getPlayNowBtn() {
		return playNowBtn;
	}

	public BaseButtonView getAccountLoginBtn() {
		return accountLoginBtn;
	}

	public BaseButtonView getmFacebookBtn() {
		return mFacebookBtn;
	}

	public BaseButtonView getGoogleBtn() {
		return googleBtn;
	}

	public EfunTwitterButton getTwitterLoginButton() {
		return twitterLoginButton;
	}

	public BaseButtonView getmVKBtn() {
		return mVKBtn;
	}

}
