/*
 * Stand-in for the Aliyun short-video SDK (not served by any registry), written from the callers:
 * the flash mode of the recorder.
 */
package com.aliyun.struct.recorder;

public enum FlashType {
    ON
}
