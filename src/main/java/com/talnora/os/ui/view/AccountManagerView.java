/*
 * Builds an account management screen: a scrolling column of full-width buttons for resetting and
 * retrieving the password, a free-bind button, and buttons to bind Facebook, VK, Google and
 * Twitter. Each of the last four is shown only when the matching order field on the EfunLoginUtil
 * singleton is non-null. Both constructors run init, which first has initButtonViews create and
 * style the buttons and then stacks them into the column. Sizes come from mHeight times per-index
 * ratios in Constant.ViewSize, and the container, params, marginSize and isPortrait come from
 * BaseFrameLayout. The buttons are handed out through getters, some of which can return null.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talnora.os.constant.Constant;
import com.talnora.os.control.EfunLoginUtil;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseTitleView;
import com.talnora.os.utils.res.drawable.BitmapUtil;

public class AccountManagerView extends BaseFrameLayout {
	/*** 重设密码btn**/
	private BaseButtonView mResetPasswordBtn;
	/** MAC绑定btn**/
	private BaseButtonView mFreeBindBtn;
	/** 找回密码btn**/
	 private BaseButtonView mRetrievePasswordBtn;
	/*** Facebook绑定btn**/
	private BaseButtonView mFacebookBindBtn;
	/** VK绑定btn**/
	private BaseButtonView mVKBindBtn;
	/** 谷歌绑定btn**/
	private BaseButtonView mGoogleBindBtn;
    /** twitter绑定btn**/
    private BaseButtonView mTwitterBindBtn;
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * init reads mHeight, index, marginSize and linearLayout from the base class, so it runs only
	 * after super has returned.
	 */
	public AccountManagerView(Context context) {
		super(context);
		init();
	}

	public AccountManagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init(){
		setContentDescription("EfunAccountManagerView");

		// The buttons must exist before they are added below. initButtonViews creates the Twitter,
		// Google and VK buttons only when their order fields are non-null, so those fields can
		// stay null.
		initButtonViews();
		
		ScrollView scrollView = new ScrollView(mContext);
		LinearLayout subLinearLayout = new LinearLayout(mContext);
		subLinearLayout.setOrientation(LinearLayout.VERTICAL);
		// Row height for every button, truncated by the cast. For example, mHeight 1000 times a
		// ratio of 0.08 gives 80 px.
		int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		// All the button rows added below share this one LayoutParams object. The later
		// assignments to params create new objects, so they leave these rows unchanged.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		params.bottomMargin = marginSize/2;
		subLinearLayout.addView(mResetPasswordBtn,params);
		subLinearLayout.addView(mRetrievePasswordBtn,params);
		subLinearLayout.addView(mFreeBindBtn,params);
		// initButtonViews always creates mFacebookBindBtn, so fbOrder alone decides whether this
		// row appears.
		if(EfunLoginUtil.getInstance().fbOrder!=null&&mFacebookBindBtn!=null)
			subLinearLayout.addView(mFacebookBindBtn,params);
		// The rows are added in the order Facebook, VK, Google, Twitter. This sets their order on
		// screen, whatever order initButtonViews creates them in.
		if(EfunLoginUtil.getInstance().vkOrder!=null&&mVKBindBtn!=null)
			subLinearLayout.addView(mVKBindBtn,params);
		if(EfunLoginUtil.getInstance().googleOrder!=null&&mGoogleBindBtn!=null)
			subLinearLayout.addView(mGoogleBindBtn,params);
        if(EfunLoginUtil.getInstance().twitterOrder!=null&&mTwitterBindBtn!=null)
            subLinearLayout.addView(mTwitterBindBtn,params);
		// A ScrollView takes a single direct child, so the whole column goes in as one view and
		// scrolls when the rows are taller than the space given.
		scrollView.addView(subLinearLayout,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// In portrait the list wraps its content with small side margins. In landscape it gets a
		// fixed width and a larger bottom margin.
		if(isPortrait){
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize/3, 0, marginSize/3, marginSize);
		} else {
			// Landscape width is eight row heights, centred. For example, an 80 px row gives a 640
			// px wide list.
			params = new LinearLayout.LayoutParams(height*8,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(marginSize/3, 0, marginSize/3, marginSize*2);
			params.gravity = Gravity.CENTER_HORIZONTAL;
		}
		linearLayout.addView(scrollView, params);
	}

	/**
	 * Creates each button with a content name key and the shared selector background. The params
	 * it assigns to the inherited field are replaced in init before any button is added, so each
	 * button's size and spacing on screen come from init.
	 */
	private void initButtonViews() {
		// The cast applies to the product before the integer division by 2. For example, a product
		// of 91.7 becomes 91 and then 45.
		int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index])/2;
		int width = (int) (height * Constant.ViewSize.COMMON_BUTTON_ACCOUNT_MANAGER_RESET_WIDTH[index]);

		mResetPasswordBtn = new BaseButtonView(mContext);
		mResetPasswordBtn.setContentDescription("EfunAccountManagerView_ResetPwdBtn");
		mResetPasswordBtn.setContentName("button_reset_pwd_btn");
		mResetPasswordBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext,"efun_ui_mobile_btn_selecter"));
		mResetPasswordBtn.invalidateView();
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*2);
		params.setMargins(marginSize/3, (int)(height*1.5), marginSize/3, 0);

		mRetrievePasswordBtn = new BaseButtonView(mContext);
		mRetrievePasswordBtn.setContentDescription("EfunAccountManagerView_RetrievePwdBtn");
		mRetrievePasswordBtn.setContentName("button_retrieve_pwd_btn");
		mRetrievePasswordBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext,"efun_ui_mobile_btn_selecter"));
		mRetrievePasswordBtn.invalidateView();
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*2);
		params.setMargins(marginSize/3, height, marginSize/3, 0);

		int mobileBindWidth = (int) (height * Constant.ViewSize.COMMON_BUTTON_ACCOUNT_MANAGER_FREEBIND_WIDTH[index]);
		mFreeBindBtn = new BaseButtonView(mContext);
		mFreeBindBtn.setContentDescription("EfunAccountManagerView_MacBindBtn");
		mFreeBindBtn.setContentName("button_bind_mac_btn");
		mFreeBindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext,"efun_ui_mobile_btn_selecter"));
		mFreeBindBtn.invalidateView();
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*2);
		params.setMargins(marginSize/3, height, marginSize/3, 0);

		// fall back to the default login when no login bean is available
		if(EfunLoginUtil.getInstance().getLoginBean(mContext)==null&&
				TextUtils.isEmpty(EfunLoginUtil.getInstance().isValuation)){
			// This runs before the Twitter, Google and VK order checks below, which read the same
			// singleton afterwards.
			EfunLoginUtil.getInstance().setDefaultLogin(mContext);
		}

		int facebookBindWidth = (int) (height * Constant.ViewSize.COMMON_BUTTON_ACCOUNT_MANAGER_FACEBOOKBIND_WIDTH[index]);
		mFacebookBindBtn = new BaseButtonView(mContext);
		mFacebookBindBtn.setContentDescription("EfunAccountManagerView_FacebookBindBtn");
		mFacebookBindBtn.setContentName("button_bind_fb_btn");
		mFacebookBindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext,"efun_ui_mobile_btn_selecter"));
		mFacebookBindBtn.invalidateView();
		//为facebook游客账号添加绑定功能
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*2);
		params.setMargins(marginSize/3, height, marginSize/3, 0);
		
        // When twitterOrder is null, the button is never created and getmTwitterBindBtn returns
        // null.
        if(EfunLoginUtil.getInstance().twitterOrder!=null){
            mTwitterBindBtn = new BaseButtonView(mContext);
            mTwitterBindBtn.setContentDescription("EfunAccountManagerView_TwitterBindBtn");
            int twitterBindBtnWidth = (int) (height * Constant.ViewSize.COMMON_BUTTON_ACCOUNT_MANAGER_FACEBOOKBIND_WIDTH[index]);
            mTwitterBindBtn.setContentName("button_bind_twitter_btn");
            mTwitterBindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext,"efun_ui_mobile_btn_selecter"));
            mTwitterBindBtn.invalidateView();
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*2);
            params.setMargins(marginSize/3, height, marginSize/3, 0);
        }

		// When googleOrder is null, mGoogleBindBtn stays null unless setGoogleBindBtn assigns it
		// later.
		if(EfunLoginUtil.getInstance().googleOrder!=null){
			mGoogleBindBtn = new BaseButtonView(mContext);
			mGoogleBindBtn.setContentDescription("EfunAccountManagerView_GoogleBindBtn");
			int googleBindBtnWidth = (int) (height * Constant.ViewSize.COMMON_BUTTON_ACCOUNT_MANAGER_FACEBOOKBIND_WIDTH[index]);
			mGoogleBindBtn.setContentName("button_bind_google_btn");
			mGoogleBindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext,"efun_ui_mobile_btn_selecter"));
			mGoogleBindBtn.invalidateView();
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*2);
			params.setMargins(marginSize/3, height, marginSize/3, 0);
		}


		// When vkOrder is null, the button is never created and getVKBtn returns null.
		if(EfunLoginUtil.getInstance().vkOrder!=null){
			mVKBindBtn = new BaseButtonView(mContext);
			mVKBindBtn.setContentDescription("EfunAccountManagerView_VkBindBtn");
			int vkBindBtnWidth = (int) (height * Constant.ViewSize.COMMON_BUTTON_ACCOUNT_MANAGER_FACEBOOKBIND_WIDTH[index]);
			mVKBindBtn.setContentName("button_bind_vk_btn");
			mVKBindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext,"efun_ui_mobile_btn_selecter"));
			mVKBindBtn.invalidateView();
			//为VK游客账号添加绑定功能
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height*2);
			params.setMargins(marginSize/3, height, marginSize/3, 0);
		}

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
		// Resource key for the title. The title view below uses a different key,
		// button_bind_account_btn.
		return "button_users_manages";
	}

	@Override
	public BaseTitleView getTitleView() {
		// The size methods share the width and height fields. Each method overwrites both and then
		// returns a fresh array, so no call depends on an earlier one.
		return new BaseTitleView(mContext) {
			int width = 0;
			int height = 0;

			@Override
			public String titleName() {
				return "button_bind_account_btn";
			}

			@Override
			public int[] getTitleSize() {
				// Title height is mHeight times the title ratio, and width is that height times
				// the account-manager width ratio, each truncated.
				height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
				width = (int) (height * Constant.ViewSize.TITLE_ACCOUNT_MANAGER_WIDTH[index]);
				return new int[] { width, height };
			}

			@Override
			public int[] getBackSize() {
				// The back icon is square: its width is set equal to its height.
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
				// This screen's title has no set button.
				return false;
			}

		};
	}

	public BaseButtonView getfinishAcconutBtn() {
		// backViewBtn is the back button held by BaseFrameLayout, not one built in this class.
		return backViewBtn;
	}
	
	public BaseButtonView getResetPasswordBtn() {
		return mResetPasswordBtn;
	}

	public BaseButtonView getVKBtn() {
		return mVKBindBtn;
	}

	public BaseButtonView getFreeBindBtn() {
		return mFreeBindBtn;
	}
	public BaseButtonView getFacebookBindBtn() {
		return mFacebookBindBtn;
	}

	public BaseButtonView getGoogleBindBtn() {
		return mGoogleBindBtn;
	}

	/**
	 * Only replaces the field. The button that init already added to the layout stays in place.
	 */
	public void setGoogleBindBtn(BaseButtonView mGoogleBindBtn) {
		this.mGoogleBindBtn = mGoogleBindBtn;
	}

	public BaseButtonView getmRetrievePasswordBtn() {
		return mRetrievePasswordBtn;
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}

    public BaseButtonView getmTwitterBindBtn(){
        return mTwitterBindBtn;
    }
}
