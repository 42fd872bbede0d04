/*
 * Holds a list of EdgeSidecarToChildrenEdge entries, which stays null when absent; unknown keys
 * are ignored.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeSidecarToChildren (
    val edges: List<EdgeSidecarToChildrenEdge>? = null,
)
