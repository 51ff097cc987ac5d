package com.galdelia.pulze247;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.galdelia.pulze247.server.PulzeServer;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh server stand-in (its data file read anew), on the address that
 * surefire gives the app in pulze.server. Signed-in tests store the profile as the login does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PulzeTestCase {

    protected PulzeServer server;
    /**
     * Every activity a test starts is kept here, so teardown can end its lifecycle.
     */
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = PulzeServer.start();
    }

    @After
    public void stopServer() {
        // Teardown runs in order: activities are destroyed first, then the server is stopped. An
        // activity the app already finished may throw, and that is ignored.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        server.stop();
    }

    /** Stores the profile of the data file's user ravi, as a successful login does. */
    protected static void signIn() {
        LocalSharedStorage storage = new LocalSharedStorage(RuntimeEnvironment.getApplication());
        storage.saveUserId("U1001");
        storage.saveCustomerCode("P101");
        storage.saveUserName("ravi");
        storage.saveGroupName("Seaside Hotels Group");
        storage.saveKepsla("http://127.0.0.1:18247/kepsla");
        storage.saveLoginAcess("false");
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, as if the user had opened
        // it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        // The intent the app built is reused as is, so its extras reach the started activity.
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(type.getName()));
        return start(type, next);
    }

    /** Runs the main looper until the condition holds: server answers arrive on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The wait gives up after 15 s and polls every 20 ms, letting other threads deliver
        // answers.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Answers reach the main looper as posted tasks, so they run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Idle once more after the condition holds, so work queued by the same answer also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down as the widget does: it shows its spinner and calls its listener. */
    protected static SwipeRefreshLayout pullToRefresh(View view) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) view;
        // setRefreshing(true) alone never calls the listener, and the widget has no getter for it,
        // so the field is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    /** The live threads of every Volley queue: each started queue adds its own. */
    protected static long volleyThreads() {
        // This counts NetworkDispatcher threads in the whole JVM. An unchanged count means no new
        // queue was started.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of every shown TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden and gone views are skipped together with their children, so lists hold only what
        // the user sees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // The walk is depth-first: a parent's text comes before its children's.
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
