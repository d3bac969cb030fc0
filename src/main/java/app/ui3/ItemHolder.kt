package app.ui3

import android.view.View
import android.widget.TextView
import app.hiring.view.JobInfoView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Fields shared by all user list rows. department and title override JobInfoView, so the
 * department and title binder can use the holder.
 */
interface ItemHolder : JobInfoView {

  /**
   * User item view.
   */
  val view: View

  /**
   * Card image.
   */
  val cardImage: DorviRiaView

  /**
   * Display a user icon using an image with a circular mask.
   */
  val userIcon: CircleImageView

  /**
   * Display user's company name.
   */
  val companyName: TextView

  /**
   * Display user's department.
   */
  override val department: TextView

  /**
   * Display user's title.
   */
  override val title: TextView

  /**
   * Display user's name or updating status.
   */
  val nameOrUpdatingStatus: TextView

  /**
   * Display sticky label.
   */
  val sticky: TextView

  /**
   * Display alert label.
   */
  val alert: TextView
}
