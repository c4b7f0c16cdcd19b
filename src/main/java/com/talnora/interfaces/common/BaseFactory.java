package com.talnora.interfaces.common;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Base of the feature factories: builds the implementation a config names.
 */
public abstract class BaseFactory {

    /**
     * A new instance of the named class, made with its no-argument constructor; null when it
     * cannot be made.
     */
    protected Object invoke(String className) {
        // A missing class, one without an accessible no-argument constructor, or a constructor
        // that throws is logged and gives null. Callers test the result with instanceof.
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            EfunLogUtil.logE("efun", "cannot create " + className + ": " + e);
            return null;
        }
    }
}
