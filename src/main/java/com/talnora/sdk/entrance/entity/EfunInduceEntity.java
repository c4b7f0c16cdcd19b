package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunInduceCallback;

/**
 * The induced-purchase (gift) page of a scene for the role being played.
 */
public class EfunInduceEntity extends EfunBaseEntity {

    private String induceScene;
    private transient EfunInduceCallback induceCallback;

    public EfunInduceEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel,
                            String remark, String induceScene, EfunInduceCallback induceCallback) {
        super(userId);
        setServerCode(serverCode);
        setRoleId(roleId);
        setRoleName(roleName);
        setRoleLevel(roleLevel);
        setRemark(remark);
        this.induceScene = induceScene;
        this.induceCallback = induceCallback;
    }

    public String getInduceScene() {
        return induceScene;
    }

    public EfunInduceCallback getInduceCallback() {
        return induceCallback;
    }
}
