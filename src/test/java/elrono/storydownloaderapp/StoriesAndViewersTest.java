/*
 * Exercises the story screen, the full-image viewer, the profile-picture viewer and the video
 * player end to end. Each test builds its activity from the same intent the app's own rows build
 * and waits for server answers through TestService.waitFor. It then clicks views and inspects what
 * was queued in DownloadManager, which activity or chooser was started, and which toast or
 * snackbar appeared. setUp starts the server, logs in as user 1001, points external storage at one
 * folder under target and empties its save folder, so each test sees only its own files and
 * downloads. The download and share paths read HelperClass's static ad fields, so tests set those
 * fields as they need.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.ServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class StoriesAndViewersTest {
    /** One storage root for all tests (FileProvider keeps the first root it sees), emptied before each. */
    private static final File ROOT = new File("target/test-storage").getAbsoluteFile(), SAVED = new File(ROOT, "Download/Story Downloader");
    private Application app;
    /**
     * Base URL of the server's media files, ending in m/, so an expected download source reads as
     * media plus a file name.
     */
    private String media;

    @Before
    public void setUp() throws Exception {
        // Starting the server first points InstaExtraHelper at it before any activity makes a
        // request.
        ServiceStandIn server = TestService.start();
        media = server.baseUrl() + "m/";
        app = RuntimeEnvironment.getApplication();
        TestService.logIn(app, "1001", "sess-alice");
        // Both the general and the public external storage roots are ROOT, so the app's download
        // folder resolves to SAVED.
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(ROOT.toPath());
        SAVED.mkdirs();
        // Leftover files must go, because a story whose file name is already saved is skipped, as
        // the select-all test shows.
        for (File f : SAVED.listFiles()) f.delete();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No ad is loaded by default, so the flows go on without an interstitial; tests that need
        // one set it after this.
        HelperClass.mBigAd = null;
    }

    /** A loaded interstitial that fails to show, as the ads SDK may report. */
    private static InterstitialAd adFailingToShow() {
        return new InterstitialAd() {
            public void show(Activity activity) {
            }

            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                // The failure fires as soon as the app registers its callback, and show() does
                // nothing, so only the failure path can carry the flow on.
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        };
    }

    /** Each queued download as "url -> destination". */
    private List<String> downloads() {
        List<String> out = new ArrayList<>();
        try (Cursor c = ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query())) {
            while (c.moveToNext()) out.add(c.getString(c.getColumnIndex("uri")) + " -> " + c.getString(c.getColumnIndex("local_uri")));
        }
        return out;
    }

    private static String saved(String name) {
        return "file://" + new File(SAVED, name);
    }

    private static void savedFile(String name) throws Exception {
        // Creates an empty file as if a download had finished; the assertion fails if the name
        // already exists, which the emptying in setUp rules out.
        assertTrue(new File(SAVED, name).createNewFile());
    }

    /** What the user picked to share: the target of the chooser the activity started. */
    private static Intent shared(Activity a) {
        // Share and repost start a chooser whose EXTRA_INTENT holds the real send intent;
        // getNextStartedActivity removes that start from the queue, so the next call sees the next
        // one.
        return shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The intent the story tray's row builds (AdapterUserList). */
    private StoryActivity openStories() {
        // With isHighlight false and reelId equal to userid, the screen shows the user's current
        // stories rather than a highlight reel.
        Intent i = new Intent(app, StoryActivity.class).putExtra("username", "bob_travels").putExtra("title", "bob_travels")
                .putExtra("reelId", "1002").putExtra("userid", "1002").putExtra("isHighlight", false);
        return Robolectric.buildActivity(StoryActivity.class, i).setup().get();
    }

    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        // Returns -1 when no adapter is set yet, which tells a list that was never filled apart
        // from one filled with zero items.
        return ad == null ? -1 : ad.getItemCount();
    }

    private static View row(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        // Robolectric does not lay views out by itself, so a measure and layout pass is forced;
        // without it findViewHolderForAdapterPosition returns null and the itemView access throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void storiesSelectAllDownloadSkipsSavedFilesThenSnackbar() throws Exception {
        StoryActivity a = openStories();
        TestService.waitFor(() -> rows(a, R.id.gridview) == 2 && rows(a, R.id.userhighlights) == 2);
        // A file already named for story 2002 makes the batch skip it, so only story 2003 is
        // queued.
        savedFile("bob_travels2002.jpg");
        // The steps follow the UI: download-all turns on selection, select-all marks both stories,
        // and the card starts the batch.
        shadowOf(a).clickMenuItem(R.id.action_downloadall);
        shadowOf(a).clickMenuItem(R.id.action_selectall);
        a.findViewById(R.id.card_view_alldownload).performClick();
        TestService.waitFor(() -> downloads().size() == 1);
        assertEquals(List.of(media + "st2003.mp4 -> " + saved("bob_travels2003.mp4")), downloads());
        // The host finishes the download: nothing is pending any more.
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor c = dm.query(new DownloadManager.Query())) {
            c.moveToFirst();
            // Removing the only entry empties the queue, so nothing is pending when the completion
            // broadcast arrives.
            dm.remove(c.getLong(c.getColumnIndex("_id")));
        }
        // The completion broadcast prompts the activity to check the queue and show the Download
        // Completed snackbar.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        TestService.waitFor(() -> a.findViewById(R.id.snackbar_text) != null);
        assertEquals("Download Completed", ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void storiesDownloadAllWhenTheInterstitialFailsToShow() throws Exception {
        HelperClass.mBigAd = adFailingToShow();
        // With an ad set and the counter at zero, the batch goes through the ad path, and both
        // stories must still queue when the ad reports it cannot show.
        HelperClass.adCounterAllStory = 0;
        StoryActivity a = openStories();
        TestService.waitFor(() -> rows(a, R.id.gridview) == 2);
        shadowOf(a).clickMenuItem(R.id.action_downloadall);
        shadowOf(a).clickMenuItem(R.id.action_selectall);
        a.findViewById(R.id.card_view_alldownload).performClick();
        TestService.waitFor(() -> downloads().size() == 2);
    }

    @Test
    public void highlightOpensItsReel() throws Exception {
        StoryActivity a = openStories();
        TestService.waitFor(() -> rows(a, R.id.userhighlights) == 2);
        // Row 0 of the highlights is the first highlight, id 17900001, and it opens as the reel id
        // highlight:17900001.
        row(a, R.id.userhighlights, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("highlight:17900001", next.getStringExtra("reelId"));
        // Building a StoryActivity from that intent checks that the highlight reel loads its two
        // items and puts the highlight's title, Trips, in the action bar.
        StoryActivity h = Robolectric.buildActivity(StoryActivity.class, next).setup().get();
        TestService.waitFor(() -> rows(h, R.id.gridview) == 2);
        assertEquals("Trips", h.getSupportActionBar().getTitle());
    }

    @Test
    public void storiesWithoutInternet() {
        // With a null active network the activity only toasts and never sets a grid adapter, so
        // rows() gives -1.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StoryActivity a = openStories();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, rows(a, R.id.gridview));
    }

    @Test
    public void pagedStoryViewerSavesTheShownPage() throws Exception {
        StoryActivity a = openStories();
        TestService.waitFor(() -> rows(a, R.id.gridview) == 2);
        // Tapping the first story's image opens the paged viewer on page 1 of 2, and the page
        // label follows the ViewPager2 position.
        row(a, R.id.gridview, 0).findViewById(R.id.img_story).performClick();
        FullImageActivity f = Robolectric.buildActivity(FullImageActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TextView page = f.findViewById(R.id.txt_page_number);
        assertEquals("1/2", page.getText().toString());
        ((ViewPager2) f.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        assertEquals("2/2", page.getText().toString());
        // Saving while page 2 of 2 is shown queues st2002.jpg, the media of that page.
        f.findViewById(R.id.txt_download).performClick();
        TestService.waitFor(() -> downloads().size() == 1);
        assertEquals(List.of(media + "st2002.jpg -> " + saved("bob_travels2002.jpg")), downloads());
    }

    /** The intent a post row builds (AdapterPost). */
    private FullImageActivity openPost() {
        // With isStory and hasMoreMedia both false, this is the single-item post viewer; id 3001
        // gives the saved name bob_travels3001.jpg.
        Intent i = new Intent(app, FullImageActivity.class).putExtra("url", media + "p3001.jpg").putExtra("username", "bob_travels")
                .putExtra("title", "bob_travels").putExtra("isDp", false).putExtra("isStory", false).putExtra("position", 0)
                .putExtra("caption", "Sunset at the pier").putExtra("id", "3001").putExtra("hasMoreMedia", false);
        return Robolectric.buildActivity(FullImageActivity.class, i).setup().get();
    }

    @Test
    public void singleViewerSaveShareRepostAndCaption() throws Exception {
        FullImageActivity f = openPost();
        f.findViewById(R.id.txt_download).performClick();
        TestService.waitFor(() -> downloads().size() == 1);
        assertEquals(List.of(media + "p3001.jpg -> " + saved("bob_travels3001.jpg")), downloads());

        // Share looks for the saved file by this name, so an empty one is created before share is
        // tapped.
        savedFile("bob_travels3001.jpg");
        f.findViewById(R.id.txt_share).performClick();
        assertTrue(shared(f).getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("bob_travels3001.jpg"));
        f.findViewById(R.id.txt_repost).performClick();
        // Repost limits the send intent to the one package asserted here.
        assertEquals("com.instagram.android", shared(f).getPackage());

        // The caption sheet's copy action puts the caption extra on the clipboard, and closing the
        // sheet dismisses only the dialog while the viewer stays open.
        f.findViewById(R.id.imgCaption).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.txtCopy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Sunset at the pier", cm.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.findViewById(R.id.txt_close).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(f.isFinishing());
    }

    @Test
    public void singleViewerFinishesSaveAndShareWhenTheInterstitialDoesNotShow() throws Exception {
        FullImageActivity f = openPost();
        HelperClass.mBigAd = adFailingToShow();
        HelperClass.isAdOpenedStory = false;
        // One below the ad limit the save starts at once; its completion reaches the limit.
        HelperClass.adCounterStory = HelperClass.adNumToShow - 1;
        f.findViewById(R.id.txt_download).performClick();
        TestService.waitFor(() -> downloads().size() == 1);
        // This completion brings the counter up to adNumToShow, and the snackbar shows it was
        // handled.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        TestService.waitFor(() -> f.findViewById(R.id.snackbar_text) != null);
        // Past the limit the share waits for its download, then for the ad, which fails to show.
        f.findViewById(R.id.txt_share).performClick();
        // Share was tapped before any file existed, so it queues a second download of the same
        // URL.
        TestService.waitFor(() -> downloads().size() == 2);
        // The file appears only now, as if that second download had finished, so the broadcast
        // that follows finds it to share.
        savedFile("bob_travels3001.jpg");
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The dialog closing ends the wait, and the chooser check next shows that the failed ad
        // still let the share go through.
        TestService.waitFor(() -> !f.pDialog.isShowing());
        assertTrue(shared(f).getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("bob_travels3001.jpg"));
    }

    /** The intent the search screen's profile-picture mode builds. */
    private FullImageActivity openDp() {
        Intent i = new Intent(app, FullImageActivity.class).putExtra("url", media + "u1002.jpg").putExtra("username", "bob_travels")
                .putExtra("title", "bob_travels").putExtra("isDp", true).putExtra("userid", "1002");
        return Robolectric.buildActivity(FullImageActivity.class, i).setup().get();
    }

    @Test
    public void profilePictureSavesTheHdPicture() throws Exception {
        FullImageActivity f = openDp();
        // Waits for the profile lookup to set postId; the save then uses the HD URL u1002_hd.jpg
        // rather than the url extra and puts the userid twice in the file name.
        TestService.waitFor(() -> f.postId != null);
        f.findViewById(R.id.txt_download).performClick();
        TestService.waitFor(() -> downloads().size() == 1);
        assertEquals(List.of(media + "u1002_hd.jpg -> " + saved("bob_travels1002_1002.jpg")), downloads());
    }

    @Test
    public void profilePictureWithExpiredSession() throws Exception {
        // An expired session makes the profile request fail, and the viewer reports this with the
        // fetch-problem toast.
        TestService.logIn(app, "1001", "sess-expired");
        openDp();
        String msg = app.getString(R.string.problem_occurred_while_fetch);
        TestService.waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Android 13 and later grant no storage permission: the player works without it. */
    @Test
    public void igtvPlayerReadsMediaInfoSavesSharesReposts() throws Exception {
        // Both storage permissions are denied, as on Android 13 and later, yet save and share must
        // still work.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The intent an IGTV row builds (AdapterIgtv).
        Intent i = new Intent(app, VideoPlayActivity.class).putExtra("url", media + "tv4001.mp4").putExtra("username", "bob_travels")
                .putExtra("type", "igtv").putExtra("id", "4001").putExtra("caption", "Day one");
        VideoPlayActivity v = Robolectric.buildActivity(VideoPlayActivity.class, i).setup().get();
        TestService.waitFor(() -> v.vidUrl != null);
        v.findViewById(R.id.txt_download).performClick();
        // No wait is needed, because the click queues the download at once.
        assertEquals(List.of(media + "tv4001.mp4 -> " + saved("bob_travels4001.mp4")), downloads());
        savedFile("bob_travels4001.mp4");
        v.findViewById(R.id.txt_share).performClick();
        // Sharing goes through the app's FileProvider, so the stream is a content URI under the
        // downloads root with the space in the folder name escaped as %20.
        assertEquals("content://elrono.storydownloaderapp.provider/downloads/Story%20Downloader/bob_travels4001.mp4",
                shared(v).getParcelableExtra(Intent.EXTRA_STREAM).toString());
        v.findViewById(R.id.txt_repost).performClick();
        assertEquals("com.instagram.android", shared(v).getPackage());

        v.findViewById(R.id.imgCaption).performClick();
        // Only the close button of the caption sheet is tried here, and the player must stay open
        // afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(v.isFinishing());
    }
}
