package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the reels media answer; reels_media is read as an array.
 */
public class ReelsMedia {

    /**
     * Null when reels_media is absent; an empty JSON array gives a zero-length array.
     */
    @SerializedName("reels_media")
    @Expose
    private ItemMain[] reelsMedia;

    public ItemMain[] getReelsMedia() {
        return reelsMedia;
    }

}
