/*
 * Lays out two equally sized buttons, one above the other, in a vertical column centred inside the
 * inherited linearLayout. Sizes come from mHeight and the index into Constant.ViewSize. Both
 * constructors call init, which only delegates to initButtonViews, so both buttons exist once
 * construction ends. Callers reach them, plus the inherited back button, through getters. The
 * title view reports a title resource name and sizes computed on request, and asks for no set
 * button.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseTitleView;
import com.talnora.os.utils.res.drawable.BitmapUtil;

/**
 * 管理账号View
 *
 */
public class BindOrLogoutView extends BaseFrameLayout {
    private BaseButtonView logoutBtn, bindBtn;

    private RelativeLayout.LayoutParams layoutParams;

    public BindOrLogoutView(Context context) {
        super(context);
        init();
    }

    public BindOrLogoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 初始化各个Button控件
        initButtonViews();
    }


    /**
     * 初始化各个Button控件
     */
    private void initButtonViews() {
        setContentDescription("BindOrLogoutView");

        // The cast happens before the division, so the halving is integer: a scaled value of 81.6
        // becomes 81 and then 40.
        int height = (int) (mHeight * Constant.ViewSize.COMMON_BUTTON_HEIGHT[index]) / 2;
        int width = (int) (height * Constant.ViewSize.COMMON_BUTTON_ACCOUNT_MANAGER_RESET_WIDTH[index]);

        LinearLayout layout = new LinearLayout(mContext);
        // Wrap-content with centre gravity keeps the inner column only as big as its buttons and
        // places it in the middle of linearLayout.
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        layout.setOrientation(LinearLayout.VERTICAL);

        linearLayout.addView(layout, params);

        // 切换账号按钮
        logoutBtn = new BaseButtonView(mContext);
        logoutBtn.setContentDescription("BindOrLogoutView_LogoutBtn");
        logoutBtn.setContentName("button_logout_btn");
        logoutBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_ui_mobile_btn_selecter"));
        logoutBtn.invalidateView();

        // Each button is twelve half-heights wide and one and a half half-heights tall: with
        // height 40 that is 480 by 60 pixels, the fraction cut off by the int cast.
        params = new LinearLayout.LayoutParams(height * 12, (int) (height * 1.5));
        params.setMargins(marginSize / 3, 0, marginSize / 3, 0);
        layout.addView(logoutBtn, params);

        // 绑定账号按钮
        bindBtn = new BaseButtonView(mContext);
        bindBtn.setContentDescription("BindOrLogoutView_BindBtn");
        bindBtn.setContentName("button_bind_btn");
        bindBtn.setBackgroundResource(BitmapUtil.createDrawable(mContext, "efun_ui_mobile_btn_selecter"));
        bindBtn.invalidateView();

        params = new LinearLayout.LayoutParams(height * 12, (int) (height * 1.5));
        // A top margin equal to height puts one half-height, 40 pixels in the example above,
        // between the two buttons.
        params.setMargins(marginSize / 3, height, marginSize / 3, 0);
        layout.addView(bindBtn, params);
    }

    @Override
    public BaseTitleView getTitleView() {
        return new BaseTitleView(mContext) {
            // Shared by the getters below; each overwrites both values before returning, so call
            // order does not matter.
            int width = 0;
            int height = 0;

            @Override
            public String titleName() { // 设置标题内容
                return "button_bind_account_btn";
            }

            @Override
            public int[] getTitleSize() {
                height = (int) (mHeight * Constant.ViewSize.TITLE_NAME_HEIGHT[index]);
                // Title width is the title height times the account-manager width ratio, truncated
                // to int.
                width = (int) (height * Constant.ViewSize.TITLE_ACCOUNT_MANAGER_WIDTH[index]);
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
                return false;
            }
        };

    }


    public BaseButtonView getfinishAcconutBtn() {
        // Returns the back button held by the superclass.
        return backViewBtn;
    }

    public BaseButtonView getLogoutBtnBtn() {
        return logoutBtn;
    }

    public BaseButtonView getBindBtn() {
        return bindBtn;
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
        return "button_users_manages";
    }

    @Override
    public boolean isKeepTabTitleWidth() {
        return false;
    }

}
