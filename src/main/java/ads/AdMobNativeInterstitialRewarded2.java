package ads;

import android.content.Context;
import android.util.AttributeSet;

/** The native ad view of {@link InterstitialHelperNativeRewarded2}: an {@link AdMobNativeFullScreenInterstitial} of its own type. */
public class AdMobNativeInterstitialRewarded2 extends AdMobNativeFullScreenInterstitial {
    public AdMobNativeInterstitialRewarded2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
