/*
 * Immutable holder for a single authentication flag, fixed when constructed.
 */
package com.zalrador.phonelive.event;

public class AuthEvent {
    public boolean isAuth() {
        return isAuth;
    }

    private boolean isAuth;
    public AuthEvent(boolean isAuth){
        this.isAuth=isAuth;
    }
}
