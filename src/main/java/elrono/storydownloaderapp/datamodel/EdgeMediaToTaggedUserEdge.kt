/*
 * Wraps one TentacledNode under the JSON key node; unknown keys are ignored.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeMediaToTaggedUserEdge (
    val node: TentacledNode? = null,
)
