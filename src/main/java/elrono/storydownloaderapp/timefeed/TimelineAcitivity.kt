/*
 * Shows a paged timeline feed in a RecyclerView and saves or shares its posts through the system
 * DownloadManager. onCreate registers a download-complete receiver, wires the adapter's callbacks
 * to downloadFile and sharePost, and loads the first page on a background coroutine; later pages
 * reuse the cursor and hasNextPage fields. downloadFile and sharePost set the isSave, isShare and
 * isRepost flags before calling downloadProcess. Those flags then decide what the receiver, the
 * existing-file checks and shareRepostVideo do. The file and downloadId fields carry the latest
 * target between downloadProcess, downloadFromLink and the receiver, so only one share or repost
 * is tracked at a time.
 */
package elrono.storydownloaderapp.timefeed

import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import elrono.storydownloaderapp.HelperClass
import elrono.storydownloaderapp.R
import elrono.storydownloaderapp.databinding.ActivityUserFeedBinding
import elrono.storydownloaderapp.igtvpost.ActivityDownload

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimelineAcitivity : AppCompatActivity(),PaginationInterface {

    /**
     * Progress dialog shown while a share or repost download runs; its dismiss listener, set in
     * onCreate, resets all three mode flags.
     */
    private var dialog: Dialog? = null


    private var selectedPost: ModelFeedTwo?=null

    private lateinit var binding:ActivityUserFeedBinding
    /**
     * Target of the latest request, read by shareRepostVideo. downloadProcess sets it on every
     * path except a multi-item save, and it is null until the first such request.
     */
    var file: File? = null

    private lateinit var feedNodeList: ArrayList<ModelFeedTwo>
    lateinit var adapter: AdapterFeed

    var isLastPage = false
    var isLoading = false
    /**
     * End cursor of the last page that loaded, passed to getUserFeed to fetch the page after it;
     * hasNextPage comes from the same result and becomes null when the result is null.
     */
    var cursor:String?=null
    var hasNextPage:Boolean?=true

    /**
     * Obtained in downloadFromLink, so the receiver returns early while it is still null, before
     * this activity has enqueued anything.
     */
    var downloadManager: DownloadManager? = null
    /**
     * Id of the most recently enqueued download, -1 until then. After a multi-item save it holds
     * the last item's id, so the save branch of the receiver checks the queue for unfinished
     * downloads instead of comparing ids.
     */
    var downloadId: Long = -1L
    var downloadRequestView: View? = null
    /**
     * downloadFile sets only isSave, while sharePost sets isShare and optionally isRepost; the
     * dialog's dismiss listener clears all three.
     */
    var isSave:Boolean=false
    var isShare:Boolean=false
    var isRepost:Boolean=false
    var instaUtils:InstaUtils?=null

    /**
     * In save mode it shows the completion snackbar once the DownloadManager reports nothing
     * pending, running or paused, so a multi-item save gives a single snackbar after its last
     * file. In share or repost mode it reacts only to the broadcast whose id matches downloadId.
     */
    var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            if(isSave){
                try {
                    val query = DownloadManager.Query()
                    // Only show the snackbar once no download is still pending, running or paused
                    query.setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED)
                    if (downloadManager == null) {
                        return
                    } else {
                        val c: Cursor = downloadManager!!.query(query)
                        // A count above zero means another file is still in progress, so nothing
                        // is shown and the next completion broadcast repeats the check.
                        if (c.getCount() > 0) {
                        } else {
                            showSnackBar()
                        }
                        c.close()
                    }
                }catch (ignored: Exception){

                }
            }else if ((isShare || isRepost) && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId){
                // For share or repost only one file was enqueued, so its completion broadcast
                // closes the progress dialog and shares that file; dismissing also clears the
                // three mode flags.
                dialog?.dismiss()
                shareRepostVideo()
            }

        }
    }
    /**
     * The dialog, the receiver and InstaUtils are created before the adapter and the first page
     * load, because the adapter callbacks and the load coroutine use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityUserFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title="TimeLine"
        }
        dialog = CustomProgressDialog.progressDialog(this)
        dialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
            isSave = false
            isShare = false
            isRepost = false
        })
        // From API 33 a receiver registered at runtime must declare an export flag;
        // RECEIVER_EXPORTED lets the DownloadManager's broadcast reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            );
        }else{
            registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        }
        instaUtils= InstaUtils(this)



        // Pull-to-refresh runs refreshTimeline on GlobalScope, off the main thread and not tied to
        // this activity's lifecycle.
        binding.swiperefresh.setOnRefreshListener {
            GlobalScope.launch {
                refreshTimeline(this@TimelineAcitivity)
             }

        }



        feedNodeList=ArrayList()
        // The second value passed to the share callback becomes isOnlyInsta, so it selects repost
        // mode, and pos picks the item of a multi-item post.
        adapter= AdapterFeed(feedNodeList,{p->
            downloadFile(p)
        },{p,isRepost,pos->
            sharePost(p,isRepost,pos)
        },{
            user->
            val u=ModelUser()
            u.image=user?.userProfilePicture
            u.realName=user?.fullName
            u.userId=user?.userId
            u.userName=user?.userName

        },this)
        val layoutManager=LinearLayoutManager(this)
        binding.userListRecyclerView.layoutManager=layoutManager
        binding.userListRecyclerView.adapter=adapter

        // This activity is passed as the PaginationInterface; its retryPageLoad override loads the
        // next page again.
        binding.userListRecyclerView.addOnScrollListener(PaginationScrollListener(layoutManager,this))
        binding.userListRecyclerView.addOnScrollListener(ScrollListener())
        // The first page is fetched with no cursor. cursor and hasNextPage are stored before
        // switching to Main to render, and a null result still reaches showFirstPage.
        GlobalScope.launch {
            val timeLineObj=instaUtils?.getUserFeed()
            cursor=timeLineObj?.endCursor

            hasNextPage=timeLineObj?.hasNextPage
            withContext(Dispatchers.Main){
                showFirstPage(this@TimelineAcitivity,timeLineObj)
            }
        }

    }


    fun loadNextPage(){
        GlobalScope.launch {

            // Uses the cursor left by the previous page, then overwrites it unless the page failed,
            // so two loads started before either returns both ask for the same page.
            val timeLineObj=instaUtils?.getUserFeed(cursor)
            // For example, with cursor "A" a null result leaves "A" in place, so a retry asks for
            // the same page, while hasNextPage turns null.
            cursor=timeLineObj?.endCursor ?: cursor
            hasNextPage=timeLineObj?.hasNextPage
            withContext(Dispatchers.Main){
                showNextPage(this@TimelineAcitivity,timeLineObj)
            }
        }


    }



    /**
     * Repeats loadNextPage with the cursor left by the last page that loaded.
     */
    override fun retryPageLoad() {
        loadNextPage()
    }

    /**
     * The receiver is unregistered here to match its registration in onCreate; coroutines launched
     * on GlobalScope are not cancelled by this.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.pauseAllPlayers()
        unregisterReceiver(onComplete)
    }
    /**
     * Sets save-only mode. Position 0 is passed because the save path of downloadProcess loops
     * over every item and never reads pos.
     */
    fun downloadFile(model: ModelFeedTwo?,isShare:Boolean=false,view: View?=null){
        isSave=true
        this.isShare=false
        this.isRepost=false
        downloadProcess(model,0,true)
    }
     /**
      * Share mode; isOnlyInsta turns on repost, which later limits the share intent to one app
      * package.
      */
     fun sharePost(model:ModelFeedTwo?,isOnlyInsta:Boolean=false,currentPos:Int=0,view: View?=null) {
         isSave = false
         this.isShare = true
         this.isRepost = isOnlyInsta
         downloadProcess(model, currentPos,false)
     }



    /**
     * Branches on __typename: GraphSidecar for multi-item posts, GraphVideo and GraphImage; any
     * other value or a null model does nothing. Files live at Downloads/<app
     * name>/<userName><id>.mp4 or .jpg. For example, userName "alice" and id "42" give
     * alice42.jpg.
     */
    fun downloadProcess(model: ModelFeedTwo?, pos:Int,isDownload:Boolean){

        if(model?.__typename == "GraphSidecar"){

            if (isSave){
                HelperClass.showToast(this@TimelineAcitivity, "Download Started",Toast.LENGTH_SHORT)

                // Stays true only if every file of the post already exists
                var checkFiles=true
                // Each item is checked on its own and only missing files are enqueued, so saving a
                // partly saved post again fetches just the rest.
                for (i in model.feedNodeModel!!.indices){
                    val filePathVideo = Environment.getExternalStorageDirectory()
                        .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this@TimelineAcitivity.getString(
                        R.string.app_name
                    ) + "/" +
                            model.userName + model.feedNodeModel!![i].id + ".mp4"
                    val videoFile = File(filePathVideo)

                    val filePathImage = Environment.getExternalStorageDirectory()
                        .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this@TimelineAcitivity.getString(
                        R.string.app_name
                    ) + "/" +
                             model.userName + model.feedNodeModel!![i].id + ".jpg"

                    val imageFile = File(filePathImage)
                    if(model.feedNodeModel!![i].isVideo!!){
                        if (!videoFile.exists()){
                            downloadFromLink(model.feedNodeModel!![i].sourceUrl,this@TimelineAcitivity.getString(R.string.app_name)+"/"+
                            model.userName + model.feedNodeModel!![i].id + ".mp4" )
                            checkFiles=false
                        }
                    }else{
                        if (!imageFile.exists()){
                            downloadFromLink(model.feedNodeModel!![i].sourceUrl,this@TimelineAcitivity.getString(R.string.app_name)+"/"+
                                    model.userName + model.feedNodeModel!![i].id + ".jpg" )
                            checkFiles=false
                        }
                    }

                }
                // When nothing had to be enqueued, no completion broadcast will come, so the
                // snackbar is shown directly.
                if (checkFiles){
                    showSnackBar()
                }


            }else{
                // Share or repost of a multi-item post handles only the item at pos, which must be
                // a valid index into feedNodeModel.
                if (model.feedNodeModel!![pos].isVideo!!){
                    val filePath = Environment.getExternalStorageDirectory()
                         .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this@TimelineAcitivity.getString(
                     R.string.app_name) + "/" +
                         model.userName+model.feedNodeModel!![pos].id+ ".mp4"
                      file = File(filePath)
                     if (!file!!.exists()){
                         downloadFromLink(model.feedNodeModel!![pos].sourceUrl,this@TimelineAcitivity.getString(R.string.app_name)+"/"+
                                 model.userName+model.feedNodeModel!![pos].id+".mp4")
                         // The dialog stays up until the receiver sees this download's id,
                         // dismisses it and shares file.
                         dialog!!.show()
                     }else{
                         if (file!!.exists()){
                             shareRepostVideo()
                         }
                     }


                }else{
                    val filePath = Environment.getExternalStorageDirectory()
                         .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this@TimelineAcitivity.getString(
                     R.string.app_name) + "/" +
                        model.userName+model.feedNodeModel!![pos].id+ ".jpg"
                      file = File(filePath)
                    if(!file!!.exists()){
                        downloadFromLink(model.feedNodeModel!![pos].sourceUrl,this@TimelineAcitivity.getString(R.string.app_name)+"/"+
                                model.userName+model.feedNodeModel!![pos].id+".jpg")
                        dialog!!.show()
                        }
                    else{
                        if (file!!.exists()){
                            shareRepostVideo()
                        }
                    }

                }
            }

        }
        else if(model?.__typename == "GraphVideo"){

            val filePath = Environment.getExternalStorageDirectory()
                .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this@TimelineAcitivity.getString(
                R.string.app_name) + "/" +
                    model.userName+model.id+ ".mp4"
            file = File(filePath)
            // An existing file skips the download: save mode confirms at once, and the share modes
            // share it straight away without the dialog.
            if (file!!.exists()){
                if (isSave){
                    showSnackBar()
                }else{
                    shareRepostVideo()

                }
            }else{
                // Save mode only shows a toast and leaves the snackbar to the receiver; the share
                // modes hold the progress dialog until the matching broadcast arrives.
                downloadFromLink(model.sourceUrl,this@TimelineAcitivity.getString(R.string.app_name)+"/"+
                        model.userName+model.id+".mp4")
                if (isSave){
                    HelperClass.showToast(this@TimelineAcitivity, "Download Started",Toast.LENGTH_SHORT)
                }else{
                    dialog!!.show()
                }

            }

        }
        else if(model?.__typename == "GraphImage"){
            // Same flow as GraphVideo, with a .jpg target named from the post's own id.
            val filePath = Environment.getExternalStorageDirectory()
                .toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + this@TimelineAcitivity.getString(
                R.string.app_name) + "/" +
                    model.userName+model.id+ ".jpg"
            file = File(filePath)
            if (file!!.exists()){
                if (isSave){
                    showSnackBar()
                }else{
                    shareRepostVideo()
                }
            }else{
                downloadFromLink(model.sourceUrl,this@TimelineAcitivity.getString(R.string.app_name)+"/"+
                        model.userName+model.id+".jpg")
                if (isSave){
                    HelperClass.showToast(this@TimelineAcitivity, "Download Started",Toast.LENGTH_SHORT)
                }else{
                    dialog!!.show()
                }

            }


        }

    }

    /**
     * relativePath is relative to the public Downloads directory, e.g. "<app name>/alice123.jpg"
     * becomes Downloads/<app name>/alice123.jpg, matching the paths checked in downloadProcess.
     */
    fun downloadFromLink(url: String?, relativePath: String){
        try {

            // If HelperClass reports the download manager as unusable, the user is sent to open it
            // and nothing is enqueued, so downloadId keeps its previous value.
            if (HelperClass.checkDownloadManager(this@TimelineAcitivity)) {
                downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(Uri.parse(url))
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                //Setting the title of Download
                request.setTitle(relativePath)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    relativePath
                )
                request.setDescription(getString(R.string.app_name) + "/" + relativePath)
                // enqueue returns the id that the completion broadcast carries in
                // EXTRA_DOWNLOAD_ID; each call overwrites it, so only the last request is tracked.
                downloadId = downloadManager!!.enqueue(request)
            } else {

                HelperClass.openDownloadManager(this@TimelineAcitivity)
            }

        }catch (ignored: Exception){}

    }

    /**
     * Long snackbar whose VIEW action opens ActivityDownload; the action and message colours come
     * from app resources and are set before show.
     */
    fun showSnackBar(){
        Snackbar.make(binding.coordinator, "Download Completed", Snackbar.LENGTH_LONG)
            .setAction("VIEW") { startActivity(Intent(this@TimelineAcitivity, ActivityDownload::class.java)) }.apply {
                setActionTextColor(ContextCompat.getColor(this@TimelineAcitivity, R.color.colorAccent))
                val textView =
                    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                textView.setTextColor(ContextCompat.getColor(this@TimelineAcitivity, R.color.clr_white_snackbar))
            show()
            }
    }

    /**
     * Shares whatever file points to, so downloadProcess must set it first. A null file throws
     * inside the try and ends in the error toast.
     */
    private fun shareRepostVideo() {
        try {
            if (file!!.exists()) {
                // FileProvider maps the path to a content URI under the authority
                // <package>.provider; without a provider declared for that authority that covers
                // the path, getUriForFile throws and the catch shows the toast.
                val fileURI = FileProvider.getUriForFile(
                    this@TimelineAcitivity,
                    applicationContext.packageName + ".provider",
                    file!!
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                if (file!!.extension.contains("mp4")) {
                    shareIntent.type = "video/*"
                } else {
                    shareIntent.type = "image/*"
                }
                //Add the URI to the Intent.
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileURI)
                // Repost limits the intent to one package, and createChooser still wraps it.
                if (isRepost) {
                    shareIntent.setPackage("com.instagram.android")
                }

                // Without this read grant the receiving app could not open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                startActivity(Intent.createChooser(shareIntent, "Share"))

            } else {
                HelperClass.showToast(
                    this@TimelineAcitivity,
                    "Try Again Or Later, Can't share! Error!",
                    Toast.LENGTH_LONG
                )

            }
        } catch (e: Exception) {
            HelperClass.showToast(this@TimelineAcitivity, "Try Again Or Later, Can't share! Error!", Toast.LENGTH_LONG)

        }
    }


    /**
     * The action-bar home arrow enabled in onCreate acts as back; other items get the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
         return if (item.itemId==android.R.id.home) {
             onBackPressed()
             true
        }else{
            super.onOptionsItemSelected(item)
        }
    }
}
