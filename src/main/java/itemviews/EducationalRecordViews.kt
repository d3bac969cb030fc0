package itemviews

import android.widget.TextView

/** The views of one educational record row. */
interface EducationalRecordViews {
    val school: TextView
    val period: TextView
    val faculty: TextView
    val degree: TextView
}
