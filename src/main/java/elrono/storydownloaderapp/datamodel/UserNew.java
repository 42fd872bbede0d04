/*
 * Keys a node lacks leave the matching fields null, so one class can stand for every user-shaped
 * node.
 */
package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user node (search result, tray owner, user info, media owner). fav and dbID are local
 * favourite state, not JSON.
 */
public class UserNew {

    /**
     * Gson reads a numeric pk into this String as its digits, so a pk of 123 becomes "123".
     */
    @SerializedName("pk")
    @Expose
    private String pk;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("full_name")
    @Expose
    private String fullName;

    @SerializedName("profile_pic_url")
    @Expose
    private String profilePicUrl;

    /**
     * An object, not a URL: the address is in its Candidate's url.
     */
    @SerializedName("hd_profile_pic_url_info")
    @Expose
    private Candidate hdProfilePicUrlInfo;

    @SerializedName("profile_pic_id")
    @Expose
    private String profilePicId;

    /**
     * fav starts false and dbID at 0 until the setters assign them.
     */
    private boolean fav;
    private long dbID;

    public String getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public Candidate getHdProfilePicUrlInfo() {
        return hdProfilePicUrlInfo;
    }

    public String getProfile_pic_id() {
        return profilePicId;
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
