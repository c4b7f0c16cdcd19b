/*
 * Turns a share type into a new IEfunShare: ShareConfig supplies the class name and
 * BaseFactory.invoke builds it.
 */
package com.talnora.interfaces.feature.share;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.sdk.entrance.constant.EfunShareType;

/**
 * Lazy singleton that is not synchronized; the share type picks the implementation.
 */
public class EfunShareFactory extends BaseFactory {

    private static EfunShareFactory instance;

    public static EfunShareFactory getInstance() {
        if (instance == null) {
            instance = new EfunShareFactory();
        }
        return instance;
    }

    /**
     * Every call makes a fresh instance. A null or non-IEfunShare result from invoke ends in a
     * RuntimeException naming the class.
     */
    public IEfunShare create(EfunShareType shareType) {
        String className = ShareConfig.getShareClassName(shareType);
        Object obj = invoke(className);
        if (obj instanceof IEfunShare) {
            return (IEfunShare) obj;
        }
        throw new RuntimeException("Class not found!!" + "ClassName:" + className);
    }
}
