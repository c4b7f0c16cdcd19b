/*
 * Turns a pay entity into a new IEfunPay: PayConfig maps the entity's pay type to a class name,
 * and BaseFactory.invoke instantiates it.
 */
package com.talnora.interfaces.feature.pay;

import android.app.Activity;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

/**
 * Lazy singleton that is not synchronized; the entity's pay type picks the implementation.
 */
public class EfunPayFactory extends BaseFactory {

    private static EfunPayFactory instance;

    public static EfunPayFactory getInstance() {
        if (instance == null) {
            instance = new EfunPayFactory();
        }
        return instance;
    }

    public IEfunPay create(Activity act, EfunPayEntity entity) {
        // The entity must be non-null and decides alone; the activity is not used. A null or
        // wrong-type result from invoke ends in the RuntimeException below.
        String clazzName = PayConfig.getPayClassName(entity.getPayType());
        Object obj = invoke(clazzName);
        if (obj instanceof IEfunPay) {
            return (IEfunPay) obj;
        }
        throw new RuntimeException("Class not found!!" + "ClassName:" + clazzName);
    }
}
