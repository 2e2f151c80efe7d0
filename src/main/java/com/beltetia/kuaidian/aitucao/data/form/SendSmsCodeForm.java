/*
 * Builds a signed SMS-code request. create fills in the phone number, the code, a fresh nonce and
 * timestamp, the app version and a fixed source of 0. It then signs them with generateSign, which
 * covers the same six values, so every field sent is also part of the signature. The TYPE_
 * constants number five purposes from 0 to 4.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import com.beltetia.kuaidian.aitucao.application.AppInfo;
import com.beltetia.kuaidian.aitucao.util.DigestUtil;
import com.beltetia.kuaidian.aitucao.util.StringUtils;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SendSmsCodeForm extends BaseForm {
    public static final int TYPE_REGISTER = 0;//注册
    public static final int TYPE_RESET_PWD = 1;//重置密码
    public static final int TYPE_BIND_TEL = 2;//绑定手机
    public static final int TYPE_CHANGE_BIND = 3;//修改绑定
    public static final int TYPE_EDIT_PWD = 4;//修改密码

    private String tel;
    private String code;
    private String nonceStr;
    private String timestamp;
    private String sign;
    private String version;
    private String source;

    public static SendSmsCodeForm create(String tel, String code) {
        SendSmsCodeForm form = new SendSmsCodeForm();
        String nonceStr = StringUtils.getNonceStr();
        String timestamp = TimeUtils.getTimestamp();
        form.setTel(tel);
        form.setCode(code);
        form.setNonceStr(nonceStr);
        form.setTimestamp(timestamp);
        // The sign must use the same nonce and timestamp that are stored on the form, so both are
        // generated once above and passed in.
        form.setSign(generateSign(tel, code, nonceStr, timestamp));
        form.setVersion(String.valueOf(AppInfo.versionCode));
        form.setSource(String.valueOf(0));
        return form;
    }

    private static String generateSign(String tel, String code, String nonceStr, String timestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("tel", tel);
        map.put("nonceStr", nonceStr);
        map.put("timestamp", timestamp);
        map.put("version", String.valueOf(AppInfo.versionCode));
        map.put("source", String.valueOf(0));
        // HashMap has no fixed iteration order, so a stable string to digest depends on
        // mapToQueryString.
        String queryString = StringUtils.mapToQueryString(map);
        // The digest is URL-encoded so it can travel as a request value. URLEncoder.encode without
        // a charset uses the platform default encoding.
        return URLEncoder.encode(DigestUtil.digest(queryString));
    }
}
