/*
 * Exercises HomeActivity through launches made by AppStart.launch. It covers which first tab and
 * drawer items appear with and without a login, where each drawer item leads, how dark mode
 * persists, the rating dialog, and the double-back exit. No activity is really started; each check
 * reads the intent Robolectric recorded as the next one started.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import elrono.storydownloaderapp.igtvpost.ActivityDownload;
import elrono.storydownloaderapp.timefeed.TimelineAcitivity;
import elrono.storydownloaderapp.utils.LanguageActivity;
import elrono.storydownloaderapp.utils.SubscriptionActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Fires the drawer menu item directly, without opening the drawer. It returns the class name
     * for an explicit intent, or the action for an implicit one such as share or privacy.
     * getNextStartedActivity removes the intent it returns, so each call sees only the intent its
     * own item produced.
     */
    private static String open(HomeActivity home, int item) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void loggedInStartShowsLinkDownloaderAndEveryDrawerItemOpensItsScreen() throws Exception {
        // Logging in before the launch is what makes the first tab PhotoVidSave rather than the
        // MainActivity expected in the logged-out test below.
        TestService.logIn(RuntimeEnvironment.getApplication(), "1001", "sess-alice");
        HomeActivity home = AppStart.launch();
        assertTrue(AppStart.firstTab(home) instanceof PhotoVidSave);
        // Only visible texts inside the first tab's view are searched, so this checks that no "Ad"
        // label is shown there.
        assertFalse(AppStart.textsOn(AppStart.firstTab(home).requireView()).contains("Ad"));
        assertEquals(TimelineAcitivity.class.getName(), open(home, R.id.timeline));
        assertEquals(FavrouteActivity.class.getName(), open(home, R.id.favourite));
        assertEquals(SearchActivity.class.getName(), open(home, R.id.action_dp_download));
        assertEquals(ActivityDownload.class.getName(), open(home, R.id.downloads));
        assertEquals(MultiAccountActivity.class.getName(), open(home, R.id.accounts));
        assertEquals(LanguageActivity.class.getName(), open(home, R.id.action_lang));
        assertEquals(SubscriptionActivity.class.getName(), open(home, R.id.action_remove_ad));
        assertEquals(Intent.ACTION_CHOOSER, open(home, R.id.action_share));
        assertEquals(Intent.ACTION_VIEW, open(home, R.id.action_privacy));
    }

    @Test
    public void loggedOutStartShowsTheWebLinkDownloaderAndHidesTheLoggedInItems() throws Exception {
        HomeActivity home = AppStart.launch();
        assertTrue(AppStart.firstTab(home) instanceof MainActivity);
        assertFalse(AppStart.textsOn(AppStart.firstTab(home).requireView()).contains("Ad"));
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Logged out, the timeline, story search and favourite items are expected hidden, while
        // downloads stays visible.
        assertFalse(nav.getMenu().findItem(R.id.timeline).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.action_dp_download).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.favourite).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.downloads).isVisible());
    }

    @Test
    public void darkModeSwitchIsStoredAndAppliedAgainAtStart() throws Exception {
        HomeActivity home = AppStart.launch();
        Switch dark = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.switchCompat);
        // Checking the header switch should switch night mode at once. Resetting the mode to NO
        // before the second launch proves that the launch restores YES from what was stored, not
        // from leftover static state.
        dark.setChecked(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        AppStart.launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // AppCompatDelegate's default night mode is static, so it is reset here to keep it from
        // leaking into later tests in the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void rateDialogHighRatingOpensTheStoreAndLowRatingAsksForFeedback() throws Exception {
        HomeActivity home = AppStart.launch();
        HomeActivity.showRateAlert(home, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(5);
        dialog.findViewById(R.id.txtRate).performClick();
        assertEquals("true", HelperClass.getStringPref(home, "dontshowagain"));
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().startsWith("market://details?id="));

        HomeActivity.showRateAlert(home, false);
        // showRateAlert builds a new dialog each time, so the latest dialog is fetched again
        // before rating it.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);
        dialog.findViewById(R.id.txtRate).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_form).getVisibility());
        dialog.findViewById(R.id.submit_form).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void backAsksForASecondPressThenOffersRatingOnTheFifthLaunch() throws Exception {
        HomeActivity home = AppStart.launch();
        // The first back press only asks for a second one and leaves the activity running; the
        // second press finishes it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // Storing 4 as "launch_rate" makes the coming launch the fifth, the one on which back is
        // expected to offer the rating dialog instead of the double-press prompt.
        HelperClass.setLongPref(home, 4, "launch_rate");
        HomeActivity again = AppStart.launch();
        again.onBackPressed();
        // Idling runs any work the back press posted before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtExit).performClick();
        assertTrue(again.isFinishing());
    }
}
