/*
 * Builds a screen that stacks a scrolling four-field input form above one bind button inside the
 * inherited linearLayout. Sizes come from the inherited mHeight scaled by Constant.ViewSize
 * tables, which are picked by the inherited index. Both constructors run init, so the children
 * exist once construction ends. Callers then reach the form and buttons through the getters. In
 * portrait both children fill the width, while in landscape they get a fixed width of eight row
 * heights and are centred. A custom title view supplies a title resource name and icon sizes, each
 * computed from mHeight when asked.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseInputView;
import com.talnora.os.ui.view.base.BaseTitleView;

/**
 * 绑定Google账号View
 *
 */
public class BindGoogleView extends BaseFrameLayout {

    /*
     * 绑定google btn
     */
    private BaseButtonView mBindGoogleBtn;
    /*
     * 输入框布局
     */
    private BaseInputView mInputLayoutView;
    private RelativeLayout.LayoutParams layoutParams;

    public BindGoogleView(Context context) {
        super(context);
        init();
    }

    public BindGoogleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setContentDescription("BindGoogleView");

        // One input row's height in pixels, truncated by the cast: a scaled value of 52.8 gives
        // 52, so the landscape width below is 416.
        int height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);

        mInputLayoutView = getInputLayout();

        if (isPortrait) {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = marginSize * 3;
            // The top margin just set is passed back in, so portrait ends with a top margin of
            // marginSize*3 and side margins of marginSize/3; a marginSize of 30 gives 90 on top
            // and 10 at each side.
            params.setMargins(marginSize / 3, params.topMargin, marginSize / 3, 0);
        } else {
            params = new LinearLayout.LayoutParams(height * 8, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(marginSize / 3, 0, marginSize / 3, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
        }
        // 输入框布局
        ScrollView sv = new ScrollView(mContext);
        // With fillViewport the ScrollView stretches the form to at least its own height, and the
        // form scrolls when the screen is too short for all four fields.
        sv.setFillViewport(true);

        // Added before the button, so the form comes first among linearLayout's children; params
        // is a new object here, so reassigning the shared field later leaves this child's layout
        // unchanged.
        linearLayout.addView(sv, params);
        sv.addView(mInputLayoutView);

        //绑定GOOGLE按钮
        mBindGoogleBtn = new BaseButtonView(mContext);
        mBindGoogleBtn.setContentDescription("BindGoogleView_BindGoogleBtn");
        mBindGoogleBtn.setContentName("button_bind_google_btn");
        mBindGoogleBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
        mBindGoogleBtn.invalidateView();

        height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
        if (isPortrait) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        } else {
            params = new LinearLayout.LayoutParams(height * 8, height);
            params.gravity = Gravity.CENTER_HORIZONTAL;
        }
        // Runs after the branch, so both orientations get side margins of marginSize/3 and a gap
        // of marginSize/2 above the button.
        params.setMargins(marginSize / 3, marginSize / 2, marginSize / 3, 0);

        linearLayout.addView(mBindGoogleBtn, params);

    }

    /**
     * 获取输入框布局
     *
     * @return
     */
    private BaseInputView getInputLayout() {
        // Anonymous subclass describing four fields; each array it returns has four entries,
        // matching inputNums(), in the order account, password, confirmation, email.
        return new BaseInputView(mContext) {

            @Override
            public int[] setInputImeOptions() {
                return new int[]{EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT,
                        EditorInfo.IME_ACTION_DONE};
            }

            @Override
            public String[] setInputHints() {
                return new String[]{"hint_account", "hint_password", "hint_confirn_password", "hint_email_address"};
            }

            @Override
            public boolean[] passwordTypes() {
                // Only the second and third entries, the two password hints, are true.
                return new boolean[]{false, true, true, false};
            }

            @Override
            public int inputNums() {
                return 4;
            }

            @Override
            public String inputBackground() {
                return "efun_ui_input_4_bg";
            }
        };
    }

    @Override
    public BaseTitleView getTitleView() {
        // width and height are shared by the getters below; each getter overwrites both before
        // building its array, so the results do not depend on call order.
        return new BaseTitleView(mContext) {
            int width = 0;
            int height = 0;

            @Override
            public String titleName() {
                return "button_bind_mac_btn";
            }

            @Override
            public int[] getTitleSize() {
                height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
                // Title width is the title height times a ratio: a height of 40 and a ratio of 4.5
                // give 180.
                width = (int) (height * Constant.ViewSize.TITLE_LOGIN_WIDTH[index]);
                return new int[]{width, height};
            }

            @Override
            public int[] getBackSize() {
                height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
                width = height;
                return new int[]{width, height};
            }

            @Override
            public int[] getSetSize() {
                height = (int) (mHeight * Constant.ViewSize.TITLE_SET_HEIGHT[index]);
                width = height;
                return new int[]{width, height};
            }

            @Override
            public boolean hasSetButton() {
                return true;
            }
        };
    }


    public BaseButtonView getfinishBingAccountBtn() {
        // Returns the back button held by the superclass, not a field of this class.
        return backViewBtn;
    }

    public BaseButtonView getBindGoogleBtn() {
        return mBindGoogleBtn;
    }

    public BaseInputView getInputLayoutView() {
        return mInputLayoutView;
    }

    public BaseInputView getmInputLayoutView() {
        return mInputLayoutView;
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
        return "title_account_bind";
    }

    @Override
    public boolean isKeepTabTitleWidth() {
        return false;
    }
}
