/*
 * Checks the revenue comparison screen end to end. open signs in, starts the screen, and waits for
 * both the property list and the first Day table. page finds the live fragment of a tab, and row
 * reads a label plus the texts that follow it in layout order. The tests pick a property and a
 * revenue type, switch tabs, and toggle each tab between table and graph. They compare exact
 * strings, spacing included. The last test pulls to refresh after changing the stored currency,
 * then repeats the pull with no network and expects nothing to change.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Spinner;

import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.dataaudit.day.DayFragment;
import com.galdelia.pulze247.dataaudit.month.MonthFragment;
import com.galdelia.pulze247.dataaudit.year.YearFragment;
import com.galdelia.pulze247.util.LocalSharedStorage;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Revenue comparison (drawer nav_revenye): property, revenue type, Day/Month/Year tabs, table and graph. */
public class RevenueTest extends PulzeTestCase {

    private DataUptoLastAuditActivity open() {
        signIn();
        DataUptoLastAuditActivity revenue = start(DataUptoLastAuditActivity.class);
        Spinner spinner = revenue.findViewById(R.id.sp_propertyName);
        // Three entries are the signed-in user's properties; the Day-table wait makes sure the
        // first load has landed before a test changes property or currency.
        waitFor("the property list", () -> spinner.getCount() == 3);
        waitFor("the Day table", () -> texts(page(revenue, DayFragment.class)).contains("Jun 14"));
        return revenue;
    }

