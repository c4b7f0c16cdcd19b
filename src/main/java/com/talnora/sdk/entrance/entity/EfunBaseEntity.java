/*
 * Carries the user id, fixed when the request is built, and the server, role and remark values
 * that callers set afterwards. The login, logout, cafe and ads-wall requests pass null as the user
 * id.
 */
package com.talnora.sdk.entrance.entity;

/**
 * What every request of the game carries: the user and the role it plays on which server.
 */
public class EfunBaseEntity extends EfunEntity {

    /**
     * No setter exists, so only the constructor sets it; the no-argument constructor leaves it
     * null.
     */
    private String userId;
    private String serverCode;
    /**
     * The role id, name and level are all kept as strings, with no checks on their form.
     */
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String remark;

    public EfunBaseEntity() {
    }

    public EfunBaseEntity(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
