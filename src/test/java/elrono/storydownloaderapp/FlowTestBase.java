/*
 * Base for the story-flow tests. Each @Before clears the DataBaseHelper singleton by reflection so
 * that every test opens a new helper, then logs a user in through TestService. Subclasses wait for
 * asynchronous work with settle, and read list rows, prefs and database rows through the helpers.
 */
package elrono.storydownloaderapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared set-up of the story-flow tests: the stand-in, the user alice logged in, a fresh database helper. */
abstract class FlowTestBase {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestService.start();
        // Clearing the static mInstance makes the next getInstance(app) build a helper on this
        // test's application. Without it, the helper from an earlier test would carry over.
        Field f = DataBaseHelper.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        TestService.logIn(app, "1001", "sess-alice");
    }

    /**
     * Each check first advances the main looper by 100 ms, so delayed main-thread callbacks run
     * between polls. The overall time limit is whatever TestService.waitFor applies.
     */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        TestService.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Only children currently attached to the RecyclerView are read, so rows scrolled off screen
     * are absent. Each row must contain a TextView with id txtusername.
     */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtusername)).getText().toString());
        return names;
    }

    /**
     * If the username is not shown, indexOf gives -1 and getChildAt(-1) returns null instead of
     * throwing.
     */
    static View row(RecyclerView list, String username) {
        return list.getChildAt(rows(list).indexOf(username));
    }

    String pref(String key) {
        return HelperClass.getStringPref(app, key);
    }

    Cursor query(String sql) {
        return DataBaseHelper.getInstance(app).getReadableDatabase().rawQuery(sql, null);
    }

}
