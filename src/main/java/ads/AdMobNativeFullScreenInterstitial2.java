package ads;

import android.content.Context;
import android.util.AttributeSet;

/** The native ad view of {@link InterstitialHelperNativeAdOnly2}: an {@link AdMobNativeFullScreenInterstitial} of its own type. */
public class AdMobNativeFullScreenInterstitial2 extends AdMobNativeFullScreenInterstitial {
    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
