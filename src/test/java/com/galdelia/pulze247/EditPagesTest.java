/*
 * Checks the drag-to-reorder edit pages of the dashboard and of four group pages. A row is dragged
 * by its handle with made-up touch events, and the new order is saved. The test then asks the
 * server directly over HTTP for the stored order and compares it with what the reopened page
 * shows. Each test first takes an expected order from the screen or the server. It changes that
 * list by hand the way the drag should change it, then polls until the server and the screen both
 * match. Offline, the stored order must stay as it was.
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
import android.os.SystemClock;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdelia.pulze247.activity.ActivityPage;
import com.galdelia.pulze247.activity.ComplimentaryActivity;
import com.galdelia.pulze247.activity.EodProjectionActivity;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.editsetting.ActivityEdit;
import com.galdelia.pulze247.editsetting.ComplimentrayEdit;
import com.galdelia.pulze247.editsetting.DashBoardEdit;
import com.galdelia.pulze247.editsetting.EodEdit;
import com.galdelia.pulze247.editsetting.HouseKeepingEdit;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class EditPagesTest extends PulzeTestCase {

    /**
     * The dashboard's pencil opens its edit page; dragging the first row below the third and
     * saving stores that order, and the dashboard, opened again, shows its tiles in it.
     */
    @Test
    public void draggingADashboardRowAndSavingReordersTheDashboard() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        waitFor("the dashboard", () -> MainActivity.listView.getAdapter() != null);
        // The pencil is an action view, so the click goes to that view.
        MenuItemCompat.getActionView(MainActivity.myMenu.findItem(R.id.action_edit)).performClick();
        // The dashboard finishes itself when the edit page opens. The offline test relies on this
        // when it expects Back to start the dashboard again.
        assertTrue(main.isFinishing());
        DashBoardEdit edit = follow(main, DashBoardEdit.class);

        RecyclerView rows = edit.findViewById(R.id.recycler_edit);
        List<String> order = rowTexts(rows);
        // The edit page lists its rows by FIELDNAME, in the same order as the server's
        // DashboardShow array.
        assertEquals(dashboardOnServer(), order);
        drag(rows, 0, 2);
        // Moving index 0 to index 2 mirrors the drag: A, B, C becomes B, C, A.
        order.add(2, order.remove(0));
        assertEquals(order, rowTexts(rows));
        edit.findViewById(R.id.btn_save).performClick();
        // The save completes asynchronously, so the server is polled until it holds the new order.
        waitFor("the new order stored", () -> order.equals(dashboardOnServer()));

        // After saving, the edit page starts the dashboard again.
        follow(edit, MainActivity.class);
        waitFor("the dashboard", () -> MainActivity.listView.getAdapter() != null);
        ListView list = MainActivity.listView;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Element 1 of each row's texts is the label that is compared with the FIELDNAME
            // values.
            shown.add(texts(list.getAdapter().getView(i, null, list)).get(1));
        }
        assertEquals(order, shown);
    }

    /**
     * Offline, Save tells the user and stays; Back then leaves without saving and, as the dashboard
     * closed itself, opens it again. The server keeps the old order throughout.
     */
    @Test
    public void withoutSavingTheOrderStays() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        waitFor("the dashboard", () -> MainActivity.listView.getAdapter() != null);
        // Read before any edit, so this is the order that must survive.
        List<String> order = dashboardOnServer();
        MenuItemCompat.getActionView(MainActivity.myMenu.findItem(R.id.action_edit)).performClick();
        DashBoardEdit edit = follow(main, DashBoardEdit.class);
        // Rows 0 and 1 are swapped on the screen only.
        drag(edit.findViewById(R.id.recycler_edit), 0, 1);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("No internet connection", latestToast());
        // Offline, Save keeps the page open, so the dragged order is not lost.
        assertFalse(edit.isFinishing());

        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        // Back finishes the edit page and starts the dashboard, because the dashboard closed
        // itself earlier.
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Real time passes and the looper runs, so any request that did go out has time to reach
        // the server before the orders are compared.
        Thread.sleep(300);
        idle();
        assertEquals(order, dashboardOnServer());
    }

    /**
     * Page, its edit page, its server endpoint and menu. The pencil on each opens its edit page;
     * dragging the first row below the second and saving stores that order, and the page, back in
     * front, shows its tiles in it (the hidden ones still hidden).
     */
    private static final Object[][] PAGES = {
            {ActivityPage.class, ActivityEdit.class, "GetGroupActivity_V21", (Supplier<Menu>) () -> ActivityPage.myMenu},
            {EodProjectionActivity.class, EodEdit.class, "GetGroupEodProjection_V21", (Supplier<Menu>) () -> EodProjectionActivity.myMenu},
            {ComplimentaryActivity.class, ComplimentrayEdit.class, "GetGroupComplimentary_V21", (Supplier<Menu>) () -> ComplimentaryActivity.myMenu},
            {HouseKeepingAcivity.class, HouseKeepingEdit.class, "GetGroupHouseKeeping_V21", (Supplier<Menu>) () -> HouseKeepingAcivity.myMenu},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void draggingARowOnAPagesEditPageAndSavingReordersThePage() {
        signIn();
        for (Object[] row : PAGES) {
            Class<? extends Activity> type = (Class<? extends Activity>) row[0];
            Activity page = start(type);
            // Taken right after start, the last controller is the page's. It is kept so the page
            // can be paused and brought back if the edit page leaves it running.
            ActivityController<? extends Activity> pageController = controllers.get(controllers.size() - 1);
            GridView grid = page.findViewById(R.id.grid_room);
            waitFor("tiles of " + type, () -> grid.getAdapter() != null);
            List<String> shown = tileNames(grid);
            // shown holds only the visible tiles, while the server's list also holds the hidden
            // ones.
            List<String> order = pageOnServer((String) row[2]);

            MenuItemCompat.getActionView(((Supplier<Menu>) row[3]).get().findItem(R.id.action_edit)).performClick();
            Activity edit = follow(page, (Class<? extends Activity>) row[1]);
            // Some pages finish when their edit page opens and some stay. A page that stays is
            // paused and stopped, as when it is covered, so that its return can be replayed below.
            if (!page.isFinishing()) {
                pageController.pause().stop();
            }
            drag(edit.findViewById(R.id.recycler_edit), 0, 1);
            // Moving 0 to 1 swaps the first two labels: A, B, C becomes B, A, C.
            order.add(1, order.remove(0));
            edit.findViewById(R.id.btn_save).performClick();
            // Online, Save finishes the edit page, and the stored order is then polled.
            assertTrue(edit.isFinishing());
            waitFor("the new order of " + type + " stored", () -> order.equals(pageOnServer((String) row[2])));

            // A page that finished must be started again by the edit page. One that stayed gets no
            // new start, and restart then resume replays its return to the front.
            if (page.isFinishing()) {
                page = follow(edit, type);
            } else {
                assertNull(shadowOf(edit).getNextStartedActivity());
                pageController.restart().resume();
            }
            // retainAll keeps the server's order but drops the hidden labels. For example, server
            // order B, A, C with A and C shown leaves A, C.
            order.retainAll(shown);
            GridView shownGrid = page.findViewById(R.id.grid_room);
            // The page loads its tiles again on return, so the test polls until the grid matches.
            waitFor(type + " tiles in the order " + order, () -> order.equals(tileNames(shownGrid)));
        }
    }

    /** The names on the grid's tiles, in order. */
    private static List<String> tileNames(GridView grid) {
        List<String> out = new ArrayList<>();
        // getView with a null convertView builds a fresh view for each position, so tiles scrolled
        // off screen are read too, unlike with getChildAt.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            out.add(texts(grid.getAdapter().getView(i, null, grid)).get(0));
        }
        return out;
    }

    /** The labels of the edit page's rows, top to bottom. */
    private static List<String> rowTexts(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        // Only the rows laid out as children are read, so this works for lists short enough to fit
        // on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return out;
    }

    /** Drags row from by its handle, as a finger would, until it lies at row to. */
    private static void drag(RecyclerView rows, int from, int to) {
        // Idles first so the rows are laid out and their positions are real.
        idle();
        View row = rows.getChildAt(from);
        View handle = row.findViewById(R.id.imgList);
        // The touch point is the handle's centre in the list's own coordinates: the row's offset
        // plus the handle's offset inside the row.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // A dragged row swaps with the one below once its bottom passes that row's bottom.
        float end = y + (rows.getChildAt(to).getTop() - row.getTop()) + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // All events share one down time, so they form a single gesture.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty small moves, with the looper idled before each, let the list react between moves
        // instead of seeing one jump.
        for (int step = 1; step <= 20; step++) {
            idle();
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + (end - y) * step / 20, 0));
        }
        // The finger is lifted at the end point.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        idle();
    }

    private static void idle() {
        // Runs 20 ms of main-looper time. drag calls this between every move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The page's labels, shown or hidden, in the order the server now answers them. */
    private static List<String> pageOnServer(String endpoint) {
        // Asks with the fixed codes U1001 and P101 and reads LabelName from each Data entry.
        JsonObject answer = post(endpoint, "{\"UserID\":\"U1001\",\"CustomerCode\":\"P101\"}");
        List<String> out = new ArrayList<>();
        for (JsonElement tile : answer.getAsJsonArray("Data")) {
            out.add(tile.getAsJsonObject().get("LabelName").getAsString());
        }
        return out;
    }

    /** FIELDNAMEs of the dashboard as the server now answers it. */
    private static List<String> dashboardOnServer() {
        // Only the DashboardShow array of the first Data entry is read.
        JsonObject answer = post("GetPulzeNewDashBoard_V21", "{\"UserID\":\"U1001\",\"CustomerCode\":\"P101\",\"CurrencyCode\":\"\"}");
        List<String> out = new ArrayList<>();
        for (JsonElement tile : answer.getAsJsonArray("Data").get(0).getAsJsonObject().getAsJsonArray("DashboardShow")) {
            out.add(tile.getAsJsonObject().get("FIELDNAME").getAsString());
        }
        return out;
    }

    /** Asks the server directly, as the app does. */
    private static JsonObject post(String endpoint, String body) {
        try {
            // Uses the app's own base URL, so these reads reach the same server the screens talk
            // to.
            HttpURLConnection connection = (HttpURLConnection) new URL(EnvironmentUrl.serverBaseLiveURL + endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                // The whole body is read and parsed as one JSON object.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // Any I/O failure becomes an AssertionError. This makes the test fail, and lets the
            // helper run inside waitFor lambdas, which can't throw checked exceptions.
            throw new AssertionError(e);
        }
    }
}
