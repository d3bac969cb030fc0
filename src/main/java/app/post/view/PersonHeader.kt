/*
 * Contract for a person post header's name, department line, round icon, relative post time and
 * clickable area.
 */
package app.post.view

import android.view.View
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import de.hdodenhof.circleimageview.CircleImageView

interface PersonHeader {
  val name: TextView
  val departmentText: TextView
  val userIcon: CircleImageView
  val postedAt: RelativeTimeTextView
  val headerView: View
}
