/*
 * Carries three values read from JSON: a DASH eligibility flag, the manifest as an untyped Object,
 * and a count of qualities. Being Serializable, an instance can be sent through Java
 * serialization.
 */
package elrono.storydownloaderapp.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashInfo  implements Serializable {
    boolean is_dash_eligible;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a String, a Double,
     * a LinkedTreeMap, an ArrayList or null.
     */
    Object video_dash_manifest;
    int number_of_qualities;

    @SerializedName("is_dash_eligible")
    public boolean getIs_dash_eligible() {
        return is_dash_eligible;
    }

    public void setIs_dash_eligible(boolean is_dash_eligible) {
        this.is_dash_eligible = is_dash_eligible;
    }

    @SerializedName("video_dash_manifest")
    public Object getVideo_dash_manifest() {
        return video_dash_manifest;
    }

    public void setVideo_dash_manifest(Object video_dash_manifest) {
        this.video_dash_manifest = video_dash_manifest;
    }

    @SerializedName("number_of_qualities")
    public int getNumber_of_qualities() {
        return number_of_qualities;
    }

    public void setNumber_of_qualities(int number_of_qualities) {
        this.number_of_qualities = number_of_qualities;
    }
}
