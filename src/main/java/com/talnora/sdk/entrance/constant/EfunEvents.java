package com.talnora.sdk.entrance.constant;

/**
 * Description: efun event list {@link #EFUN_EVENT_PARAM_ROLE_LEVEL}
 */
public class EfunEvents {
    //创建角色事件
    public static final String EFUN_EVENT_CREATE_ROLE = "createdRole";
    //角色等级事件
    public static final String EFUN_EVENT_ROLE_LEVEL = "upgradeRole";
    //登录角色事件
    public static final String EFUN_EVENT_LOGIN_ROLE = "loginRole";
    //加载资源事件
    public static final String EFUN_EVENT_LOAD_RESOURCE = "rl";
    //注册事件
    public static final String EFUN_EVENT_REGISTER = "registration";
    //完成新手引导事件
    public static final String EFUN_EVENT_FINISH_GUIDE = "finishguide";
    //logout event
    public static final String EFUN_EVENT_LOGOUT_ROLE = "logoutRole";
    //游戏push通知打开事件
    public static final String EFUN_EVENT_FROM_NOFITICATION = "af_opened_from_push_notification";
    //次日登录事件
    public static final String EFUN_EVENT_LOGIN_NEXT_DAY = "next_day_login";

    //角色等级事件参数
    public static final String EFUN_EVENT_PARAM_ROLE_LEVEL = "roleLevel";
}
