/*
 * Applies each value it is given to a receiver object, with the integer kind fixed at construction
 * choosing how receiver and value are cast and what is done with them. Most kinds replace a list
 * or state field on a store or adapter. Some ignore the value and rebuild that field from the
 * receiver's own sources. A few pass the value to a static handler on an activity or an error
 * handler, and every other kind shows or hides a progress dialog. Each kind needs its matching
 * receiver and value types, or the cast throws ClassCastException.
 */
package app.career

import androidx.appcompat.app.AppCompatActivity
import scan.FenbeRaImages
import app.friendcard.ZalmeVoCandidateList
import app.friendcard.MemoTextStore
import app.friendcard.PhotoScanResultHolder
import app.friendcard.ScanStateHolder
import io.reactivex.rxjava3.functions.Consumer
import app.person.PersonRealmItemsObserver
import app.person.ShowAllLimitSource
import app.person.UserStatusProfileStore
import app.label.repo.LabelTagList
import dy.ListHolder
import ex.SqliteStateProvider
import core.option.Option
import hx.ListChangeNotifier
import hx.ListChanged
import io.realm.Realm
import app.webview.RequestDelayer
import company.list.CompanyListAdapter2
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.ui.common.dialogs.DelayedProgressDialog
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.myProfile.edit.educationalRecords.EditEducationalRecordActivity
import net.dorviria.ui.settings.sns.GoogleAuthResultActivity
import oy.TextInputForm
import career.cards.CardListItem
import message.DataState
import api.client.ErrorHandler
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import app.sqlite.SQLiteLabelSummary
import app.realm2.PagedItemList

/**
 * kind ごとに、受け取った値を receiver へ反映する Consumer。
 */
@Suppress("UNCHECKED_CAST")
class ActionConsumer(
        val receiver: Any,
        val kind: Int) : Consumer<Any> {

    /**
     * Generic casts such as List<Nothing> are unchecked because of type erasure, so a wrong
     * element type passes here and fails only when an element is read. A null value fails the
     * non-null casts in every branch that reads value.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> { (receiver as MeInfoCardList).items = value as List<CardListItem> }
            1 -> {
                // The incoming value is ignored and the list is recomputed from source and
                // showAllStore. With limit 3 and five source entries, show-all off gives the first
                // three and show-all on gives all five. take returns every entry when there are
                // fewer than limit.
                val source = receiver as ShowAllLimitSource
                if (source.showAllStore.value) {
                    source.items = source.source.value
                } else {
                    source.items = source.source.value.take(source.limit)
                }
            }
            2 -> { (receiver as PersonRealmItemsObserver).values = value as List<Nothing> }
            3 -> { (receiver as UserStatusProfileStore).items = value as List<Nothing> }
            4 -> {
                val adapter = receiver as CompanyListAdapter2
                adapter.items = value as List<Nothing>
                // The cache is cleared after the new items are set, so entries cached for the old
                // list are not reused.
                adapter.itemCache.clear()
            }
            5 -> {
                val pagedList = receiver as PagedItemList
                // Only the Realm in the first slot of the pair is used. currentRealm is cleared
                // before the close, so the paged list stops holding the instance being closed.
                val pair = value as Pair<*, *>

                val realm = pair.first as Realm
                pagedList.currentRealm = null
                realm.close()
            }
            6 -> {
                val holder = receiver as ScanStateHolder
                // The value is ignored, and the holder reloads its state from its repository.
                holder.current = holder.repository.get()
            }

            7 -> {
                val candidates = receiver as ZalmeVoCandidateList
                candidates.items = candidates.buildItems()
            }
            8 -> { (receiver as MemoTextStore).text = (value as MemoDraft).text }
            9 -> {
                val holder = receiver as PhotoScanResultHolder

                // Looks up the record by holder.photoId, and current becomes null when there is
                // none. The back image is built only for a non-null backPath, and that possibly
                // null result is wrapped with Option.of.
                val data = holder.photoDataDao.find(holder.photoId)
                holder.current = if (data != null) {
                    val front = CardImage.factory.fromPath(data.frontPath)
                    val back = data.backPath?.let { CardImage.factory.fromPath(it) }

                    FenbeRaImages(front, Option.of(back))
                } else {
                    null
                }
            }
            10 -> {
                val tagList = receiver as LabelTagList
                val labelList = value as ArrayList<SQLiteLabelSummary>
                // An empty label list gives an empty tag list with no placeholder. Otherwise the
                // placeholder comes first, so two labels give three items.
                tagList.items = if (labelList.isEmpty()) {
                    listOf()
                } else {
                    listOf(LabelTagList.Item.Placeholder) + labelList.map { LabelTagList.Item.Tagged(it) }
                }
            }
            11 -> {
                val provider = receiver as SqliteStateProvider
                provider.state = value as DataState
            }
            12 -> {
                val notifier = receiver as ListChangeNotifier
                val list = value as List<Nothing>
                notifier.events.post(ListChanged(list))
            }
            13 -> { (receiver as ListHolder).items = value as List<Nothing> }
            14 -> { LoginActivity.handleFacebookLoginError(receiver as LoginActivity, value as UseCase.UseCaseEvent.Error) }
            15 -> { EditEducationalRecordActivity.showUpdatePostDialog(receiver as EditEducationalRecordActivity, value as UseCase.UseCaseEvent.Success) }
            16 -> {
                val form = receiver as TextInputForm
                // The value is ignored, and the text currently in editText is read and passed to
                // the form's consumer.
                form.consumer.onTextChanged(form.editText.text.toString())
            }
            17 -> { GoogleAuthResultActivity.onTokenError(receiver as GoogleAuthResultActivity, value as Throwable) }
            18 -> { ErrorHandler.handleError(receiver as ErrorHandler, value as Throwable) }
            else -> {
                // Any kind outside 0 through 18 lands here, including negatives, so the receiver
                // must be an AppCompatActivity and the value a RequestDelayer.RequestType.
                val context = receiver as AppCompatActivity
                when (val requestType = value as RequestDelayer.RequestType) {
                    is RequestDelayer.RequestType.Show -> when (requestType.type) {
                        ProgressType.ALL -> {
                            // ALL shows the dialog with 0L and DELAYED with 3000L. Both Hide
                            // variants dismiss it, and NONE does nothing in either case.
                            DelayedProgressDialog.show(context.supportFragmentManager, 0L)
                        }
                        ProgressType.DELAYED -> {
                            DelayedProgressDialog.show(context.supportFragmentManager, 3000L)
                        }
                        ProgressType.NONE -> {}
                    }
                    is RequestDelayer.RequestType.Hide -> when (requestType.type) {
                        ProgressType.ALL -> {
                            DelayedProgressDialog.dismiss(context.supportFragmentManager)
                        }
                        ProgressType.DELAYED -> {
                            DelayedProgressDialog.dismiss(context.supportFragmentManager)
                        }
                        ProgressType.NONE -> {}
                    }
                }
            }
        }
    }
}
