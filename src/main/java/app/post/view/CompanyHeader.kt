/*
 * Contract for a company post header's name, icon, relative post time and clickable area.
 */
package app.post.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView

interface CompanyHeader {
  val companyName: TextView
  val companyIcon: ImageView
  val postedAt: RelativeTimeTextView
  val headerView: View
}
