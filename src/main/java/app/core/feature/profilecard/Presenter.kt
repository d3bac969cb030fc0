package app.core.feature.profilecard

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.sqlite.PhotoDataStore
import app.userstatus.UserStatusRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.onboarding.CareerDate
import net.eightapp.R
import java.io.File

/**
 * The form of UploadProfileCardActivity over its layout (activity_upload_profile_card_layout): the
 * own card just photographed, its career dates (FROM, and TO for a past career's card), and for a
 * new card the notice to friends (its comment and help buttons). Taps go to [listener]; the dates
 * are set back by the screen after its picker. The entered values survive recreation through
 * [stateStore].
 */
class Presenter(
    private val activity: Activity,
    photoDataStore: PhotoDataStore,
    userStatusStore: UserStatusRepository,
    private val mode: UploadProfileCardMode,
    savedInstanceState: Bundle?,
    private val listener: Listener,
    private val actionLogger: ActionLogger,
) : AutoDisposable by AutoDisposeDelegate() {

    interface Listener {
        fun onCareerFromClick(careerDate: CareerDate)
        fun onCareerToClick(careerDate: CareerDate)
        fun onNoticeSelectFriendsClick()
        fun onNoticeSelectFriendsHelpClick()
        fun onCommentHelpClick()
    }

    val context: Context get() = activity

    var careerFrom: CareerDate = CareerDate.factory.empty()
    var careerTo: CareerDate = CareerDate.factory.empty()

    val careerFromDateView: TextView = activity.findViewById(R.id.career_from_date)
    val careerToDateView: TextView = activity.findViewById(R.id.career_to_date)
    private val commentText: EditText = activity.findViewById(R.id.comment_text)

    /** The comment sent to the friends told of the new card (empty: none). */
    val noticeSelectFriends: String get() = commentText.text.toString()

    val stateStore = StateStore()

    /** Writes the entered dates and comment into the saved state and reads them back. */
    inner class StateStore {
        fun save(outState: Bundle) {
            outState.putParcelable(KEY_CAREER_FROM, careerFrom)
            outState.putParcelable(KEY_CAREER_TO, careerTo)
            outState.putString(KEY_COMMENT, noticeSelectFriends)
        }

        fun restore(state: Bundle) {
            state.getParcelable<CareerDate>(KEY_CAREER_FROM)?.let { careerFrom = it }
            state.getParcelable<CareerDate>(KEY_CAREER_TO)?.let { careerTo = it }
            commentText.setText(state.getString(KEY_COMMENT).orEmpty())
        }
    }

    init {
        savedInstanceState?.let { stateStore.restore(it) }

        // The photographed own card (the front side) shows at the top.
        photoDataStore.listPhotosByCardKind(Card.CardKind.Profile).firstOrNull()?.let {
            activity.findViewById<ImageView>(R.id.card_image).setImageURI(Uri.fromFile(File(it.frontPath)))
        }

        careerFromDateView.text = careerFrom.formatWithPlaceholder(activity, R.string.v8_activity_upload_profile_card_career_date_from_string)
        careerFromDateView.setOnClickListener { listener.onCareerFromClick(careerFrom) }
        // A current card has no end of its career.
        careerToDateView.visibility = if (mode.isNew) View.GONE else View.VISIBLE
        careerToDateView.text = careerTo.formatWithPlaceholder(activity, R.string.v8_activity_upload_profile_card_career_date_to_string)
        careerToDateView.setOnClickListener { listener.onCareerToClick(careerTo) }

        // Friends are told only of a new card, and only by Japan users (as the settings flow's
        // notice mail area).
        val noticeArea = activity.findViewById<View>(R.id.notice_area)
        noticeArea.visibility = if (mode.isNew) View.VISIBLE else View.GONE
        userStatusStore.observeChanges()
            .map { it.isJapanUser(activity) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { noticeArea.visibility = if (mode.isNew && it) View.VISIBLE else View.GONE }
            .autoDispose()
        activity.findViewById<View>(R.id.select_address).setOnClickListener { listener.onNoticeSelectFriendsClick() }
        activity.findViewById<View>(R.id.notification_help_button).setOnClickListener { listener.onNoticeSelectFriendsHelpClick() }
        activity.findViewById<View>(R.id.comment_help_button).setOnClickListener { listener.onCommentHelpClick() }
    }

    private companion object {
        const val KEY_CAREER_FROM = "UploadProfileCard.careerFrom"
        const val KEY_CAREER_TO = "UploadProfileCard.careerTo"
        const val KEY_COMMENT = "UploadProfileCard.comment"
    }
}
