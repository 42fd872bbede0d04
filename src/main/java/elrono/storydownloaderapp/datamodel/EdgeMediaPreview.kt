/*
 * Pairs a count with a list of comment edges; absent fields stay null, and unknown keys are
 * ignored.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeMediaPreview (
    val count: Long? = null,
    val edges: List<EdgeMediaPreviewCommentEdge>? = null,
)
