package ads;

import android.content.Context;
import android.util.AttributeSet;

/** The native ad view of {@link InterstitialHelperNativeRewarded3}: an {@link AdMobNativeFullScreenInterstitial} of its own type. */
public class AdMobNativeInterstitialRewarded3 extends AdMobNativeFullScreenInterstitial {
    public AdMobNativeInterstitialRewarded3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
