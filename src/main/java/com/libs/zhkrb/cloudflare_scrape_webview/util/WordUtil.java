/*
 * Looks up a string resource by id through the given Context's resources.
 */
package com.libs.zhkrb.cloudflare_scrape_webview.util;

import android.content.Context;

public class WordUtil {
    public static String getString(Context context, int id){
        return context.getResources().getString(id);
    }
}
