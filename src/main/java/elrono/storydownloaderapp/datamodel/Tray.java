/*
 * A key that an entry lacks leaves its field null, which is how a reel and a highlight fit the
 * same class.
 */
package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tray entry: a user's reel, or a highlight (with title and cover). fav and dbID are local
 * favourite state, not JSON.
 */
public class Tray {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Boxed Long and Integer, so an absent latest_reel_media or ranked_position reads as null, and
     * unboxing it would throw a NullPointerException.
     */
    @SerializedName("latest_reel_media")
    @Expose
    private Long latestReelMedia;

    @SerializedName("ranked_position")
    @Expose
    private Integer rankedPosition;

    @SerializedName("user")
    @Expose
    private UserNew user;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("cover_media")
    @Expose
    private CoverMedia coverMedia;

    /**
     * fav defaults to false and dbID to 0 until the setters fill them from the local favourites.
     */
    private boolean fav;
    private long dbID;

    public String getId() {
        return id;
    }

    public Long getLatest_reel_media() {
        return latestReelMedia;
    }

    public Integer getRanked_position() {
        return rankedPosition;
    }

    public UserNew getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public CoverMedia getCoverMedia() {
        return coverMedia;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public long getDbID() {
        return dbID;
    }

    public void setDbID(long dbID) {
        this.dbID = dbID;
    }
}
