package com.talnora.web.ads.bean;

/**
 * 旧版本广告墙的url参数实体，EfunOpenWeb.ininUrlBean已不再生成
 */
public class URLBean {
}
