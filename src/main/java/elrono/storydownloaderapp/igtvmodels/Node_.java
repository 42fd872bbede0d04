/*
 * Gson model of a caption node, whose getter returns the caption text as parsed.
 */
package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A caption node.
 */
public class Node_ {

    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

}
