/*
 * One RxJava Function whose integer kind selects among many small conversions, with ready-made
 * instances in the companion object. Some kinds turn any input into Unit or true. Others pull a
 * value out of JSON, unwrap an Option or list, or turn an error into a domain error that is
 * returned as an error Completable or Observable instead of thrown.
 */
package app.mapping2

import api.client.ApiException
import com.fasterxml.jackson.databind.JsonNode
import app.requirement.company.EventDetail
import app.model.ServiceMessage
import json.getBoolean
import json.getInt
import json.getLong
import json.getString
import net.dorviria.component.companyDetail.domain.usecase.EntryFenraBexUseCase
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase
import net.dorviria.domain.chat.RoomId
import core.option.Option
import core.option.Some

// [kind] selects which of the mappings below [apply] performs.
class SyncMapper(val kind: Int) : io.reactivex.rxjava3.functions.Function<Any?, Any?> {

    override fun apply(o: Any?): Any? =
        when (kind) {
            0 -> {
                // Only the first social account is read. If the array is empty or a key is
                // missing, get returns null and the chain throws a NullPointerException. A missing
                // address gives an empty string.
                val node = (o as JsonNode).get("social_accounts").get(0).get("social_account")
                getString(node, "address", "")
            }
            // Kinds 1 through 6 ignore the input and emit Unit.
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> true
            8 -> {
                val jsonNode = o as JsonNode
                // Each array entry wraps its fields in a service_message object.
                jsonNode.get("service_messages").map {
                    val message = it.get("service_message")
                    // Missing text fields become empty strings and a missing location becomes 0.
                    // read uses asBoolean, so a missing key is false.
                    ServiceMessage(
                        getLong(message, "id"),
                        getString(message, "title", ""),
                        getString(message, "body", ""),
                        getString(message, "opening_datetime", ""),
                        getInt(message, "location", 0),
                        message.get("read")?.asBoolean() ?: false,
                        getString(message, "deep_link", "")
                    )
                }
            }
            // Kinds 9 through 13 also emit Unit.
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> RoomId(getLong(o as JsonNode, "id"))
            15 -> Unit
            16 -> {
                // An HTTP 400 becomes ClosedFenraBexError; any other error passes through
                // unchanged.
                val e = o as Throwable
                io.reactivex.rxjava3.core.Completable.error(
                    if (e is ApiException && e.isStatus(400)) EntryFenraBexUseCase.ClosedFenraBexError() else e
                )
            }
            // getOrThrow throws when the Option is empty.
            17 -> (o as Option<*>).getOrThrow()
            // first() throws NoSuchElementException on an empty list.
            18 -> (o as List<*>).first()
            // Wraps the error as a present Option, so it can continue downstream as a value.
            20 -> Some(o as Throwable)
            28 -> {
                val throwable = o as Throwable
                // Only a 400 with retry_after becomes ContinuousResendException. A 400 without it,
                // or a 500, is re-emitted as it is.
                if (throwable is ApiException && throwable.hasStatusAndMessage(400, "retry_after")) {
                    io.reactivex.rxjava3.core.Observable.error<Any>(ResendLinkRequestUseCase.ContinuousResendException())
                } else {
                    io.reactivex.rxjava3.core.Observable.error<Any>(throwable)
                }
            }
            else -> Unit
        }

    /**
     * Kinds 19, 21 to 27 and 29 have no branch in apply, so those instances return Unit for any
     * input.
     */
    companion object {
        @JvmField val SOCIAL_ACCOUNT_ADDRESS = SyncMapper(0)
        @JvmField val CARD_ID_TO_UNIT = SyncMapper(1)
        @JvmField val JSON_TO_UNIT_2 = SyncMapper(2)
        @JvmField val ERROR_TO_UNIT = SyncMapper(3)
        @JvmField val JSON_TO_UNIT_4 = SyncMapper(4)
        @JvmField val JSON_TO_UNIT_5 = SyncMapper(5)
        @JvmField val JSON_TO_UNIT_6 = SyncMapper(6)
        @JvmField val JSON_TO_TRUE = SyncMapper(7)
        @JvmField val SERVICE_MESSAGES = SyncMapper(8)
        @JvmField val JSON_TO_UNIT_9 = SyncMapper(9)
        @JvmField val JSON_TO_UNIT_10 = SyncMapper(10)
        @JvmField val JSON_TO_UNIT_11 = SyncMapper(11)
        @JvmField val UNIT_TO_UNIT = SyncMapper(12)
        @JvmField val JSON_TO_UNIT_13 = SyncMapper(13)
        @JvmField val ROOM_ID = SyncMapper(14)
        @JvmField val LIST_TO_UNIT = SyncMapper(15)
        @JvmField val CLOSED_HIRING_REQUIREMENT_ERROR = SyncMapper(16)
        @JvmField val OPTION_VALUE = SyncMapper(17)
        @JvmField val FIRST_STRING = SyncMapper(18)
        @JvmField val DETECTED_LINK_URL = SyncMapper(19)
        @JvmField val ERROR_TO_SOME = SyncMapper(20)
        @JvmField val SCAN_SERVICE_STATUS = SyncMapper(21)
        @JvmField val HOME_SCREEN_STATE = SyncMapper(22)
        @JvmField val PREMIUM_PROMOTE_RESULT = SyncMapper(23)
        @JvmField val SCAN_SERVICE_SETTING = SyncMapper(24)
        @JvmField val EVENT_HEADER = SyncMapper(25)
        @JvmField val EVENT_CONTENT = SyncMapper(26)
        @JvmField val EVENT_FOOTER = SyncMapper(27)
        @JvmField val CONTINUOUS_RESEND_ERROR = SyncMapper(28)
        @JvmField val JSON_TO_UNIT_29 = SyncMapper(29)
    }
}
