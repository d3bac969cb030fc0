/*
 * Checks UserStatusAdapter registered with Gson for UserStatus. A stored profile JSON with nested
 * sections must be read into the status's fields. Writing a status back with the same Gson and
 * reading it again must give an equal status, and a JSON null must read as null.
 */
package app.sync2

import app.userstatus.MyCardEntryStatus
import app.userstatus.UserStatus
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UserStatusAdapterTest {
    /**
     * Registered for the exact class, so both toJson and fromJson of UserStatus go through the
     * adapter.
     */
    private val gson = GsonBuilder().registerTypeAdapter(UserStatus::class.java, UserStatusAdapter()).create()

    /**
     * One value in each nested section, so each assertion below points to a distinct JSON path.
     */
    private val profile = """
        {"versions":{"android_version":"9.1.0"},
         "eight_user":{"id":11,"person_id":22,"country":"JP","language":"ja","temporary_use":false,
                       "user_name":"taro","first_mycard_entry_status":10,"premium":1,"display_card_id":33,
                       "display_card_conditions":[1,3]},
         "recommends":{"app_review":true,"facebook_share":false,"proposed_people":true},
         "talk":{"unread_scout_room_id":44},
         "ui_statuses":{"login_info_navi_visible":true,"gender_birthday_navi_visible":false},
         "company_account":{"able_to_inquire_company_premium":true},
         "company_network":{"is_company_premium_member":true},
         "latest_card_candidate_dialog_to_display":{"id":"c1","card_image_url":"u","company_name":"co","title":"t","department":"d"}}
    """

    @Test
    fun aStoredProfileJsonIsReadAsUserStatus() {
        val status = gson.fromJson(profile, UserStatus::class.java)
        // android_version under versions is expected as the application version.
        assertEquals("9.1.0", status.applicationVersion.value)
        // person_id (22), not the user id (11), is expected as personId.
        assertEquals(22L, status.personId)
        assertEquals(listOf(1, 3), status.displayCardConditions)
        assertEquals(MyCardEntryStatus.fromValue(10), status.firstMyCardEntryStatus)
        assertEquals(44L, status.unReadScoutRoomId)
        assertEquals(true, status.isEightTeamMember)
        // The nested dialog object is read as latestCardCandidate; its company_name is expected as
        // companyName.
        assertEquals("co", status.latestCardCandidate.companyName)
    }

    @Test
    fun aUserStatusWrittenByGsonReadsBackTheSameAndNullStaysNull() {
        val status = gson.fromJson(profile, UserStatus::class.java)
        // Round trip: the adapter's output must read back into a status equal field for field.
        assertEquals(status, gson.fromJson(gson.toJson(status), UserStatus::class.java))
        // A top-level JSON null must give null rather than an empty status.
        assertNull(gson.fromJson("null", UserStatus::class.java))
    }
}
