package ads;

import android.content.Context;
import android.util.AttributeSet;

/** The native ad view of {@link InterstitialHelperNativeRewarded}: an {@link AdMobNativeFullScreenInterstitial} of its own type. */
public class AdMobNativeInterstitialRewarded extends AdMobNativeFullScreenInterstitial {
    public AdMobNativeInterstitialRewarded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
