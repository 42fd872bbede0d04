package elrono.storydownloaderapp.datamodel.instawithlogin;

import com.google.gson.annotations.SerializedName;

import elrono.storydownloaderapp.datamodel.Graphql;

/**
 * Gson model of the web post answer {graphql: {shortcode_media}}.
 */
public class ModelInstagramResponse {

    /**
     * Stays null when the answer has no "graphql" key; check it before use.
     */
    @SerializedName("graphql")
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }
}
