package elrono.storydownloaderapp.timefeed;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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
        TestService.waitFor(() -> list.getAdapter().getItemCount() == 13 && row(0) != null);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private void scrollToLoadingRow() throws Exception {
        list.scrollToPosition(12);
        TestService.waitFor(() -> row(12) != null);
    }

    @Test
    public void pagesPosterStoriesAndRefresh() throws Exception {
        assertEquals("carol.cooks", ((TextView) row(0).findViewById(R.id.tv_item_feed_username)).getText().toString());
        row(0).findViewById(R.id.txtCopy).performClick();
        assertEquals("Soup", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        row(0).findViewById(R.id.img_download).performClick();
        try (Cursor c = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query())) {
            c.moveToFirst();
            assertTrue(c.getString(c.getColumnIndex("uri")).endsWith("/m/p3006.jpg"));
            assertTrue(c.getString(c.getColumnIndex("local_uri")).endsWith("/Download/Story Downloader/carol.cooks3006.jpg"));
        }
        row(0).findViewById(R.id.lin_item_feed_user).performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("1003", story.getStringExtra("reelId"));

        scrollToLoadingRow();
        TestService.waitFor(() -> list.getAdapter().getItemCount() == 24);
        assertEquals("5001", activity.adapter.getItem(23).getId());
        assertEquals(true, activity.isLastPage());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestService.waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("3006", activity.adapter.getItem(0).getId());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedPageShowsRetryRow() throws Exception {
        InstaExtraHelper.setSessionId("expired");
        scrollToLoadingRow();
        TestService.waitFor(() -> row(12).findViewById(R.id.loadmore_errorlayout).getVisibility() == View.VISIBLE);

        InstaExtraHelper.setSessionId("sess-alice");
        row(12).findViewById(R.id.loadmore_retry).performClick();
        TestService.waitFor(() -> list.getAdapter().getItemCount() == 24);
        assertEquals("5012", activity.adapter.getItem(12).getId());
    }
}
