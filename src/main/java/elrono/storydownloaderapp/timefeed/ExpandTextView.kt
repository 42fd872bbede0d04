/*
 * TextView that toggles a caption between three lines and no line limit. The fade-in length comes
 * from the animation_duration attribute and defaults to 200 ms, and isExpanded can change only
 * through toggle.
 */
package elrono.storydownloaderapp.timefeed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import elrono.storydownloaderapp.R

/** A caption that shows a few lines until toggled open, and all of them after. */
class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val collapsedLines = 3
    private val animationDuration: Int
    var isExpanded = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        animationDuration = a.getInt(R.styleable.ExpandableTextView_animation_duration, 200)
        a.recycle()
        maxLines = collapsedLines
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
        // Resets alpha to 0 so the new line count fades in over animationDuration rather than
        // appearing at once.
        alpha = 0f
        animate().alpha(1f).setDuration(animationDuration.toLong()).start()
    }
}
