/*
 * Drives each of the six group pages in PAGES through to its property-wise breakdown and checks
 * what the breakdown shows. For every row, the first test starts the group page and waits for its
 * tiles. It then taps the first tile and follows the intent that tap fired into the property page.
 * It checks the expanded groups, the property names, and the first child row's figure. It also
 * checks that the Volley dispatcher-thread count stays the same across pages, and that Back
 * finishes only the breakdown. The second test stores an unknown user id and expects each property
 * page to toast the server's failure text.
 */
package com.galdelia.pulze247;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.galdelia.pulze247.activity.ActivityPage;
import com.galdelia.pulze247.activity.ComplimentaryActivity;
import com.galdelia.pulze247.activity.EodProjectionActivity;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;
import com.galdelia.pulze247.activity.HouseUseActivity;
import com.galdelia.pulze247.activity.RoomSummaryActivity;
import com.galdelia.pulze247.propertieswise.ActivityProperty;
import com.galdelia.pulze247.propertieswise.ComplimentaryProperty;
import com.galdelia.pulze247.propertieswise.EodPropertywise;
import com.galdelia.pulze247.propertieswise.HouseKeepingProperty;
import com.galdelia.pulze247.propertieswise.HouseProperty;
import com.galdelia.pulze247.propertieswise.RoomSummaryProperty;
import com.galdelia.pulze247.util.LocalSharedStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A screen 2000dp tall lets the tile grid lay out its first child, which getChildAt(0) needs,
 * since a GridView only holds children it has laid out.
 */
@Config(qualifiers = "h2000dp")
public class PropertyPagesTest extends PulzeTestCase {

    /** Group page, its property page and the first property's figure of the first tile. */
    private static final Object[][] PAGES = {
            {RoomSummaryActivity.class, RoomSummaryProperty.class, "120"},
            {HouseUseActivity.class, HouseProperty.class, "2"},
            {ActivityPage.class, ActivityProperty.class, "34"},
            {HouseKeepingAcivity.class, HouseKeepingProperty.class, "8"},
            {EodProjectionActivity.class, EodPropertywise.class, "INR812.40K"},
            {ComplimentaryActivity.class, ComplimentaryProperty.class, "3"},
    };

    /**
     * The whole list is compared in adapter order, so an extra, missing or reordered property
     * fails the check.
     */
    private static final List<String> PROPERTIES = Arrays.asList("Seaside Palms", "Hill View Resort", "City Central Hotel");

    @Test
    public void tappingATileOpensOneGroupPerProperty() {
        signIn();
        // A thread count is never negative, so -1 marks that no page has been measured yet.
        long queues = -1;
        for (Object[] row : PAGES) {
            // The casts hold because columns 0 and 1 of every PAGES row are activity classes.
            Activity page = start((Class<? extends Activity>) row[0]);
            GroupPagesTest.waitForTiles(page);
            ((GridView) page.findViewById(R.id.grid_room)).getChildAt(0).performClick();
            // follow asserts that the tap started exactly this property page, and starts it with
            // that intent so its extras reach the page.
            Activity breakdown = follow(page, (Class<? extends Activity>) row[1]);
            ExpandableListView list = breakdown.findViewById(R.id.expandableListView);
            // The answer comes from the server on another thread, so waitFor runs the main looper
            // until the adapter is set.
            waitFor("properties of " + row[1], () -> list.getExpandableListAdapter() != null);
            ExpandableListAdapter adapter = list.getExpandableListAdapter();

            // Reading groups 1 and 2 assumes at least three groups, which the name check below
            // confirms.
            assertTrue(list.isGroupExpanded(0));
            assertFalse(list.isGroupExpanded(1) || list.isGroupExpanded(2));
            List<String> names = new ArrayList<>();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                // Each group view is built straight from the adapter, expanded only for group 0 to
                // match the list's state; its first shown text is the property name.
                names.add(texts(adapter.getGroupView(g, g == 0, null, list)).get(0));
            }
            assertEquals(PROPERTIES, names);
            // Index 1 of the first child's shown texts is compared with row[2], e.g. "INR812.40K"
            // for the EOD page; a hidden TextView would shift this index, because texts skips
            // views that are not visible.
            assertEquals(row[2], texts(adapter.getChildView(0, 0, false, null, list)).get(1));
            // every page after the first sends its request through the same queue
            if (queues < 0) {
                queues = volleyThreads();
            }
            // A page that built its own queue would raise this count by that queue's dispatcher
            // threads.
            assertEquals(queues, volleyThreads());

            // Back must finish only the breakdown, so the group page remains beneath it when the
            // loop moves to the next row.
            breakdown.findViewById(R.id.back).performClick();
            assertTrue(breakdown.isFinishing());
            assertFalse(page.isFinishing());
        }
    }

    @Test
    public void aFailureToastsItsDescription() {
        signIn();
        // Only the user id is overwritten after signIn, so the other stored fields stay as a login
        // leaves them.
        new LocalSharedStorage(RuntimeEnvironment.getApplication()).saveUserId("U9999");
        for (Object[] row : PAGES) {
            // Without the reset, the previous page's identical toast would satisfy the wait at
            // once.
            ShadowToast.reset();
            // Started with a bare intent, with no extras from a group page, so the request uses
            // only the stored profile.
            start((Class<? extends Activity>) row[1]);
            waitFor("the failure on " + row[1], () -> "Unknown user U9999".equals(latestToast()));
        }
    }
}
