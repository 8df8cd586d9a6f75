// Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not rebuilt).
package com.google.android.gms.ads;

/** Hears a native ad's failed load and its opening. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdOpened() {}
}
