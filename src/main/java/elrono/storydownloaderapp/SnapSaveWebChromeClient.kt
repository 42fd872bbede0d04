/*
 * Treats console messages from the page as result data: each message is HTML-unescaped and scanned
 * for URLs, and each URL is classified by the MIME type guessed from its extension plus the
 * "photo=" and "token=" markers it carries. For story links the URLs are gathered into thumbnail
 * and media lists and passed to StoryPublicActivity; for other links images and token URLs are
 * downloaded at once. A message reporting that the server could not be reached shows the
 * private-account alert instead, and any exception dismisses the progress dialog and shows an
 * error toast.
 */
package elrono.storydownloaderapp

import android.content.Intent
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import elrono.storydownloaderapp.utils.DownloadFileMain
import elrono.storydownloaderapp.utils.iUtils
import org.apache.commons.text.StringEscapeUtils

class SnapSaveWebChromeClient(
    private val mainActivity: MainActivity,
    private val urlWithoutLettersQp: String
) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        try {
            // Debug: Print console message
            Log.d("chromium-A-WebView-insta", consoleMessage.message())

            // Messages are HTML-unescaped first, so encoded characters such as &amp; in the URLs
            // become literal before extraction.
            var newMsg: String = StringEscapeUtils.unescapeHtml4(consoleMessage.message())


            // Returning false here lets the WebView handle the message by default, while every
            // other path returns true to mark it consumed.
            if (newMsg.contains("Unable to connect to Instagram server")){
                mainActivity.privateAccountAlert()
                mainActivity.progressDralogGenaratinglink.dismiss()
                return false
            }else {
                // An empty URL list skips straight to the hand-off checks below, where it opens
                // and shows nothing.
                var messageUrls: List<String> = iUtils.extractUrls(newMsg)
                var listPhotos = ArrayList<String>()
                var listvideos = ArrayList<String>()
                var isDownloading = false


                for (j in 0 until messageUrls.size) {

                    //Debug
                    Log.d(
                        "chromium-A-WebView-insta URLSS=",
                        messageUrls.get(j)
                    )

                    var finalFileNm = "Instagram_webvv_" + System.currentTimeMillis()

                    var mimeType: String? = null
                    // MimeTypeMap guesses from the extension only; a URL with no recognised
                    // extension leaves mimeType null, and the empty catch also leaves it null.
                    try {
                        val extension =
                            MimeTypeMap.getFileExtensionFromUrl(messageUrls[j])
                        mimeType =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    } catch (e: Exception) {
                    }


                    System.err.println("chromium 5 = " + mimeType)



                    // Links to play.google.com in a message are ignored entirely.
                    if (!messageUrls[j].contains("https://play.google.com")) {
                        if (urlWithoutLettersQp.contains("stories")) {

                            if (mimeType != null && !mimeType.startsWith("image/")) {

                                    if (!messageUrls[j].contains("photo=")) {

                                        if (messageUrls[j].contains("token=")) {
                                            Log.d(
                                                "else chromium-A-WebView-insta SuccessIMG=",
                                                messageUrls[j]
                                            )

                                            // Video entries hold the result of
                                            // extractUrlAndFilenameFromStoryUrl rather than the
                                            // raw URL, while photo entries hold either a thumbnail
                                            // from extractThumbFromUrl or the URL as received.
                                            listvideos.add(
                                                iUtils.extractUrlAndFilenameFromStoryUrl(
                                                    messageUrls[j]
                                                )
                                            )

                                        }
                                    } else {
                                        Log.d(
                                            "if chromium-A-WebView-insta SuccessIMG=",
                                            messageUrls[j]
                                        )

                                        if (messageUrls[j].contains("photo=")) {
                                            listPhotos.add(
                                                iUtils.extractThumbFromUrl(
                                                    messageUrls[j]
                                                )
                                            )

                                        } else if (mimeType != null) {

                                            listPhotos.add(
                                                messageUrls[j]
                                            )
                                        } else {
                                            listvideos.add(
                                                iUtils.extractUrlAndFilenameFromStoryUrl(
                                                    messageUrls[j]
                                                )
                                            )
                                        }

                                    }


                            } else {
                                // Image types and unknown types land here: "photo=" gives a
                                // thumbnail via extractThumbFromUrl, an image type keeps the raw
                                // URL as a photo, and a null type, such as a link with no
                                // extension, is treated as a video.
                                Log.d(
                                    "if chromium-A-WebView-insta SuccessIMG=",
                                    messageUrls[j]
                                )

                                if (messageUrls[j].contains("photo=")) {
                                    listPhotos.add(
                                        iUtils.extractThumbFromUrl(
                                            messageUrls[j]
                                        )
                                    )

                                } else if (mimeType != null) {

                                    listPhotos.add(
                                        messageUrls[j]
                                    )
                                } else {
                                    listvideos.add(
                                        iUtils.extractUrlAndFilenameFromStoryUrl(
                                            messageUrls[j]
                                        )
                                    )
                                }
                            }


                        } else {

                            // Outside stories nothing is collected; each image URL downloads as
                            // .jpg and any other URL with "token=" as .mp4, both under
                            // finalFileNm.
                            if (mimeType != null && mimeType.startsWith("image/")) {
                                Log.d(
                                    "if chromium-A-WebView-insta SuccessIMG=",
                                    messageUrls[j]
                                )
                                DownloadFileMain.startDownloading(
                                    mainActivity.requireActivity(),
                                    messageUrls[j],
                                    finalFileNm,
                                    ".jpg"
                                )
                                // isDownloading only decides whether the snackbar is shown after
                                // the loop.
                                isDownloading = true
                            } else if (messageUrls[j].contains("token=")) {
                                Log.d(
                                    "else chromium-A-WebView-insta SuccessIMG=",
                                    messageUrls[j]
                                )
                                DownloadFileMain.startDownloading(
                                    mainActivity.requireActivity(),
                                    messageUrls[j],
                                    finalFileNm,
                                    ".mp4"
                                )
                                isDownloading = true


                            }


                        }


                    }
                }


                // A message that gave no media (an unrelated log) opens nothing and tells nothing.
                if (urlWithoutLettersQp.contains("stories")) {
                    if (listPhotos.isEmpty() && listvideos.isEmpty()) return true

                    // Every console message that yields story media starts its own
                    // StoryPublicActivity, since nothing here records an earlier launch.
                    val myIntent =
                        Intent(mainActivity.requireActivity(), StoryPublicActivity::class.java)
                    // Thumbnails and media are separate lists here, unlike the story hand-off in
                    // LoginSnapIntaWebRunnable, which sends one list under both keys.
                    myIntent.putStringArrayListExtra("mylistThumb", listPhotos)
                    myIntent.putStringArrayListExtra("mylistMedia", listvideos)
                    mainActivity.startActivity(myIntent)
                } else if (isDownloading) {
                    mainActivity.showSnackBar()
                }

            }
        }catch (e:java.lang.Exception){
            // The catch covers the whole message, so an error on one URL abandons the remaining
            // URLs of that message and its hand-off.
            mainActivity.progressDralogGenaratinglink.dismiss()
            System.err.println("workkkkkkkkk 5 " + e.message);
            e.printStackTrace()
            iUtils.ShowToast(
                mainActivity.requireActivity(),
                mainActivity.getString(R.string.error_occ)
            )
        }


        return true
    }

}
