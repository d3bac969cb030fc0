/*
 * Provides one RxJava Function whose behaviour depends on the index it was built with. apply
 * switches on that index and casts the input to the type the branch expects, so a wrong input type
 * throws ClassCastException. Each branch then returns a derived value, returns Unit to discard the
 * input, or rethrows an error. The companion holds one shared instance for each index from 0 to 29
 * as JvmField statics. Branches cover 0 to 28, so index 29 and any other index use the final else
 * branch.
 */
package app.deeplink

import android.net.Uri
import app.card.CloseableKt
import app.changeset.toChangeItem
import app.colleague.MutualAcquaintanceListInfo
import app.items.ItemList
import app.person4.PersonSearchSource
import app.post.item.OgpInfo
import app.requirement.company.EventDetail
import app.userstatus.UserStatus
import app.webview.WebViewEventSource
import app.wrapper.Wrapped
import api.client.ApiException
import career.cards.MyJobDescription
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import core.option.Option
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase
import net.dorviria.component.createPost.domain.store.CreatePostStore
import net.dorviria.component.main.ui.main.MainActivity
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment
import retrofit2.HttpException

class ValueMapper(val index: Int) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (index) {
            23 -> {
                o as Throwable
                // A 404 is recognised from either ApiException or retrofit's HttpException; a 500
                // HttpException, for example, is not.
                val isNotFound = o is ApiException && o.isStatus(404)
                    || o is HttpException && o.code() == 404

                // Errors that are not a 404 are rethrown so the stream still fails, and a 404 is
                // turned into a Unit value.
                if (!isNotFound) throw o
                return Unit
            }
            25 -> {
                o as Throwable
                // Any throwable is replaced by Jackson's NullNode, so the error reaches downstream
                // as a JSON null value.
                return NullNode.getInstance()
            }
            20 -> {
                return EventDetailActivity.getEventTitle(o as EventDetail)
            }
            18 -> return (o as MyJobDescription).value
            17 -> return MainActivity.toUnit(o as Option<*>)
            26 -> {
                o as CharSequence
                return UploadProfileCardSettingsSecondCurrentFragment.sequenceToString(o)
            }
            27 -> {
                o as CharSequence
                return UploadProfileCardSettingsSecondPastFragment.toStringValue(o)
            }
            // Branches 11, 3, 4, 6 and 16 only check that the input is a JsonNode and then discard
            // it as Unit.
            11 -> {
                o as JsonNode
                return Unit
            }
            3 -> {
                o as JsonNode
                return Unit
            }
            4 -> {
                o as JsonNode
                return Unit
            }
            6 -> {
                o as JsonNode
                return Unit
            }
            // This is the only branch with no cast, so any input is wrapped.
            1 -> return Wrapped.Value(o)
            5 -> {
                o as Unit
                return Unit
            }
            8 -> {
                o as Pair<*, *>
                return Unit
            }
            7 -> {
                o as Throwable

                // Only ALREADY_LINKED is swallowed, and the empty block makes the result Unit;
                // every other error kind is rethrown.
                return when (PersonSearchSource.errorMapper.fromThrowable(o)) {
                    PersonSearchSource.ErrorKind.ALREADY_LINKED -> {}
                    else -> throw o
                }
            }
            12 -> {
                o as CreatePostStore.OptionalInfo
                // The result is true only for the PostSource subtype, and false for every other
                // OptionalInfo.
                return o is CreatePostStore.OptionalInfo.PostSource
            }
            13 -> {
                o as CreatePostStore.OptionalInfo
                // The second cast narrows the input, so any OptionalInfo other than
                // AttachedImage.Edit throws ClassCastException here.
                o as CreatePostStore.OptionalInfo.AttachedImage.Edit

                return o
            }
            24 -> {
                o as MutualAcquaintanceListInfo
                return MutualAcquaintanceListDialogFragment.extractList(o)
            }
            16 -> {
                o as JsonNode
                return Unit
            }
            15 -> {
                val info = o as OgpInfo

                return info.isHiring
            }
            2 -> {
                o as Unit
                return Unit
            }
            19 -> {
                o as String

                return SettingChangePasswordActivity.isCurrentPasswordNotEmpty(o)
            }
            21 -> {
                o as WebViewEventSource.WebViewEvent

                return EventDetailActivity.getWebView(o)
            }
            22 -> {
                o as UserStatus
                return Unit
            }
            0 -> {
                o as InvitationCandidatePersonsStore

                // ObservableHide wraps the store's relay so that subscribers get a plain
                // Observable rather than the relay object itself.
                return ObservableHide(o.relay)
                    .B(yb.b_2.a())
            }
            14 -> return (o as OgpInfo).title
            10 -> {
                o as JsonNode
                // Takes the "career_summary" child and reads its "content" text through
                // requireText.
                return CloseableKt.requireText(o.get("career_summary"), "content")
            }
            9 -> {
                o as Throwable
                // The incoming throwable is discarded, and a new NoticeToFriendError is built
                // whatever its type.
                return zb.b_2.f(SendProfileCardUseCase.NoticeToFriendError())
            }
            28 -> {
                o as JsonNode
                // Reads the "url" text with requireText and parses it into a Uri.
                return Uri.parse(CloseableKt.requireText(o, "url"))
            }
            else -> {
                // Index 29 falls through to this branch.
                o as ed.a_2<*>

                // A null value yields ItemList.Change.Unchanged; otherwise the result of
                // toChangeItem is returned.
                return o.b?.toChangeItem() ?: ItemList.Change.Unchanged
            }
        }
    }

    /**
     * Each field fixes one index, and the mapper holds no other state, so callers share these
     * instances instead of constructing new ones.
     */
    companion object {
        @JvmField
        val resultToSingle: ValueMapper = ValueMapper(0)
        @JvmField
        val wrapValue: ValueMapper = ValueMapper(1)
        @JvmField
        val ignoreNullValue: ValueMapper = ValueMapper(2)
        @JvmField
        val ignoreJsonNode: ValueMapper = ValueMapper(3)
        @JvmField
        val ignoreJsonNodeA: ValueMapper = ValueMapper(4)
        @JvmField
        val ignoreUnit: ValueMapper = ValueMapper(5)
        @JvmField
        val ignoreJsonNodeB: ValueMapper = ValueMapper(6)
        @JvmField
        val mapAlreadyLinkedError: ValueMapper = ValueMapper(7)
        @JvmField
        val ignoreFormAction: ValueMapper = ValueMapper(8)
        @JvmField
        val noticeToFriendError: ValueMapper = ValueMapper(9)
        @JvmField
        val careerSummaryContent: ValueMapper = ValueMapper(10)
        @JvmField
        val ignoreJsonNodeC: ValueMapper = ValueMapper(11)
        @JvmField
        val isDetachedAttachment: ValueMapper = ValueMapper(12)
        @JvmField
        val castAttachedImageEdit: ValueMapper = ValueMapper(13)
        @JvmField
        val ogpTitle: ValueMapper = ValueMapper(14)
        @JvmField
        val ogpIsHiring: ValueMapper = ValueMapper(15)
        @JvmField
        val ignoreJsonNodeD: ValueMapper = ValueMapper(16)
        @JvmField
        val mainActivityLaunch: ValueMapper = ValueMapper(17)
        @JvmField
        val uploadCurrentTitle: ValueMapper = ValueMapper(18)
        @JvmField
        val settingChangePassword: ValueMapper = ValueMapper(19)
        @JvmField
        val eventDetailCreate: ValueMapper = ValueMapper(20)
        @JvmField
        val eventDetailLaunch: ValueMapper = ValueMapper(21)
        @JvmField
        val ignoreHu: ValueMapper = ValueMapper(22)
        @JvmField
        val ignoreNotFound: ValueMapper = ValueMapper(23)
        @JvmField
        val extractList: ValueMapper = ValueMapper(24)
        @JvmField
        val nullNodeFromError: ValueMapper = ValueMapper(25)
        @JvmField
        val uploadPastTitle: ValueMapper = ValueMapper(26)
        @JvmField
        val uploadPastText: ValueMapper = ValueMapper(27)
        @JvmField
        val uriFromUrlJson: ValueMapper = ValueMapper(28)
        /**
         * No branch in apply handles 29, so this instance runs the else branch.
         */
        @JvmField
        val emptyEditFromInputs: ValueMapper = ValueMapper(29)
    }
}
