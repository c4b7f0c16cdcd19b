/*
 * Builds a full-window ad wall or notice screen as a FrameLayout: a web view fills the frame, and
 * on top of it an optional back button at the top left, an optional close button at the top right,
 * and an optional "don't show today" bar at the bottom. Children are added in that order, so each
 * later one draws above the web view. Every size and margin is worked out in pixels from the
 * window height, from whether the device is portrait, and from height percentages in the config.
 * The getters return the child views built here, or null for any part the config switched off.
 */
package com.talnora.web.ads.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.component.EfunWebView;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.web.ads.EfunAdsWallEntrance;
import com.talnora.web.ads.bean.EfunAdsWallConfigEntity;
import com.talnora.web.ads.view.util.EfunShapeDrawableBuilder;
import com.talnora.web.ads.view.util.SetImageView;

/**
 * 广告墙相关信息
 */
public class EfunAdsWallMainView extends FrameLayout {
    private static final String TAG = EfunAdsWallMainView.class.getName();
    /**
     * 广告墙显示网页
     */
    private EfunWebView mWebView;
    /**
     * 广告墙返回按钮
     */
    private ImageView mBackBtn;
    /**
     * 广告墙关闭按钮
     */
    private ImageView mCloseBtn;
    /**
     * 广告墙当天不再显示整个部分
     */
    private LinearLayout mDailyHintLayout;
    /**
     * 广告墙当天不再显示未经授权返回按钮
     */
    private ImageView mUnAuthorizedBackBtn;
    /**
     * 广告墙当天不再显示CheckBox
     */
    private ImageView mCheckBox;
    /**
     * 广告墙当天不再显示提示说明
     */
    private TextView mDailyHintText;
    /**
     * 广告墙当天不再显示文字也有图片
     */
    private EfunAdsImageView mUnAuthorizedDailyHintContent;
    /**
     * Image used as the hint in the authorized bar when the config gives no hint text; at most one
     * of this, mDailyHintText and mUnAuthorizedDailyHintContent is ever created.
     */
    private ImageView mAuthorizedDailyHintContent;
    /**
     * 判断设备横竖屏
     */
    private boolean mPortrait;

    /**
     * Only reached through this(context) from the public constructor.
     */
    private EfunAdsWallMainView(Context context) {
        super(context);
    }

    /**
     * 广告墙显示主界面
     *
     * @param context      Activity上下文
     * @param configEntity 广告墙配置
     * @param windowWidth  窗口宽度
     * @param windowHeight 窗口高度
     */
    public EfunAdsWallMainView(Context context, EfunAdsWallConfigEntity configEntity, int windowWidth, int windowHeight) {
        this(context);
        // The context must be an Activity or the cast throws. mPortrait is set before any init
        // method runs because every one of them reads it to size its views.
        mPortrait = EfunScreenUtil.getInStance((Activity) context).isPortrait((Activity) context);
        // The web view is added first, so the buttons and the hint bar added after it stack above
        // it.
        initWebView(context, configEntity);
        if (configEntity.isShowBackBtn()) {
            initBackBtn(context, configEntity, windowWidth, windowHeight);
        } else {
            EfunLogUtil.logI(TAG, "不显示返回按钮");
        }
        if (configEntity.isShowCloseBtn()) {
            initCloseBtn(context, configEntity, windowWidth, windowHeight);
        } else {
            EfunLogUtil.logI(TAG, "不显示关闭按钮");
        }
        if (configEntity.isShowDailyHint()) {
            initDailyHint(context, configEntity, windowWidth, windowHeight);
        } else {
            EfunLogUtil.logI(TAG, "不显示当天不在显示部分");
        }
    }

