/*
 * Builds a banner strip holding one formatted role line and one button, with every size derived
 * from fractions of the screen's pixel width. init reads orientation and screen size, picks a
 * banner height and records it on the Controls singleton. It then nests three relative layouts: a
 * full-width background strip, a centred content box, and an inner row holding the text view plus
 * a right-aligned button. The text comes from createString, which reads the Controls language bean
 * when present and otherwise a language-prefixed string resource, with an unprefixed lookup as
 * fallback. The single width field is reused as scratch for each size, so each assignment must
 * come directly before the layout params that read it.
 */
package com.talnora.os.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.os.control.Controls;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseLinearLayout;

public class ShowRoleView extends BaseLinearLayout {
	private TextView textView;
	protected EfunScreenUtil mScreen;
	protected int mWidth;
	protected int mHeight;
	private BaseButtonView logoutImageView;
	public int width;
	private LinearLayout.LayoutParams params;
	private RelativeLayout.LayoutParams layoutParams;
	private String language;
	protected Context mContext;
	protected boolean isPortrait;
	protected String appPlatform;
	protected String version;
	protected String packageName;
	
	public ShowRoleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}
	
	public ShowRoleView(Context context) {
		super(context);
		mContext = context;
		init(context);
	}
	private void init(Context context){
		setContentDescription("ShowRoleView");
		// The context is cast to Activity here, so building this view with any other kind of
		// context throws ClassCastException.
		mScreen = EfunScreenUtil.getInStance((Activity) mContext);
		isPortrait = mScreen.isPortrait((Activity) mContext);
		mWidth = mScreen.getPxWidth();
		mHeight = mScreen.getPxHeight();
		// Banner height is a fraction of screen width. A landscape width of 1280 px gives
		// (int)(1280*0.096875) = 124, and a portrait width of 720 px gives (int)(720*0.1396875) =
		// 100. The value is stored on Controls under the matching orientation.
		if(!isPortrait){
			width = (int)(mWidth * 0.096875);
			Controls.instance().setLandscapeHeight(width);
		}else{
			width = (int)(mWidth * 0.1396875);
			Controls.instance().setPortraitHeight(width);
		}
		RelativeLayout roleLinearLayout = new RelativeLayout(mContext);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
		roleLinearLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_ui_notification_bg"));
		addView(roleLinearLayout,layoutParams);
		
		RelativeLayout contentRelativeLayout = new RelativeLayout(mContext);
		contentRelativeLayout.setContentDescription("contentRelativeLayout");
		
		String content = createString("show_efun_role");
		// An empty or null result from the language-aware lookup falls back to the plain resource
		// name. If that also yields null, the String.format calls below throw
		// NullPointerException.
		if(TextUtils.isEmpty(content)){
			content = EfunResourceUtil.findStringByName(mContext, "show_efun_role");
		}
		String roleName = EfunLoginPlatform.getInstance().getRoleName();
		// Formatting with "" when the role name is empty keeps the placeholder from printing as
		// "null".
		if(!TextUtils.isEmpty(roleName)){
			content = String.format(content, roleName);
		}else{
			content = String.format(content, "");
		}
		// Text of 35 or more characters widens the centred content box. For a 720 px portrait
		// screen, short text gives (int)(720*0.77085555) = 555 and long text gives
		// (int)(720*0.82085555) = 591.
		if(isPortrait){
			//竖屏
			if(content.length() >= 35){
				width = (int)(mWidth * 0.82085555);
			}else{
				width = (int)(mWidth * 0.77085555);
			}
			
		}else {
			//横屏
			if(content.length() >= 35){
				width = (int)(mWidth * 0.5808844);
			}else{
				width = (int)(mWidth * 0.52008844);
			}
		}
		layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		roleLinearLayout.addView(contentRelativeLayout,layoutParams);

		RelativeLayout content2RelativeLayout = new RelativeLayout(mContext);
		content2RelativeLayout.setContentDescription("content2RelativeLayout");
		
		// Inner row height is 0.6 of the screen width times a per-orientation factor. For 720 px
		// portrait this is (int)(720*0.6*0.148611111111) = 64.
		if(isPortrait){
			//竖屏
			width = (int)(mWidth * 0.6 * 0.148611111111);
		}else{
			//横屏
			width = (int)(mWidth * 0.6 * 0.09111111111);
		}
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentRelativeLayout.addView(content2RelativeLayout,layoutParams);
		
		textView = new TextView(mContext);
		textView.setContentDescription("role_textView");
		// The Controls flag chooses between the ui_welcome_role colour resource and plain black.
		if(Controls.instance().getTextViewColor()){
			textView.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext, "ui_welcome_role")));
		}else{
			textView.setTextColor(Color.BLACK);
		}
		textView.setText(content);
		// isPhone is inherited. Only a portrait phone gets a fixed 13 sp size; every other case
		// keeps the TextView default size.
		if(isPhone && isPortrait){
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		}
		textView.setGravity(Gravity.CENTER);
		textView.getPaint().setFakeBoldText(true);
		// The text width follows the same 35-character rule, sized so that text plus button fits
		// inside the content box. On 1280 px landscape, short text is 393 and the button is 240,
		// total 633, within the 665 box. On 720 px portrait, 327 + 225 = 552 fits within 555, and
		// long text gives 363 + 225 = 588 within 591.
		if(!isPortrait){
			//横屏
			if(content.length() >= 35){
				width = (int)(mWidth * 0.3703888);
			}else{
				width = (int)(mWidth * 0.30703888);
			}
			params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
		}else {
			//竖屏
			if(content.length() >= 35){
				width = (int)(mWidth * 0.5055);
			}else{
				width = (int)(mWidth * 0.45445055);
			}
			params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
		}
		content2RelativeLayout.addView(textView,params);
		logoutImageView = new BaseButtonView(mContext);
		logoutImageView.setContentDescription("ShowRoleView_SwitchAccountBtn");
		logoutImageView.setContentName("efun_switch_account");
		logoutImageView.setTextSize("efun");
		logoutImageView.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "efun_ui_notification_logout_selecter"));
		logoutImageView.invalidateView();
		
		// The button is right-aligned in the inner row, while the text starts at the left, so the
		// two sit at opposite ends.
		if(isPortrait){
			//竖屏
			width = (int)(mWidth * 0.312823);
		}else{
			//横屏
			width = (int)(mWidth * 0.18800023);
		}
		layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		content2RelativeLayout.addView(logoutImageView,layoutParams);
	}
	
	public TextView getToleTextView() {
		return textView;
	}

	public BaseButtonView getLogoutImageView() {
		return logoutImageView;
	}
	/**
	 * 从本地读取
	 * 
	 * @param name
	 */
	@Override
	public String createString(String name) {
		String appName = null;
		// The language field is overwritten on every call, so it only ever reflects the most
		// recent lookup.
		language = Controls.instance().getAssignLanguage().toLowerCase();
		if (Controls.instance().getLanguageBean() == null) {
			if(!TextUtils.isEmpty(language)){
				name = language + "_" + name;
			}
			appName = EfunResourceUtil.findStringByName(mContext, name);
		} else {
			appName = (String) Controls.instance().getLanguageBean().getValueMaps().get(name);
		}
		return appName;
	}
}
