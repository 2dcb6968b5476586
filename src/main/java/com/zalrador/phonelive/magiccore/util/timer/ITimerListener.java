package com.zalrador.phonelive.magiccore.util.timer;

/**
 * @项目名: MagicMM
 * @描述: TODO(定时器监听框架)
 */
public interface ITimerListener {
    /**
     * Callback invoked each time the timer it is registered with fires.
     */
    void onTimer();
}
