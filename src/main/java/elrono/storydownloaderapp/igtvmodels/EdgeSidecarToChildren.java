/*
 * Holds the list of Edge children read by Gson and parcels it as a typed list. writeTypedList
 * writes the element count and then each Edge's own writeToParcel output, without class names.
 * createTypedArrayList reads the count and rebuilds each element through Edge.CREATOR. A null list
 * is written as count -1 and reads back as null.
 */
package elrono.storydownloaderapp.igtvmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeSidecarToChildren implements Parcelable {

    @SerializedName("edges")
    @Expose
    private List<Edge> edges = null;

    public EdgeSidecarToChildren(Parcel in) {
        // No class names are stored, so every element must be a plain Edge; this read must stay in
        // step with writeTypedList below.
        edges = in.createTypedArrayList(Edge.CREATOR);
    }

    public static final Creator<EdgeSidecarToChildren> CREATOR = new Creator<EdgeSidecarToChildren>() {
        @Override
        public EdgeSidecarToChildren createFromParcel(Parcel in) {
            return new EdgeSidecarToChildren(in);
        }

        @Override
        public EdgeSidecarToChildren[] newArray(int size) {
            return new EdgeSidecarToChildren[size];
        }
    };

    public List<Edge> getEdges() {
        return edges;
    }

    public void setEdges(List<Edge> edges) {
        this.edges = edges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(edges);
    }
}
