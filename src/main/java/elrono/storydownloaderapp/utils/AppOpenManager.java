package elrono.storydownloaderapp.utils;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Holds the app-open ad. */
public class AppOpenManager {
    /**
     * Static, so one ad is shared across the process; it is null until set.
     */
    public static AppOpenAd appOpenAd;
}
