/*
 * Feature contract for showing the app-comment view for an activity from an entity, plus the
 * ILifeCircle calls.
 */
package com.talnora.interfaces.feature.appcomment;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunAppCommentEntity;

/**
 * 姿态评论接口
 */
public interface IEfunAppComment extends ILifeCircle {

    void showCommentView(Activity act, EfunAppCommentEntity entity);
}
