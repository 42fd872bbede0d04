/*
 * Gson model of one media item with its code, type, owner, caption and image and video versions. A
 * carousel's children are parsed into this same class through carouselMedia, so code that walks
 * them can reuse every getter.
 */
package elrono.storydownloaderapp.datamodel.instawithlogin;

import com.google.gson.annotations.SerializedName;

import elrono.storydownloaderapp.datamodel.UserNew;
import elrono.storydownloaderapp.igtvmodels.Node_;

import java.util.List;

/**
 * One media item; media_type 1 photo, 2 video, 8 carousel (whose children are Items too).
 */
public class Item {

    @SerializedName("code")
    private String code;

    /**
     * A primitive int, so a missing media_type reads as 0, which matches none of the types 1, 2 or
     * 8.
     */
    @SerializedName("media_type")
    private int mediaType;

    @SerializedName("user")
    private UserNew user;

    // caption is {text}, the same shape as a caption node.
    @SerializedName("caption")
    private Node_ caption;

    @SerializedName("image_versions2")
    private ModelVersionOfImage imageVersions2;

    @SerializedName("video_versions")
    private List<ModelVersionOfVideo> videoVersions;

    /**
     * Null when the item has no carousel_media key.
     */
    @SerializedName("carousel_media")
    private List<Item> carouselMedia;

    public String getCode() {
        return code;
    }

    public int getMediaType() {
        return mediaType;
    }

    public UserNew getUser() {
        return user;
    }

    public Node_ getCaption() {
        return caption;
    }

    public ModelVersionOfImage getImageVersions2() {
        return imageVersions2;
    }

    public List<ModelVersionOfVideo> getVideoVersions() {
        return videoVersions;
    }

    public List<Item> getCarouselMedia() {
        return carouselMedia;
    }
}
