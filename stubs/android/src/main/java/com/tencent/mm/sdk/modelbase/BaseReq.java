/*
 * Stand-in for the old WeChat SDK's (com.tencent.mm.sdk) BaseReq: a request sent to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
