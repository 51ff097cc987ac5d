/*
 * Walks from the main screen's navigation drawer to the About pages and to the Kepsla web page,
 * and checks what each screen shows and where each tap leads. Both tests sign in, start
 * MainActivity and pick a drawer item by calling onNavigationItemSelected with that item, so the
 * drawer is never opened. The About test advances the main looper's clock by a second so that the
 * second Legal tap gets past the guard that swallows the quick one.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.activity.PrivacyPolicy;
import com.galdelia.pulze247.activity.TermsActivity;
import com.galdelia.pulze247.activity.kepslaActivity;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** About us (Info, Support, Legal with the terms and the privacy policy) and the Kepsla page, from the drawer. */
public class AboutKepslaTest extends PulzeTestCase {

    /**
     * The menu is read from the activity passed in, so a newly started MainActivity is checked
     * against its own menu. The last assertion of the Kepsla test relies on this.
     */
    private static Menu drawer(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void aboutShowsItsTabsAndLegalOpensTheTermsAndThePrivacyPolicy() {
        signIn();
        MainActivity main = start(MainActivity.class);
        // The item goes straight to the activity's selection handler, and the test then expects
        // AboutUsActivity to have been started.
        main.onNavigationItemSelected(drawer(main).findItem(R.id.nav_about));
        AboutUsActivity about = follow(main, AboutUsActivity.class);

        TabLayout tabs = about.findViewById(R.id.tab_layout);
        assertEquals(Arrays.asList("Info", "Support", "Legal"), texts(tabs));
        assertTrue(((TextView) about.findViewById(R.id.about_info)).getText().toString().startsWith("Our Genesis"));
        tabs.getTabAt(1).select();
        // The Support page appears in the pager only after the tab change has been handled, so the
        // test polls for its text rather than asserting it at once.
        waitFor("the Support tab", () -> texts(about.findViewById(R.id.pager)).contains(about.getString(R.string.about_us_support)));

        tabs.getTabAt(2).select();
        // rel_id1 is looked up in the whole activity, so it stays null until the Legal page has
        // been built.
        waitFor("the Legal tab", () -> about.findViewById(R.id.rel_id1) != null);
        about.findViewById(R.id.rel_id1).performClick();
        TermsActivity terms = follow(about, TermsActivity.class);
        assertEquals("Terms And Conditions", terms.getTitle().toString());
        // a second tap within a second of the first opens nothing more
        about.findViewById(R.id.rel_id2).performClick();
        // Null here means no further activity was started, so the second tap was swallowed.
        assertNull(shadowOf(about).getNextStartedActivity());
        terms.findViewById(R.id.back).performClick();
        // Back finishes only the terms screen, and the About screen stays underneath for the next
        // tap.
        assertTrue(terms.isFinishing());
        assertFalse(about.isFinishing());

        // One second of looper time puts the next tap outside the guard window, so this tap opens
        // the privacy screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        about.findViewById(R.id.rel_id2).performClick();
        PrivacyPolicy privacy = follow(about, PrivacyPolicy.class);
        assertEquals("Privacy Policy", privacy.getTitle().toString());
        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing());
        assertFalse(about.isFinishing());
    }

    @Test
    public void kepslaOpensTheAddressTheLoginStored() {
        signIn();
        MainActivity main = start(MainActivity.class);
        assertTrue(drawer(main).findItem(R.id.nav_kepsla).isVisible());
        main.onNavigationItemSelected(drawer(main).findItem(R.id.nav_kepsla));
        kepslaActivity kepsla = follow(main, kepslaActivity.class);
        WebView page = kepsla.findViewById(R.id.webview_kepsla);
        // The shadow records the last URL the WebView loaded, and that must equal the address left
        // in storage by the sign-in.
        assertEquals("http://127.0.0.1:18247/kepsla", shadowOf(page).getLastLoadedUrl());

        // a login that stored no address shows no Kepsla item
        new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveKepsla("");
        // Only a newly started MainActivity shows the emptied address, so the visibility is
        // checked on a fresh one.
        assertFalse(drawer(start(MainActivity.class)).findItem(R.id.nav_kepsla).isVisible());
    }
}
