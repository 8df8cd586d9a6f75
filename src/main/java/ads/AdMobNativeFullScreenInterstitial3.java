package ads;

import android.content.Context;
import android.util.AttributeSet;

/** The native ad view of {@link InterstitialHelperNativeAdOnly3}: an {@link AdMobNativeFullScreenInterstitial} of its own type. */
public class AdMobNativeFullScreenInterstitial3 extends AdMobNativeFullScreenInterstitial {
    public AdMobNativeFullScreenInterstitial3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
