package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model; reelsMedia stays null unless the JSON has a reels_media key.
 */
public class Reels  {

    @SerializedName("reels_media")
    @Expose
    private List<ItemMain> reelsMedia = null;

    public List<ItemMain> getReelsMedia() {
        return reelsMedia;
    }

    public void setReelsMedia(List<ItemMain> reelsMedia) {
        this.reelsMedia = reelsMedia;
    }

}
