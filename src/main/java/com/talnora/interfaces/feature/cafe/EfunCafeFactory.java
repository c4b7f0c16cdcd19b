/*
 * Builds the cafe implementation from one fixed class name through BaseFactory.invoke.
 */
package com.talnora.interfaces.feature.cafe;

import android.app.Activity;

import com.talnora.interfaces.common.BaseFactory;

/**
 * Lazy singleton that is not synchronized; every market uses the default cafe.
 */
public class EfunCafeFactory extends BaseFactory {

    private final static String CLASS_NAME_DEFAULT = "com.talnora.interfaces.feature.cafe.impl.EfunCafeDefault";

    private static EfunCafeFactory instance;

    public static EfunCafeFactory getInstance() {
        if (instance == null) {
            instance = new EfunCafeFactory();
        }
        return instance;
    }

    /**
     * The activity takes no part in the choice, and each call makes a new instance. When invoke
     * returns null or an object that is not an IEfunCafe, the call throws RuntimeException naming
     * the class.
     */
    public IEfunCafe create(Activity act) {
        Object obj = invoke(CLASS_NAME_DEFAULT);
        if (obj instanceof IEfunCafe) {
            return (IEfunCafe) obj;
        }
        throw new RuntimeException("Class not found!!" + "ClassName:" + CLASS_NAME_DEFAULT);
    }
}
