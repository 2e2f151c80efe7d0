/*
 * Lists the contract pages the app can show, each pairing a display title with the asset URL of
 * its HTML page. Implementing PageParam lets a value be passed through the router as a page
 * parameter, as the about page does.
 */
package com.beltetia.kuaidian.aitucao.mvp.system.contract;

import com.beltetia.kuaidian.aitucao.router.PageParam;

public enum ContractType implements PageParam{
    SERVICE("服务协议", "file:///android_asset/html/contract_service/index.html"),
    TRANS("兑换交易服务规则", "file:///android_asset/html/contract_trans/index.html"),
    FAQ("常见问题解答", "file:///android_asset/html/contract_faq/index.html"),
    LAW("爱吐槽基本法", "file:///android_asset/html/contract_law/index.html"),
    USER("用户协议", "file:///android_asset/html/contract_user/index.html");

    /**
     * Set once in the constructor and read back through getName and getHtmlPath.
     */
    private String mName;
    private String mPath;

    ContractType(String mName, String mPath) {
        this.mName = mName;
        this.mPath = mPath;
        toString();
    }

    public String getHtmlPath() {
        return mPath;
    }

    public String getName() {
        return mName;
    }
}
