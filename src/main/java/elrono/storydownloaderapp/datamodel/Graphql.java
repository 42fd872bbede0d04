/*
 * Holds the object that Gson reads from the shortcode_media key. Serializing a Graphql succeeds
 * only if the ShortcodeMedia it holds is itself serializable.
 */
package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Graphql  implements Serializable {
    @SerializedName("shortcode_media")
    private ShortcodeMedia shortcodeMedia;

    public ShortcodeMedia getShortcodeMedia() {
        return shortcodeMedia;
    }

    public void setShortcodeMedia(ShortcodeMedia shortcodeMedia) {
        this.shortcodeMedia = shortcodeMedia;
    }

}
