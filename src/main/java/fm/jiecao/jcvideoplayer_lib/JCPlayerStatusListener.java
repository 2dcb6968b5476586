package fm.jiecao.jcvideoplayer_lib;

import android.view.ViewGroup;

/**
 * Callbacks through which a player reports its state; implementers must supply all five methods,
 * as none has a default body.
 */
public interface JCPlayerStatusListener {
    /**
     * 在播放时，控制UI
     * @param showControlUI ： 是否显示控制UI
     */
    void showControlUi(boolean showControlUI);

    /**
     * 获得实时播放进度
     * @param position  ： 实时播放时长
     * @param duration  ： 总的播放时长
     */
    void playProgress(int position, int duration);

    /**
     * 播放时，切换全屏或小屏
     * @param rootViewGroup : 当前播放View的根布局
     * @param fullScreen : 是全屏显示还是小屏显示
     */
    void Fullscreen(ViewGroup rootViewGroup, boolean fullScreen);

    /**
     * 播放开始时回调
     */
    void playStart();

    /**
     * 播放完成时回调
     */
    void playComplete();
}
