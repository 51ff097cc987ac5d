/*
 * Robolectric tests for the login screen. tapLogin fills the fields, sets the terms box and
 * presses login. The tests check that correct credentials open the dashboard with the user's name
 * and group. They check that a wrong password shows the server's message and stays on the login
 * screen. Empty fields, unticked terms or no network must give a local toast and send nothing,
 * which assertNothingSent checks over a second of real time.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galdelia.pulze247.activity.LoginActivity;
import com.galdelia.pulze247.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends PulzeTestCase {

    @Test
    public void rightPasswordOpensTheDashboard() {
        LoginActivity login = start(LoginActivity.class);
        tapLogin(login, "ravi", "ravi@247", true);
        // peek does not consume the started intent, so follow can still read it afterwards.
        waitFor("the dashboard", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login, MainActivity.class);

        NavigationView drawer = main.findViewById(R.id.nav_view);
        assertEquals("ravi", ((TextView) drawer.getHeaderView(0).findViewById(R.id.txtUsername)).getText().toString());
        assertEquals("Seaside Hotels Group", ((TextView) main.findViewById(R.id.textView9)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersDescriptionAndStays() {
        LoginActivity login = start(LoginActivity.class);
        tapLogin(login, "ravi", "wrong", true);
        waitFor("the answer", () -> "Invalid user name or password".equals(latestToast()));
        // Having no started activity and not finishing shows the failure kept the user on the
        // login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldUntickedTermsOrNoConnectionToastAndSendNothing() {
        LoginActivity login = start(LoginActivity.class);
        // Were any of these sent, the server's answer (a Failure toast or the dashboard) would follow.
        tapLogin(login, "", "wrong", true);
        // An empty user name must be rejected before the terms box or the network is checked.
        assertNothingSent(login, "Please enter your user name and password");
        tapLogin(login, "ravi", "ravi@247", false);
        assertNothingSent(login, "Please accept the Terms and Conditions");

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline, even with valid fields
        // and the box ticked.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapLogin(login, "ravi", "ravi@247", true);
        assertNothingSent(login, "No internet connection");
    }

    private static void tapLogin(LoginActivity login, String user, String password, boolean terms) {
        ((EditText) login.findViewById(R.id.edt_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        CheckBox box = login.findViewById(R.id.chk_login_terms);
        // performClick toggles the box, so it is clicked only when its state differs from the one
        // wanted; a box already in the wanted state is left alone.
        if (box.isChecked() != terms) {
            box.performClick();
        }
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The toast is the screen's own, and stays so while an answer would have had time to come. */
    private static void assertNothingSent(LoginActivity login, String toast) {
        assertEquals(toast, latestToast());
        // waitFor is used as a one-second real-time pause by polling the clock. The toast must
        // still be this screen's own after that time, and no activity may have started.
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
        assertEquals(toast, latestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
