/*
 * An image candidate that Gson fills from url and that can pass between components in a Parcel,
 * where url is its only content.
 */
package elrono.storydownloaderapp.datamodel.instawithlogin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable image candidate.
 */
public class ModelCandi implements Parcelable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    protected ModelCandi(Parcel in) {
        // Reads the single string that writeToParcel writes; the order must match if fields are
        // added.
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<ModelCandi> CREATOR = new Creator<ModelCandi>() {
        @Override
        public ModelCandi createFromParcel(Parcel in) {
            return new ModelCandi(in);
        }

        @Override
        public ModelCandi[] newArray(int size) {
            return new ModelCandi[size];
        }
    };
}
