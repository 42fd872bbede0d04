/*
 * Gson fills only the keys a node carries, and the rest keep their defaults, which is how one
 * class holds both a post and its sidecar children.
 */
package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import elrono.storydownloaderapp.datamodel.instawithlogin.ModelEdgeSidecarToChildren;

import java.util.List;

/**
 * Gson model of shortcode_media, also used for each sidecar child node.
 */
public class ShortcodeMedia {

    /**
     * A primitive, so a missing is_video reads as false, never null, unlike the object fields
     * below.
     */
    @SerializedName("is_video")
    @Expose
    private boolean is_video;

    @SerializedName("video_url")
    @Expose
    private String video_url;

    @SerializedName("display_resources")
    @Expose
    private List<DisplayResource> display_resources = null;

    @SerializedName("owner")
    @Expose
    private UserNew owner;

    /**
     * Holds the children of a multi-item post; a node without the key leaves it null.
     */
    @SerializedName("edge_sidecar_to_children")
    @Expose
    private ModelEdgeSidecarToChildren edge_sidecar_to_children;

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public UserNew getOwner() {
        return owner;
    }

    public ModelEdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }
}
