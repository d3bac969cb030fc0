/*
 * Fills a user row holder from a loaded person list item and wires its tap to a listener. It
 * cancels the card image and icon loads of the row's previous contents before starting new ones,
 * so a recycled row does not show an earlier person's images. Optional parts are decided per item:
 * the sticky and alert labels become GONE when the item has none.
 */
package app.ui3

import android.view.View
import androidx.core.content.ContextCompat
import app.action2.ActionId
import app.actionlog.ActionLogger
import core.option.None
import core.option.Option
import core.option.Some
import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.gesture.cancelImageLoad
import app.gesture.loadCardImage
import app.image.glide.ImageClearer
import app.model4.ShareScope
import app.person2.PersonIdentity
import app.view.CardImageLoader
import app.view.TextViewHelper
import net.dorviria.domain.person.PersonId

class UserItemRenderer(
  private val listener: TapListener,
  private val cardImageLoader: CardImageLoader,
  private val departmentAndTitleViewBinder: DepartmentTitleBinder,
  private val actionLogger: ActionLogger,
  private val userIconImageBinder: UserIconBinder,
) {

  fun bindItem(holder: ItemHolder, item: PersonIdentity.PersonListItem, actionId: Option<ActionId>) {
    val cardImage = item.cardImage

    // Clear image load.
    holder.cardImage.cancelImageLoad()
    // Load card image.
    holder.cardImage.imageView.tag = cardImageLoader.loadCardImage(cardImage, holder.cardImage)

    // ユーザーアイコンがある場合は画像を表示し、ない場合は画像をクリアする
    val userIcon = item.userIcon
    // Stop the previous icon load.
    (holder.userIcon.tag as? ImageClearer)?.clear()
    // With no icon the image is cleared, so the previous person's icon does not remain.
    when (userIcon) {
      is Some -> userIconImageBinder.bindIcon(holder.userIcon, userIcon.value, null)
      is None -> holder.userIcon.setImageDrawable(null)
    }

    holder.nameOrUpdatingStatus.text = item.nameOrUpdatingStatus
    holder.companyName.text = item.companyName

    // 部署と役職を表示する
    departmentAndTitleViewBinder.bindDepartmentAndTitle(holder, item.department, item.title)

    // The link status icon is drawn beside the name at a size of 20 by 20.
    val linkStatusIcon = item.linkStatusIcon
    // 名前の横にアイコンを表示する
    TextViewHelper.setCompoundDrawablesWithIcon(holder.nameOrUpdatingStatus, linkStatusIcon.iconResId, 20, 20)

    val sticky = item.sticky
    holder.sticky.visibility = sticky.getOrNull()?.let {
      // Set sticky label text.
      if (it.textRes != 0) {
        holder.sticky.setText(it.textRes)
      } else {
        holder.sticky.text = ""
      }

      // Set sticky label text color.
      holder.sticky.setTextColor(ContextCompat.getColor(holder.sticky.context, it.colorRes))

      // Set sticky label icon.
      holder.sticky.setBackgroundResource(it.iconRes)

      // Show sticky label.
      View.VISIBLE
    } ?: View.GONE // Hide sticky label.

    val alert = item.alert.getOrNull()
    if (alert != null) {
      holder.alert.text = alert
      holder.alert.visibility = View.VISIBLE
    } else {
      holder.alert.visibility = View.GONE
    }

    // Replacing the listener on each bind makes a tap report this item, not an earlier one on a
    // recycled row.
    holder.view.setOnClickListener { listener.onTapUserListItem(item.personId, item.personKind) }
  }

  /**
   * Receives the person id and share scope of a tapped row.
   */
  interface TapListener {
    fun onTapUserListItem(personIdentity: PersonId, shareScope: ShareScope)
  }
}
