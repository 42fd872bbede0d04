/*
 * Fetches one post's JSON on its own thread with OkHttp, parses it with Gson and starts a download
 * for each photo or video in its first item. An exception from the request, the parsing or the
 * download calls shows an error toast, and photoVidSave's dialog is dismissed afterwards either
 * way.
 */
package elrono.storydownloaderapp

import com.google.gson.Gson
import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstaWithLogin
import elrono.storydownloaderapp.utils.DownloadFileMain
import elrono.storydownloaderapp.utils.iUtils
import okhttp3.OkHttpClient
import okhttp3.Request

/** Reads a post's "?__a=1" JSON (items) with the cookie and the chosen user agent and queues each photo/video. */
open class OldThread(
    private val url: String?,
    private val cookie: String?,
    private val userAgentIndex: Int,
    private val photoVidSave: PhotoVidSave
) : Thread() {
    override fun run() {
        val activity = photoVidSave.requireActivity()
        try {
            // A null cookie goes out as an empty Cookie header; a null url throws here and ends in
            // the error toast.
            val request = Request.Builder().url(url!!).header("Cookie", cookie ?: "")
                .header("User-Agent", iUtils.UserAgentsList[userAgentIndex]).build()
            val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
            val item = Gson().fromJson(body, ModelInstaWithLogin::class.java).items[0]
            val name = item.user.username + "_"
            // Type 8 downloads each carousel child, and any other type downloads the item itself;
            // each file name starts with the owner's username and an underscore.
            for (m in if (item.mediaType == 8) item.carouselMedia else listOf(item)) {
                // Type 2 saves the first video version as .mp4; any other type saves the first
                // image candidate as .png.
                if (m.mediaType == 2) {
                    val u = m.videoVersions[0].url
                    DownloadFileMain.startDownloading(activity, u, name + iUtils.getVideoFilenameFromURL(u), ".mp4")
                } else {
                    val u = m.imageVersions2.candidates[0].url
                    DownloadFileMain.startDownloading(activity, u, name + iUtils.getImageFilenameFromURL(u), ".png")
                }
            }
        } catch (e: Exception) {
            iUtils.ShowToastError(activity, activity.getString(R.string.somthing))
        }
        // Runs after a success and after a caught failure alike.
        photoVidSave.dismissMyDialogFrag()
    }
}

/** OldThread for the logged-in method of PhotoVidSave's method dialog. */
class OldWithLoginThread(url: String?, cookie: String?, userAgentIndex: Int, photoVidSave: PhotoVidSave) :
    OldThread(url, cookie, userAgentIndex, photoVidSave)
