/* Stand-in for the publisher's TW module: the role a customer-service request is about; the stand-in pages read none of it. */
package com.talnora.tc.bean;

public class EfunCustomerServiceBean {
    public void setEfunRoleId(String efunRoleId) {
    }

    public void setEfunUserId(String efunUserId) {
    }

    public void setEfunServerCode(String efunServerCode) {
    }

    public void setEfunRoleName(String efunRoleName) {
    }

    public void setEfunViplvl(String efunViplvl) {
    }
}
