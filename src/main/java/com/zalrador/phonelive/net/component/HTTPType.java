package com.zalrador.phonelive.net.component;

/**
 * Description  HTTP 请求 类型
 */

public enum HTTPType {


    GET,     //  Get 请求
    PUT,    //  Put 请求
    POST,     // POST 请求

    DELETE,    //  DELETE 请求
}
