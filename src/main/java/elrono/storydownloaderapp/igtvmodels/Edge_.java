/*
 * Holds one Node_ that Gson reads from the node key; unlike Edge it has no Parcelable support.
 */
package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Edge_ {

    @Expose
    @SerializedName("node")
    private Node_ node;

    public Node_ getNode() {
        return node;
    }

    public void setNode(Node_ node) {
        this.node = node;
    }

}
