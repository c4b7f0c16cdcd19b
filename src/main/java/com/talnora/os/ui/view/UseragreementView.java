/*
 * Builds a screen with a web view above a row of two buttons, added to the linear container
 * inherited from BaseFrameLayout. init sizes the web view as a share of the inherited container
 * height. It places the two buttons at the left and right edges of a relative row whose height is
 * the inherited button height. Nothing here loads content or sets listeners; getters hand out the
 * web view, both buttons and the inherited back button for callers to wire up.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;

/**
 * 用户协议界面
 * 
 */
public class UseragreementView extends BaseFrameLayout {

	private BaseButtonView userManagerBtn;

	private BaseButtonView cancelViewBtn;
	private BaseButtonView confirmViewBtn;

	private WebView webView;
	
	private RelativeLayout relativeLayout;
	private RelativeLayout.LayoutParams layoutParams;

	public UseragreementView(Context context, AttributeSet attrs) {
		super(context);
		init();
	}

	public UseragreementView(Context context) {
		super(context);
		init();
	}



	public void init() {
		setContentDescription("UseragreementView");
		// One input row height. Each button is three of these wide: a 72 px row gives 216 px
		// buttons.
		int tempSize = (int)(mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		webView = new WebView(mContext);
		// The web view takes 65% of the container height in portrait and 58% in landscape, so a
		// 1000 px container gives 650 or 580 px.
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mContainerHeight * 0.65));
		}else{
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(mContainerHeight * 0.58));
		}

		params.setMargins(marginSize/3,0, marginSize/3, 0);
		linearLayout.addView(webView,params);
		
		relativeLayout = new RelativeLayout(mContext);
		// The button row takes the inherited mButtonHeight, with a top gap of a third of
		// marginSize below the web view.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mButtonHeight);
		params.setMargins(0, marginSize/3, 0, 0);
		linearLayout.addView(relativeLayout,params);
		cancelViewBtn = new BaseButtonView(mContext);
		cancelViewBtn.setContentDescription("UseragreementView_cancelBtn");
		cancelViewBtn.setContentName("button_cancel");
		cancelViewBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		cancelViewBtn.invalidateView();
		
		// Cancel is pinned to the left edge with a left margin only. The two buttons are
		// positioned independently, so if the row is narrower than both widths plus their margins
		// they overlap.
		layoutParams = new RelativeLayout.LayoutParams(tempSize * 3, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.setMargins(marginSize/3, 0, 0, 0);
		relativeLayout.addView(cancelViewBtn,layoutParams);
		
		confirmViewBtn = new BaseButtonView(mContext);
		confirmViewBtn.setContentDescription("UseragreementView_confirmBtn");
		confirmViewBtn.setContentName("button_confirm");
		confirmViewBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		confirmViewBtn.invalidateView();
		
		layoutParams = new RelativeLayout.LayoutParams(tempSize * 3, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Confirm is pinned to the right edge, and its right margin insets it by the same third of
		// marginSize that cancel has on the left.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.setMargins(marginSize/3, 0, marginSize/3, 0);
		relativeLayout.addView(confirmViewBtn,layoutParams);
		
	}

	/**
	 * Returns the backViewBtn inherited from the base layout, not a button created in this class.
	 */
	public BaseButtonView getfinishUserAgreemBtn() {
		return backViewBtn;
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
		return "title_efun_user_agreement";
	}

	public BaseButtonView getConfirmViewBtn() {
		return confirmViewBtn;
	}

	public BaseButtonView getCancelViewBtn() {
		return cancelViewBtn;
	}

	public WebView getWebView() {
		return webView;
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}

	

}
