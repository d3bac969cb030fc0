package app.cardupdate

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.disposables.Disposable
import app.image.glide.ImageLoader2 as ImageLoader
import app.gesture.*
import app.model4.ImageSize
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.store.profile.MyProfile

/**
 * Binds one profile-update request to its card view; button clicks forward to the supplied accept
 * and reject callbacks.
 */
class UpdateRequestCard(
  view: View,
  profile: MyProfile,
  item: RealmNewsItem,
  val acceptAction: () -> Unit,
  val rejectAction: () -> Unit,
  eightImageLoader: ImageLoader
) : AutoDisposable {

  /**
   * Holds subscriptions added through the AutoDisposable methods so they can be released together
   * or by key.
   */
  val disposables = AutoDisposeDelegate()

  init {

    val context = view.context

    val messageText = view.findViewById<TextView>(R.id.updateMessageText)
    val companyNameText = view.findViewById<TextView>(R.id.profileCompanyNameText)
    val titleText = view.findViewById<TextView>(R.id.profileTitleText)
    val departmentText = view.findViewById<TextView>(R.id.profileDepartmentText)
    val cardImage = view.findViewById<DorviRiaView>(R.id.cardImage)
    val acceptButton = view.findViewById<Button>(R.id.acceptButton)
    val rejectButton = view.findViewById<Button>(R.id.rejectButton)

    companyNameText.text = context.getString(
      R.string.v8_activity_card_update_request_profile_company_name, profile.companyName
    )
    titleText.text = context.getString(
      R.string.v8_activity_card_update_request_profile_title_name, profile.title
    )
    departmentText.text = context.getString(
      R.string.v8_activity_card_update_request_profile_department_name, profile.department
    )
    eightImageLoader.loadInto(
      profile.getDisplayCardImageUrl(ImageSize.MEDIUM),
      cardImage.startShimmerLoad(R.drawable.no_image_bc_network, R.drawable.no_image_bc_network
      )
    )

    // A missing count becomes 0 and takes the single-requester branch; a non-numeric value throws
    // NumberFormatException.
    val requesterUserCount: Int =
      (item.displayItems["requester_user_count"] as String?)?.toInt() ?: 0
    val companyName = item.displayItems["company_name"] as String? ?: ""

    // With more than one requester the message names one and counts the others, so 3 requesters
    // gives "and 2 others" with plural quantity 2.
    val message =
      if (requesterUserCount > 1) {
        context.resources.getQuantityString(
          R.plurals.activity_card_update_request_message_multi, requesterUserCount - 1,
          companyName, item.displayItems["name"] as String? ?: "", requesterUserCount - 1
        )
      } else {
        context.getString(
          R.string.v8_activity_card_update_request_message,
          companyName, item.displayItems["name"] as String? ?: ""
        )
      }
    messageText.text = message


    acceptButton.setOnClickListener { acceptAction() }
    rejectButton.setOnClickListener { rejectAction() }
  }

  /**
   * Passing null releases everything held, unlike dispose(key).
   */
  override fun dispose() {
    disposables.dispose(null)
  }

  override fun add(disposable: Disposable) {
    disposables.add(disposable)
  }

  override fun add(disposable: Disposable, key: String?) {
    disposables.add(disposable, key)
  }

  override fun dispose(key: String?) {
    disposables.dispose(key)
  }
}
