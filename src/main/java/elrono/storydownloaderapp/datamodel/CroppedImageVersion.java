package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cropped cover image of a highlight.
 */
public class CroppedImageVersion {

    /**
     * Only url is mapped; Gson skips the object's other keys.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
