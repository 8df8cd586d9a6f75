package ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.App;

/** Loads and shows the app open ad, tracking the current activity through the Application.ActivityLifecycleCallbacks interface. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * This unit ID is separate from the two resume managers' IDs, so each class loads and holds
     * its own ad.
     */
    private static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

    private static final String LOG_TAG = "AppOpenManager";
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    private boolean createAppShowed =false;
    /**
     * Static, so it is shared by every AppOpenManager instance: a show from one blocks all others
     * until that ad is dismissed.
     */
    private static boolean isShowingAd = false;
    private Activity currentActivity;

    SharedPreferences sharedpreferences;

    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;
        // Activities started before this constructor runs are not tracked until their next start
        // or resume.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // The preferences are read on every call, so a purchase saved since the last call takes
        // effect at once. Mode 0 is Context.MODE_PRIVATE.
        sharedpreferences = this.myApplication.getApplicationContext().getSharedPreferences("AdsPreferences", 0);
        // A missing key reads as false, which means ads are allowed.
        boolean NoAdsBought = sharedpreferences.getBoolean("NoAdsAS", false);
        Log.e("NoAdsBought","NoAdsBought  "+NoAdsBought);
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable() && !NoAdsBought && !App.onCreatedShowed) {
            // This is an ad lifecycle callback that's notified when the shown ad is dismissed.
            Log.e("AdsTest453","Will show ad.");

            // This branch runs only when no ad is on screen, one is loaded, no-ads is not bought
            // and App.onCreatedShowed is false.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The failed ad can't be shown again, so drop it.
                            appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                        }
                    };
            // The callback is attached before show() so the shown and dismissed events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            // Once this flag is set, this method will not show again until other code clears it.
            App.onCreatedShowed = true;
            App.onResumeFlag = false;
        } else {

            Log.e("AdsTest453","On test.");
            // fetchAd() returns at once if an ad is already held, so a call blocked only by the
            // purchase or the flag starts no new load.
            fetchAd();

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.e("TestNewAds123","onStart");
    }


    /** Declares the ad loading callback, then fetches an ad. */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        super.onAdLoaded(ad);
                        // The ad is stored before showAdIfAvailable() runs, because that method
                        // requires isAdAvailable() to be true.
                        appOpenAd = ad;
                        if(!createAppShowed ){
                            // While createAppShowed is false, every completed load tries to show.
                            // If the show is blocked, the else branch calls fetchAd(), which
                            // returns because the ad is held, so no load loop forms.
                            showAdIfAvailable();
                        }
                        Log.e("AdsLoaded123","ggggg");
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(myApplication,AD_UNIT_ID, request, 2, loadCallback);
    }

    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method that checks if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // An ad counts as available from onAdLoaded until it is dismissed or fails to show.
        return appOpenAd != null;
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // show() uses whichever activity most recently started or resumed.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
