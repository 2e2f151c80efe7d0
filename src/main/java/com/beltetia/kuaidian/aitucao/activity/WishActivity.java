package com.beltetia.kuaidian.aitucao.activity;

import android.app.Activity;

/**
 * 希望页
 */
public class WishActivity extends Activity {
}
