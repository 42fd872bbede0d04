/*
 * Gson model of a post or IGTV media node that can also pass between Android components as a
 * Parcelable. Gson fills all eight fields from their JSON keys, but only id, displayUrl, isVideo
 * and videoUrl are written to and read back from a Parcel. After unparceling, the thumbnail,
 * title, caption and sidecar children are therefore null.
 */
package elrono.storydownloaderapp.igtvmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A post or IGTV media node. Only what the viewer reads after the hand-over (id, urls, video
 * flag) is parceled.
 */
public class Node implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("display_url")
    @Expose
    private String displayUrl;

    @SerializedName("thumbnail_src")
    @Expose
    private String thumbnailSrc;

    @SerializedName("is_video")
    @Expose
    private boolean isVideo;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("edge_media_to_caption")
    @Expose
    private EdgeMediaToCaption_ edgeMediaToCaption;

    @SerializedName("edge_sidecar_to_children")
    @Expose
    private EdgeSidecarToChildren children;

    public String getId() {
        return id;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getThumbnailSrc() {
        return thumbnailSrc;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public String getVideo_url() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public EdgeMediaToCaption_ getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }

    public EdgeSidecarToChildren getChildren() {
        return children;
    }

    /**
     * Reads the four fields in exactly the order writeToParcel wrote them; the boolean travels as
     * one byte, and any nonzero byte means video.
     */
    protected Node(Parcel in) {
        id = in.readString();
        displayUrl = in.readString();
        isVideo = in.readByte() != 0;
        videoUrl = in.readString();
    }

    /**
     * A field added here must be read at the same position in the Parcel constructor, or every
     * field after it is read misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayUrl);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
}
