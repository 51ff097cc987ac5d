/*
 * Robolectric tests for the two expandable-list screens, No Business and Contract Expiry. Each
 * test loads a screen and waits for the list adapter. The tests read group and child rows by
 * asking the adapter for fresh views, and check the colour of each row's status marker against
 * WHITE and RED. They also cover pull-to-refresh, the info screen and back, offline loading,
 * Failure replies, the Last synced ticker and stopping the spinner. The ticker and spinner checks
 * reuse GroupPagesTest.ticks and GroupPagesTest.failedRefreshesStop.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.galdelia.pulze247.activity.BaseActivity;
import com.galdelia.pulze247.activity.ContractExpiryActivity;
import com.galdelia.pulze247.activity.NoBusinessActivity;
import com.galdelia.pulze247.info.ContractsExpiringInfo;
import com.galdelia.pulze247.info.NoBusinessInfo;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class NoBusinessContractsTest extends PulzeTestCase {

    /**
     * Opaque ARGB colours, compared directly with ColorDrawable.getColor() on the status marker.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int RED = 0xFFC92D2D;

    @Test
    public void noBusinessListsCompaniesPerPropertyRefreshesAndOpensInfo() throws Exception {
        signIn();
        NoBusinessActivity screen = start(NoBusinessActivity.class);
        ExpandableListView list = screen.findViewById(R.id.conlistView);
        waitFor("no-business list", () -> list.getExpandableListAdapter() != null);

        // P101 and P102 have companies without business this month; P103 comes with none and is left
        // out, and the no-record panel stays hidden.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Only properties with at least one matching company get a group, so two groups for three
        // properties.
        assertEquals(2, adapter.getGroupCount());
        assertEquals(Arrays.asList("Seaside Palms", " Companies - 2"), groupTexts(list, 0));
        assertEquals(Arrays.asList("Hill View Resort", " Companies - 1"), groupTexts(list, 1));
        // Acme Travels had nights last month (white marker); Blue Sky Corp had none (red).
        assertEquals("Acme Travels", childTexts(list, 0, 0).get(0));
        assertEquals(WHITE, marker(list, 0, 0));
        assertEquals("Blue Sky Corp", childTexts(list, 0, 1).get(0));
        assertEquals(RED, marker(list, 0, 1));
        assertEquals("Evergreen Tours", childTexts(list, 1, 0).get(0));
        assertEquals(RED, marker(list, 1, 0));
        // The first group must already be expanded when the list loads.
        assertTrue(list.isGroupExpanded(0));
        assertTrue(screen.findViewById(R.id.relative_dash).getVisibility() != View.VISIBLE);

        pullToRefresh(screen.findViewById(R.id.swipe_refresh_layout));
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        // A refresh must set a new adapter, so the wait compares by identity against the one read
        // before the pull, and also waits for the spinner to stop.
        waitFor("refreshed list", () -> list.getExpandableListAdapter() != adapter && !swipe.isRefreshing());
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        // Info must finish the list screen; back on the info screen must start the list screen
        // again.
        screen.onOptionsItemSelected(menuItem(screen, R.id.action_info));
        NoBusinessInfo info = follow(screen, NoBusinessInfo.class);
        assertTrue(screen.isFinishing());
        info.onBackPressed();
        follow(info, NoBusinessActivity.class);
    }

    @Test
    public void contractsListExpiringWithDaysLeftRateAndDescriptionRefreshAndOpenInfo() throws Exception {
        signIn();
        ContractExpiryActivity screen = start(ContractExpiryActivity.class);
        ExpandableListView list = screen.findViewById(R.id.conlistView);
        waitFor("contract list", () -> list.getExpandableListAdapter() != null);

        // Within 30 days of 14-06-2025: two at P101, one at P102; P103's expires later, so it comes
        // with none and the no-record panel stays hidden.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(Arrays.asList("Seaside Palms  (P101)", "Contracts - 2"), groupTexts(list, 0));
        assertEquals(Arrays.asList("Hill View Resort  (P102)", "Contracts - 1"), groupTexts(list, 1));
        // Each child row gives the company, the rate description, a tariff label, the rate code,
        // the expiry date and the days left, in that order.
        assertEquals(Arrays.asList("Acme Travels", "Corporate rate 2025-26", "Tariff:", "CORP2526", "18-06-2025",
                "4  day(s) Remaining "), childTexts(list, 0, 0));
        // The row with 4 days left has a red marker and the one with 21 days left a white one.
        assertEquals(RED, marker(list, 0, 0));
        assertEquals(Arrays.asList("Coral Tech", "Long stay rate", "Tariff:", "LSTAY25", "05-07-2025",
                "21  day(s) Remaining "), childTexts(list, 0, 1));
        assertEquals(WHITE, marker(list, 0, 1));
        assertEquals(Arrays.asList("Delta Pharma", "Conference package", "Tariff:", "CONF25", "30-06-2025",
                "16  day(s) Remaining "), childTexts(list, 1, 0));
        assertTrue(screen.findViewById(R.id.relative_dash).getVisibility() != View.VISIBLE);

        pullToRefresh(screen.findViewById(R.id.swipe_refresh_layout));
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        waitFor("refreshed list", () -> list.getExpandableListAdapter() != adapter && !swipe.isRefreshing());
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        screen.onOptionsItemSelected(menuItem(screen, R.id.action_info));
        ContractsExpiringInfo info = follow(screen, ContractsExpiringInfo.class);
        info.onBackPressed();
        follow(info, ContractExpiryActivity.class);
    }

    @Test
    public void withoutConnectionBothScreensToastAndLoadNothing() throws Exception {
        signIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        NoBusinessActivity noBusiness = start(NoBusinessActivity.class);
        assertEquals("No internet connection", latestToast());
        ContractExpiryActivity contracts = start(ContractExpiryActivity.class);
        assertEquals("No internet connection", latestToast());
        // pullToRefresh returns the layout, so the spinner state is read straight after an offline
        // pull; it must not be left spinning.
        assertFalse(pullToRefresh(noBusiness.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertFalse(pullToRefresh(contracts.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        // Half a second of real time lets any request that did go out answer before the lists are
        // checked for still having no adapter.
        idleBriefly();
        assertNull(((ExpandableListView) noBusiness.findViewById(R.id.conlistView)).getExpandableListAdapter());
        assertNull(((ExpandableListView) contracts.findViewById(R.id.conlistView)).getExpandableListAdapter());
    }

    @Test
    public void failureAnswerToastsItsDescription() {
        signIn();
        new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveUserId("U9999");
        start(NoBusinessActivity.class);
        waitFor("failure toast", () -> "Unknown user U9999".equals(latestToast()));
        // The toast is reset between the screens, or the first screen's identical toast would
        // satisfy the second wait at once.
        org.robolectric.shadows.ShadowToast.reset();
        start(ContractExpiryActivity.class);
        waitFor("failure toast", () -> "Unknown user U9999".equals(latestToast()));
    }

    @Test
    public void theLastSyncedLabelTicksOnceAMinuteUntilTheScreenIsDestroyed() throws Exception {
        signIn();
        for (Class<? extends Activity> type : Arrays.asList(NoBusinessActivity.class, ContractExpiryActivity.class)) {
            Activity screen = start(type);
            ExpandableListView list = screen.findViewById(R.id.conlistView);
            waitFor("the list", () -> list.getExpandableListAdapter() != null);
            SwipeRefreshLayout swipe = pullToRefresh(screen.findViewById(R.id.swipe_refresh_layout));
            waitFor("the refresh", () -> !swipe.isRefreshing());
            // Expected result: one tick in the first minute and none after destroy, using the most
            // recently added controller.
            assertEquals(type.getName(), Arrays.asList(1, 0), GroupPagesTest.ticks(screen, controllers.get(controllers.size() - 1)));
        }
    }

    @Test
    public void aPullToRefreshEndedByAFailureOrANetworkErrorStopsItsSpinner() throws Exception {
        signIn();
        for (Class<? extends Activity> type : Arrays.asList(NoBusinessActivity.class, ContractExpiryActivity.class)) {
            // The known id is stored again on each pass, because failedRefreshesStop leaves the
            // unknown one behind.
            new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveUserId("U1001");
            Activity screen = start(type);
            ExpandableListView list = screen.findViewById(R.id.conlistView);
            waitFor("the list", () -> list.getExpandableListAdapter() != null);
            GroupPagesTest.failedRefreshesStop(this, screen);
        }
    }

    // ---- helpers

    /** The toolbar menu's item, once the menu has been built. */
    static MenuItem menuItem(Activity screen, int id) {
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        // The wait polls until the item is present, then the item is looked up again to return it.
        waitFor("the toolbar menu", () -> menu.findItem(id) != null);
        return menu.findItem(id);
    }

    private static void idleBriefly() {
        // Polls the real clock, so the pause is half a second of wall time however often waitFor
        // checks.
        long end = System.currentTimeMillis() + 500;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
    }

    private static List<String> groupTexts(ExpandableListView list, int group) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // name and count; the expand indicator glyph follows
        return texts(adapter.getGroupView(group, list.isGroupExpanded(group), null, list)).subList(0, 2);
    }

    private static View child(ExpandableListView list, int group, int child) {
        // Builds a fresh child view with isLastChild false, so a check never depends on a recycled
        // view.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static List<String> childTexts(ExpandableListView list, int group, int child) {
        return texts(child(list, group, child));
    }

    private static int marker(ExpandableListView list, int group, int child) {
        // The marker's background must be a ColorDrawable; any other drawable fails here with
        // ClassCastException.
        return ((ColorDrawable) child(list, group, child).findViewById(R.id.companystatus).getBackground()).getColor();
    }
}
