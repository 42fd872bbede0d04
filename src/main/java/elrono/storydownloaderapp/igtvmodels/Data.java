/*
 * Gson model holding the user object read from the data node, returned unchanged by getUser.
 */
package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data node of MainResposne.
 */
public class Data {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }

}
