/*
 * Drives a second full-screen native ad view, found under the id native_fullscreen_interstitial2,
 * so it can sit in the same layout as the first one and load its own ad unit. A load request finds
 * the view, attaches callbacks and starts loading, a show request displays the ad only once it has
 * loaded, and a back press closes the ad while it is visible. View callbacks go to the listener
 * held in interstitialHelperInterface, and isLoading is true from a load request until the view
 * reports loaded or failed. Set the listener before LoadAllInterstititalsOnStart, since the
 * callbacks call it without a null check.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class InterstitialHelperNativeAdOnly2 {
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
     * Cleared only by the load success or failure callbacks, never by closing the ad.
     */
    public boolean isLoading = false;
    public boolean isLoading() {
        return isLoading;
    }



    AdMobNativeFullScreenInterstitial2 adMobNativeFullScreenInterstitial;


    /**
     * Needs a prior load, because the view field is null until the loader assigns it.
     */
    public void closeNativeAdmob(){
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }



    public InterstitialHelperNativeAdOnly2(Activity _activityInstance) {
        activityInstance = _activityInstance;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface _interstitialHelperInterface) {
        interstitialHelperInterface = _interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * True means a loaded ad was shown just now; false means nothing was ready, and no load is
     * started here.
     */
    public boolean CallInterstitial(Activity activity, String advertisingType) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            // show Ad
            return true;
        }


        return false;
    }


    /**
     * Without an activity the method returns early and isLoading is left untouched.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance == null)
            return;
        // The view is looked up and wired only on the first call; repeat calls keep it and just
        // request a fresh ad.
        if (adMobNativeFullScreenInterstitial == null) {
            adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial2);
            adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial2.AdMobNativeFullScreenInterface() {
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
        adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "YOUR_NATIVE_AD_UNIT_ID_2");
    }


    /**
     * The check also shows the ad, so each true result corresponds to one ShowInterstitial call.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }
        return false;
    }

    /**
     * A true result means the back press closed the visible ad; false leaves the back press to the
     * caller.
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
