package com.zalrador.phonelive.magiccore.util.timer;

import java.util.TimerTask;

/**
 * A TimerTask that calls its listener each time it runs (on the Timer's thread).
 */
public class BaseTimerTask extends TimerTask {

    private final ITimerListener LISTENER;

    public BaseTimerTask(ITimerListener listener) {
        this.LISTENER = listener;
    }

    @Override
    public void run() {
        if (LISTENER != null) {
            LISTENER.onTimer();
        }
    }
}
