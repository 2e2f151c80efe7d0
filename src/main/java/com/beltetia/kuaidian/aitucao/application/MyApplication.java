/*
 * Android Application subclass that sets up app-wide services once the process starts. onCreate
 * stores itself in a static field, configures the global Universal Image Loader, turns on JPush
 * debug mode and starts JPush, and then builds a LocationService from the application context.
 * Other code reaches this object through getInstance, and the location service through the public
 * field.
 */
package com.beltetia.kuaidian.aitucao.application;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.beltetia.kuaidian.aitucao.utils.LocationService;

public class MyApplication extends Application {

    /**
     * Public and null until onCreate has run, so callers must not read it before the application
     * object is created.
     */
    public LocationService locationService;

    /**
     * A singleton instance of the application class for easy access in other places
     */
    private static MyApplication sInstance;

    @Override
    public void onCreate() {
        // init instance with self
        sInstance = this;

        // The image loader is configured before super.onCreate() and before JPush starts, so it is
        // ready by the time any later code asks ImageLoader for an image.
        initImageLoader(getApplicationContext());
        super.onCreate();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        /***定位***/
        locationService = new LocationService(getApplicationContext());
    }

    /**
     * Returns singleton class instance
     */
    public static synchronized MyApplication getInstance() {
        // Returns the object that onCreate stored; before onCreate runs this is null, and
        // synchronized only guards this read.
        return sInstance;
    }

    public void initImageLoader(Context context) {
        // Thread priority is NORM_PRIORITY - 2, which is 5 - 2 = 3, below normal; LIFO order means
        // the most recently queued image task runs first; disk cache file names come from an MD5
        // of the image key; the disk cache is capped at 200 files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator( new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCacheSize( 2 * 1024 * 1024)  // 2 Mb
                .memoryCacheSize(50 * 1024 * 1024) // 50 Mb
                .diskCacheFileCount(200)
                .writeDebugLogs()
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }



}
