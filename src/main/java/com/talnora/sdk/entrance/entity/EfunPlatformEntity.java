package com.talnora.sdk.entrance.entity;

/**
 * The platform (floating icon) for the role being played, and the game's state it follows (1: the
 * user logged in).
 */
public class EfunPlatformEntity extends EfunBaseEntity {

    private int platformStatu;

    public EfunPlatformEntity(int platformStatu, String userId, String serverCode, String roleId, String roleName,
                              String roleLevel, String remark) {
        super(userId);
        this.platformStatu = platformStatu;
        setServerCode(serverCode);
        setRoleId(roleId);
        setRoleName(roleName);
        setRoleLevel(roleLevel);
        setRemark(remark);
    }

    public int getPlatformStatu() {
        return platformStatu;
    }
}
