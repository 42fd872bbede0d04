/*
 * Searches for accounts by username or profile link and lists the results, marking those already
 * saved as favorites in the local database. Text typed in the toolbar SearchView, or a story link
 * passed in the launching intent's "link" extra, is kept in username_search. getUserInfo reduces a
 * link to a username, queries the users/search endpoint with the stored cookies, and passes the
 * parsed users to callFav before building AdapterSearch. callFav looks up each result in the fav
 * table for the user id kept in preferences and refreshes matching rows. When started from a story
 * link, the search controls are hidden and the lookup runs at once.
 */
package elrono.storydownloaderapp;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import elrono.storydownloaderapp.datamodel.SearchUsers;
import elrono.storydownloaderapp.datamodel.UserNew;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    RecyclerView mRecyclerViewSearch;
    AdapterSearch mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Replaced by each response that carries a user list. onError checks its size to decide
     * whether to warn, so it starts as an empty list rather than null.
     */
    List<UserNew> mSearchUserList;
    ImageView imgUserBig;
    RelativeLayout viewRelative;
    TextView txtUsername;
    /**
     * Holds either the live query text or the username cut from a link. getUserInfo reads it and
     * may rewrite it in place.
     */
    String username_search = "";
    /**
     * Shared across callFav iterations so the catch block can close whichever cursor was open when
     * a failure occurred.
     */
    Cursor cursor;
    /**
     * isDp comes from the intent, and isLinkStory is set when the activity opens with an Instagram
     * link. Both are passed to AdapterSearch, and isLinkStory also decides how the menu is set up.
     */
    boolean isDp = false, isLinkStory = false;
    DataBaseHelper db;
    ProgressBar progressbar;
    MenuItem mSearchViewItem;
    SearchView searchView;
    MenuItem menuDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlisting);
        isDp = getIntent().getBooleanExtra("isDp", false);
        db = DataBaseHelper.getInstance(this);
        try {
            // Failures while preparing the database are only printed, and the screen still opens.
            db.createDataBase();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before getUserInfo, which uses the progress bar and RecyclerView looked up
        // here.
        initSearch();
        if (getIntent().hasExtra("link")) {
            username_search = getIntent().getStringExtra("link");
            if (!username_search.equals("") && username_search.contains("instagram.com")) {
                // Set here, before the options menu is built, so onCreateOptionsMenu hides the
                // search controls for this launch.
                isLinkStory = true;
                // The "stories/" marker is 8 characters, so the username starts right after it and
                // runs up to the next '/' (a story id and a query may follow). A story link is
                // expected to have '/' after the username; without the marker, lastIndexOf
                // returns -1 and the start becomes 7.
                int start = username_search.lastIndexOf("stories/") + 8;
                username_search = username_search.substring(start, username_search.indexOf("/", start));
                getUserInfo();
            }
        }
    }

    private void initSearch() {
        mSearchUserList = new ArrayList<>();
        txtUsername = findViewById(R.id.txt_username);
        imgUserBig = findViewById(R.id.img_user_profile);
        viewRelative = findViewById(R.id.activity_main);
        progressbar = findViewById(R.id.progressbar);
        mRecyclerViewSearch = findViewById(R.id.recycler_view_user_list);
        mRecyclerViewSearch.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewSearch.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the progress bar, normalizes username_search and starts an asynchronous search. The
     * callbacks restore visibility and install a fresh adapter.
     */
    private void getUserInfo() {
        mRecyclerViewSearch.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        try {
            // A profile link is reduced to the username between the last '/' and the query string
            if (username_search.contains("instagram.com")) {
                username_search = username_search.substring(username_search.lastIndexOf("/") + 1, username_search.indexOf("?"));
            }
        } catch (Exception exception) {
            HelperClass.showToast(this, getString(R.string.link_invalid), Toast.LENGTH_LONG);
            progressbar.setVisibility(View.GONE);
            return;
        }

        // The username is URI-encoded into the q parameter, and the cookies stored by
        // InstaExtraHelper are attached as a header.
        AndroidNetworking.get(InstaExtraHelper.BASEURL + "users/search?q=" + Uri.encode(username_search))
                .setPriority(Priority.LOW)
                .addHeaders("Cookie", InstaExtraHelper.getCookies(this))
                .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                .build()
                .getAsObject(SearchUsers.class, new ParsedRequestListener<SearchUsers>() {
                    @Override
                    public void onResponse(SearchUsers homeItems) {
                        if (homeItems.getUsers() != null) {
                            mSearchUserList = homeItems.getUsers();
                            // Runs before the adapter is created, so each row already carries its
                            // fav flag and dbID.
                            callFav();
                            progressbar.setVisibility(View.GONE);
                            mRecyclerViewSearch.setVisibility(View.VISIBLE);
                            mAdapter = new AdapterSearch(SearchActivity.this, mSearchUserList, imgUserBig, viewRelative, txtUsername, db, isDp, isLinkStory);
                            mRecyclerViewSearch.setAdapter(mAdapter);

                            // An empty but non-null list still installs an empty adapter, which
                            // clears earlier results, and then tells the user that nothing
                            // matched.
                            if (mSearchUserList.size() == 0) {
                                HelperClass.showToast(SearchActivity.this, getString(R.string.no_user_found), Toast.LENGTH_LONG);
                            }
                        } else {
                            progressbar.setVisibility(View.GONE);
                            mRecyclerViewSearch.setVisibility(View.VISIBLE);
                            HelperClass.showToast(SearchActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressbar.setVisibility(View.GONE);
                        mRecyclerViewSearch.setVisibility(View.VISIBLE);
                        // Warns only when nothing is listed. After an earlier successful search,
                        // the old results stay visible without a message.
                        if (mSearchUserList.size() == 0) {
                            HelperClass.showToast(SearchActivity.this, getString(R.string.try_again), Toast.LENGTH_LONG);
                        }
                    }
                });

    }

    /**
     * Marks each entry of mSearchUserList as favorite or not by querying fav with the saved user
     * id as status and the entry's pk as uid. For matches, it rewrites the stored name, username
     * and picture URL and copies the row id into the model.
     */
    public void callFav() {
        try {
            String userId = HelperClass.getStringPref(this, "userid");
            if (db != null) {
                for (int i = 0; i < mSearchUserList.size(); i++) {
                    // Both ids go through Long.parseLong, so only a number reaches the SQL text. A
                    // non-numeric value throws, and the catch ends the loop, leaving the flags of
                    // later entries unchanged.
                    cursor = db.getData("select * from fav where status  = " + Long.parseLong(userId) + " and uid = " + Long.parseLong(mSearchUserList.get(i).getPk()));
                    if (cursor == null || cursor.getCount() <= 0) {
                        mSearchUserList.get(i).setFav(false);
                    } else {
                        cursor.moveToFirst();
                        String userdb = cursor.getString(cursor.getColumnIndex("uid"));
                        // Compared as strings: a pk such as "0123" queries uid 123 but fails this
                        // check against a stored "123", so it is treated as not a favorite.
                        if (mSearchUserList.get(i).getPk().equals(userdb)) {
                            mSearchUserList.get(i).setFav(true);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name", mSearchUserList.get(i).getFullName());
                            contentValues.put("username", mSearchUserList.get(i).getUsername());
                            contentValues.put("dp", mSearchUserList.get(i).getProfilePicUrl());
                            // Keeps the saved row in step with the latest profile data returned by
                            // the search.
                            db.updateColumnData(contentValues, userdb);
                            mSearchUserList.get(i).setDbID(cursor.getInt(cursor.getColumnIndex("id")));
                        } else {
                            mSearchUserList.get(i).setFav(false);
                        }
                    }
                    // Each pass's cursor is closed before the next query replaces the field.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception exception) {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        mSearchViewItem = menu.findItem(R.id.action_search);
        menuDone = menu.findItem(R.id.action_done);
        // In story-link mode the search and done items are hidden, and the toolbar shows a titled
        // screen with an up arrow instead.
        if (isLinkStory) {
            mSearchViewItem.setVisible(false);
            menuDone.setVisible(false);
            getSupportActionBar().setTitle("Story Saver");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            try {
                // Opens the search field right away; any failure here is ignored.
                mSearchViewItem.expandActionView();
            } catch (Exception exception) {
            }
            searchView = (SearchView) mSearchViewItem.getActionView();
            searchView.setQueryHint("Username/Profile Link");
            // The SearchView's inner text field is reached through its appcompat id so its
            // typeface can be set to the default.
            int searchSrcTextId = androidx.appcompat.R.id.search_src_text;
            final TextView et = searchView.findViewById(searchSrcTextId);
            et.setTypeface(Typeface.DEFAULT);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submission reads username_search, which onQueryTextChange keeps current,
                    // rather than the query argument. An empty field sends nothing.
                    searchView.clearFocus();
                    if (username_search.length() > 0) {
                        // Cleared so the new adapter is built with isLinkStory false.
                        isLinkStory = false;
                        getUserInfo();
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    username_search = newText;
                    return false;
                }
            });

            // Collapsing the search view is routed to back handling; see SearchViewHandle.
            mSearchViewItem.setOnActionExpandListener(new SearchViewHandle());
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done repeats the submit path. The item is hidden in story-link mode, where searchView is
        // never assigned.
        if (item.getItemId() == R.id.action_done) {
            if (username_search.length() > 0) {
                searchView.clearFocus();
                isLinkStory = false;
                getUserInfo();
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // This branch does not return, so after the back handling the event still reaches the
            // superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // isShown is true only while the enlarged profile image and all its ancestors are visible.
        // In that case the back press only hides the viewRelative overlay.
        if (imgUserBig.isShown()) {
            viewRelative.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Returning false from collapse keeps the SearchView expanded and performs a back press
     * instead, so a collapse either closes the profile overlay or leaves the activity. Expansion
     * is always allowed.
     */
    class SearchViewHandle implements MenuItem.OnActionExpandListener {
        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            onBackPressed();
            return false;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {

            return true;
        }
    }


}
