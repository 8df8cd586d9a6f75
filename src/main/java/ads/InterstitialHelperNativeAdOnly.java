/*
 * Drives one full-screen native ad view taken from the activity layout: a load request finds the
 * view, attaches callbacks and starts loading, a show request displays the ad only when it has
 * loaded, and a back press closes the ad while it is visible. Each view callback is forwarded to
 * the listener held in interstitialHelperInterface, and isLoading stays true from a load request
 * until the view reports loaded or failed. setInterstitialHelperInterface should be called before
 * LoadAllInterstititalsOnStart, because the callbacks call the listener without a null check.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class InterstitialHelperNativeAdOnly {
    public interface InterstitialHelperInterface {
        public void ImageUseInterstitialFinished();

        public void OnNativeLoadedFailed();

        public void OnNativeLoaded();

        public void OnNativeOpened();

        public void InterstitialClosed();
    }


    InterstitialHelperInterface interstitialHelperInterface;
    public Activity activityInstance = null;

    /**
     * Not cleared when the ad closes, only on load success or failure.
     */
    public boolean isLoading = false;
    public boolean isLoading() {
        return isLoading;
    }



    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;


    /**
     * Works only after a load has run, since the view field is assigned there.
     */
    public void closeNativeAdmob(){
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }



    public InterstitialHelperNativeAdOnly(Activity _activityInstance) {
        activityInstance = _activityInstance;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface _interstitialHelperInterface) {
        interstitialHelperInterface = _interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true only when a loaded ad was just shown; otherwise returns false and does not
     * start a new load.
     */
    public boolean CallInterstitial(Activity activity, String advertisingType) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            // show Ad
            return true;
        }


        return false;
    }


    /**
     * With no activity the method returns before isLoading is set, so the flag stays false.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance == null)
            return;
        // The view lookup and callback wiring run once; later calls reuse the same view and only
        // issue another load.
        if (adMobNativeFullScreenInterstitial == null) {
            adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
            adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                @Override
                public void onInterstitialFailedToLoad() {
                    interstitialHelperInterface.OnNativeLoadedFailed();
                    isLoading = false;
                    Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                }

                @Override
                public void onInterstitalShown() {

                }

                @Override
                public void onInterstitialLoaded() {
                    interstitialHelperInterface.OnNativeLoaded();
                    Log.e("interstitialTest123","native int loaded: ");
                    isLoading = false;
                }

                @Override
                public void onInterstitialClosed() {
                    interstitialHelperInterface.InterstitialClosed();
                    Log.e("interstitialTest123","onInterstitialClosed: 123 ");
                }

                @Override
                public void OnNativeOpened() {
                    interstitialHelperInterface.OnNativeOpened();
                }
            });
        }
        isLoading = true;
        adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "YOUR_NATIVE_AD_UNIT_ID");
    }


    /**
     * Showing is a side effect of this check, so calling it twice on a loaded ad shows it twice.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        return false;
    }

    /**
     * Returns true to tell the caller the back press was used to close the visible ad; false lets
     * normal back handling proceed.
     */
    public boolean onBackPressed() {
        if(adMobNativeFullScreenInterstitial!=null) {
            if (adMobNativeFullScreenInterstitial.isVisible()) {
                adMobNativeFullScreenInterstitial.CloseInterstititial();
                return true;
            }
        }
        return false;
    }

}
