/*
 * Pages through the slides of one carousel post inside a ViewPager, with one inflated page per
 * ModelFeedTwo. instantiateItem shows either an image or an ExoPlayer view depending on isVideo
 * and records the page in views by position. destroyItem releases that page's player and drops it
 * from views. pausePlayer uses the same position map to stop playback on the page it last
 * recorded, so calling it on each page change pauses the page that was showing before.
 */
package elrono.storydownloaderapp.timefeed

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import elrono.storydownloaderapp.R

class SliderPagerAdapter(context: Context, mediaList: ArrayList<ModelFeedTwo>?) : PagerAdapter() {

    var context: Context
    private var layoutInflater: LayoutInflater
    var mediaList: ArrayList<ModelFeedTwo>?
    private val views = SparseArray<View>()
    /**
     * Set on every instantiateItem; pausePlayer treats null as no page created yet.
     */
    private var container: ViewGroup? = null
    private var currentIndex:Int = 0

    init{
        this.context = context
        this.mediaList = mediaList
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
    /**
     * instantiateItem returns the page view itself as the key object, so identity with the view is
     * the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        this.container = container
        val view = layoutInflater.inflate(R.layout.item_sidecar_pager, container, false)

        val imageView = view.findViewById<ImageView>(R.id.img_post)
        val playerView:PlayerView = view.findViewById(R.id.playerView)

        // Requires a non-null mediaList and isVideo set on each item, otherwise the !! throws.
        if(mediaList?.get(position)?.isVideo!!){
            initializePlayer(playerView, mediaList?.get(position)?.sourceUrl)
            imageView.visibility = View.GONE
            playerView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            playerView.visibility = View.GONE
            imageView.loadFromUrl(mediaList?.get(position)?.sourceUrl)
        }
        views.put(position, view);
        container.addView(view)
        return view
    }
    override fun getCount(): Int {
        return mediaList?.size?:0
    }
    /**
     * Releases the page's player before detaching the view and removing it from views; any
     * exception along the way is ignored.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            val view: View = `object` as View
            val playerView:PlayerView = view.findViewById(R.id.playerView)
            playerView.getPlayer()?.release()
            views.remove(position);
            container.removeView(view)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Each video page owns its own player built from the stream URL. It is prepared but left
     * paused, so pages built ahead of time stay silent until played.
     */
    private fun initializePlayer(playerView: PlayerView?, streamUrl: String?) {

        val player:SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
        val mediaItem = MediaItem.fromUri(Uri.parse(streamUrl))
        player.addMediaItem(mediaItem)

        player.prepare()
        player.setPlayWhenReady(false)

        // A transparent shutter lets the layout's background show before the first frame renders.
        playerView?.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView?.setPlayer(player)
        playerView?.requestFocus()

    }


    /**
     * Pauses the page recorded by the previous call, then records index. A negative index only
     * pauses. currentIndex is an adapter position, looked up in the pages tracked by position.
     */
    fun pausePlayer(index: Int){
        try {
            if (container != null){
                // The page may already have been destroyed, in which case there is nothing to
                // pause.
                if (views.get(currentIndex) != null) {
                    val playerView = views.get(currentIndex).findViewById<PlayerView>(R.id.playerView)
                    if (playerView != null){
                        playerView?.getPlayer()?.setPlayWhenReady(false)
                    }
                }
            }
        } catch (e: Exception){}

        // A negative index stops here, so the recorded position is unchanged and a later call
        // pauses the same page again.
        if (index<0) return

        currentIndex = index


    }

    private  fun releasePlayer() {

    }
}