    /** The view of the shown fragment of that tab. */
    private static View page(DataUptoLastAuditActivity revenue, Class<? extends Fragment> type) {
        // The manager can still hold fragments of tabs not shown, so a match must also be added,
        // not being removed, and have a view; the first such match is returned.
        for (Fragment fragment : revenue.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The label and the n texts that follow it in the page. */
    private static List<String> row(View page, String label, int n) {
        List<String> texts = texts(page);
        // indexOf takes the first occurrence, so a label repeated earlier in the page picks that
        // earlier row.
        int at = texts.indexOf(label);
        assertTrue(label + " not in " + texts, at >= 0);
        // With the label at index 2 and n of 4, this returns texts 2 through 6; too few texts
        // after the label throws IndexOutOfBoundsException.
        return texts.subList(at, at + 1 + n);
    }

    private static void selectProperty(DataUptoLastAuditActivity revenue, int position) {
        Spinner spinner = revenue.findViewById(R.id.sp_propertyName);
        spinner.setSelection(position);
        // Waiting idles the main looper, so the spinner's selection callback runs and any reload
        // it starts can begin.
        waitFor("the property", () -> spinner.getSelectedItemPosition() == position);
    }

    private static void selectTab(DataUptoLastAuditActivity revenue, int position) {
        TabLayout tabs = revenue.findViewById(R.id.tab_layout_data);
        tabs.getTabAt(position).select();
        // As with the spinner, the wait idles the looper so the tab change reaches the fragments
        // before the caller looks them up.
        waitFor("the tab", () -> tabs.getSelectedTabPosition() == position);
    }

    @Test
    public void dayTableShowsTheFiguresOfTheChosenPropertyAndType() {
        DataUptoLastAuditActivity revenue = open();
        // texts on a spinner reads only its shown selected view, so this confirms the first
        // property is selected, shown with further parts joined by " ,".
        assertTrue(texts(revenue.findViewById(R.id.sp_propertyName)).contains("Seaside Palms ,Calangute ,Goa"));
        View day = page(revenue, DayFragment.class);
        // P101 room sales on the business date: a 30th of June's budget, the day, a year before, the change
        assertEquals(Arrays.asList("Jun 14", "833.33 K", "649.70 K", "854.40 K", "-183.63K"), row(day, "Jun 14", 4));

        // Position 1 is the second property, and rb_fb switches the type; the wait below watches
        // for a text that only the new answer brings.
        selectProperty(revenue, 1);
        revenue.findViewById(R.id.rb_fb).performClick();
        View fnb = page(revenue, DayFragment.class);
        waitFor("P102's food and beverage", () -> texts(fnb).contains("Hill Cafe"));
        // The first shown text on the page is the heading of the chosen revenue type.
        assertEquals("FOOD & Beverage", texts(fnb).get(0));
        // Change is actual minus budget, not minus the year before: 69.40 - 73.33 = -3.93 K, and
        // above 649.70 - 833.33 = -183.63 K.
        assertEquals(Arrays.asList("Jun 14", "73.33 K", "69.40 K", "54.50 K", "-3.93K"), row(fnb, "Jun 14", 4));
    }

    @Test
    public void eachTabShowsTheTableAndTheGraphOfTheChosenPropertyAndType() {
        DataUptoLastAuditActivity revenue = open();
        selectProperty(revenue, 1);
        revenue.findViewById(R.id.rb_fb).performClick();
        View day = page(revenue, DayFragment.class);
        waitFor("the Day table", () -> texts(day).contains("Hill Cafe"));
        // The chart is found by id, which stays null until the graph is shown, so the wait doubles
        // as the switch check.
        day.findViewById(R.id.rb_graph).performClick();
        waitFor("the Day graph", () -> day.findViewById(R.id.lineChart_id) != null);
        // The nine texts after the outlet name are a label, a value and a date for budget, actual
        // and change; spacing differs between table and graph and between tabs, and each form is
        // pinned exactly.
        assertEquals(Arrays.asList("Hill Cafe", "Budget", "73.33 K", "14 Jun", "Actual", "69.40 K", "14 Jun",
                "Change", "-3.93 K ", "14 Jun"), row(day, "Hill Cafe", 9));
        // getFormattedLabel(0) is the x-axis label for the first entry, with the formatter's
        // double space kept.
        assertEquals("Jun  14", ((LineChart) day.findViewById(R.id.lineChart_id)).getXAxis().getFormattedLabel(0));

        selectTab(revenue, 1);
        View month = page(revenue, MonthFragment.class);
        waitFor("the Month table", () -> texts(month).contains("Hill Cafe"));
        // Month change is 491.80 - 2200.00 = -1708.20 K; the third figure, 432.80, plays no part
        // in it.
        assertEquals(Arrays.asList("2025 Jun", "2200.00 K", "491.80 K", "432.80 K", "-1708.20 K "), row(month, "2025 Jun", 4));
        month.findViewById(R.id.rb_graph).performClick();
        waitFor("the Month graph", () -> month.findViewById(R.id.lineChart_id) != null);
        assertEquals(Arrays.asList("Hill Cafe", "Budget", "2200.00K", "2025 Jun", "Actual", "491.80K", "2025 Jun",
                "Change", "-1708.20K", "2025 Jun"), row(month, "Hill Cafe", 9));
        assertEquals("2025  Jun", ((LineChart) month.findViewById(R.id.lineChart_id)).getXAxis().getFormattedLabel(0));

        // The Year table carries one figure fewer than Day and Month, so row reads three texts
        // after the label; change is 491.80 - 18800.00 = -18308.20 K.
        selectTab(revenue, 2);
        View year = page(revenue, YearFragment.class);
        waitFor("the Year table", () -> texts(year).contains("Hill Cafe"));
        // the financial year 2025-26 to date against its whole budget
        assertEquals(Arrays.asList("25 -26", "18800.00 K", "491.80 K", "-18308.20 K"), row(year, "25 -26", 3));
        year.findViewById(R.id.rb_graph).performClick();
        waitFor("the Year graph", () -> year.findViewById(R.id.lineChart_id) != null);
        assertEquals(Arrays.asList("Hill Cafe", "Budget", "18800.00K", "25 -26", "Actual", "491.80K", "25 -26",
                "Change", "-18308.20K", "25 -26"), row(year, "Hill Cafe", 9));
        assertEquals("25 -26", ((LineChart) year.findViewById(R.id.lineChart_id)).getXAxis().getFormattedLabel(0));
    }

    @Test
    public void pullToRefreshReloadsEachTabAndStops() throws Exception {
        DataUptoLastAuditActivity revenue = open();
        LocalSharedStorage storage = new LocalSharedStorage(RuntimeEnvironment.getApplication());
        // The currency changes only in storage, so the table shows it only if the refresh reads
        // storage anew; the wait also needs the spinner stopped.
        storage.saveCurrency("USD");
        // pullToRefresh casts the page root to SwipeRefreshLayout and calls its listener through
        // reflection, so the fragment's root must be that layout.
        SwipeRefreshLayout day = pullToRefresh(page(revenue, DayFragment.class));
        waitFor("the Day table in dollars", () -> texts(day).contains("Currency in USD") && !day.isRefreshing());

        selectTab(revenue, 1);
        View month = page(revenue, MonthFragment.class);
        waitFor("the Month table", () -> texts(month).contains("2025 Jun"));
        storage.saveCurrency("EUR");
        SwipeRefreshLayout pulled = pullToRefresh(month);
        waitFor("the Month table in euros", () -> texts(month).contains("Currency in EUR"));
        waitFor("the Month spinner to stop", () -> !pulled.isRefreshing());

        selectTab(revenue, 2);
        View year = page(revenue, YearFragment.class);
        // The Year refresh is done in graph mode, so the graph view must show the new currency
        // too.
        year.findViewById(R.id.rb_graph).performClick();
        waitFor("the Year graph", () -> year.findViewById(R.id.lineChart_id) != null);
        storage.saveCurrency("GBP");
        SwipeRefreshLayout yearPulled = pullToRefresh(year);
        waitFor("the Year graph in pounds", () -> texts(year).contains("Currency in GBP") && !yearPulled.isRefreshing());

        // without a connection nothing is asked: the spinner stops and the user is told
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A new currency is stored so that any request that did go out would turn the table to
        // AED.
        storage.saveCurrency("AED");
        pullToRefresh(month);
        // Asserted right after the pull, before any idling, so the spinner must stop
        // synchronously.
        assertFalse(pulled.isRefreshing());
        assertEquals(revenue.getString(R.string.no_connection), latestToast());
        // An always-true condition just idles the main looper once, flushing whatever the pull
        // queued before the table is read.
        waitFor("nothing", () -> true);
        // Still EUR: the offline pull left the earlier figures in place.
        assertTrue(texts(month).contains("Currency in EUR"));
    }
}
