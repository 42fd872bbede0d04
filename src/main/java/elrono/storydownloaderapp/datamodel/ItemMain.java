/*
 * Gson model whose items list stays null when the reel object has no items key.
 */
package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstaItem;

import java.util.List;

/**
 * One reel of reels_media with its story items.
 */
public class ItemMain {

    @SerializedName("items")
    @Expose
    private List<ModelInstaItem> items = null;

    /**
     * Returns the parsed list itself, or null.
     */
    public List<ModelInstaItem> getItems() {
        return items;
    }

}
