/*
 * Builds a two-state StateListDrawable from drawable resources that are looked up by name.
 */
package com.talnora.web.ads.view.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 按钮按下/抬起状态图片
 */
public class SetImageView {

    /**
     * @param pressedName 按下时的图片名
     * @param normalName  平常的图片名
     */
    public static StateListDrawable setClickState(Context context, String pressedName, String normalName) {
        StateListDrawable drawable = new StateListDrawable();
        // Order matters: StateListDrawable uses the first entry that matches, and the empty state
        // set matches every state, so the pressed entry must be added before it.
        drawable.addState(new int[]{android.R.attr.state_pressed}, getDrawable(context, pressedName));
        drawable.addState(new int[]{}, getDrawable(context, normalName));
        return drawable;
    }

    private static Drawable getDrawable(Context context, String name) {
        // Each call resolves the name to an id through EfunResourceUtil and loads a new Drawable
        // for that id.
        return context.getResources().getDrawable(EfunResourceUtil.findDrawableIdByName(context, name));
    }
}
