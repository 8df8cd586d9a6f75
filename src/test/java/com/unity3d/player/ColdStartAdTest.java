/*
 * Checks the first app open ad. App's onCreate starts a load; when the load answers, the ad shows
 * as a dialog over the launcher activity and the run is marked as shown. Dismissing the ad must
 * free its slot, and a later load in the same run must be held rather than shown. A stored no-ads
 * purchase flag must keep the ad from showing at all.
 */
package com.unity3d.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 1: App starts AppOpenManager, whose loaded ad shows over the launcher activity once per run. */
@RunWith(RobolectricTestRunner.class)
public class ColdStartAdTest {
    private App app;

    @Before
    public void setUp() {
        App.onCreatedShowed = false; // a new run; the static outlives the previous test's App
        app = (App) RuntimeEnvironment.getApplication();
    }

    private void idleForLoad() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void loadedAdShowsOnceOverTheActivityAndDismissalFreesTheSlot() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app open load was posted while App was created; idling one second lets its answer
        // arrive and show the ad.
        idleForLoad();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The dialog's context wraps the activity in a theme, so its base context shows which
        // activity the ad appeared over.
        assertSame(activity, ((ContextWrapper) ad.getContext()).getBaseContext());
        assertTrue(App.onCreatedShowed);

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.appOpenManager.isAdAvailable());

        // A later load in the same run is held, not shown.
        app.appOpenManager.fetchAd();
        idleForLoad();
        assertTrue(app.appOpenManager.isAdAvailable());
        // The latest dialog is still the first one, so the held ad opened no new dialog.
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noAdsPurchaseKeepsTheAdFromShowing() {
        // commit writes synchronously, so the flag is stored before the activity starts.
        app.getSharedPreferences("AdsPreferences", 0).edit().putBoolean("NoAdsAS", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        idleForLoad();

        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(App.onCreatedShowed);
    }
}
