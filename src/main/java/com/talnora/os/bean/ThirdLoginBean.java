package com.talnora.os.bean;

/**
 * A third-party login button (facebook, google, twitter, vk) and its place in the row; beans sort
 * by order.
 */
public class ThirdLoginBean implements Comparable<ThirdLoginBean> {
	private String loginType;
	private Integer order;

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	@Override
	public int compareTo(ThirdLoginBean another) {
		// Unboxes order, so sorting a bean whose order is null throws NullPointerException. Lower
		// orders come first.
		return order.compareTo(another.order);
	}
}
