/*
 * One Robolectric test picks a language in LanguageActivity opened from home and confirms it. It
 * then checks that the choice is stored under "lang", applied to the default Locale and the app
 * configuration, and followed by HomeActivity. A fresh app start must then show Home's tabs in the
 * stored language.
 */
package elrono.storydownloaderapp.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import com.google.android.material.tabs.TabLayout;

import elrono.storydownloaderapp.AppStart;
import elrono.storydownloaderapp.HelperClass;
import elrono.storydownloaderapp.HomeActivity;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.TestService;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void chosenLanguageIsStoredAndApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(app, LanguageActivity.class).putExtra("isFromHome", true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_lang);
        TestService.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the language whose code is "es", as the assertions show.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric delivers the menu item as if the user tapped the done action.
        shadowOf(activity).clickMenuItem(R.id.action_done);

        assertEquals("es", HelperClass.getStringPref(app, "lang"));
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals("es", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The next start begins in the device's language; Splash applies the stored one, and Home shows it.
        LanguageActivity.setLocale(app, "en");
        // The locale is first reset to "en", so the Spanish tab text can only come from the stored
        // preference being applied during start-up.
        TabLayout tabs = AppStart.launch().findViewById(R.id.tabs);
        assertEquals("Inicio", tabs.getTabAt(0).getText().toString());
    }
}
