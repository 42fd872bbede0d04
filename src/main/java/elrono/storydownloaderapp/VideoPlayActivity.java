/*
 * Plays a video passed in by intent and lets the user save it, share it or send it to one fixed
 * app. Each action first downloads the video through the system DownloadManager into
 * Downloads/<app name>/<title><id>.mp4. onCreate registers a completion receiver and, once storage
 * permission is settled, runs initVideo and setClickEvent. For the "igtv" type, initVideo first
 * fetches media info over the network to get the URL. The save, share and repost handlers set one
 * of three flags before queuing a download, and the receiver reads those flags to finish the
 * chosen action, so every place that rebuilds the file path must agree.
 */
package elrono.storydownloaderapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import elrono.storydownloaderapp.igtvmodels.IgtvMedia;
import elrono.storydownloaderapp.igtvpost.ActivityDownload;
import elrono.storydownloaderapp.utils.PermissionUtils;
import elrono.storydownloaderapp.utils.iUtils;

import java.io.File;
import java.util.List;

public class VideoPlayActivity extends AppCompatActivity {
    /**
     * Remote video address. For the "igtv" type it stays null until getMediaIgtv fills it, and
     * every action button refuses to act while it is null.
     */
    public String vidUrl;
    /**
     * Defaults to empty so the equals checks in initVideo work when the intent has no "type"
     * extra.
     */
    public String strType = "";
    /**
     * strTitle and id together name the saved file: "alice" and "123" give alice123.mp4. A missing
     * extra concatenates as the text "null".
     */
    public String strTitle;
    public String id;
    /**
     * Created in initVideo. The share and repost tasks show it; it is dismissed by shareVideo,
     * repostVideo, a failed queue or onDestroy.
     */
    ProgressDialog pDialog;
    ExoPlayer player;
    ProgressBar progressBar;
    StyledPlayerView videoFullScreenPlayer=null;
    TextView txtRepost, txtSave, txtShare, txtDesc, txtBackArrow;
    /**
     * A button sets at most one of the three flags before queuing a download. The receiver tests
     * them in save, share, repost order.
     */
    boolean isSave = false;
    boolean isShare = false;
    boolean isRepost = false;
    String strCaption;
    // Finishes the pending save, share or repost once a download completes
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If no flag is set, for example when a completion arrives before any button was
            // pressed, the broadcast is ignored.
            if (isSave) {
                showSnackBar("Download Completed");
            } else if (isShare) {
                shareVideo();
            } else if (isRepost) {
                repostVideo();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_player);
        // Registering before the permission check keeps the unregister in onDestroy matched, even
        // when the activity finishes after a denial. From Android 13 a receiver must declare
        // whether it is exported, and this broadcast comes from the system download service, so it
        // is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // The video and buttons are set up only once storage permission is granted, because every
        // action reads or writes the shared Downloads folder (Android 13 and later ask for none).
        if (iUtils.needsStoragePermission()) {
            if (ActivityCompat.checkSelfPermission(VideoPlayActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(VideoPlayActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                initVideo();
                setClickEvent();
            } else {
                // Once the user has chosen never to be asked, displayNeverAskAgainDialog is shown
                // instead of a new request.
                if (PermissionUtils.neverAskAgainSelected(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionUtils.displayNeverAskAgainDialog(this, false);
                } else {
                    // The answer arrives in onRequestPermissionsResult under
                    // SplashActivity.REQUEST_HOME_PAGE, which then does the setup skipped here.
                    ActivityCompat.requestPermissions(VideoPlayActivity.this,
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            SplashActivity.REQUEST_HOME_PAGE
                    );
                }
            }
        } else {
            initVideo();
            setClickEvent();
        }
    }

    /**
     * Shows a long snackbar whose VIEW action opens ActivityDownload. It is used after a save
     * completes or when the file already exists.
     */
    public void showSnackBar(String strMsg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), strMsg, Snackbar.LENGTH_LONG)
                .setAction("VIEW", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(VideoPlayActivity.this, ActivityDownload.class);
                        startActivity(intent);
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.clr_orange));
        View snackbarView = snackbar.getView();
        // The message TextView is found through the Material library's snackbar_text id so its
        // color can be changed.
        int snackbarTextId = com.google.android.material.R.id.snackbar_text;
        TextView textView = snackbarView.findViewById(snackbarTextId);
        textView.setTextColor(getResources().getColor(R.color.clr_white_snackbar));
        snackbar.show();
    }

    private void initVideo() {

        // The player is kept across calls. onDestroy releases it and sets the field back to null.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
        }

        strTitle = getIntent().getStringExtra("username");
        strCaption = getIntent().getStringExtra("caption");
        // Without a "type" extra, strType keeps its empty default.
        if (getIntent().hasExtra("type")) {
            strType = getIntent().getStringExtra("type");
        }
        id = getIntent().getStringExtra("id");
        pDialog = new ProgressDialog(VideoPlayActivity.this);
        // For "igtv" the intent's url is ignored, because the address comes from getMediaIgtv
        // below.
        if (!strType.equals("igtv")) {
            vidUrl = getIntent().getStringExtra("url");
        }


        // The rate prompt appears only when "dontshowagain" is not "true" and "israte" is "true".
        if (!HelperClass.getStringPref(this, "dontshowagain").equals("true")) {
            if (HelperClass.getStringPref(this, "israte").equals("true")) {
                HomeActivity.showRateAlert(VideoPlayActivity.this, false);
            }
        }

        txtSave = findViewById(R.id.txt_download);
        txtShare = findViewById(R.id.txt_share);
        txtRepost = findViewById(R.id.txt_repost);
        txtBackArrow = findViewById(R.id.txt_back);
        progressBar = findViewById(R.id.progressbar_video);
        videoFullScreenPlayer=findViewById(R.id.videoFullScreenPlayer);

        txtDesc = findViewById(R.id.imgCaption);
        // The caption button becomes visible only for a non-null caption that is not blank after
        // trimming. Otherwise its visibility from the layout is left unchanged.
        if (strCaption != null) {
            if (!strCaption.trim().equals("")) {
                txtDesc.setVisibility(View.VISIBLE);
            }
        }
        txtDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates a new bottom sheet that shows the full caption, with close and
                // copy actions.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(VideoPlayActivity.this, R.style.bottomSheetDialogTheme);
                View bottomSheetView = LayoutInflater.from(VideoPlayActivity.this)
                        .inflate(R.layout.activity_caption, (ViewGroup) findViewById(R.id.bottomSheetContainer));
                final TextView txtClose = bottomSheetView.findViewById(R.id.txt_close);
                final TextView txtCaption = bottomSheetView.findViewById(R.id.txtCaption);
                final TextView txtCopy = bottomSheetView.findViewById(R.id.txtCopy);
                txtCaption.setText(strCaption);
                txtClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });

                txtCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the text shown in the sheet, which is strCaption as set above.
                        ClipData clipData = ClipData.newPlainText("Caption", txtCaption.getText().toString());
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(VideoPlayActivity.this, "Caption Copied", Toast.LENGTH_LONG).show();
                    }
                });
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();
            }
        });

        if (!strType.equals("igtv")) {
            initVideoPlayer(vidUrl);
        } else {
            getMediaIgtv();
        }
    }

    /**
     * A null URL, for example from an intent without "url", leaves the player without media and
     * does not touch the progress bar.
     */
    private void initVideoPlayer(String vidUrl) {
        if (vidUrl==null)
            return;

        initializePlayer();

    }
    /**
     * Binds the shared player to the view and hides the next, previous, fast-forward and rewind
     * controls. The controller does not appear by itself, and once shown it hides after 2000 ms.
     */
    private void initializePlayer() {

         videoFullScreenPlayer.setPlayer(player);

         videoFullScreenPlayer.setControllerAutoShow(false);

         videoFullScreenPlayer.setShowNextButton(false);
         videoFullScreenPlayer.setShowFastForwardButton(false);

         videoFullScreenPlayer.setShowPreviousButton(false);
         videoFullScreenPlayer.setShowRewindButton(false);

        videoFullScreenPlayer.setControllerShowTimeoutMs(2000);

         MediaItem mediaItem = MediaItem.fromUri(vidUrl);

        // addMediaItem appends to the player's playlist. prepare then loads it, and
        // setPlayWhenReady(true) starts playback once it is buffered.
        player.addMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);

        // The progress bar is hidden right after prepare is called, not when buffering finishes.
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Frees the player's resources. Nulling the field makes later pause or release calls do
     * nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
    /**
     * Pausing keeps the loaded media and position; only onDestroy releases the player.
     */
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }


    /**
     * Each of the save, share and repost handlers logs an analytics event, then needs a loaded URL
     * and an available network before doing anything else.
     */
    private void setClickEvent() {
        txtSave.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(VideoPlayActivity.this);
                mFirebaseAnalytics.logEvent("VideoPlayActivity_Save", null);

                if (vidUrl != null) {
                    if (HelperClass.isNetworkAvailable(VideoPlayActivity.this)) {

                        // This path must match the one downloadFromLink asks DownloadManager to
                        // write, such as Downloads/<app name>/alice123.mp4, or an existing save
                        // would not be detected.
                        File videoFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"

                                + getString(R.string.app_name) + "/" + strTitle + id + ".mp4");
                        if (videoFile.exists()) {
                            showSnackBar("Video Is Already Saved");
                        } else {
                            // Marking save alone makes the completion receiver show the snackbar
                            // instead of sharing or reposting.
                            isSave = true;
                            isShare = false;
                            isRepost = false;
                            downloadFromLink(vidUrl);
                            HelperClass.showToast(VideoPlayActivity.this, getString(R.string.download_started), Toast.LENGTH_SHORT);
                        }


                    } else {
                        HelperClass.showToast(VideoPlayActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG);
                    }
                } else {
                    Toast.makeText(VideoPlayActivity.this, getString(R.string.video_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });

        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(VideoPlayActivity.this);
                mFirebaseAnalytics.logEvent("VideoPlayActivity_Share", null);

                if (vidUrl != null) {
                    if (HelperClass.isNetworkAvailable(VideoPlayActivity.this)) {
                        // An existing file is shared at once. Otherwise it is downloaded first,
                        // and shareVideo runs from the completion broadcast.
                        File videoFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"
                                + getString(R.string.app_name) + "/" + strTitle + id + ".mp4");
                        if (!videoFile.exists()) {

                            isSave = false;
                            isShare = true;
                            isRepost = false;
                            // VideoShare shows a progress dialog and queues the download off the
                            // UI thread.
                            new VideoShare().execute();
                        } else {
                            shareVideo();
                        }
                    } else {
                        HelperClass.showToast(VideoPlayActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG);
                    }
                } else {
                    Toast.makeText(VideoPlayActivity.this, getString(R.string.video_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });
        txtRepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(VideoPlayActivity.this);
                mFirebaseAnalytics.logEvent("VideoPlayActivity_Repost", null);

                if (vidUrl != null) {
                    if (HelperClass.isNetworkAvailable(VideoPlayActivity.this)) {
                        File videoFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"
                                + getString(R.string.app_name) + "/" + strTitle + id + ".mp4");
                        // Same flow as share, but the finished file goes to repostVideo.
                        if (!videoFile.exists()) {

                            isSave = false;
                            isShare = false;
                            isRepost = true;
                            new VideoRepost().execute();
                        } else {
                            repostVideo();
                        }
                    } else {
                        HelperClass.showToast(VideoPlayActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG);
                    }
                } else {
                    Toast.makeText(VideoPlayActivity.this, getString(R.string.video_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });
        txtBackArrow.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Dismisses any progress dialog left by VideoShare, then offers the saved file through a
     * chooser. FileProvider turns the file into a content URI under the authority
     * <package>.provider, and the read-grant flag lets the receiving app open it. A missing file
     * or any exception, such as a path outside the provider's configured roots, shows the retry
     * toast.
     */
    private void shareVideo() {

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        try {
            File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"
                    + getString(R.string.app_name) + "/" + strTitle + id + ".mp4");

            if (file.exists()) {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share video"));
            } else {
                HelperClass.showToast(VideoPlayActivity.this, getString(R.string.try_again_share_error), Toast.LENGTH_LONG);
            }
        } catch (Exception ex) {
            HelperClass.showToast(VideoPlayActivity.this, getString(R.string.try_again_share_error), Toast.LENGTH_LONG);
        }
    }

    /**
     * Works like shareVideo, except the intent is limited to one package through setPackage. On
     * success it returns right after starting the chooser; a missing file or an exception shows
     * the retry toast.
     */
    private void repostVideo() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        try {
            File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"
                    + getString(R.string.app_name) + "/" + strTitle + id + ".mp4");

            if (file.exists()) {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                if (uri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("video/*");
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share this story to Instagram."));
                    return;
                }
            } else {
                HelperClass.showToast(VideoPlayActivity.this, getString(R.string.try_again_share_error), Toast.LENGTH_LONG);
            }
        } catch (Exception ex) {
            HelperClass.showToast(VideoPlayActivity.this, getString(R.string.try_again_share_error), Toast.LENGTH_LONG);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(onComplete);
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        releasePlayer();
    }

    /**
     * Background wrapper that queues the share download while a progress dialog is shown. Its
     * result list is not used and is always null.
     */
    private class VideoShare extends AsyncTask<String, String, List<String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Sharing the video, Please wait...");
            // setCanceledOnTouchOutside(false) stops a tap outside the dialog from closing it
            // while the download is pending.
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            try {
                // downloadFromLink only queues the request with DownloadManager and returns. The
                // progress dialog stays up until shareVideo dismisses it from the completion
                // broadcast, or until queuing fails.
                downloadFromLink(vidUrl);
            } catch (Exception e) {
                runOnUiThread(pDialog::dismiss);
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
        }
    }

    /**
     * Same as VideoShare but with the repost message. Completion triggers repostVideo through the
     * isRepost flag.
     */
    private class VideoRepost extends AsyncTask<String, String, List<String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Reposting the video, Please Wait...");
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            try {
                // A failure to queue is caught, and the dialog is dismissed through runOnUiThread
                // because doInBackground runs on a worker thread.
                downloadFromLink(vidUrl);

                return null;
            } catch (Exception e) {
                runOnUiThread(pDialog::dismiss);
                return null;
            }

        }

        @Override
        protected void onPostExecute(List<String> strings) {
        }
    }

    /**
     * Requests media info for id from InstaExtraHelper.BASEURL plus "media/<id>/info/", sending
     * the stored cookies and a fixed user agent. The response is parsed into IgtvMedia, and the
     * callbacks below update the views.
     */
    private void getMediaIgtv() {
        progressBar.setVisibility(View.VISIBLE);
        AndroidNetworking.get(InstaExtraHelper.BASEURL + "media/" + id + "/info/")
                .setPriority(Priority.LOW)
                .addHeaders("Cookie", InstaExtraHelper.getCookies(VideoPlayActivity.this))
                .addHeaders("User-Agent", "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"")
                .build().getAsObject(IgtvMedia.class, new ParsedRequestListener<IgtvMedia>() {
            @Override
            public void onResponse(IgtvMedia response) {
                try {

                    // A response without items hides the progress bar and shows nothing.
                    if (response.getItems() != null) {

                        // Only the first item and its first video version are used. An empty list
                        // makes get(0) throw, which the catch turns into the "not loaded" toast
                        // with the progress bar hidden.
                        vidUrl = response.getItems().get(0).getVideoVersions().get(0).getUrl();
                        initVideoPlayer(vidUrl);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(VideoPlayActivity.this, getString(R.string.video_not_loaded), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(ANError anError) {
                // On success, initializePlayer hides the progress bar.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(VideoPlayActivity.this, getString(R.string.video_not_loaded), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Queues the download with DownloadManager and returns without waiting; completion is reported
     * to onComplete through ACTION_DOWNLOAD_COMPLETE. The destination is Downloads/<app
     * name>/<strTitle><id>.mp4, the same path the buttons check. When checkDownloadManager returns
     * false, openDownloadManager is called instead and nothing is queued, so no completion
     * broadcast follows.
     */
    public void downloadFromLink(String url) {
        if (HelperClass.checkDownloadManager(this)) {
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The notification stays visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The second setTitle call below replaces this one, so the notification shows
            // "<strTitle>'s video".
            request.setTitle(id);
            String pathToWhereYourVideoIsDownloaded = strTitle + id + ".mp4";
            request.setTitle(strTitle + "'s video");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getString(R.string.app_name) + "/" + pathToWhereYourVideoIsDownloaded);
            request.setDescription(getString(R.string.app_name) + "/" + pathToWhereYourVideoIsDownloaded);
            downloadManager.enqueue(request);
        } else {
            HelperClass.openDownloadManager(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the superclass.
        super.onBackPressed();
    }

    /**
     * Finishes the setup deferred in onCreate when both storage permissions are granted. On a
     * denial it records the read permission with setShouldShowStatus, shows a toast and finishes
     * the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (SplashActivity.REQUEST_HOME_PAGE == requestCode) {
                // Both indices are read, matching the two permissions requested. An empty result,
                // as when the request is interrupted, throws here and lands in the catch, which
                // shows the restart toast.
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    initVideo();
                    setClickEvent();
                } else {
                    PermissionUtils.setShouldShowStatus(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    HelperClass.showToast(this, getString(R.string.please_allow_permission), Toast.LENGTH_LONG);
                    finish();
                }
            }
        } catch (Exception ex) {

            HelperClass.showToast(this, getString(R.string.please_allow_permission_t_restart_app), Toast.LENGTH_LONG);

        }

    }
}
