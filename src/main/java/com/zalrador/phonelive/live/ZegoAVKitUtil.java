package com.zalrador.phonelive.live;

/**
 * Helpers around the Zego AVKit engine.
 */
public class ZegoAVKitUtil {

    /**
     * The engine's beauty feature flags, combined with | for enableBeautifying.
     */
    private static final int BEAUTY_NONE = 0;
    private static final int BEAUTY_POLISH = 1;
    private static final int BEAUTY_WHITEN = 1 << 1;

    /**
     * The beauty flags of a level: 1 polish, 2 whiten, 3 polish and whiten; any other level gives
     * none.
     */
    public static int getZegoBeauty(int level) {
        switch (level) {
            case 1:
                return BEAUTY_POLISH;
            case 2:
                return BEAUTY_WHITEN;
            case 3:
                return BEAUTY_POLISH | BEAUTY_WHITEN;
            default:
                return BEAUTY_NONE;
        }
    }
}
