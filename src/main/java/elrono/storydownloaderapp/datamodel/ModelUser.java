package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user info answer.
 */
public class ModelUser {

    /**
     * Null when the answer has no user key.
     */
    @SerializedName("user")
    @Expose
    private UserNew user;

    public UserNew getUser() {
        return user;
    }

}
