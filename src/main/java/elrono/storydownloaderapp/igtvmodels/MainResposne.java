package elrono.storydownloaderapp.igtvmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the web GraphQL answer {data: {user}}.
 */
public class MainResposne {

    /**
     * Null when the answer carries no "data" key; check it before calling getUser.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
