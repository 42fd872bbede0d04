/*
 * Tests the timeline feed screen for user 1001 against the test service, plus one request answered
 * by a local socket server. `openFirstPage` opens the activity and waits for 13 rows: 12 posts
 * plus row 12, which holds the load-more and retry views. The `row` and `holder` helpers scroll to
 * a position and wait until it is bound, so tests only touch laid-out views. The tests cover copy,
 * download, share, opening a poster's stories, paging, retry, refresh, the response encoding,
 * player release on rebind and carousel slides.
 */
package elrono.storydownloaderapp.timefeed;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import elrono.storydownloaderapp.InstaExtraHelper;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.StoryActivity;
import elrono.storydownloaderapp.TestService;

/** Alice follows three users with 24 posts: pages of 12, newest first. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    private TimelineAcitivity activity;
    private RecyclerView list;

    @Before
    public void openFirstPage() throws Exception {
        TestService.start();
        Context context = RuntimeEnvironment.getApplication();
        TestService.logIn(context, "1001", "sess-alice");
        activity = Robolectric.buildActivity(TimelineAcitivity.class, new Intent(context, TimelineAcitivity.class)).setup().get();
        list = activity.findViewById(R.id.userListRecyclerView);
        // 13 = 12 posts of the first page + the extra row at position 12.
        TestService.waitFor(() -> list.getAdapter().getItemCount() == 13 && row(0) != null);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null while the position is not laid out, so `waitFor` conditions can poll it.
        return holder == null ? null : holder.itemView;
    }

    private void scrollToLoadingRow() throws Exception {
        // Bringing row 12 into view is what asks for the next page, and later shows its error and
        // retry views.
        list.scrollToPosition(12);
        TestService.waitFor(() -> row(12) != null);
    }

    @Test
    public void pagesPosterStoriesAndRefresh() throws Exception {
        assertEquals("carol.cooks", ((TextView) row(0).findViewById(R.id.tv_item_feed_username)).getText().toString());
        // The copy button puts the post's caption, "Soup", on the clipboard.
        row(0).findViewById(R.id.txtCopy).performClick();
        assertEquals("Soup", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        row(0).findViewById(R.id.img_download).performClick();
        // Robolectric's DownloadManager keeps enqueued requests, so this query reads back the one
        // that `img_download` made.
        try (Cursor c = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query())) {
            c.moveToFirst();
            assertTrue(c.getString(c.getColumnIndex("uri")).endsWith("/m/p3006.jpg"));
            // The file name is the username followed by the post id: "carol.cooks" + "3006" +
            // ".jpg".
            assertTrue(c.getString(c.getColumnIndex("local_uri")).endsWith("/Download/Story Downloader/carol.cooks3006.jpg"));
        }
        row(0).findViewById(R.id.lin_item_feed_user).performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), story.getComponent().getClassName());
        // Tapping the poster opens their stories, with `reelId` set to the poster's user id, 1003.
        assertEquals("1003", story.getStringExtra("reelId"));

        scrollToLoadingRow();
        // The second page brings 12 more posts and replaces the extra row: 12 + 12 = 24 rows. The
        // oldest post, 5001, is last.
        TestService.waitFor(() -> list.getAdapter().getItemCount() == 24);
        assertEquals("5001", activity.adapter.getItem(23).getId());
        assertEquals(true, activity.isLastPage());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        // The activity's refresh listener is read from SwipeRefreshLayout's private `mListener`
        // field and called directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Refresh reloads from the first page, so the list is back to 13 rows starting with post
        // 3006, and the spinner is stopped.
        TestService.waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("3006", activity.adapter.getItem(0).getId());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedPageShowsRetryRow() throws Exception {
        // With this session the next page request fails.
        InstaExtraHelper.setSessionId("expired");
        scrollToLoadingRow();
        // The failure is shown inside row 12 by making its error layout visible.
        TestService.waitFor(() -> row(12).findViewById(R.id.loadmore_errorlayout).getVisibility() == View.VISIBLE);

        InstaExtraHelper.setSessionId("sess-alice");
        row(12).findViewById(R.id.loadmore_retry).performClick();
        TestService.waitFor(() -> list.getAdapter().getItemCount() == 24);
        // After the retry, post 5012 (the newest post of the second page) takes position 12, where
        // the extra row was.
        assertEquals("5012", activity.adapter.getItem(12).getId());
    }

    private AdapterFeed.FeedViewHolder holder(int position) throws Exception {
        list.scrollToPosition(position);
        TestService.waitFor(() -> row(position) != null);
        return (AdapterFeed.FeedViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The slide of the carousel whose video is url, among the pages the pager holds. */
    private static Player slide(ViewPager pager, String url) {
        // A ViewPager holds only the pages near the current one as children, so only those are
        // searched. The result is null if none plays `url`.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Player p = ((PlayerView) pager.getChildAt(i).findViewById(R.id.playerView)).getPlayer();
            if (p != null && url.equals(p.getMediaItemAt(0).localConfiguration.uri.toString())) return p;
        }
        return null;
    }

    @Test
    public void feedIsReadInTheEncodingTheRequestAdvertises() throws Exception {
        // A single feed page for alice with no next page and no posts.
        byte[] page = ("{\"data\":{\"user\":{\"id\":\"1001\",\"username\":\"alice\",\"profile_pic_url\":\"\",\"edge_web_feed_timeline\":"
                + "{\"page_info\":{\"has_next_page\":false,\"end_cursor\":\"\"},\"edges\":[]}}}}").getBytes(UTF_8);
        // Port 0 lets the system pick a free port. The socket is bound to loopback with a backlog
        // of one, as only one request is served.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // A server answering in deflate when the request accepts it, else gzip, else plain.
            new Thread(() -> {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), ISO_8859_1));
                    String encoding = "identity";
                    // Header lines are read up to the blank line that ends them.
                    for (String h; !(h = in.readLine()).isEmpty(); ) {
                        if (h.toLowerCase(Locale.ROOT).startsWith("accept-encoding:"))
                            encoding = h.contains("deflate") ? "deflate" : h.contains("gzip") ? "gzip" : "identity";
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    // The compressing stream is closed before the headers are written. This
                    // flushes the compressed trailer into `body`, so `body.size()` is the final
                    // length.
                    try (OutputStream z = encoding.equals("deflate") ? new DeflaterOutputStream(body) : encoding.equals("gzip") ? new GZIPOutputStream(body) : body) {
                        z.write(page);
                    }
                    // Content-Length is the size of the encoded body, not of `page`, and the
                    // connection closes after one response.
                    s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Encoding: " + encoding
                            + "\r\nContent-Length: " + body.size() + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
                    body.writeTo(s.getOutputStream());
                } catch (IOException ignored) {
                }
            }).start();
            // Pointing WEBURL at the local server sends `getUserFeed`'s request there. The
            // username can only be read if the client decodes whatever encoding its own
            // Accept-Encoding header chose.
            InstaExtraHelper.WEBURL = "http://127.0.0.1:" + server.getLocalPort() + "/";
            assertEquals("alice", new InstaUtils(activity).getUserFeed(null).getUserName());
        }
    }

    @Test
    public void rebindingAVideoRowReleasesItsPlayer() throws Exception {
        AdapterFeed.FeedViewHolder video = holder(2);
        // This is the ExoPlayer's internal playback thread, which ends once the player is
        // released.
        Thread playback = ((ExoPlayer) video.getPlayerView().getPlayer()).getPlaybackLooper().getThread();
        // Rebinding the video row at position 2 must release its old player, so the test waits for
        // that thread to die.
        activity.adapter.bindViewHolder(video, 2);
        TestService.waitFor(() -> !playback.isAlive());
    }

    @Test
    public void sharingARecycledCarouselSharesItsFirstSlide() throws Exception {
        AdapterFeed.FeedViewHolder carousel = holder(1);
        // The carousel at position 1 is moved to its second slide without animation, then rebound.
        // Rebinding must reset it to slide 0.
        carousel.getViewpagerMedia().setCurrentItem(1, false);
        activity.adapter.bindViewHolder(carousel, 1);
        assertEquals(0, carousel.getViewpagerMedia().getCurrentItem());
        carousel.itemView.findViewById(R.id.img_share).performClick();
        try (Cursor c = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query())) {
            // Sharing downloads exactly one file, the first slide's image p3004.jpg.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertTrue(c.getString(c.getColumnIndex("uri")).endsWith("/m/p3004.jpg"));
        }
    }

    @Test
    public void swipingBackPausesTheVideoLeft() throws Exception {
        ModelFeedTwo post = activity.adapter.getItem(1);
        // Post 1's media is replaced by four videos whose URLs differ only in their query, so
        // `slide` can tell each slide apart.
        post.getFeedNodeModel().clear();
        for (int i = 0; i < 4; i++) {
            ModelFeedTwo video = new ModelFeedTwo();
            video.setVideo(true);
            video.setSourceUrl(InstaExtraHelper.WEBURL + "m/p3005.mp4?" + i);
            post.getFeedNodeModel().add(video);
        }
        AdapterFeed.FeedViewHolder carousel = holder(1);
        // Rebinding makes the pager build its slides from the new media list.
        activity.adapter.bindViewHolder(carousel, 1);
        ViewPager pager = carousel.getViewpagerMedia();
        // At item 0 the pager holds slides 0 and 1, hence two children.
        TestService.waitFor(() -> pager.getChildCount() == 2);
        pager.setCurrentItem(1, false);
        // Stepping through 1 to 2 creates slide 2's page. Going back to 1 keeps slide 2 among the
        // held pages, yet its player must no longer be set to play.
        pager.setCurrentItem(2, false);
        slide(pager, InstaExtraHelper.WEBURL + "m/p3005.mp4?2").setPlayWhenReady(true);
        pager.setCurrentItem(1, false);
        assertFalse(slide(pager, InstaExtraHelper.WEBURL + "m/p3005.mp4?2").getPlayWhenReady());
    }
}
