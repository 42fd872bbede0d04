package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appStartsUnderRobolectric() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("elrono.storydownloaderapp", app.getPackageName());
    }
}
