/*
 * Stand-in for a Twitter user (com.ef.twitter): its numeric id.
 */
package com.ef.twitter;

public class User {
    private final long id;

    public User(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
