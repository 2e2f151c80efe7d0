package com.beltetia.kuaidian.aitucao.application;

import com.beltetia.kuaidian.aitucao.Backend;

/** The app under Robolectric: the backend replacement runs before anything reads the server address. */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        Backend.start();
        super.onCreate();
    }
}
