/*
 * Shows the signed-in user's story tray as a sortable list and keeps local account and favourite
 * rows in step with it. onCreate prepares the database helper. init then shows either the login
 * layout or starts two requests in parallel. getStoryListNew loads the tray, drops a first entry
 * that has no user, sorts it, marks favourites and hands it to a new AdapterUserList.
 * getUserInfoNew stores the profile in the accounts table and passes it to the navigation header.
 * Both success paths reach callWhenAllDataFetched after 500 ms, and the isAllDataCome flag makes
 * the second call reveal the list. The sort choice lives in the "sorting" preference, which
 * callSortDailog writes and callSorting applies.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MenuProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;

import elrono.storydownloaderapp.databinding.FragmentUserListBinding;
import elrono.storydownloaderapp.datamodel.ModelTray;
import elrono.storydownloaderapp.datamodel.ModelUser;
import elrono.storydownloaderapp.datamodel.Tray;
import elrono.storydownloaderapp.utils.SubscriptionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment whose list, flags and cursors are filled by network callbacks, so most fields change
 * only after init or refreshPage has fired the requests.
 */
public class FrgamentUserList extends Fragment {

    /**
     * View binding created in onCreateView; init uses it to reach the login layout and its login
     * text.
     */
    private FragmentUserListBinding binding;

    RecyclerView mRecyclerView;
    TextView mTxtUsername;
    ImageView mImgUser;
    ProgressBar mProgressbar;
    RadioButton rb;

    DataBaseHelper dataBaseHelper;
    /**
     * Cursor over fav rows, opened and closed inside callBookMark.
     */
    Cursor cursor;
    /**
     * Cursor over accounts rows, opened in getUserInfoNew and closed there once a row is updated
     * or a new one inserted.
     */
    Cursor c;
    AppCompatTextView txtRefresh;
    RelativeLayout mRelative;
    WrapContentLinLayManager mLayoutManager;

