package itemviews

import android.view.View
import android.widget.TextView

/** The views of the "read more" row closing a career section. */
interface CareerSectionReadMoreViews {
    val rootView: View
    val readMore: TextView
}
