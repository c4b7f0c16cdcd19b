/* Stand-in for the publisher's TW platform module: told when an item of the float button is tapped. */
package com.efuntw.platform.entrance.impl;

public interface OnEfunFloatBtnItemClickLinstener {
    void onClick(String item);
}
