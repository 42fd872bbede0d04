/*
 * Maps a JSON owner object onto nullable fields and renames the snake_case keys; any key that is
 * absent stays null.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NodeOwner(
    val id: String? = null,
    @JsonProperty("is_verified")
    val isVerified: Boolean? = null,

    @JsonProperty("profile_pic_url")
    val profilePicURL: String? = null,

    val username: String? = null
)
