/*
 * Wraps a single Node, filled by Gson from the node key and parcelled as one value.
 * writeParcelable records the node's class name along with its data, and readParcelable uses that
 * name with Node's class loader to rebuild it. A null node round-trips as null.
 */
package elrono.storydownloaderapp.igtvmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Edge implements Parcelable {

    @SerializedName("node")
    @Expose
    private Node node;

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(node, flags);
    }

    /**
     * Reads back the single value written by writeToParcel; any field added later must be written
     * and read in the same order.
     */
    public Edge(Parcel in) {
        this.node = in.readParcelable(Node.class.getClassLoader());
    }

    @SuppressWarnings("unused")
    public static final Creator<Edge> CREATOR = new Creator<Edge>() {
        @Override
        public Edge createFromParcel(Parcel in) {
            return new Edge(in);
        }

        @Override
        public Edge[] newArray(int size) {
            return new Edge[size];
        }
    };
}
