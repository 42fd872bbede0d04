/*
 * Drives the page loaded in mainActivity.webViewInsta: each time a page finishes loading, injected
 * script puts urlWithoutLettersQp into the first input and clicks the third button, then a
 * LoginSnapIntaWebRunnable is posted on handler after 2000 ms to read the results. The photo and
 * video lists and the isDownloadStarted flag are passed through unchanged, so every runnable built
 * here shares them. Requests whose URL contains "google" or "facebook" get an empty text/plain
 * response, and load errors or script failures dismiss the progress dialog.
 */
package elrono.storydownloaderapp

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class LoginSnapIntaWebClient(
    private val urlWithoutLettersQp: String,
    private val mainActivity: MainActivity,
    private val handler: Handler,
    private val listOfLinkPhotos: java.util.ArrayList<String>,
    private val listOfLinkVideos: java.util.ArrayList<String>,
    private val isDownloadStarted:Ref.BooleanRef
) :
    WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Every navigation is loaded in this same WebView rather than handed to another app.
        view.loadUrl(url!!)
        return true
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    @SuppressLint("SetTextI18n")
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        Log.e("workkkk url", "binding!!.progressBar reciveing datainsta " + url);
        Log.e("workkkk urlmkj87", urlWithoutLettersQp);

        try {
            // JSONObject.quote wraps the URL in double quotes and escapes it, so a quote or
            // backslash in the link cannot end the script's string literal early.
            mainActivity.webViewInsta.evaluateJavascript(
                "javascript:(function() { " +

                        "var ell = document.getElementsByTagName('input');" +

                        "ell[0].value =" + JSONObject.quote(urlWithoutLettersQp) + ";" +

                        "var bbb = document.getElementsByTagName('button');" +
                        "bbb[2].click();" +
                        "})();"
            ) { s ->
                Log.e("workkkk0", "binding!!.progressBar reciveing data " + s);
                try {
                    // onPageFinished can run more than once, and each run posts another runnable
                    // that then reposts itself, so several pollers may share handler until its
                    // callbacks are removed.
                    handler.postDelayed(
                        LoginSnapIntaWebRunnable(
                            mainActivity, handler,
                            urlWithoutLettersQp, listOfLinkPhotos, listOfLinkVideos,isDownloadStarted
                        )
                        , 2000
                    ) // specified time will delay for seconds

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    mainActivity.progressDralogGenaratinglink.dismiss()
                }

            }
        } catch (e: java.lang.Exception) {

            e.printStackTrace()
            mainActivity.progressDralogGenaratinglink.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        mainActivity.progressDralogGenaratinglink.dismiss()

    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Matching is a plain substring test on the whole URL, so any address containing either
        // word, even only in its query, gets the empty body.
        return if (url!!.contains("google") || url.contains("facebook")) {
            WebResourceResponse("text/plain", "UTF-8", "".byteInputStream())
        } else {
            super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}
