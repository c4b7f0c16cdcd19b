package com.talnora.sdk.entrance.entity;

/**
 * Customer service for the role being played.
 */
public class EfunCustomerServiceEntity extends EfunBaseEntity {

    private String vipLevel;

    public EfunCustomerServiceEntity(String userId, String serverCode, String roleId, String roleName,
                                     String roleLevel, String vipLevel, String remark) {
        super(userId);
        setServerCode(serverCode);
        setRoleId(roleId);
        setRoleName(roleName);
        setRoleLevel(roleLevel);
        setRemark(remark);
        this.vipLevel = vipLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }
}
