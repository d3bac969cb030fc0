package itemviews

import android.widget.ImageButton
import android.widget.TextView

/** The views of the company row: the company name and the button with its icon. */
interface CompanyViews {
    val companyName: TextView
    val companyIcon: ImageButton
}
