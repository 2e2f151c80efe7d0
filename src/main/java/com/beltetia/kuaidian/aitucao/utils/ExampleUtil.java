/*
 * Checks a push alias against the allowed characters, and reports whether the device has a
 * connected active network.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 推送别名的校验与网络状态
 */
public class ExampleUtil {

    // 别名只能是数字、字母、汉字和 _!@#$&*+=.|
    public static boolean isValidTagAndAlias(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // The allowed set is CJK ideographs U+4E00 to U+9FA5, ASCII digits and letters, and the
        // listed symbols; empty input is already rejected.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as not
        // connected.
        return (info != null && info.isConnected());
    }
}
