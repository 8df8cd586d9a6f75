package ads;

import android.content.Context;
import android.util.AttributeSet;

/** The native ad view of {@link InterstitialHelperNativeAdOnly4}: an {@link AdMobNativeFullScreenInterstitial} of its own type. */
public class AdMobNativeFullScreenInterstitial4 extends AdMobNativeFullScreenInterstitial {
    public AdMobNativeFullScreenInterstitial4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
