/*
 * Shows the app-comment popup when the config allows it. Each shown call first records a count
 * under KEY_TASK_COUNT. It then starts the comment flow with the entity's server code, role name
 * and role id. When both a customized key and value are given, they are passed as a one-entry map.
 * The close listeners only write a log line.
 */
package com.talnora.interfaces.feature.appcomment.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talnora.appcomment.callback.OnAppCommentListener;
import com.talnora.appcomment.entrance.AppCommentEntrance;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.appcomment.IEfunAppComment;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunAppCommentEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认实现姿态评论类
 */

public class EfunAppCommentDefault extends EfunBaseProduct implements IEfunAppComment {
    @Override
    public void showCommentView(Activity act, EfunAppCommentEntity entity) {
        Context context = act.getApplicationContext();
        // Both conditions must hold. Otherwise nothing is recorded and no popup opens.
        if (EfunConfigUtil.hasAppComment(act) && EfunConfigUtil.isCPUsed(context)) {
            // The count is recorded before the popup starts, under the same key that is passed to
            // startAppComment.
            AppCommentEntrance.getInstance().recordCount(context, EfunConfigUtil.KEY_TASK_COUNT);
            EfunLogUtil.logD("show 评论弹窗调用");
            // A null or empty key or value selects the overload without the extra map.
            if (TextUtils.isEmpty(entity.getCustomizedKey()) || TextUtils.isEmpty(entity.getCustomizedValue())) {
                AppCommentEntrance.getInstance().startAppComment(act, entity.getServerCode(), entity.getRoleName(), entity.getRoleId(), EfunConfigUtil.KEY_TASK_COUNT, new OnAppCommentListener() {
                    @Override
                    public void onClose() {
                        EfunLogUtil.logD("show 评论弹窗关闭");
                    }
                });
            } else {
                // The map has exactly one entry, for example key "level" with value "30".
                Map<String, String> map = new HashMap<>();
                map.put(entity.getCustomizedKey(), entity.getCustomizedValue());
                AppCommentEntrance.getInstance().startAppComment(act, entity.getServerCode(), entity.getRoleName(), entity.getRoleId(), EfunConfigUtil.KEY_TASK_COUNT, map, new OnAppCommentListener() {
                    @Override
                    public void onClose() {
                        EfunLogUtil.logD("show 评论弹窗关闭");
                    }
                });
            }
        }
    }
}
