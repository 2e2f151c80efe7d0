package com.beltetia.kuaidian.aitucao.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version of the running app, filled by init at start.
 */
public class AppInfo {

    /** appended to preference keys that belong to this generation of the app */
    public static final String SUFFIX = "";

    public static String versionName;

    public static int versionCode;

    public static void init(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
