/*
 * Holds a count, page info and comment edges of the same type EdgeMediaPreview uses. The field and
 * getter annotations both map pageInfo to the JSON key page_info, and absent fields stay null.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EdgeMediaToParentCommentClass (
    val count: Long? = null,

    @field:JsonProperty("page_info")
    @get:JsonProperty("page_info")
    val pageInfo: PageInfo? = null,

    val edges: List<EdgeMediaPreviewCommentEdge>? = null,
)
