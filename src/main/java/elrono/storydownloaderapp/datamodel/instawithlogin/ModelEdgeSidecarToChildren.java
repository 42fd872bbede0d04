/*
 * Each edge wraps one child node; the list stays null when the edges key is absent.
 */
package elrono.storydownloaderapp.datamodel.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of shortcode_media's edge_sidecar_to_children.
 */
public class ModelEdgeSidecarToChildren {

    @SerializedName("edges")
    private List<ModelEdNode> modelEdNodes;

    public List<ModelEdNode> getModelEdNodes() {
        return modelEdNodes;
    }
}
