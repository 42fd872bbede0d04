/*
 * Thin wrappers over Android's error-level log, with a one-argument form that always uses the tag
 * "cloudflare".
 */
package com.libs.zhkrb.cloudflare_scrape_webview.util;

import android.util.Log;

public class LogUtil {
    public static void e(String tag,String msg){
        Log.e(tag,msg);
    }

    public static void e(String msg){
        Log.e("cloudflare",msg);
    }
}
