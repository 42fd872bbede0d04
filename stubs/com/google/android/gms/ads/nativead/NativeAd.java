// Stand-in for the Google Mobile Ads SDK (not served): a loaded native ad (none ever loads).
package com.google.android.gms.ads.nativead;

/**
 * Only destroy is declared; the SDK's NativeAd also exposes headline, body, media and other ad
 * assets.
 */
public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
