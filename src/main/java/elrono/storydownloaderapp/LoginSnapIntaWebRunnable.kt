/*
 * Polls the page in mainActivity.webViewInsta for result links: each run reads every anchor href,
 * and when none carries "token=" it steps through a retry state kept in mainActivity.isFirstError
 * and isLoginAlert. Links with "?token=" are sorted into the shared photo and video lists by their
 * file name's extension. The first run that finds any media sets isDownloadStarted, clears
 * handler's pending posts and either opens StoryPublicActivity for story links or starts
 * downloads. Each run also clicks the page's third button again.
 */
package elrono.storydownloaderapp

import android.content.Intent
import android.os.Handler
import android.util.Log
import elrono.storydownloaderapp.utils.DownloadFileMain
import elrono.storydownloaderapp.utils.iUtils
import kotlin.jvm.internal.Ref

class LoginSnapIntaWebRunnable(
    private val mainActivity: MainActivity,
    private val handler: Handler,
    private val urlWithoutLettersQp: String,
    private val listOfLinkPhotos: ArrayList<String>,
    private val listOfLinkVideos: ArrayList<String>,
    private val isDownloadStarted: Ref.BooleanRef
) : Runnable {
    override fun run() {
        // evaluateJavascript must be called on the UI thread, while this runnable is posted
        // through handler.
        mainActivity.requireActivity().runOnUiThread {
            // A page with no anchors returns an empty string, so the split yields a single empty
            // entry that matches nothing below.
            mainActivity.webViewInsta.evaluateJavascript(
                "(function() { " +
                        "var text='';" +
                        "var aaa = document.getElementsByTagName('a');" +
                        "for (var i = 0; i < aaa.length; i++) { " +
                        " text += aaa[i].getAttribute('href')+'@_@';" +
                        "}" +
                        "var withoutLast3 = text.slice(0, -3);" +
                        "return withoutLast3+'';" + "})();"
            ) { joinedHrefs ->
                Log.e("workkkk1", "binding!!.progressBar reciveing data " + joinedHrefs);
                // The script joins every anchor href with '@_@' and drops the final
                // three-character separator; the value comes back as a JSON string literal, so
                // its quotes come off before splitting restores the list of hrefs.
                var allLinks = joinedHrefs.removeSurrounding("\"").split("@_@")
                // Retry order for a result without tokens: with isFirstError and isLoginAlert both
                // false the page is reloaded and isFirstError set; the next such result shows the
                // try-again snackbar and sets isLoginAlert; any later one shows the
                // private-account alert. Pending posts are removed in each case, but the button
                // click and link scan below still run.
                if (!joinedHrefs.contains("token=") ) {
                    if (mainActivity.isFirstError == true) {

                        mainActivity.progressDralogGenaratinglink.dismiss()
                        mainActivity.showSnackBarTryAgain()
                        mainActivity.isFirstError = false
                        mainActivity.isLoginAlert = true


                    } else if (mainActivity.isLoginAlert == true) {
                        mainActivity.progressDralogGenaratinglink.dismiss()
                        mainActivity.privateAccountAlert()
                    } else {
                        Log.e("workkkk0", "loginSnapIntaWeb again");
                        mainActivity.loginSnapIntaWeb(urlWithoutLettersQp)
                        mainActivity.isFirstError = true
                    }
                    handler.removeCallbacksAndMessages(null)

                }

                // Clicks the third button again on every poll, whether or not tokens were found.
                mainActivity.webViewInsta.evaluateJavascript(
                    "javascript:(function() { " +
                            "var bbb = document.getElementsByTagName(\"button\");" +
                            "bbb[2].click();" +
                            "})();"
                ) { s ->
                    Log.e("workkkk0", "binding!!.progressBar reciveing data3 " + s)
                }


                // Entries are appended on every poll and never cleared here; extension checks use
                // contains, so a name like "a.mp4" goes to videos, and a token link with none of
                // the listed extensions is dropped.
                allLinks.forEach {
                    if (it.contains("?token=")) {

                        Log.d("HTMLimg", it + "");

                        // Element 0 of the returned list is used as the download URL and element 1
                        // as the file name tested below.
                        val file_url = iUtils.extractUrlAndFilenameFromUrl(it)
                        val fileNm = file_url[1]
                        val url = file_url[0]
                        println("URL: $url")
                        println("Filename: $fileNm")
                        if (fileNm.contains(".jpg") || fileNm.contains(".png") || fileNm.contains(
                                ".webp"
                            ) || fileNm.contains(
                                ".heic"
                            )
                        ) {
                            listOfLinkPhotos.add(url)
                        } else if (fileNm.contains(".mp4") || fileNm.contains(
                                ".webm"
                            )
                        ) {
                            listOfLinkVideos.add(url)

                        }
                    }
                }


                // isDownloadStarted is shared with every runnable built for this request, so only
                // the first poll that finds media hands it off, and clearing handler stops further
                // polls.
                if (!isDownloadStarted.element && (listOfLinkVideos.size > 0 || listOfLinkPhotos.size > 0)) {
                    mainActivity.progressDralogGenaratinglink.dismiss()
                    handler.removeCallbacksAndMessages(null)
                    isDownloadStarted.element = true
                    if (listOfLinkVideos != null || listOfLinkPhotos != null) {
                        if (listOfLinkVideos.size > 0 || listOfLinkPhotos.size > 0) {

                            // For story links the videos are appended to the photo list and that
                            // one list is sent under both extras, so thumbnails and media arrive
                            // identical.
                            if (urlWithoutLettersQp.contains("stories")) {
                                listOfLinkPhotos.addAll(listOfLinkVideos)
                                val myIntent =
                                    Intent(
                                        mainActivity.requireActivity(),
                                        StoryPublicActivity::class.java
                                    )
                                myIntent.putStringArrayListExtra(
                                    "mylistThumb",
                                    listOfLinkPhotos
                                )
                                myIntent.putStringArrayListExtra(
                                    "mylistMedia",
                                    listOfLinkPhotos
                                )
                                // Only isFirstError is reset here; isLoginAlert keeps its value.
                                mainActivity.isFirstError = false;
                                mainActivity.startActivity(myIntent)
                            } else {
                                mainActivity.showSnackBar()

                                // Each file name is "_instagram_", the current millisecond, "_"
                                // and the name taken from the URL; videos get .mp4 and photos
                                // .png.
                                listOfLinkVideos.forEach {
                                    DownloadFileMain.startDownloading(
                                        mainActivity.requireActivity(),
                                        it, "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getVideoFilenameFromURL(
                                            it
                                        ), ".mp4"
                                    )

                                }

                                listOfLinkPhotos.forEach {
                                    DownloadFileMain.startDownloading(
                                        mainActivity.requireActivity(),
                                        it, "_instagram_" + System.currentTimeMillis() + "_" + iUtils.getImageFilenameFromURL(
                                            it
                                        ), ".png"
                                    )

                                }


                            }

                        }
                    }
                }
            }
        }

        // This reschedules unconditionally, so polling continues every 2 seconds until something
        // removes handler's callbacks.
        handler.postDelayed(this, 2000)
    }
}
