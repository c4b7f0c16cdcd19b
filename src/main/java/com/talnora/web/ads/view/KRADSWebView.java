/*
 * An Activity that shows the ads wall. onCreate reads the config entity and the URL list from the
 * Intent, sizes its window, builds EfunAdsWallMainView and loads the first URL. Clicks and the
 * back key go to goBack and close, which share mUrlIndex. Going back walks the page history first,
 * and closing moves to the next URL. The page finishes and notifies EfunCloseCallbackManager only
 * after the last URL, or when the daily box is checked.
 */
package com.talnora.web.ads.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.talnora.web.ads.bean.EfunAdsWallConfigEntity;
import com.talnora.web.ads.consts.EfunAdsWallConsts;
import com.talnora.web.ads.core.EfunCloseCallbackManager;
import com.talnora.web.ads.util.EfunAdsWallUtil;

import java.util.ArrayList;

/**
 * 广告墙页面：按配置的屏幕占比显示EfunAdsWallMainView，依次打开url集合中的每个url
 */
public class KRADSWebView extends Activity implements View.OnClickListener {

    private EfunAdsWallMainView mMainView;
    private ArrayList<String> mUrlList;
    /**
     * 当前显示的url下标
     */
    private int mUrlIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the Intent must carry the config entity and a non-empty URL list, because
        // both are used below without checks.
        EfunAdsWallConfigEntity configEntity = (EfunAdsWallConfigEntity) getIntent()
                .getSerializableExtra(EfunAdsWallConsts.EFUN_ADS_WALL_CONFIG_ENTITY_NAME);
        mUrlList = getIntent().getStringArrayListExtra(EfunAdsWallConsts.EFUN_ADS_WALL_URL_LIST_NAME);
        // 窗口大小为屏幕实际分辨率乘以配置的宽高占比，居中显示
        int[] screen = EfunAdsWallUtil.getScreenPhysicalPixel(this);
        // For example, a 1080x1920 screen with ratios 0.9 and 0.8 gives a 972x1536 window; the int
        // cast drops any fraction.
        int windowWidth = (int) (screen[0] * configEntity.getWallScreenPercentageWidth());
        int windowHeight = (int) (screen[1] * configEntity.getWallScreenPercentageHeight());
        getWindow().setLayout(windowWidth, windowHeight);
        EfunAdsWallUtil.closeSoftwarKeyboard(this);

        mMainView = new EfunAdsWallMainView(this, configEntity, windowWidth, windowHeight);
        setContentView(mMainView);
        // 不显示的部分为null
        setListener(mMainView.getBackBtn());
        setListener(mMainView.getCloseBtn());
        setListener(mMainView.getUnAuthorizedBackBtn());
        setListener(mMainView.getCheckBox());
        setListener(mMainView.getDailyHintContent());
        // mUrlIndex starts at 0, so the first URL in the list is loaded first.
        mMainView.getWebView().loadUrl(mUrlList.get(mUrlIndex));
    }

    private void setListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the main view's getters; any other registered
        // view, such as the close or unauthorized-back button, falls through to close.
        if (v == mMainView.getBackBtn()) {
            goBack();
        } else if (v == mMainView.getCheckBox() || v == mMainView.getDailyHintContent()) {
            // 勾选状态由sdk_checkbox的selected状态显示
            mMainView.getCheckBox().setSelected(!mMainView.getCheckBox().isSelected());
        } else {
            close();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 网页有上一页则返回上一页，否则同关闭
     */
    private void goBack() {
        if (mMainView.getWebView().canGoBack()) {
            mMainView.getWebView().goBack();
        } else {
            close();
        }
    }

    /**
     * 关闭：还有url则显示下一个；勾选了当天不再显示或已是最后一个url则保存时间、关闭页面并回调
     */
    private void close() {
        // If there is no checkbox, no daily limit applies.
        boolean dailyLimit = mMainView.getCheckBox() != null && mMainView.getCheckBox().isSelected();
        // With three URLs, closing at index 0 or 1 loads the next URL, and closing at index 2 ends
        // the page.
        if (!dailyLimit && mUrlIndex < mUrlList.size() - 1) {
            mUrlIndex++;
            mMainView.getWebView().loadUrl(mUrlList.get(mUrlIndex));
            return;
        }
        if (dailyLimit) {
            EfunAdsWallUtil.saveLastDailyTime(this, System.currentTimeMillis());
        }
        // finish is called before the close callback, so the listener is told only after the page
        // has been asked to go.
        finish();
        EfunCloseCallbackManager.getInstant().webCloseClick();
    }
}
