package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.galdelia.pulze247.activity.ActivityPage;
import com.galdelia.pulze247.activity.ComplimentaryActivity;
import com.galdelia.pulze247.activity.EodProjectionActivity;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;
import com.galdelia.pulze247.activity.HouseUseActivity;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.activity.RoomSummaryActivity;
import com.galdelia.pulze247.propertieswise.ActivityProperty;
import com.galdelia.pulze247.propertieswise.ComplimentaryProperty;
import com.galdelia.pulze247.propertieswise.EodPropertywise;
import com.galdelia.pulze247.propertieswise.HouseKeepingProperty;
import com.galdelia.pulze247.propertieswise.HouseProperty;
import com.galdelia.pulze247.propertieswise.RoomSummaryProperty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * Each row of PAGES goes through the same steps, so a page that differs fails with its class named
 * in the message.
 */
public class AddToDashboardTest extends PulzeTestCase {

    /**
     * Page, the title its tiles carry on the dashboard, its menu, the screen a tile tap opens, and
     * the tile to add (one not on the dashboard yet).
     */
    private static final Object[][] PAGES = {
            {RoomSummaryActivity.class, "Room Summary", (Supplier<Menu>) () -> RoomSummaryActivity.myMenu, RoomSummaryProperty.class, 1},
            {HouseUseActivity.class, "House Use", (Supplier<Menu>) () -> HouseUseActivity.myMenu, HouseProperty.class, 1},
            {ActivityPage.class, "Activity", (Supplier<Menu>) () -> ActivityPage.myMenu, ActivityProperty.class, 1},
            {HouseKeepingAcivity.class, "House Keeping", (Supplier<Menu>) () -> HouseKeepingAcivity.myMenu, HouseKeepingProperty.class, 1},
            {EodProjectionActivity.class, "EOD Projection", (Supplier<Menu>) () -> EodProjectionActivity.myMenu, EodPropertywise.class, 3},
            {ComplimentaryActivity.class, "Complimentary Use", (Supplier<Menu>) () -> ComplimentaryActivity.myMenu, ComplimentaryProperty.class, 1},
    };

