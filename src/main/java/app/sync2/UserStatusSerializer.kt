/*
 * Writes a UserStatus as a nested JSON object, or as JSON null for a null status. Fields are
 * grouped by section: versions, eight_user, recommends, ui_statuses, talk, company_network,
 * company_account and the latest card candidate. Each section is built with apply and attached
 * under its own key.
 */
package app.sync2

import app.userstatus.UserStatus

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class UserStatusSerializer : JsonSerializer<UserStatus?> {
    override fun serialize(src: UserStatus?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        src?.let {
            JsonObject().apply {
                // This output has no applicationVersion key, so UserStatusAdapter reads it back
                // through its nested branch rather than through Gson directly.
                add("versions", JsonObject().apply {
                    addProperty("android_version", it.applicationVersion.toString())
                })

                add("eight_user", JsonObject().apply {
                    addProperty("id", it.eightId)
                    addProperty("person_id", it.personId)
                    addProperty("country", it.country)
                    addProperty("language", it.language)
                    addProperty("temporary_use", it.isTemporaryUser)
                    addProperty("user_name", it.userName)
                    // The entry status is written as its value property, not as the object itself.
                    addProperty("first_mycard_entry_status", it.firstMyCardEntryStatus.value)
                    addProperty("premium", it.premiumStatus)
                    addProperty("display_card_id", it.firstMyCardCardId)
                    // Each condition is appended in list order; the inner it names the list
                    // element and shadows the status.
                    add("display_card_conditions", JsonArray().apply {
                        it.displayCardConditions.forEach {
                            add(it)
                        }
                    })
                })

                add("recommends", JsonObject().apply {
                    addProperty("app_review", it.appReviewFlag)
                    addProperty("facebook_share", it.facebookShareFlag)
                    addProperty("proposed_people", it.hasProposedPeople)
                })

                add("ui_statuses", JsonObject().apply {
                    addProperty("login_info_navi_visible", it.accountRegistrationNaviVisible)
                    addProperty("gender_birthday_navi_visible", it.genderBirthdayNaviVisible)
                })

                add("talk", JsonObject().apply {
                    addProperty("unread_scout_room_id", it.unReadScoutRoomId)
                })

                add("company_network", JsonObject().apply {
                    // isEightTeamMember is written under this key, the same key UserStatusAdapter
                    // passes to is1ColumnUserStatusFrom.
                    addProperty("is_company_premium_member", it.isEightTeamMember)
                })

                add("company_account", JsonObject().apply {
                    addProperty("able_to_inquire_company_premium", it.ableToInquireEightTeam)
                })

                // The candidate's fields are copied flat into a single object under this key.
                add("latest_card_candidate_dialog_to_display", JsonObject().apply {
                    addProperty("id", it.latestCardCandidate.id)
                    addProperty("card_image_url", it.latestCardCandidate.cardImageUrl)
                    addProperty("company_name", it.latestCardCandidate.companyName)
                    addProperty("title", it.latestCardCandidate.title)
                    addProperty("department", it.latestCardCandidate.department)
                })
            }
        } ?: JsonNull.INSTANCE
}
