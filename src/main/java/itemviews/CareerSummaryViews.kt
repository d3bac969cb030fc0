package itemviews

import android.widget.ImageView
import android.widget.TextView
import com.github.chuross.library.ExpandableLayout

/** The views of the career summary row: the short and the expanded text, and its buttons. */
interface CareerSummaryViews {
    val editButton: ImageView
    val careerSummary: TextView
    val careerSummaryExpanded: TextView
    val expandableLayout: ExpandableLayout
    val readMore: TextView
}
