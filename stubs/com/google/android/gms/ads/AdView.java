// Stand-in for the Google Mobile Ads SDK (not served): an empty banner view; loadAd reports "no fill" to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No check that the size and unit ID are set.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(e -> {
            if (listener != null) listener.onAdFailedToLoad(e);
        });
    }
}
