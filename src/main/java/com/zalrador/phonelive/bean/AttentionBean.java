package com.zalrador.phonelive.bean;

/**
 * @说明：(关注)
 */
public class AttentionBean{
}
