/*
 * Holds three timeline objects that Gson reads from the keys edge_owner_to_timeline_media,
 * edge_felix_video_timeline and edge_web_feed_timeline. The first and third share the
 * EdgeOwnerToTimelineMedia type, so the same code can read either one. Each getter returns null
 * when its key was absent from the JSON.
 */
package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("edge_owner_to_timeline_media")
    @Expose
    private EdgeOwnerToTimelineMedia edgeOwnerToTimelineMedia;

    public EdgeOwnerToTimelineMedia getEdgeOwnerToTimelineMedia() {
        return edgeOwnerToTimelineMedia;
    }

    public void setEdgeOwnerToTimelineMedia(EdgeOwnerToTimelineMedia edgeOwnerToTimelineMedia) {
        this.edgeOwnerToTimelineMedia = edgeOwnerToTimelineMedia;
    }

    /**
     * Declaring this field between the other accessors does not change how Gson maps it; only the
     * key name matters.
     */
    @Expose
    @SerializedName("edge_felix_video_timeline")
    private EdgeFelixVideoTimeline edgeFelixVideoTimeline;

    public EdgeFelixVideoTimeline getEdgeFelixVideoTimeline() {
        return edgeFelixVideoTimeline;
    }

    public void setEdgeFelixVideoTimeline(EdgeFelixVideoTimeline edgeFelixVideoTimeline) {
        this.edgeFelixVideoTimeline = edgeFelixVideoTimeline;
    }

    /**
     * Same type as edgeOwnerToTimelineMedia but filled from a different key, so the two fields can
     * hold different data.
     */
    @SerializedName("edge_web_feed_timeline")
    @Expose
    private EdgeOwnerToTimelineMedia edgeWebFeedTimeline;

    public EdgeOwnerToTimelineMedia getEdgeWebFeedTimeline() {
        return edgeWebFeedTimeline;
    }

    public void setEdgeWebFeedTimeline(EdgeOwnerToTimelineMedia edgeWebFeedTimeline) {
        this.edgeWebFeedTimeline = edgeWebFeedTimeline;
    }
}
