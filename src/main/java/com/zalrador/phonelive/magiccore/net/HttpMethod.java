/*
 * Lists the request kinds on offer, adding raw-body POST and PUT variants and an upload kind.
 */
package com.zalrador.phonelive.magiccore.net;

public enum HttpMethod {
    /**
     * GET
     */
    GET,
    /**
     * POST
     */
    POST,
    POST_RAW,
    /**
     * PUT
     */
    PUT,
    PUT_RAW,
    /**
     * DELETE
     */
    DELETE,
    /**
     * UPLOAD
     */
    UPLOAD
}
