/*
 * Checks the dashboard as the server feeds it. It covers the tiles and the last-sync line, a
 * one-tile dashboard for another user, and adding a tile before pulling to refresh with and
 * without a network. It also covers the offline badge and its list, behaviour with the server
 * stopped, the hard-update dialog against set version bounds, and the push token reaching the
 * server. tiles rebuilds each row from the static list's adapter. restartServer rewrites the data
 * file's version fields and starts the server on that copy.
 */
package com.galdelia.pulze247.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.PulzeTestCase;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.server.PulzeServer;
import com.galdelia.pulze247.service.MyFirebaseInstanceIDService;
import com.galdelia.pulze247.util.LocalSharedStorage;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** In MainActivity's package: the force-update test waits for the (package-private) answer. */
public class DashboardTest extends PulzeTestCase {

    /**
     * A fresh folder per test holds the rewritten data file, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tilesShowTheServersValuesAndLastSync() {
        signIn();
        MainActivity main = start(MainActivity.class);
        waitFor("the tiles", () -> MainActivity.listView.getCount() == 5);
        assertEquals(Arrays.asList(
                Arrays.asList("Activity", "Arrivals", "104"),
                Arrays.asList("Room Summary", "Occupancy %", "80.37"),
                Arrays.asList("EOD Projection", "Max % Occupied", "82.93"),
                Arrays.asList("House Keeping", "Vacant Dirty", "19"),
                Arrays.asList("EOD Projection", "Total Revenue", "INR2251.40K")), tiles());

        TextView lastSync = main.findViewById(R.id.textView8);
        // The sync line fills after the tiles, so it needs its own wait; trim drops the whitespace
        // around the text.
        waitFor("the last sync", () -> lastSync.getText().toString().contains("15-Jun-2025 08:40 AM"));
        assertEquals("Last synced : 15-Jun-2025 08:40 AM", lastSync.getText().toString().trim());
    }

    @Test
    public void aDashboardOfOneTileShowsIt() {
        // No signIn here: storing only user id, customer code and login flag for U1002 is enough
        // for the dashboard to load.
        LocalSharedStorage storage = new LocalSharedStorage(RuntimeEnvironment.getApplication());
        storage.saveUserId("U1002");
        storage.saveCustomerCode("P102");
        storage.saveLoginAcess("false");
        start(MainActivity.class);
        waitFor("the tile", () -> MainActivity.listView.getCount() == 1);
        assertEquals(Arrays.asList(Arrays.asList("Activity", "Departures", "62")), tiles());
    }

    @Test
    public void pullToRefreshReloadsAndNeedsAConnection() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        waitFor("the tiles", () -> MainActivity.listView.getCount() == 5);

        AddOrRemoveItems item = new AddOrRemoveItems();
        item.setLabelName("Occupied Clean");
        item.setIoflag("ADD");
        main.addToDashBoard("House Keeping", new ArrayList<>(Arrays.asList(item)));
        // The refresh runs only after the write's success toast, so the refreshed list can include
        // the new tile.
        waitFor("the write", () -> "Added to Dashboard".equals(latestToast()));
        pullToRefresh(MainActivity.swipe_refresh_layout);
        waitFor("the new tile", () -> MainActivity.listView.getCount() == 6);
        // The added tile comes last, at index 5, with its page name first.
        assertEquals(Arrays.asList("House Keeping", "Occupied Clean", "176"), tiles().get(5));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, the refresh must toast, stop the spinner at once and keep all six tiles.
        pullToRefresh(MainActivity.swipe_refresh_layout);
        assertEquals("No internet connection", latestToast());
        assertFalse(MainActivity.swipe_refresh_layout.isRefreshing());
        assertEquals(6, MainActivity.listView.getCount());
    }

    @Test
    public void offlineBadgeCountsThemAndListsThem() {
        signIn();
        MainActivity main = start(MainActivity.class);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The badge's action view exists only once the toolbar menu is inflated.
        waitFor("the toolbar", () -> menu.findItem(R.id.action_cart) != null);
        View badge = MenuItemCompat.getActionView(menu.findItem(R.id.action_cart));
        TextView count = badge.findViewById(R.id.cart_badge);
        waitFor("the badge", () -> count.getVisibility() == View.VISIBLE);
        // The count of one matches the single row the offline list shows below.
        assertEquals("1", count.getText().toString());

        badge.performClick();
        OfflinePropertyActivity offline = follow(main, OfflinePropertyActivity.class);
        RecyclerView list = offline.findViewById(R.id.rv_offlineProperty);
        assertEquals(Arrays.asList("City Central Hotel", "2 day(s)"), texts(list));
    }

    @Test
    public void withTheServerDownTheBadgeOpensNothingARefreshStopsAndLeavingStopsTheClock() throws Exception {
        signIn();
        // The server is stopped before the activity starts, so every request fails.
        server.stop();
        MainActivity main = start(MainActivity.class);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        waitFor("the toolbar", () -> menu.findItem(R.id.action_cart) != null);
        MenuItemCompat.getActionView(menu.findItem(R.id.action_cart)).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // A refresh must reuse the existing queue, so the dispatcher thread count stays the same
        // even when the request fails.
        long queues = volleyThreads();
        pullToRefresh(MainActivity.swipe_refresh_layout);
        waitFor("the spinner to stop", () -> !MainActivity.swipe_refresh_layout.isRefreshing());
        assertEquals(queues, volleyThreads());

        // controllers.get(0) is the MainActivity started above; once it is destroyed, the static
        // handler must hold no pending messages or callbacks.
        controllers.get(0).pause().stop().destroy();
        assertFalse(MainActivity.handlerActivity.hasMessagesOrCallbacks());
    }

    @Test
    public void hardUpdateDialogOnlyBelowTheMinimumVersion() throws Exception {
        signIn();
        // doUpdate sends AppVersion V3.0.
        restartServer("3.1", "3.2");
        // The sent version 3.0 is below the minimum 3.1, so the dialog is the hard,
        // non-cancellable kind.
        start(MainActivity.class);
        waitFor("the hard-update dialog", () -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("A new version of the app is available.",
                ((TextView) dialog.findViewById(R.id.tv_updatemsg)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_confirmcancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        // Dismissed so that updateDialog, which skips dialogs not showing, cannot find it in the
        // second half.
        dialog.dismiss();

        // 3.0 is at or above both bounds here, so the answer says no update and no dialog shows.
        restartServer("2.1", "3.0");
        MainActivity upToDate = start(MainActivity.class);
        // Waiting for the answer itself matters: no dialog alone could just mean the answer has
        // not arrived yet.
        waitFor("the update answer", () -> upToDate._checkupdate != null);
        assertEquals("No", upToDate._checkupdate.getData().getIsUpdate());
        assertNull(updateDialog());
    }

    @Test
    public void pushTokenReachesTheServer() {
        // Running the token service stores the current token locally, before any sign-in.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 0);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, new LocalSharedStorage(RuntimeEnvironment.getApplication()).getFCMRegId());

        signIn();
        start(MainActivity.class);
        // The wait polls the server's record for U1001 until it equals the locally stored token.
        waitFor("the registration", () -> token.equals(server.deviceKey("U1001")));
    }

    /** Page, label and value of every tile, as the list shows them. */
    private static List<List<String>> tiles() {
        ListView list = MainActivity.listView;
        List<List<String>> tiles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getView with no recycled view builds each row fresh, so rows need not be laid out.
            tiles.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return tiles;
    }

