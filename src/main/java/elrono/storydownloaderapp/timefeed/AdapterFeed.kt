/*
 * Drives a RecyclerView feed of ModelFeedTwo posts, with a loading and retry footer row at the end
 * while pages load. Each data row shows an avatar, a name, a caption with copy and expand
 * controls, a like state and a relative time. It also shows one of three media views, chosen by
 * __typename: a ViewPager of slides, an ExoPlayer video, or a single image. Download, share and
 * profile taps go out through the constructor callbacks, and footer retries go to
 * PaginationInterface. The paging owner calls addAll, addLoadingFooter, removeLoadingFooter and
 * showRetry, and views kept by position in viewList let pauseAllPlayers and detach stop playback.
 */
package elrono.storydownloaderapp.timefeed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

import de.hdodenhof.circleimageview.CircleImageView

import elrono.storydownloaderapp.R
import elrono.storydownloaderapp.StoryActivity

import java.util.Date

import org.ocpsoft.prettytime.PrettyTime

/**
 * The dataset is changed in place by add, remove and the footer methods, so the caller's list and
 * the adapter stay the same object. onShareClick gets true from the imgZf button and false from
 * imgShare, plus the holder's selected slide index.
 */
class AdapterFeed(
    private val myDataset: ArrayList<ModelFeedTwo>?,
    val onDownloadClick: (ModelFeedTwo) -> Unit,
    val onShareClick: (ModelFeedTwo, Boolean, Int) -> Unit,
    val onOpenProfile: (ModelFeedTwo) -> Unit,
    private val mCallback: PaginationInterface? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private var ITEM = 0
    private val LOADING = 1
    /**
     * True between addLoadingFooter and removeLoadingFooter or clear; while set, the list's last
     * element is read as the placeholder footer, not a post.
     */
    private var isLoadingAdded = false
    /**
     * Set by showRetry; it makes the footer bind show the error layout instead of the progress
     * bar.
     */
    private var retryPageLoad = false
    /**
     * Last non-null message passed to showRetry; while it is null the footer falls back to
     * R.string.error_msg.
     */
    private var errorMsg: String? = null
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; the clipboard, Toast, player and story intent all use it.
     */
    private var context: Context? = null
    private lateinit var onItemClickListener: AdapterView.OnItemClickListener
    var hideDownloadButton = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        viewHolder = if (viewType == LOADING) {
            val view: View = inflater.inflate(R.layout.item_loading_feed, parent, false)
            LoadingVH(view)
        } else {
            val view: View = inflater.inflate(R.layout.item_feed_list, parent, false)
            FeedViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Holds every view of a post row; the media views are all present, and each bind makes exactly
     * one of them visible.
     */
    inner class FeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val circleImageView: CircleImageView = itemView.findViewById(R.id.img_item_feed_head)
        val txtUserName: TextView = itemView.findViewById(R.id.tv_item_feed_username)
        val txtCopy: TextView = itemView.findViewById(R.id.txtCopy)
        val txtExpand: ExpandTextView = itemView.findViewById(R.id.expandable_text)
        val ibExpandCollapse: ImageButton = itemView.findViewById(R.id.expand_collapse)
        val linFeedUser: LinearLayout = itemView.findViewById(R.id.lin_item_feed_user)
        val imgLike: ImageView = itemView.findViewById(R.id.img_item_feed_like)
        val playerView: PlayerView = itemView.findViewById(R.id.playerView)
        val txtFeedTime: TextView = itemView.findViewById(R.id.tv_item_feed_time)
        val imgDownload: ImageView = itemView.findViewById(R.id.img_download)
        val imgZf: ImageView = itemView.findViewById(R.id.img_zf)
        val imgShare: ImageView = itemView.findViewById(R.id.img_share)
        val itemFeedIndex: AppCompatTextView = itemView.findViewById(R.id.tv_item_feed_index)
        val viewpagerMedia: ViewPager = itemView.findViewById(R.id.vp_item_feed_media)
        val imgMedia: ImageView = itemView.findViewById(R.id.img_item_feed_media)
        /**
         * Index of the slide now shown in the ViewPager; onPageSelected updates it, each slide
         * bind resets it to 0, and the share buttons pass it on.
         */
        var currentPos: Int = 0
    }

    /**
     * Footer row that switches between a progress bar and a tappable error layout.
     */
    inner class LoadingVH(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val mProgressBar: ProgressBar
        val mRetryBtn: ImageView
        val mErrorTxt: TextView
        val mErrorLayout: LinearLayout

        init {
            mProgressBar = itemView.findViewById(R.id.loadmore_progress)
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry)
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt)
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout)
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        /**
         * A tap on the retry icon or the error layout hides the error first and then asks the
         * callback for the page again; without a callback the footer stays on the spinner.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    showRetry(false, null)
                    mCallback?.retryPageLoad()
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return myDataset!!.size
    }

    // The last row is the loading footer while a page is being loaded
    override fun getItemViewType(position: Int): Int {
        return if (position == myDataset!!.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The footer's look comes from the adapter-level retryPageLoad and errorMsg, not from its
        // placeholder item, so showRetry only has to rebind the last row.
        when (getItemViewType(position)) {
            LOADING -> {
                val loadingVH = holder as LoadingVH
                if (retryPageLoad) {
                    loadingVH.mErrorLayout.visibility = View.VISIBLE
                    loadingVH.mProgressBar.visibility = View.GONE
                    loadingVH.mErrorTxt.text =
                        if (errorMsg != null) errorMsg else context?.getString(R.string.error_msg)
                } else {
                    loadingVH.mErrorLayout.visibility = View.GONE
                    loadingVH.mProgressBar.visibility = View.VISIBLE
                }
            }
            else -> {
                val feedHolder: FeedViewHolder = holder as FeedViewHolder
                loadFromUrl(feedHolder.circleImageView, myDataset?.get(position)?.userProfilePicture, true)
                feedHolder.txtUserName.text = myDataset?.get(position)?.userName
                feedHolder.txtExpand.text = myDataset?.get(position)?.text

                // Copy and expand show only for non-blank text: a null caption becomes the string
                // "null" here, passes this check and is then hidden by the inner null check; "   "
                // trims to "" and is hidden too.
                if (myDataset?.get(position)?.text?.trim().toString() != "") {
                    if (myDataset?.get(position)?.text != null) {
                        feedHolder.txtCopy.visibility = View.VISIBLE
                        feedHolder.ibExpandCollapse.visibility = View.VISIBLE
                    } else {
                        feedHolder.txtCopy.visibility = View.GONE
                        feedHolder.ibExpandCollapse.visibility = View.GONE
                    }
                } else {
                    feedHolder.txtCopy.visibility = View.GONE
                    feedHolder.ibExpandCollapse.visibility = View.GONE
                }

                feedHolder.txtCopy.setOnClickListener {
                    val clipboard: ClipboardManager =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip is labelled "Caption" and holds the raw, untrimmed text.
                    val clip = ClipData.newPlainText("Caption", myDataset?.get(position)?.text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, "Caption Copied", Toast.LENGTH_SHORT).show()
                }

                feedHolder.linFeedUser.setOnClickListener {
                    openStoryPage(myDataset?.get(position))
                }
                if (myDataset?.get(position)?.liked!!) {
                    feedHolder.imgLike.setImageResource(R.drawable.ic_likeblack)
                } else {
                    feedHolder.imgLike.setImageResource(R.drawable.ic_like_no)
                }
                // The timestamp is read as seconds and scaled to milliseconds for Date, so
                // PrettyTime prints a relative phrase, for example a post two hours old reads as
                // "2 hours ago".
                val p: PrettyTime = PrettyTime()
                val ago: String = p.format(Date(myDataset?.get(position)?.timestamp!! * 1000))
                feedHolder.txtFeedTime.text = ago
                feedHolder.imgDownload.setOnClickListener {
                    onDownloadClick(myDataset!![position])
                }
                feedHolder.imgZf.setOnClickListener {
                    onShareClick(myDataset!![position], true, feedHolder.currentPos)
                }
                feedHolder.imgShare.setOnClickListener {
                    onShareClick(myDataset!![position], false, feedHolder.currentPos)
                }
                feedHolder.ibExpandCollapse.setOnClickListener {
                    if (feedHolder.txtExpand.isExpanded) {
                        feedHolder.ibExpandCollapse.setImageResource(R.drawable.ic_expand_more)
                    } else {
                        feedHolder.ibExpandCollapse.setImageResource(R.drawable.ic_expand_less)
                    }
                    feedHolder.txtExpand.toggle()
                }
                // Slide posts size the pager from the post's own aspect ratio: on a 1080 px wide
                // screen, dimenWidth 1080 and dimenHeight 1350 give a height of 1350.
                if (myDataset!![position].__typename == "GraphSidecar") {
                    val finalHeight =
                        holder.itemView.resources.displayMetrics.widthPixels * myDataset!![position].dimenHeight / myDataset!![position].dimenWidth
                    // With three slides this reads "1/3"; when feedNodeModel is null it reads
                    // "1/null".
                    feedHolder.itemFeedIndex.text = "1/" + (myDataset!![position].feedNodeModel?.size ?: "null")
                    feedHolder.itemFeedIndex.visibility = View.VISIBLE
                    feedHolder.viewpagerMedia.layoutParams.height = finalHeight
                    feedHolder.currentPos = 0
                    feedHolder.viewpagerMedia.adapter =
                        SliderPagerAdapter(holder.itemView.context, myDataset!![position].feedNodeModel)
                    // Listeners from earlier binds of a recycled holder are removed; this one updates
                    // currentPos, the index label and pauses other slides.
                    feedHolder.viewpagerMedia.clearOnPageChangeListeners()
                    feedHolder.viewpagerMedia.addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // Selecting the second of three pages sets currentPos to 1 and the label
                        // to "2/3", then passes the new index to the slider's pausePlayer.
                        override fun onPageSelected(position: Int) {
                            feedHolder.currentPos = position
                            feedHolder.itemFeedIndex.text =
                                (position + 1).toString() + "/" + (feedHolder.viewpagerMedia.adapter as SliderPagerAdapter).mediaList?.size
                            (feedHolder.viewpagerMedia.adapter as SliderPagerAdapter).pausePlayer(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }
                    })

                    // A recycled holder may still hold a video player from an earlier bind, so it
                    // is released before the player view is hidden.
                    feedHolder.playerView.player?.release()
                    feedHolder.playerView.visibility = View.GONE
                    feedHolder.imgMedia.visibility = View.GONE
                    feedHolder.viewpagerMedia.visibility = View.VISIBLE

                } else if (myDataset!![position].__typename == "GraphVideo") {
                    feedHolder.playerView.visibility = View.VISIBLE
                    feedHolder.itemFeedIndex.visibility = View.GONE
                    feedHolder.imgMedia.visibility = View.GONE
                    feedHolder.viewpagerMedia.visibility = View.GONE
                    feedHolder.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

                    // A new player is built on every bind of a video row, so the one it replaces is
                    // released first.
                    feedHolder.playerView.player?.release()
                    // The player loads the single source URL and is prepared so it can buffer, but
                    // playWhenReady stays false so the video waits for the user.
                    val player = SimpleExoPlayer.Builder(context!!).build()
                    player.addMediaItem(MediaItem.fromUri(Uri.parse(myDataset!![position].sourceUrl)))
                    player.prepare()
                    player.playWhenReady = false
                    // A transparent shutter lets the row's background show until the first frame
                    // draws.
                    feedHolder.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
                    feedHolder.playerView.player = player
                    feedHolder.playerView.requestFocus()

                } else {
                    // Plain image posts release any leftover player and load only the thumbnail
                    // URL into imgMedia.
                    feedHolder.playerView.player?.release()
                    feedHolder.playerView.visibility = View.GONE
                    feedHolder.itemFeedIndex.visibility = View.GONE
                    feedHolder.imgMedia.visibility = View.VISIBLE
                    feedHolder.viewpagerMedia.visibility = View.GONE
                    loadFromUrl(feedHolder.imgMedia, myDataset!![position].thumbnailUrl)
                }
                // Bound rows are recorded by position so pauseAllPlayers can reach rows that are
                // bound but not yet attached.
                viewList.put(position, holder.itemView)
            }

        }
    }

    /**
     * Maps an adapter position to its row view; rows are added on bind and attach and removed on
     * detach.
     */
    private var viewList = SparseArray<View>()

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        viewList.put(holder.absoluteAdapterPosition, holder.itemView)
    }

    /**
     * A row leaving the screen stops its own video and, for slide posts, its slider's players; the
     * adapter's pausePlayer is called with -1, not a page index.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is FeedViewHolder) {
            holder.playerView.player?.playWhenReady = false
            if (holder.viewpagerMedia.visibility == View.VISIBLE) {
                (holder.viewpagerMedia.adapter as SliderPagerAdapter).pausePlayer(-1)
            }
        }

        viewList.remove(holder.absoluteAdapterPosition)


    }

    fun setOnClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * Opens StoryActivity for the post's author: the user name fills both "username" and "title",
     * the user id fills both "userid" and "reelId", and "isHighlight" is false.
     */
    fun openStoryPage(mData: ModelFeedTwo?) {
        val i = Intent(context, StoryActivity::class.java)
        i.putExtra("username", mData?.userName)
        i.putExtra("title", mData?.userName)
        i.putExtra("userid", mData?.userId)
        i.putExtra("reelId", mData?.userId)
        i.putExtra("isHighlight", false)

        // With a null context, before any holder exists, no activity is started.
        context?.startActivity(i)
    }

    /**
     * Walks every recorded row and stops its video and slider players; any exception from a row,
     * for example a failed cast, ends the loop with no error shown.
     */
    fun pauseAllPlayers() {
        try {
            for (i in 0 until viewList.size()) {
                val position = viewList.keyAt(i)
                viewList.get(position)?.findViewById<PlayerView>(R.id.playerView)?.player?.playWhenReady =
                    false
                if (viewList.get(position)
                        ?.findViewById<ViewPager>(R.id.vp_item_feed_media)?.adapter != null
                ) {
                    (viewList.get(position)
                        ?.findViewById<ViewPager>(R.id.vp_item_feed_media)?.adapter as SliderPagerAdapter).pausePlayer(
                        -1
                    )
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Nulls are ignored; a new item is appended and announced at the old size, so a list of 5
     * grows to 6 and reports an insert at index 5.
     */
    fun add(r: ModelFeedTwo?) {
        if (r != null) {
            myDataset?.add(r)
            val pos = myDataset?.size!!
            notifyItemInserted(pos - 1)
        }
    }

    /**
     * Inserts one at a time, so each item triggers its own notifyItemInserted.
     */
    fun addAll(feedList: List<ModelFeedTwo>) {
        for (result in feedList) {
            add(result)
        }
    }

    /**
     * indexOf matches by equals, so only the first equal element goes; an item not in the list
     * gives -1 and nothing changes.
     */
    fun remove(r: ModelFeedTwo?) {
        val position = myDataset?.indexOf(r)!!
        if (position > -1) {
            myDataset!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The footer flag is cleared first so no row left in the list is read as the footer; rows are
     * then removed from the front one by one, each with its own removal notice.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * The flag is set before the empty placeholder is appended, so the new last row is typed as
     * LOADING when it binds.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(ModelFeedTwo())
    }

    /**
     * Removes whatever element is last, which is the placeholder only if nothing was appended
     * after addLoadingFooter.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = myDataset?.size!! - 1
        val result = getItem(position)
        if (result != null) {
            myDataset!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): ModelFeedTwo? {
        return myDataset?.get(position)
    }

    /**
     * Only the last row is rebound, since the footer is always last; a null message keeps the one
     * from an earlier call rather than clearing it.
     */
    fun showRetry(
        show: Boolean,
        errorMsg: String?
    ) {
        retryPageLoad = show
        notifyItemChanged(myDataset?.size!! - 1)
        if (errorMsg != null) this.errorMsg = errorMsg
    }
}