    private void initWebView(Context context, EfunAdsWallConfigEntity configEntity) {
        mWebView = new EfunWebView(context);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        if (EfunLocalUtil.isNetworkAvaiable(context)) {
            // With a network the page is always fetched fresh; offline, cached content is used
            // when present, else a network load is tried.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            EfunLogUtil.logI(TAG, "广告墙检测到无网络链接，使用本地缓存。");
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, hence the version check; on older
            // versions the setting is not applied. A secure page loads no plain-HTTP content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The web view fills the whole frame; windowWidth and windowHeight are not used for it.
        addView(mWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Sizes the back button from the close-button height percentage when it is non-zero, else from
     * the window height and orientation. Example with windowHeight 1920 in portrait: unauthorized
     * gives a 91x91 square (1920/21); authorized gives 120 wide (1920/16) by 91 high.
     */
    private void initBackBtn(Context context, EfunAdsWallConfigEntity configEntity, int windowWidth, int windowHeight) {
        mBackBtn = new ImageView(context);
        mBackBtn.setScaleType(ImageView.ScaleType.FIT_START);
        boolean unAuthorized = configEntity.isUnauthorize();
        float percentage = configEntity.getCloseButtonHeightPercentage();
        int layoutWidth;
        int layoutHeight;
        if (unAuthorized) {
            mBackBtn.setBackgroundDrawable(SetImageView.setClickState(context, "sdk_btn_back_d", "sdk_btn_back"));
            if (percentage != 0) {
                // A non-zero percentage wins over orientation: 0.05 with windowHeight 1920 gives a
                // 96x96 button.
                layoutWidth = layoutHeight = (int) (windowHeight * percentage);
            } else {
                if (mPortrait) {
                    layoutWidth = layoutHeight = windowHeight / 21;
                } else {
                    layoutWidth = layoutHeight = windowHeight / 13;
                }
            }
        } else {
            mBackBtn.setBackgroundDrawable(SetImageView.setClickState(context, "efun_kr_back_web_down", "efun_kr_back_web_up"));
            if (percentage != 0) {
                layoutHeight = (int) (windowHeight * percentage);
                // Width keeps a 1.33 ratio to height, truncated: a height of 96 gives 127.
                layoutWidth = (int) (layoutHeight * 1.33f);
            } else {
                if (mPortrait) {
                    layoutWidth = windowHeight / 16;
                    layoutHeight = windowHeight / 21;
                } else {
                    layoutWidth = windowHeight / 10;
                    layoutHeight = windowHeight / 13;
                }
            }
        }
        LayoutParams backLayoutParams = new LayoutParams(layoutWidth, layoutHeight);
        if (mPortrait) {
            // Integer division runs left to right: with 1920, 1920/13=147 then /5=29 px left
            // margin, and 1920/10=192 then /6=32 px top margin.
            backLayoutParams.leftMargin = windowHeight / 13 / 5;
            backLayoutParams.topMargin = windowHeight / 10 / 6;
        } else {
            // Landscape example with windowHeight 1080: 1080/12=90, /6=15 px left; 1080/10=108,
            // /6=18 px top.
            backLayoutParams.leftMargin = windowHeight / 12 / 6;
            backLayoutParams.topMargin = windowHeight / 10 / 6;
        }
        addView(mBackBtn, backLayoutParams);
    }

    /**
     * Chooses the image and size from the ad wall type. For any type other than SYSTEM_NOTICE or
     * ADVERTISE_WALL no drawable is set and both sizes stay 0.
     */
    private void initCloseBtn(Context context, EfunAdsWallConfigEntity configEntity, int windowWidth, int windowHeight) {
        mCloseBtn = new ImageView(context);
        int layoutWidth = 0;
        int layoutHeight = 0;
        float percentage = configEntity.getCloseButtonHeightPercentage();
        EfunAdsWallEntrance.AdsWallType adsWallType = configEntity.getAdsWallType();
        if (adsWallType == EfunAdsWallEntrance.AdsWallType.SYSTEM_NOTICE) {
            mCloseBtn.setBackgroundDrawable(SetImageView.setClickState(context, "efun_kr_close_top_down", "efun_kr_close_top_up"));
            if (percentage != 0) {
                layoutHeight = (int) (windowHeight * percentage);
            } else {
                if (mPortrait) {
                    layoutHeight = windowHeight / 21;
                } else {
                    layoutHeight = windowHeight / 13;
                }
            }
            // Width is 1.33 times the height: in portrait with 1920, 91 high gives 121 wide.
            layoutWidth = (int) (layoutHeight * 1.33f);
        } else if (adsWallType == EfunAdsWallEntrance.AdsWallType.ADVERTISE_WALL) {
            mCloseBtn.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "efun_web_close"));
            if (percentage != 0) {
                layoutWidth = layoutHeight = (int) (windowHeight * percentage);
            } else {
                if (mPortrait) {
                    // Square button: 1920/16 gives 120x120 in portrait.
                    layoutWidth = layoutHeight = windowHeight / 16;
                } else {
                    layoutWidth = layoutHeight = windowHeight / 10;
                }
            }
        }
        LayoutParams closeLayoutParams = new LayoutParams(layoutWidth, layoutHeight);
        // END puts the button at the right edge in left-to-right layouts, mirroring the back
        // button's margins on the other side.
        closeLayoutParams.gravity = Gravity.END;
        if (mPortrait) {
            closeLayoutParams.rightMargin = windowHeight / 13 / 5;
            closeLayoutParams.topMargin = windowHeight / 10 / 6;
        } else {
            closeLayoutParams.rightMargin = windowHeight / 12 / 6;
            closeLayoutParams.topMargin = windowHeight / 10 / 6;
        }
        addView(mCloseBtn, closeLayoutParams);
    }

    /**
     * Builds the bottom hint row; the two helpers fill it and add it to the frame, so
     * mDailyHintLayout must be set here first.
     */
    private void initDailyHint(Context context, EfunAdsWallConfigEntity configEntity, int windowWidth, int windowHeight) {
        mDailyHintLayout = new LinearLayout(context);
        mDailyHintLayout.setOrientation(LinearLayout.HORIZONTAL);
        mDailyHintLayout.setGravity(Gravity.CENTER_VERTICAL);
        boolean unAuthorized = configEntity.isUnauthorize();
        if (!unAuthorized) {
            initAuthorizedDailyLayout(context, configEntity, windowWidth, windowHeight);
        } else {
            initUnAuthorizedDailyLayout(context, configEntity, windowWidth, windowHeight);
        }
    }

    private void initAuthorizedDailyLayout(Context context, EfunAdsWallConfigEntity configEntity, int windowWidth, int windowHeight) {
        // The authorized bar takes its background from a shape drawable built from the config,
        // while the unauthorized bar uses a plain translucent black.
        GradientDrawable gradientDrawable = EfunShapeDrawableBuilder.makeShapeDrawable(context, configEntity);
        mDailyHintLayout.setBackgroundDrawable(gradientDrawable);

        int parentViewHeight;
        int parentViewRLMargin;
        float percentage = configEntity.getDailyHintHeightPercentage();
        if (percentage != 0) {
            // With a percentage the side and bottom margin is a third of the height: 0.06 of 1920
            // gives 115 high with a 38 px margin.
            parentViewHeight = (int) (windowHeight * percentage);
            parentViewRLMargin = parentViewHeight / 3;
        } else {
            if (mPortrait) {
                // Portrait default with 1920: 128 px high, 64 px margin.
                parentViewHeight = windowHeight / 15;
                parentViewRLMargin = windowHeight / 30;
            } else {
                parentViewHeight = windowHeight / 9;
                parentViewRLMargin = windowHeight / 25;
            }
        }
        // Width wraps the contents, so this bar is only as wide as its checkbox and hint, sitting
        // at the bottom left.
        LayoutParams dailyHintLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, parentViewHeight);
        dailyHintLayoutParams.bottomMargin = parentViewRLMargin;
        dailyHintLayoutParams.leftMargin = parentViewRLMargin;
        dailyHintLayoutParams.gravity = Gravity.BOTTOM;
        // Children go into the horizontal row in call order, which is their order on screen from
        // left to right.
        addCheckBox(context, configEntity, parentViewHeight, mDailyHintLayout);
        addDailyHint(context, configEntity, parentViewHeight, mDailyHintLayout);
        addView(mDailyHintLayout, dailyHintLayoutParams);
    }

