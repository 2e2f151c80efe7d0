/*
 * Records in preferences whether the guide has been shown, one flag per app variant because the
 * key carries AppInfo.SUFFIX. shouldShowGuide reports true until updateGuideShown has stored the
 * flag.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.application.AppInfo;
import com.beltetia.kuaidian.aitucao.data.source.AppConfigDataSource;
import com.beltetia.kuaidian.aitucao.util.PreferenceUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppConfigRepository implements AppConfigDataSource {

    public static final String KEY_GUIDE_SHOWN_STATUS = "config.guide" + AppInfo.SUFFIX;

    private Context mContext;

    @Inject
    public AppConfigRepository(Context context) {
        mContext = context;
    }

    @Override
    public void updateGuideShown() {
        PreferenceUtils.put(mContext, KEY_GUIDE_SHOWN_STATUS, true);
    }

    @Override
    public boolean shouldShowGuide() {
        // An unwritten key reads as false, so a fresh install shows the guide.
        return !PreferenceUtils.getBoolean(mContext, KEY_GUIDE_SHOWN_STATUS, false);
    }
}
