/*
 * Robolectric tests for the dashboard's drawer, its logout confirmation and the back-to-exit
 * warning. Each test signs in and starts MainActivity. The drawer test selects items in a fixed
 * order and reads each started intent. The logout test checks the stored user id after each dialog
 * answer, then checks that the splash screen sends a signed-out user to login. The back test only
 * covers the first press and the reset of the 3-second window.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.Menu;

import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.activity.ActivityPage;
import com.galdelia.pulze247.activity.ComplimentaryActivity;
import com.galdelia.pulze247.activity.ContractExpiryActivity;
import com.galdelia.pulze247.activity.EodProjectionActivity;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;
import com.galdelia.pulze247.activity.HouseUseActivity;
import com.galdelia.pulze247.activity.LoginActivity;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.activity.NoBusinessActivity;
import com.galdelia.pulze247.activity.RoomSummaryActivity;
import com.galdelia.pulze247.activity.SplashActivity;
import com.galdelia.pulze247.activity.kepslaActivity;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** The dashboard's drawer, logout and leaving the app with back. */
public class NavigationTest extends PulzeTestCase {

    @Test
    public void eachDrawerItemOpensItsScreen() {
        signIn();
        MainActivity main = start(MainActivity.class);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // A LinkedHashMap keeps insertion order, so the items are selected in the order listed.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.nav_rmsummary, RoomSummaryActivity.class);
        screens.put(R.id.nav_houseuse, HouseUseActivity.class);
        screens.put(R.id.nav_activity, ActivityPage.class);
        screens.put(R.id.nav_housekeeping, HouseKeepingAcivity.class);
        screens.put(R.id.nav_eod, EodProjectionActivity.class);
        screens.put(R.id.nav_complimentro, ComplimentaryActivity.class);
        screens.put(R.id.nav_nobusiness, NoBusinessActivity.class);
        screens.put(R.id.nav_conexpring, ContractExpiryActivity.class);
        screens.put(R.id.nav_revenye, DataUptoLastAuditActivity.class);
        screens.put(R.id.nav_about, AboutUsActivity.class);
        screens.put(R.id.nav_kepsla, kepslaActivity.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            // Each call to getNextStartedActivity consumes one intent, so each check sees only the
            // screen that this selection started.
            main.onNavigationItemSelected(menu.findItem(screen.getKey()));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screen.getValue().getName(), next.getComponent().getClassName());
        }
        // After 11 selections there must be no extra intent left, so each item started exactly one
        // screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void drawerWithoutConnectionToastsAndOpensNothing() {
        signIn();
        MainActivity main = start(MainActivity.class);
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Intents started while the dashboard came up are cleared, so the null check below sees
        // only what the drawer selection did.
        shadowOf(main).clearNextStartedActivities();

        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_rmsummary));

        assertEquals("No internet connection available", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutClearsTheProfileAndOpensLogin() {
        signIn();
        MainActivity main = start(MainActivity.class);
        LocalSharedStorage storage = new LocalSharedStorage(main);

        // Cancelling the confirmation must keep the signed-in id and leave the dashboard open.
        main.findViewById(R.id.txtLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("U1001", storage.getUserId());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.txtLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", storage.getUserId());
        follow(main, LoginActivity.class);

        SplashActivity splash = start(SplashActivity.class);
        // Three seconds of looper time let the splash screen's delay pass; with the id cleared it
        // must go to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(splash, LoginActivity.class);
    }

    /**
     * The second back within 3 s calls finish, Process.killProcess and System.exit; the last would
     * end the test JVM, so only the first press and the end of the 3 s window are tested.
     */
    @Test
    public void firstBackWarnsAndStaysForThreeSeconds() {
        signIn();
        MainActivity main = start(MainActivity.class);

        main.onBackPressed();
        assertEquals("Please press again to exit", latestToast());
        assertFalse(main.isFinishing());

        // Once the 3-second window has passed, the next back press counts as a first press again:
        // it shows the warning and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Please press again to exit", latestToast());
        assertFalse(main.isFinishing());
    }
}
