/*
 * Gson model of a story item that can also travel in a Parcel. writeToParcel and the Parcel
 * constructor move id, taken_at, image_versions2 and video_versions in that fixed order. Any new
 * parceled field must be added at the same place in both.
 */
package elrono.storydownloaderapp.datamodel.instawithlogin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parcelable story item; video_versions is null for a photo. checked is local selection state,
 * not JSON and not parceled.
 */
public class ModelInstaItem implements Parcelable {

    @SerializedName("id")
    private String id;

    /**
     * A primitive long, so a missing taken_at reads as 0.
     */
    @SerializedName("taken_at")
    private long taken_at;

    @SerializedName("image_versions2")
    private ModelVersionOfImage image_versions2;

    @SerializedName("video_versions")
    private List<ModelVersionOfVideo> video_versions;

    /**
     * Always false after a Parcel round trip, since it is neither written nor read: an item
     * checked before parceling comes back unchecked.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public long getTaken_at() {
        return taken_at;
    }

    public ModelVersionOfImage getImage_versions2() {
        return image_versions2;
    }

    public List<ModelVersionOfVideo> getVideo_versions() {
        return video_versions;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    protected ModelInstaItem(Parcel in) {
        id = in.readString();
        taken_at = in.readLong();
        // Needs a class loader that can see ModelVersionOfImage to rebuild it; a null image
        // written with writeParcelable reads back as null.
        image_versions2 = in.readParcelable(ModelVersionOfImage.class.getClassLoader());
        // createTypedArrayList gives null back for a null list, as written below.
        video_versions = in.createTypedArrayList(ModelVersionOfVideo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(taken_at);
        dest.writeParcelable(image_versions2, flags);
        dest.writeTypedList(video_versions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelInstaItem> CREATOR = new Creator<ModelInstaItem>() {
        @Override
        public ModelInstaItem createFromParcel(Parcel in) {
            return new ModelInstaItem(in);
        }

        @Override
        public ModelInstaItem[] newArray(int size) {
            return new ModelInstaItem[size];
        }
    };
}
