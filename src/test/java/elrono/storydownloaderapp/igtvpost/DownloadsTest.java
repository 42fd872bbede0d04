/*
 * Checks the saved-downloads screen against real files in the storage folder the other tests
 * share. The screen lists image and video files newest first and opens one with a view intent, or
 * it shows the no-downloads text when the folder is empty. emptyStorage points external storage at
 * that root and deletes the app folder's files before each test.
 */
package elrono.storydownloaderapp.igtvpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.TestService;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The storage root the other tests use too (FileProvider keeps the first root it sees). */
    private final File root = new File("target/test-storage").getAbsoluteFile(), dir = new File(root, "Download/" + app.getString(R.string.app_name));

    @Before
    public void emptyStorage() {
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        dir.mkdirs();
        for (File f : dir.listFiles()) f.delete();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private ActivityDownload open() {
        return Robolectric.buildActivity(ActivityDownload.class, new Intent(app, ActivityDownload.class)).setup().get();
    }

    @Test
    public void listsSavedFilesNewestFirstAndOpensOne() throws Exception {
        String[] names = {"old.jpg", "new.mp4", "mid.png", "notes.txt"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            f.createNewFile();
            // Times of 1000, 3000, 2000 and 4000 seconds are turned into milliseconds; notes.txt
            // is newest but is not media, so the expected list is new.mp4, mid.png and old.jpg.
            f.setLastModified(new long[]{1000, 3000, 2000, 4000}[i] * 1000);
        }
        ActivityDownload activity = open();
        RecyclerView grid = activity.findViewById(R.id.recycler_view_igtvpost);
        // The grid fills off the test thread, so the test waits for its first view holder to
        // exist.
        TestService.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(List.of(dir + "/new.mp4", dir + "/mid.png", dir + "/old.jpg"), ActivityDownload.imageList);
        assertEquals(3, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // new.mp4 is a video, so its row shows the video marker.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_video).getVisibility());

        first.findViewById(R.id.img_story).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // The URI is passed as the failure message, so a mismatched path shows up in the report.
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("/new.mp4"));
    }

    @Test
    public void emptyFolderSaysNoDownloads() throws Exception {
        TextView empty = open().findViewById(R.id.txt_nomedia);
        // An empty folder makes the screen show the no-downloads text once loading has finished.
        TestService.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_downloads), empty.getText().toString());
    }
}
