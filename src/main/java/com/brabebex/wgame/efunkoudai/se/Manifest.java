/*
 * Holds this package's custom message permission name as a constant.
 */
package com.brabebex.wgame.efunkoudai.se;

public final class Manifest {
    
    public static final class permission {
        public static final String C2D_MESSAGE="com.brabebex.wgame.efunkoudai.se.permission.C2D_MESSAGE";
    }
}
