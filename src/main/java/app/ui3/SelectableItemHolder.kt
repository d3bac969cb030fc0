package app.ui3

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.hiring.view.JobInfoView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Unlike ItemHolder, cardImage and userIcon are nullable here, so a layout may lack them.
 */
interface SelectableItemHolder : JobInfoView {

  /**
   * User item view.
   */
  val view: View

  /**
   * Card image.
   */
  val cardImage: DorviRiaView?

  /**
   * Display a user icon using an image with a circular mask.
   */
  val userIcon: CircleImageView?

  /**
   * Display user's company name.
   */
  val companyName: TextView

  /**
   * Display user's full name.
   */
  val name: TextView

  /**
   * Selection box.
   */
  val selectionBox: CheckBox
}
