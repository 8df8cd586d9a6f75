package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Job 2: back from the background, App shows the first resume manager's ad, else the second's. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAdTest {
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String shownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        return ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static void toBackgroundAndBack(ActivityController<MainActivity> game) {
        game.pause().stop();
        idleFor(1000); // ProcessLifecycleOwner reports the stop 700 ms after the last activity stops
        game.restart().resume();
        idleFor(0);
    }

    @Test
    public void firstResumeAdShowsElseTheSecondAndNoneAtTheFirstStart() {
        App app = (App) RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(1000);
        assertEquals("App open test ad for YOUR_APP_OPEN_AD_UNIT_ID", shownAd());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();

        toBackgroundAndBack(game);
        assertEquals("App open test ad for YOUR_RESUME_AD_UNIT_ID", shownAd());
        assertFalse(App.onResumeFlag);

        // Offline, the first manager's re-fetch after dismissal fails and is logged.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowDialog.getLatestDialog().dismiss();
        idleFor(1000);
        assertFalse(app.appOpenManagerResume.isAdAvailable());
        assertTrue(ShadowLog.getLogsForTag("AdsLoaded123").stream().anyMatch(log -> log.msg.startsWith("error: LoadAdError")));

        // Back online: the first has no ad, so the second's shows, and the first retries its load.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        toBackgroundAndBack(game);
        assertEquals("App open test ad for YOUR_RESUME_AD_UNIT_ID_2", shownAd());
        idleFor(1000);
        assertTrue(app.appOpenManagerResume.isAdAvailable());

        // Both held ads expire; each failed show drops its ad and loads a fresh one.
        ShadowDialog.getLatestDialog().dismiss();
        idleFor(Duration.ofHours(5).toMillis());
        toBackgroundAndBack(game);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        idleFor(1000);
        toBackgroundAndBack(game);
        assertEquals("App open test ad for YOUR_RESUME_AD_UNIT_ID", shownAd());
        // While the first's ad is on screen, the second's expired ad fails, then a fresh one shows.
        toBackgroundAndBack(game);
        idleFor(1000);
        toBackgroundAndBack(game);
        assertEquals("App open test ad for YOUR_RESUME_AD_UNIT_ID_2", shownAd());
    }
}
