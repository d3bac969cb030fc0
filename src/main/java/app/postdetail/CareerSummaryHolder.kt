/*
 * Inflates the career summary layout into the group at construction and looks up its text and
 * message button lazily.
 */
package app.postdetail

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import net.eightapp.R
import app.view.UiUtils

class CareerSummaryHolder(group: ViewGroup) {
  val root = UiUtils.inflateView(group, R.layout.post_detail_content_career_summary, true)
  val careerSummary by lazy { root.findViewById<TextView>(R.id.career_summary) }
  val messageButton by lazy { root.findViewById<Button>(R.id.message_button) }
}
