package elrono.storydownloaderapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.ServiceStandIn;

/** The tests' side of the service stand-in: starts it and points the app's setting at it. */
public final class TestService {
    /**
     * One server for the whole JVM, shared by every test and test class.
     */
    private static ServiceStandIn server;

    private TestService() {
    }

    /** Also Android's start-up step that Robolectric skips: the manifest's FirebaseInitProvider initialises FirebaseApp. */
    public static ServiceStandIn start() throws Exception {
        // initializeApp throws when a default FirebaseApp already exists, so the old instance is
        // cleared first.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        if (server == null) {
            server = new ServiceStandIn();
            server.start();
        }
        // Set on every call, so statics changed between tests point back at the same server.
        InstaExtraHelper.BASEURL = server.apiUrl();
        InstaExtraHelper.WEBURL = server.baseUrl();
        return server;
    }

    /** The state a login leaves: the stand-in user's id and session in prefs and InstaExtraHelper. */
    public static void logIn(Context context, String userId, String session) {
        // Stored in both prefs and InstaExtraHelper, since the app reads the session from either.
        HelperClass.setStringPrefernce(context, userId, "userid");
        HelperClass.setStringPrefernce(context, session, "sessionid");
        InstaExtraHelper.setDsUserId(userId);
        InstaExtraHelper.setSessionId(session);
    }

    /** Runs the main looper until the condition holds; answers come from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 25 ms sleep give about 10 s, plus the idle time.
        for (int i = 0; i < 400; i++) {
            // Idle first: OkHttp threads post their results to the main looper, and those must run
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("condition not reached in 10 s");
    }
}
