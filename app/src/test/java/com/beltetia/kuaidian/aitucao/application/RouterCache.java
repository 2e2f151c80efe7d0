package com.beltetia.kuaidian.aitucao.application;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * What the phone gives ARouter and Robolectric does not: the route classes that ARouter would find
 * in the APK's dex files, put where ARouter reads them when the app version is unchanged. ARouter's
 * state is static, so it is reset before each Application starts.
 */
public final class RouterCache {

    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    private RouterCache() {
    }

    public static void reset() {
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notInitialisedYet) {
            // the first Application of this class loader
        }
        try {
            Field debuggable = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable");
            debuggable.setAccessible(true);
            debuggable.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void seed(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routeClassNames())
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every class under the route package on the class path: the app's tables and ARouter's own. */
    private static Set<String> routeClassNames() throws IOException {
        Set<String> names = new HashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                File[] classes = new File(file, ROUTES).listFiles();
                if (classes != null) {
                    for (File c : classes) {
                        add(names, ROUTES + c.getName());
                    }
                }
            } else if (file.getName().endsWith(".jar") && file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(ROUTES)) {
                            add(names, name);
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
