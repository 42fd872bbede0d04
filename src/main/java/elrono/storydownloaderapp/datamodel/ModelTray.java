package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the reels tray and of a user's highlights tray.
 */
public class ModelTray {

    /**
     * Stays null when tray is absent from the answer.
     */
    @SerializedName("tray")
    @Expose
    private List<Tray> tray = null;

    public List<Tray> getTray() {
        return tray;
    }

}
