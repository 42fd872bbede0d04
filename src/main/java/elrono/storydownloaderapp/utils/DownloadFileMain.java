/*
 * Queues a URL with Android's DownloadManager, saving the file in the public Downloads folder
 * under a subfolder named after the app. When HelperClass.checkDownloadManager returns false,
 * HelperClass.openDownloadManager is called and nothing is queued.
 */
package elrono.storydownloaderapp.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import elrono.storydownloaderapp.HelperClass;
import elrono.storydownloaderapp.R;

/** Queues a file with the system DownloadManager under Download/<app_name>/. */
public class DownloadFileMain {

    public static void startDownloading(Context context, String url, String name, String ext) {
        if (!HelperClass.checkDownloadManager(context)) {
            HelperClass.openDownloadManager(context);
            return;
        }
        // Double quotes are stripped first, so a value still wrapped in JSON quotes parses as a
        // plain URL.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.replace("\"", "")));
        request.setTitle(name);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                context.getString(R.string.app_name) + "/" + sanitizeFilename(name, ext));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** name with characters unsafe in a file name replaced by "_", followed by ext. */
    public static String sanitizeFilename(String name, String ext) {
        // Every character other than a letter, digit, dot, underscore or hyphen becomes "_": the
        // name "my clip!" with the ext ".mp4" gives "my_clip_.mp4".
        return name.replaceAll("[^A-Za-z0-9._-]", "_") + ext;
    }
}
