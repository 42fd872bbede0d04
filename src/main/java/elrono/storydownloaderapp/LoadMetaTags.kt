/*
 * Fetches the page at the URL typed into edLink with Jsoup and copies its og:title, twitter:image
 * and og:type meta values into MainActivity's caption, imageUrl and profileType; it returns false
 * only when fetching or parsing throws.
 */
package elrono.storydownloaderapp

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.jsoup.Jsoup

suspend fun MainActivity.loadMetaTags(): Boolean {
    try {


        doc = Jsoup.connect(edLink.text.toString().trim()).userAgent("Mozilla/5.0 (jsoup)").get()
        captionMetaTag = doc.select("meta[property=og:title]").first()


    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().log("Jsoup:" + e.stackTraceToString())
        return false
    } catch (e: Error) {
        e.printStackTrace()
        return false
    }

    // A missing tag leaves the matching field with whatever value it held before, and the call
    // still returns true.
    twitterImageMetaTag = doc.select("meta[name=twitter:image]").first()

    typeMetaTag = doc.select("meta[property=og:type]").first()

    if (twitterImageMetaTag != null) {
        imageUrl = twitterImageMetaTag!!.attr("content")
    }
    if (typeMetaTag != null) {

        profileType = typeMetaTag!!.attr("content")
    }
    if (captionMetaTag != null) {
        caption = captionMetaTag!!.attr("content")
    }

    return true
}
