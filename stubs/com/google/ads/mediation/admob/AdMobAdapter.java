// Stand-in for the Google Mobile Ads SDK (not served): names the AdMob network for request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
