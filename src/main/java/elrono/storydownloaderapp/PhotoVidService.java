/*
 * Runs as a foreground service that watches the clipboard and downloads the photo or video behind
 * a copied Instagram post link. A plain-text clipboard change starts a worker thread that fetches
 * the page with OkHttp and parses it with Jsoup. The worker takes the media URL from the og:video
 * or og:image meta tag and the owner's user name from the embedded shared-data script, then
 * enqueues a DownloadManager request. The fields mUserName and linkUrl carry results from the page
 * check to the download step and are shared by all worker threads. Failures show a toast posted to
 * the main thread.
 */
package elrono.storydownloaderapp;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PhotoVidService extends Service {
    CopyListener listener = new CopyListener();
    ClipboardManager mClipBoard;
    /**
     * Set from the last parsed page and used for the download's title and file name; it keeps its
     * previous value when a page yields no user name.
     */
    String mUserName;
    int enabled;
    String linkUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after it is killed; since all setup is
        // in onCreate, a recreated instance registers the listener again, and the possibly null
        // intent is not used.
        return START_STICKY;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        showNotificationBar();
        mClipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mClipBoard.addPrimaryClipChangedListener(listener);
    }

    /**
     * Returns the media URL for an Instagram page, or null for other inputs, an unknown host or an
     * HTTP error status. The first URL that HelperClass.extractUrls finds in the copied text is
     * fetched synchronously, so this must run off the main thread; exceptions other than the I/O
     * ones caught here reach the caller.
     */
    public String checkWebPage(String inputUrl) {
        linkUrl = null;
        try {
            OkHttpClient client = new OkHttpClient();
            System.setProperty("http.agent", "Mozilla/5.0 (Windows NT 6.1 Win64; x64; rv:25.0) Gecko/20100101 Firefox/25.0");
            Document doc = Jsoup.parse(client.newCall(new Request.Builder().url(HelperClass.extractUrls(inputUrl).get(0)).build()).execute().body().string());
            // Only Instagram pages are parsed. For other hosts linkUrl stays null, and the caller's
            // download fails with the error toast.
            if (inputUrl.contains("instagram")) {
                mUserName = getUserName(doc);
                // The video tag wins when both are present; with neither, linkUrl stays null.
                Element video = doc.select("meta[property=og:video]").first();
                Element image = doc.select("meta[property=og:image]").first();
                if (video != null) {
                    linkUrl = video.attr("content");
                } else if (image != null) {
                    linkUrl = image.attr("content");
                }
            }

        } catch (UnknownHostException | HttpStatusException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }

        return linkUrl;
    }

    /**
     * Scans each inline JavaScript block for one of the form "window._sharedData = {...};", strips
     * the trailing semicolon and the prefix, and reads
     * entry_data.PostPage[0].graphql.shortcode_media.owner.username from the JSON that remains.
     * Every matching block overwrites the field, so the last one wins, and a JSON error is logged
     * without stopping the loop. With no match, the earlier value of mUserName is returned.
     */
    public String getUserName(Document doc) {
        Elements es = doc.select("script[type=text/javascript]");
        for (int i = 0; i < es.size(); i++) {
            Element e = es.get(i);
            String s = e.html();
            if (s.contains("window._sharedData") && s.endsWith(";")) {
                s = s.substring(0, s.length() - 1);
                if (s.startsWith("window._sharedData = ")) {
                    try {
                        String json = s.replaceFirst("window._sharedData = ", "");
                        mUserName = ((JSONObject) new JSONObject(json).getJSONObject("entry_data").getJSONArray("PostPage").get(0)).getJSONObject("graphql").getJSONObject("shortcode_media").getJSONObject("owner").get("username").toString();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        return mUserName;
    }

    /**
     * Enqueues a download of finalLink named after mUserName. For a link containing ".mp4" and
     * user name "user1", the file is user1.mp4 in the public directory named after app_name and is
     * titled "user1's video". ".mp4" is tested first, so a link containing both extensions counts
     * as a video; with neither, only the plain user-name title is set.
     */
    public void downloadFromUrl(String finalLink) throws IOException {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(finalLink));
        // Above API 13 the system notification also stays after the download completes; older
        // releases show it only while it runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }
        request.setTitle(mUserName);
        if (finalLink.contains(".mp4")) {
            String file_name = mUserName + ".mp4";
            request.setDestinationInExternalPublicDir(getString(R.string.app_name), file_name);
            request.setTitle(mUserName + "'s video");
            request.setDescription(getString(R.string.app_name) + "/" + file_name);

        } else if (finalLink.contains(".jpg")) {
            String filename = mUserName + ".jpg";
            request.setDestinationInExternalPublicDir(getString(R.string.app_name), filename);
            request.setTitle(mUserName + "'s photo");
            request.setDescription(getString(R.string.app_name) + "/" + filename);
        }
        downloadManager.enqueue(request);
    }


    /**
     * Builds the ongoing foreground notification: tapping it opens PhotoVidSave, a "Downloads"
     * action opens the system downloads list, and a "Close" action opens PhotoVidSave with the
     * "close" extra set to true. Before Android O no channel is created and the empty channel id
     * is ignored.
     */
    public void showNotificationBar() {
        String NOTIFICATION_CHANNEL_ID = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = startNotification();
        }
        String title = getString(R.string.app_name);

        PendingIntent downloadPendingIntent = PendingIntent.getActivity(this, 0, new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 0);
        Intent notificationIntent = new Intent(this, PhotoVidSave.class);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Intent closeIntent = new Intent(this, PhotoVidSave.class);
        closeIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        closeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        closeIntent.putExtra("close", true);
        closeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent closePendingIntent = PendingIntent.getActivity(this, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).setOngoing(true).
                setContentTitle(title).
                setContentText("Click Copy Link To Download")
                .setSmallIcon(R.mipmap.ic_launcher)
                .addAction(R.drawable.ic_gallery, "Downloads", downloadPendingIntent)
                .addAction(R.drawable.ic_off, "Close", closePendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(pendingIntent).build();
        // keep the notification from being cleared by the user
        notification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(7524583, notification);

    }

    /**
     * On Android O and later the channel's IMPORTANCE_HIGH, not the builder's PRIORITY_MIN,
     * decides how the notification shows; recreating an existing channel id does not change its
     * importance on devices that already have it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String startNotification() {
        String NOTIFICATION_CHANNEL_ID = "elrono.storydownloaderapp";
        String channelName = "StorySaverNew";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        return NOTIFICATION_CHANNEL_ID;
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            mClipBoard.removePrimaryClipChangedListener(listener);
        }
        stopSelf();
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Accepts a clip only when its first item has text and its description has the plain-text MIME
     * type, then hands the current clip to a new thread, because the page fetch is blocking
     * network I/O that Android does not allow on the main thread.
     */
    public class CopyListener implements ClipboardManager.OnPrimaryClipChangedListener {
        @Override
        public void onPrimaryClipChanged() {
            ClipData clipData = mClipBoard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0).getText() != null && mClipBoard.hasPrimaryClip()) {
                ClipData clipData1 = mClipBoard.getPrimaryClip();
                if (clipData1.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                        && clipData1 != null) {
                    new Thread(new downloadURL(mClipBoard.getPrimaryClip())).start();
                }
            }
        }


        class downloadURL implements Runnable {
            ClipData clipData;

            downloadURL(ClipData clipData) {
                this.clipData = clipData;
            }

            @Override
            public void run() {
                // Only the first clip item is read, and any text containing "http" anywhere counts
                // as a candidate link.
                String url = clipData.getItemAt(0).getText().toString();
                if (url.contains("http")) {
                    try {
                        String linkUrl = checkWebPage(url);
                        // only download when the system download manager is not disabled
                        enabled = getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
                        // COMPONENT_ENABLED_STATE_DEFAULT means the package keeps its manifest
                        // state, so it counts as enabled; the disabled states skip the download
                        // and show the toast.
                        if (enabled == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || enabled == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                            downloadFromUrl(linkUrl);
                        } else {
                            showErrorToast();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showErrorToast();
                    }
                }
            }
        }
    }

    /**
     * Called from worker threads, so the toast is posted to the main looper, because a Toast has
     * to be shown from a thread with a Looper.
     */
    public void showErrorToast() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ErrorRun());
    }

    class ErrorRun implements Runnable {
        @Override
        public void run() {
            Toast.makeText(PhotoVidService.this, "Problem occured,Try again later", Toast.LENGTH_SHORT).show();
        }
    }

}
