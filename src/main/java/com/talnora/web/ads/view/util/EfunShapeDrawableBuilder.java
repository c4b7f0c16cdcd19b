/*
 * Builds a new rectangle GradientDrawable on each call, coloured from the config, with the corner
 * radius converted from dp to pixels.
 */
package com.talnora.web.ads.view.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.talnora.web.ads.bean.EfunAdsWallConfigEntity;

/**
 * 广告墙当天不再显示部分的圆角背景
 */
public class EfunShapeDrawableBuilder {

    /**
     * 背景色与圆角（dp）取自配置
     */
    public static GradientDrawable makeShapeDrawable(Context context, EfunAdsWallConfigEntity configEntity) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(configEntity.getDailyHintBackgroundColor());
        // applyDimension scales by the display density: a radius of 8 dp at density 2.0 becomes 16
        // px.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                configEntity.getDailyHintBackgroundRadius(), context.getResources().getDisplayMetrics()));
        return drawable;
    }
}
