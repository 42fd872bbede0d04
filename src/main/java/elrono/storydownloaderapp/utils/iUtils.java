package elrono.storydownloaderapp.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Small shared helpers: toasts, URL and file-name parsing, user agents and billing state. */
public class iUtils {

    private static final Pattern URL_PATTERN = Pattern.compile("(https?://|www\\.)[^\\s\"'<>]+");

    public static final String[] UserAgentsList = {
            "Instagram 128.0.0.19.128 (Linux; Android 8.0; ANE-LX1 Build/HUAWEIANE-LX1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3325.109 Mobile Safari/537.36",
            "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+"
    };

    /** Products SubscriptionActivity offers, filled by InAppExtra. */
    public static List<ProductDetails> SkuDetailsList = new ArrayList<>();
    public static boolean isSubactive = false;

    /** Whether the storage permissions are asked at run time: Android 6 to 12 (13 and later never grant them). */
    public static boolean needsStoragePermission() {
        // M is API 23 and TIRAMISU is 33, so this is true for levels 23 to 32.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

    public static int getRandomNumber(int max) {
        // max must be positive; the result is 0 to max - 1.
        return new Random().nextInt(max);
    }

    public static void ShowToast(Context context, String message) {
        // Posted to the main looper, so it may be called from any thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public static void ShowToastError(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    public static List<String> extractUrls(String text) {
        List<String> urls = new ArrayList<>();
        Matcher m = URL_PATTERN.matcher(text);
        while (m.find()) {
            urls.add(m.group());
        }
        return urls;
    }

    /** {url, file name}: the "filename" parameter if given, else the last path segment. */
    public static String[] extractUrlAndFilenameFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String name = uri.getQueryParameter("filename");
        return new String[]{url, name != null ? name : String.valueOf(uri.getLastPathSegment())};
    }

    /** The media address a story link carries in its "url" parameter, else the link itself. */
    public static String extractUrlAndFilenameFromStoryUrl(String url) {
        String media = Uri.parse(url).getQueryParameter("url");
        return media != null ? media : url;
    }

    /** The thumbnail address a link carries in its "photo" parameter, else the link itself. */
    public static String extractThumbFromUrl(String url) {
        String photo = Uri.parse(url).getQueryParameter("photo");
        return photo != null ? photo : url;
    }

    /** Last path segment without its extension, or the current time. */
    public static String getVideoFilenameFromURL(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) return String.valueOf(System.currentTimeMillis());
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading dot: "a.b.mp4" gives "a.b", while ".mp4" stays ".mp4".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getImageFilenameFromURL(String url) {
        return getVideoFilenameFromURL(url);
    }

    public static String generateInstagramUserAgent() {
        return UserAgentsList[new Random().nextInt(UserAgentsList.length)];
    }
}
