/*
 * Replacement of the Aliyun OSS Android SDK (not served by any registry), written from the
 * callers: where the client takes the keys it signs its requests with.
 */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    String getAccessKeyId();

    String getAccessKeySecret();

    /**
     * The STS token of temporary keys, or null for lasting ones.
     */
    String getSecurityToken();
}
