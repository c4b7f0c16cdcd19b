/*
 * Carries the parameters for a phone request that either binds a number or checks whether one is
 * bound. bindPhoneType selects the mode, and one of three callback fields receives the outcome.
 * Each constructor fills only the fields of one calling style. Only the userId constructor passes
 * a user id to the base; the others pass null.
 */
package com.talnora.sdk.entrance.entity;

import android.support.annotation.NonNull;

import com.talnora.os.sdk.phone.OnEfunBindPhoneStateCallback;
import com.talnora.sdk.callback.EfunBindCallback;
import com.efuntw.platform.entrance.impl.OnEfunPageCloseCallBack;

/**
 * Description:绑定或效验手机号是否绑定的实体类
 */
public class EfunBindPhoneEntity extends EfunBaseEntity {
    public static final int BIND_PHONE_TYPE_BIND = 1;
    public static final int BIND_PHONE_TYPE_CHECK = 2;
    /**
     * Defaults to binding. Only the userId constructor and the four-argument constructor change
     * the type.
     */
    private int bindPhoneType = BIND_PHONE_TYPE_BIND;
    @Deprecated
    private OnEfunPageCloseCallBack onEfunPageCloseCallBack;
    @Deprecated
    private OnEfunBindPhoneStateCallback onEfunBindPhoneStateCallback;
    private EfunBindCallback efunBindCallback;

    public EfunBindPhoneEntity(String roleId, String serverCode) {
        super(null);
        setRoleId(roleId);
        setServerCode(serverCode);
    }

    @Deprecated
    public EfunBindPhoneEntity(@NonNull OnEfunPageCloseCallBack callBack) {
        super(null);
        this.onEfunPageCloseCallBack = callBack;
    }


    /**
     * Selects check mode, which asks whether the given user already has a bound phone, and reports
     * through the state callback.
     */
    public EfunBindPhoneEntity(String userId, @NonNull OnEfunBindPhoneStateCallback callback) {
        super(userId);
        bindPhoneType = BIND_PHONE_TYPE_CHECK;
        this.onEfunBindPhoneStateCallback = callback;

    }


    /**
     * The caller supplies the mode directly, for example BIND_PHONE_TYPE_CHECK (2). Results go to
     * efunBindCallback, using its BIND_SUCCESS, BIND_FAILED or CLOSE_VIEW codes.
     */
    public EfunBindPhoneEntity(int bindType, String roleId, String serverCode, EfunBindCallback callback) {
        super(null);
        bindPhoneType = bindType;
        setRoleId(roleId);
        setServerCode(serverCode);
        this.efunBindCallback = callback;
    }

    public int getBindPhoneType() {
        return bindPhoneType;
    }

    public void setBindPhoneType(int bindPhoneType) {
        this.bindPhoneType = bindPhoneType;
    }

    public OnEfunPageCloseCallBack getOnEfunPageCloseCallBack() {
        return onEfunPageCloseCallBack;
    }

    public void setOnEfunPageCloseCallBack(OnEfunPageCloseCallBack onEfunPageCloseCallBack) {
        this.onEfunPageCloseCallBack = onEfunPageCloseCallBack;
    }

    public OnEfunBindPhoneStateCallback getOnEfunBindPhoneStateCallback() {
        return onEfunBindPhoneStateCallback;
    }

    public void setOnEfunBindPhoneStateCallback(OnEfunBindPhoneStateCallback onEfunBindPhoneStateCallback) {
        this.onEfunBindPhoneStateCallback = onEfunBindPhoneStateCallback;
    }

    public EfunBindCallback getEfunBindCallback() {
        return efunBindCallback;
    }

    public void setEfunBindCallback(EfunBindCallback efunBindCallback) {
        this.efunBindCallback = efunBindCallback;
    }


}