    /**
     * On each group page a long press selects a tile and the dashboard button sends it:
     * "Added to Dashboard" shows and that same page opens once, afresh (a tap on a tile opens its
     * property page again). The dashboard then ends with those six tiles and their values.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void tilesChosenOnEachGroupPageGoOnTheDashboard() {
        signIn();
        List<List<String>> added = new ArrayList<>();
        for (Object[] row : PAGES) {
            Class<? extends Activity> type = (Class<? extends Activity>) row[0];
            Activity page = start(type);
            // row[4] picks the tile, and it is also how many tiles the grid must have beyond it
            // before the test goes on.
            int index = (Integer) row[4];
            GridView grid = grid(page, index);
            // Read before the add, because the page reopens afresh after it. Items 0 and 1 become
            // the dashboard row's second and third texts.
            List<String> tile = texts(grid.getChildAt(index));
            assertTrue(grid.getChildAt(index).performLongClick());
            Menu menu = ((Supplier<Menu>) row[2]).get();
            assertTrue(type + " dashboard button", menu.findItem(R.id.action_dash).isVisible());
            // Cleared so that an earlier page's "Added to Dashboard" toast cannot end the wait
            // below.
            ShadowToast.reset();
            MenuItemCompat.getActionView(menu.findItem(R.id.action_dash)).performClick();
            waitFor("the add on " + type, () -> "Added to Dashboard".equals(latestToast()));
            added.add(Arrays.asList((String) row[1], tile.get(0), tile.get(1)));

            // follow takes the one started intent, so a second intent left over means the page
            // opened twice.
            Activity again = follow(page, type);
            assertNull(type + " opened twice", shadowOf(page).getNextStartedActivity());
            // On the fresh page nothing is selected, so a tap must open the property page. This
            // shows the selection did not carry over.
            grid(again, 0).getChildAt(0).performClick();
            Intent next = shadowOf(again).getNextStartedActivity();
            assertTrue(type + " tap after the add opened " + next,
                    next != null && next.getComponent().getClassName().equals(((Class<?>) row[3]).getName()));
        }

        // Only the last added.size() rows are compared, since tiles already on the dashboard come
        // before the new ones.
        start(MainActivity.class);
        waitFor("the dashboard", () -> MainActivity.listView.getAdapter() != null);
        ListView list = MainActivity.listView;
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView builds each row even if the list has not laid it out.
            shown.add(texts(list.getAdapter().getView(i, null, list)));
        }
        // Math.max keeps subList from starting below zero when fewer rows show, so that case fails
        // on the equals instead of throwing.
        assertEquals(added, shown.subList(Math.max(0, shown.size() - added.size()), shown.size()));
    }

    /**
     * On each group page a long press, or a tap while something is selected, toggles a tile (grey
     * when selected) and the dashboard button shows while anything is selected; only with nothing
     * selected does a tap open the property page.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void tilesToggleInAndOutOfTheSelection() {
        signIn();
        for (Object[] row : PAGES) {
            Class<? extends Activity> type = (Class<? extends Activity>) row[0];
            Activity page = start(type);
            // Waits for at least two tiles, since both the first and the second are used.
            GridView grid = grid(page, 1);
            View first = grid.getChildAt(0);
            View second = grid.getChildAt(1);
            Menu menu = ((Supplier<Menu>) row[2]).get();

            first.performLongClick();
            second.performClick();
            assertEquals(type + " selected", Arrays.asList(GREY, GREY), Arrays.asList(colour(first), colour(second)));
            assertTrue(menu.findItem(R.id.action_dash).isVisible());
            // The tap removes first from the selection; the button stays because second is still
            // selected.
            first.performClick();
            assertTrue(menu.findItem(R.id.action_dash).isVisible());
            // A long press on a selected tile also takes it out, which empties the selection.
            second.performLongClick();
            assertEquals(type + " unselected", Arrays.asList(WHITE, WHITE), Arrays.asList(colour(first), colour(second)));
            assertFalse(menu.findItem(R.id.action_dash).isVisible());
            // No tap so far opened anything, because something was selected each time.
            assertNull(shadowOf(page).getNextStartedActivity());

            // With the selection empty, the same tap now opens the property page.
            second.performClick();
            assertEquals(((Class<?>) row[3]).getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * On each group page a tile's view drawn again shows that tile's own selection: the selected
     * tile's view recycled for another tile turns white, the selected tile drawn anew is grey, and
     * a tap on it takes it out of the selection, so the dashboard button hides.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aRedrawnTileShowsItsOwnSelection() {
        signIn();
        for (Object[] row : PAGES) {
            Class<? extends Activity> type = (Class<? extends Activity>) row[0];
            GridView grid = grid(start(type), 1);
            grid.getChildAt(1).performLongClick();
            // Tile 1's grey view is handed back as convertView for position 0, so the adapter must
            // reset it to white.
            View recycled = grid.getAdapter().getView(0, grid.getChildAt(1), grid);
            // A null convertView means the grey can only come from the kept selection, not from
            // the view.
            View redrawn = grid.getAdapter().getView(1, null, grid);
            assertEquals(type + " redrawn", Arrays.asList(WHITE, GREY), Arrays.asList(colour(recycled), colour(redrawn)));
            redrawn.performClick();
            assertFalse(type + " dashboard button", ((Supplier<Menu>) row[2]).get().findItem(R.id.action_dash).isVisible());
        }
    }

    /**
     * Background of a selected tile; WHITE is an unselected one.
     */
    private static final int GREY = Color.parseColor("#D9D9D9");
    private static final int WHITE = Color.WHITE;

    private static int colour(View tile) {
        // Expects a plain colour background; any other drawable throws ClassCastException here.
        return ((ColorDrawable) tile.findViewById(R.id.room_relative).getBackground()).getColor();
    }

    /** The page's grid once its tiles are shown. */
    private static GridView grid(Activity page, int index) {
        GridView grid = page.findViewById(R.id.grid_room);
        // Besides the adapter being set, more than index children must be laid out, so
        // getChildAt(index) is not null.
        waitFor("tiles of " + page, () -> grid.getAdapter() != null && grid.getChildCount() > index);
        return grid;
    }
}
