/*
 * Stand-in for the Aliyun short-video SDK (not served by any registry), written from the callers:
 * how a video is fitted to the output frame (LB letterbox, PS pan and scan).
 */
package com.aliyun.struct.common;

public enum ScaleMode {
    LB, PS
}
