/*
 * Checks where the splash screen leads: to login with no stored profile, to the dashboard once
 * signed in, and nowhere if Back is pressed. Each case idles the main looper for three seconds of
 * virtual time, so any start the splash schedules in that span has fired.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import com.galdelia.pulze247.activity.LoginActivity;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import java.time.Duration;

public class StartTest extends PulzeTestCase {

    @Test
    public void freshInstallOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        follow(splash, LoginActivity.class);
    }

    @Test
    public void signedInOpensDashboard() {
        signIn();
        SplashActivity splash = start(SplashActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = follow(splash, MainActivity.class);
        waitFor("dashboard", () -> MainActivity.listView != null && MainActivity.listView.getCount() > 0);
        // The shown texts are only printed, and nothing is asserted on them.
        System.out.println(texts(main.getWindow().getDecorView()));
    }

    @Test
    public void backDuringTheSplashOpensNothingAfterIt() {
        // Built directly rather than through start, so the base class will not pause and destroy
        // it again after the test.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Destroyed before idling, so a scheduled start would have to survive both Back and
        // destruction to show up.
        splash.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(Shadows.shadowOf(splash.get()).getNextStartedActivity());
    }
}
