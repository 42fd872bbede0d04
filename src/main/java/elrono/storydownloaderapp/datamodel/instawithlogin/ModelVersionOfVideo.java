/*
 * Parcelable model of a video version that reuses ModelCandi's parcel format unchanged: the
 * constructor hands the Parcel straight to ModelCandi, and CREATOR builds single instances and
 * arrays when Android unparcels them.
 */
package elrono.storydownloaderapp.datamodel.instawithlogin;

import android.os.Parcel;

/**
 * Parcelable video version: the same {url} node as an image candidate.
 */
public class ModelVersionOfVideo extends ModelCandi {

    protected ModelVersionOfVideo(Parcel in) {
        super(in);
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
