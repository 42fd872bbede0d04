/*
 * Drives the app's cold start under Robolectric and records what the first screen shows. launch()
 * starts TestService, builds SplashActivity from a launcher intent, checks that the splash hands
 * off to HomeActivity and finishes, then builds that HomeActivity visible and drains the main
 * looper. Other test classes reuse launch, firstTab and textsOn. startShowsHome prints the visible
 * texts and renders the decor view into a PNG under target.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The start (README): the launcher's intent to SplashActivity, on to HomeActivity, on the service stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The splash is only set up, never made visible. The intent it started is passed unchanged to
     * HomeActivity, so whatever the splash put in it reaches the home screen. Idling the main
     * looper at the end runs posted work, such as fragment transactions, before callers inspect
     * the tabs.
     */
    public static HomeActivity launch() throws Exception {
        TestService.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static Fragment firstTab(FragmentActivity home) {
        // "f0" is the tag that ViewPager2's FragmentStateAdapter gives the fragment at position 0:
        // the prefix "f" plus the item id, which defaults to the position. The result is null
        // until that page has attached.
        return home.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void startShowsHome() throws Exception {
        HomeActivity home = launch();
        assertTrue(firstTab(home) instanceof MainActivity);
        View root = home.getWindow().getDecorView();
        System.out.println("Showing: " + home.getClass().getName());
        System.out.println("Texts on screen: " + textsOn(root));
        // The bitmap takes the decor view's laid-out size. This needs visible() in launch; with a
        // width or height of 0, createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. If the target folder does not
        // exist, FileOutputStream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** The texts of the visible text views under root. */
    static List<String> textsOn(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    /**
     * Traversal is depth-first pre-order. It stops at any view that is not VISIBLE, so an
     * INVISIBLE or GONE parent hides even visible children. Text views whose text is empty are
     * skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
