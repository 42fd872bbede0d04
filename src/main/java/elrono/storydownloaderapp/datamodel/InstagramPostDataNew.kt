/*
 * Keys the class does not list are skipped, and absent ones keep their null defaults, so every
 * field can be null after parsing.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue

/**
 * The xdt_shortcode_media node of a post; fromJson parses that object's JSON text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InstagramPostDataNew(
    val owner: NodeOwner? = null,

    @JsonProperty("is_video")
    val isVideo: Boolean? = null,

    @JsonProperty("video_url")
    val videoURL: String? = null,

    @JsonProperty("display_resources")
    val displayResources: List<DisplayResource>? = null,

    @JsonProperty("edge_sidecar_to_children")
    val edgeSidecarToChildren: EdgeSidecarToChildren? = null
) {
    companion object {
        /**
         * Builds a fresh Kotlin-aware mapper on each call, so constructor defaults fill absent
         * keys; malformed JSON throws a Jackson exception.
         */
        fun fromJson(json: String) = jacksonObjectMapper().readValue<InstagramPostDataNew>(json)
    }
}
