/*
 * A Fragment that takes a pasted link, checks it, and starts two jobs side by side. One is a
 * background preview fetch that fills the picture and caption card. The other loads an outside
 * downloader page in a WebView whose client objects are given this fragment. Those clients can
 * then call showSnackBar, showSnackBarTryAgain and privateAccountAlert. onDestroy clears the
 * shared handler and dismisses the progress dialog, so queued work does not outlive the view.
 */
package elrono.storydownloaderapp

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/** The outside web downloader the WebView drives (LoginSnapIntaWebClient fills in the link). */
private const val SNAP_INSTA_URL = "https://snapinsta.app/"

/**
 * The "home" tab when logged out: a pasted link (argument "message" prefills it) is previewed from
 * its meta tags and handed to a web downloader in a hidden WebView, whose links become downloads,
 * or StoryPublicActivity for a story.
 */
class MainActivity : Fragment() {

    /**
     * Set in onViewCreated; reading one of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var edLink: EditText
    lateinit var webViewInsta: WebView
    lateinit var progressDralogGenaratinglink: ProgressDialog
    lateinit var doc: Document
    var captionMetaTag: Element? = null
    var twitterImageMetaTag: Element? = null
    var typeMetaTag: Element? = null
    var imageUrl = ""
    var profileType = ""
    var caption = ""
    var isFirstError = false
    var isLoginAlert = false
    /**
     * A main-looper handler handed to the web client; onDestroy drops anything still queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var coordinator: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_photovid_save, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        edLink = view.findViewById(R.id.edMainLink)
        // requireArguments throws if the fragment was created without arguments; a missing
        // "message" key leaves the field empty.
        edLink.setText(requireArguments().getString("message"))
        coordinator = view.findViewById(R.id.coordinator)
        // Never added to a layout, so the downloader page loads off screen.
        webViewInsta = WebView(requireActivity())
        webViewInsta.settings.javaScriptEnabled = true
        progressDralogGenaratinglink = ProgressDialog(requireActivity())
        progressDralogGenaratinglink.setMessage(getString(R.string.genarating_download_link))
        progressDralogGenaratinglink.setCanceledOnTouchOutside(false)
        val txtCaption = view.findViewById<TextView>(R.id.txtCaption)
        // The native ad is loaded only without a recorded purchase or subscription; otherwise its
        // card is hidden.
        if (!HelperClass.checkPurchaseOrSub(requireActivity())) {
            HelperClass.loadAdmobNativeAd(requireActivity(), view.findViewById(R.id.admob_native_home), view.findViewById(R.id.includeView), false)
        } else {
            view.findViewById<View>(R.id.card_native_home).visibility = View.GONE
        }

        view.findViewById<View>(R.id.btnPaste).setOnClickListener {
            // Only the first clip item is taken; an empty clipboard leaves the field unchanged.
            val clip = (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            if (clip != null && clip.itemCount > 0) edLink.setText(clip.getItemAt(0).text)
        }
        view.findViewById<View>(R.id.btnDownload).setOnClickListener { download(view) }
        view.findViewById<View>(R.id.txt_how_to_use).setOnClickListener {
            startActivity(Intent(requireActivity(), HowToUse::class.java))
        }
        view.findViewById<View>(R.id.txtCopy).setOnClickListener {
            (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("Caption", txtCaption.text))
            Toast.makeText(requireActivity(), R.string.caption_copied, Toast.LENGTH_LONG).show()
        }
    }

    private fun download(view: View) {
        val link = edLink.text.toString().trim()
        // The checks run in order (network, then an empty field, then a link mentioning both http
        // and instagram), and only the first one that fails is reported.
        if (!HelperClass.isNetworkAvailable(requireActivity())) {
            Toast.makeText(requireActivity(), R.string.internet_is_not_working, Toast.LENGTH_LONG).show()
        } else if (link.isEmpty()) {
            edLink.error = getString(R.string.please_paste_link)
        } else if (!link.contains("http") || !link.contains("instagram")) {
            edLink.error = getString(R.string.enter_valid)
        } else {
            // Everything from the first question mark on is dropped; for example, a/b?c=d becomes
            // a/b.
            val urlWithoutLettersQp = link.substringBefore("?")
            progressDralogGenaratinglink.show()
            // Story links get no preview card, but the downloader load runs for every valid link.
            if (!urlWithoutLettersQp.contains("stories")) showPreview(view)
            loginSnapIntaWeb(urlWithoutLettersQp)
        }
    }

    /** Shows the link's picture and caption from its meta tags (loadMetaTags). */
    private fun showPreview(view: View) {
        // loadMetaTags runs off the main thread, and the views are touched only inside
        // runOnUiThread. If the fragment is detached by then, activity is null and the update is
        // skipped.
        CoroutineScope(Dispatchers.IO).launch {
            if (loadMetaTags()) activity?.runOnUiThread {
                Glide.with(this@MainActivity).load(imageUrl).centerCrop().into(view.findViewById<ImageView>(R.id.imgThumb))
                // The video badge shows only when the type read from the page is exactly "video".
                view.findViewById<View>(R.id.img_video).visibility = if (profileType == "video") View.VISIBLE else View.GONE
                view.findViewById<TextView>(R.id.txtCaption).text = caption
                view.findViewById<View>(R.id.cardCaption).visibility = View.VISIBLE
            }
        }
    }

    /** Loads the web downloader for the link; its page callbacks collect the media links. */
    fun loginSnapIntaWeb(url: String) {
        // Each call builds a fresh client with empty lists and a flag starting false, so nothing
        // carries over from a previous link.
        webViewInsta.webViewClient = LoginSnapIntaWebClient(url, this, handler, ArrayList(), ArrayList(), Ref.BooleanRef())
        webViewInsta.webChromeClient = SnapSaveWebChromeClient(this, url)
        // Both clients are set before the load starts, so they receive the first page's callbacks.
        webViewInsta.loadUrl(SNAP_INSTA_URL)
    }

    fun showSnackBar() {
        Snackbar.make(coordinator, R.string.downloading_des, Snackbar.LENGTH_LONG).show()
    }

    fun showSnackBarTryAgain() {
        // Stays on screen until its action is tapped; the retry runs download again with the
        // field's current text.
        Snackbar.make(coordinator, R.string.click_here_to_try_again, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.try_again) { download(requireView()) }.show()
    }

    fun privateAccountAlert() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.private_media)
            .setMessage(R.string.after_logging_in)
            .setPositiveButton(R.string.login) { dialog, _ ->
                dialog.dismiss()
                // "instagram" is not "mainactivity", so LoginFb returns to the home screen without
                // the extra that opens the story tab.
                startActivity(Intent(requireActivity(), LoginFb::class.java).putExtra("type", "instagram"))
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // Guarded because the dialog exists only once onViewCreated has run.
        if (::progressDralogGenaratinglink.isInitialized) progressDralogGenaratinglink.dismiss()
    }
}
