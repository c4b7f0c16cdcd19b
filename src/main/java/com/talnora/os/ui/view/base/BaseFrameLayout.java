package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.constant.Constant;
import com.talnora.os.control.Controls;
import com.talnora.os.ui.view.UnLineTextView;
import com.talnora.os.utils.EfunUIHelper;

/**
 * Frame of a login page: a box in the middle of the screen with a title bar (back button and title)
 * over the content layout that the page fills. Sizes follow the screen through Constant.ViewSize.
 */
public abstract class BaseFrameLayout extends FrameLayout {

	/** Sizes shared with the parts of a page (input rows, buttons), taken from the last page built. */
	public static int mButtonHeight;
	public static int mButtonWidth;
	public static float mTextSize;

	protected Context mContext;
	/** Screen size in px. */
	protected int mWidth;
	protected int mHeight;
	protected boolean isPortrait;
	/** Column of Constant.ViewSize: 0 portrait, 1 landscape. */
	protected int index;
	protected int marginSize;
	protected int mContainerWidth;
	protected int mContainerHeight;
	protected LinearLayout.LayoutParams params;
	/** The content, filled by the page from top to bottom. */
	protected LinearLayout linearLayout;
	protected BaseButtonView backViewBtn;
	protected UnLineTextView userManagerView;

	public BaseFrameLayout(Context context) {
		this(context, null);
	}

	public BaseFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		EfunUIHelper helper = EfunUIHelper.getInstance(context);
		isPortrait = helper.isPortrait();
		// index picks the column of each Constant.ViewSize array.
		index = isPortrait ? 0 : 1;
		mWidth = helper.getPxWidth();
		mHeight = helper.getPxHeight();
		mContainerWidth = (int) (mWidth * Constant.ViewSize.BASE_LAYOUT_WIDTH[index]);
		mContainerHeight = (int) (mHeight * Constant.ViewSize.BASE_LAYOUT_HEIGHT[index]);
		// For a container 900 px wide the margin is 45 px and a portrait button 810 px wide.
		marginSize = mContainerWidth / 20;
		mButtonHeight = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]);
		// In landscape the width follows the button height instead: 8 heights, e.g. 800 px for 100
		// px buttons.
		mButtonWidth = isPortrait ? mContainerWidth - 2 * marginSize : mButtonHeight * 8;
		// e.g. a 100 px button height gives 35 px text.
		mTextSize = mButtonHeight * 0.35f;
		BaseLinearLayout.mTextSize = mTextSize;
		// The static sizes must be set first, as initFrame and the page constructors read them.
		// initFrame runs inside this constructor, so the overrides it calls must not rely on
		// fields of the subclass.
		initFrame();
	}

	private void initFrame() {
		// A translucent black fills the screen behind the box.
		setBackgroundColor(0x66000000);
		FrameLayout container = new FrameLayout(mContext);
		container.setBackgroundResource(createDrawable("efun_ui_mobile_bg"));
		addView(container, new LayoutParams(mContainerWidth, mContainerHeight, Gravity.CENTER));

		BaseTitleView titleView = getTitleView();
		int titleHeight = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
		// When this is false, linearLayout stays null and the page must not fill it.
		if (getLayoutContent()) {
			linearLayout = new LinearLayout(mContext);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// The content starts below the title bar, so the two do not overlap.
			contentParams.topMargin = titleHeight + marginSize / 2;
			container.addView(linearLayout, contentParams);
		}

		// The title bar is added after the content, so that a button showing the same text as the
		// title comes first when the page is searched for a text.
		RelativeLayout titleBar = titleView != null ? titleView : new RelativeLayout(mContext);
		TextView title = new TextView(mContext);
		title.setText(createString(getTitleName()));
		title.setTextColor(Color.WHITE);
		// The title is 1.3 times the page text size.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize * 1.3f);
		title.setGravity(Gravity.CENTER);
		titleBar.addView(title, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		if (getBackBtn()) {
			int backSize = titleView != null ? titleView.getBackSize()[1] : titleHeight;
			backViewBtn = new BaseButtonView(mContext);
			// This must precede invalidateView, which then draws the back drawable with no text.
			backViewBtn.setImagetoNull("efun");
			backViewBtn.setContentName("efun_ui_mobile_back_btn_selecter");
			backViewBtn.setContentDescription("Back");
			backViewBtn.invalidateView();
			// The back button is twice as wide as it is high.
			RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(backSize * 2, backSize);
			backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			backParams.addRule(RelativeLayout.CENTER_VERTICAL);
			backParams.leftMargin = marginSize / 3;
			titleBar.addView(backViewBtn, backParams);
		}
		container.addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, titleHeight, Gravity.TOP));
	}

	/**
	 * The page text for a name: from the language the game gave when there is one, else the string
	 * resource with the language in front, e.g. "en_us_hint_account".
	 */
	public static String findString(Context context, String name) {
		if (Controls.instance().getLanguageBean() != null) {
			return (String) Controls.instance().getLanguageBean().getValueMaps().get(name);
		}
		String language = Controls.instance().getAssignLanguage().toLowerCase();
		return EfunResourceUtil.findStringByName(context, TextUtils.isEmpty(language) ? name : language + "_" + name);
	}

	public String createString(String name) {
		return findString(mContext, name);
	}

	public int createDrawable(String name) {
		return EfunResourceUtil.findDrawableIdByName(mContext, name);
	}

	/** A title bar with its own sizes, or null for the plain one. */
	public BaseTitleView getTitleView() {
		return null;
	}

	/** Whether the page has a content layout. */
	protected abstract boolean getLayoutContent();

	/** Whether the title bar has a back button (backViewBtn). */
	protected abstract boolean getBackBtn();

	/** Name of the title's text. */
	public abstract String getTitleName();

	public abstract boolean isKeepTabTitleWidth();
}
