// Stand-in for the Google Mobile Ads SDK (not served): a banner size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50, unlike the SDK's computed adaptive height.
        return new AdSize(width, 50);
    }
}
