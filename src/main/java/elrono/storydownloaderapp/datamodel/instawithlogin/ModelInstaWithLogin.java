package elrono.storydownloaderapp.datamodel.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the media info answer.
 */
public class ModelInstaWithLogin {

    /**
     * Stays null when the answer has no "items" key; Gson leaves missing fields unset.
     */
    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
