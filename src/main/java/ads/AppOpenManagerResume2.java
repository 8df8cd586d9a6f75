package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.App;

/** Loads and shows a second app open ad on resume, tracking the current activity through the Application.ActivityLifecycleCallbacks interface. */
public class AppOpenManagerResume2 implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * This ID differs from AppOpenManagerResume's, so both resume managers can each hold an ad at
     * the same time.
     */
    private static final String AD_UNIT_ID = "YOUR_RESUME_AD_UNIT_ID_2";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    /**
     * This is per instance, so a show from AppOpenManagerResume does not block this manager.
     */
    private boolean isShowingAd = false;
    private Activity currentActivity;

    public AppOpenManagerResume2(App myApplication) {
        this.myApplication = myApplication;
        // Registering here keeps currentActivity current for show().
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Shows the ad if one isn't already showing. */
    public boolean showAdIfAvailable() {

        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {
            // This is an ad lifecycle callback that's notified when the shown ad is dismissed.
            Log.e("AdsTest453","Will show ad.   resume");

            // Like AppOpenManagerResume, this does not check the no-ads purchase or
            // App.onCreatedShowed.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // Fetching again after dismissal prepares the next ad while the app is
                            // in use.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The failed ad can't be shown again, so drop it and load a fresh one.
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            // True means show() was requested. The ad appears later, through
            // onAdShowedFullScreenContent.
            return true;
        } else {

            Log.e("AdsTest453","On test.");
            // A load starts only when no ad is held, so a call blocked by isShowingAd starts
            // nothing.
            fetchAd();
            // A false result tells the caller nothing was shown.
            return false;

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TestNewAds123","onStart");
    }


    /** Declares the ad loading and request callback methods, then fetches an ad. */
    public void fetchAd() {
        Log.e("AdsLoaded123","start");
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {

            return;

        }
        Log.e("AdsLoaded123","start2");
        // Each fetch replaces the previous callback object.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        super.onAdLoaded(ad);

                        // This only stores the ad. Showing waits for the next showAdIfAvailable()
                        // call.
                        appOpenAd = ad;

                        Log.e("AdsLoaded123","ggggg");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.

                        super.onAdFailedToLoad(loadAdError);
                        // A failed load is only logged. appOpenAd stays null, so the next show
                        // attempt retries the fetch.
                        Log.e("AdsLoaded123","error: "+loadAdError.toString());
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(myApplication,AD_UNIT_ID, request, 2, loadCallback);

        Log.e("AdsLoaded123","end");
    }

    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method that checks if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // show() uses whichever activity most recently started or resumed.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is forgotten, so a newer one stays the show() target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
