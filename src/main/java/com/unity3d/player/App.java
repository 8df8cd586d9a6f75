package com.unity3d.player;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenManager;
import ads.AppOpenManagerResume;
import ads.AppOpenManagerResume2;

/** The game's Application: it starts the app open ads and shows a resume ad when the app comes back. */
public class App extends Application implements LifecycleObserver {
    /** Set once the cold-start app open ad has shown in this run. */
    public static boolean onCreatedShowed = false;
    /** Set while a resume app open ad is due: from going to the background until the return. */
    public static boolean onResumeFlag = false;

    AppOpenManager appOpenManager;
    AppOpenManagerResume appOpenManagerResume;
    AppOpenManagerResume2 appOpenManagerResume2;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
        // The loaded ad shows itself over the current activity.
        appOpenManager.fetchAd();
        appOpenManagerResume = new AppOpenManagerResume(this);
        appOpenManagerResume.fetchAd();
        appOpenManagerResume2 = new AppOpenManagerResume2(this);
        appOpenManagerResume2.fetchAd();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        onResumeFlag = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (onResumeFlag) {
            onResumeFlag = false;
            if (!appOpenManagerResume.showAdIfAvailable()) {
                appOpenManagerResume2.showAdIfAvailable();
            }
        }
    }
}
