/*
 * Stand-in for a Google Play services API a client is built with (com.google.android.gms.common.api);
 * O is the type of its options.
 */
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
