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

/** Loads and shows the app open ad on resume, tracking the current activity through the Application.ActivityLifecycleCallbacks interface. */
public class AppOpenManagerResume implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * This ID differs from AppOpenManager's and AppOpenManagerResume2's, so this class loads its
     * own ad.
     */
    private static final String AD_UNIT_ID = "YOUR_RESUME_AD_UNIT_ID";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    /**
     * This is per instance, unlike AppOpenManager's static flag, so this manager ignores the other
     * managers' shows.
     */
    private boolean isShowingAd = false;
    private Activity currentActivity;

    public AppOpenManagerResume(App myApplication) {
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

            // Unlike AppOpenManager, this path does not check the no-ads purchase or
            // App.onCreatedShowed.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // Fetching again after dismissal lets the next resume find an ad
                            // already loaded.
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
            // True means show() was requested. The ad appears later, as reported by
            // onAdShowedFullScreenContent.
            return true;
        } else {

            Log.e("AdsTest453","On test.");
            // No ad was shown. A load starts unless an ad is already held, for example while one
            // is on screen.
            fetchAd();
            // A false result lets the caller take another path, such as a second manager.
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
                        // A failed load only logs. appOpenAd stays null, so the next
                        // showAdIfAvailable() call retries the fetch.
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
