/*
 * Holds the object that Gson reads from the edge_media_to_caption key, or null when that key is
 * absent; the class is neither Parcelable nor Serializable.
 */
package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EdgeMediaToCaption  {

    @Expose
    @SerializedName("edge_media_to_caption")
    private EdgeMediaToCaption_ edgeMediaToCaption;

    public EdgeMediaToCaption_ getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }

    public void setEdgeMediaToCaption(EdgeMediaToCaption_ edgeMediaToCaption) {
        this.edgeMediaToCaption = edgeMediaToCaption;
    }

}
