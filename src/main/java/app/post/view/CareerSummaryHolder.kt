/*
 * Inflates the career summary layout into the group when constructed. Its summary text and message
 * button are then looked up lazily from that view.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.view.inflate
import net.eightapp.R

class CareerSummaryHolder(group: ViewGroup) {
  val contentView: View = group.inflate(R.layout.post_item_part_career_summary_content, true)
  val careerSummaryText by lazy { contentView.findViewById(R.id.career_summary) as TextView }
  val messageButton by lazy { contentView.findViewById(R.id.message_button) as Button }
}
