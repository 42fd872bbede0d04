/*
 * Walks the home screen's story tray, the login page, favourites and multiple accounts under
 * Robolectric with the helpers from FlowTestBase. Each test builds an activity and waits through
 * settle for the list or pref it expects. It then taps views and checks the visible state, the
 * stored prefs and the rows in the fav and accounts tables. noHome empties the static
 * HomeActivity.activity before each test.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoryFlowTest extends FlowTestBase {
    @Before
    public void noHome() {
        HomeActivity.activity = null;
    }

    /**
     * Reads the drawable resource the heart ImageView was created from, so a test can tell
     * ic_fav_checked from ic_fav_unchecked without comparing images.
     */
    static int heart(RecyclerView list, String username) {
        return shadowOf(((ImageView) row(list, username).findViewById(R.id.img_fav)).getDrawable()).getCreatedFromResId();
    }

    HomeActivity tray() {
        // The fragment extra reel makes HomeActivity open on the story tray.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("fragment", "reel")).setup().get();
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Presses the positive button of the newest AlertDialog, then idles the main looper so
        // work posted by the click runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trayShowsStoriesOwnUserAndSorts() throws Exception {
        HomeActivity home = tray();
        RecyclerView list = home.findViewById(R.id.recycler_view_user_list);
        // Waits until the tray is shown and holds the two users who have stories.
        settle(() -> list.isShown() && rows(list).size() == 2);
        assertEquals(List.of("bob_travels", "carol.cooks"), rows(list));
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("alice.w", ((TextView) header.findViewById(R.id.usernames)).getText().toString());
        assertEquals("Alice Walker", ((TextView) header.findViewById(R.id.txt_fullname)).getText().toString());
        Cursor c = query("select uid, sessionid from accounts");
        assertTrue(c.moveToFirst());
        // The logged-in user 1001 is stored once in accounts with its session, and the count of 1
        // rules out a duplicate row.
        assertEquals("1001 sess-alice 1", c.getString(0) + " " + c.getString(1) + " " + c.getCount());

        // Choosing Z to A in the sort dialog puts carol.cooks first and stores the choice in the
        // sorting pref.
        shadowOf(home).clickMenuItem(R.id.action_sort);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioza)).performClick();
        yes();
        settle(() -> rows(list).get(0).equals("carol.cooks"));
        assertEquals("Z to A", pref("sorting"));
    }

    /** The own-user request fails (no such user): the tray still shows. */
    @Test
    public void trayShowsWithoutOwnUserInfo() throws Exception {
        // Uid 9999 matches no user, so the own-user lookup fails while the tray request with the
        // same session still succeeds.
        TestService.logIn(app, "9999", "sess-alice");
        RecyclerView list = tray().findViewById(R.id.recycler_view_user_list);
        settle(() -> list.isShown() && rows(list).size() == 2);
    }

    @Test
    public void expiredSessionShowsLoginPanel() throws Exception {
        TestService.logIn(app, "1001", "sess-expired");
        HomeActivity home = tray();
        // An expired session clears the userid pref, and after that the login panel must be
        // visible.
        settle(() -> pref("userid").isEmpty());
        View panel = home.findViewById(R.id.login_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(R.id.txt_login).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginFb.class.getName(), next.getComponent().getClassName());
        // The type extra mainactivity tells LoginFb where the login started, and the login test
        // checks that LoginFb then returns to the reel page.
        assertEquals("mainactivity", next.getStringExtra("type"));
    }

    @Test
    public void noInternetOffersReload() throws Exception {
        // With no active network, the tray shows the refresh control and the no-internet toast.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeActivity home = tray();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_refresh).getVisibility());
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginStoresTheServiceSession() throws Exception {
        // An empty id and session leave the app logged out, so the login page loads.
        TestService.logIn(app, "", "");
        LoginFb login = Robolectric.buildActivity(LoginFb.class, new Intent(app, LoginFb.class).putExtra("type", "mainactivity")).setup().get();
        WebView web = login.findViewById(R.id.webView);
        assertEquals(InstaExtraHelper.WEBURL + "accounts/login/", shadowOf(web).getLastLoadedUrl());
        // A page that finishes before any session cookie is set starts nothing.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(login).getNextStartedActivity());

        CookieManager.getInstance().setCookie(InstaExtraHelper.WEBURL, "ds_user_id=1001");
        CookieManager.getInstance().setCookie(InstaExtraHelper.WEBURL, "sessionid=sess-alice");
        // Once both cookies are set for the web URL, the next finished page stores them as prefs,
        // builds the cookie string, starts the reel tray and finishes LoginFb.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("1001", pref("userid"));
        assertEquals("sess-alice", pref("sessionid"));
        assertEquals("ds_user_id=1001; sessionid=sess-alice;", InstaExtraHelper.getCookies(app));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("reel", next.getStringExtra("fragment"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void favouritesFollowTheHearts() throws Exception {
        ContentValues carol = new ContentValues();
        carol.put("uid", "1003");
        carol.put("status", "1001");
        // A fav row seeded for carol.cooks, uid 1003, makes her heart show checked when the tray
        // loads.
        DataBaseHelper.getInstance(app).insertData(carol);
        HomeActivity home = tray();
        RecyclerView list = home.findViewById(R.id.recycler_view_user_list);
        settle(() -> list.isShown() && rows(list).size() == 2);
        assertEquals(R.drawable.ic_fav_checked, heart(list, "carol.cooks"));
        // Each heart toggles: carol's row is deleted and bob's is added with his username, leaving
        // exactly one row.
        row(list, "carol.cooks").findViewById(R.id.img_fav).performClick();
        row(list, "bob_travels").findViewById(R.id.img_fav).performClick();
        Cursor c = query("select uid, username from fav");
        assertTrue(c.moveToFirst());
        assertEquals("1002 bob_travels 1", c.getString(0) + " " + c.getString(1) + " " + c.getCount());

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.favourite, 0);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        FavrouteActivity fav = Robolectric.buildActivity(FavrouteActivity.class, started.intent).setup().get();
        RecyclerView favList = fav.findViewById(R.id.userList);
        settle(() -> rows(favList).size() == 1);
        assertEquals(View.GONE, fav.findViewById(R.id.no_fav).getVisibility());
        // Unfavouriting bob from that list deletes the last fav row.
        row(favList, "bob_travels").findViewById(R.id.img_fav).performClick();
        assertEquals(0, query("select * from fav").getCount());
        shadowOf(fav).clickMenuItem(android.R.id.home);
        // Robolectric does not deliver the result by itself, so the result FavrouteActivity set on
        // Up is passed back to HomeActivity here; the tray must then show bob's heart unchecked.
        shadowOf(home).receiveResult(started.intent, shadowOf(fav).getResultCode(), shadowOf(fav).getResultIntent());
        settle(() -> heart(list, "bob_travels") == R.drawable.ic_fav_unchecked);
    }

    @Test
    public void accountsSwitchAndRemove() throws Exception {
        // Two accounts are stored, alice.w as 1001 and bob_travels as 1002, each with its own
        // session.
        for (String[] a : new String[][]{{"1001", "alice.w", "sess-alice"}, {"1002", "bob_travels", "sess-bob"}}) {
            ContentValues cv = new ContentValues();
            cv.put("uid", a[0]);
            cv.put("username", a[1]);
            cv.put("name", a[1]);
            cv.put("sessionid", a[2]);
            DataBaseHelper.getInstance(app).insertDataAccounts(cv);
        }
        MultiAccountActivity accounts = Robolectric.buildActivity(MultiAccountActivity.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.account_list);
        settle(() -> list.getChildCount() == 2);
        assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.radio)).isChecked());
        // Tapping the second account writes bob's id and session to the prefs and starts
        // HomeActivity.
        list.getChildAt(1).performClick();
        assertEquals("1002 sess-bob", pref("userid") + " " + pref("sessionid"));
        assertEquals(HomeActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity is built so the list is read again after the switch.
        accounts = Robolectric.buildActivity(MultiAccountActivity.class).setup().get();
        RecyclerView list2 = accounts.findViewById(R.id.account_list);
        settle(() -> list2.getChildCount() == 2);
        // Removing bob, the account now in use, and confirming leaves one account and puts alice's
        // id and session back in the prefs.
        list2.getChildAt(1).findViewById(R.id.img_remove).performClick();
        yes();
        assertEquals(1, query("select * from accounts").getCount());
        assertEquals("1001 sess-alice", pref("userid") + " " + pref("sessionid"));
    }
}
