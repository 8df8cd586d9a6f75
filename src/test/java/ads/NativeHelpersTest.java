/*
 * Runs the same two scenarios against each of the eight native ad helpers. The helpers share
 * method names but no type, so every call goes through reflection by name. Each row of helpers()
 * gives a helper class, the name of its view in MainActivity's layout, its ad unit, the events its
 * listener should hear on a successful and on a failed load, and whether a missed show starts a
 * load by itself. setUp builds a fresh activity and helper for each test and attaches a
 * PrintingListener, whose record the tests compare against. Time is advanced on the main looper so
 * that delayed load answers arrive.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.unity3d.player.MainActivity;
import com.unity3d.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Jobs 3 to 5: each native helper as the game's scripts run it, on MainActivity as the app lays it out. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NativeHelpersTest {
    /**
     * The name pattern labels each parameterized run with the helper's class name.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> helpers() {
        // Appending a digit to this unit gives each later row its own unit; for example, unit + 1
        // is the same text ending in 0000000001.
        String unit = "ca-app-pub-0000000000000000/000000000";
        // A null failed event means that helper's listener hears nothing when a load fails.
        return Arrays.asList(new Object[][] {
                {"InterstitialHelperNativeAdOnly", "native_fullscreen_interstitial", "YOUR_NATIVE_AD_UNIT_ID", "OnNativeLoaded", "OnNativeLoadedFailed", false},
                {"InterstitialHelperNativeAdOnly2", "native_fullscreen_interstitial2", "YOUR_NATIVE_AD_UNIT_ID_2", "OnNativeLoaded", "OnNativeLoadedFailed", false},
                {"InterstitialHelperNativeAdOnly3", "native_fullscreen_interstitial3", unit + 1, "OnNativeLoaded", "OnNativeLoadedFailed", false},
                {"InterstitialHelperNativeAdOnly4", "native_fullscreen_interstitial4", unit + 2, "OnNativeLoaded", "OnNativeLoadedFailed", false},
                {"InterstitialHelperNativeRewarded", "native_interstitial_rewarded", unit + 3, "InterstitialLoaded", null, false},
                {"InterstitialHelperNativeRewarded2", "native_interstitial_rewarded2", unit + 4, "InterstitialLoaded", null, true},
                {"InterstitialHelperNativeRewarded3", "native_interstitial_rewarded3", unit + 5, "InterstitialLoaded", null, true},
                {"NativeOnResumeHelper", "native_on_resume", unit + 6, "InterstitialLoaded", "OnNativeLoadedFailed", false},
        });
    }

    private final String helperName;
    private final String viewId;
    private final String adUnit;
    private final String loadedEvent;
    private final String failedEvent;
    /**
     * True for helpers whose CallInterstitial starts a load by itself when it finds no ad; the
     * offline test then skips the explicit load.
     */
    private final boolean missStartsLoad;

    private Activity activity;
    private Object helper;
    private final PrintingListener listener;

    public NativeHelpersTest(String helperName, String viewId, String adUnit, String loadedEvent, String failedEvent,
                             boolean missStartsLoad) {
        this.helperName = helperName;
        this.viewId = viewId;
        this.adUnit = adUnit;
        this.loadedEvent = loadedEvent;
        this.failedEvent = failedEvent;
        this.missStartsLoad = missStartsLoad;
        listener = new PrintingListener(helperName);
    }

    /** Calls the helper's method of that name: the eight helpers share their method names, not a type. */
    private Object call(String name, Object... args) throws Exception {
        // getMethods includes inherited public methods. Matching uses only the name and the
        // argument count, and the first match in the returned order is invoked.
        for (Method method : helper.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                // invoke boxes primitive results, which is why callers cast them to Boolean; an
                // exception thrown inside the helper arrives wrapped in an
                // InvocationTargetException.
                return method.invoke(helper, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so its layout, including
        // the helper's view, exists before the helper is built.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each helper needs a public constructor that takes only an Activity.
        helper = Class.forName("ads." + helperName).getConstructor(Activity.class).newInstance(activity);
        call("setInterstitialHelperInterface", listener);
    }

    private static void idleForLoad() {
        // One second covers the stub server's 500 ms answer delay, so the posted load result runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private AdMobNativeFullScreenInterstitial view() throws Exception {
        // Turns the row's view name into its R.id constant by reflection, then looks up that view
        // in the activity.
        return activity.findViewById(R.id.class.getField(viewId).getInt(null));
    }

    @Test
    public void loadedAdShowsInItsViewOpensAndClosesByBackKeyOrClose() throws Exception {
        call("LoadAllInterstititalsOnStart");
        // isLoading stays true from this call until the delayed answer runs.
        assertTrue((Boolean) call("isLoading"));
        idleForLoad();
        assertFalse((Boolean) call("isLoading"));
        assertEquals(List.of(loadedEvent), listener.heard);

        assertTrue((Boolean) call("CallInterstitial", activity, "level_end"));
        AdMobNativeFullScreenInterstitial view = view();
        assertTrue(view.isShown());
        // The expected headline contains the row's ad unit, so this checks that the helper loaded
        // from its own unit.
        assertEquals("Test ad for " + adUnit, ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        view.findViewById(R.id.ad_call_to_action).performClick();
        assertTrue(listener.heard.contains("OnNativeOpened"));

        // Back returns true only while the ad is visible, and it closes the ad; the second press
        // finds nothing to close and returns false.
        assertTrue((Boolean) call("onBackPressed"));
        assertFalse(view.isShown());
        assertTrue(listener.heard.contains("InterstitialClosed"));
        assertFalse((Boolean) call("onBackPressed"));

        // Clearing the record lets the second round be compared exactly, order of events included.
        listener.heard.clear();
        call("LoadAllInterstititalsOnStart");
        idleForLoad();
        call("CallInterstitial", activity, "level_end");
        // Closing by a method call must report InterstitialClosed just as the back key did, with
        // no open event because nothing was clicked.
        call("closeNativeAdmob");
        assertFalse(view.isShown());
        assertEquals(List.of(loadedEvent, "InterstitialClosed"), listener.heard);
    }

    @Test
    public void missBeforeAnyLoadAndFailedLoadOffline() throws Exception {
        // With a null active network, the stub's request fails after its delay.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse((Boolean) call("CallInterstitial", activity, "level_end"));
        // Helpers marked missStartsLoad are already loading after the miss; the others stay idle
        // until told to load.
        assertEquals(missStartsLoad, call("isLoading"));
        if (!missStartsLoad) {
            call("LoadAllInterstititalsOnStart");
        }
        assertTrue((Boolean) call("isLoading"));
        idleForLoad();
        assertFalse((Boolean) call("isLoading"));
        assertEquals(failedEvent == null ? List.of() : List.of(failedEvent), listener.heard);
        // The failed load left no ad, so a show still misses.
        assertFalse((Boolean) call("CallInterstitial", activity, "level_end"));
    }
}
