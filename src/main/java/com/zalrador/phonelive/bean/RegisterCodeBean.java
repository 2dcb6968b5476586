package com.zalrador.phonelive.bean;

/**
 * A user's register (invitation) code.
 */
public class RegisterCodeBean {
    private String registerCode;

    public String getRegisterCode() {
        return registerCode;
    }
}
