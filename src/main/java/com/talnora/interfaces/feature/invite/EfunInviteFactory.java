/*
 * Chooses the invite implementation by whether the app declares an integer resource named
 * com_vk_sdk_AppId, then instantiates it by reflection, a new object on every create.
 */
package com.talnora.interfaces.feature.invite;

import android.app.Activity;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;

/**
 * Lazy singleton that is not synchronized. Games set up for VK (com_vk_sdk_AppId) invite through VK,
 * all others through Facebook.
 */
public class EfunInviteFactory extends BaseFactory {

    private final static String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.invite.impl.";
    private final static String CLASS_NAME_FACEBOOK = CLASS_PACKAGE_NAME + "EfunInviteFacebook";
    private final static String CLASS_NAME_VK = CLASS_PACKAGE_NAME + "EfunInviteVK";

    private static EfunInviteFactory instance;

    public static EfunInviteFactory getInstance() {
        if (instance == null) {
            instance = new EfunInviteFactory();
        }
        return instance;
    }

    public IEfunInvite create(Activity activity, EfunInvitationEntity entity) {
        // getIdentifier returns 0 when no integer resource of that name exists in the app's
        // package. The resource's value is never read; only its existence counts.
        int vkAppId = activity.getResources().getIdentifier("com_vk_sdk_AppId", "integer", activity.getPackageName());
        // For example, an app without that resource gets 0 and EfunInviteFacebook, while any
        // nonzero id selects EfunInviteVK. The entity plays no part in the choice.
        String className = vkAppId == 0 ? CLASS_NAME_FACEBOOK : CLASS_NAME_VK;
        Object obj = invoke(className);
        if (obj instanceof IEfunInvite) {
            return (IEfunInvite) obj;
        }
        throw new RuntimeException("Class not found!!" + "ClassName:" + className);
    }
}
