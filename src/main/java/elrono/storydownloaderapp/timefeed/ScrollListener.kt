/*
 * Scroll listener subclass that overrides nothing, so it reacts to no scroll events.
 */
package elrono.storydownloaderapp.timefeed

import androidx.recyclerview.widget.RecyclerView

class ScrollListener : RecyclerView.OnScrollListener()
