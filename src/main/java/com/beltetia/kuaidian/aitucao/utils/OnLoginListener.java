package com.beltetia.kuaidian.aitucao.utils;

import java.util.HashMap;

/**
 * 登陆监听
 * accountID 登陆的id,
 * valueMap 以hashMap方式，
 * 存储多个值。
 */
public interface OnLoginListener {
    public boolean onLogin(String accountID,HashMap<String,Object> valueMap);
}
