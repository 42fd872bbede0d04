package elrono.storydownloaderapp.timefeed

import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import elrono.storydownloaderapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Pull to refresh: loads the first page again and, when it came, shows it in place of the list. */
suspend fun refreshTimeline(activity: TimelineAcitivity) {
    // Runs off the main thread. A null instaUtils gives a null feed, which is handled like a
    // failed page.
    val feed = activity.instaUtils?.getUserFeed()
    withContext(Dispatchers.Main) {
        // The spinner stops either way; on failure the old list stays as it was.
        activity.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
        if (feed?.feedItems != null) {
            // The paging state is reset only once a new first page is in hand.
            activity.cursor = feed.endCursor
            activity.hasNextPage = feed.hasNextPage
            activity.adapter.clear()
            activity.isLoading = false
            activity.isLastPage = false
            showFirstPage(activity, feed)
        }
    }
}

fun showFirstPage(activity: TimelineAcitivity, feed: ModelFeed?) {
    activity.findViewById<View>(R.id.loadmore_progress).visibility = View.GONE
    // With a null feed or null items, nothing is added.
    showPage(activity, feed?.feedItems ?: return, feed.hasNextPage)
}

/** A failed page turns the loading row into the retry row; isLoading stays set until a page comes. */
fun showNextPage(activity: TimelineAcitivity, feed: ModelFeed?) {
    val items = feed?.feedItems
    if (items == null) {
        activity.adapter.showRetry(true, null)
        return
    }
    activity.adapter.removeLoadingFooter()
    activity.isLoading = false
    showPage(activity, items, feed.hasNextPage)
}

private fun showPage(activity: TimelineAcitivity, items: List<ModelFeedTwo>, hasNextPage: Boolean?) {
    activity.adapter.addAll(items)
    // A null hasNextPage counts as the last page.
    if (hasNextPage == true) activity.adapter.addLoadingFooter() else activity.isLastPage = true
}

/** isCircle: the target is a CircleImageView, which cannot show Glide's cross-fade. */
fun loadFromUrl(imageView: ImageView, url: String?, isCircle: Boolean = false) {
    val request = Glide.with(imageView.context).load(url)
    (if (isCircle) request.dontAnimate() else request).into(imageView)
}

fun ImageView.loadFromUrl(url: String?) = loadFromUrl(this, url)
