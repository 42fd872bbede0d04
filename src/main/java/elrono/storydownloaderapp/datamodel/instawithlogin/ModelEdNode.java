package elrono.storydownloaderapp.datamodel.instawithlogin;

import com.google.gson.annotations.SerializedName;

import elrono.storydownloaderapp.datamodel.ShortcodeMedia;

/**
 * One sidecar child edge; its node has the shortcode_media shape.
 */
public class ModelEdNode {

    /**
     * The node is parsed with ShortcodeMedia, so a child has is_video, video_url and
     * display_resources.
     */
    @SerializedName("node")
    private ShortcodeMedia modelNode;

    public ShortcodeMedia getModelNode() {
        return modelNode;
    }
}
