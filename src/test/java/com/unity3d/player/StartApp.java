/*
 * Drives a full session for a person to watch rather than asserting anything: the cold-start ad, a
 * trip to the background and back with its resume ad, then the native helpers used as the game
 * scripts would use them. Each stage prints a heading and lets the main looper run long enough for
 * the stub ad loads to answer. Dialog ads that are showing are printed and dismissed between
 * stages, so each stage starts with no ad on screen.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import ads.InterstitialHelperNativeAdOnly;
import ads.InterstitialHelperNativeRewarded;
import ads.NativeOnResumeHelper;
import ads.PrintingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app under Robolectric, as a device would: App from the manifest, the manifest's
 * InitializationProvider, then the launcher activity. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // The initialization provider starts the process lifecycle tracking that App's background
        // and foreground callbacks depend on; without it, no resume ad is triggered.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("== MainActivity started; waiting for the cold-start ad");
        idleFor(1000);
        closeShownAd();

        System.out.println("== the app goes to the background and comes back");
        game.pause().stop();
        // The process lifecycle reports a stop only some time after the last activity stops;
        // idling one second lets that background event arrive before the return.
        idleFor(1000);
        game.restart().resume();
        // idleFor(0) runs the work that is already due, such as showing the resume ad.
        idleFor(0);
        closeShownAd();

        System.out.println("== the game's scripts use the native ad helpers");
        gameScripts(game.get());
    }

    /** The example: the game scripts' part, for one helper of each kind. */
    private static void gameScripts(MainActivity activity) {
        InterstitialHelperNativeAdOnly adOnly = new InterstitialHelperNativeAdOnly(activity);
        adOnly.setInterstitialHelperInterface(new PrintingListener("AdOnly"));
        InterstitialHelperNativeRewarded rewarded = new InterstitialHelperNativeRewarded(activity);
        rewarded.setInterstitialHelperInterface(new PrintingListener("Rewarded"));
        NativeOnResumeHelper onResume = new NativeOnResumeHelper(activity);
        onResume.setInterstitialHelperInterface(new PrintingListener("OnResume"));

        // All three loads start before a single idle, so their answers arrive together.
        adOnly.LoadAllInterstititalsOnStart();
        rewarded.LoadAllInterstititalsOnStart();
        onResume.LoadAllInterstititalsOnStart();
        idleFor(1000);

        // The printed values are the boolean results of CallInterstitial and onBackPressed,
        // showing whether each ad was shown and then closed.
        System.out.println("AdOnly shown: " + adOnly.CallInterstitial(activity, "level_end"));
        System.out.println("AdOnly closed: " + adOnly.onBackPressed());
        System.out.println("Rewarded shown: " + rewarded.CallInterstitial(activity, "extra_life"));
        System.out.println("Rewarded closed: " + rewarded.onBackPressed());
        System.out.println("OnResume shown: " + onResume.CallInterstitial(activity, "resume"));
        System.out.println("OnResume closed: " + onResume.onBackPressed());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void closeShownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is reported, so a stage with no ad, or with an ad
        // already dismissed, prints nothing.
        if (ad != null && ad.isShowing()) {
            System.out.println("== shown: " + ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText());
            ad.dismiss();
            // Runs the work queued by the dismissal, such as the ad's dismissed callback, before
            // the next stage begins.
            idleFor(0);
            System.out.println("== dismissed");
        }
    }
}
