/*
 * Replacement of the Aliyun OSS Android SDK (not served by any registry), written from the
 * callers: the server answered a request with an HTTP status of 300 or more. The message holds
 * the status; the raw body is kept, and the error code, request id and host id are read from it
 * when it is an OSS error document (the request id also from the x-oss-request-id header).
 */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(String message, String errorCode, String requestId, String hostId,
                            String rawMessage) {
        super(message);
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
