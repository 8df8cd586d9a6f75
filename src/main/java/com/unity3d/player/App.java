package com.unity3d.player;

import android.app.Application;

import ads.AppOpenManager;

/** The game's Application: it starts the app open ads. */
public class App extends Application {
    /** Set once the cold-start app open ad has shown in this run. */
    public static boolean onCreatedShowed = false;
    /** Set while a resume app open ad is due. */
    public static boolean onResumeFlag = false;

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
        // The loaded ad shows itself over the current activity.
        appOpenManager.fetchAd();
    }
}
