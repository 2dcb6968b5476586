/*
 * Stand-in for the Aliyun short-video SDK (not served by any registry), written from the callers:
 * the output video quality.
 */
package com.aliyun.struct.common;

public enum VideoQuality {
    SD
}
