/*
 * Manages one full-screen native ad view from the activity's layout, using its own view id and ad
 * unit, so callers can load it, show it when ready and close it. LoadAllInterstititalsOnStart
 * finds the view once, registers a listener and requests an ad. The view's callbacks reset
 * isLoading and forward load, failure, open and close events to InterstitialHelperInterface. The
 * listener must be set before loading, since every callback calls it without a null check.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class InterstitialHelperNativeAdOnly4 {

    public Activity activityInstance = null;
    /**
     * True from the moment a load is requested until the loaded or failed callback runs; a close
     * does not change it.
     */
    public boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public InterstitialHelperNativeAdOnly4(Activity activity){
        activityInstance = activity;
    }



    /**
     * Requires the view to have been looked up by an earlier LoadAllInterstititalsOnStart call.
     */
    public void closeNativeAdmob(){
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }

    InterstitialHelperInterface interstitialHelperInterface;
    public interface InterstitialHelperInterface{
        void OnNativeLoadedFailed();
        void ImageUseInterstitialFinished();
        void InterstitialClosed();
        void OnNativeLoaded();
        void OnNativeOpened();

    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface1){
        interstitialHelperInterface = interstitialHelperInterface1;
    }


    public void LoadAllInterstititalsOnStart(){
        loadNativeFullScreenInterstitial();
    }

    /**
     * Shows the ad and returns true only if the view already reports it loaded; otherwise it
     * returns false and leaves loading to the caller.
     */
    public boolean CallInterstitial(Activity context, String CallPlace){

        if(CustomNativeInterstitialReadyAnPlayed()){
            return true;
        }

        return false;
    }

    AdMobNativeFullScreenInterstitial4 adMobNativeFullScreenInterstitial;
    /**
     * The findViewById lookup and listener setup run once, while the field is still null. Each
     * call, including repeats, sets isLoading and sends a fresh load request to the same view.
     */
    private void loadNativeFullScreenInterstitial() {
        if(activityInstance != null) {
            if (adMobNativeFullScreenInterstitial == null) {
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial4);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial4.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {

                        // The listener hears about the failure while isLoading is still true,
                        // because the flag is cleared afterwards.
                        interstitialHelperInterface.OnNativeLoadedFailed();
                        isLoading = false;
                        Log.e("!!!!!","onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialLoaded() {
                        // As with failure, OnNativeLoaded runs before isLoading is cleared.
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
            adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance,"ca-app-pub-0000000000000000/0000000002");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if(adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isNativeAdLoaded()){
            adMobNativeFullScreenInterstitial.ShowInterstitial();
            return true;
        }else{
            
            return false;
        }
    }


    /**
     * Lets the activity's back handling close a visible ad first: true means the press was used to
     * close it, false means no ad was showing.
     */
    public boolean onBackPressed() {
        if(adMobNativeFullScreenInterstitial != null && adMobNativeFullScreenInterstitial.isVisible()){
            adMobNativeFullScreenInterstitial.CloseInterstititial();
            return  true;
        }

        return false;
    }


}
