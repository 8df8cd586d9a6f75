// Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not rebuilt).
package com.google.android.gms.ads;

/** Hears what happens to a full-screen ad once it is shown. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdDismissedFullScreenContent() {}
}
