/*
 * Converts between a list of cookies and one string of name=value pairs joined by ';', in both
 * directions.
 */
package com.libs.zhkrb.cloudflare_scrape_webview.util;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class ConvertUtil {
    public static String listToString(List<HttpCookie> ck){
        char separator=';';
        StringBuilder sb=new StringBuilder();
        for (int i=0;i<ck.size();i++) {
            sb.append(ck.get(i).getName());
            sb.append("=");
            sb.append(ck.get(i).getValue());
            sb.append(separator);
        }
        if (sb.length()==0) {
            return "";
        }
        // Each pair is followed by ';', so the last one is cut off: cookies a=1 and b=2 build
        // "a=1;b=2;" and return "a=1;b=2".
        return sb.substring(0,sb.length()-1);
    }

    public static List<HttpCookie> String2List(String cookies){
        List<HttpCookie> httpCookies =new ArrayList<>();
        for(String cookie:cookies.split(";")){
            // Splits on every '=': "a=1" gives name a and value 1, a pair with no '=' throws on
            // temp[1], and "a=b=c" keeps only b as the value.
            String[] temp=cookie.split("=");
            httpCookies.add(new HttpCookie(temp[0],temp[1]));
        }
        return  httpCookies;
    }
}
