package company.detail

import android.view.View
import android.widget.TextView
import com.github.chuross.library.ExpandableLayout

private class DescriptionExpander(
    private val toggleView: View,
    private val descriptionText: TextView,
    private val expandableLayout: ExpandableLayout,
    private val collapsedText: TextView
) : (View) -> Unit {
    override fun invoke(p1: View) {
        toggleView.apply {
            // The toggle shows only when the text exceeds three lines and the layout is collapsed;
            // INVISIBLE keeps its space reserved.
            if (3 < descriptionText.lineCount && expandableLayout.isCollapsed()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
        collapsedText.apply {
            // The collapsed preview is always capped at three lines, matching the toggle
            // threshold.
            maxLines = 3
        }
    }
}