    DrawerLayout drawer;
    /**
     * Static so the listeners built in the static showMyAd can dismiss it; it is shared by every
     * instance and holds the most recently shown ad dialog.
     */
    public static AlertDialog alertDialog;
    /**
     * Replaced by the list from each tray response, so sorting and favourite marking always work
     * on the latest response's list.
     */
    List<Tray> mUserList = new ArrayList<>();
    AdapterUserList mAdapter;
    /**
     * Counts empty or failed tray loads; the no-story alert appears only once it has reached 2, so
     * the first two empty loads show just the refresh text and the third shows the alert (0→1,
     * 1→2, then 2 triggers).
     */
    int countTry = 0;
    boolean isSearch = false;
    /**
     * Two-call latch: cleared before a pair of requests, set by the first callWhenAllDataFetched
     * call and acted on by the second.
     */
    boolean isAllDataCome = false;
    /**
     * Set when getUserInfoNew updates an existing accounts row, and reset after every response so
     * the next one starts from false.
     */
    boolean isExistingAccount = false;
    /**
     * Reused for every profile response; each put overwrites the same six keys, so no stale values
     * carry over.
     */
    ContentValues contentValues = new ContentValues();
    /**
     * Pk of each tray in mUserList at the same index ("0" for trays without a user), rebuilt by
     * updateBookmarkList to map an id back to a position.
     */
    public List<String> tempListResult = new ArrayList<>();
    public static FrgamentUserList newInstance() {
        return new FrgamentUserList();
    }
    /**
     * Same index-aligned pk list as tempListResult, but rebuilt by callBookMark.
     */
    public List<String> tempStoryList = new ArrayList<>();
    /**
     * Last value read from the "sorting" preference.
     */
    String checkedId = "";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Exceptions from createDataBase are printed and swallowed, so the fragment is still
        // created and later queries go through the same helper.
        dataBaseHelper = DataBaseHelper.getInstance(requireActivity());
        try {
            dataBaseHelper.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentUserListBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // init needs the view to exist, so it runs here rather than in onCreate.
        init(view);
        // The options menu (search, remove ad, sort) is added only when a user id is stored, so a
        // logged-out user gets no menu.
        if (!HelperClass.getStringPref(requireActivity(), "userid").equals("")){
            setupMenu();
        }
    }
    /**
     * Finds the views, wires the refresh and login taps, and then picks one of three states:
     * offline (refresh text and toast), logged out (login layout), or loading (progress bar while
     * both requests run).
     */
    public void init(View view){

        txtRefresh = view.findViewById(R.id.txt_refresh);
        mTxtUsername = view.findViewById(R.id.txt_username);
        mImgUser = view.findViewById(R.id.img_user_profile);
        mRelative = view.findViewById(R.id.activity_main);
        mProgressbar = view.findViewById(R.id.progressbar);

        mRecyclerView = view.findViewById(R.id.recycler_view_user_list);
        // Item changes do not resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new WrapContentLinLayManager(requireActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        txtRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshPage();
            }
        });
        binding.loginLayout.txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "type" extra of "mainactivity" is the same one the Login button in
                // noStoryAlert sends.
                Intent intentProfile = new Intent(requireActivity(), LoginFb.class);
                intentProfile.putExtra("type", "mainactivity");
                startActivity(intentProfile);
            }
        });

        // The refresh text stays hidden unless a load fails or returns nothing, or there is no
        // network.
        txtRefresh.setVisibility(View.GONE);

        if (HelperClass.isNetworkAvailable(requireActivity())) {

            // Clearing isAllDataCome makes the reveal wait for both new responses again.
            isSearch = false;
            isAllDataCome = false;
            mProgressbar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            binding.loginLayout.getRoot().setVisibility(View.GONE);
            // Without a stored user id, neither request is sent, so the latch never fires and only
            // the login layout is shown, without the progress bar.
            if(HelperClass.getStringPref(requireActivity(),"userid").equals("")){
                mProgressbar.setVisibility(View.GONE);
                binding.loginLayout.getRoot().setVisibility(View.VISIBLE);
            }else {
                binding.loginLayout.getRoot().setVisibility(View.GONE);
                getStoryListNew();
                getUserInfoNew();
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            txtRefresh.setVisibility(View.VISIBLE);
            HelperClass.showToast(requireActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG);
        }
    }

    /**
     * Repeats the online branch of init without checking the stored user id; the refresh text and
     * the Restart button of noStoryAlert call it.
     */
    public void refreshPage() {

        txtRefresh.setVisibility(View.GONE);

        if (HelperClass.isNetworkAvailable(requireActivity())) {
            isSearch = false;
            isAllDataCome = false;
            mProgressbar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            binding.loginLayout.getRoot().setVisibility(View.GONE);

            getStoryListNew();
            getUserInfoNew();

        } else {
            mRecyclerView.setVisibility(View.GONE);
            txtRefresh.setVisibility(View.VISIBLE);
            HelperClass.showToast(requireActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG);
        }
    }

            /**
             * Builds a no-story dialog whose positive button depends on type: 3 gives Restart,
             * which calls refreshPage, and any other value gives Login. Login deletes the account
             * row, clears both ids and the shared preferences, finishes the host and opens
             * LoginFb. Callers here pass 2 or 3.
             */
            public void noStoryAlert(String info, final int type) {

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                builder.setMessage(info);
                builder.setTitle("No Story Found");
                if (type == 3) {
                    builder.setPositiveButton("Restart", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            refreshPage();
                        }
                    });
                } else {
                    builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Failures while clearing the session are ignored, so the user is
                            // still sent to the login screen.
                            try {
                                dataBaseHelper.deleteAccount();
                                HelperClass.setStringPrefernce(requireActivity(), "", "userid");
                                HelperClass.setStringPrefernce(requireActivity(), "", "sessionid");
                                InstaExtraHelper.setDsUserId("");
                                InstaExtraHelper.setSessionId("");
                                HelperClass.clearSharedPref(requireActivity());
                            } catch (Exception e) {
                            }

                            // finish() only schedules the activity's teardown, so
                            // requireActivity() still returns it for the startActivity call below.
                            requireActivity().finish();
                            Intent intentProfile = new Intent(requireActivity(), LoginFb.class);
                            intentProfile.putExtra("type", "mainactivity");
                            startActivity(intentProfile);

                        }
                    });
                }
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

                androidx.appcompat.app.AlertDialog alert11 = builder.create();
                // A failed show, such as when the window is already gone, is ignored rather than
                // crashing.
                try {
                    alert11.show();
                } catch (Exception e) {
                }

            }

            /**
             * Static and needs only a Context, so it can be called without this fragment; it shows
             * one message with a single dismissing Ok button.
             */
            public static void afterLoginPopUp(String info, Context context) {

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                builder.setMessage(info);
                builder.setTitle("Information");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                androidx.appcompat.app.AlertDialog alert11 = builder.create();
                try {
                    alert11.show();
                } catch (Exception e) {
                }

            }

            /**
             * Works as a latch for the two requests. With isAllDataCome false, the first call only
             * sets it to true. The second call finds it true, shows the list, hides the progress
             * bar and may show the promo ad. The flag stays true until init or refreshPage clears
             * it, so any further call also reveals the list.
             */
            public void callWhenAllDataFetched() {
                if (isAllDataCome) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mProgressbar.setVisibility(View.GONE);

                    //call ad show
                    if (mUserList.size() > 0) {
                        // Starts as "" so that if reading the preference throws, the "0" test
                        // fails and no ad is shown.
                        String ad="";
                        try {
                            ad = HelperClass.getStringPref(requireActivity(), "ad");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The ad is shown only when the "ad" value is exactly "0" (ignoring case);
                        // showMyAd then overwrites it with "9", so it is not shown again until "0"
                        // is stored once more.
                        if (ad.equalsIgnoreCase("0")) {
                            showMyAd(requireActivity());
                        }

                    }

                }
                isAllDataCome = true;
            }

            /**
             * Fetches the profile for the stored user id with the session cookies and upserts it
             * into the accounts table, keyed by the value stored in both "uid" and "status". It
             * then hands the name and picture to the host's navigation header and advances the
             * latch.
             */
            public void getUserInfoNew() {

                String id = HelperClass.getStringPref(requireActivity(), "userid");
                AndroidNetworking.get(InstaExtraHelper.BASEURL + "users/" + id + "/info/")
                        .setPriority(Priority.LOW)
                        .addHeaders("Cookie", InstaExtraHelper.getCookies(requireActivity()))
                        .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                        .build()
                        .getAsObject(ModelUser.class, new ParsedRequestListener<ModelUser>() {
                            @Override
                            public void onResponse(ModelUser modelUser) {
                                // A response without a user stores nothing but still advances the
                                // latch below.
                                if (modelUser.getUser() != null) {
                                    String userId = modelUser.getUser().getPk();
                                    String username = modelUser.getUser().getUsername();
                                    String fullname = modelUser.getUser().getFullName();
                                    String imgUrl = modelUser.getUser().getProfilePicUrl();

                                    contentValues.put("name", fullname);
                                    contentValues.put("username", username);
                                    contentValues.put("uid", userId);
                                    contentValues.put("dp", imgUrl);
                                    contentValues.put("status", userId);
                                    contentValues.put("sessionid", InstaExtraHelper.getSessionid());

                                    // sqlEscapeString quotes the id, so the value becomes a
                                    // literal string in the WHERE clause.
                                    c = dataBaseHelper.getData("select * from accounts where status = " + DatabaseUtils.sqlEscapeString(String.valueOf(userId)));
                                    if (c != null) {
                                        if (c.getCount() > 0) {
                                            c.moveToFirst();

                                            // Walks the matching rows and updates only the first
                                            // whose uid equals the fetched pk, using that row's
                                            // id; after the update it closes the cursor and the
                                            // helper and stops.
                                            for (int i = 0; i < c.getCount(); i++) {
                                                int iddb = c.getInt(c.getColumnIndex("id"));

                                                String uid = c.getString(c.getColumnIndex("uid"));
                                                if (uid.equals(userId)) {
                                                    dataBaseHelper.updateAccounts(contentValues, iddb);
                                                    isExistingAccount = true;
                                                    if (c != null && !c.isClosed()) {
                                                        c.close();
                                                    }
                                                    if (dataBaseHelper != null) {
                                                        dataBaseHelper.close();
                                                    }
                                                    break;
                                                }
                                                c.moveToNext();
                                            }
                                        }
                                    }
                                    // Inserts a new row when no row matched, which includes a null
                                    // cursor or an empty result.
                                    if (!isExistingAccount) {
                                        dataBaseHelper.insertDataAccounts(contentValues);
                                        if (c != null && !c.isClosed()) {
                                            c.close();
                                        }
                                        if (dataBaseHelper != null) {
                                            dataBaseHelper.close();
                                        }
                                    }
                                    // Reset here so the next response starts from "not found".
                                    isExistingAccount = false;

                                    // The cast fails when the host is not a HomeActivity, and that
                                    // failure is ignored.
                                    try {
                                        ((HomeActivity) requireActivity()).initNavigationHeader(username, fullname, imgUrl);
                                    } catch (Exception e) {
                                    }

                                }
                                // The 500 ms delay is posted on a Handler bound to the thread that
                                // delivers the response.
                                new Handler().postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                callWhenAllDataFetched();
                                            }
                                        },
                                        500);

                            }

                            @Override
                            public void onError(ANError anError) {
                                // A failed profile request still advances the latch, so the list
                                // is revealed once the tray response has also arrived.
                                callWhenAllDataFetched();
                            }
                        });

            }

            /**
             * Loads the story tray. On success it replaces mUserList, sorts it, marks favourites,
             * rebuilds the adapter and advances the latch. On failure it handles auth, bad-request
             * and other errors separately.
             */
            public void getStoryListNew() {

                AndroidNetworking.get(InstaExtraHelper.BASEURL + "feed/reels_tray/")
                        .setPriority(Priority.LOW)
                        .addHeaders("Cookie", InstaExtraHelper.getCookies(requireActivity()))
                        .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                        .build()
                        .getAsObject(ModelTray.class, new ParsedRequestListener<ModelTray>() {
                            @Override
                            public void onResponse(ModelTray modelTray) {

                                // Clears the previous list before the reference is swapped to the
                                // new tray list.
                                if (mUserList.size() > 0) {
                                    mUserList.clear();
                                }
                                mUserList = modelTray.getTray();

                                try {
                                    // Drops a leading entry that has no user. On an empty list
                                    // get(0) throws, and because callSorting sits in the same try,
                                    // sorting is skipped as well.
                                    if (mUserList.get(0).getUser() == null) {
                                        mUserList.remove(0);
                                    }
                                    callSorting(requireActivity());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Runs after sorting, so the favourite flags and database ids
                                    // land on the trays in their final order.
                                    callBookMark();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A fresh adapter is built for every response, and only while the
                                // fragment is attached, since requireActivity and requireContext
                                // would throw otherwise.
                                if (mAdapter != null) {
                                    mAdapter = null;
                                }
                                if (isAdded()) {
                                    mAdapter = new AdapterUserList(requireActivity(), mUserList, mImgUser, mRelative, mTxtUsername, dataBaseHelper, false, requireContext());
                                    mRecyclerView.setAdapter(mAdapter);
                                }

                                // An empty tray shows the refresh text, hides the banner ad and,
                                // from the third empty load on, the no-story alert.
                                if (mUserList.size() == 0) {
                                    txtRefresh.setVisibility(View.VISIBLE);
                                    try {
                                        ((HomeActivity) requireActivity()).goneBannerAd();
                                    } catch (Exception e) {

                                    }
                                    if (countTry >= 2) {
                                        noStoryAlert(getString(R.string.no_story_alert), 2);
                                    }

                                    countTry++;

                                } else {
                                    txtRefresh.setVisibility(View.GONE);
                                }
                                new Handler().postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                callWhenAllDataFetched();
                                            }
                                        },
                                        500);
                            }

                            @Override
                            public void onError(ANError anError) {
                                // The callback can arrive after the fragment is detached, and
                                // every step below needs the activity.
                                if (!isAdded()) {
                                    return;
                                }
                                // The progress bar is hidden directly here, because this path does
                                // not call callWhenAllDataFetched.
                                mProgressbar.setVisibility(View.GONE);
                                // 401 and 403 are auth failures. If the body mentions "login", the
                                // stored session is cleared and the login layout shown. Otherwise
                                // the alert with the Login button is shown. A null body makes
                                // contains throw, and that exception is caught.
                                if (anError.getErrorCode() == 403 ||
                                        anError.getErrorCode() == 401) {
                                    ((HomeActivity) requireActivity()).goneBannerAd();
                                    try {
                                        if (anError.getErrorBody().contains("login")) {

                                            binding.loginLayout.getRoot().setVisibility(View.VISIBLE);
                                            HelperClass.setStringPrefernce(requireActivity(), "", "userid");
                                            HelperClass.setStringPrefernce(requireActivity(), "", "sessionid");
                                            InstaExtraHelper.setDsUserId("");
                                            InstaExtraHelper.setSessionId("");
                                            HelperClass.clearSharedPref(requireActivity());

                                        } else {
                                            noStoryAlert(getString(R.string.no_story_alert), 2);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else if (anError.getErrorCode() == 400) {
                                    ((HomeActivity) requireActivity()).goneBannerAd();
                                    // A 400 response gets the alert with the Restart button, which
                                    // reloads through refreshPage.
                                    noStoryAlert(getString(R.string.code_400_error), 3);

                                } else {
                                    // Other errors matter only when no tray has been loaded yet,
                                    // and they count towards countTry just like an empty response.
                                    if (mUserList.size() == 0) {
                                        txtRefresh.setVisibility(View.VISIBLE);
                                        ((HomeActivity) requireActivity()).goneBannerAd();
                                        if (countTry >= 2) {
                                            noStoryAlert(getString(R.string.no_story_alert), 2);
                                        }
                                        countTry++;
                                    }
                                }

                            }
                        });

            }
            /**
             * Sorts mUserList in place by the stored choice. The number keys compare by int
             * subtraction: with latest_reel_media 100, 300 and 200, "recent" gives 300, 200, 100
             * and "oldest" gives 100, 200, 300. The username orders use String.compareTo, which is
             * case-sensitive, and throw on a tray without a user; both callers catch that. An
             * unknown value leaves the order unchanged.
             */
            public void callSorting(Context context) {

                // "" -> default ranking, "recent" -> newest first, "oldest" -> oldest first,
                // "a to z" / "z to a" -> by username
                checkedId = HelperClass.getStringPref(context, "sorting");
                if (checkedId.equalsIgnoreCase("")) {

                    Collections.sort(mUserList, new Comparator<Tray>() {
                        @Override
                        public int compare(Tray tray1, Tray tray2) {
                            return tray1.getRanked_position().intValue() - tray2.getRanked_position().intValue();
                        }
                    });
                } else if (checkedId.equalsIgnoreCase("recent")) {
                    Collections.sort(mUserList, new Comparator<Tray>() {
                        @Override
                        public int compare(Tray tray1, Tray tray2) {
                            return tray2.getLatest_reel_media().intValue() - tray1.getLatest_reel_media().intValue();
                        }
                    });

                } else if (checkedId.equalsIgnoreCase("oldest")) {

                    Collections.sort(mUserList, new Comparator<Tray>() {
                        @Override
                        public int compare(Tray tray1, Tray tray2) {
                            return tray1.getLatest_reel_media().intValue() - tray2.getLatest_reel_media().intValue();
                        }
                    });

                } else if (checkedId.equalsIgnoreCase("a to z")) {

                    Collections.sort(mUserList, new Comparator<Tray>() {
                        @Override
                        public int compare(Tray tray1, Tray tray2) {
                            return tray1.getUser().getUsername().compareTo(tray2.getUser().getUsername());
                        }
                    });

                } else if (checkedId.equalsIgnoreCase("z to a")) {

                    Collections.sort(mUserList, new Comparator<Tray>() {
                        @Override
                        public int compare(Tray tray1, Tray tray2) {
                            return tray2.getUser().getUsername().compareTo(tray1.getUser().getUsername());
                        }
                    });

                }
                // Tells the current adapter to redraw after the in-place sort; it does nothing
                // before the first adapter exists.
                try {
                    if(mAdapter!=null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            /**
             * Clears the favourite flag on each tray whose user pk appears in resultList, then
             * redraws. Example: trays with pks [a, b] and resultList [b] unset fav on the second
             * tray. indexOf finds only the first tray with a given pk. An empty resultList changes
             * nothing.
             */
            public void updateBookmarkList(ArrayList<String> resultList){
                try {
                    if(resultList.size() > 0) {

                        if (tempListResult.size() > 0) {
                            tempListResult.clear();
                        }

                        // Rebuilt from the current list each time, so positions match even after
                        // sorting or a new response.
                        for (int i = 0; i < mUserList.size(); i++) {

                            if (mUserList.get(i).getUser() != null) {
                                tempListResult.add(mUserList.get(i).getUser().getPk());
                            } else {
                                tempListResult.add("0");
                            }

                        }


                        for (int i = 0; i < resultList.size(); i++) {

                            if (tempListResult.contains(resultList.get(i))) {
                                mUserList.get(tempListResult.indexOf(resultList.get(i))).setFav(false);
                            }
                        }
                        if(mAdapter!=null){
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            /**
             * Reads the fav rows whose status equals the stored user id and matches each row's uid
             * against the pks of the current trays. It needs mUserList to be the final, sorted
             * list, because it writes flags and ids by position.
             */
            public void callBookMark() {
                String uid = HelperClass.getStringPref(requireActivity(), "userid");

                if (dataBaseHelper != null) {
                    cursor = dataBaseHelper.getData("select * from fav where status = " + DatabaseUtils.sqlEscapeString(String.valueOf(uid)));

                    if (cursor != null) {
                        if (cursor.getCount() > 0) {

                            cursor.moveToFirst();
                            // The pk list is rebuilt only when there are fav rows, since it is
                            // used only inside this branch.
                            if (tempStoryList.size() > 0) {
                                tempStoryList.clear();
                            }
                            for (int i = 0; i < mUserList.size(); i++) {
                                if (mUserList.get(i).getUser() != null) {
                                    tempStoryList.add(mUserList.get(i).getUser().getPk());
                                } else {
                                    tempStoryList.add("0");
                                }
                            }

                            // Each fav row is checked once, and a row whose uid matches no tray is
                            // skipped without any change.
                            for (int i = 0; i < cursor.getCount(); i++) {

                                //get fetched user id
                                String user_id = cursor.getString(cursor.getColumnIndex("uid"));
                                if (tempStoryList.contains(user_id)) {
                                    // A stored favourite that is still in the tray is marked with
                                    // its row id (for the heart's delete), and its name, username
                                    // and picture are refreshed from the live data.
                                    mUserList.get(tempStoryList.indexOf(user_id)).setFav(true);
                                    mUserList.get(tempStoryList.indexOf(user_id)).setDbID(cursor.getLong(cursor.getColumnIndex("id")));
                                    ContentValues cv = new ContentValues();
                                    cv.put("name", mUserList.get(tempStoryList.indexOf(user_id)).getUser().getFullName());
                                    cv.put("username", mUserList.get(tempStoryList.indexOf(user_id)).getUser().getUsername());
                                    cv.put("dp", mUserList.get(tempStoryList.indexOf(user_id)).getUser().getProfilePicUrl());
                                    dataBaseHelper.updateColumnData(cv, user_id);
                                }

                                cursor.moveToNext();


                            }
                        }
                        // The cursor is closed whether or not any rows matched.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }

                }


            }

            /**
             * Shows the sort dialog with the stored choice preselected and saves the newly picked
             * option on Ok. The stored value is the radio button's label, lower-cased only for
             * "Default" (stored as ""). callSorting therefore applies it only when the label
             * equals one of its keys, ignoring case.
             */
            public void callSortDailog(Activity mContext) {

                LayoutInflater inflater = mContext.getLayoutInflater();
                final View dialoglayout = inflater.inflate(R.layout.dailog_sorting, null);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                builder.setView(dialoglayout);
                RadioGroup radioGroup = dialoglayout.findViewById(R.id.radioSort);

                checkedId = HelperClass.getStringPref(mContext, "sorting");

                // Preselection happens before the change listener is attached, so it does not set
                // rb.
                if (checkedId.equalsIgnoreCase("")) {
                    radioGroup.check(R.id.radioDefault);
                } else if (checkedId.equalsIgnoreCase("recent")) {
                    radioGroup.check(R.id.radioNewest);
                } else if (checkedId.equalsIgnoreCase("oldest")) {
                    radioGroup.check(R.id.radioOldest);
                } else if (checkedId.equalsIgnoreCase("a to z")) {
                    radioGroup.check(R.id.radioaz);
                } else if (checkedId.equalsIgnoreCase("z to a")) {
                    radioGroup.check(R.id.radioza);
                }


                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // rb holds only a selection the user changed in a dialog. If nothing was
                        // changed, rb keeps its earlier value, or is null on first use; the
                        // resulting exception is caught and the preference stays as it was.
                        rb = (RadioButton) group.findViewById(checkedId);
                    }
                });

                builder.setTitle("Sort By");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            if (String.valueOf(rb.getText()).equalsIgnoreCase("Default")) {
                                HelperClass.setStringPrefernce(mContext, "", "sorting");
                            } else {
                                HelperClass.setStringPrefernce(mContext, String.valueOf(rb.getText()), "sorting");
                            }
                        } catch (Exception e) {

                        }

                        // Sorting runs only when there are trays, so an empty list is left alone.
                        if (mUserList.size() > 0) {
                            try {
                                callSorting(mContext);
                            } catch (Exception e) {
                            }
                        }
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                androidx.appcompat.app.AlertDialog alert11 = builder.create();
                try {
                    alert11.show();
                } catch (Exception e) {
                }
            }

            /**
             * Static promo dialog. It first stores "9" under "ad", so callWhenAllDataFetched does
             * not show it again. It then fills the my_ad layout from stored title, description,
             * icon and cover values, loading the images with Glide. Install passes the stored
             * package name to HomeActivity.rateApp, and both buttons dismiss the dialog through
             * the static field.
             */
            public static void showMyAd(Activity mContext) {
                HelperClass.setStringPrefernce(mContext, "9", "ad");
                View v = LayoutInflater.from(mContext).inflate(R.layout.my_ad, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(v);
                alertDialog = builder.create();
                // Not cancelable, so only the install and close buttons dismiss it.
                alertDialog.setCancelable(false);
                alertDialog.show();
                AppCompatTextView install = v.findViewById(R.id.install);
                AppCompatTextView close = v.findViewById(R.id.btn_close);
                AppCompatImageView coverImage = v.findViewById(R.id.sticker_preview);
                AppCompatImageView appIcon = v.findViewById(R.id.imgAppIcon);
                AppCompatTextView title = v.findViewById(R.id.appTitle);
                AppCompatTextView desc = v.findViewById(R.id.appDesc);

                Glide.with(mContext)
                        .load(HelperClass.getStringPref(mContext, "appicon"))
                        .into(appIcon);
                Glide.with(mContext)
                        .load(HelperClass.getStringPref(mContext, "coverimage"))
                        .into(coverImage);
                title.setText(HelperClass.getStringPref(mContext, "apptitle"));
                desc.setText(HelperClass.getStringPref(mContext, "appdescription"));
                install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeActivity.rateApp(HelperClass.getStringPref(mContext, "package_name"), mContext);
                        alertDialog.dismiss();
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }

            /**
             * The menu provider is tied to the view lifecycle with RESUMED, so the items exist
             * only while the fragment's view is resumed and are removed when the view is
             * destroyed.
             */
            public void setupMenu(){


                    requireActivity().addMenuProvider(new MenuProvider() {
                        @Override
                        public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                            // Add menu items here
                            menuInflater.inflate(R.menu.main_menu, menu);
                        }

                        @Override
                        public boolean onMenuItemSelected(MenuItem menuItem) {
                            // Handle the menu selection
                            switch (menuItem.getItemId()) {
                                case R.id.action_search:
                                    // The isDp extra is false here, which selects the
                                    // non-profile-picture mode of the search screen.
                                    Intent intentSearch = new Intent(requireActivity(), SearchActivity.class);
                                    intentSearch.putExtra("isDp", false);
                                    startActivity(intentSearch);
                                    return true;

                                case R.id.action_remove_ad:
                                    startActivity(new Intent(requireActivity(), SubscriptionActivity.class));
                                    return true;

                                case R.id.action_sort:
                                    callSortDailog(requireActivity());
                                    return true;
                            }
                            // Returning false for other items leaves them to the activity or other
                            // menu providers.
                            return false;
                        }
                    }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
            }
}
