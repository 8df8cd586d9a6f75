// Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not rebuilt).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** An app open ad: shown as a full-screen dialog over an activity until it is dismissed; it expires 4 hours after loading. */
public class AppOpenAd {
    private static final long EXPIRY_MILLIS = 4 * 60 * 60 * 1000;
    private final String adUnitId;
    private final long loadedAt = SystemClock.uptimeMillis();
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This stub ignores orientation, unlike the SDK, which loads the ad for that orientation.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        request.send(context, () -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (activity == null || SystemClock.uptimeMillis() - loadedAt > EXPIRY_MILLIS) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(3, "Ad expired or no activity"));
            return;
        }
        // This stub shows a plain dialog with one line of text, while the SDK opens its own
        // full-screen ad activity.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("App open test ad for " + adUnitId);
        dialog.setContentView(text);
        dialog.setOnShowListener(d -> fullScreenContentCallback.onAdShowedFullScreenContent());
        dialog.setOnDismissListener(d -> fullScreenContentCallback.onAdDismissedFullScreenContent());
        dialog.show();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError loadAdError) {}
    }
}
