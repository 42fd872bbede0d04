/*
 * Robolectric tests that open the post and IGTV grid screens for a user, wait for the adapter to
 * fill from the test service, then tap the first cell or scroll to the end and check the started
 * Intent or the adapter's insert notifications. Before each test, `logIn` starts the service and
 * logs in as user 1001, and the IGTV test swaps the session to make one page request fail.
 * `inserts` must be registered after the first page is in the adapter, so it records only the
 * inserts made by later pages.
 */
package elrono.storydownloaderapp.igtvpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.ServiceStandIn;

import elrono.storydownloaderapp.FullImageActivity;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.TestService;
import elrono.storydownloaderapp.VideoPlayActivity;

/** Posts and IGTV as StoryActivity's txtPost / txtIgtv open them. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /**
     * The Robolectric application, used as the Context for each Intent and for logging in.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so expected media URLs can be built from `baseUrl()`, which each returned URL begins
     * with.
     */
    private ServiceStandIn service;

    @Before
    public void logIn() throws Exception {
        service = TestService.start();
        // Session "sess-alice" is the valid one. The IGTV failure test switches to "sess-expired"
        // and back.
        TestService.logIn(app, "1001", "sess-alice");
    }

    private <T extends Activity> T open(Class<T> screen, String userId, String username) {
        // `setup()` drives the activity through create, start and resume. The screen therefore
        // starts loading its first page from the "userid" and "username" extras before this
        // returns.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("username", username).putExtra("userid", userId)).setup().get();
    }

    /** Each "start+count" the adapter reports as inserted. */
    private static List<String> inserts(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // An observer sees only changes made after it is registered. For example, "18+2" means two
        // rows were inserted starting at position 18.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                out.add(start + "+" + count);
            }
        });
        // The returned list keeps filling as notifications arrive, so `waitFor` conditions can
        // poll it.
        return out;
    }

    private static Intent tapFirst(Activity activity, RecyclerView grid) {
        // `findViewHolderForAdapterPosition(0)` is null until row 0 is laid out, so callers wait
        // for it before tapping.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_story).performClick();
        // Returns the Intent that the click started, or null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void postsPageOnScrollUntilTheLastPage() throws Exception {
        ActivityPost activity = open(ActivityPost.class, "1004", "dave_photo");
        RecyclerView grid = activity.findViewById(R.id.recycler_view_igtvpost);
        // The first page for user 1004 holds 18 posts. The wait also requires row 0 to be bound,
        // so `tapFirst` can click it.
        TestService.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 18 && grid.findViewHolderForAdapterPosition(0) != null);

        Intent photo = tapFirst(activity, grid);
        assertEquals(FullImageActivity.class.getName(), photo.getComponent().getClassName());
        // The first post has id 5020. Its image URL is the service base plus "m/p5020.jpg".
        assertEquals(service.baseUrl() + "m/p5020.jpg", photo.getStringExtra("url"));
        assertEquals("Post 5020", photo.getStringExtra("caption"));

        List<String> inserted = inserts(grid);
        // Scrolling to the last row of the first page makes the screen ask for the next page. The
        // wait ends only when `isLoading` is false again.
        grid.scrollToPosition(17);
        TestService.waitFor(() -> grid.getAdapter().getItemCount() == 20 && !activity.isLoading);
        // Two posts appended at 18 take the count from 18 to 20.
        assertTrue(inserted.contains("18+2"));
        // The last page: the end of the grid is a post, and no further page is asked for.
        grid.scrollToPosition(19);
        // Row 19 is checked for `img_story` to show the last row is a post cell.
        TestService.waitFor(() -> grid.findViewHolderForAdapterPosition(19) != null);
        assertNotNull(grid.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.img_story));
        // The count stays at 20 after reaching the end, so no further page was inserted.
        assertEquals(20, grid.getAdapter().getItemCount());
    }

    /** A failed later page (the session ended) is asked for again on the next scroll. */
    @Test
    public void igtvPageAfterAFailedPage() throws Exception {
        ActivityTV activity = open(ActivityTV.class, "1004", "dave_photo");
        RecyclerView grid = activity.findViewById(R.id.recycler_view_igtvpost);
        // The first IGTV page for user 1004 holds 10 videos.
        TestService.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        List<String> inserted = inserts(grid);
        // Logging in with the expired session makes the next page request fail.
        TestService.logIn(app, "1001", "sess-expired");
        grid.scrollToPosition(9);
        // One row was inserted at 10, yet the count is back to 10, so that row was removed after
        // the failure.
        TestService.waitFor(() -> inserted.contains("10+1") && grid.getAdapter().getItemCount() == 10);

        TestService.logIn(app, "1001", "sess-alice");
        // Scrolling away and back makes a fresh scroll reach the end, which asks for the failed
        // page again.
        grid.scrollToPosition(0);
        TestService.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.scrollToPosition(9);
        // The retried page adds two videos, so the count goes from 10 to 12 and "10+2" is
        // recorded.
        TestService.waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertTrue(inserted.contains("10+2"));
    }

    @Test
    public void igtvVideoOpensThePlayer() throws Exception {
        ActivityTV activity = open(ActivityTV.class, "1002", "bob_travels");
        RecyclerView grid = activity.findViewById(R.id.recycler_view_igtvpost);
        TestService.waitFor(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null);
        // User 1002 has exactly two IGTV videos, so everything arrives in one page.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Tapping a video opens the player rather than `FullImageActivity`. It passes the media
        // URL, type "igtv" and the video id 4002.
        Intent video = tapFirst(activity, grid);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(service.baseUrl() + "m/tv4002.mp4", video.getStringExtra("url"));
        assertEquals("igtv", video.getStringExtra("type"));
        assertEquals("4002", video.getStringExtra("id"));
    }
}
