/*
 * Shows one media item full screen and lets the user save it to the public Downloads folder, share
 * it, or send it to another app to repost it. The item can be a profile photo, a single image, or
 * a swipeable pager of story, public story or post items. Intent extras choose the mode and supply
 * the URLs or lists. getUrlAndPostId turns the current page into mDownloadURL, postId and isVideo.
 * Those fields and the isSave/isShare/isRepost flags are shared by the click handlers,
 * downloadFromLink, the download-complete receiver and the ad callbacks. Each action enqueues a
 * DownloadManager request, and the completion broadcast finishes it, showing an interstitial first
 * when one is due.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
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
import com.ortiz.touchview.TouchImageView;

import elrono.storydownloaderapp.datamodel.ModelUser;
import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstaItem;
import elrono.storydownloaderapp.igtvmodels.Edge;
import elrono.storydownloaderapp.igtvpost.ActivityDownload;
import elrono.storydownloaderapp.igtvpost.FragmentPhoto;
import elrono.storydownloaderapp.igtvpost.FragmentVideo;
import elrono.storydownloaderapp.utils.PermissionUtils;
import elrono.storydownloaderapp.utils.SubscriptionActivity;
import elrono.storydownloaderapp.utils.iUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer activity. Setup (initial, setClickEvent, loadAd) runs from onCreate or, after
 * a permission prompt, from onRequestPermissionsResult, so view fields stay null until one of
 * those paths has run.
 */
public class FullImageActivity extends AppCompatActivity {

    TouchImageView mImgFull;
    TextView txtSave, txtShare, txtRepost, txtBackArrow, mTxtPageNumber, txtCaption;
    Bitmap mBitmap;
    /**
     * mDownloadURL and postId describe the item the next action acts on. They are set from extras,
     * from the profile response, or by getUrlAndPostId, and read again later by the receiver
     * through shareVideo and repostVideo to rebuild the same file path.
     */
    public String strUsername, mDownloadURL, userid, postId, strTitle;
    String strCaption;
    /**
     * isSave, isShare and isRepost record which action is pending; each button sets one to true
     * and the other two to false before downloading, and onComplete and the ad callbacks check
     * them in that order. isVideo picks the .mp4 or .jpg extension and the share MIME type.
     */
    boolean isSave = false, isShare = false, isRepost = false, isDp = false, hasMoreMedia = false, isStory = false, isPublicStory = false, isVideo = false;
    RelativeLayout relDP;
    ProgressBar mProgressBar;
    ProgressDialog pDialog;
    /**
     * Kept so that swiping to another page can dismiss a "Download Completed" or "Already Saved"
     * bar, which would otherwise stay up because it is shown with LENGTH_INDEFINITE.
     */
    Snackbar snackBar;
    CardView cardPageNum;
    /**
     * postTvList and storyList are replaced by the intent's "mylist" in initial before the adapter
     * is built, and the adapter keeps whichever list objects exist at that moment.
     */
    private List<Edge> postTvList = new ArrayList<>();
    private List<ModelInstaItem> storyList = new ArrayList<>();
    ArrayList<String> mPublicStoryList = new ArrayList<>();
    /**
     * Index of the page on screen, starting from the "position" extra and updated by
     * onPageSelected; getUrlAndPostId indexes the active list with it.
     */
    int mPosition = 0;

    CustomPagerAdapter pagerAdapter;
    ViewPager2 mViewPager;

    //Ads
    AdView mAdMobAdView;
    /**
     * True when HelperClass reports a purchase or subscription; it suppresses the banner and
     * interstitial and lets saves start without the ad delay.
     */
    private boolean inAppFlag = false;
    /**
     * Set when a rewarded ad loads and cleared on dismissal or show failure, so showRewardAd falls
     * back to the interstitial when it is null.
     */
    public RewardedAd rewardedAd;
    public ProgressDialog progressDialogReward;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before the permission check so that onDestroy, which
        // unregisters it unconditionally, never unregisters a receiver that was not registered.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fulllimage);

