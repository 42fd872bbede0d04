package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A sidecar child media node; absent keys stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StickyNode(
    @JsonProperty("is_video")
    val isVideo: Boolean? = null,

    @JsonProperty("video_url")
    val videoURL: String? = null,

    @JsonProperty("display_resources")
    val displayResources: List<DisplayResource>? = null
)
