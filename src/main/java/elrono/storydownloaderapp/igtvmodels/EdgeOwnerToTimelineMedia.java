/*
 * Gson model of one page of timeline media: its edges plus page_info, whose next-page flag and end
 * cursor tell a caller whether and from where to ask for more.
 */
package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a user's timeline media.
 */
public class EdgeOwnerToTimelineMedia {

    @SerializedName("page_info")
    @Expose
    private PageInfo pageInfo;

    @SerializedName("edges")
    @Expose
    private List<Edge> edges = null;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<Edge> getEdges() {
        return edges;
    }

}
