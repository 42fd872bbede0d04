/*
 * Single-method callback through which a caller asks its implementer to retry a page load.
 */
package elrono.storydownloaderapp.timefeed

interface PaginationInterface {
    fun retryPageLoad()
}
