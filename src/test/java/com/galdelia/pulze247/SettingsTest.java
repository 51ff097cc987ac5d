/*
 * Checks the currency choice on the settings page and where it leads. The spinner fills from the
 * server's five codes, and a choice is stored at once. Dashboard and EOD figures then arrive
 * divided by the rate. Resetting installs a fresh list and stores the base currency at position 0
 * again. Back and Up restart whichever page opened settings. Helpers list the spinner's items,
 * select a code and wait for the spinner to report it, and read the first decimal in the row that
 * shows a label.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galdelia.pulze247.activity.ContractExpiryActivity;
import com.galdelia.pulze247.activity.EodProjectionActivity;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.activity.NoBusinessActivity;
import com.galdelia.pulze247.activity.SettingPageActivity;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingsTest extends PulzeTestCase {

    /** EOD Total Revenue over ravi's three properties, in thousands of the base currency INR. */
    private static final double TOTAL_REVENUE_INR = 2251.40;
    /**
     * INR per USD, as the division shows: 2251.40 / 85.0 = 26.487, shown as 26.49, which is within
     * the 0.006 tolerance that allows for two-decimal rounding.
     */
    private static final double USD_RATE = 85.0;

    @Test
    public void chosenCurrencyIsStoredAndDashboardAndEodFiguresComeInIt() {
        signIn();
        MainActivity main = start(MainActivity.class);
        // listView is a static field read through the class, so each check sees whatever value a
        // MainActivity assigned last.
        waitFor("dashboard", () -> MainActivity.listView.getAdapter() != null);
        assertEquals(TOTAL_REVENUE_INR, figure(MainActivity.listView, "Total Revenue"), 0.001);

        main.onOptionsItemSelected(NoBusinessContractsTest.menuItem(main, R.id.action_settings));
        SettingPageActivity settings = follow(main, SettingPageActivity.class);
        Spinner currencies = currencies(settings);
        // Order matters: choose selects by index in this list, and INR first is the base.
        assertEquals(Arrays.asList("INR", "USD", "EUR", "GBP", "AED"), items(currencies));
        choose(currencies, "USD");
        assertEquals("USD", storage().getCurrency());

        // Back from settings must start MainActivity again, which follow asserts; the new instance
        // loads its figures in the stored currency.
        settings.onBackPressed();
        follow(settings, MainActivity.class);
        waitFor("dashboard in USD", () -> MainActivity.listView.getAdapter() != null);
        assertEquals(TOTAL_REVENUE_INR / USD_RATE, figure(MainActivity.listView, "Total Revenue"), 0.006);

        start(EodProjectionActivity.class);
        // gridRoom is static as well, so the wait watches for the EOD page's adapter to be set.
        waitFor("EOD in USD", () -> EodProjectionActivity.gridRoom.getAdapter() != null);
        assertEquals(TOTAL_REVENUE_INR / USD_RATE, figure(EodProjectionActivity.gridRoom, "Total Revenue"), 0.006);
    }

    @Test
    public void openingAndResetStoreTheCurrencyShown() {
        signIn();
        storage().savePagetitle("DashBoardPage");
        storage().saveCurrencyPos(9); // saved from a longer list than the server's five
        // A stored position of 9 lies past the five-item list, so settings has to store the
        // currency it actually shows, INR.
        SettingPageActivity settings = start(SettingPageActivity.class);
        Spinner currencies = currencies(settings);
        waitFor("the shown currency stored", () -> "INR".equals(storage().getCurrency()));
        assertEquals("INR", currencies.getSelectedItem());

        choose(currencies, "GBP");
        assertEquals("GBP", storage().getCurrency());

        // The wait below compares by identity, so reset must install a new adapter rather than
        // refill this one.
        Adapter before = currencies.getAdapter();
        settings.findViewById(R.id.resetprfclick).performClick();
        // The reset link opens a confirming dialog, and its Resetbtn must close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Resetbtn).performClick();
        assertFalse(dialog.isShowing());
        waitFor("currencies reloaded", () -> currencies.getAdapter() != before);
        waitFor("the shown currency stored", () -> "INR".equals(storage().getCurrency()));
        assertEquals("INR", currencies.getSelectedItem());
        // Reset also zeroes the stored position, so a later opening shows index 0.
        assertEquals(0, storage().getCurrencyPos());

        // Figures come in the base currency again.
        start(EodProjectionActivity.class);
        waitFor("EOD", () -> EodProjectionActivity.gridRoom.getAdapter() != null);
        // The tolerance is tighter here because the base currency needs no conversion.
        assertEquals(TOTAL_REVENUE_INR, figure(EodProjectionActivity.gridRoom, "Total Revenue"), 0.001);
    }

    @Test
    public void backAndUpReturnToThePageSettingsWasOpenedFrom() {
        signIn();
        // Back is tried from one opener and Up from another; each time the opener must be started
        // again and settings must finish.
        NoBusinessActivity noBusiness = start(NoBusinessActivity.class);
        noBusiness.onOptionsItemSelected(NoBusinessContractsTest.menuItem(noBusiness, R.id.action_settings));
        SettingPageActivity settings = follow(noBusiness, SettingPageActivity.class);
        settings.onBackPressed();
        follow(settings, NoBusinessActivity.class);
        assertTrue(settings.isFinishing());

        ContractExpiryActivity contracts = start(ContractExpiryActivity.class);
        contracts.onOptionsItemSelected(NoBusinessContractsTest.menuItem(contracts, R.id.action_settings));
        SettingPageActivity settings2 = follow(contracts, SettingPageActivity.class);
        // onOptionsItemSelected returns true when it has handled Up.
        assertTrue(settings2.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        follow(settings2, ContractExpiryActivity.class);
        assertTrue(settings2.isFinishing());
    }

    // ---- helpers

    private static LocalSharedStorage storage() {
        return new LocalSharedStorage(RuntimeEnvironment.getApplication());
    }

    /** The currency spinner once the server's list is in it. */
    private static Spinner currencies(SettingPageActivity settings) {
        Spinner spinner = settings.findViewById(R.id.spinner3);
        // An adapter with no items counts as not loaded yet.
        waitFor("currency list", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0);
        return spinner;
    }

    private static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            out.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return out;
    }

    /** Picks the code as the spinner's drop-down does (setSelection), then lets it report the choice. */
    private static void choose(Spinner spinner, String code) {
        // An absent code gives -1, and the wait then times out instead of passing.
        spinner.setSelection(items(spinner).indexOf(code));
        // the spinner reports the new selection on its next layout pass
        waitFor("selection reported", () -> spinner.getSelectedItemPosition() == items(spinner).indexOf(code));
        // One more looper pass lets the spinner's selection callback run before the caller reads
        // storage.
        waitFor("the layout pass", () -> true);
    }

    /** The amount in the row of the list or grid that shows the label, as its adapter draws it. */
    private static double figure(AdapterView<?> view, String label) {
        // Matches the first signed decimal in a text: "INR2251.40K" yields 2251.40, with the
        // prefix and suffix dropped.
        Pattern amount = Pattern.compile("-?\\d+\\.\\d+");
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so it is read as
            // drawn whatever the list has laid out.
            View row = view.getAdapter().getView(i, null, (ViewGroup) view);
            List<String> texts = texts(row);
            // Within a matching row, the first text holding a decimal wins, so a decimal in an
            // earlier text would be taken instead.
            if (texts.contains(label)) {
                for (String text : texts) {
                    Matcher matcher = amount.matcher(text);
                    if (matcher.find()) {
                        return Double.parseDouble(matcher.group());
                    }
                }
            }
        }
        throw new AssertionError("no " + label + " in " + view);
    }
}
