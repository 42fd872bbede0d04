/*
 * Holds a list of tagged-user edges, which stays null when the key is missing; extra keys are
 * ignored.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeMediaToTaggedUser (
    val edges: List<EdgeMediaToTaggedUserEdge>? = null,
)
