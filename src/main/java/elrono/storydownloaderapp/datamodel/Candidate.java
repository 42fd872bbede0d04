package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An image candidate; also the shape of hd_profile_pic_url_info.
 */
public class Candidate {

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
