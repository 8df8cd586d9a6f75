/*
 * Inflates a layout holding a native ad view, a headline, a call-to-action button and a close
 * control, then loads one native ad for a given ad unit and shows it full screen on request.
 * LoadNativeAd must run first: its loaded callback stores the ad, and ShowInterstitial binds the
 * ad to the views and then clears it, so each loaded ad can be shown once. Closing hides the view
 * and destroys the native ad view. Every stage is reported to the listener given to
 * setAdMobNativeFullScreenInterface, which must be set before loading, showing or closing, because
 * each callback calls it directly.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.player.R;

/** A full-screen native ad view: it loads a native ad for an ad unit, shows it over the game and closes it. */
public class AdMobNativeFullScreenInterstitial extends FrameLayout {
    public interface AdMobNativeFullScreenInterface {
        void onInterstitialFailedToLoad();

        void onInterstitalShown();

        void onInterstitialLoaded();

        void onInterstitialClosed();

        void OnNativeOpened();
    }

    private AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    /** The loaded ad, until it is shown. */
    private NativeAd nativeAd;
    private final NativeAdView nativeAdView;
    private final TextView headlineView;
    private final Button callToActionView;

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.admob_native_fullscreen, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.ad_headline);
        callToActionView = findViewById(R.id.ad_call_to_action);
        // Registering the headline and button with the ad view ties them to the ad once
        // setNativeAd runs; ShowInterstitial only fills in their text.
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setCallToActionView(callToActionView);
        // The close control calls the same method that outside callers use, so both paths hide the
        // view, destroy the ad view and report the close.
        findViewById(R.id.ad_close).setOnClickListener(v -> CloseInterstititial());
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface _adMobNativeFullScreenInterface) {
        adMobNativeFullScreenInterface = _adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // A second load that answers before any show replaces the ad that is still
                    // held.
                    nativeAd = ad;
                    adMobNativeFullScreenInterface.onInterstitialLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AdMobNative", "failed to load: " + loadAdError);
                        // Nothing is stored on failure, so isNativeAdLoaded keeps its earlier
                        // result.
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build();
        // The answer arrives later, through the two callbacks above, and not during this call.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** True while a loaded ad that was not shown yet is held. */
    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public void ShowInterstitial() {
        // A held ad is required here, so check isNativeAdLoaded first: after a show, or before any
        // load, nativeAd is null.
        headlineView.setText(nativeAd.getHeadline());
        callToActionView.setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
        // Clearing the field makes isNativeAdLoaded false, so the same ad cannot be shown twice
        // and a new load is needed.
        nativeAd = null;
        setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    public void CloseInterstititial() {
        setVisibility(GONE);
        // Destroying the ad view after hiding it releases the ad that was shown in it.
        nativeAdView.destroy();
        adMobNativeFullScreenInterface.onInterstitialClosed();
    }

    public boolean isVisible() {
        // Checks only this view's own visibility flag, not whether its parents are shown.
        return getVisibility() == VISIBLE;
    }
}