        // From Android 13 a runtime-registered receiver must declare whether it is exported; it is
        // exported here so the system DownloadManager broadcast, which comes from another process,
        // can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED);
        } else {
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        HelperClass.checkFullScreen(this);
        // Where storage permission is required, setup runs only when both READ and WRITE are
        // already granted; otherwise either a never-ask-again dialog is shown or both are
        // requested, and setup waits for onRequestPermissionsResult.
        if (iUtils.needsStoragePermission()) {
            if ((ContextCompat.checkSelfPermission(FullImageActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(FullImageActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                initial();
                setClickEvent();
                loadAd();

            } else {
                if (PermissionUtils.neverAskAgainSelected(FullImageActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE))
                    PermissionUtils.displayNeverAskAgainDialog(FullImageActivity.this, true);
                else
                    ActivityCompat.requestPermissions(FullImageActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, SplashActivity.REQUEST_HOME_PAGE);
            }
        } else {
            initial();
            setClickEvent();
            loadAd();
        }
    }

    /**
     * Background task behind the share button. It only shows the "Sharing" dialog and enqueues the
     * download; the share sheet opens later from onComplete via shareVideo, which also dismisses
     * the dialog. Exceptions are swallowed and onPostExecute does nothing.
     */
    private class VideoShare extends AsyncTask<String, String, List<String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Sharing, Please wait...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            try {
                downloadFromLink(mDownloadURL, HelperClass.checkDownloadManager(FullImageActivity.this));
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<String> media) {
        }
    }

    /**
     * Same flow as VideoShare with a "Reposting" message; onComplete calls repostVideo once the
     * file has been downloaded.
     */
    private class VideoRepost extends AsyncTask<String, String, List<String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Reposting, Please Wait...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            try {
                downloadFromLink(mDownloadURL, HelperClass.checkDownloadManager(FullImageActivity.this));
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<String> media) {

        }
    }

    /**
     * Reads the launch extras, builds the views and the pager, and picks one of three layouts:
     * profile photo (isDp), pager (hasMoreMedia), or a single image loaded from the "url" extra.
     */
    private void initial() {
        mDownloadURL = getIntent().getStringExtra("url");
        userid = getIntent().getStringExtra("userid");
        strUsername = getIntent().getStringExtra("username");
        strTitle = getIntent().getStringExtra("title");
        strCaption = getIntent().getStringExtra("caption");
        isDp = getIntent().getBooleanExtra("isDp", false);
        isStory = getIntent().getBooleanExtra("isStory", false);
        isPublicStory = getIntent().getBooleanExtra("isPublicStory", false);
        mPosition = getIntent().getIntExtra("position", 0);
        if (getIntent().hasExtra("hasMoreMedia"))
            hasMoreMedia = getIntent().getBooleanExtra("hasMoreMedia", false);
        // In pager mode postId comes from the current page in getUrlAndPostId, so the "id" extra
        // is read only for a single item.
        if (!hasMoreMedia) {
            postId = getIntent().getStringExtra("id");
        }
        // "mylist" holds story items when isStory is set and post edges otherwise; it has to be
        // read before the adapter below is constructed, because the adapter stores the list
        // references it is given.
        if (getIntent().hasExtra("mylist")) {
            if (isStory) {
                storyList = getIntent().getParcelableArrayListExtra("mylist");
            } else {
                postTvList = getIntent().getParcelableArrayListExtra("mylist");
            }
        }
        // Public stories arrive as plain URL strings and are used only when isPublicStory is set;
        // the adapter reads this field directly rather than through a constructor argument.
        if (getIntent().hasExtra("mylistString") && isPublicStory) {
            mPublicStoryList = getIntent().getStringArrayListExtra("mylistString");
        }

        inAppFlag = HelperClass.checkPurchaseOrSub(FullImageActivity.this);

        pDialog = new ProgressDialog(FullImageActivity.this);

        txtCaption = findViewById(R.id.imgCaption);
        // The caption button stays hidden, as set in the layout, when the caption is null or only
        // whitespace; a caption of "  hi " shows it.
        if (strCaption != null) {
            if (!strCaption.trim().equals("")) {
                txtCaption.setVisibility(View.VISIBLE);
            }
        }
        // Opens a bottom sheet with the full caption and a copy button that puts the text on the
        // clipboard under the label "Caption".
        txtCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FullImageActivity.this, R.style.bottomSheetDialogTheme);
                View layout_caption_view = LayoutInflater.from(FullImageActivity.this).inflate(R.layout.activity_caption, (ViewGroup) findViewById(R.id.bottomSheetContainer));

                TextView txtClose = layout_caption_view.findViewById(R.id.txt_close);
                TextView txtCaption = layout_caption_view.findViewById(R.id.txtCaption);
                TextView txtCopy = layout_caption_view.findViewById(R.id.txtCopy);
                txtCaption.setText(strCaption);

                txtClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });

                txtCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Caption", txtCaption.getText().toString());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(FullImageActivity.this, "Caption Copied", Toast.LENGTH_LONG).show();
                    }
                });

                bottomSheetDialog.setContentView(layout_caption_view);
                bottomSheetDialog.show();
            }
        });

        txtSave = findViewById(R.id.txt_download);
        txtShare = findViewById(R.id.txt_share);
        txtRepost = findViewById(R.id.txt_repost);

        txtBackArrow = findViewById(R.id.txt_back);
        txtBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mTxtPageNumber = findViewById(R.id.txt_page_number);
        cardPageNum = findViewById(R.id.cardPageNumber);

        relDP = findViewById(R.id.rel_dp);
        mImgFull = findViewById(R.id.full_image);
        mProgressBar = findViewById(R.id.progressbar_image);

        //Page
        mViewPager = findViewById(R.id.viewpager);

        // The same activity is passed as both context and FragmentActivity; the adapter reads
        // isStory, isPublicStory and mPublicStoryList from the enclosing activity, so those must
        // be set before the pager asks for pages.
        pagerAdapter = new CustomPagerAdapter(this, postTvList, storyList, FullImageActivity.this);

        mViewPager.setAdapter(pagerAdapter);
        // Jumps to the tapped item without animation. For example, "position" 3 opens the fourth
        // item.
        mViewPager.setCurrentItem(mPosition, false);

        // Profile mode hides the pager and page counter and loads the photo through the network
        // lookup; single mode shows the plain image view; pager mode keeps the counter card
        // visible.
        if (isDp) {
            mViewPager.setVisibility(View.GONE);
            relDP.setVisibility(View.VISIBLE);
            loadProfilePhoto(userid);
            cardPageNum.setVisibility(View.GONE);
        } else if (hasMoreMedia) {
            mViewPager.setVisibility(View.VISIBLE);
            relDP.setVisibility(View.GONE);
        } else {
            cardPageNum.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            relDP.setVisibility(View.VISIBLE);
        }

        // Only the single-image mode loads mDownloadURL here; profile mode gets its URL from
        // loadProfilePhoto and pager pages load inside their fragments.
        if (!isDp) {
            if (!hasMoreMedia) {
                Glide.with(FullImageActivity.this).asBitmap().load(mDownloadURL).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // mBitmap keeps the decoded image, and the progress bar is hidden on
                        // success or failure so it never stays spinning after the load ends.
                        mBitmap = resource;
                        mImgFull.setImageBitmap(mBitmap);
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        HelperClass.showToast(FullImageActivity.this, getString(R.string.problem_occurred_while_fetch), Toast.LENGTH_LONG);
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }

        // The counter shows a one-based page over the size of the active list. For example,
        // mPosition 2 with 10 stories gives "3/10". Stories are checked before public stories,
        // then posts, the same precedence the adapter uses.
        if (hasMoreMedia) {
            if (isStory) {
                mTxtPageNumber.setText((mPosition + 1) + "/" + storyList.size());
            } else if (isPublicStory) {
                mTxtPageNumber.setText((mPosition + 1) + "/" + mPublicStoryList.size());
            } else {
                mTxtPageNumber.setText((mPosition + 1) + "/" + postTvList.size());
            }
        }

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // mPosition must follow the visible page, because getUrlAndPostId reads it when a
                // button is pressed; otherwise the download would target the page that was first
                // opened.
                mPosition = position;

                if (isStory) {
                    mTxtPageNumber.setText((mPosition + 1) + "/" + storyList.size());
                } else if (isPublicStory) {
                    mTxtPageNumber.setText((mPosition + 1) + "/" + mPublicStoryList.size());
                } else {
                    mTxtPageNumber.setText((mPosition + 1) + "/" + postTvList.size());
                }

                if (snackBar != null && snackBar.isShown()) {
                    snackBar.dismiss();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Rotates each page around its vertical axis by -30 degrees per page of offset. The page
        // being swiped in from the right at offset 0.5 turns -15 degrees, and the outgoing page at
        // -0.5 turns 15 degrees.
        mViewPager.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setRotationY(position * -30);
            }
        });
    }

    /**
     * Wires the save, share and repost buttons. Each one logs an analytics event, refreshes the
     * current item's URL and id, checks for a URL and a network, then looks for the expected file
     * under Downloads/<app name>/ before downloading.
     */
    private void setClickEvent() {
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(FullImageActivity.this);
                mFirebaseAnalytics.logEvent("FullImageActivity_Save", null);
                try {
                    // A failure while reading the current page, for example an empty list or
                    // missing image candidates, is reported as "not loaded" and stops the save.
                    getUrlAndPostId();
                } catch (Exception e) {
                    Toast.makeText(FullImageActivity.this, getString(R.string.image_video_not_loaded), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mDownloadURL != null) {
                    if (HelperClass.isNetworkAvailable(FullImageActivity.this)) {
                        File checkFile;
                        if (isVideo) {
                            // The path is username plus postId plus extension. For example,
                            // username "alice" with postId "42" for a video gives Downloads/<app
                            // name>/alice42.mp4. A null username or id is concatenated as the text
                            // "null". The same name is used by downloadFromLink, so an existing
                            // file means it was already saved.
                            checkFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".mp4");
                        } else {
                            checkFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".jpg");
                        }
                        if (checkFile.exists()) {
                            showSnackBar("Already Saved");
                        } else {
                            isSave = true;
                            isShare = false;
                            isRepost = false;
                            final boolean isDownloadManager = HelperClass.checkDownloadManager(FullImageActivity.this);
                            // Download starts immediately when no interstitial is due: the ad has
                            // not been opened and the counter is still below adNumToShow, or the
                            // user has purchased, or no interstitial is loaded. Otherwise the
                            // "Loading..." dialog goes up first, and onComplete treats that
                            // showing dialog as the sign to show the ad.
                            if ((!HelperClass.isAdOpenedStory && HelperClass.adCounterStory < HelperClass.adNumToShow) || inAppFlag || HelperClass.mBigAd == null) {
                                // downloadFromLink calls getSystemService and enqueues a request,
                                // so it is moved off the UI thread; it posts its own toast back
                                // with runOnUiThread.
                                new Thread(() -> downloadFromLink(mDownloadURL, isDownloadManager)).start();
                            } else {
                                pDialog.setMessage("Loading...");
                                pDialog.setCanceledOnTouchOutside(false);
                                pDialog.show();

                                // The 500 ms delay runs on the main looper after the dialog is
                                // shown, and then hands the enqueue to a worker thread as in the
                                // direct branch.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new Thread(() -> downloadFromLink(mDownloadURL, isDownloadManager)).start();
                                    }
                                }, 500);
                            }
                        }
                    } else {
                        HelperClass.showToast(FullImageActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG);
                    }
                } else {
                    Toast.makeText(FullImageActivity.this, getString(R.string.image_video_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });

        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(FullImageActivity.this);
                mFirebaseAnalytics.logEvent("FullImageActivity_Share", null);
                getUrlAndPostId();
                if (mDownloadURL != null) {
                    if (HelperClass.isNetworkAvailable(FullImageActivity.this)) {
                        File checkFile;
                        if (isVideo) {
                            checkFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".mp4");
                        } else {
                            checkFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".jpg");
                        }
                        // If the file is already on disk the share sheet opens at once; otherwise
                        // it is downloaded first and the share happens from onComplete.
                        if (!checkFile.exists()) {
                            isSave = false;
                            isShare = true;
                            isRepost = false;
                            new VideoShare().execute();
                        } else {
                            shareVideo();
                        }
                    } else {
                        HelperClass.showToast(FullImageActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG);
                    }
                } else {
                    Toast.makeText(FullImageActivity.this, getString(R.string.image_video_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });

        txtRepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(FullImageActivity.this);
                mFirebaseAnalytics.logEvent("FullImageActivity_Repost", null);
                getUrlAndPostId();
                if (mDownloadURL != null) {
                    if (HelperClass.isNetworkAvailable(FullImageActivity.this)) {
                        File checkFile;
                        if (isVideo) {
                            checkFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".mp4");
                        } else {
                            checkFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".jpg");
                        }
                        // Same check as share: an existing file is reposted at once, otherwise
                        // VideoRepost downloads it and onComplete calls repostVideo.
                        if (!checkFile.exists()) {
                            isSave = false;
                            isShare = false;
                            isRepost = true;
                            new VideoRepost().execute();
                        } else {
                            repostVideo();
                        }
                    } else {
                        HelperClass.showToast(FullImageActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG);
                    }
                } else {
                    Toast.makeText(FullImageActivity.this, getString(R.string.image_video_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Enqueues url with the system DownloadManager when isDownloadManager is true, saving it to
     * Downloads/<app name>/ under the same name the buttons check. When it is false,
     * HelperClass.openDownloadManager is called on the UI thread instead. Any exception is only
     * printed.
     */
    public void downloadFromLink(String url, boolean isDownloadManager) {
        try {
            if (isDownloadManager) {
                String fileName;
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The system shows progress and a completion notification. The title reads like
                // "alice's video" or "alice's photo" depending on isVideo.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                if (isVideo) {
                    fileName = strUsername + postId + ".mp4";
                    request.setTitle(strUsername + "'s video");
                } else {
                    fileName = strUsername + postId + ".jpg";
                    request.setTitle(strUsername + "'s photo");
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getString(R.string.app_name) + "/" + fileName);
                request.setDescription(getString(R.string.app_name) + "/" + fileName);
                downloadManager.enqueue(request);
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The "download started" toast appears only for saves on the no-ad path;
                        // when an ad is due the "Loading..." dialog is already covering the
                        // screen.
                        if (((!HelperClass.isAdOpenedStory && HelperClass.adCounterStory < HelperClass.adNumToShow) || HelperClass.mBigAd == null) && isSave) {
                            HelperClass.showToast(FullImageActivity.this, getString(R.string.download_started), Toast.LENGTH_SHORT);
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        HelperClass.openDownloadManager(FullImageActivity.this);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a user by id with the stored session cookies and a fixed User-Agent header, then
     * shows the HD profile picture. It also sets postId and mDownloadURL from the response, which
     * is the only way profile mode gets a URL to save, since getUrlAndPostId leaves them unchanged
     * when isDp is set.
     */
    private void loadProfilePhoto(String strUserId) {

        String INSTA_URL = InstaExtraHelper.BASEURL + "users/" + strUserId + "/info/";

        AndroidNetworking.get(INSTA_URL)
                .setPriority(Priority.LOW)
                .addHeaders("Cookie", InstaExtraHelper.getCookies(this))
                .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                .build()
                .getAsObject(ModelUser.class, new ParsedRequestListener<ModelUser>() {
                    @Override
                    public void onResponse(ModelUser response) {
                        try {
                            // A response with no user shows the error toast and hides the progress
                            // bar.
                            if (response.getUser() != null) {

                                String imgUrl = response.getUser().getHdProfilePicUrlInfo().getUrl();
                                // The profile picture id serves as postId, so repeat saves of the
                                // same picture map to the same file name and are caught as
                                // "Already Saved".
                                postId = response.getUser().getProfile_pic_id();
                                mDownloadURL = imgUrl;
                                Glide.with(FullImageActivity.this).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        mBitmap = resource;
                                        mImgFull.setImageBitmap(mBitmap);
                                        mProgressBar.setVisibility(View.GONE);
                                    }

                                    // A failed image load is retried once with the same URL; only
                                    // a second failure shows the error toast.
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        Glide.with(FullImageActivity.this).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                mBitmap = resource;
                                                mImgFull.setImageBitmap(mBitmap);
                                                mProgressBar.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                super.onLoadFailed(errorDrawable);
                                                HelperClass.showToast(FullImageActivity.this, getString(R.string.problem_occurred_while_fetch), Toast.LENGTH_LONG);
                                                mProgressBar.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }

                                });
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                HelperClass.showToast(FullImageActivity.this, getString(R.string.problem_occurred_while_fetch), Toast.LENGTH_LONG);
                            }

                        } catch (Exception e) {
                            mProgressBar.setVisibility(View.GONE);
                            HelperClass.showToast(FullImageActivity.this, getString(R.string.problem_occurred_while_fetch), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        mProgressBar.setVisibility(View.GONE);
                        HelperClass.showToast(FullImageActivity.this, getString(R.string.problem_occurred_while_fetch), Toast.LENGTH_LONG);
                    }
                })

        ;
    }

    /**
     * Runs on each DownloadManager completion broadcast delivered to this activity while it is
     * registered. It advances the story ad counter and then either finishes the pending action or,
     * when the ad path was taken, swaps the loading dialog for the interstitial.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            HelperClass.adCounterStory++;

            // This is the same test the save button uses to choose between downloading straight
            // away and downloading behind the "Loading..." dialog. The counter has moved since
            // that choice, so the ad branch also needs the dialog to be showing.
            if (((!HelperClass.isAdOpenedStory && HelperClass.adCounterStory < HelperClass.adNumToShow) || inAppFlag || HelperClass.mBigAd == null || pDialog == null || !pDialog.isShowing())) {
                // The first set flag wins: save shows the snackbar and may ask for a rating when
                // the "israte" preference is "true"; share and repost open their chooser on the
                // file just written.
                if (isSave) {
                    showSnackBar("Download Completed");
                    if (HelperClass.getStringPref(FullImageActivity.this, "israte").equals("true")) {
                        HomeActivity.showRateAlert(FullImageActivity.this, false);
                    }
                } else if (isShare) {
                    shareVideo();
                } else if (isRepost) {
                    repostVideo();
                }
            } else {
                // The interstitial is shown only while pDialog is still up; otherwise the branch
                // above finishes the pending save, share or repost.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                    showBigAd();
                }
            }
        }
    };

    /**
     * Pairs with the registration at the start of onCreate; once the activity is destroyed, later
     * completions no longer reach this receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(onComplete);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shares the file under Downloads/<app name>/ through this app's FileProvider authority,
     * "<package>.provider", granting temporary read access to the receiving app. It first
     * dismisses the share or loading dialog so the chooser is not hidden behind it.
     */
    private void shareVideo() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        try {
            File shareFile;
            if (isVideo) {
                shareFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".mp4");
            } else {
                shareFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".jpg");
            }

            if (shareFile.exists()) {
                Uri videoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", shareFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The wildcard MIME type lets the chooser list any app that accepts videos or
                // images of any format.
                if (isVideo) {
                    intent.setType("video/*");
                } else {
                    intent.setType("image/*");
                }
                intent.putExtra(Intent.EXTRA_STREAM, videoURI);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share"));
            } else {
                HelperClass.showToast(FullImageActivity.this, getString(R.string.try_again_share_error), Toast.LENGTH_LONG);
            }
        } catch (Exception e) {
            HelperClass.showToast(FullImageActivity.this, getString(R.string.try_again_share_error), Toast.LENGTH_LONG);
        }
    }

    /**
     * Like shareVideo, but setPackage limits the intent to the Instagram app package, so the
     * chooser lists only that app's share targets. If the app is not installed, the chooser has no
     * targets.
     */
    private void repostVideo() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        final String INSTAGRAM_PACKAGE_NAME = "com.instagram.android";
        try {
            File shareFile;
            if (isVideo) {
                shareFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".mp4");
            } else {
                shareFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + strUsername + postId + ".jpg");
            }

            if (shareFile.exists()) {
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", shareFile);
                if (uri != null) {
                    Intent instaIntent = new Intent();
                    instaIntent.setAction(Intent.ACTION_SEND);
                    if (isVideo) {
                        instaIntent.setType("video/*");
                    } else {
                        instaIntent.setType("image/*");
                    }
                    instaIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    instaIntent.setPackage(INSTAGRAM_PACKAGE_NAME);
                    instaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(instaIntent, "Share To Instagram."));
                }
            } else {
                HelperClass.showToast(FullImageActivity.this, getString(R.string.try_again_share_error), Toast.LENGTH_LONG);
            }
        } catch (Exception e) {
            HelperClass.showToast(FullImageActivity.this, getString(R.string.try_again_share_error), Toast.LENGTH_LONG);
        }
    }

    /**
     * Shows a persistent snackbar in the coordinator layout whose VIEW action opens the downloads
     * screen. It is stored in snackBar so a page change can dismiss it.
     */
    public void showSnackBar(String msg) {
        snackBar = Snackbar.make(findViewById(R.id.coordinator), msg, Snackbar.LENGTH_INDEFINITE).setAction("VIEW", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent activityIntent = new Intent(FullImageActivity.this, ActivityDownload.class);
                startActivity(activityIntent);
            }
        });
        snackBar.setActionTextColor(getResources().getColor(R.color.clr_orange));
        // The text view is found by the Material snackbar_text id so its colour can be set
        // separately from the action colour.
        TextView textView = snackBar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.clr_white_snackbar));
        snackBar.show();
    }

    /**
     * In pager mode, copies the current page's media URL and id into mDownloadURL and postId and
     * sets isVideo. It returns true only for a video page and false for images, profile mode and
     * single mode. In the last two, the fields keep whatever they held before. The callers in this
     * class ignore the return value.
     */
    public boolean getUrlAndPostId() {
        if (!isDp) {
            if (hasMoreMedia) {
                if (isStory) {
                    ModelInstaItem instaItem = storyList.get(mPosition);
                    // A story item counts as a video when it has video versions; the first entry
                    // is used. Otherwise the first image candidate is used, the same choice the
                    // pager fragment makes.
                    if (instaItem.getVideo_versions() != null) {
                        mDownloadURL = instaItem.getVideo_versions().get(0).getUrl();
                        postId = storyList.get(mPosition).getId();
                        isVideo = true;
                        return true;
                    } else {
                        mDownloadURL = instaItem.getImage_versions2().getCandidates().get(0).getUrl();
                        postId = storyList.get(mPosition).getId();
                        isVideo = false;
                    }
                } else if (isPublicStory) {
                    // Public story URLs carry no separate type, so any URL containing ".mp4" is
                    // treated as a video.
                    if (mPublicStoryList.get(mPosition).contains(".mp4")) {
                        mDownloadURL = mPublicStoryList.get(mPosition);
                        // A new random number below 1000 is drawn on each call, so the file name
                        // for a public story can differ from one tap to the next.
                        postId = String.valueOf(iUtils.getRandomNumber(1000));
                        isVideo = true;
                        return true;
                    } else {
                        mDownloadURL = mPublicStoryList.get(mPosition);
                        postId = String.valueOf(iUtils.getRandomNumber(1000));
                        isVideo = false;
                    }
                } else {
                    if (postTvList.get(mPosition).getNode().getIsVideo()) {
                        mDownloadURL = postTvList.get(mPosition).getNode().getVideo_url();
                        postId = postTvList.get(mPosition).getNode().getId();
                        isVideo = true;
                        return true;
                    } else {
                        mDownloadURL = postTvList.get(mPosition).getNode().getDisplayUrl();
                        postId = postTvList.get(mPosition).getNode().getId();
                        isVideo = false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the shared interstitial when one is loaded and the user has not purchased. When none
     * is loaded it shows "Download Completed" whatever the pending action. When the user has
     * purchased and an ad is loaded, nothing happens here.
     */
    private void showBigAd() {
        if (HelperClass.mBigAd != null) {
            if (!inAppFlag) {
                HelperClass.mBigAd.show(FullImageActivity.this);
                HelperClass.mBigAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // If the ad fails to show, the pending save, share or repost finishes as
                        // on dismissal.
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Closing the ad finishes the action that was waiting behind it and then
                        // starts loading the next interstitial.
                        if (isSave) {
                            showSnackBar("Download Completed");
                        } else if (isShare) {
                            shareVideo();
                        } else if (isRepost) {
                            repostVideo();
                        }
                        HelperClass.loadAdBig(FullImageActivity.this);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Once shown, the ad object is spent, so it is cleared. The counter
                        // restarts at 1, so the next few completions take the no-ad path until it
                        // reaches adNumToShow again.
                        HelperClass.mBigAd = null;
                        HelperClass.isAdOpenedStory = false;
                        HelperClass.adCounterStory = 1;
                    }
                });
            }
        } else {
            showSnackBar("Download Completed");
        }
    }

    /**
     * Adds a banner ad sized to the ad container, requested as a collapsible banner anchored at
     * the top when HelperClass.isCollapsibleAd is set. The container is hidden when the user has
     * purchased or the ad fails to load.
     */
    private void loadAd() {

        AdRequest adRequest;

        if (HelperClass.isCollapsibleAd) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "top");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        final RelativeLayout rlAdvertisement = findViewById(R.id.admob_adview_home);
        mAdMobAdView = new AdView(FullImageActivity.this);

        if (!inAppFlag) {
            // The ad unit id is read from stored ad preferences under "key_banner" rather than
            // fixed in code.
            mAdMobAdView.setAdUnitId(HelperClass.getStringPrefAds(FullImageActivity.this, "key_banner"));
            mAdMobAdView.setAdSize(HelperClass.getAdSize(this, rlAdvertisement));
            try {
                rlAdvertisement.removeAllViews();
                rlAdvertisement.addView(mAdMobAdView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAdMobAdView.loadAd(adRequest);

            mAdMobAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    rlAdvertisement.setVisibility(View.GONE);
                }
            });

        } else {
            rlAdvertisement.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (SplashActivity.REQUEST_HOME_PAGE == requestCode) {
                // Index 0 is READ and index 1 is WRITE, in the order they were requested in
                // onCreate. An empty result array throws here and
                // falls through to the catch.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    initial();
                    setClickEvent();
                    loadAd();
                } else {
                    PermissionUtils.setShouldShowStatus(FullImageActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    HelperClass.showToast(FullImageActivity.this, "Please allow permission to download media", Toast.LENGTH_LONG);
                    finish();
                }
            }
        } catch (Exception e) {
            HelperClass.showToast(FullImageActivity.this, getString(R.string.please_allow_permission_t_restart_app), Toast.LENGTH_LONG);
        }
    }

    //Below methods are for Reward Ad

    private void openBottomRewardAd() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FullImageActivity.this, R.style.bottomSheetDialogTheme);
        View view = LayoutInflater.from(FullImageActivity.this).inflate(R.layout.dailog_reward_all_download, (ViewGroup) findViewById(R.id.bottomSheetContainer));

        AppCompatImageView imgClose = view.findViewById(R.id.img_close);
        TextView txtGoPremium = view.findViewById(R.id.txt_go_premium);
        TextView txtWatchAd = view.findViewById(R.id.txt_watch_ad);

        imgClose.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        txtGoPremium.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            startActivity(new Intent(FullImageActivity.this, SubscriptionActivity.class));
        });
        txtWatchAd.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            loadRewardVideoAd(FullImageActivity.this);
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Shows a non-cancellable "Loading Ad..." dialog while a rewarded ad loads with the unit id
     * stored under "key_reward". Either result dismisses the dialog; a load failure falls back to
     * the interstitial path and a successful load shows the ad at once.
     */
    public void loadRewardVideoAd(Activity activity) {
        progressDialogReward = new ProgressDialog(activity);
        progressDialogReward.setMessage("Loading Ad...");
        progressDialogReward.setCancelable(false);
        progressDialogReward.show();
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, HelperClass.getStringPrefAds(activity, "key_reward"), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
                if (progressDialogReward != null && progressDialogReward.isShowing()) {
                    progressDialogReward.dismiss();
                }
                showBigAd();
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                if (progressDialogReward != null && progressDialogReward.isShowing()) {
                    progressDialogReward.dismiss();
                }
                showRewardAd(activity);
            }

        });

    }

    /**
     * Shows the loaded rewarded ad. When the reward is earned, the pending save, share or repost
     * is finished in the same order as elsewhere. A failure to show, or a null ad, falls back to
     * showBigAd.
     */
    public void showRewardAd(Activity activity) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    if (isSave) {
                        showSnackBar("Download Completed");
                    } else if (isShare) {
                        shareVideo();
                    } else if (isRepost) {
                        repostVideo();
                    }
                }
            });

            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d("RewardAd", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d("RewardAd", "Ad dismissed fullscreen content.");
                    rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e("RewardAd", "Ad failed to show fullscreen content.");
                    if (progressDialogReward != null && progressDialogReward.isShowing()) {
                        progressDialogReward.dismiss();
                    }
                    showBigAd();
                    rewardedAd = null;
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.

                }
            });

        } else {
            showBigAd();
        }
    }

    /**
     * Supplies one fragment per item of the active list. Mode precedence is isStory, then
     * isPublicStory, then posts, the same order used by getItemCount, the page counter and
     * getUrlAndPostId, so the page shown and the item downloaded come from the same list entry.
     */
    public class CustomPagerAdapter extends FragmentStateAdapter {

        private Context mContext;
        List<Edge> mPostTvItems;
        List<ModelInstaItem> mStoryItems;
        LayoutInflater inflater;

        public CustomPagerAdapter(Context context, List<Edge> postTvItems, List<ModelInstaItem> storyItems, FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            mContext = context;
            mPostTvItems = postTvItems;
            mStoryItems = storyItems;
            inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Fragment createFragment(int position) {
            if (isStory) {
                ModelInstaItem storyItem = mStoryItems.get(position);
                if (storyItem.getVideo_versions() != null) {

                    // If the first video version cannot be read, the fragment gets an empty URL
                    // instead of the page failing to build.
                    String url = "";
                    try {
                        url = storyItem.getVideo_versions().get(0).getUrl();
                    } catch (Exception e) {
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("vidurl", url);
                    FragmentVideo videoFragmentStory = new FragmentVideo();
                    videoFragmentStory.setArguments(bundle);
                    return videoFragmentStory;
                } else {
                    String url = storyItem.getImage_versions2().getCandidates().get(0).getUrl();

                    Bundle bundle = new Bundle();
                    bundle.putString("picurl", url);
                    // Photo fragments receive the isstory flag. Of the video fragments, only the
                    // public-story branch passes it.
                    bundle.putBoolean("isstory", isStory);
                    FragmentPhoto photoFragmentStory = new FragmentPhoto();
                    photoFragmentStory.setArguments(bundle);
                    return photoFragmentStory;
                }
            } else if (isPublicStory) {
                String url = mPublicStoryList.get(position);
                Bundle bundle = new Bundle();
                if (mPublicStoryList.get(position).contains(".mp4")) {
                    bundle.putString("vidurl", url);
                    bundle.putBoolean("isstory", isStory);
                    FragmentVideo videoFragmentPublicStory = new FragmentVideo();
                    videoFragmentPublicStory.setArguments(bundle);
                    return videoFragmentPublicStory;
                } else {
                    bundle.putString("picurl", url);
                    bundle.putBoolean("isstory", isStory);
                    FragmentPhoto photoFragmentPublicStory = new FragmentPhoto();
                    photoFragmentPublicStory.setArguments(bundle);
                    return photoFragmentPublicStory;
                }
            } else {
                if (mPostTvItems.get(position).getNode().getIsVideo()) {
                    String url = mPostTvItems.get(position).getNode().getVideo_url();
                    Bundle bundle = new Bundle();
                    bundle.putString("vidurl", url);
                    FragmentVideo videoFragment = new FragmentVideo();
                    videoFragment.setArguments(bundle);
                    return videoFragment;
                } else {
                    String url = mPostTvItems.get(position).getNode().getDisplayUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("picurl", url);
                    FragmentPhoto photoFragment = new FragmentPhoto();
                    bundle.putBoolean("isstory", isStory);
                    photoFragment.setArguments(bundle);
                    return photoFragment;
                }
            }
        }

        /**
         * Must follow the same precedence as createFragment; otherwise the pager could ask for
         * positions beyond the list that createFragment indexes.
         */
        @Override
        public int getItemCount() {
            if (isStory) {
                return mStoryItems.size();
            } else if (isPublicStory) {
                return mPublicStoryList.size();
            } else {
                return mPostTvItems.size();
            }
        }

    }

}
