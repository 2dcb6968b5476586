package com.zalrador.phonelive.service;

import android.net.TrafficStats;

import com.zalrador.phonelive.event.NetTxEvent;

/**
 * Measures the upload rate while a live room is open, as NetService does for the download rate:
 * every period it posts a NetTxEvent with the bits per second sent by the device since the
 * previous reading.
 */
public class NetTxService extends NetService {

    @Override
    protected long readBytes() {
        return TrafficStats.getTotalTxBytes();
    }

    @Override
    protected Object createEvent(long bitsPerSecond) {
        return new NetTxEvent(bitsPerSecond);
    }
}
