/*
 * Stand-in for the old WeChat SDK's (com.tencent.mm.sdk) BaseResp: WeChat's answer to a
 * request; errCode 0 is success (the stand-in only ever answers -2, cancelled: see
 * openapi.WXAPIFactory).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
