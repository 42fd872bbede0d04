/*
 * Drives the link download of HomeActivity's first tab end to end, against the local service
 * returned by TestService.start. Each test shares a link into HomeActivity, picks the tab
 * fragment, taps download, and checks the resulting DownloadManager requests, started intents,
 * field errors, toasts or snackbars. On the logged-out MainActivity path no page really runs:
 * pageLogs and pageFinds feed console output and JavaScript results into the callbacks the app
 * registered on its web view. Robolectric's main looper is idled by hand after each step.
 */
package elrono.storydownloaderapp;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import elrono.storydownloaderapp.datamodel.InstagramPostDataNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standin.ServiceStandIn;

/** The "home" tab's link download: PhotoVidSave (logged in), MainActivity (logged out), and How to use. */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloadTest {
    /**
     * baseUrl() of this service builds the expected media URLs. activity is set only by open and
     * is read by click, downloads and snackbarText, so open must run first in each test.
     */
    private ServiceStandIn service;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        service = TestService.start();
        // Both storage permissions are granted on the application before any activity exists, so
        // permission checks in the download paths see them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    /** Shares the link to the app: HomeActivity's "home" tab (PhotoVidSave logged in, else MainActivity) gets it as "message". */
    private <T extends Fragment> T open(Class<T> tab, String message) {
        // Idling after setup lets the pager attach its fragments. The first fragment that is an
        // instance of the requested class is returned. When the login state selects the other tab,
        // none matches and the AssertionError names the class.
        Intent share = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        activity = Robolectric.buildActivity(HomeActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return tab.cast(fragment);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName() + " tab");
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs only main-thread work posted by the click; work on other threads still needs
        // TestService.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowDownloadManager downloads() {
        // The shadow records enqueued requests instead of downloading them, so tests count them
        // and read them by index in the order they were enqueued.
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private String snackbarText() {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar view is attached to the activity, which tests use to
        // assert that none was shown.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void loggedInPostLinkQueuesEachMediaOfTheSidecar() throws Exception {
        TestService.logIn(RuntimeEnvironment.getApplication(), "1001", "sess-alice");
        open(PhotoVidSave.class, "https://www.instagram.com/p/BSide003/?igsh=x");
        // Loading Jackson's Kotlin module takes seconds the first time under Robolectric: not the wait under test.
        InstagramPostDataNew.Companion.fromJson("{}");
        click(R.id.btnDownload);
        // The sidecar post is expected to yield two media, so the wait ends at exactly two
        // requests. The first is a photo, whose destination name joins the username and the media
        // id and ends in .png even though the source URL ends in .jpg.
        TestService.waitFor(() -> downloads().getRequestCount() == 2);
        assertEquals(service.baseUrl() + "m/p3004.jpg", shadowOf(downloads().getRequest(0)).getUri().toString());
        assertTrue(shadowOf(downloads().getRequest(0)).getDestination().getPath().endsWith("/Download/Story Downloader/bob_travelsp3004.png"));
        assertEquals(service.baseUrl() + "m/p3005.mp4", shadowOf(downloads().getRequest(1)).getUri().toString());
    }

    @Test
    public void loggedInStoryLinkOpensSearch() throws Exception {
        TestService.logIn(RuntimeEnvironment.getApplication(), "1001", "sess-alice");
        String link = "https://www.instagram.com/stories/bob_travels/2002/?utm_source=ig_story_item_share";
        open(PhotoVidSave.class, link);
        click(R.id.btnDownload);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The full link, query string included, is passed unchanged in the "link" extra. Once the
        // search screen settles, it is expected to list exactly the story's user.
        assertEquals(link, next.getStringExtra("link"));
        RecyclerView users = Robolectric.buildActivity(SearchActivity.class, next).setup().get().findViewById(R.id.recycler_view_user_list);
        FlowTestBase.settle(() -> FlowTestBase.rows(users).equals(List.of("bob_travels")));
    }

    /** A reel link without the trailing slash is found; without a saved session the method dialog shows. */
    @Test
    public void loggedInLinkWithoutTrailingSlashOrWithoutSession() throws Exception {
        TestService.logIn(RuntimeEnvironment.getApplication(), "1001", "sess-alice");
        open(PhotoVidSave.class, "https://www.instagram.com/reel/BVideo002?igsh=x");
        InstagramPostDataNew.Companion.fromJson("{}");
        click(R.id.btnDownload);
        // The link has no trailing slash and carries a query string, yet the single video is still
        // expected to be queued.
        TestService.waitFor(() -> downloads().getRequestCount() == 1);
        assertEquals(service.baseUrl() + "m/p3002.mp4", shadowOf(downloads().getRequest(0)).getUri().toString());

        // Clearing the stored session and then downloading another post is expected to open the
        // method dialog instead of queuing anything.
        HelperClass.setStringPrefernce(activity, "", "sessionid");
        ((EditText) activity.findViewById(R.id.edMainLink)).setText("https://www.instagram.com/p/BPhoto001/");
        click(R.id.btnDownload);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loggedInEmptyOrInvalidLinkOrNoInternetIsRefused() throws Exception {
        TestService.logIn(RuntimeEnvironment.getApplication(), "1001", "sess-alice");
        // Three refusals run in order: empty text, a host that is not accepted, and a valid link
        // with no network. The final count of 0 shows none of them reached DownloadManager.
        open(PhotoVidSave.class, "");
        EditText link = activity.findViewById(R.id.edMainLink);
        click(R.id.btnDownload);
        assertEquals("Please enter the link", link.getError().toString());
        link.setText("https://example.com/p/BPhoto001/");
        click(R.id.btnDownload);
        assertEquals("This link is not valid for download", link.getError().toString());
        link.setText("https://www.instagram.com/p/BPhoto001/");
        // With the active network info set to null, the app's connectivity check sees no network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.btnDownload);
        assertEquals(activity.getString(R.string.internet_is_not_working), ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void howToUseShowsItsPages() throws Exception {
        TestService.logIn(RuntimeEnvironment.getApplication(), "1001", "sess-alice");
        open(PhotoVidSave.class, "");
        click(R.id.txt_how_to_use);
        HowToUse howToUse = Robolectric.buildActivity(HowToUse.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager2) howToUse.findViewById(R.id.viewPager2)).getAdapter().getItemCount());
        TabLayout tabs = howToUse.findViewById(R.id.tabsgallery);
        assertEquals("Reels and photos", tabs.getTabAt(0).getText().toString());
        assertEquals("Story", tabs.getTabAt(1).getText().toString());
    }

    /** The web downloader's page finishes, then its links are found: the tokenised ones are downloaded. */
    @Test
    public void loggedOutPostLinkPreviewsAndDownloadsTheFoundLinks() throws Exception {
        // The stand-in serves the post page; the link names the service as shared links do.
        MainActivity home = open(MainActivity.class, service.baseUrl() + "p/BPhoto001/?utm_source=instagram");
        // Runs the web client's page-started and page-finished callbacks, so the app treats the
        // page as loaded before download is tapped.
        shadowOf(home.getWebViewInsta()).performSuccessfulPageLoadClientCallbacks();
        click(R.id.btnDownload);
        // The caption card appears once the preview fetched from the service's post page is shown.
        // That fetch finishes off the main thread, hence the wait.
        TestService.waitFor(() -> activity.findViewById(R.id.cardCaption).getVisibility() == View.VISIBLE);
        assertEquals("Sunset at the pier", ((TextView) activity.findViewById(R.id.txtCaption)).getText().toString());
        // A "page ready" console message alone is expected not to raise a snackbar.
        pageLogs(home, "page ready");
        assertNull(snackbarText());

        String link = service.baseUrl() + "m/p3001.jpg?token=t1";
        // The script's result is one JSON-quoted string whose links are joined by "@_@". Only the
        // tokenised service link is expected to be queued; the other link is not.
        pageFinds(home.getWebViewInsta(), "\"" + link + "@_@https://example.com/help\"");
        assertEquals(1, downloads().getRequestCount());
        assertEquals(link, shadowOf(downloads().getRequest(0)).getUri().toString());
        assertTrue(shadowOf(downloads().getRequest(0)).getDestination().getPath().contains("/Download/Story Downloader/_instagram_"));
    }

    /** A page that cannot be fetched: no preview (loadMetaTags answers false), the web downloader still gets the link. */
    @Test
    public void loggedOutLinkWhosePageCannotBeFetchedGoesOnToTheDownloader() throws Exception {
        MainActivity home = open(MainActivity.class, service.baseUrl() + "p/BGone404/?utm_source=instagram");
        click(R.id.btnDownload);
        // runBlocking calls the suspend function loadMetaTags directly, with the lambda's
        // continuation. For this page it is expected to answer false, so no caption is shown.
        assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> LoadMetaTagsKt.loadMetaTags(home, done)));
        // The web view still holds a LoginSnapIntaWebClient, which is how the test sees that the
        // link went on to the web downloader.
        assertTrue(shadowOf(home.getWebViewInsta()).getWebViewClient() instanceof LoginSnapIntaWebClient);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.cardCaption).getVisibility());
    }

    /** A story link's media, as the page logs them or its poll finds them, open the public story grid; its viewer saves them. */
    @Test
    public void loggedOutStoryLinkOpensThePublicStory() throws Exception {
        MainActivity home = open(MainActivity.class, "https://www.instagram.com/stories/bob_travels/2003/");
        shadowOf(home.getWebViewInsta()).performSuccessfulPageLoadClientCallbacks();
        click(R.id.btnDownload);
        String thumb = service.baseUrl() + "m/st2003.jpg", video = service.baseUrl() + "m/st2003.mp4?token=t2";
        // Started activities are cleared first, so the null check below proves that "page ready"
        // alone starts nothing.
        shadowOf(activity).clearNextStartedActivities();
        pageLogs(home, "page ready");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Worked example: the first anchor's "photo" parameter gives the thumbnail, and the second
        // anchor's href is the video. The extras are expected to hold [thumb] and [video]. The
        // ampersand is HTML-escaped as it would appear in page markup.
        pageLogs(home, "<a href=\"" + service.baseUrl() + "dl?token=t1&amp;photo=" + thumb + "\"></a> <a href=\"" + video + "\"></a>");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryPublicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of(thumb), next.getStringArrayListExtra("mylistThumb"));
        assertEquals(List.of(video), next.getStringArrayListExtra("mylistMedia"));

        // The page's next poll finds the tokenised links: the grid gets them all, and Save on the first queues it.
        String photo = thumb + "?token=t1";
        // On this poll the media list becomes [photo, video], where photo is the thumbnail URL
        // plus its token.
        pageFinds(home.getWebViewInsta(), "\"" + photo + "@_@" + video + "\"");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(List.of(photo, video), next.getStringArrayListExtra("mylistMedia"));
        StoryPublicActivity grid = Robolectric.buildActivity(StoryPublicActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) grid.findViewById(R.id.gridview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_story).performClick();
        FullImageActivity viewer = Robolectric.buildActivity(FullImageActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        viewer.findViewById(R.id.txt_download).performClick();
        TestService.waitFor(() -> downloads().getRequestCount() == 1);
        assertEquals(photo, shadowOf(downloads().getRequest(0)).getUri().toString());
    }

    /** No media links: the page is loaded again, then the user may try again, then is offered the login. */
    @Test
    public void loggedOutNoLinksAsksToTryAgainThenToLogIn() throws Exception {
        // Each poll below answers a JSON-quoted empty string, meaning no links were found. After
        // two such polls the try-again snackbar shows. Its action allows one more poll, after
        // which a dialog appears whose positive button, android.R.id.button1, opens LoginFb with
        // type "instagram".
        MainActivity home = open(MainActivity.class, "https://www.instagram.com/stories/bob_travels/2003/");
        shadowOf(home.getWebViewInsta()).performSuccessfulPageLoadClientCallbacks();
        click(R.id.btnDownload);
        pageFinds(home.getWebViewInsta(), "\"\"");
        pageFinds(home.getWebViewInsta(), "\"\"");
        assertEquals(activity.getString(R.string.click_here_to_try_again), snackbarText());
        click(com.google.android.material.R.id.snackbar_action);
        pageFinds(home.getWebViewInsta(), "\"\"");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginFb.class.getName(), login.getComponent().getClassName());
        assertEquals("instagram", login.getStringExtra("type"));
    }

    @Test
    public void loggedOutWithoutInternetSaysSo() throws Exception {
        open(MainActivity.class, "https://www.instagram.com/p/BPhoto001/");
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.btnDownload);
        assertEquals(activity.getString(R.string.internet_is_not_working), ShadowToast.getTextOfLatestToast());
    }

    /** The web downloader's page writes this message to its console. */
    private static void pageLogs(MainActivity home, String message) {
        // Calls the chrome client the app set on the web view, as WebView does for a console.log
        // call, then idles so any UI work it posts runs.
        shadowOf(home.getWebViewInsta()).getWebChromeClient().onConsoleMessage(new ConsoleMessage(message, "", 0, ConsoleMessage.MessageLevel.LOG));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page has finished loading (its script answers), and its next poll finds these links. */
    private static void pageFinds(WebView webView, String links) {
        // The first answer, the JSON text "null", ends the wait for the page. Idling two seconds
        // lets the delayed next poll call evaluateJavascript, and its callback then gets the
        // links. If the poll's delay exceeded two seconds, the last callback would still be the
        // first one, and the links would go to it instead.
        ShadowWebView page = shadowOf(webView);
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(links);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
