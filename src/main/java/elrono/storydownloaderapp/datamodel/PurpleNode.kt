/*
 * Deserializes a JSON node with text, an owner, a numeric creation time, viewer and report flags,
 * and two nested edge objects, one under edge_threaded_comments.
 */
package elrono.storydownloaderapp.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so a node with missing keys still deserializes, and unknown keys
 * are ignored; created_at must fit in a Long.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PurpleNode(
    val id: String? = null,
    val text: String? = null,

    @JsonProperty("created_at")
    val createdAt: Long? = null,

    @JsonProperty("did_report_as_spam")
    val didReportAsSpam: Boolean? = null,

    val owner: NodeOwner? = null,

    @JsonProperty("viewer_has_liked")
    val viewerHasLiked: Boolean? = null,

    @JsonProperty("edge_liked_by")
    val edgeLikedBy: EdgeFollowedByClass? = null,

    @JsonProperty("is_restricted_pending")
    val isRestrictedPending: Boolean? = null,

    @JsonProperty("edge_threaded_comments")
    val edgeThreadedComments: EdgeMediaToParentCommentClass? = null
)
