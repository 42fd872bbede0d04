/*
 * Plain mutable holder in which every field except the two dimensions is nullable and starts as
 * null. dimenHeight and dimenWidth start at 0 until something sets them, and feedNodeModel nests
 * more objects of the same type.
 */
package elrono.storydownloaderapp.timefeed

/** A timeline post, or one child of a sidecar post (feedNodeModel). */
class ModelFeedTwo {
    var __typename: String? = null
    var id: String? = null
    var isVideo: Boolean? = null
    var sourceUrl: String? = null
    var thumbnailUrl: String? = null
    var text: String? = null
    var timestamp: Long? = null
    var userId: String? = null
    var userName: String? = null
    var fullName: String? = null
    var userProfilePicture: String? = null
    var liked: Boolean? = null
    var saved: Boolean? = null
    var commentCount: Int? = null
    var likeCount: Int? = null
    var shortcode: String? = null
    var dimenHeight: Int = 0
    var dimenWidth: Int = 0
    var feedNodeModel: ArrayList<ModelFeedTwo>? = null
}
