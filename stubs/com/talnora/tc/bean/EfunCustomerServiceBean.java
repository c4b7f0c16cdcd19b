/* Stand-in for the publisher's TW module: the role a customer-service request is about. */
package com.talnora.tc.bean;

public class EfunCustomerServiceBean {
    private String efunRoleId;
    private String efunUserId;
    private String efunServerCode;
    private String efunRoleName;
    private String efunViplvl;

    public void setEfunRoleId(String efunRoleId) {
        this.efunRoleId = efunRoleId;
    }

    public void setEfunUserId(String efunUserId) {
        this.efunUserId = efunUserId;
    }

    public void setEfunServerCode(String efunServerCode) {
        this.efunServerCode = efunServerCode;
    }

    public void setEfunRoleName(String efunRoleName) {
        this.efunRoleName = efunRoleName;
    }

    public void setEfunViplvl(String efunViplvl) {
        this.efunViplvl = efunViplvl;
    }
}
