/*
 * Dispatches RxJava Consumer callbacks by an integer case: each ActionConsumer holds an owner, a
 * captured argument and a caseId, and accept casts owner, argument and the emitted value to the
 * types that case needs before acting. The cases write a fetched room through RoomMessageUpdate,
 * record an event preview, store a personal memo with its first image memo in one database
 * transaction, add stamps to a package, track name-field state, bind icons, forward scan-service
 * and ZaldaVik state to static handlers, swap two title views and rebuild profile card items. Any
 * caseId outside 0 to 9 takes the last branch.
 */
package app.chat3

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.colleague.ItemMapper
import app.colleague.ProfileCardDetailCurrentJobCardsStore
import app.colleague.ProfileCardItem
import app.zaldavik.ZaldaVikState
import core.option.Option
import app.ui2.IconBinder
import app.factory.UserIconBinder
import app.event.ScreenSource
import app.json.getInt
import app.json.getLong
import app.json.getString
import app.person.SkillTagSourceStore
import app.person4.MemoWithPhotoCreator
import app.profileedit.PersonNameFieldBinder
import app.scanservice.ScanServiceState
import app.sqlite.CardMemoUpdater
import stamp.AddStampsToPackage
import stamp.StampPackageByIdSource
import app.ui.profile.EventSharePostContentUseCase
import app.view.setVisible
import com.fasterxml.jackson.databind.JsonNode
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorFragment
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

// One callback per caseId; owner and argument are the values it captured.
class ActionConsumer(val owner: Any, val argument: Any, val caseId: Int) : Consumer<Any> {
    /**
     * Nothing is checked beforehand, so if the owner, argument or emitted value does not match the
     * chosen branch, its cast throws ClassCastException.
     */
    override fun accept(o: Any) {
        when (caseId) {
            0 -> with(owner as RoomRepository) {
                val id = argument as RoomId
                val json = o as JsonNode
                // This is the same write RoomRepository.getSingle performs on each fetched room,
                // with this repository passed as the owner.
                db.writeTransaction(RoomMessageUpdate(json, id, this))
            }
            1 -> with(owner as EventSharePostContentUseCase) {
                val eventId = argument as EventId
                contentStateRepository.record(eventId, ScreenSource.EventPreview)
            }
            2 -> with(owner as MemoWithPhotoCreator) {
                val personId = argument as PersonId
                val json = o as JsonNode
                val database = databaseProvider.get()
                // All inserts share one transaction, which is marked successful only if every step
                // before setTransactionSuccessful ran without throwing; the finally block ends it
                // in every case.
                database.beginTransaction()
                try {
                    val memo = json["personal_memo"]
                    val memoId = memo.getLong("id")
                    val data = memo.getString("data")
                    val updatedAt = memo.getString("updated_at")
                    val objectPersonId = memo.getLong("object_person_id")
                    memoDao.insert(database, memoId, objectPersonId, data, updatedAt)
                    // The card is looked up by the object_person_id from the JSON, while the memo
                    // it is given is re-read with the captured personId; if no card matches, only
                    // the memo rows are written.
                    cardDao.findByPersonId(objectPersonId)?.let { CardMemoUpdater.update(database, it, memoDao.find(personId.value)) }
                    // Only the first image_memos entry is stored; a missing or empty array stores
                    // no image memo.
                    memo["image_memos"]?.firstOrNull()?.let {
                        val id = it.getLong("id")
                        val thumbnailWidth = it.getInt("thumbnail_width")
                        val thumbnailHeight = it.getInt("thumbnail_height")
                        zalmeVoDao.insert(database, id, memoId, thumbnailWidth, thumbnailHeight)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            3 -> with(owner as StampPackageByIdSource) {
                val packageId = argument as String
                val result = o as List<*>
                stampRepository.execute(AddStampsToPackage(packageId, result))
            }
            4 -> {
                val clearImageView = owner as ImageView
                val edit = argument as PersonNameFieldBinder
                val name = o as CharSequence
                // The clear button shows only while the field holds text.
                clearImageView.setVisible(!name.isEmpty())
                // nameChanged tracks whether the field is non-empty, and the options menu is
                // invalidated only when that flag flips. Typing the first character into an empty
                // field sets it and refreshes the menu once; later characters change nothing.
                if (name.isEmpty()) {
                    if (edit.nameChanged) {
                        edit.nameChanged = false
                        edit.activity.invalidateOptionsMenu()
                    }
                } else {
                    if (!edit.nameChanged) {
                        edit.nameChanged = true
                        edit.activity.invalidateOptionsMenu()
                    }
                }
                // The latest text is kept in every case, including an empty one.
                edit.pendingName = name
            }
            5 -> with(owner as IconBinder) {
                val imageView = argument as ImageView
                val icon = o as IconBinder.IconInfo
                bindIcon(imageView, icon)
            }
            6 -> with(owner as UserIconBinder) {
                val imageView = argument as CircleImageView
                val iconOpt = o as Option<Bitmap>
                // An empty Option passes null as the icon; a present bitmap is wrapped in
                // UserIcon.Bitmap.
                careerStore.bindIcon(imageView, iconOpt.orNull()?.let { UserIcon.Bitmap(it) }, null)
            }
            7 -> SettingScanServiceActivity.updateErrorMessages(owner as TextView, argument as SettingScanServiceActivity, o as ScanServiceState)
            8 -> ZaldaVikSettingSelectorFragment.onStateChanged(owner as ZaldaVikSettingSelectorFragment, argument as View, o as ZaldaVikState)
            // An empty title shows the owner view and hides the second view; a non-empty title
            // hides the owner, shows the second view and puts the title in it.
            9 -> with(owner as TextView) {
                val textView = argument as TextView
                val title = o as String
                if (title.isEmpty()) {
                    setVisible(true)
                    textView.setVisible(false)
                } else {
                    setVisible(false)
                    textView.setVisible(true)
                    textView.text = title
                }
            }
            else -> with(owner as SkillTagSourceStore.PlaceProfileBinder) {
                val store = argument as ProfileCardDetailCurrentJobCardsStore
                val jobCards = store.value
                // Sums cards across all job cards, so two entries with 3 and 1 cards give 4.
                var cardCount = 0
                for (item in jobCards) {
                    cardCount += item.cards.size
                }
                // The count item always comes first, followed by one ItemMapper item per job card
                // in store order.
                items = listOf(ProfileCardItem.CardCount(cardCount), *jobCards.map { ItemMapper(it) }.toTypedArray())
            }
        }
    }

}
