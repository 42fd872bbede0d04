package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A node's edge_media_to_caption: caption edges, usually zero or one.
 */
public class EdgeMediaToCaption_ {

    /**
     * Null, not empty, when the key is absent, so callers must check for both.
     */
    @Expose
    @SerializedName("edges")
    private List<Edge_> edges = null;

    public List<Edge_> getEdges() {
        return edges;
    }

}
