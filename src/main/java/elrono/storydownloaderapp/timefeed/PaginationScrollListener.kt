package elrono.storydownloaderapp.timefeed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks the timeline for its next page once the last row shows, unless a page is loading or the last one is in. */
class PaginationScrollListener(private val layoutManager: LinearLayoutManager, private val activity: TimelineAcitivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val first = layoutManager.findFirstVisibleItemPosition()
        // first is -1 while no row shows. The last row is on screen once the visible rows plus
        // first reach itemCount; e.g. 5 shown from 15 of 20.
        if (!activity.isLoading && !activity.isLastPage && first >= 0 &&
            layoutManager.childCount + first >= layoutManager.itemCount) {
            // Set before the call, so further scroll events do not request the same page twice.
            activity.isLoading = true
            activity.loadNextPage()
        }
    }
}
