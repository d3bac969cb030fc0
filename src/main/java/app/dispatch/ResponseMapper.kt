/*
 * Gathers many small Rx mapping functions into one class. Each shared instance in the companion
 * fixes kind, and apply casts its input to the type that kind expects and converts it. Picking a
 * constant decides both the input type a pipeline must feed and what it gets back, and a
 * mismatched input fails with a ClassCastException. Any kind outside 0 to 28 falls to the last
 * branch.
 */
package app.dispatch

import account.RequestAcceptType
import api.NetworkException
import badge.UnreadBadgeCounts
import changes.ChangeSet
import com.fasterxml.jackson.databind.JsonNode
import company.CompanyResponse
import app.display.DisplayCount
import exchange.PersonInfoState
import app.model.PairedResult
import json.ProfileJson
import net.dorviria.common.domain.usecase.onlineExchange.OnlineExchangeException
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.createPost.domain.store.CreatePostStore
import net.dorviria.component.invitation.ui.InvitationPersonListActivity
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus
import post.PostPublicity
import app.userstatus.SocialAccount
import app.deeplink.SearchTextNormalizer
import useroption.EightUserOption

/** Shared mapping functions for Rx pipelines; [kind] selects the mapping. */
class ResponseMapper(
    @JvmField val kind: Int
) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (kind) {
            // Kinds 0 and 1 ignore the input, and so do the Unit kinds 7 to 9, 12, 20, 24, 25 and
            // 27.
            0 -> true
            1 -> Unit
            // Takes a Throwable. A network error with status 500 to 599 is rethrown, and any other
            // status or error type maps to false. For example, 503 is rethrown, while 404 or a
            // plain exception gives false.
            2 -> {
                val throwable = t as Throwable
                val statusCode = (throwable as? NetworkException)?.statusCode
                // Server errors are passed on, anything else counts as false.
                if (statusCode != null && statusCode in 500..599) {
                    throw throwable
                }
                false
            }
            // Maps each element of the social_accounts node to a SocialAccount, read from its
            // nested social_account object.
            3 -> ProfileJson.getNode(t as JsonNode, "social_accounts")
                .map { SocialAccount.from(ProfileJson.getNode(it, "social_account")) }
            4 -> when (val state = t as PersonInfoState) {
                is PersonInfoState.ResolvedState -> OnlineCytaTiaStatus.Success.ALREADY_LINKED(state.info.personId)
                is PersonInfoState.PendingState -> OnlineCytaTiaStatus.Success.EXCHANGE(state.info.personId)
                is PersonInfoState.FailedState -> OnlineCytaTiaStatus.Success.SAVE_AS_FRIEND(state.info.personId)
            }
            5 -> io.reactivex.rxjava3.core.Single.i<Any>(OnlineExchangeException.Other)
            6 -> {
                // Jackson's get returns null for a missing field, so the response must hold
                // person.photo.
                val photo = (t as JsonNode).get("person").get("photo")
                sd.j_2.u0(SearchTextNormalizer.normalize(ProfileJson.getString(photo, "url")))
            }
            7 -> Unit
            8 -> Unit
            9 -> Unit
            // asText gives the id's text form, so a numeric id 42 becomes "42".
            10 -> (t as JsonNode).get("id").asText()
            11 -> {
                val option = (t as JsonNode).get("eight_user_option")
                // Both options arrive as int codes and are turned into their enums by fromValue.
                val requestAcceptType = RequestAcceptType.fromValue(option.get("request_accept_type").asInt())
                val postPublicity = PostPublicity.fromValue(option.get("post_publicity").asInt())
                EightUserOption(requestAcceptType, postPublicity)
            }
            12 -> Unit
            13 -> QRCodeScanFragment.parseScanResult(t as JsonNode)
            // Expects a Pair and returns its second value cast to PairedResult.
            14 -> (t as Pair<*, *>).second as PairedResult
            // Any non-empty text gives true, and empty text gives false.
            15 -> (t as CharSequence).length > 0
            16 -> CompanyDetailActivity.mapCompanyResult(t as CompanyResponse)
            // Ignores the input entirely and returns an empty list.
            17 -> emptyList<Any>()
            18 -> t as CreatePostStore.OptionalInfo.AttachedImage.NewPost
            // Only new posts with content or an image attached count as true. Edit posts, None and
            // any other subtype give false.
            19 -> when (t as CreatePostStore.OptionalInfo) {
                is CreatePostStore.OptionalInfo.AttachedContent.NewPost,
                is CreatePostStore.OptionalInfo.AttachedImage.NewPost -> true
                is CreatePostStore.OptionalInfo.AttachedContent.EditPost,
                is CreatePostStore.OptionalInfo.None -> false
                else -> false
            }
            20 -> Unit
            21 -> InvitationPersonListActivity.countByTypeEightUser(t as List<*>)
            // Reads the talk unread count from the badge counts and returns DisplayCount's text
            // for it.
            22 -> DisplayCount((t as UnreadBadgeCounts).talkUnreadNum).getDisplayText()
            23 -> DisplayCount(t as Int).getDisplayText()
            24 -> Unit
            25 -> Unit
            26 -> (t as CharSequence).toString()
            27 -> Unit
            28 -> (t as CharSequence).length
            else -> (t as ChangeSet.Change).withCount(1)
        }
    }

    /**
     * Each constant's index matches a branch of apply. The instances hold nothing but kind, so one
     * instance serves every pipeline that uses it.
     */
    companion object {
        @JvmField val JSON_TO_TRUE = ResponseMapper(0)
        @JvmField val JSON_TO_UNIT_1 = ResponseMapper(1)
        @JvmField val SERVER_ERROR_OR_FALSE = ResponseMapper(2)
        @JvmField val SOCIAL_ACCOUNTS = ResponseMapper(3)
        @JvmField val EXCHANGE_SUCCESS = ResponseMapper(4)
        @JvmField val EXCHANGE_ERROR = ResponseMapper(5)
        @JvmField val PHOTO_URL = ResponseMapper(6)
        @JvmField val BOOLEAN_TO_UNIT = ResponseMapper(7)
        @JvmField val JSON_TO_UNIT_8 = ResponseMapper(8)
        @JvmField val JSON_TO_UNIT_9 = ResponseMapper(9)
        @JvmField val ID_TEXT = ResponseMapper(10)
        @JvmField val EIGHT_USER_OPTION = ResponseMapper(11)
        @JvmField val JSON_TO_UNIT_12 = ResponseMapper(12)
        @JvmField val QR_SCAN_RESULT = ResponseMapper(13)
        @JvmField val PAIR_SECOND = ResponseMapper(14)
        @JvmField val IS_NOT_EMPTY = ResponseMapper(15)
        @JvmField val COMPANY_RESULT = ResponseMapper(16)
        @JvmField val EMPTY_LIST_ON_ERROR = ResponseMapper(17)
        @JvmField val TO_NEW_POST_IMAGE = ResponseMapper(18)
        @JvmField val IS_NEW_POST_ATTACHMENT = ResponseMapper(19)
        @JvmField val JSON_TO_UNIT_20 = ResponseMapper(20)
        @JvmField val COUNT_BY_TYPE_EIGHT_USER = ResponseMapper(21)
        @JvmField val UNREAD_TALK_TEXT = ResponseMapper(22)
        @JvmField val COUNT_TEXT = ResponseMapper(23)
        @JvmField val JSON_TO_UNIT_24 = ResponseMapper(24)
        @JvmField val JSON_TO_UNIT_25 = ResponseMapper(25)
        @JvmField val TO_STRING = ResponseMapper(26)
        @JvmField val JSON_TO_UNIT_27 = ResponseMapper(27)
        @JvmField val LENGTH = ResponseMapper(28)
        @JvmField val WITH_COUNT_ONE = ResponseMapper(29)
    }
}