    private static Dialog updateDialog() {
        Dialog latest = null;
        // Keeps the last shown dialog that still shows the update message, skipping dismissed
        // ones; the result is null when none qualifies.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (isUpdateDialog(dialog)) {
                latest = dialog;
            }
        }
        return latest;
    }

    private static boolean isUpdateDialog(Dialog dialog) {
        return dialog.isShowing() && dialog.findViewById(R.id.tv_updatemsg) != null;
    }

    /** Restarts the server's stand-in on a copy of its data file with these app versions. */
    private void restartServer(String minimum, String latest) throws Exception {
        JsonObject data;
        // The data file is read from the classpath, so only the two version fields differ in the
        // copy.
        try (InputStream in = PulzeServer.class.getResourceAsStream("/pulze-server-data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        data.getAsJsonObject("app").addProperty("minimumVersion", minimum);
        data.getAsJsonObject("app").addProperty("latestVersion", latest);
        File file = folder.newFile();
        Files.writeString(file.toPath(), data.toString());
        // The running server is stopped before another is started.
        server.stop();
        // pulze.data points at the copy only while the new server starts; clearing it in finally
        // keeps later starts on the default file even if this one throws.
        System.setProperty("pulze.data", file.getPath());
        try {
            server = PulzeServer.start();
        } finally {
            System.clearProperty("pulze.data");
        }
    }
}
