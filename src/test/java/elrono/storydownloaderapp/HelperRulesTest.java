/*
 * Checks two helpers directly. checkPurchaseOrSub must read true when either the "inappads" flag
 * or the "inappsub" flag is set. sanitizeFilename must turn characters unsafe in a path into
 * underscores before the extension is appended.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elrono.storydownloaderapp.utils.DownloadFileMain;

/** Branches of the shared rules that the screens' tests do not reach. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    @Test
    public void eitherPurchaseFlagMakesTheUserPaid() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(HelperClass.checkPurchaseOrSub(app));
        HelperClass.setbooleanInApp(app, true, "inappads");
        assertTrue(HelperClass.checkPurchaseOrSub(app));
        // Clearing "inappads" first isolates the second case, so only "inappsub" can make the
        // check pass.
        HelperClass.setbooleanInApp(app, false, "inappads");
        HelperClass.setbooleanInApp(app, true, "inappsub");
        assertTrue(HelperClass.checkPurchaseOrSub(app));
    }

    @Test
    public void fileNamesLoseCharactersUnsafeInAPath() {
        // Worked example: "café a/b:c?" keeps caf, a, b and c, and é, space, slash, colon and
        // question mark each become one underscore. In the second case letters, dot, hyphen,
        // digits and underscore all survive unchanged.
        assertEquals("caf__a_b_c_.mp4", DownloadFileMain.sanitizeFilename("café a/b:c?", ".mp4"));
        assertEquals("user.name-1_2.jpg", DownloadFileMain.sanitizeFilename("user.name-1_2", ".jpg"));
    }
}
