/*
 * Stand-in for the Zego live-streaming SDK (not served by any registry): view indexes and modes.
 */
package com.zego.zegoavkit2;

public class ZegoAVKitCommon {
    public enum ZegoRemoteViewIndex {
        First
    }

    public enum ZegoVideoViewMode {
        ScaleAspectFill
    }
}
