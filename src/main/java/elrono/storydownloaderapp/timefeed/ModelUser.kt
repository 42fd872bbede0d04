/*
 * Mutable holder of a user's id, name, real name and image.
 */
package elrono.storydownloaderapp.timefeed

class ModelUser {
    var image: String? = null
    var realName: String? = null
    var userId: String? = null
    var userName: String? = null
}
