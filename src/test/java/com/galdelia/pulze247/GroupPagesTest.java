/*
 * Robolectric tests for the six group dashboard pages, driven by the PAGES table. Each row gives a
 * drawer item, a page class, its info screen and the expected tile texts, and most tests loop over
 * every row. Each test signs in, starts a page and waits with waitForTiles until its grid has laid
 * out every tile. It then acts through the drawer, the toolbar info item, pull-to-refresh or a
 * hide edit, and checks tiles, toasts, the spinner and which screen opens next. The stored user id
 * and the inherited server are shared state: failedRefreshesStop restarts the server it stops but
 * leaves the unknown id stored.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.activity.ActivityPage;
import com.galdelia.pulze247.activity.BaseActivity;
import com.galdelia.pulze247.activity.ComplimentaryActivity;
import com.galdelia.pulze247.activity.EodProjectionActivity;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;
import com.galdelia.pulze247.activity.HouseUseActivity;
import com.galdelia.pulze247.activity.RoomSummaryActivity;
import com.galdelia.pulze247.info.ActivityInfo;
import com.galdelia.pulze247.info.ComplimentaryUseInfo;
import com.galdelia.pulze247.info.EODProjectionInfo;
import com.galdelia.pulze247.info.HouseKeepingInfo;
import com.galdelia.pulze247.info.RoomSummaryInfo;
import com.galdelia.pulze247.server.PulzeServer;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tall screen, so that a page's grid lays out all its tiles. */
@Config(qualifiers = "h2000dp")
public class GroupPagesTest extends PulzeTestCase {

    /**
     * Drawer item, page, its info screen (House Use has none), and the tiles (name, group figure)
     * that the data file gives ravi's three properties; the labels it hides by default are absent.
     */
    static final Object[][] PAGES = {
            {R.id.nav_rmsummary, RoomSummaryActivity.class, RoomSummaryInfo.class,
                    "Total Rooms", "330", "Occupied Rooms", "265", "Vacant Rooms", "55", "Occupancy %", "80.37"},
            {R.id.nav_houseuse, HouseUseActivity.class, null, "House Use Rooms", "6", "House Use Pax", "8"},
            {R.id.nav_activity, ActivityPage.class, ActivityInfo.class,
                    "Arrivals", "104", "Departures", "90", "Walk Ins", "16", "Cancellations", "8"},
            {R.id.nav_housekeeping, HouseKeepingAcivity.class, HouseKeepingInfo.class,
                    "Vacant Dirty", "19", "Vacant Clean", "36", "Occupied Dirty", "89", "Occupied Clean", "176"},
            {R.id.nav_eod, EodProjectionActivity.class, EODProjectionInfo.class,
                    "Total Revenue", "INR2251.40K", "Average Revenue", "INR8154.17", "Max % Occupied", "82.93%",
                    "FITs", "204", "Groups", "52", "No Shows", "8", "Min Nights", "1"},
            {R.id.nav_complimentro, ComplimentaryActivity.class, ComplimentaryUseInfo.class,
                    "Complimentary Rooms", "6", "Complimentary Pax", "11"},
    };

    @Test
    public void eachPageOpenedFromTheDrawerShowsItsShownLabelsWithTheGroupFigures() {
        signIn();
        // Starting on the Complimentary page means the loop walks a chain: each pass selects the
        // next row's drawer item from the page the previous pass opened, and the last row reopens
        // Complimentary from itself.
        Activity page = start(ComplimentaryActivity.class);
        waitForTiles(page);
        for (Object[] row : PAGES) {
            NavigationView drawer = page.findViewById(R.id.nav_view);
            ((BaseActivity) page).onNavigationItemSelected(drawer.getMenu().findItem((Integer) row[0]));
            // Picking a drawer item must finish the current page; the next page is then taken from
            // what this one started.
            assertTrue(page.isFinishing());
            page = follow(page, page(row));
            // Everything after the three leading columns is the expected texts: the Room Summary
            // row has 11 entries, so indexes 3 to 10 give 8 strings, a name and a figure for each
            // of its 4 tiles.
            List<String> expected = Arrays.asList(Arrays.copyOfRange(row, 3, row.length, String[].class));
            // The page class is the failure message, so a mismatch names the page that broke.
            assertEquals(row[1].toString(), expected, waitForTiles(page));
        }
    }

