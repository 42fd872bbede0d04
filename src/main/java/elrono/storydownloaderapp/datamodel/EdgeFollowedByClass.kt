/*
 * Holds one count read from JSON; unknown keys are skipped, and an absent count stays null.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeFollowedByClass(
    val count: Long? = null,
)
