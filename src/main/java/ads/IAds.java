/*
 * Declares the callbacks a host implements to receive rewarded video, offerwall credit and native
 * interstitial events.
 */
package ads;

public interface IAds {

    void videoRewarded();

    void videoRewardedInterstitial();

    void openRewardPanel();

    void onOfferwallAdCredited(int amount, int totalCredits, boolean endGameAdWatched);


    void sendNativeAdContent(String interConfig);

    void nativeInterstitialClose();

    void nativeInterstitialOpen();

}
