/*
 * Drives SearchActivity under Robolectric with the helpers from FlowTestBase. It checks that
 * submitted queries fill the user list, that a story link fills it without a query, and that
 * tapping a row starts the next screen with the right extras. The isDp extra picks the mode: with
 * false, rows lead to StoryActivity, and with true, they lead to FullImageActivity. Results arrive
 * off the main thread, so after each query the test first waits on a condition through settle and
 * only then asserts.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends FlowTestBase {
    @Test
    public void searchFindsUsers() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class).putExtra("isDp", false)).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_view_user_list);
        // An empty submitted query sets no adapter at all, so the list stays without one rather
        // than showing an empty result.
        search.searchView.setQuery("", true);
        assertNull(list.getAdapter());
        // A query that matches no user still gets an adapter, and that is the signal to wait on
        // before reading the toast that says no user was found.
        search.searchView.setQuery("zzz", true);
        settle(() -> list.getAdapter() != null);
        assertEquals(app.getString(R.string.no_user_found), ShadowToast.getTextOfLatestToast());
        search.searchView.setQuery("o", true);
        // Waits for exactly three rows; the next assertion checks the order the adapter shows them
        // in, not a sort done here.
        settle(() -> rows(list).size() == 3);
        assertEquals(List.of("bob_travels", "carol.cooks", "dave_photo"), rows(list));
        // Tapping the heart on carol.cooks must add exactly one fav row, with uid 1003 and status
        // 1001.
        row(list, "carol.cooks").findViewById(R.id.img_fav).performClick();
        assertEquals(1, query("select * from fav where uid = '1003' and status = '1001'").getCount());
        // A plain row tap in this mode starts StoryActivity and passes the user's id as reelId,
        // which is 1002 for bob_travels.
        row(list, "bob_travels").performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("reelId"));
    }

    @Test
    public void storyLinkOpensItsUser() throws Exception {
        // The link extra holds a story URL whose path names bob_travels, and the list shows that
        // one user without any typed query.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)
                .putExtra("isDp", false).putExtra("link", "https://www.instagram.com/stories/bob_travels/3123")).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_view_user_list);
        settle(() -> rows(list).size() == 1);
        // Rows reached from a link hide their heart, so they cannot be added to favourites from
        // this screen.
        assertEquals(View.GONE, row(list, "bob_travels").findViewById(R.id.img_fav).getVisibility());
        row(list, "bob_travels").performClick();
        assertEquals("bob_travels", shadowOf(search).getNextStartedActivity().getStringExtra("username"));
    }

    @Test
    public void profilePictureSearchOpensFullImage() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class).putExtra("isDp", true)).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_view_user_list);
        // In dp mode the query carol yields the single row carol.cooks.
        search.searchView.setQuery("carol", true);
        settle(() -> rows(list).size() == 1);
        row(list, "carol.cooks").performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDp", false));
        assertEquals("1003", next.getStringExtra("userid"));
        // The url extra points at the user's picture on the media path, which for uid 1003 ends in
        // /m/u1003.jpg.
        assertTrue(next.getStringExtra("url").endsWith("/m/u1003.jpg"));
    }
}
