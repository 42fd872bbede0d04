package elrono.storydownloaderapp.datamodel.instawithlogin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable video version; Java callers read getUrl, Kotlin callers geturl.
 */
public class ModelVersionOfVideo implements Parcelable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public String geturl() {
        return url;
    }

    protected ModelVersionOfVideo(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelVersionOfVideo> CREATOR = new Creator<ModelVersionOfVideo>() {
        @Override
        public ModelVersionOfVideo createFromParcel(Parcel in) {
            return new ModelVersionOfVideo(in);
        }

        @Override
        public ModelVersionOfVideo[] newArray(int size) {
            return new ModelVersionOfVideo[size];
        }
    };
}
