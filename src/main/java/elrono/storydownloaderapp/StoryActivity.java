/*
 * Shows the story items of one account, or the items of one highlight, in a three-column grid. In
 * account mode it also shows a horizontal row of that account's highlights. The user can tick
 * items and save them through the system DownloadManager into Downloads/<app_name>/. onCreate
 * registers a download-complete receiver and calls initView, which reads the intent extras and
 * starts the network requests; getStories hands the parsed items to setStoryData, which sorts them
 * and binds the grid adapter. A click on the All Download card passes through a reward sheet, an
 * interstitial or a storage-permission check before downloadCheckedStories queues the files. Ad
 * counters and the interstitial are shared static state in HelperClass.
 */
package elrono.storydownloaderapp;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import elrono.storydownloaderapp.datamodel.ModelTray;
import elrono.storydownloaderapp.datamodel.ReelsHighlightsMedia;
import elrono.storydownloaderapp.datamodel.ReelsMedia;
import elrono.storydownloaderapp.datamodel.Tray;
import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstaItem;
import elrono.storydownloaderapp.igtvpost.ActivityDownload;
import elrono.storydownloaderapp.igtvpost.ActivityPost;
import elrono.storydownloaderapp.igtvpost.ActivityTV;
import elrono.storydownloaderapp.utils.PermissionUtils;
import elrono.storydownloaderapp.utils.SubscriptionActivity;
import elrono.storydownloaderapp.utils.iUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * The download-complete receiver is registered in onCreate and unregistered in onDestroy, so it
 * lives exactly as long as this activity.
 */
public class StoryActivity extends AppCompatActivity {

