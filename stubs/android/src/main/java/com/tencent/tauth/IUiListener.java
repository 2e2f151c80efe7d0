/*
 * Stand-in for the QQ open SDK's IUiListener: told how a QQ call went; onComplete gets a
 * JSONObject.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