    @Test
    public void pullToRefreshShowsLabelsHiddenMeanwhileAsAllItemsAreHidden() throws Exception {
        signIn();
        for (Object[] row : PAGES) {
            BaseActivity page = (BaseActivity) start(page(row));
            List<String> tiles = waitForTiles(page);
            ArrayList<AddOrRemoveItems> hide = new ArrayList<>();
            // Tile texts alternate name and figure, so stepping by 2 picks only the names: for
            // House Use, [House Use Rooms, 6, House Use Pax, 8] gives i = 0 and 2, which is two
            // items.
            for (int i = 0; i < tiles.size(); i += 2) {
                AddOrRemoveItems item = new AddOrRemoveItems();
                item.setLabelName(tiles.get(i));
                // Every label shown gets the flag "NO", so after the save the page has no label
                // left to show.
                item.setIoflag("NO");
                hide.add(item);
            }
            // Saved as an edit page saves, with the page's title as page and parent page.
            String title = page.getSupportActionBar().getTitle().toString();
            // The log count is taken before the save, so the wait below ends only when a new
            // server response has been logged for this page.
            int saved = ShadowLog.getLogsForTag("responsefromserver").size();
            page.addToEdit(title, hide, title);
            waitFor("the save", () -> ShadowLog.getLogsForTag("responsefromserver").size() > saved);

            // The refresh must reload the labels as saved, which leaves the grid empty and the
            // spinner stopped before the message is checked.
            SwipeRefreshLayout swipe = pullToRefresh(page.findViewById(R.id.swipe_refresh_layout));
            GridView grid = page.findViewById(R.id.grid_room);
            waitFor("all hidden on " + title, () -> grid.getAdapter().getCount() == 0 && !swipe.isRefreshing());
            assertTrue(texts(page.findViewById(R.id.relative_dash)).contains("All Items Are Hidden"));
        }
    }

    @Test
    public void theInfoButtonOpensThePageInfoAndBackStartsThePageAgain() throws Exception {
        signIn();
        for (Object[] row : PAGES) {
            Activity page = start(page(row));
            waitForTiles(page);
            // The menu is read reflectively from a public static myMenu field on the page class; a
            // page without one fails here with NoSuchFieldException.
            MenuItem info = ((Menu) page.getClass().getField("myMenu").get(null)).findItem(R.id.action_info);
            // A row with no info screen has its info item hidden instead, and there is nothing to
            // open.
            if (row[2] == null) {
                assertFalse("House Use has no info screen", info.isVisible());
                continue;
            }
            // Choosing info must finish the page; back on the info screen must finish it too and
            // start the same page again, with its tiles loaded afresh.
            page.onOptionsItemSelected(info);
            assertTrue(page.isFinishing());
            Activity help = follow(page, (Class<? extends Activity>) row[2]);
            help.onBackPressed();
            assertTrue(help.isFinishing());
            assertFalse(waitForTiles(follow(help, page(row))).isEmpty());
        }
    }

    @Test
    public void aFailureToastsItsDescription() {
        signIn();
        // With an id the server does not know stored, every page load gets a Failure reply.
        new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveUserId("U9999");
        for (Object[] row : PAGES) {
            // Toasts are reset per page, so the wait sees this page's toast and not the previous
            // page's.
            ShadowToast.reset();
            Activity page = start(page(row));
            waitFor("the failure on " + row[1], () -> "Unknown user U9999".equals(latestToast()));
            // The failure must leave the grid without tiles.
            assertEquals(0, ((GridView) page.findViewById(R.id.grid_room)).getChildCount());
        }
    }

