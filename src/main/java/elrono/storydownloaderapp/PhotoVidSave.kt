/*
 * Lets the user paste an Instagram link and save the post's photos or videos through Android's
 * DownloadManager into a folder named after the app under Downloads. When the view is created, the
 * fragment binds its views, loads a native ad, wires the click handlers and adds the toolbar menu.
 * The Download button checks storage permission before instaSave runs. instaSave sends story links
 * to SearchActivity. For a post, it rewrites the link to a /p/ JSON URL, then fetches it at once
 * with the saved login cookies or offers a dialog of fetch methods. Each fetch path pulls media
 * URLs out of the returned JSON and starts one download per photo or video, dismissing the single
 * shared progress dialog. Caption and thumbnail taps go through showAdOrGoNext, which may show a
 * full-screen ad before opening ActivityDownload or copying the caption, and a receiver registered
 * from onResume to onPause relabels the snackbar when a download finishes.
 */
package elrono.storydownloaderapp

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import elrono.storydownloaderapp.datamodel.InstagramPostDataNew
import elrono.storydownloaderapp.datamodel.instawithlogin.Item
import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstaWithLogin
import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstagramResponse
import elrono.storydownloaderapp.igtvpost.ActivityDownload
import elrono.storydownloaderapp.utils.DownloadFileMain
import elrono.storydownloaderapp.utils.PermissionUtils
import elrono.storydownloaderapp.utils.RetrofitClient
import elrono.storydownloaderapp.utils.SubscriptionActivity
import elrono.storydownloaderapp.utils.iUtils
import java.io.File
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 * Holds the view references, fetched URLs and click flags that the permission check, the fetch
 * callbacks and the ad callbacks all share, so most fields are written on one path and read on
 * another.
 */
class PhotoVidSave : Fragment() {

    /**
     * Link handed in through the "message" argument; init dereferences it with !!, so the argument
     * must be present before the view is built, and an empty string leaves the input box blank.
     */
    private var strCopiedLink: String? = null

    /**
     * Created by showSnackBar for each download batch and later relabelled by onComplete; it stays
     * null until the first download starts.
     */
    var snackBar: Snackbar? = null
    /**
     * View references filled in init; they are null before onViewCreated and are used with !!
     * afterwards, so click handlers and callbacks must only run while the view exists.
     */
    var imgThumb: ImageView? = null
    var relThumb: RelativeLayout? = null
    var edtLink: EditText? = null
    var imgVideo: ImageView? = null
    var txtDownload: TextView? = null
    var txtPaste: TextView? = null
    var txtHowUse: TextView? = null
    var txtCaption: TextView? = null
    var txtCopy: TextView? = null
    var cardCaption: CardView? = null
    /**
     * The one progress dialog shared by every fetch path; each path shows it before its request
     * and closes it through dismissMyDialogFrag or an equivalent null and isShowing check.
     */
    private var dialogbox: ProgressDialog? = null
    /**
     * Input text after trimming, written by instaSave and read by its branch checks.
     */
    var link: String? = null
    /**
     * Link with its query string removed by getUrlWithoutParameters, or an empty string when the
     * link cannot be parsed as a URI.
     */
    var urlMedia: String? = null
    /**
     * Per-item scratch URLs for getUsersInfoWithLoginCookie; each is reset to an empty string
     * right after its download is queued.
     */
    private var photoUrl: String? = null
    private var videoUrl: String? = null
    /**
     * Together these pick what happens after a tap or an ad: caption click opens ActivityDownload,
     * caption copy puts the caption on the clipboard. Every setter assigns both, so at most one is
     * true.
     */
    var isCaptionClick = false
    var isCaptionCopy = false
    /**
     * Owner name used as a file-name prefix; the Retrofit paths store it with a trailing
     * underscore, the GraphQL path stores it bare.
     */
    var myInstaUsername: String? = ""

    /**
     * First item of the last successful with-login response, read on the main thread to fill the
     * caption card and thumbnail.
     */
    var modelGetEdgetoNodeItem: Item? = null

    /**
     * True when HelperClass reports a purchase or subscription at init time; it lets
     * showAdOrGoNext and showBigAd skip the full-screen ad.
     */
    private var inAppFlag = false
    /**
     * Set true only on an HTTP 200 in getUsersInfoWithLoginCookie and cleared before each
     * automatic fetch, so the ad counter only advances after a real result.
     */
    private var isResponseAvailable = false
    /**
     * Main-looper handler through which getUsersInfoWithLoginCookie moves its UI updates off the
     * Retrofit callback.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Thumbnail sources from the last with-login response: photoUrlTemp holds a photo URL,
     * videoUrlTemp a cover image of a video. An empty photoUrlTemp makes the thumbnail show the
     * video cover, and both are cleared once it is loaded.
     */
    var photoUrlTemp: String? = ""
    var videoUrlTemp = ""

    /**
     * Scratch URLs for the Retrofit paths, reset to an empty string after each download is handed
     * to DownloadFileMain.
     */
    var myPhotoUrlIs: String? = null
    var myVideoUrlIs: String? = null



    /**
     * init must run before setClickEvent because every listener there dereferences views that init
     * finds; loadAd and setupMenu do not depend on the listeners.
     */
    override fun onViewCreated( view: View,  savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        loadAd(view)
        setClickEvent()
        setupMenu()
    }

    /**
     * Shows the native ad only when no purchase or subscription is found, passing the shimmer view
     * as its loading placeholder; paying users get both ad containers hidden instead.
     */
    private fun loadAd(view: View) {
        val admobNative = view.findViewById<RelativeLayout>(R.id.admob_native_home)
        val cardNative = view.findViewById<CardView>(R.id.card_native_home)
        val shimmer = view.findViewById<View>(R.id.includeView)
        if (!HelperClass.checkPurchaseOrSub(requireActivity())) {
            val adMedia = view.findViewById<MediaView>(R.id.ad_media)
            adMedia.visibility = View.VISIBLE
            HelperClass.loadAdmobNativeAd(requireActivity(), admobNative, shimmer, false)
        } else {
            cardNative.visibility = View.GONE
            admobNative.visibility = View.GONE
        }
    }

    override fun onCreateView(
         inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The argument is read before inflation so that init, which runs later in onViewCreated,
        // can prefill the link box.
        strCopiedLink= requireArguments().getString("message")
        return inflater.inflate(R.layout.activity_photovid_save, container, false)
    }

