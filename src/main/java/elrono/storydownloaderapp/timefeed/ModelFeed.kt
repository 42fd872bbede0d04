package elrono.storydownloaderapp.timefeed

/** One page of the timeline as InstaUtils.getUserFeed fills it; feedItems stays null when the page failed. */
class ModelFeed {
    /**
     * Null is treated as having no next page.
     */
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    var userId: String? = null
    var userName: String? = null
    var userProfilePicture: String? = null
    var feedItems: ArrayList<ModelFeedTwo>? = null
}
