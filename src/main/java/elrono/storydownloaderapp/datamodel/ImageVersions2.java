/*
 * Holds the candidates list read by Gson and carries it through a Parcel. writeToParcel first
 * writes a one-byte marker, 0x00 for a null list or 0x01 followed by the list, and the Parcel
 * constructor reads that marker first. A null list therefore comes back null, and an empty list
 * comes back empty. The list goes through writeList and readList, so each Candidate must be a type
 * Parcel can write, and it is read back with Candidate's class loader.
 */
package elrono.storydownloaderapp.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImageVersions2 implements Parcelable {

    @SerializedName("candidates")
    @Expose
    private List<Candidate> candidates = null;

    public List<Candidate> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<Candidate> candidates) {
        this.candidates = candidates;
    }


    protected ImageVersions2(Parcel in) {
        // Reads must follow the same order as writeToParcel: the marker first, then the list only
        // if the marker was 0x01.
        if (in.readByte() == 0x01) {
            candidates = new ArrayList<Candidate>();
            // readList appends into the list it is given, so the list is created first.
            in.readList(candidates, Candidate.class.getClassLoader());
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
        // Returns 0 because the list carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by its name when it rebuilds instances from a Parcel.
     */
    public static final Creator<ImageVersions2> CREATOR = new Creator<ImageVersions2>() {
        @Override
        public ImageVersions2 createFromParcel(Parcel in) {
            return new ImageVersions2(in);
        }

        @Override
        public ImageVersions2[] newArray(int size) {
            return new ImageVersions2[size];
        }
    };
}
