/*
 * Gives every screen a tinted status bar: setTitleColorToolbar passes the title colour to
 * setToolbar. On KitKat and later, setToolbar first sets the translucent status flag, then colours
 * the system bars through SystemBarTintManager.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.beltetia.kuaidian.aitucao.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 各页面的父类：沉浸式状态栏
 */
public class BaseActivity extends Activity {

    // 4.4 以上状态栏透明，并染成 color
    protected void setToolbar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        // Navigation bar tint is enabled too, so both bars get the same colour.
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(color);
    }

    // 标题栏颜色的状态栏
    protected void setTitleColorToolbar() {
        setToolbar(getResources().getColor(R.color.title));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // The flag is set or cleared by bit mask, so other window flags keep their values; the
        // change takes effect only once the attributes are written back.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
