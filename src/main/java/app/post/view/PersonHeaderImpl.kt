/*
 * Finds the person header views in a PostContentHolder's content view, all during construction. A
 * missing or mistyped id therefore fails when the header is first created.
 */
package app.post.view

import android.view.View
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R

class PersonHeaderImpl(postContentHolder: PostContentHolder) : PersonHeader {

  /**
   * This is computed from nameText on each read, so it needs no backing field and is unaffected by
   * nameText being declared below.
   */
  override val name: TextView
    get() = nameText

  val nameText: TextView = postContentHolder.contentView.findViewById(R.id.name) as TextView

  override val departmentText: TextView = postContentHolder.contentView.findViewById(R.id.company_name_department_title) as TextView

  override val userIcon = postContentHolder.contentView.findViewById(R.id.user_icon) as CircleImageView

  override val headerView: View = postContentHolder.contentView.findViewById(R.id.header_person_area)

  /**
   * Uses the same posted_at id as CompanyHeaderImpl, so both headers of one holder resolve to the
   * first matching view.
   */
  override val postedAt: RelativeTimeTextView = postContentHolder.contentView.findViewById(R.id.posted_at) as RelativeTimeTextView
}
