/*
 * Wraps one full-screen native ad view from the activity's layout for use on resume, so callers
 * can load it, show it once it is ready and close it. LoadAllInterstititalsOnStart finds the view,
 * attaches a listener and requests an ad. The callbacks clear isLoading and forward loaded,
 * failed, opened and closed events to InterstitialHelperInterface. The listener must be set before
 * loading, since the callbacks call it without a null check.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.R;

public class NativeOnResumeHelper {

    public Activity activityInstance = null;
    /**
     * True from a load request until the loaded or failed callback; the view's isNativeAdLoaded
     * tracks readiness on its own.
     */
    public boolean isLoading = false;

    public boolean isLoading() {
        return isLoading;
    }

    public NativeOnResumeHelper(Activity activity){
        activityInstance = activity;
    }



    /**
     * Needs the view field, which is set only by a load with a non-null activity.
     */
    public void closeNativeAdmob(){
        adMobNativeOnResume.CloseInterstititial();
    }

    InterstitialHelperInterface interstitialHelperInterface;
    public interface InterstitialHelperInterface{
        void InterstitialLoaded();
        void InterstitialClosed();
        void OnNativeLoadedFailed();
        void OnNativeOpened();
        void ImageUseInterstitialFinished();

    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface1){
        interstitialHelperInterface = interstitialHelperInterface1;
    }


    public void LoadAllInterstititalsOnStart(){
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true only when an ad was already loaded and is shown now; it never starts a load
     * itself.
     */
    public boolean CallInterstitial(Activity context, String CallPlace){

        if(CustomNativeInterstitialReadyAnPlayed()){
            return true;
        }

        return false;
    }

    AdMobNativeOnResume adMobNativeOnResume;
    /**
     * The view is looked up and its listener registered only once. Each call with a non-null
     * activity sets isLoading and requests a new ad.
     */
    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            if (adMobNativeOnResume == null) {
                adMobNativeOnResume = activityInstance.findViewById(R.id.native_on_resume);
                adMobNativeOnResume.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialFailedToLoad() {

                        // OnNativeLoadedFailed runs before isLoading is cleared, so it still reads
                        // true there.
                        interstitialHelperInterface.OnNativeLoadedFailed();
                        isLoading = false;

                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialLoaded() {

                        Log.e("interstitialRewarded123", "native int loaded: ");
                        // Here the flag is cleared before InterstitialLoaded, which is the
                        // opposite of the failure order.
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
            adMobNativeOnResume.LoadNativeAd(activityInstance, "ca-app-pub-0000000000000000/0000000006");
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeOnResume != null && adMobNativeOnResume.isNativeAdLoaded()) {
            adMobNativeOnResume.ShowInterstitial();
            return true;
        } else {
            
            return false;
        }
    }


    /**
     * Returns true when a visible ad was closed, so the back press is handled; otherwise false.
     */
    public boolean onBackPressed() {
        if(adMobNativeOnResume != null && adMobNativeOnResume.isVisible()){
            adMobNativeOnResume.CloseInterstititial();
            return  true;
        }

        return false;
    }


}
