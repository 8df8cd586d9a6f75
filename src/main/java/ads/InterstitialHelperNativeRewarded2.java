/*
 * Wraps one native rewarded-style ad view from the activity's layout, with its own view id and ad
 * unit. LoadAllInterstititalsOnStart finds the view, attaches a listener and requests an ad, and
 * the callbacks clear isLoading and report load, open and close events to
 * InterstitialHelperInterface. CallInterstitial shows a ready ad, and when none is ready it asks
 * for one, so repeated calls can keep the view supplied. The listener must be set before any load,
 * because the callbacks call it without a null check.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class InterstitialHelperNativeRewarded2 {

    public Activity activityInstance = null;
    /**
     * Set just before each load request and cleared by the loaded or failed callback.
     */
    public boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public InterstitialHelperNativeRewarded2(Activity activity){
        activityInstance = activity;
    }



    /**
     * Safe to call only after the view has been looked up by a load.
     */
    public void closeNativeAdmob(){
        adMobNativeInterstitialRewarded2.CloseInterstititial();
    }

    InterstitialHelperInterface interstitialHelperInterface;
    public interface InterstitialHelperInterface{
        void InterstitialLoaded();
        void ImageUseInterstitialFinished();
        void InterstitialClosed();
        void OnNativeOpened();

    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface1){
        interstitialHelperInterface = interstitialHelperInterface1;
    }


    public void LoadAllInterstititalsOnStart(){
        loadNativeFullScreenInterstitial();
    }

    /**
     * Example: a first call before any load returns false and requests an ad; after
     * onInterstitialLoaded, the next call shows it and returns true.
     */
    public boolean CallInterstitial(Activity context, String CallPlace){

        if(CustomNativeInterstitialReadyAnPlayed()){
            return true;
        }

        return false;
    }

    AdMobNativeInterstitialRewarded2 adMobNativeInterstitialRewarded2;
    /**
     * The lookup and listener setup run once, while the field is null, so CallInterstitial can
     * also do this first-time setup if LoadAllInterstititalsOnStart was never called. Each call
     * with a non-null activity requests a new ad.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            if (adMobNativeInterstitialRewarded2 == null) {
                adMobNativeInterstitialRewarded2 = activityInstance.findViewById(R.id.native_interstitial_rewarded2);
                adMobNativeInterstitialRewarded2.setAdMobNativeFullScreenInterface(new AdMobNativeInterstitialRewarded2.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {

                        // Failure only clears isLoading; this interface has no failure callback.
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialLoaded() {

                        Log.e("interstitialRewarded123", "native int loaded: ");
                        // Cleared before InterstitialLoaded, so the listener sees isLoading() as
                        // false.
                        isLoading = false;
                        interstitialHelperInterface.InterstitialLoaded();
                    }

                    @Override
                    public void onInterstitialClosed() {

                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });


            }

            isLoading = true;
            adMobNativeInterstitialRewarded2.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000004");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeInterstitialRewarded2 != null && adMobNativeInterstitialRewarded2.isNativeAdLoaded()) {
            adMobNativeInterstitialRewarded2.ShowInterstitial();
            return true;
        } else {
            // Not ready yet: start loading so a later call can show it
            loadNativeFullScreenInterstitial();
            return false;
        }
    }


    /**
     * Returns true when a visible ad was closed, so the back press counts as handled.
     */
    public boolean onBackPressed() {
        if(adMobNativeInterstitialRewarded2 != null && adMobNativeInterstitialRewarded2.isVisible()){
            adMobNativeInterstitialRewarded2.CloseInterstititial();
            return  true;
        }

        return false;
    }


}