    /**
     * Holds the grid's items and is replaced wholesale by each stories response. Each item carries
     * its own checked flag, which the select-all and cancel menu actions write and the All
     * Download click reads.
     */
    List<ModelInstaItem> mStoryList = new ArrayList<>();
    /**
     * Rebuilt from the checked items on every All Download click. It is read later by
     * downloadCheckedStories, which can run after an ad or a permission dialog, so it keeps the
     * selection as it was at click time.
     */
    List<ModelInstaItem> mCheckedStoryList = new ArrayList<>();
    /**
     * Replaced by the tray of the highlights response. While it is empty the highlight row is
     * hidden.
     */
    List<Tray> mHighlightList = new ArrayList<>();
    RecyclerView mGridView;
    AdapterStory mAdapter;
    AdapterHighlight mHighlightAdapter;
    RecyclerView mRecyclerViewHighlight;
    /**
     * mStrUsername is the toolbar title in account mode and the prefix of every saved file name;
     * strTitle is the toolbar title in highlight mode.
     */
    String mStrUsername, strTitle;
    boolean isCheckVisible = false, isSelectAll = false;
    /**
     * mReelId goes into the reel_ids query of the stories request. mStrUserId goes into the
     * highlights URL and is passed on to the TV and post screens.
     */
    String mReelId, mStrUserId;
    CardView cardView, cardViewAllDownload;
    AdView mAdMobAdView;
    ProgressBar progressbar;
    AppCompatTextView txtIgtv, txtPost;
    /**
     * Read from the "isHighlight" extra with a default of false. It switches the title, the
     * request shape in getStories, and whether the highlight row is loaded at all.
     */
    boolean isHighlight;
    /**
     * Assigned only in downloadFromLink. The onComplete receiver returns early while this is null,
     * so no snackbar appears for downloads this activity did not enqueue.
     */
    DownloadManager downloadManager;
    /**
     * The native ad card is hidden when loading fails or when no story is found.
     */
    CardView rlAdvertisement;
    /**
     * Captured in onCreateOptionsMenu, so these stay null until the options menu has been created.
     */
    MenuItem menuSelectAll, menuCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_userstory);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (API 33), a runtime-registered receiver must declare whether it is
            // exported. It is registered as exported, so the system
            // DownloadManager broadcast can reach this receiver.
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED);
        } else {
            // Before Android 13 no export flag exists, so the receiver is registered with the
            // filter alone.
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        // Logs one analytics event named after the screen each time it is created.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(StoryActivity.this);
        instance.logEvent("StoryActivity", null);

        // initView must run first, because it reads the extras the title needs and also starts the
        // story and highlight requests.
        initView();
        RelativeLayout nativeAdLayout = findViewById(R.id.admob_native_home);
        rlAdvertisement = findViewById(R.id.card_native_home);
        View includeView = findViewById(R.id.includeView);

        // The native ad is loaded only for users who have no purchase or subscription. Everyone
        // else gets both ad containers hidden.
        if (!HelperClass.checkPurchaseOrSub(StoryActivity.this)) {
            HelperClass.loadAdmobNativeAd(StoryActivity.this, nativeAdLayout, includeView,
                    true);
        } else {
            includeView.setVisibility(View.GONE);
            rlAdvertisement.setVisibility(View.GONE);
        }

    }

    /**
     * Calls setSupportActionBar again on every call and then sets the title from the current mode.
     * It is called from initView, and also from the cancel action to restore the title that
     * selection mode clears.
     */
    public void setPageTitle() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (isHighlight) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(strTitle);
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle(mStrUsername);
        }
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initView() {
        // Without extras every field stays null. The requests below still run and then build URLs
        // that contain the text "null".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStrUsername = bundle.getString("username");
            strTitle = bundle.getString("title");
            mStrUserId = bundle.getString("userid");
            mReelId = bundle.getString("reelId");
            isHighlight = getIntent().getBooleanExtra("isHighlight",
                    false);
        }
        // Called only after the extras are read, because the title depends on isHighlight,
        // strTitle and mStrUsername.
        setPageTitle();

        mRecyclerViewHighlight = findViewById(R.id.userhighlights);
        mRecyclerViewHighlight.setLayoutManager(new LinearLayoutManager(StoryActivity.this, RecyclerView.HORIZONTAL, false));
        mGridView = findViewById(R.id.gridview);
        // Story thumbnails are laid out three per row.
        mGridView.setLayoutManager(new GridLayoutManager(this, 3));

        progressbar = findViewById(R.id.progressbar);
        txtIgtv = findViewById(R.id.txtIgtv);
        txtPost = findViewById(R.id.txtPost);
        cardView = findViewById(R.id.card_view);
        cardViewAllDownload = findViewById(R.id.card_view_alldownload);

        // All Download click. It chooses between a reward sheet, an interstitial and a direct
        // download, and each of these routes ends in downloadCheckedStories.
        cardViewAllDownload.setOnClickListener(v -> {
            HelperClass.adCounterStory++;
            // The selection is collected again from the items' checked flags, so any ticks changed
            // since the last click are picked up.
            mCheckedStoryList.clear();
            for (int i = 0; i < mStoryList.size(); i++) {
                if (mStoryList.get(i).isChecked()) {
                    mCheckedStoryList.add(mStoryList.get(i));
                }
            }
            boolean isSubPur = HelperClass.checkPurchaseOrSub(StoryActivity.this);
            if (!mCheckedStoryList.isEmpty()) {
                // The reward sheet wins when reward ads are enabled, the counter has reached the
                // threshold and the user is not subscribed. For example, with a threshold of 3 and
                // a counter of 3 the sheet opens; with a counter of 2 the interstitial branch is
                // tried instead.
                if (HelperClass.isRewardAdShow && HelperClass.adCounterAllStory
                        >= HelperClass.adNumToShowAllDownload && !isSubPur) {
                    openBottomRewardAd();
                } else if (!isSubPur && HelperClass.mBigAd != null) {
                    HelperClass.adCounterAllStory++;
                    showBigAd(StoryActivity.this);
                } else {
                    // The download starts only when both the read and the write storage
                    // permissions are granted on versions where iUtils says they are needed.
                    if (iUtils.needsStoragePermission()) {
                        if (ContextCompat.checkSelfPermission(StoryActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(StoryActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            HelperClass.adCounterAllStory++;
                            downloadCheckedStories();
                        } else {
                            // If the user chose "don't ask again", the system would deny a new
                            // request without showing any UI, so the helper's dialog is shown
                            // instead.
                            if (PermissionUtils.neverAskAgainSelected(StoryActivity.this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionUtils.displayNeverAskAgainDialog(StoryActivity.this,
                                        false);
                            } else {
                                // The answer arrives in onRequestPermissionsResult under
                                // REQUEST_HOME_PAGE, which retries downloadCheckedStories when
                                // both permissions are granted.
                                ActivityCompat.requestPermissions(StoryActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        SplashActivity.REQUEST_HOME_PAGE);
                            }
                        }
                    } else {
                        // On versions that need no storage permission, the download starts at
                        // once.
                        HelperClass.adCounterAllStory++;
                        downloadCheckedStories();
                    }
                }
            } else {
                // With nothing ticked, only a toast is shown and no ad counter moves, apart from
                // adCounterStory above.
                HelperClass.showToast(StoryActivity.this,
                        getString(R.string.select_story_to_download), Toast.LENGTH_SHORT);
            }
        });

        // The TV and post screens get the same username and user id that this screen received.
        txtIgtv.setOnClickListener(view -> {
            Intent i_igtv = new Intent(StoryActivity.this,
                    ActivityTV.class);
            i_igtv.putExtra("username", mStrUsername);
            i_igtv.putExtra("userid", mStrUserId);
            startActivity(i_igtv);
        });

        txtPost.setOnClickListener(view -> {
            Intent i_post = new Intent(StoryActivity.this,
                    ActivityPost.class);
            i_post.putExtra("username", mStrUsername);
            i_post.putExtra("userid", mStrUserId);
            startActivity(i_post);
        });
        // Highlight mode hides the highlight row and the card view and loads only the items of
        // this one highlight.
        if (isHighlight) {
            mRecyclerViewHighlight.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            // When no network is reported, nothing is requested and the grid stays empty behind a
            // toast.
            if (HelperClass.isNetworkAvailable(StoryActivity.this)) {
                getStories();
            } else {
                HelperClass.showToast(StoryActivity.this,
                        getString(R.string.no_internet), Toast.LENGTH_LONG);
            }
        } else {
            if (HelperClass.isNetworkAvailable(StoryActivity.this)) {
                // Both requests run concurrently, and their responses can arrive in either order,
                // because each one fills only its own view.
                getStories();
                getHighList();
            } else {
                HelperClass.showToast(StoryActivity.this,
                        getString(R.string.no_internet), Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * This is the common end point of the direct path, the ad callbacks and the permission result.
     * It logs an analytics event and then queues the files only if the selection is not empty.
     */
    private void downloadCheckedStories() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(StoryActivity.this);
        instance.logEvent("StoryActivity_AllDownload", null);
        if (mCheckedStoryList.size() > 0) {
            HelperClass.showToast(StoryActivity.this,
                    getString(R.string.download_started), Toast.LENGTH_SHORT);
            downloadAllCheckedData();
        } else {
            HelperClass.showToast(StoryActivity.this,
                    getString(R.string.select_story_to_download), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends a GET to BASEURL + "highlights/<userid>/highlights_tray/" with the stored cookies and
     * a fixed User-Agent header, and parses the body into ModelTray.
     */
    public void getHighList() {
        AndroidNetworking.get(InstaExtraHelper.BASEURL + "highlights/" + mStrUserId +
                        "/highlights_tray/")
                .setPriority(Priority.LOW)
                .addHeaders("Cookie", InstaExtraHelper.getCookies(StoryActivity.this))
                .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; " +
                        "en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                .build()
                .getAsObject(ModelTray.class, new ParsedRequestListener<ModelTray>() {
                    @Override
                    public void onResponse(ModelTray response) {
                        // A null response changes nothing, so the row keeps its current state.
                        if (response != null) {
                            if (response.getTray() != null) {
                                // The list and the adapter are replaced only when the response
                                // carries a tray.
                                mHighlightList = response.getTray();
                                mHighlightAdapter = new AdapterHighlight(StoryActivity.this,
                                        mHighlightList, true);
                                mRecyclerViewHighlight.setAdapter(mHighlightAdapter);
                            }
                            // The row is hidden when the tray came back empty. If the tray was
                            // null, the previous list is checked instead, and on first load that
                            // list is still empty.
                            if (mHighlightList.size() == 0) {
                                mRecyclerViewHighlight.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a failed request the row is hidden only if no earlier response has
                        // filled it.
                        if (mHighlightList.size() == 0) {
                            mRecyclerViewHighlight.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the grid's items with the same cookie and User-Agent headers as getHighList. Highlight
     * mode parses the body into ReelsHighlightsMedia, and account mode parses it into ReelsMedia;
     * both branches then pass the first reel's items to setStoryData.
     */
    public void getStories() {
        // Only the account branch uses this URL; the highlight branch builds its own from the
        // encoded id.
        String STORIESURL = InstaExtraHelper.BASEURL + "feed/reels_media/?reel_ids=" + mReelId;
        String storyId;
        // The progress bar is hidden again by setStoryData or by the empty-reel and error
        // branches.
        progressbar.setVisibility(View.VISIBLE);
        if (isHighlight) {
            // Colons in the highlight id are percent-encoded for the query string. For example,
            // "highlight:123" becomes "highlight%3A123".
            storyId = mReelId.replace(":", "%3A");
            AndroidNetworking.get(InstaExtraHelper.BASEURL + "feed/reels_media/?reel_ids=" + storyId)
                    .setPriority(Priority.LOW)
                    .addHeaders("Cookie", InstaExtraHelper.getCookies(StoryActivity.this))
                    .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; " +
                            "en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                    .build()
                    .getAsObject(ReelsHighlightsMedia.class, new ParsedRequestListener<ReelsHighlightsMedia>() {
                        @Override
                        public void onResponse(ReelsHighlightsMedia response) {
                            if (response != null && response.getReelsMedia() != null) {
                                if (response.getReelsMedia().length > 0) {
                                    // Only the first reel's items are shown, because the request
                                    // asks for a single reel id.
                                    mStoryList = response.getReelsMedia()[0].getItems();
                                    setStoryData();
                                } else {
                                    HelperClass.showToast(StoryActivity.this,
                                            getString(R.string.try_again), Toast.LENGTH_LONG);
                                    // An empty reel array ends loading with a retry toast and
                                    // hides the ad card.
                                    progressbar.setVisibility(View.GONE);
                                    rlAdvertisement.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A network or parse failure hides the progress bar and the ad card
                            // and asks the user to try again.
                            progressbar.setVisibility(View.GONE);
                            HelperClass.showToast(StoryActivity.this,
                                    getString(R.string.try_again), Toast.LENGTH_LONG);
                            rlAdvertisement.setVisibility(View.GONE);
                        }
                    });
        } else {
            AndroidNetworking.get(STORIESURL)
                    .setPriority(Priority.LOW)
                    .addHeaders("Cookie", InstaExtraHelper.getCookies(StoryActivity.this))
                    .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; " +
                            "en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                    .build()
                    .getAsObject(ReelsMedia.class, new ParsedRequestListener<ReelsMedia>() {
                        @Override
                        public void onResponse(ReelsMedia response) {
                            if (response != null) {
                                if (response.getReelsMedia() != null) {
                                    if (response.getReelsMedia().length > 0) {
                                        // The grid shows the items of the first reel in the
                                        // response.
                                        mStoryList = response.getReelsMedia()[0].getItems();

                                        setStoryData();
                                    } else {
                                        HelperClass.showToast(StoryActivity.this,
                                                getString(R.string.try_again), Toast.LENGTH_LONG);
                                        progressbar.setVisibility(View.GONE);
                                        // Unlike the other branches, this one checks the ad card
                                        // for null before hiding it.
                                        if (rlAdvertisement != null)
                                            rlAdvertisement.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A null reel array only shows the retry toast.
                                    HelperClass.showToast(StoryActivity.this,
                                            getString(R.string.try_again), Toast.LENGTH_LONG);
                                }
                            } else {
                                HelperClass.showToast(StoryActivity.this,
                                        getString(R.string.try_again), Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressbar.setVisibility(View.GONE);
                            HelperClass.showToast(StoryActivity.this,
                                    getString(R.string.try_again), Toast.LENGTH_LONG);
                            rlAdvertisement.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Sorts the items newest first by taken_at, hides the progress bar and binds a new
     * AdapterStory to the grid.
     */
    public void setStoryData() {
        Collections.sort(mStoryList, new Comparator<ModelInstaItem>() {
            @Override
            public int compare(ModelInstaItem o1, ModelInstaItem o2) {
                // Returns a positive value when o2 is newer. For example, o1 taken at 100 and o2
                // at 200 gives 100, so o2 is placed first.
                return (int) (o2.getTaken_at() - o1.getTaken_at());
            }
        });
        progressbar.setVisibility(View.GONE);
        // A new adapter is created on every load, and it is given the username and title along
        // with the sorted list.
        mAdapter = new AdapterStory(StoryActivity.this, mStoryList, mStrUsername, strTitle);
        mGridView.setAdapter(mAdapter);
        // An empty result hides the ad card and tells the user that there are no stories.
        if (mStoryList.size() == 0) {
            rlAdvertisement.setVisibility(View.GONE);
            HelperClass.showToast(StoryActivity.this,
                    getString(R.string.no_story_msg), Toast.LENGTH_LONG);
        }
    }

    /**
     * For each checked item it prefers the video over the image and checks whether
     * Downloads/<app_name>/<username><id>.mp4 or .jpg already exists. Only missing files are
     * queued, each one on its own thread. If every file already exists, no completion broadcast
     * will come, so the snackbar is shown at once.
     */
    public void downloadAllCheckedData() {
        boolean isAllFilesExisting = true;

        for (int i = 0; i < mCheckedStoryList.size(); i++) {
            // An item that has video versions is saved as a video, taken from the URL of its first
            // version.
            if (mCheckedStoryList.get(i).getVideo_versions() != null) {
                String url = "";
                // A failure to read the first version is swallowed, and url keeps its initial
                // value.
                try {
                    url = mCheckedStoryList.get(i).getVideo_versions().get(0).getUrl();
                } catch (Exception ignored) {
                }
                String id = mCheckedStoryList.get(i).getId();
                File storyFile;
                // This path mirrors the destination set in downloadFromLink, so a file saved
                // earlier is not fetched again. For example, user "user1" and id "42" give
                // Download/<app_name>/user1_42 without the underscore, that is user142.mp4.
                storyFile = new File(Environment.
                        getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name)
                        + "/" + mStrUsername + id + ".mp4");
                if (!storyFile.exists()) {
                    // One missing file is enough for the snackbar to wait for the completion
                    // broadcast instead.
                    isAllFilesExisting = false;
                    // An effectively final copy is needed for capture by the anonymous Runnable.
                    String finalUrl = url;
                    // Each missing file is queued from its own short-lived thread. The UI messages
                    // in downloadFromLink therefore have to go through runOnUiThread.
                    new Thread(new Runnable() {
                        public void run() {
                            downloadFromLink(Uri.parse(finalUrl), true, id);
                        }
                    }).start();
                }
            } else if (mCheckedStoryList.get(i).getImage_versions2() != null &&
                    mCheckedStoryList.get(i).getImage_versions2().getCandidates() != null) {
                // Items with no video fall back to the first image candidate. Any failure while
                // reading it is caught and logged, and the item is skipped.
                try {
                    String url = mCheckedStoryList.get(i).getImage_versions2().getCandidates().get(0).getUrl();
                    String id = mCheckedStoryList.get(i).getId();
                    File storyFile;
                    storyFile = new File(Environment.
                            getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name)
                            + "/" + mStrUsername + id + ".jpg");
                    if (!storyFile.exists()) {
                        isAllFilesExisting = false;
                        new Thread(new Runnable() {
                            public void run() {
                                downloadFromLink(Uri.parse(url), false, id);
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached with true only when nothing was queued, for example when every checked item is
        // already on disk.
        if (isAllFilesExisting)
            showSnackBar();
    }

    /**
     * Runs on a worker thread. When HelperClass.checkDownloadManager passes, it queues one request
     * that saves to Downloads/<app_name>/<username><id> with a .mp4 or .jpg extension. Otherwise
     * it calls HelperClass.openDownloadManager on the UI thread.
     */
    public void downloadFromLink(Uri url, boolean isVideo, String id) {
        if (HelperClass.checkDownloadManager(StoryActivity.this)) {
            try {
                // Stored in the field so that the onComplete receiver can query the same service
                // afterwards.
                downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(url);
                String fileName;
                // The system notification is shown while the file downloads and stays after it
                // finishes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // This id title is replaced just below by the "<username>'s video" or
                // "<username>'s photo" title.
                request.setTitle(id);
                if (isVideo) {
                    fileName = mStrUsername + id + ".mp4";
                    request.setTitle(mStrUsername + "'s video");
                } else {
                    fileName = mStrUsername + id + ".jpg";
                    request.setTitle(mStrUsername + "'s photo");
                }
                // The destination matches the path that downloadAllCheckedData checks for
                // existence.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        getString(R.string.app_name) + "/" + fileName);
                request.setDescription(getString(R.string.app_name) + "/" + fileName);
                // An enqueue or request failure is reported to the user.
                downloadManager.enqueue(request);
            } catch (Exception e) {
                // The toast is posted to the UI thread because this method runs on a worker
                // thread.
                runOnUiThread(() -> HelperClass.showToast(StoryActivity.this,
                        getString(R.string.something_went_wrong), Toast.LENGTH_LONG));
            }
        } else {
            // The helper that opens the download manager is run on the UI thread for the same
            // reason.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HelperClass.openDownloadManager(StoryActivity.this);
                }
            });
        }
    }

    // Shows the snackbar once no download is pending, running or paused any more.
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            try {
                // Asks the service for any download still pending, running or paused, with the
                // three statuses combined into one bitmask. For example, after three files are
                // queued, the first two completion broadcasts still find rows, and only the third
                // finds none and shows the snackbar.
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
                        | DownloadManager.STATUS_PAUSED);
                // The receiver does nothing until this activity has enqueued at least one
                // download.
                if (downloadManager == null) {
                    return;
                }
                Cursor cursor = downloadManager.query(query);
                // Any remaining row means other downloads are still in progress, so the cursor is
                // closed and the snackbar waits.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.close();
                    return;
                }
                if (cursor != null)
                    cursor.close();
                // Every exception in this receiver is swallowed, so a failed query shows no
                // snackbar.
                showSnackBar();
            } catch (Exception ignored) {
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no broadcasts are delivered after the activity
        // is gone.
        unregisterReceiver(onComplete);
    }

    /**
     * Shows a long "Download Completed" snackbar on the coordinator layout. Its VIEW action opens
     * ActivityDownload.
     */
    public void showSnackBar() {
        Snackbar snackbar =
                Snackbar.make(findViewById(R.id.coordinator), "Download Completed",
                        Snackbar.LENGTH_LONG)
                        .setAction("VIEW", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(StoryActivity.this,
                                        ActivityDownload.class);
                                startActivity(intent);
                            }
                        });

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));

        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the message view id supplied by the material snackbar layout.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.clr_white_snackbar));
        snackbar.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.story_menu, menu);
        // Both items are kept so that the selection actions can show and hide them later.
        menuSelectAll = menu.findItem(R.id.action_selectall);
        menuCancel = menu.findItem(R.id.action_cancel);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Enters selection mode: shows the cancel and select-all items and the bottom download
            // card, switches the adapter into check mode and clears the title. Nothing happens
            // until stories have loaded and an adapter exists.
            case R.id.action_downloadall:
                if (mAdapter != null) {
                    menuCancel.setVisible(true);
                    menuSelectAll.setVisible(true);
                    cardViewAllDownload.setVisibility(View.VISIBLE);
                    isCheckVisible = true;
                    // The adapter gets true and false, which turns check mode on without
                    // pre-selecting anything.
                    mAdapter.setSelectedData(true, false);
                    mAdapter.notifyDataSetChanged();
                    getSupportActionBar().setTitle("");
                }
                return true;
            case R.id.action_selectall:
                // Each tap flips the flag, so the first tap selects every item and the next one
                // clears them all.
                if (isSelectAll) {
                    isSelectAll = false;
                } else {
                    isSelectAll = true;
                }
                if (mAdapter != null) {
                    mAdapter.setSelectedData(true, isSelectAll);
                    // The flags are also written on the items themselves, because the All Download
                    // click reads isChecked from mStoryList and not from the adapter.
                    for (int x = 0; x < mStoryList.size(); x++) {
                        mStoryList.get(x).setChecked(isSelectAll);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                return true;
            case R.id.action_cancel:
                // Leaves selection mode: clears every item's flag, hides the menu items and the
                // download card, and restores the title through setPageTitle.
                if (mAdapter != null) {
                    isCheckVisible = false;
                    isSelectAll = false;
                    mAdapter.setSelectedData(false, isSelectAll);
                    for (int x = 0; x < mStoryList.size(); x++) {
                        mStoryList.get(x).setChecked(isSelectAll);
                    }
                    mAdapter.notifyDataSetChanged();
                    menuCancel.setVisible(false);
                    menuSelectAll.setVisible(false);
                    cardViewAllDownload.setVisibility(View.GONE);
                    setPageTitle();
                }
                return true;
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (SplashActivity.REQUEST_HOME_PAGE == requestCode) {
                // Both results must be granted, matching the two permissions requested together.
                // The download then uses the selection stored at click time.
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED && grantResults[1] ==
                        PackageManager.PERMISSION_GRANTED) {
                    // Permission has been granted.
                    downloadCheckedStories();
                } else {
                    // A denial is recorded through PermissionUtils, and that record feeds the
                    // later never-ask-again check.
                    PermissionUtils.setShouldShowStatus(StoryActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    HelperClass.showToast(StoryActivity.this,
                            getString(R.string.please_allow_permission), Toast.LENGTH_LONG);
                }
            }
        } catch (Exception e) {
            // Any exception here only produces a toast that asks the user to restart the app.
            HelperClass.showToast(StoryActivity.this,
                    getString(R.string.please_allow_permission_t_restart_app), Toast.LENGTH_LONG);
        }
    }

    private void showBigAd(final Activity activity) {
        // The download starts only after the interstitial is dismissed or fails to show. When no
        // ad is loaded, the download path runs at once in the else branch.
        if (HelperClass.mBigAd != null) {
            // The interstitial is shown, and its callback decides when the download starts.
            HelperClass.mBigAd.show(activity);
            HelperClass.mBigAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The next interstitial is requested as soon as this one closes, so a later
                    // click can use it.
                    HelperClass.loadAdBig(activity);
                    // The same permission gate as the direct click path, and it ends in
                    // downloadCheckedStories or a permission prompt.
                    if (iUtils.needsStoragePermission()) {
                        if (ContextCompat.checkSelfPermission(StoryActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(StoryActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            downloadCheckedStories();
                        } else {
                            if (PermissionUtils.neverAskAgainSelected(StoryActivity.this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionUtils.displayNeverAskAgainDialog(StoryActivity.this,
                                        false);
                            } else {
                                ActivityCompat.requestPermissions(StoryActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        SplashActivity.REQUEST_HOME_PAGE);
                            }
                        }
                    } else {
                        downloadCheckedStories();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // An ad that cannot show downloads as its dismissal would.
                    onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Once the ad has shown, the shared reference is cleared so that the same ad
                    // is not shown twice. adCounterStory is reset to 1, and the opened flag is
                    // cleared.
                    HelperClass.mBigAd = null;
                    HelperClass.isAdOpenedStory = false;
                    HelperClass.adCounterStory = 1;
                }
            });
        } else {
            // With no interstitial loaded, the permission gate and the download run immediately.
            if (iUtils.needsStoragePermission()) {
                if (ContextCompat.checkSelfPermission(StoryActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(StoryActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downloadCheckedStories();
                } else {
                    if (PermissionUtils.neverAskAgainSelected(StoryActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        PermissionUtils.displayNeverAskAgainDialog(StoryActivity.this,
                                false);
                    } else {
                        ActivityCompat.requestPermissions(StoryActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                SplashActivity.REQUEST_HOME_PAGE);
                    }
                }
            } else {
                downloadCheckedStories();
            }
        }
    }

    /**
     * Shows a bottom sheet with three choices. Close only dismisses it; go premium opens
     * SubscriptionActivity; watch ad dismisses the sheet and starts loadRewardVideoAd.
     */
    private void openBottomRewardAd() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(StoryActivity.this,
                R.style.bottomSheetDialogTheme);

        View sheetView = LayoutInflater.from(StoryActivity.this)
                .inflate(R.layout.dailog_reward_all_download,
                        (ViewGroup) findViewById(R.id.bottomSheetContainer));
        AppCompatImageView imgClose = sheetView.findViewById(R.id.img_close);
        TextView txtGoPremium = sheetView.findViewById(R.id.txt_go_premium);
        TextView txtWatchAd = sheetView.findViewById(R.id.txt_watch_ad);

        imgClose.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        txtGoPremium.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            Intent subscriptionIntent = new Intent(StoryActivity.this, SubscriptionActivity.class);
            startActivity(subscriptionIntent);
        });

        txtWatchAd.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            // The download then waits on the reward callback or on the interstitial fallback.
            loadRewardVideoAd(StoryActivity.this);
        });


        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    /**
     * Holds the loaded rewarded ad until it is shown. It is set back to null on load failure,
     * dismissal or a failure to show.
     */
    public RewardedAd rewardedAd;
    /**
     * The loading dialog is kept in a field so that both load callbacks and the show-failure
     * callback can dismiss it.
     */
    public ProgressDialog progressDialogReward;

    /**
     * Shows a dialog the user cannot cancel while the rewarded ad loads, using the ad unit id
     * stored under "key_reward". On success the ad is shown at once. On failure it falls back to
     * showBigAd, which downloads directly if no interstitial is loaded either.
     */
    public void loadRewardVideoAd(final Activity activity) {
        progressDialogReward = new ProgressDialog(activity);
        progressDialogReward.setMessage("Loading Ad...");
        progressDialogReward.setCancelable(false);
        progressDialogReward.show();
        RewardedAd.load(activity, HelperClass.getStringPrefAds(activity,
                        "key_reward"), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                        if (progressDialogReward != null && progressDialogReward.isShowing()) {
                            progressDialogReward.dismiss();
                        }
                        // A failed load still ends in a download, either through the
                        // interstitial's callbacks or directly.
                        showBigAd(activity);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        if (progressDialogReward != null && progressDialogReward.isShowing()) {
                            progressDialogReward.dismiss();
                        }
                        // The dialog is dismissed before the ad is shown so that it does not sit
                        // above the full-screen ad.
                        showRewardAd(activity);
                    }
                });
    }

    /**
     * The files are downloaded only when the user earns the reward, and that also resets
     * adCounterAllStory to 0. Example: with a threshold of 3, the sheet comes back only after
     * three more downloads through the other paths raise the counter.
     */
    public void showRewardAd(final Activity activity) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    HelperClass.adCounterAllStory = 0;
                    if (iUtils.needsStoragePermission()) {
                        if (ContextCompat.checkSelfPermission(StoryActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(StoryActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            downloadCheckedStories();
                        } else {
                            if (PermissionUtils.neverAskAgainSelected(StoryActivity.this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionUtils.displayNeverAskAgainDialog(StoryActivity.this,
                                        false);
                            } else {
                                ActivityCompat.requestPermissions(StoryActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        SplashActivity.REQUEST_HOME_PAGE);
                            }
                        }
                    } else {
                        downloadCheckedStories();
                    }
                }
            });
            // Dismissal only clears the reference, because the download was already started by the
            // reward callback. A failure to show falls back to the interstitial route.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    Log.d("RewardAd", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("RewardAd", "Ad dismissed fullscreen content.");
                    rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.e("RewardAd", "Ad failed to show fullscreen content.");
                    if (progressDialogReward != null && progressDialogReward.isShowing()) {
                        progressDialogReward.dismiss();
                    }
                    // The interstitial route still ends in a download, so a failed rewarded ad
                    // does not stop the user from getting the files.
                    showBigAd(activity);
                    rewardedAd = null;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        } else {
            // With no rewarded ad loaded, the interstitial route is used instead.
            showBigAd(activity);
        }
    }
}