    fun setupMenu() {
        // Binding the provider to viewLifecycleOwner at RESUMED adds the menu items only while the
        // fragment is resumed and removes them when the view is destroyed, so they are not added
        // again on each view recreation.
        requireActivity().addMenuProvider(object : MenuProvider {

             override fun onCreateMenu( menu: Menu,  menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.insta_menu, menu)
            }

             override fun onMenuItemSelected( menuItem: MenuItem): Boolean {
                // Handle the menu selection
                return when (menuItem.itemId) {
                    // Opens the Instagram app if installed; otherwise it opens its store listing.
                    R.id.action_inst -> {
                        // Create a new intent
                        val i: Intent?
                        // Check if the "Instagram" app is installed on the device
                        val packageManager: PackageManager = requireActivity().packageManager
                        try {
                            i = packageManager.getLaunchIntentForPackage("com.instagram.android")
                            // With no launch intent, the store page is opened and a toast shown,
                            // and the exception thrown skips the launch lines and lands in the
                            // catch below. If no app can handle the market URI, startActivity
                            // throws and the same catch shows the toast.
                            if (i == null) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.instagram.android")
                                    )
                                )
                                HelperClass.showToast(
                                    requireActivity(),
                                    getString(R.string.instagram_not_installed),
                                    Toast.LENGTH_LONG
                                )
                                throw PackageManager.NameNotFoundException()
                            }
                            // Adding the launcher category makes the intent match how a
                            // home-screen icon starts the app.
                            i.addCategory(Intent.CATEGORY_LAUNCHER)
                            startActivity(i)
                        } catch (e: Exception) {
                            HelperClass.showToast(
                                requireActivity(),
                                getString(R.string.instagram_not_installed),
                                Toast.LENGTH_LONG
                            )
                        }
                        true
                    }
                    R.id.action_remove_ad -> {
                        startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    /**
     * Wires the download, paste, how-to, copy, caption and thumbnail views; it needs init to have
     * run first.
     */
    private fun setClickEvent() {
        txtDownload!!.setOnClickListener {
            // On devices where iUtils reports storage permission is needed, both READ and WRITE
            // must already be granted before instaSave runs; otherwise it runs at once.
            if (iUtils.needsStoragePermission()) {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    instaSave()
                } else {
                    // If the user picked "don't ask again" for READ, a PermissionUtils dialog is
                    // shown instead of a request. Otherwise both permissions are requested, and
                    // activityResultLauncher calls instaSave once every one is granted.
                    if (PermissionUtils.neverAskAgainSelected(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        PermissionUtils.displayNeverAskAgainDialog(requireActivity(), false)
                    } else {
                        activityResultLauncher!!.launch(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            } else {
                instaSave()
            }
        }
        txtPaste!!.setOnClickListener { pasteData() }
        txtHowUse!!.setOnClickListener { howTodownload() }
        // Copying the caption is the only tap here that increments adCounterStory, so repeated
        // copies move the interstitial closer to being due.
        txtCopy!!.setOnClickListener {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(
                requireActivity()
            )
            mFirebaseAnalytics.logEvent("PhotoVidSave_Copy", null)
            HelperClass.adCounterStory++
            isCaptionClick = false
            isCaptionCopy = true
            showAdOrGoNext()
        }
        txtCaption!!.setOnClickListener {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(
                requireActivity()
            )
            mFirebaseAnalytics.logEvent("PhotoVidSave_Caption", null)
            isCaptionClick = true
            isCaptionCopy = false
            showAdOrGoNext()
        }
        // Same action as tapping the caption, opening ActivityDownload (possibly after an ad); the
        // analytics event is logged after the action starts.
        relThumb!!.setOnClickListener {
            isCaptionClick = true
            isCaptionCopy = false
            showAdOrGoNext()
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(
                requireActivity()
            )
            mFirebaseAnalytics.logEvent("PhotoVidSave_relThumb", null)
        }
    }


    /**
     * Validates the typed link and starts the right download flow for it; called from the Download
     * button or from the permission result callback.
     */
    private fun instaSave() {
        // Hides the soft keyboard from whichever view currently has focus, so it does not cover
        // the progress dialog or results.
        val view = requireActivity().getCurrentFocus()
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Trims every character up to and including space, which removes control characters as
        // well as spaces from both ends.
        link = edtLink!!.text.toString().trim { it <= ' ' }
        // Checks run in this order: network, non-empty, contains "http", contains "instagram".
        // Each failure stops there with a field error or a toast, and nothing is fetched.
        if (HelperClass.isNetworkAvailable(activity)) {
            if (link != "") {
                if (link!!.contains("http")) {
                    if (link!!.contains("instagram")) {
                        urlMedia = getUrlWithoutParameters(link!!)
                        // Story links go to SearchActivity with the original link, query string
                        // included, and skip every fetch below.
                        if (link!!.contains("stories")) {
                            FirebaseAnalytics.getInstance(requireActivity()).logEvent("PhotoVidSave_stories", null)
                            val intent = Intent(requireActivity(), SearchActivity::class.java)
                            intent.putExtra("isDp", false)
                            intent.putExtra("link", link)
                            startActivity(intent)
                        } else {
                            // The input box is cleared before the fetch, so the link cannot be
                            // submitted twice by accident.
                            edtLink!!.text.clear()
                            var mUrlData: String = urlMedia.toString()

                            System.err.println("workkkkkkkkk 1122112 " + mUrlData)
                            if (mUrlData.contains("/reel/"))
                                mUrlData = mUrlData.replace("/reel/", "/p/")
                            if (mUrlData.contains("/tv/")) mUrlData =
                                mUrlData.replace("/tv/", "/p/")
                            mUrlData += "?__a=1&__d=dis"

                            // The method dialog is built on every post link but shown only when
                            // the saved userid or sessionid is empty; when both are set, the try
                            // block below fetches directly instead.
                            requireActivity().apply {
                                if (!isFinishing) {
                                    val methodDialog = Dialog(this)
                                    methodDialog.setContentView(R.layout.tiktok_optionselect_dialog)

                                    val btnMethod0 = methodDialog.findViewById<Button>(R.id.dig_btn_met0)
                                    val btnOfficialApi1 = methodDialog.findViewById<Button>(R.id.dig_btn_met1)
                                    val btnOfficialApi2 = methodDialog.findViewById<Button>(R.id.dig_btn_met2)
                                    val btnInvidInstance1 = methodDialog.findViewById<Button>(R.id.dig_btn_met3)
                                    val btnInvidInstance2Mp3 = methodDialog.findViewById<Button>(R.id.dig_btn_met4)
                                    val btnNewCreatora =     methodDialog.findViewById<Button>(R.id.dig_btn_met5)
                                    val btnDisplayInsta =    methodDialog.findViewById<Button>(R.id.dig_btn_met6)

                                    // These two buttons are made visible here; the layout decides
                                    // their default state.
                                    btnNewCreatora.visibility =   View.VISIBLE
                                    btnDisplayInsta.visibility = View.VISIBLE

                                    // Each fetching button closes the dialog, shows the shared
                                    // progress dialog and passes a cookie string of the form
                                    // "ds_user_id=<saved userid>; sessionid=<saved sessionid>"
                                    // built from preferences.
                                    btnMethod0.setOnClickListener {
                                        methodDialog.dismiss()
                                        dialogbox!!.setMessage("Checking link, please wait.")
                                        dialogbox!!.show()
                                        fetchInstagramData(mUrlData, "ds_user_id=" + HelperClass.getStringPref(getActivity(), "userid") + "; sessionid=" + HelperClass.getStringPref(getActivity(), "sessionid"))
                                    }
                                    // This button only closes the dialog, and no request is made.
                                    btnOfficialApi1.setOnClickListener {
                                        methodDialog.dismiss()
                                    }
                                    // Runs the thread-based path through
                                    // downloadInstagramImageOrVideodata_old_withlogin.
                                    btnOfficialApi2.setOnClickListener {
                                        methodDialog.dismiss()
                                        dialogbox!!.setMessage("Checking link, please wait.")
                                        dialogbox!!.show()
                                        downloadInstagramImageOrVideodata_old_withlogin(mUrlData,"ds_user_id=" + HelperClass.getStringPref(getActivity(), "userid") + "; sessionid=" + HelperClass.getStringPref(getActivity(), "sessionid"))
                                    }
                                    // Runs the Retrofit with-login path, which falls back to the
                                    // thread-based path if its response cannot be parsed.
                                    btnInvidInstance1.setOnClickListener {
                                        methodDialog.dismiss()
                                        dialogbox!!.setMessage("Checking link, please wait.")
                                        dialogbox!!.show()

                                        downloadInstagramImageOrVideodata_withlogin(mUrlData,"ds_user_id=" + HelperClass.getStringPref(getActivity(), "userid") + "; sessionid=" + HelperClass.getStringPref(getActivity(), "sessionid"))
                                    }
                                    methodDialog.findViewById<Button>(R.id.dig_btn_cancel).setOnClickListener {
                                        methodDialog.dismiss()
                                    }

                                    // Back and outside taps cannot close the dialog; only its
                                    // buttons can.
                                    methodDialog.setCancelable(false)
                                    if (HelperClass.getStringPref(getActivity(), "userid") == "" || HelperClass.getStringPref(getActivity(), "sessionid") == "") methodDialog.show()
                                }
                            }
                            try {
                                // Automatic path: with both login preferences set, no dialog
                                // appears, and the GraphQL fetch starts at once with the saved
                                // cookies.
                                if (HelperClass.getStringPref(
                                        getActivity(),
                                        "userid"
                                    ) != "" && HelperClass.getStringPref(
                                        getActivity(),
                                        "sessionid"
                                    ) != ""
                                ) {
                                    // Cleared before the request so the ad counter in
                                    // getUsersInfoWithLoginCookie cannot count a previous result.
                                    isResponseAvailable = false
                                    dialogbox!!.setMessage("Checking link, please wait.")
                                    dialogbox!!.show()
                                    FirebaseAnalytics.getInstance(
                                        requireActivity()
                                    ).logEvent("PhotoVidSave_Reels", null)
                                    fetchInstagramData(mUrlData, "ds_user_id=" + HelperClass.getStringPref(getActivity(), "userid") + "; sessionid=" + HelperClass.getStringPref(getActivity(), "sessionid"))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                    } else {
                        edtLink!!.error = "This link is not valid for download"
                    }
                } else {
                    edtLink!!.error = "This link is not valid for download"
                }
            } else {
                edtLink!!.error = "Please enter the link"
            }
        } else {
            Toast.makeText(
                getActivity(),
                getString(R.string.internet_is_not_working),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Dismisses the shared progress dialog only if it exists and is showing, so every fetch path
     * can call it any number of times.
     */
    fun dismissMyDialogFrag() {
        if (dialogbox != null) {
            if (dialogbox!!.isShowing) {
                dialogbox!!.dismiss()
            }
        }
    }
    /**
     * Runs the GraphQL fetch on the IO dispatcher, because scrapePost blocks on the network. A
     * carousel downloads every child node; otherwise the single media is downloaded. Videos use
     * their video URL and images the last display resource. Any failure is printed and shown as a
     * toast, and the finally block closes the progress dialog whether or not anything downloaded.
     */
    fun fetchInstagramData(instagramUrl: String, cookies: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val responseJson = scrapePost(instagramUrl, cookies)
                val postData = InstagramPostDataNew.fromJson(responseJson)

                // A missing owner yields the literal prefix "unknown_user", so file names never
                // start empty.
                val username = postData.owner?.username ?: "unknown_user"
                myInstaUsername = username

                val edges = postData.edgeSidecarToChildren?.edges
                if (!edges.isNullOrEmpty()) {
                    edges.forEach { edge ->
                        val node = edge.node ?: return@forEach
                        if (node.isVideo == true) {
                            node.videoURL?.let { videoUrl ->
                                val fileName = username + iUtils.getVideoFilenameFromURL(videoUrl)
                                downloadMedia(videoUrl, fileName, ".mp4")
                            }
                        } else {
                            // The last display resource is taken as the image to save; an empty or
                            // missing list means this child is skipped.
                            val imageUrl = node.displayResources?.lastOrNull()?.src
                            imageUrl?.let {
                                val fileName = username + iUtils.getImageFilenameFromURL(it)
                                downloadMedia(it, fileName, ".png")
                            }
                        }
                    }
                } else {
                    // Single image or video
                    if (postData.isVideo == true) {
                        postData.videoURL?.let { videoUrl ->
                            val fileName = username + "_" + iUtils.getVideoFilenameFromURL(videoUrl)
                            downloadMedia(videoUrl, fileName, ".mp4")
                        }
                    } else {
                        val imageUrl = postData.displayResources?.lastOrNull()?.src
                        imageUrl?.let {
                            val fileName = username + "_" + iUtils.getImageFilenameFromURL(it)
                            downloadMedia(it, fileName, ".png")
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                println("Error fetching Instagram data: ${e.message}")
                iUtils.ShowToastError(requireActivity(), resources.getString(R.string.somthing))
            } finally {
                dismissMyDialogFrag()
            }
        }
    }

    @Throws(Exception::class)
    fun scrapePost(urlOrShortcode: String, mycookies: String?): String {
        var shortcode = urlOrShortcode

        if (urlOrShortcode.contains("http")) {
            shortcode = urlOrShortcode.split("/p/").last().split("/", "?")[0]
        }

        println("Scraping Instagram post: $shortcode")

        // The three optional query variables are sent as explicit JSON nulls next to the
        // shortcode.
        val variables = JSONObject().apply {
            put("shortcode", shortcode)
            put("fetch_tagged_user_count", JSONObject.NULL)
            put("hoisted_comment_id", JSONObject.NULL)
            put("hoisted_reply_id", JSONObject.NULL)
        }

        // The variables JSON is URL-encoded as UTF-8 into a form body together with a fixed doc_id
        // value.
        val formBody = "variables=" + URLEncoder.encode(variables.toString(), StandardCharsets.UTF_8.toString()) +
                "&doc_id=8845758582119845"

        val client = OkHttpClient()
        val requestBody = formBody.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())

        // With cookies the request also carries them and a fixed User-Agent header; with a null
        // cookie string only the content type header is added.
        val request: Request = if (mycookies != null) {
            Request.Builder()
                .url(InstaExtraHelper.WEBURL + "graphql/query")
                .post(requestBody)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Cookie", mycookies)
                .addHeader("User-Agent", "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
                .build()
        } else {
            Request.Builder()
                .url(InstaExtraHelper.WEBURL + "graphql/query")
                .post(requestBody)
                .addHeader("content-type", "application/x-www-form-urlencoded")
                .build()
        }

        // The use block closes the response on every exit, including the exceptions thrown for a
        // failed status or unparsable JSON.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw Exception("Request failed with status: ${response.code}")
            }

            val responseData = response.body?.string()
            val fullDataJson = JSONObject(responseData)
            return fullDataJson.getJSONObject("data")
                .getJSONObject("xdt_shortcode_media")
                .toString()
        }
    }

    /**
     * Shows the downloading snackbar and queues one download. The file name is passed as the
     * download title, and the extension picks the Downloads destination in startDownload.
     */
    private fun downloadMedia(url: String, fileName: String, extension: String) {
        showSnackBar()
        startDownload(url, fileName, "", extension)
    }

                                /**
                                 * Retrofit with-login path: it parses the body as
                                 * ModelInstaWithLogin and downloads through DownloadFileMain.
                                 * Media type 8 is walked item by item as a carousel, type 2 is a
                                 * video and anything else an image. Any exception during parsing
                                 * or download starts the thread-based fallback with cookies
                                 * rebuilt from preferences.
                                 */
                                fun downloadInstagramImageOrVideodata_withlogin(url: String?,cookies: String?) {
                                    // A null or empty cookie string is replaced by an empty
                                    // string, so the !! below cannot fail.
                                    val cookie = if (TextUtils.isEmpty(cookies)) "" else cookies
                                    val client = RetrofitClient.getClient()
                                    val call = client.getInstagramData(url,cookie!!,iUtils.generateInstagramUserAgent(),"936619743392459")

                                    call.enqueue(object : Callback<JsonObject> {
                                            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                                                // Parse the JSON data into a datamodel object
                                                try {
                                                    val listType = object : TypeToken<ModelInstaWithLogin>() {}.type
                                                    val userResponse = Gson().fromJson<ModelInstaWithLogin>(response.body(), listType)

                                                    // get(0) throws when the response has no items,
                                                    // which sends control to the fallback in the catch
                                                    // block.
                                                    println("workkkkk777 " + userResponse.getItems().get(0).getCode())
                                                    if (userResponse.getItems().get(0).getMediaType() == 8) {
                                                        myInstaUsername = userResponse.getItems().get(0).getUser().getUsername() + "_"
                                                        val carouselMedia = userResponse.getItems().get(0).getCarouselMedia()
                                                        for (i in carouselMedia.indices) {
                                                            if (carouselMedia.get(i).getMediaType() == 2) {
                                                                // The first video version and the first image
                                                                // candidate are taken as the file to save.
                                                                myVideoUrlIs = carouselMedia.get(i).getVideoVersions()[0].url
                                                                DownloadFileMain.startDownloading(requireActivity(), myVideoUrlIs, myInstaUsername + iUtils.getVideoFilenameFromURL(myVideoUrlIs), ".mp4")
                                                                // The dialog is dismissed after each item, and
                                                                // dismissMyDialogFrag ignores later calls once it is
                                                                // gone.
                                                                dismissMyDialogFrag()
                                                                myVideoUrlIs = ""
                                                            } else {
                                                                myPhotoUrlIs = carouselMedia.get(i).getImageVersions2().getCandidates()[0].url
                                                                DownloadFileMain.startDownloading(requireActivity(), myPhotoUrlIs, myInstaUsername + iUtils.getVideoFilenameFromURL(
                                                                                    myPhotoUrlIs
                                                                                ), ".png")
                                                                myPhotoUrlIs = ""
                                                                dismissMyDialogFrag()
                                                            }
                                                        }
                                                    } else {
                                                        val item = userResponse.getItems().get(0)
                                                        myInstaUsername = userResponse.getItems().get(0).getUser().getUsername() + "_"
                                                        if (item.getMediaType() == 2) {
                                                            myVideoUrlIs = item.getVideoVersions()[0].url
                                                            DownloadFileMain.startDownloading(requireActivity(),   myVideoUrlIs, myInstaUsername + iUtils.getVideoFilenameFromURL(myVideoUrlIs), ".mp4")
                                                            dismissMyDialogFrag()
                                                            myVideoUrlIs = ""
                                                        } else {
                                                            myPhotoUrlIs = item.getImageVersions2().getCandidates()[0].url
                                                            DownloadFileMain.startDownloading(requireActivity(), myPhotoUrlIs, myInstaUsername + iUtils.getVideoFilenameFromURL(myPhotoUrlIs), ".png")
                                                            dismissMyDialogFrag()
                                                            myPhotoUrlIs = ""
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    System.err.println("workkkkkkkkk 5nn errrr " + e.message)
                                                    // The nested catches run only if starting the
                                                    // fallback thread itself throws; they dismiss the
                                                    // dialog and show an error toast, or the
                                                    // private-account alert if that also fails.
                                                    try {

                                                        System.err.println("workkkkkkkkk 5.2")
                                                        downloadInstagramImageOrVideodata_old(url,"ds_user_id=" + HelperClass.getStringPref(getActivity(), "userid") + "; sessionid=" + HelperClass.getStringPref(getActivity(), "sessionid"))
                                                    } catch (e2: Exception) {
                                                        try {
                                                            // If all attempts fail, show an error
                                                            dismissMyDialogFrag()
                                                            System.err.println("workkkkkkkkk 5.1")
                                                            e2.printStackTrace()
                                                            requireActivity().runOnUiThread {
                                                                iUtils.ShowToastError(
                                                                    requireActivity(),
                                                                    resources.getString(R.string.error_occ)
                                                                )
                                                            }
                                                        } catch (e2: Exception) {
                                                            e2.printStackTrace()
                                                            requireActivity().runOnUiThread {
                                                                dismissMyDialogFrag()
                                                                if (!requireActivity().isFinishing) {
                                                                    privateAccountAlert()
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Network-level failures close the dialog and show a
                                            // generic error toast on the UI thread.
                                            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                                                println("response1122334455:   Failed0")
                                                dismissMyDialogFrag()
                                                requireActivity().runOnUiThread {
                                                    iUtils.ShowToastError(
                                                        requireActivity(),
                                                        resources.getString(R.string.somthing))
                                                }
                                            }
                                        })
                                }




                                /**
                                 * Picks a random index into iUtils.UserAgentsList and starts
                                 * OldWithLoginThread with the URL, cookie string, that index and
                                 * this fragment. Random.nextInt throws IllegalArgumentException if
                                 * the list is empty.
                                 */
                                fun downloadInstagramImageOrVideodata_old_withlogin(
                                    mUrlData: String?,
                                    string: String?
                                ) {
                                    var userAgentIndex: Int = Random().nextInt(iUtils.UserAgentsList.size)
                                    OldWithLoginThread(mUrlData,string,userAgentIndex,this).start()
                                }
                                // Retrofit call to get Instagram image data
                                fun downloadInstagramImageOrVideodata(url: String?,cookies: String?) {
                                    val cookie = if (TextUtils.isEmpty(cookies)) "" else cookies
                                    val client = RetrofitClient.getClient()
                                    val call = client.getInstagramData(url,cookie!!,iUtils.generateInstagramUserAgent(),"936619743392459")

                                    call.enqueue(object : Callback<JsonObject> {
                                            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {

                                                // Parse the JSON data into a datamodel object

                                                println("response1122334455 ress :   " + response.body())

                                                try {

                                                    // The body is turned back into a JSON string and
                                                    // parsed again by Gson into ModelInstagramResponse.
                                                    val listType = object : TypeToken<ModelInstagramResponse>() {}.type
                                                    val userResponse =
                                                        GsonBuilder().create()
                                                            .fromJson<ModelInstagramResponse>(
                                                                response.body().toString(),
                                                                listType
                                                            )

                                                    if (userResponse != null) {
                                                        // A non-null edge_sidecar_to_children marks a
                                                        // multi-item post; its absence means a single photo
                                                        // or video.
                                                        if (userResponse.graphql.shortcodeMedia.edge_sidecar_to_children != null) {
                                                            val sidecar =
                                                                userResponse.graphql.shortcodeMedia.edge_sidecar_to_children
                                                            myInstaUsername = userResponse.graphql.shortcodeMedia.owner.username + "_"
                                                            val edges =
                                                                sidecar.modelEdNodes
                                                            for (i in edges.indices) {
                                                                if (edges.get(i).modelNode.isIs_video) {
                                                                    myVideoUrlIs =
                                                                        edges.get(i).modelNode.video_url
                                                                    DownloadFileMain.startDownloading(
                                                                        requireActivity(),
                                                                        myVideoUrlIs,
                                                                        myInstaUsername + iUtils.getVideoFilenameFromURL(
                                                                            myVideoUrlIs
                                                                        ),
                                                                        ".mp4"
                                                                    )
                                                                    dismissMyDialogFrag()
                                                                    myVideoUrlIs = ""
                                                                } else {
                                                                    val dispRes =
                                                                        edges.get(i).modelNode.display_resources
                                                                    // The last display resource is used, so an empty
                                                                    // list throws and moves control to the retry in the
                                                                    // catch block.
                                                                    myPhotoUrlIs =
                                                                        dispRes.get(dispRes.size - 1).src
                                                                    DownloadFileMain.startDownloading(
                                                                        requireActivity(),
                                                                        myPhotoUrlIs,
                                                                        myInstaUsername + iUtils.getImageFilenameFromURL(
                                                                            myPhotoUrlIs
                                                                        ),
                                                                        ".png"
                                                                    )
                                                                    myPhotoUrlIs = ""
                                                                    dismissMyDialogFrag()

                                                                }
                                                            }
                                                        } else {
                                                            val isVideo =
                                                                userResponse.graphql.shortcodeMedia.isIs_video
                                                            myInstaUsername =
                                                                userResponse.graphql.shortcodeMedia.owner.username
                                                                    .toString() + "_"
                                                            if (isVideo) {
                                                                myVideoUrlIs =
                                                                    userResponse.graphql.shortcodeMedia.video_url
                                                                DownloadFileMain.startDownloading(
                                                                    requireActivity(),
                                                                    myVideoUrlIs,
                                                                    myInstaUsername + iUtils.getVideoFilenameFromURL(
                                                                        myVideoUrlIs
                                                                    ),
                                                                    ".mp4"
                                                                )
                                                                dismissMyDialogFrag()
                                                                myVideoUrlIs = ""
                                                            } else {
                                                                val dispRes =
                                                                    userResponse.graphql.shortcodeMedia.display_resources
                                                                myPhotoUrlIs =
                                                                    dispRes.get(dispRes.size - 1).src
                                                                DownloadFileMain.startDownloading(
                                                                    requireActivity(),
                                                                    myPhotoUrlIs,
                                                                    myInstaUsername + iUtils.getImageFilenameFromURL(
                                                                        myPhotoUrlIs
                                                                    ),
                                                                    ".png"
                                                                )
                                                                dismissMyDialogFrag()
                                                                myPhotoUrlIs = ""

                                                            }
                                                        }
                                                    } else {
                                                        // A null parse result, for example from an empty
                                                        // body, ends with a generic error toast and the
                                                        // dialog closed.
                                                        requireActivity().runOnUiThread {
                                                            iUtils.ShowToastError(
                                                                requireActivity(),
                                                                resources.getString(R.string.somthing)
                                                            )
                                                        }
                                                        dismissMyDialogFrag()

                                                    }
                                                } catch (e: Exception) {
                                                    try{
                                                        System.err.println("workkkkkkkkk 4")
                                                        downloadInstagramImageOrVideodata(url,"")
                                                    }catch (e2:Exception) {
                                                        try{
                                                        e2.printStackTrace()
                                                        println("response1122334455 exe 1:   " + e2.getLocalizedMessage())
                                                        dismissMyDialogFrag()
                                                        System.err.println("workkkkkkkkk 5.1")
                                                        e2.printStackTrace()
                                                        requireActivity().runOnUiThread {
                                                            iUtils.ShowToastError(
                                                                requireActivity(),
                                                                resources.getString(R.string.error_occ)
                                                            )
                                                        }
                                                        } catch (e2: Exception) {
                                                            e2.printStackTrace()
                                                            requireActivity().runOnUiThread {
                                                                dismissMyDialogFrag()
                                                                if (!requireActivity().isFinishing) {
                                                                    e2.printStackTrace()
                                                                    requireActivity().runOnUiThread {
                                                                        iUtils.ShowToastError(requireActivity(),
                                                                            resources.getString(R.string.somthing))
                                                                    }
                                                                    println("response1122334455 exe 1:   " + e2.getLocalizedMessage())
                                                                    dismissMyDialogFrag()
                                                                    privateAccountAlert()
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Failure handling is wrapped in try because
                                            // requireActivity throws once the fragment is
                                            // detached.
                                            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                                                try {
                                                    println("response1122334455:   Failed0" + t.message)
                                                    dismissMyDialogFrag()
                                                    requireActivity().runOnUiThread {
                                                        iUtils.ShowToastError(
                                                            requireActivity(),
                                                            resources.getString(R.string.somthing)
                                                        )
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        })
                                }
                                /**
                                 * Same as the with-login starter but runs OldThread, with a random
                                 * index into iUtils.UserAgentsList.
                                 */
                                fun downloadInstagramImageOrVideodata_old(s: String?, string: String?) {
                                    var userAgentIndex: Int = Random().nextInt(iUtils.UserAgentsList.size)
                                    OldThread(s,string,userAgentIndex,this).start()
                                }

                                /**
                                 * Runs the pending caption action directly when no ad is due, no
                                 * ad is loaded or the user has paid; otherwise an ad is shown
                                 * first. For example, with adNumToShow 3 and isAdOpenedPhoto
                                 * false, a counter of 2 acts directly, while 3 goes to the ad when
                                 * one is loaded and the user has not paid.
                                 */
                                private fun showAdOrGoNext() {
                                    if ((!HelperClass.isAdOpenedPhoto && HelperClass.adCounterStory < HelperClass.adNumToShow) || HelperClass.mBigAd == null || inAppFlag) {
                                        // When neither flag is set, the direct branch does
                                        // nothing.
                                        if (isCaptionClick) {
                                            val intent = Intent(getActivity(), ActivityDownload::class.java)
                                            startActivity(intent)
                                        } else if (isCaptionCopy) {
                                            val clipboardManager =
                                                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            val clipData = ClipData.newPlainText(
                                                "Caption",
                                                txtCaption!!.getText().toString()
                                            )
                                            clipboardManager.setPrimaryClip(clipData)
                                            Toast.makeText(
                                                getActivity(),
                                                getString(R.string.caption_copied),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    } else {
                                        // When HelperClass asks for it, a "Loading..." dialog
                                        // stays up for 800 ms before the ad, and is closed just
                                        // before showBigAd runs.
                                        if (HelperClass.isLoadingShow) {
                                            dialogbox!!.setMessage("Loading...")
                                            dialogbox!!.setCanceledOnTouchOutside(false)
                                            dialogbox!!.show()
                                            // The no-argument Handler binds to the current
                                            // thread's looper, which is the main thread when this
                                            // runs from a click.
                                            val handler = Handler()
                                            handler.postDelayed({
                                                if (dialogbox != null) {
                                                    if (dialogbox!!.isShowing) {
                                                        dialogbox!!.dismiss()
                                                    }
                                                }
                                                showBigAd()
                                            }, 800)
                                        } else {
                                            showBigAd()
                                        }
                                    }
                                }

                                private fun getUrlWithoutParameters(url: String): String {
                                    try {
                                        val uri = URI(url)
                                        return URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        HelperClass.showToast(
                                            getActivity(),
                                            resources.getString(R.string.try_again),
                                            Toast.LENGTH_SHORT
                                        )
                                        return ""
                                    }
                                }

                                /**
                                 * Replaces the link box with the first clipboard item's text. An
                                 * empty clipboard, or an exception while reading the text, writes
                                 * an empty string, so any earlier text in the box is cleared.
                                 */
                                fun pasteData() {
                                    val clipboard =
                                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    var pasteData = ""
                                    if (clipboard.hasPrimaryClip()) {
                                        val clip = clipboard.primaryClip
                                        val item = clip!!.getItemAt(0)
                                        try {
                                            pasteData = item.text.toString()
                                        } catch (e: Exception) {
                                        }
                                    }
                                    edtLink!!.setText(pasteData)
                                }
                                /**
                                 * Finds the views, prefills the link when the argument is
                                 * non-empty, creates the shared progress dialog and reads the
                                 * purchase state once per view creation.
                                 */
                                private fun init(view: View) {
                                    edtLink = view.findViewById(R.id.edMainLink)
                                    if (strCopiedLink!!.length > 0 && edtLink !=null) {
                                        edtLink!!.setText(strCopiedLink)
                                    }
                                    txtDownload = view.findViewById(R.id.btnDownload)
                                    txtPaste = view.findViewById(R.id.btnPaste)
                                    txtHowUse = view.findViewById(R.id.txt_how_to_use)
                                    imgThumb = view.findViewById(R.id.imgThumb)
                                    txtCaption = view.findViewById(R.id.txtCaption)
                                    txtCopy = view.findViewById(R.id.txtCopy)
                                    relThumb = view.findViewById(R.id.relThumb)
                                    imgVideo = view.findViewById(R.id.img_video)
                                    cardCaption = view.findViewById(R.id.cardCaption)
                                    dialogbox = ProgressDialog(getActivity())
                                    inAppFlag = HelperClass.checkPurchaseOrSub(requireActivity())
                                }


                                /**
                                 * Opens the how-to screen with no extras.
                                 */
                                fun howTodownload() {
                                    startActivity(Intent(getActivity(), HowToUse::class.java))
                                }

                                /**
                                 * With-login Retrofit fetch using a story cookie: it shows the
                                 * dialog itself and rewrites the URL exactly as instaSave does. A
                                 * login error opens loginBox, 200 downloads the media, 404 shows a
                                 * not-from toast or the private-account alert, and any other code
                                 * asks the user to try again. UI updates are then posted to the
                                 * main looper.
                                 */
                                private fun getUsersInfoWithLoginCookie(mUrlData: String, storyCookie: String) {
                                    dialogbox!!.setMessage("Checking link, please wait.")
                                    dialogbox!!.show()
                                    var url = mUrlData
                                    //If link spacial then this code
                                    if (url.contains("/reel/")) url = url.replace("/reel/", "/p/")
                                    if (url.contains("/tv/")) url = url.replace("/tv/", "/p/")
                                    url += "?__a=1&__d=dis"
                                    val client = RetrofitClient.getClient()
                                    val call: Call<ModelInstaWithLogin> = client.loadMediaData(url, storyCookie)
                                    call.enqueue(object : Callback<ModelInstaWithLogin?> {
                                        override fun onResponse(call: Call<ModelInstaWithLogin?>, response: retrofit2.Response<ModelInstaWithLogin?>) {
                                            try {
                                                // A non-successful response whose error body text
                                                // contains "login" closes the dialog and asks the
                                                // user to sign in.
                                                if (!response.isSuccessful && response.errorBody().toString()
                                                        .contains("login")
                                                ) {
                                                    if (dialogbox != null) {
                                                        if (dialogbox!!.isShowing) {
                                                            dialogbox!!.dismiss()
                                                        }
                                                    }
                                                    loginBox()
                                                } else if (response.code() == 200) {
                                                    // Marks the result as real so the posted block below
                                                    // advances the ad counter.
                                                    isResponseAvailable = true
                                                    val userResponse: ModelInstaWithLogin? = response.body()
                                                    modelGetEdgetoNodeItem = userResponse!!.getItems().get(0)
                                                    val mUserName = modelGetEdgetoNodeItem?.user?.username.toString()
                                                    // Media type 8 is treated as a carousel and each
                                                    // entry is downloaded; type 2 entries are videos and
                                                    // all others photos. A failure on one entry is
                                                    // swallowed, so the rest still download.
                                                    if (userResponse.getItems().get(0).getMediaType() == 8) {
                                                        for (i in modelGetEdgetoNodeItem!!.carouselMedia!!.indices) {
                                                            if (modelGetEdgetoNodeItem!!.carouselMedia!![i]?.mediaType == 2) {
                                                                try {
                                                                    videoUrl = modelGetEdgetoNodeItem!!.carouselMedia!![i]?.videoVersions?.get(0)?.url
                                                                    // Passes "/<app name>/" as the title, "<user>'s
                                                                    // video" as the user name and the URL-derived file
                                                                    // name in the extension slot of startDownload.
                                                                    startDownload(videoUrl, "/" + getString(R.string.app_name)  + "/", mUserName + "'s video", getVideoFilenameFromURL(videoUrl))
                                                                    // The video's first cover image is kept as the
                                                                    // thumbnail source.
                                                                    videoUrlTemp = modelGetEdgetoNodeItem!!.carouselMedia!![i]!!.imageVersions2.candidates[0]!!.url!!
                                                                } catch (e: Exception) { }
                                                                videoUrl = ""
                                                            } else {
                                                                try {
                                                                    photoUrl = modelGetEdgetoNodeItem!!.carouselMedia!![i]?.imageVersions2?.candidates?.get(0)?.url
                                                                    startDownload(photoUrl, "/" + getString(R.string.app_name)  + "/", mUserName + "'s photo", getImageFilenameFromURL(photoUrl))
                                                                    // photoUrlTemp ends up holding the last photo in the
                                                                    // carousel, which the posted block prefers over any
                                                                    // video cover.
                                                                    photoUrlTemp = photoUrl
                                                                } catch (e: Exception) { }
                                                                photoUrl = ""
                                                            }
                                                        }
                                                        showSnackBar()
                                                    } else {
                                                        //Single Media Download
                                                        if (modelGetEdgetoNodeItem != null && modelGetEdgetoNodeItem!!.mediaType == 2) {
                                                            videoUrl = modelGetEdgetoNodeItem?.videoVersions?.get(0)?.url
                                                            startDownload(videoUrl, "/" + getString(R.string.app_name)  + "/", mUserName + "'s video", getVideoFilenameFromURL(videoUrl))
                                                            videoUrlTemp = modelGetEdgetoNodeItem!!.imageVersions2.candidates[0]!!.url!!
                                                            videoUrl = ""
                                                        } else {
                                                            photoUrl = modelGetEdgetoNodeItem!!.imageVersions2.candidates[0]!!.url
                                                            startDownload(photoUrl, "/" + getString(R.string.app_name)  + "/", mUserName + "'s photo", getImageFilenameFromURL(photoUrl))
                                                            photoUrlTemp = photoUrl
                                                            photoUrl = ""
                                                        }
                                                        showSnackBar()
                                                    }
                                                } else if (response.code() == 404) {
                                                    if (InstaExtraHelper.getDs_userId() != null && InstaExtraHelper.getDs_userId() != "") {
                                                        requireActivity().runOnUiThread {
                                                            HelperClass.showToast(requireActivity(), getString(R.string.this_media_is_not_from_the), Toast.LENGTH_LONG)
                                                        }
                                                    } else {
                                                        privateAccountAlert()
                                                    }
                                                } else {
                                                    requireActivity().runOnUiThread {
                                                        HelperClass.showToast(requireActivity(), getString(R.string.try_again), Toast.LENGTH_LONG)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                isResponseAvailable = false
                                                e.printStackTrace()
                                            }
                                            // Always posted, even after an exception, so the
                                            // dialog is closed and the thumbnail temporaries are
                                            // reset on every response.
                                            handler.post(Runnable {
                                                if (dialogbox != null) {
                                                    if (dialogbox!!.isShowing) {
                                                        dialogbox!!.dismiss()
                                                    }
                                                }
                                                if (isResponseAvailable) {
                                                    HelperClass.adCounterStory++
                                                    isCaptionClick = false
                                                    isCaptionCopy = false
                                                    if ((HelperClass.isAdOpenedPhoto || HelperClass.adCounterStory >= HelperClass.adNumToShow) && HelperClass.mBigAd != null && inAppFlag) {
                                                    }
                                                }
                                                // A null caption hides the card with INVISIBLE,
                                                // which keeps its space in the layout. Otherwise the
                                                // thumbnail is the photo when photoUrlTemp is set,
                                                // and the video cover with the play icon when it is
                                                // empty.
                                                if (modelGetEdgetoNodeItem != null) {
                                                    if (modelGetEdgetoNodeItem!!.caption == null) {
                                                        cardCaption!!.visibility = View.INVISIBLE
                                                    } else {
                                                        if (photoUrlTemp == "") {
                                                            imgVideo!!.visibility = View.VISIBLE
                                                            // Glide is started only while the activity is not
                                                            // finishing, since loading into a finishing
                                                            // activity's context can fail.
                                                            if (!requireActivity().isFinishing) {
                                                                Glide.with(requireActivity())
                                                                    .load(videoUrlTemp)
                                                                    .centerCrop()
                                                                    .into(imgThumb!!)
                                                            }
                                                        } else {
                                                            imgVideo!!.visibility = View.GONE
                                                            if (!requireActivity().isFinishing) {
                                                                Glide.with(requireActivity())
                                                                    .load(photoUrlTemp)
                                                                    .centerCrop()
                                                                    .into(imgThumb!!)
                                                            }
                                                        }
                                                        val text = modelGetEdgetoNodeItem!!.caption.text
                                                        txtCaption!!.text = text
                                                        cardCaption!!.visibility = View.VISIBLE
                                                    }
                                                }

                                                // Both thumbnail sources are cleared so the next
                                                // response starts with none.
                                                photoUrlTemp = ""
                                                videoUrlTemp = ""
                                            })
                                        }

                                        // Network failures are ignored here, and nothing is shown
                                        // to the user.
                                        override fun onFailure(call: Call<ModelInstaWithLogin?>, t: Throwable) {}
                                    })
                                }

                                fun getImageFilenameFromURL(url: String?): String {
                                    try {
                                        val file = File(URL(url).path)
                                        return file.name.substring(
                                            0,
                                            file.name.lastIndexOf('.')
                                        ) + ".jpg"
                                    } catch (e: MalformedURLException) {
                                        e.printStackTrace()
                                        return System.currentTimeMillis().toString() + ".png"
                                    }
                                }

                                fun getVideoFilenameFromURL(url: String?): String {
                                    try {
                                        val file = File(URL(url).path)
                                        return file.name
                                    } catch (e: MalformedURLException) {
                                        e.printStackTrace()
                                        return System.currentTimeMillis().toString() + ".mp4"
                                    }
                                }

                                /**
                                 * Queues one download with the system DownloadManager when
                                 * HelperClass reports it available; otherwise it opens the
                                 * DownloadManager settings through HelperClass. title is both the
                                 * notification title and the base of the sanitized file name, and
                                 * ext chooses the destination.
                                 */
                                fun startDownload(
                                    url: String?,
                                    title: String,
                                    mUsername1: String?,
                                    ext: String
                                ) {
                                    if (HelperClass.checkDownloadManager(requireActivity())) {
                                        val strFileName = DownloadFileMain.sanitizeFilename(title, ext)
                                        val uri = Uri.parse(url!!.replace("\"", ""))
                                        val request = DownloadManager.Request(uri)
                                        //Setting title of request
                                        request.setTitle(title)
                                        // Both Wi-Fi and mobile data are allowed, and the
                                        // notification stays visible while the download runs.
                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                                        // Video, audio and image extensions all save to
                                        // Downloads/<app name>/<sanitized name>; any other ext
                                        // sets no destination.
                                        when (ext) {
                                            ".mp4", ".webm" -> {
                                                println("dirrrrnbrjjjn " + Environment.DIRECTORY_DOWNLOADS + getString(
                                                    R.string.app_name
                                                ))
                                                request.setDestinationInExternalPublicDir(
                                                    Environment.DIRECTORY_DOWNLOADS,
                                                    getString(R.string.app_name) + "/" + strFileName
                                                )
                                                println("dirrrrnbrjjjn img " + Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_DOWNLOADS
                                                ) + getString(R.string.app_name))
                                            }
                                            ".m4a", ".mp3", ".wav" -> {
                                                // when it is audio
                                                request.setDestinationInExternalPublicDir(
                                                    Environment.DIRECTORY_DOWNLOADS,
                                                    getString(R.string.app_name) + "/" + strFileName
                                                )
                                            }
                                            ".jpg", ".jpeg", ".png", ".gif" -> {
                                                // when it is image
                                                println("dirrrrnbrjjjn " + Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_DOWNLOADS
                                                ) + getString(R.string.app_name))
                                                request.setDestinationInExternalPublicDir(
                                                    Environment.DIRECTORY_DOWNLOADS,
                                                    getString(R.string.app_name) + "/" + strFileName
                                                )
                                                println("dirrrrnbrjjjn img " + Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_DOWNLOADS
                                                ) + getString(R.string.app_name))
                                            }
                                        }
                                        //Creating an downloadmanager object
                                        val dm =
                                            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                                        //Pass the request to the system
                                        dm.enqueue(request)
                                    } else {
                                        HelperClass.openDownloadManager(requireActivity())
                                    }
                                }

                                /**
                                 * Shows an indefinite "Downloading" snackbar on the activity's
                                 * coordinator view, so the host activity layout must contain
                                 * R.id.coordinator. Each call replaces the stored reference, and
                                 * onComplete only updates the latest one.
                                 */
                                fun showSnackBar() {
                                    snackBar = Snackbar.make(
                                        requireActivity().findViewById(R.id.coordinator),
                                        "Downloading, Please Wait...",
                                        BaseTransientBottomBar.LENGTH_INDEFINITE
                                    )
                                    snackBar!!.setActionTextColor(resources.getColor(R.color.clr_orange))
                                    val sbView: View = snackBar!!.view
                                    val textView =
                                        sbView.findViewById<TextView>(R.id.snackbar_text)
                                    textView.setTextColor(resources.getColor(R.color.clr_white_snackbar))
                                    snackBar!!.show()
                                }


                                /**
                                 * Receives every DOWNLOAD_COMPLETE broadcast, not just this
                                 * screen's downloads. It relabels the current snackbar and adds a
                                 * VIEW action that goes through showAdOrGoNext with the
                                 * caption-click flag, which ends in ActivityDownload.
                                 */
                                var onComplete = object : BroadcastReceiver() {
                                    override fun onReceive(ctxt: Context, intent: Intent) {
                                        if (snackBar != null) {
                                            snackBar!!.setText(R.string.download_complete)
                                            snackBar!!.setAction("VIEW", View.OnClickListener {
                                                isCaptionCopy = false
                                                isCaptionClick = true
                                                showAdOrGoNext()
                                            })
                                        }
                                    }
                                }

                                /**
                                 * Asks the user to log in with a custom layout. Any exception from
                                 * show() is swallowed, and Login opens LoginFb with type
                                 * "instagram".
                                 */
                                private fun loginBox() {
                                    val builder = AlertDialog.Builder(requireActivity())
                                    val dailogLayout = layoutInflater.inflate(R.layout.dailog_login_alert, null)
                                    builder.setView(dailogLayout)
                                    val CancelLogin = dailogLayout.findViewById<TextView>(R.id.txt_cancel)
                                    val btnLogin = dailogLayout.findViewById<TextView>(R.id.txt_login)
                                    val dialog = builder.create()
                                    try {
                                        dialog.show()
                                    } catch (e: Exception) {
                                    }
                                    btnLogin.setOnClickListener {
                                        dialog.dismiss()
                                        val i = Intent(requireActivity(), LoginFb::class.java)
                                        i.putExtra("type", "instagram")
                                        startActivity(i)
                                    }
                                    CancelLogin.setOnClickListener { dialog.dismiss() }
                                }
                                /**
                                 * Shown when media cannot be reached and may be private; Login
                                 * opens LoginFb with type "instagram", and show() exceptions are
                                 * swallowed.
                                 */
                                fun privateAccountAlert() {
                                    val builder = AlertDialog.Builder(requireActivity())
                                    builder.setMessage("If you are trying to download photo/video of private account, you need to LOGIN for that if you are not login.")
                                    builder.setTitle("Private Media")
                                    builder.setPositiveButton("Login") { dialog, which ->
                                        dialog.dismiss()
                                        val i = Intent(requireActivity(), LoginFb::class.java)
                                        i.putExtra("type", "instagram")
                                        startActivity(i)
                                    }
                                    builder.setNegativeButton(
                                        "Cancel"
                                    ) { dialog, which ->
                                        dialog.dismiss()
                                    }
                                    val alertDialog = builder.create()
                                    try {
                                        alertDialog.show()
                                    } catch (e: Exception) {
                                    }
                                }

                                /**
                                 * Registers the completion receiver each time the fragment
                                 * resumes; from Android 13 an export flag is passed, and
                                 * RECEIVER_EXPORTED lets broadcasts from the download provider
                                 * reach it.
                                 */
                                override fun onResume() {
                                    super.onResume()
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        requireActivity().registerReceiver(
                                            onComplete,
                                            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                                            Context.RECEIVER_EXPORTED
                                        )
                                    } else {
                                        requireActivity().registerReceiver(
                                            onComplete,
                                            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                                        )
                                    }
                                }

                                /**
                                 * Paired with onResume so the receiver is registered at most once;
                                 * downloads that finish while paused do not update the snackbar.
                                 */
                                override fun onPause() {
                                    super.onPause()
                                    requireActivity().unregisterReceiver(onComplete)
                                }

                                /**
                                 * Closes the progress dialog if it is showing, so its window is
                                 * not left attached to a destroyed fragment.
                                 */
                                override fun onDestroy() {
                                    super.onDestroy()
                                    if (dialogbox != null) {
                                        if (dialogbox!!.isShowing) dialogbox!!.dismiss()
                                    }
                                }

                                /**
                                 * Shows the loaded interstitial unless the user has paid. Once
                                 * shown, the ad is cleared and the counter and opened flag reset;
                                 * on dismissal a new ad is loaded and the pending caption action
                                 * runs. With no ad or a paying user, ActivityDownload opens
                                 * whatever the flags are.
                                 */
                                private fun showBigAd() {
                                    if (HelperClass.mBigAd != null) {
                                        if (!inAppFlag) {
                                            HelperClass.mBigAd!!.show(requireActivity())
                                            HelperClass.mBigAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                                    override fun onAdShowedFullScreenContent() {
                                                        super.onAdShowedFullScreenContent()
                                                        HelperClass.mBigAd = null
                                                        HelperClass.isAdOpenedPhoto = false
                                                        HelperClass.adCounterStory = 0
                                                    }

                                                    // Nothing beyond the superclass call happens when
                                                    // the ad fails to show.
                                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                        super.onAdFailedToShowFullScreenContent(adError)
                                                    }

                                                    override fun onAdDismissedFullScreenContent() {
                                                        super.onAdDismissedFullScreenContent()
                                                        HelperClass.loadAdBig(requireActivity())
                                                        if (isCaptionClick) {
                                                            val intent = Intent(requireActivity(), ActivityDownload::class.java)
                                                            startActivity(intent)
                                                        } else if (isCaptionCopy) {
                                                            val clipboardManager =
                                                                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                            val clipData = ClipData.newPlainText(
                                                                "Caption",
                                                                txtCaption!!.text.toString()
                                                            )
                                                            clipboardManager.setPrimaryClip(clipData)
                                                            Toast.makeText(
                                                                requireActivity(),
                                                                getString(R.string.caption_copied),
                                                                Toast.LENGTH_LONG
                                                            ).show()
                                                        }
                                                    }
                                                })
                                        } else {
                                            val intent = Intent(
                                                requireActivity(),
                                                ActivityDownload::class.java
                                            )
                                            startActivity(intent)
                                        }
                                    } else {
                                        val intent =
                                            Intent(requireActivity(), ActivityDownload::class.java)
                                        startActivity(intent)
                                    }
                                }

                                /**
                                 * Registered as a property initializer so registration happens
                                 * during construction, before the fragment is created, as
                                 * registerForActivityResult requires. The result counts as granted
                                 * only if every value is true, so an empty map also leads to
                                 * instaSave.
                                 */
                                private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                                    // Handle Permission granted/rejected
                                    var permissionGranted = true
                                    for (isPermitted in result.values) {
                                        if (!isPermitted) {
                                            permissionGranted = false
                                            break
                                        }
                                    }
                                    if (permissionGranted) {
                                        instaSave()
                                    } else {
                                        HelperClass.showToast(
                                            requireActivity(),
                                            getString(R.string.please_allow_permission),
                                            Toast.LENGTH_LONG
                                        )
                                    }
                                }


    /**
     * onCreateView reads the "message" argument, so a bundle holding it must be set on the
     * returned fragment before its view is created.
     */
    companion object {
        fun newInstance() = PhotoVidSave()
    }
}
