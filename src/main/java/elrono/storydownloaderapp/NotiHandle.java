/*
 * Handles incoming OneSignal pushes by copying values from the payload's additional data into
 * string preferences through HelperClass. Seven keys are optional, and three, "update", "version"
 * and "msg", are read unconditionally after them. The boolean result goes back to the OneSignal
 * extender. It is false when there is no additional data or a read fails, and true once all three
 * required values are stored.
 */
package elrono.storydownloaderapp;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONException;

public class NotiHandle extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        try {

            // A push without additional data is not handled. Optional keys are copied into
            // preferences only when they are present, so a missing key keeps the last stored value.
            if (receivedResult.payload.additionalData == null) {
                return false;
            }
            if (receivedResult.payload.additionalData.has("israte")) {
                // HelperClass.setStringPrefernce takes the value before the key, so here the
                // payload's "israte" string is saved under the preference key "israte".
                String is_rate = receivedResult.payload.additionalData.getString("israte");
                HelperClass.setStringPrefernce(getApplicationContext(), is_rate, "israte");
            }

            if (receivedResult.payload.additionalData.has("ad")) {
                String admob_type = receivedResult.payload.additionalData.getString("ad");
                HelperClass.setStringPrefernce(getApplicationContext(), admob_type, "ad");

            }

            if (receivedResult.payload.additionalData.has("coverimage")) {
                String cover_image = receivedResult.payload.additionalData.getString("coverimage");
                HelperClass.setStringPrefernce(getApplicationContext(), cover_image, "coverimage");

            }

            if (receivedResult.payload.additionalData.has("appicon")) {
                String appicon = receivedResult.payload.additionalData.getString("appicon");
                HelperClass.setStringPrefernce(getApplicationContext(), appicon, "appicon");

            }

            if (receivedResult.payload.additionalData.has("apptitle")) {
                String apptitle = receivedResult.payload.additionalData.getString("apptitle");
                HelperClass.setStringPrefernce(getApplicationContext(), apptitle, "apptitle");

            }

            if (receivedResult.payload.additionalData.has("appdescription")) {
                String app_description = receivedResult.payload.additionalData.getString("appdescription");
                HelperClass.setStringPrefernce(getApplicationContext(), app_description, "appdescription");

            }

            if (receivedResult.payload.additionalData.has("link")) {
                // The payload key "link" is stored under a different preference key,
                // "package_name", so readers must use that name.
                String packageName = receivedResult.payload.additionalData.getString("link");
                HelperClass.setStringPrefernce(getApplicationContext(), packageName, "package_name");

            }

            // JSONObject.getString throws JSONException when the key is absent, so a payload
            // without "update", "version" or "msg" returns false, while any optional keys above
            // and required ones before the missing key stay written; "update" itself is saved as
            // "update_type".
            String isupdate = receivedResult.payload.additionalData.getString("update");
            HelperClass.setStringPrefernce(getApplicationContext(), isupdate, "update_type");

            String version = receivedResult.payload.additionalData.getString("version");
            HelperClass.setStringPrefernce(getApplicationContext(), version, "version");

            String dialog_msg = receivedResult.payload.additionalData.getString("msg");
            HelperClass.setStringPrefernce(getApplicationContext(), dialog_msg, "msg");

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
