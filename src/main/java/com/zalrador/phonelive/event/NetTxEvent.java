/*
 * Immutable holder for one flow count, read back through getCurrentFlow.
 */
package com.zalrador.phonelive.event;

public class NetTxEvent {

    public NetTxEvent(long flow) {
        this.flow = flow;
    }

    public long getCurrentFlow() {
        return flow;
    }

    private long flow;
}
