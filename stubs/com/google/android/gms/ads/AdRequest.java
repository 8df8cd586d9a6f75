// Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** A request for an ad. The stand-in's loads all go through {@link #send}. */
public class AdRequest {
    /** How long the stand-in's ad server takes to answer. */
    private static final long ANSWER_DELAY_MS = 500;

    private AdRequest() {}

    /**
     * Answers on the main thread after a short delay, as a network request would: loaded when the
     * device has a network connection, else failed with a {@link LoadAdError}.
     */
    public void send(Context context, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (online) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError(2, "No network connection"));
            }
        }, ANSWER_DELAY_MS);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
