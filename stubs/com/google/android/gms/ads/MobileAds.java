// Stand-in for the Google Mobile Ads SDK (not served): SDK start; does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
