/*
 * Holds a height and width read from JSON by Jackson; unknown keys are ignored, and absent ones
 * stay null.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class Dimensions (
    val height: Long? = null,
    val width: Long? = null,
)
