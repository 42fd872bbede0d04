/*
 * Holds the candidates list that Gson reads from JSON and parcels it. A marker byte is written
 * ahead of the list: 0x00 means null, and 0x01 means a list follows. The constructor reads that
 * byte before anything else, so null and empty lists stay distinct across the round trip. Elements
 * are written with writeList and restored with ModelCandi's class loader, so every element must be
 * a value Parcel can write.
 */
package elrono.storydownloaderapp.datamodel.instawithlogin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelVersionOfImage implements Parcelable {

    @SerializedName("candidates")
    private ArrayList<ModelCandi> candidates;

    public ArrayList<ModelCandi> getCandidates() {
        return candidates;
    }

    public void setCandidates(ArrayList<ModelCandi> candidates) {
        this.candidates = candidates;
    }


    protected ModelVersionOfImage(Parcel in) {
        // The marker must be read before the list, mirroring the order in writeToParcel.
        if (in.readByte() == 0x01) {
            candidates = new ArrayList<ModelCandi>();
            // readList fills an existing list rather than returning one, hence the new ArrayList
            // just above.
            in.readList(candidates, ModelCandi.class.getClassLoader());
        } else {
            candidates = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (candidates == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(candidates);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild ModelVersionOfImage objects from a Parcel.
     */
    public static final Creator<ModelVersionOfImage> CREATOR = new Creator<ModelVersionOfImage>() {
        @Override
        public ModelVersionOfImage createFromParcel(Parcel in) {
            return new ModelVersionOfImage(in);
        }

        @Override
        public ModelVersionOfImage[] newArray(int size) {
            return new ModelVersionOfImage[size];
        }
    };
}
