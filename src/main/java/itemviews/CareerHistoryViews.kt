package itemviews

import android.widget.TextView
import net.dorviria.common.ui.views.DorviRiaView

/** The views of one career history row: company, period, department, title and the card image. */
interface CareerHistoryViews {
    val companyName: TextView
    val careerPeriod: TextView
    val department: TextView
    val title: TextView
    val cardImage: DorviRiaView
}