    private void initUnAuthorizedDailyLayout(Context context, EfunAdsWallConfigEntity configEntity, int windowWidth, int windowHeight) {
        mDailyHintLayout.setBackgroundColor(Color.BLACK);
        // Alpha 0.8 applies to the whole bar, children included, not just its background.
        mDailyHintLayout.setAlpha(0.8f);

        int parentViewHeight;
        float percentage = configEntity.getDailyHintHeightPercentage();
        if (percentage != 0) {
            parentViewHeight = (int) (windowHeight * percentage);
        } else {
            if (mPortrait) {
                // Dividing by 20 happens in int before the 1.5 factor: 1920/20=96, times 1.5 gives
                // 144. Landscape with 1080: 1080/14=77, times 1.5 is 115.5, truncated to 115.
                parentViewHeight = (int) (windowHeight / 20 * 1.5);
            } else {
                parentViewHeight = (int) (windowHeight / 14 * 1.5);
            }
        }
        // Unlike the authorized bar, this one spans the full width with no margins, leaving room
        // for the back button at the right end.
        LayoutParams dailyHintLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, parentViewHeight);
        dailyHintLayoutParams.gravity = Gravity.BOTTOM;
        addCheckBox(context, configEntity, parentViewHeight, mDailyHintLayout);
        addDailyHint(context, configEntity, parentViewHeight, mDailyHintLayout);
        // Added last so it is the rightmost item in the row.
        addUnAuthorizedBackBtn(context, configEntity, parentViewHeight, mDailyHintLayout);
        addView(mDailyHintLayout, dailyHintLayoutParams);
    }

    /**
     * Shows the configured text when it is non-empty; on null or empty text it shows the same
     * named image instead, as an EfunAdsImageView for unauthorized or a plain ImageView for
     * authorized. Either way exactly one hint view is created.
     */
    private void addDailyHint(Context context, EfunAdsWallConfigEntity configEntity, int parentViewHeight, LinearLayout mDailyHintLayout) {
        String checkBoxText = configEntity.getDailyHintText();
        boolean unAuthorized = configEntity.isUnauthorize();
        if (!TextUtils.isEmpty(checkBoxText)) {
            mDailyHintText = new TextView(context);
            LinearLayout.LayoutParams textRL = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textRL.rightMargin = (int) (parentViewHeight * 0.2f);
            textRL.leftMargin = (int) (parentViewHeight * 0.2f);
            mDailyHintText.setText(checkBoxText);
            mDailyHintText.setSingleLine();
            // The text size is set in raw pixels at half the bar height, so it scales with the
            // bar: a 128 px bar gives 64 px text.
            mDailyHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, parentViewHeight * 0.5f);
            mDailyHintText.setTextColor(configEntity.getDailyHintTextColor());
            mDailyHintLayout.addView(mDailyHintText, textRL);
        } else {
            int textHeight = (int) (parentViewHeight * 0.6f);
            // The image box is 0.6 of the bar high and 6.475 times that wide: a 128 px bar gives
            // 76x492.
            int textWidth = (int) (textHeight * 6.475f);
            LinearLayout.LayoutParams textRL = new LinearLayout.LayoutParams(textWidth, textHeight);
            textRL.leftMargin = (int) (parentViewHeight * 0.2f);
            if (unAuthorized) {
                mUnAuthorizedDailyHintContent = new EfunAdsImageView(context);
                // The unauthorized image is decoded into a bitmap and set as the image content,
                // while the authorized one is set as a background that stretches to fill its box.
                mUnAuthorizedDailyHintContent.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), EfunResourceUtil.findDrawableIdByName(context, "efun_kr_word")));
                mDailyHintLayout.addView(mUnAuthorizedDailyHintContent, textRL);
            } else {
                mAuthorizedDailyHintContent = new ImageView(context);
                mAuthorizedDailyHintContent.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "efun_kr_word"));
                mDailyHintLayout.addView(mAuthorizedDailyHintContent, textRL);
            }
        }
    }

    /**
     * The square button is 0.6 of the bar height: a 144 px bar gives 86x86 with a 28 px right
     * margin.
     */
    private void addUnAuthorizedBackBtn(Context context, EfunAdsWallConfigEntity configEntity, int parentViewHeight, LinearLayout mDailyHintLayout) {
        int backImgHeight = (int) (parentViewHeight * 0.6f);
        int backImgWidth = backImgHeight;
        mUnAuthorizedBackBtn = new ImageView(context);
        mUnAuthorizedBackBtn.setImageResource(EfunResourceUtil.findDrawableIdByName(context, "sdk_btn_input_del"));

        // This vertical wrapper fills the row space left after the checkbox and hint, so the
        // button's END gravity pushes it to the far right of the bar.
        LinearLayout temp = new LinearLayout(context);
        temp.setOrientation(LinearLayout.VERTICAL);
        temp.setGravity(Gravity.CENTER_VERTICAL);
        mDailyHintLayout.addView(temp, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout.LayoutParams unAuthorizedBackBtnLayoutParams = new LinearLayout.LayoutParams(backImgWidth, backImgHeight);

        unAuthorizedBackBtnLayoutParams.gravity = Gravity.END;

        unAuthorizedBackBtnLayoutParams.rightMargin = (int) (parentViewHeight * 0.2f);
        temp.addView(mUnAuthorizedBackBtn, unAuthorizedBackBtnLayoutParams);
    }

    /**
     * Checkbox height is 0.8 of the bar and width 0.88 of that: a 128 px bar gives 102 high, 89
     * wide, with a 25 px left margin.
     */
    private void addCheckBox(Context context, EfunAdsWallConfigEntity configEntity, int parentViewHeight, LinearLayout mDailyHintLayout) {
        mCheckBox = new ImageView(context);
        mCheckBox.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "sdk_checkbox"));
        int checkBoxHeight = (int) (parentViewHeight * 0.8f);
        int checkBoxWidth = (int) (checkBoxHeight * 0.88f);
        LinearLayout.LayoutParams checkBoxLayoutParams = new LinearLayout.LayoutParams(checkBoxWidth, checkBoxHeight);
        checkBoxLayoutParams.leftMargin = (int) (parentViewHeight * 0.2f);
        mDailyHintLayout.addView(mCheckBox, checkBoxLayoutParams);
    }

    public EfunWebView getWebView() {
        return mWebView;
    }

    /**
     * Null when the config hides the back button.
     */
    public ImageView getBackBtn() {
        return mBackBtn;
    }

    /**
     * Null when the config hides the close button, and also after a type other than the two
     * handled ones, the view exists but has zero size.
     */
    public ImageView getCloseBtn() {
        return mCloseBtn;
    }

    /**
     * Null when the daily hint is off; otherwise set for both the authorized and unauthorized bar.
     */
    public ImageView getCheckBox() {
        return mCheckBox;
    }

    /**
     * Set only when the daily hint is shown in the unauthorized layout; null otherwise.
     */
    public ImageView getUnAuthorizedBackBtn() {
        return mUnAuthorizedBackBtn;
    }

    /**
     * Since addDailyHint creates at most one of the three views, the order of checks does not
     * change the result; null means the daily hint bar was not built.
     */
    public View getDailyHintContent() {
        View returnView = null;
        if (mAuthorizedDailyHintContent != null) {
            returnView = mAuthorizedDailyHintContent;
        } else if (mDailyHintText != null) {
            returnView = mDailyHintText;
        } else if (mUnAuthorizedDailyHintContent != null) {
            returnView = mUnAuthorizedDailyHintContent;
        }
        return returnView;
    }
}
