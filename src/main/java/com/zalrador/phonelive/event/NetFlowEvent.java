/*
 * Carries a flow count supplied at construction and read by getCurrentFlow; ry is separate and
 * stays 0 until setRy is called.
 */
package com.zalrador.phonelive.event;

public class NetFlowEvent {
    private long ry;

    public long getRy() {
        return ry;
    }

    public void setRy(long ry) {
        this.ry = ry;
    }

    public NetFlowEvent(long flow) {
        this.flow = flow;
    }

    public long getCurrentFlow() {
        return flow;
    }

    private long flow;
}
