/*
 * Holds a list of EdgeMediaToCaptionEdge entries, which stays null when absent; unknown keys are
 * ignored.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeMediaToCaptionClass (
    val edges: List<EdgeMediaToCaptionEdge>? = null,
)
