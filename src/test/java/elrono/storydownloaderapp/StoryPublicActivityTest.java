/*
 * Checks that StoryPublicActivity lists the media URLs it is given in its grid. It also checks
 * that tapping an item starts FullImageActivity paged over the same list at that item's index. The
 * URLs point at the server TestService starts, and one list serves as both the thumbnails and the
 * media.
 */
package elrono.storydownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoryPublicActivityTest {
    /** The public story grid, as MainActivity's page opens it, pages through the story from the tapped item. */
    @Test
    public void gridOpensThePagedViewerAtTheTappedItem() throws Exception {
        String base = TestService.start().baseUrl();
        ArrayList<String> media = new ArrayList<>(List.of(base + "m/st2002.jpg", base + "m/st2003.mp4"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryPublicActivity.class)
                .putStringArrayListExtra("mylistThumb", media).putStringArrayListExtra("mylistMedia", media);
        StoryPublicActivity activity = Robolectric.buildActivity(StoryPublicActivity.class, intent).setup().get();
        // Idling the main looper lets the grid bind its two items before a view holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Position 1, st2003.mp4, is tapped, so the viewer must open at index 1 with isPublicStory
        // set.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_story).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(media, next.getStringArrayListExtra("mylistString"));
        assertEquals(1, next.getIntExtra("position", -1));
        assertTrue(next.getBooleanExtra("isPublicStory", false));
    }
}
