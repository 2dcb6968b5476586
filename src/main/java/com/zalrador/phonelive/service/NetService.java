package com.zalrador.phonelive.service;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.zalrador.phonelive.event.NetFlowEvent;

import de.greenrobot.event.EventBus;

/**
 * Measures the download rate while a live room is open. Every SAMPLE_MILLIS it reads the bytes
 * received by the device (TrafficStats) and posts a NetFlowEvent with the rate since the previous
 * reading, in bits per second (for example 120 000 bytes in 5 s post 192 000). Nothing is posted
 * where the device does not count traffic. The room starts the service in onResume and stops it
 * when it closes.
 */
public class NetService extends Service {

    static final long SAMPLE_MILLIS = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isRunning = false;
    private long mLastBytes = TrafficStats.UNSUPPORTED;
    private long mLastTime;

    private final Runnable mSampleRunnable = new Runnable() {
        @Override
        public void run() {
            long bytes = readBytes();
            long now = SystemClock.elapsedRealtime();
            // A counter that went backwards (reset by the system) gives no rate for this period.
            if (bytes != TrafficStats.UNSUPPORTED && mLastBytes != TrafficStats.UNSUPPORTED
                    && bytes >= mLastBytes && now > mLastTime) {
                long bitsPerSecond = (bytes - mLastBytes) * 8 * 1000 / (now - mLastTime);
                EventBus.getDefault().post(createEvent(bitsPerSecond));
            }
            mLastBytes = bytes;
            mLastTime = now;
            mHandler.postDelayed(this, SAMPLE_MILLIS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The first start takes the first reading; later starts leave the running sampler alone.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isRunning) {
            isRunning = true;
            mLastBytes = readBytes();
            mLastTime = SystemClock.elapsedRealtime();
            mHandler.postDelayed(mSampleRunnable, SAMPLE_MILLIS);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        mHandler.removeCallbacks(mSampleRunnable);
        super.onDestroy();
    }

    /**
     * The counter this service samples: bytes received since boot.
     */
    protected long readBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    /**
     * The event posted for one period's rate.
     */
    protected Object createEvent(long bitsPerSecond) {
        return new NetFlowEvent(bitsPerSecond);
    }
}
