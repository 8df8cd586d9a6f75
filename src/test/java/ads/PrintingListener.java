/*
 * Implements every helper's listener interface at once, so one instance can be handed to any of
 * the eight helpers. Each callback appends its event name to heard and prints it with the label
 * given to the constructor. heard keeps events in arrival order, duplicates included, and the
 * tests compare it as a list.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

/** A listener for any of the eight helpers (their interfaces share these methods): prints and keeps what it hears. */
public class PrintingListener implements InterstitialHelperNativeAdOnly.InterstitialHelperInterface,
        InterstitialHelperNativeAdOnly2.InterstitialHelperInterface, InterstitialHelperNativeAdOnly3.InterstitialHelperInterface,
        InterstitialHelperNativeAdOnly4.InterstitialHelperInterface, InterstitialHelperNativeRewarded.InterstitialHelperInterface,
        InterstitialHelperNativeRewarded2.InterstitialHelperInterface, InterstitialHelperNativeRewarded3.InterstitialHelperInterface,
        NativeOnResumeHelper.InterstitialHelperInterface {
    private final String helper;
    /**
     * Public and mutable, so tests read it directly and clear it between rounds.
     */
    public final List<String> heard = new ArrayList<>();

    public PrintingListener(String helper) {
        this.helper = helper;
    }

    /**
     * Every callback goes through here, so each event is recorded and printed in the same order.
     */
    private void hear(String event) {
        heard.add(event);
        System.out.println(helper + " heard " + event);
    }

    @Override
    public void ImageUseInterstitialFinished() {
        hear("ImageUseInterstitialFinished");
    }

    @Override
    public void OnNativeLoadedFailed() {
        hear("OnNativeLoadedFailed");
    }

    @Override
    public void OnNativeLoaded() {
        hear("OnNativeLoaded");
    }

    @Override
    public void InterstitialLoaded() {
        hear("InterstitialLoaded");
    }

    @Override
    public void OnNativeOpened() {
        hear("OnNativeOpened");
    }

    @Override
    public void InterstitialClosed() {
        hear("InterstitialClosed");
    }
}
