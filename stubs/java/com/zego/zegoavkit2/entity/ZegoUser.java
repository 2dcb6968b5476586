/*
 * Stand-in for the Zego live-streaming SDK (not served by any registry): the user logging in.
 */
package com.zego.zegoavkit2.entity;

public class ZegoUser {
    public final String userID;
    public final String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
