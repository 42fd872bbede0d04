/*
 * Inflates every XML file in the module's layout folder, read from disk relative to the working
 * directory, in a context themed with AppTheme. For each file it derives the view-binding class
 * name by turning snake_case into PascalCase plus "Binding", and calls that class's static
 * inflate. Where no such class exists, it falls back to plain inflation through the R.layout field
 * of the same name.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Each of the app's layouts inflates, through its view binding where it has one (which checks every bound id and type). */
    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // list() returns null if the folder is missing, for example when tests run from another
        // working directory, and the loop then throws NullPointerException.
        for (String file : new File("src/main/res/layout").list()) {
            String layout = file.replace(".xml", "");
            StringBuilder name = new StringBuilder("elrono.storydownloaderapp.databinding.");
            for (String part : layout.split("_")) {
                // Worked example: "activity_home" splits into "activity" and "home", giving
                // ActivityHomeBinding. An empty part, as produced by a double underscore, would
                // make charAt(0) throw StringIndexOutOfBoundsException.
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Object view;
            try {
                Class<?> binding = Class.forName(name.append("Binding").toString());
                view = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
            } catch (ClassNotFoundException noBinding) {
                // Only a missing binding class leads here. A binding whose inflate throws surfaces
                // as InvocationTargetException and fails the test.
                view = inflater.inflate(R.layout.class.getField(layout).getInt(null), null);
            }
            assertNotNull(layout, view);
        }
    }
}
