/*
 * Replacement of the Aliyun OSS Android SDK (not served by any registry), written from the
 * callers: the result of a finished upload. The callers read nothing from it.
 */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
