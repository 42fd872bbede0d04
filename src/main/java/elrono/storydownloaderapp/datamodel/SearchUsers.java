/*
 * Gson fills users from the answer's users array, each entry a UserNew; the list stays null when
 * that key is absent.
 */
package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the user search answer.
 */
public class SearchUsers {

    @SerializedName("users")
    @Expose
    private List<UserNew> users = null;

    public List<UserNew> getUsers() {
        return users;
    }

}
