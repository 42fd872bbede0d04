package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson twin of datamodel.PageInfo (a Jackson model, whose keys Gson would not map).
 */
public class PageInfo {

    /**
     * Primitive: a missing key reads as false, meaning no next page.
     */
    @SerializedName("has_next_page")
    @Expose
    private boolean hasNextPage;

    /**
     * Null when the key is absent.
     */
    @SerializedName("end_cursor")
    @Expose
    private String endCursor;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public String getEndCursor() {
        return endCursor;
    }

}
