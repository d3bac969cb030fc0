package app.userstatus

import app.deeplink.AppVersion
import json.value.JsonValue2

/**
 * Reads a UserStatus from the user profile JSON as the API gives it and as it was once stored in
 * one column: versions.android_version, the eight_user object, recommends, talk, ui_statuses,
 * company_account and latest_card_candidate_dialog_to_display. Missing ids read as -1,
 * first_mycard_entry_status as 10 and a missing premium as not
 * premium (PremiumStatus.No). The Eight team flag is not part of this JSON
 * and is passed in.
 */
fun is1ColumnUserStatusFrom(userProfile: JsonValue2, isEightTeamMember: Boolean): UserStatus {
    val eightUser = userProfile["eight_user"]
    val recommends = userProfile["recommends"]
    val uiStatuses = userProfile["ui_statuses"]
    val dialogToDisplay = userProfile["latest_card_candidate_dialog_to_display"]
    return UserStatus(
        applicationVersion = AppVersion(userProfile["versions"]["android_version"].asString()),
        eightId = eightUser["id"].asLong(-1),
        personId = eightUser["person_id"].asLong(-1),
        userName = eightUser["user_name"].asString(),
        country = eightUser["country"].asString(),
        language = eightUser["language"].asString(),
        firstMyCardEntryStatus = MyCardEntryStatus.fromValue(eightUser["first_mycard_entry_status"].asInt(10)),
        firstMyCardCardId = eightUser["display_card_id"].asLong(-1),
        premiumStatus = eightUser["premium"].asInt(premium.PremiumStatus.No.value),
        // Each display_card_conditions entry becomes an int, kept in order.
        displayCardConditions = eightUser["display_card_conditions"].map { it.intValue() },
        isTemporaryUser = eightUser["temporary_use"].asBoolean(),
        appReviewFlag = recommends["app_review"].asBoolean(),
        facebookShareFlag = recommends["facebook_share"].asBoolean(),
        hasProposedPeople = recommends["proposed_people"].asBoolean(),
        unReadScoutRoomId = userProfile["talk"]["unread_scout_room_id"].asLong(-1),
        accountRegistrationNaviVisible = uiStatuses["login_info_navi_visible"].asBoolean(),
        genderBirthdayNaviVisible = uiStatuses["gender_birthday_navi_visible"].asBoolean(),
        isEightTeamMember = isEightTeamMember,
        ableToInquireEightTeam = userProfile["company_account"]["able_to_inquire_company_premium"].asBoolean(),
        latestCardCandidate = LatestCardCandidate(
            dialogToDisplay["id"].asString(),
            dialogToDisplay["card_image_url"].asString(),
            dialogToDisplay["company_name"].asString(),
            dialogToDisplay["title"].asString(),
            dialogToDisplay["department"].asString()
        )
    )
}
