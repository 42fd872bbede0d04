/*
 * Static helpers shared across the app: typed get and set pairs over a single private
 * SharedPreferences file, a network check, checks on the system download provider, banner sizing,
 * ad loading, and global ad state. The ad loaders write mBigAd and nativeAdMain from their
 * callbacks. Other classes read and change those fields and the counters directly, so they act as
 * process-wide state.
 */
package elrono.storydownloaderapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import elrono.storydownloaderapp.utils.iUtils;

/**
 * App-wide static helpers: preferences (one file), toasts, network and DownloadManager checks,
 * and the shared ad state.
 */
public class HelperClass {

    /**
     * Every preference helper here reads and writes this one file.
     */
    private static final String PREFS = "StorySaverPrefs";
    private static final String DOWNLOADS_PACKAGE = "com.android.providers.downloads";

    /**
     * Null until loadAdBig succeeds; it is set back to null when a load fails or when a caller
     * consumes the ad.
     */
    public static InterstitialAd mBigAd;
    public static NativeAd nativeAdMain;
    public static int adCounterStory = 0;
    public static int adCounterAllStory = 0;
    /**
     * The threshold AdapterSearch.openUser compares adCounterStory against; an ad is due once the
     * counter reaches this value.
     */
    public static int adNumToShow = 3;
    public static int adNumToShowAllDownload = 3;
    public static boolean isRewardAdShow = true;
    // True until the first interstitial is shown, so the first opening may show one.
    public static boolean isAdOpenedStory = true;
    public static boolean isAdOpenedPhoto = true;
    public static boolean isLoadingShow = true;
    public static boolean isCollapsibleAd = true;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as an empty string rather than null.
     */
    public static String getStringPref(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * The arguments come value first, then key, the reverse of the getters' order.
     */
    public static void setStringPrefernce(Context context, String value, String key) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as 0.
     */
    public static long getLongPref(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    /**
     * Value first, then key, as in setStringPrefernce.
     */
    public static void setLongPref(Context context, long value, String key) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * This write is identical to setbooleanInApp; only the key passed by the caller differs.
     */
    public static void setbooleanDarkMode(Context context, boolean value, String key) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getbooleanDarkMode(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setbooleanInApp(Context context, boolean value, String key) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in the file, including userid and sessionid, the ad unit ids and the
     * purchase flags that checkPurchaseOrSub reads.
     */
    public static void clearSharedPref(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** Ad unit id stored under key (key_banner, key_reward, key_native, key_interstitial), or "". */
    public static String getStringPrefAds(Context context, String key) {
        return getStringPref(context, key);
    }

    /** True once a subscription ("inappsub") or the remove-ads purchase ("inappads") is recorded. */
    public static boolean checkPurchaseOrSub(Context context) {
        return prefs(context).getBoolean("inappsub", false) || prefs(context).getBoolean("inappads", false);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Lets the window draw into a display cutout. */
    public static void checkFullScreen(Activity activity) {
        // Cutout modes exist only from API 28, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /** False when the system download manager app is disabled. */
    public static boolean checkDownloadManager(Context context) {
        try {
            // The three disabled states (by the system, by the user, until used) count as
            // unavailable; the default and enabled states count as available.
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOADS_PACKAGE);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // Not listed under that name: the platform's DownloadManager is used as it is.
            return true;
        }
    }

    /** Opens the settings page of the download manager app so it can be enabled. */
    public static void openDownloadManager(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + DOWNLOADS_PACKAGE));
        // Needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static List<String> extractUrls(String text) {
        return iUtils.extractUrls(text);
    }

    /** Anchored adaptive banner as wide as the container (or the screen before layout). */
    public static AdSize getAdSize(Context context, RelativeLayout container) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Before layout the container reports width 0, so the screen width is used instead; for
        // example, 1080 px at density 2.625 gives a 411 dp banner.
        float width = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (width / metrics.density));
    }

    /**
     * Loads a native ad into frame (native_demo_small when isSmall, else native_demo) and hides
     * the placeholder; with no ad both stay hidden.
     */
    public static void loadAdmobNativeAd(Activity activity, RelativeLayout frame, View placeholder, boolean isSmall) {
        new AdLoader.Builder(activity, getStringPrefAds(activity, "key_native"))
                .forNativeAd(ad -> {
                    // The previous native ad is destroyed before the new one is kept, so only one
                    // is held at a time.
                    if (nativeAdMain != null) nativeAdMain.destroy();
                    nativeAdMain = ad;
                    NativeAdView adView = new NativeAdView(activity);
                    activity.getLayoutInflater().inflate(isSmall ? R.layout.native_demo_small : R.layout.native_demo, adView);
                    frame.removeAllViews();
                    frame.addView(adView);
                    frame.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        frame.setVisibility(View.GONE);
                        placeholder.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Loads the shared interstitial into mBigAd. */
    public static void loadAdBig(Activity activity) {
        // The load is asynchronous, so mBigAd keeps its old value until one of the callbacks runs.
        InterstitialAd.load(activity, getStringPrefAds(activity, "key_interstitial"), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        mBigAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        mBigAd = null;
                    }
                });
    }
}
