/*
 * Checks how NotiHandle processes a push. push builds a bare OneSignal received result whose
 * payload carries only additionalData parsed from JSON. Each result is fed to a service created
 * through Robolectric, and the stored values are read back through HelperClass.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotiHandleTest {
    /**
     * The result and its payload are built with their public fields set directly. No other payload
     * field is filled, so the handler sees only additionalData.
     */
    private static OSNotificationReceivedResult push(String json) throws Exception {
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        result.payload = new OSNotificationPayload();
        result.payload.additionalData = new JSONObject(json);
        return result;
    }

    /** A push's additionalData goes into prefs; without the required keys, or without data, it is not handled. */
    @Test
    public void pushConfigIsStoredInPrefs() throws Exception {
        NotiHandle service = Robolectric.buildService(NotiHandle.class).create().get();
        // With the full key set, the call is expected to return true. "link" is stored under
        // "package_name" and "update" under "update_type", while the other keys keep their own
        // names.
        assertTrue(service.onNotificationProcessing(push(
                "{\"israte\":\"true\",\"ad\":\"admob\",\"link\":\"com.example.other\",\"update\":\"force\",\"version\":\"2\",\"msg\":\"Update now\"}")));
        assertEquals("true", HelperClass.getStringPref(service, "israte"));
        assertEquals("admob", HelperClass.getStringPref(service, "ad"));
        assertEquals("com.example.other", HelperClass.getStringPref(service, "package_name"));
        assertEquals("force", HelperClass.getStringPref(service, "update_type"));
        assertEquals("Update now", HelperClass.getStringPref(service, "msg"));

        // Without those keys the call returns false, yet "apptitle" is still stored. "version"
        // keeps "2" from the first push, so "3" is not written in this case.
        assertFalse(service.onNotificationProcessing(push("{\"apptitle\":\"New title\",\"version\":\"3\"}")));
        assertEquals("New title", HelperClass.getStringPref(service, "apptitle"));
        assertEquals("2", HelperClass.getStringPref(service, "version"));

        OSNotificationReceivedResult noData = push("{}");
        // A payload whose additionalData is null is expected to return false rather than throw.
        noData.payload.additionalData = null;
        assertFalse(service.onNotificationProcessing(noData));
    }
}
