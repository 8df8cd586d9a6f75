// Stand-in for the Google Mobile Ads SDK (not served by any registry here; an ad service is not rebuilt).
package com.google.android.gms.ads;

/** An error that an ad reports: a code and a message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
