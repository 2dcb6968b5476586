/*
 * Describes network connectivity with a connected flag passed to the constructor and a connection
 * type that stays MOBILE unless setType is called.
 */
package com.zalrador.phonelive.event;

public class NetConnectEvent {
    private NetType type = NetType.MOBILE;    //默认是移动网络

    public enum NetType {
        WIFI, MOBILE
    }

    private boolean isNet;

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public NetType getType() {
        return this.type;
    }

    public void setType(NetType type) {
        this.type = type;
    }

    public NetConnectEvent(boolean isNet) {
        this.isNet = isNet;
    }
}
