/*
 * Reads a sharing-friction flag and an app URL value from JSON.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * bloksAppURL is typed Any?, so Jackson stores whatever JSON shape arrives, such as a string, a
 * map or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SharingFrictionInfo(
    @JsonProperty("should_have_sharing_friction")
    val shouldHaveSharingFriction: Boolean? = null,

    @JsonProperty("bloks_app_url")
    val bloksAppURL: Any? = null
)
