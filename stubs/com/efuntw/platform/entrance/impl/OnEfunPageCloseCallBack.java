/*
 * Stand-in for the publisher's TW platform module: the callback handed to its personal page. No
 * file of this build implements or calls a member of it.
 */
package com.efuntw.platform.entrance.impl;

public interface OnEfunPageCloseCallBack {
}
