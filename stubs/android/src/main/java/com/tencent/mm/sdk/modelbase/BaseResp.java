/*
 * Stand-in for the old WeChat SDK's (com.tencent.mm.sdk) BaseResp: WeChat's answer to a
 * request. The stand-in never has one to give (see openapi.WXAPIFactory).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
}
