/*
 * An ImageView fixed to FIT_CENTER when it is built, so the whole picture shows with its aspect
 * kept, with empty bands where the shapes differ.
 */
package com.talnora.web.ads.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 广告墙图片，图片按比例缩放到控件之内
 */
public class EfunAdsImageView extends ImageView {

    public EfunAdsImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
