/*
 * Shows the About screen: under the shared title bar it prints the app name with the installed
 * version name, and the back area closes the screen.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetia.kuaidian.aitucao.R;

/**
 * 关于我们：应用名与版本号
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout rlTou;
    RelativeLayout rlHead;
    RelativeLayout rlLeftReturn;
    ImageView leftReturn;
    TextView title;
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        rlTou = (RelativeLayout) findViewById(R.id.rl_tou);
        rlHead = (RelativeLayout) findViewById(R.id.rl_head);
        rlLeftReturn = (RelativeLayout) findViewById(R.id.rl_left_return);
        leftReturn = (ImageView) findViewById(R.id.left_return);
        title = (TextView) findViewById(R.id.title);
        tvVersion = (TextView) findViewById(R.id.tv_number);
        // From KitKat the status bar is made translucent by BaseActivity, and rlTou is shown only
        // on those versions.
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlTou.setVisibility(View.VISIBLE);
        }
        title.setText("关于我们");
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);
        try {
            // Reads the version name of this installed package from PackageManager. If the lookup
            // fails, the text stays as the layout set it.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText(getString(R.string.app_name) + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        rlLeftReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back area has this listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.rl_left_return:
                finish();
                break;
        }
    }
}
