/*
 * Holds the object that Gson reads from the cropped_image_version key; the getter and setter only
 * read and write that one field.
 */
package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoverMedia {

    @SerializedName("cropped_image_version")
    @Expose
    private CroppedImageVersion croppedImageVersion;

    public CroppedImageVersion getCroppedImageVersion() {
        return croppedImageVersion;
    }

    public void setCroppedImageVersion(CroppedImageVersion croppedImageVersion) {
        this.croppedImageVersion = croppedImageVersion;
    }

}
