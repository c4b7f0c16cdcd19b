package com.talnora.web.ads.consts;

/**
 * 广告墙常量
 */

public class EfunAdsWallConsts {
    /**
     * 广告墙type-->公告UNICONTROL_TYPE_NOTICE
     */
    public static final String UNICONTROL_TYPE_NOTICE = "notice";
    /**
     * 广告墙type-->公告 json中返回的通信成功code
     */
    public static final String REQUEST_RETURN_CODE_SUCCESS = "1000";

    /**
     * 存放广告墙配置实体类的名称
     */
    public static final String EFUN_ADS_WALL_CONFIG_ENTITY_NAME ="configEntity";
    /**
     * 存放广告墙配置url集合的名称
     */
    public static final String EFUN_ADS_WALL_URL_LIST_NAME ="urlList";
    /**
     * 广告墙请求url参数userid
     */
    public static final String EFUN_URL_PARAMS_USERID = "userid";
    /**
     * 广告墙请求url参数sign
     */
    public static final String EFUN_URL_PARAMS_SIGN = "sign";
    /**
     * 广告墙请求url参数timestamp
     */

    public static final String EFUN_URL_PARAMS_TIMESTAMP = "timestamp";
    /**
     * 广告墙请求url参数gameCode
     */
    public static final String EFUN_URL_PARAMS_GAMECODE = "gameCode";
    /**
     * 广告墙请求url参数language
     */
    public static final String EFUN_URL_PARAMS_LANGUAGE = "language";

}
