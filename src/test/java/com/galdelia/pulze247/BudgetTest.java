/*
 * Exercises the budget screen, which is reached from settings. The screen has property, revenue
 * and outlet spinners, month fields for each year row, a currency line, saving, and handling of
 * refusals and of no network. Each pick on a spinner loads figures again, and the answers come
 * back asynchronously. The tests therefore wait on the June field of the first year row to know
 * which answer has landed. The helpers read the spinners and the first child of li_budget_years.
 * month and june return an empty string while no year row exists, but year and edit need one.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdelia.pulze247.activity.BudgetActivity;
import com.galdelia.pulze247.activity.SettingPageActivity;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BudgetTest extends PulzeTestCase {

    @Test
    public void pickedOutletShowsItsBudgetAndASavedMonthIsStored() {
        signIn();
        SettingPageActivity settings = start(SettingPageActivity.class);
        // The settings row is the way a user reaches the screen. Later steps start BudgetActivity
        // directly.
        settings.findViewById(R.id.relBudget).performClick();
        BudgetActivity budget = follow(settings, BudgetActivity.class);
        // first choices: Seaside Palms, room sales, its one outlet
        waitFor("P101's room sales budget", () -> "25000000".equals(june(budget)));
        // Index 1, Hill View Resort, is the property picked further down.
        assertEquals(Arrays.asList("Seaside Palms", "Hill View Resort", "City Central Hotel"), items(budget, R.id.sp_budget_property));
        // January holds a different figure from June, which shows that each month field is filled
        // from the answer separately.
        assertEquals(Arrays.asList("2025", "20500000"), Arrays.asList(year(budget), month(budget, R.id.edt_budget_jan)));
        assertEquals("Currency in INR", ((TextView) budget.findViewById(R.id.txt_budget_currency)).getText().toString());

        pick(budget, R.id.sp_budget_revenue, 1);
        waitFor("F&B outlets", () -> items(budget, R.id.sp_budget_outlet).equals(Arrays.asList("All Day Dining", "Lobby Bar")));
        // the first outlet's answer first, so that it can't land after the bar's
        waitFor("All Day Dining's budget", () -> "4400000".equals(june(budget)));
        // The outlet spinner is picked only after the first outlet's figure has shown. Without
        // that wait, its late answer could overwrite the bar's.
        pick(budget, R.id.sp_budget_outlet, 1);
        waitFor("the bar's budget", () -> "1800000".equals(june(budget)));
        // Changing the property loads the outlet list again, here down to one outlet, and that
        // outlet's budget follows.
        pick(budget, R.id.sp_budget_property, 1);
        waitFor("Hill View's F&B outlet", () -> items(budget, R.id.sp_budget_outlet).equals(Arrays.asList("Hill Cafe")));
        waitFor("Hill Cafe's budget", () -> "2200000".equals(june(budget)));

        // Only June is edited. The reopened screen below checks that this value was stored for
        // Hill Cafe.
        edit(budget, R.id.edt_budget_jun, "2500000");
        budget.findViewById(R.id.btn_budget_save).performClick();
        waitFor("saved", () -> "Budget saved".equals(latestToast()));

        // A new screen starts again from the first choices, so the stored F&B figure is reached by
        // picking revenue and then property again, each after its own wait.
        BudgetActivity reopened = start(BudgetActivity.class);
        waitFor("first outlet", () -> "25000000".equals(june(reopened)));
        pick(reopened, R.id.sp_budget_revenue, 1);
        waitFor("All Day Dining", () -> "4400000".equals(june(reopened)));
        pick(reopened, R.id.sp_budget_property, 1);
        waitFor("the saved month", () -> "2500000".equals(june(reopened)));
    }

    @Test
    public void budgetInTheChosenCurrencyIsStoredInThePropertysCurrency() {
        signIn();
        // With USD stored as the chosen currency, the screen shows amounts converted from the
        // property's INR.
        new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveCurrency("USD");
        BudgetActivity budget = start(BudgetActivity.class);
        // 25,000,000 INR at 85 INR a dollar
        waitFor("the budget in USD", () -> "294117.65".equals(june(budget)));
        assertEquals("Currency in USD", ((TextView) budget.findViewById(R.id.txt_budget_currency)).getText().toString());
        // 300000 USD at 85 INR a dollar is 25,500,000 INR. That is the figure the rupee view must
        // show below.
        edit(budget, R.id.edt_budget_jun, "300000");
        budget.findViewById(R.id.btn_budget_save).performClick();
        waitFor("saved", () -> "Budget saved".equals(latestToast()));

        // An empty currency choice shows the property's own INR figures.
        new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveCurrency("");
        BudgetActivity inRupees = start(BudgetActivity.class);
        // The wait is only for any value, so a wrong amount fails the equality check below instead
        // of running out the wait.
        waitFor("the budget in INR", () -> !june(inRupees).isEmpty());
        assertEquals("25500000", june(inRupees));
    }

    @Test
    public void refusedAmountToastsTheServersReasonAndOfflineSendsNothing() {
        signIn();
        BudgetActivity budget = start(BudgetActivity.class);
        waitFor("the budget", () -> "25000000".equals(june(budget)));
        // A lone dot is not an amount, and the expected toast carries the server's text for it.
        edit(budget, R.id.edt_budget_jun, ".");
        budget.findViewById(R.id.btn_budget_save).performClick();
        waitFor("the refusal", () -> "Not an amount: .".equals(latestToast()));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app sees itself offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BudgetActivity offline = start(BudgetActivity.class);
        // The toast is checked straight after start, so the connectivity check must run while the
        // screen starts.
        assertEquals("No internet connection", latestToast());
        // A condition that is true at once lets a moment pass before the checks that nothing was
        // loaded.
        waitFor("a moment", () -> true);
        // No properties and an empty June show that no answer filled the screen.
        assertEquals(0, offline.<Spinner>findViewById(R.id.sp_budget_property).getCount());
        assertTrue(june(offline).isEmpty());
    }

    // ---- helpers

    private static List<String> items(BudgetActivity budget, int spinnerId) {
        Spinner spinner = budget.findViewById(spinnerId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // String.valueOf gives each item's text whatever its type, and "null" for a null item.
            out.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return out;
    }

    /** Picks a row as the spinner's drop-down does. */
    private static void pick(BudgetActivity budget, int spinnerId, int position) {
        Spinner spinner = budget.findViewById(spinnerId);
        spinner.setSelection(position);
        // Returns only once the spinner reports the new position, so callers then wait only for
        // the data that the pick loads.
        waitFor("the selection", () -> spinner.getSelectedItemPosition() == position);
    }

    private static View firstYear(BudgetActivity budget) {
        LinearLayout years = budget.findViewById(R.id.li_budget_years);
        // Null until the budget answer has built a year row.
        return years.getChildCount() == 0 ? null : years.getChildAt(0);
    }

    private static String year(BudgetActivity budget) {
        // Fails with a NullPointerException if no year row exists yet, so callers first wait on
        // June.
        return ((TextView) firstYear(budget).findViewById(R.id.txt_budget_year)).getText().toString();
    }

    private static String month(BudgetActivity budget, int editId) {
        View year = firstYear(budget);
        // Returns empty rather than failing, so it can be polled inside waitFor before the rows
        // exist.
        return year == null ? "" : ((EditText) year.findViewById(editId)).getText().toString();
    }

    private static String june(BudgetActivity budget) {
        return month(budget, R.id.edt_budget_jun);
    }

    private static void edit(BudgetActivity budget, int editId, String text) {
        // Like year, this needs a year row to exist already.
        EditText field = firstYear(budget).findViewById(editId);
        field.setText(text);
    }
}
