package com.talnora.sdk.entrance.entity;

/**
 * Asking the player to rate the app, with one value of the game's own (key and value) if given.
 */
public class EfunAppCommentEntity extends EfunBaseEntity {

    private String customizedKey;
    private String customizedValue;

    public EfunAppCommentEntity(String serverCode, String roleId, String roleName, String customizedKey,
                                String customizedValue) {
        super(null);
        setServerCode(serverCode);
        setRoleId(roleId);
        setRoleName(roleName);
        this.customizedKey = customizedKey;
        this.customizedValue = customizedValue;
    }

    public String getCustomizedKey() {
        return customizedKey;
    }

    public String getCustomizedValue() {
        return customizedValue;
    }
}