    @Test
    public void offlineTheLoadAndPullToRefreshTellTheUserAndSendNothing() throws Exception {
        signIn();
        // Any request sent would answer "Unknown user U9999".
        new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveUserId("U9999");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Object[] row : PAGES) {
            Activity page = start(page(row));
            // The offline toast is checked right after start with no wait, because no request is
            // awaited.
            assertEquals("No internet connection", latestToast());
            // After the reset, the pull must add exactly one toast and must not leave the spinner
            // running.
            ShadowToast.reset();
            SwipeRefreshLayout swipe = pullToRefresh(page.findViewById(R.id.swipe_refresh_layout));
            assertFalse("spinning on " + row[1], swipe.isRefreshing());
            assertEquals("No internet connection", latestToast());
            // Half a second of real time plus a looper idle gives any request that did go out a
            // chance to answer; the toast count staying at 1 and the adapter staying null show
            // that nothing came back.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ShadowToast.shownToastCount());
            assertNull(((GridView) page.findViewById(R.id.grid_room)).getAdapter());
        }
    }

    /** The group pages: each keeps a "Last synced" ticker and ends its refresh spinner. */
    static final List<Class<? extends Activity>> OWN_TIMERS = Arrays.asList(RoomSummaryActivity.class, HouseUseActivity.class,
            ActivityPage.class, HouseKeepingAcivity.class, EodProjectionActivity.class, ComplimentaryActivity.class);

    @Test
    public void theLastSyncedLabelTicksOnceAMinuteUntilThePageIsDestroyed() throws Exception {
        signIn();
        for (Class<? extends Activity> type : OWN_TIMERS) {
            Activity page = start(type);
            waitForTiles(page);
            SwipeRefreshLayout swipe = pullToRefresh(page.findViewById(R.id.swipe_refresh_layout));
            waitFor("the refresh", () -> !swipe.isRefreshing());
            // Expected result: one tick during the minute the page is alive and none after
            // destroy. The controller passed is the most recently added one.
            assertEquals(type.getName(), Arrays.asList(1, 0), ticks(page, controllers.get(controllers.size() - 1)));
        }
    }

    @Test
    public void aPullToRefreshEndedByAFailureOrANetworkErrorStopsItsSpinner() throws Exception {
        signIn();
        for (Class<? extends Activity> type : OWN_TIMERS) {
            // The known id is stored again on each pass, because failedRefreshesStop leaves the
            // unknown one behind.
            new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveUserId("U1001");
            Activity page = start(type);
            waitForTiles(page);
            failedRefreshesStop(this, page);
        }
    }

    /**
     * How often the "Last synced" label is set in the next minute, and in the minute after the
     * page is destroyed.
     */
    static List<Integer> ticks(Activity page, ActivityController<?> controller) {
        // A one-element array is used so the anonymous watcher can increment a count that the
        // method still reads afterwards.
        int[] count = {0};
        ((TextView) page.findViewById(R.id.textView8)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int before, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int after) {}
            // Only afterTextChanged counts, so each setText on the label adds exactly 1.
            @Override public void afterTextChanged(Editable s) {
                count[0]++;
            }
        });
        // Idling the main looper for a minute of its clock runs every task posted within that
        // minute, so the ticker gets exactly one period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        int running = count[0];
        // Pausing, stopping and destroying the page must cancel its ticker; any text change in the
        // next minute lands in the second count.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The result is the count while running and then only the changes made after destroy; for
        // example, counts of 1 and then still 1 give [1, 0].
        return Arrays.asList(running, count[0] - running);
    }

    /** Pulls as an unknown user (a Failure reply), then with the server down (a network error). */
    static void failedRefreshesStop(PulzeTestCase test, Activity page) throws Exception {
        // Storing an unknown id makes the next refresh get a Failure reply instead of data.
        new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveUserId("U9999");
        ShadowToast.reset();
        SwipeRefreshLayout swipe = pullToRefresh(page.findViewById(R.id.swipe_refresh_layout));
        // The toast's text is the server's failure description for that id.
        waitFor("the failure", () -> "Unknown user U9999".equals(latestToast()));
        assertFalse("spinning after the failure on " + page, swipe.isRefreshing());
        // Stopping the inherited server turns the next pull into a network error rather than a
        // reply.
        test.server.stop();
        pullToRefresh(swipe);
        waitFor("the spinner to stop after the error on " + page, () -> !swipe.isRefreshing());
        // The server is started again and stored back on the test case, so later pages and tests
        // have one to talk to.
        test.server = PulzeServer.start();
    }

    /**
     * Returns column 1 of a PAGES row as an activity class; the generic cast is unchecked, so only
     * the fact that it is a Class is checked at run time.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> page(Object[] row) {
        return (Class<? extends Activity>) row[1];
    }

    /** The tiles' texts (name, value per tile) once the page's grid is filled. */
    static List<String> waitForTiles(Activity page) {
        GridView grid = page.findViewById(R.id.grid_room);
        // The grid counts as filled once it has an adapter and a child view for every item; an
        // adapter with 0 items passes at once with 0 children.
        waitFor("tiles of " + page, () -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount());
        return texts(grid);
    }
}
