package ads;

import android.content.Context;
import android.util.AttributeSet;

/** The native ad view of {@link NativeOnResumeHelper}: an {@link AdMobNativeFullScreenInterstitial} of its own type. */
public class AdMobNativeOnResume extends AdMobNativeFullScreenInterstitial {
    public AdMobNativeOnResume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
