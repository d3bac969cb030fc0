/*
 * Finds the company header views inside an already inflated PostContentHolder content view, and
 * does every lookup during construction.
 */
package app.post.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import net.eightapp.R

class CompanyHeaderImpl(postContentHolder: PostContentHolder) : CompanyHeader {

  /**
   * This has no backing field and returns companyNameText on each read, so declaring that field
   * below gives no null read.
   */
  override val companyName: TextView
    get() = companyNameText

  /**
   * A missing id or a view of another type makes this cast throw while the header is being built.
   */
  val companyNameText: TextView = postContentHolder.contentView.findViewById(R.id.company_name) as TextView

  override val companyIcon = postContentHolder.contentView.findViewById(R.id.company_icon) as ImageView

  override val headerView: View = postContentHolder.contentView.findViewById(R.id.header_company_area)

  override val postedAt: RelativeTimeTextView = postContentHolder.contentView.findViewById(R.id.posted_at) as RelativeTimeTextView
}
