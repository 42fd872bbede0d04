/*
 * Wraps one FluffyNode under the JSON key node; other keys are ignored.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeMediaToCaptionEdge (
    val node: FluffyNode? = null,
)
