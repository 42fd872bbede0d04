package elrono.storydownloaderapp;

import android.content.Context;

/**
 * The service's addresses (the one setting: tests and the start point them at a local stand-in)
 * and the current session (ds_user_id and sessionid, kept in the prefs userid and sessionid).
 */
public class InstaExtraHelper {

    /**
     * These are not final so the start point can swap them. The login page is WEBURL plus a
     * relative path, so WEBURL must end with a slash.
     */
    public static String BASEURL = "https://i.instagram.com/api/v1/";
    public static String WEBURL = "https://www.instagram.com/";

    private static String dsUserId = "";
    private static String sessionId = "";

    /** Cookie header of the stored session: "ds_user_id=<id>; sessionid=<id>;". */
    public static String getCookies(Context context) {
        // Both cached fields are reloaded from the prefs on each call. The getters return only
        // what was last read here or set.
        dsUserId = HelperClass.getStringPref(context, "userid");
        sessionId = HelperClass.getStringPref(context, "sessionid");
        return "ds_user_id=" + dsUserId + "; " + "sessionid=" + sessionId + ";";
    }

    public static String getSessionid() {
        return sessionId;
    }

    public static String getDs_userId() {
        return dsUserId;
    }

    public static void setDsUserId(String id) {
        dsUserId = id;
    }

    public static void setSessionId(String id) {
        sessionId = id;
    }
}
