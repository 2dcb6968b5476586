/*
 * Stand-in for the Aliyun short-video SDK (not served by any registry), written from the callers:
 * the camera to record with.
 */
package com.aliyun.struct.recorder;

public enum CameraType {
    FRONT, BACK
}
