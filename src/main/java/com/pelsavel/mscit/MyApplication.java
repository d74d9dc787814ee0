/*
 * Application subclass whose onCreate adds nothing beyond the superclass startup.
 */
package com.pelsavel.mscit;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
