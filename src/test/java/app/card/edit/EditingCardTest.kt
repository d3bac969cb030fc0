/*
 * Works against a real EightDatabaseHelper under Robolectric. A friend card row goes straight into
 * the CARDS table, is loaded by EditingCardLoader into a MutableValue storage, and is then edited.
 * One test writes the edit back with PersonDao and reads the row again; the other sets a start
 * date with CareerDateFromEditor and checks that storage observers see it.
 */
package app.card.edit

import android.app.Application
import android.content.ContentValues
import app.database.EightDatabaseHelper
import app.dispatch5.UseCaseDispatcher
import app.profile.card.ProfileKind
import app.webview.MutableValue
import app.webview.RequestDelayer
import core.option.None
import core.option.Option
import core.option.Some
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.onboarding.CareerDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A friend's card loads into the editing storage, and an edit is written back into its row. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class EditingCardTest {
    private val helper = EightDatabaseHelper(RuntimeEnvironment.getApplication())

    /**
     * Builds a CARDS row by column name. Each listed text column first gets an empty string, then
     * name, mail, mobile number and job status are overwritten. The empty CARRIER_DATE_FROM is
     * what the first test reads back as an unset dateFrom.
     */
    private fun insertFriendCard(cardId: Long, personId: Long) {
        val values = ContentValues()
        values.put("PERSON_ID", personId)
        values.put("CARD_ID", cardId)
        // The Friend kind's stored value, the same kind used in getCard and as ProfileKind.FRIEND
        // below.
        values.put("CARD_KIND", Card.CardKind.Friend.value)
        for (column in listOf("FRONT_FULL_NAME", "FRONT_FULL_NAME_READING", "FRONT_EMAIL", "FRONT_COMPANY_NAME",
                "FRONT_COMPANY_NAME_READING", "FRONT_DEPARTMENT", "FRONT_TITLE", "FRONT_POSTAL_CODE", "FRONT_ADDRESS",
                "FRONT_COMPANY_PHONE_NUMBER", "FRONT_DEPARTMENT_NUMBER", "FRONT_DIRECT_LINE_NUMBER",
                "FRONT_COMPANY_FAX_NUMBER", "FRONT_MOBILE_PHONE_NUMBER", "FRONT_URL1", "CARRIER_DATE_FROM", "CARRIER_DATE_TO",
                "JOB_STATUS", "NAME_SORT_TEXT")) {
            values.put(column, "")
        }
        values.put("FRONT_FULL_NAME", "Taro Yamada")
        values.put("FRONT_EMAIL", "taro@example.com")
        values.put("FRONT_MOBILE_PHONE_NUMBER", "090-0000-0000")
        values.put("JOB_STATUS", "current_job")
        values.put("DISPLAY_ORDER", 1)
        values.put("CREATED_AT", "2021-04-05T10:00:00+0900")
        values.put("UPDATED_AT", "2021-04-05T10:00:00+0900")
        values.put("ENTRY_STATUS", 40)
        values.put("COMPANY_ID", "")
        helper.openDatabase().insert("CARDS", values)
    }

    @Test
    fun aFriendCardIsLoadedForEditingAndTheEditIsStored() {
        insertFriendCard(cardId = 11, personId = 7)
        // Storage starts as None; the loader is expected to fill it.
        val storage = MutableValue<Option<EditingCardInfo>>(None)
        val loader = EditingCardLoader(UseCaseDispatcher(RequestDelayer()), CardSqliteDataSource(helper), storage)

        val info = loader.getSingle(CardId(11), ProfileKind.FRIEND).blockingGet()
        assertEquals("Taro Yamada", info.name)
        assertEquals("090-0000-0000", info.phoneNumber.number)
        assertTrue(info.dateFrom.isUnset())
        // The loader puts the same loaded info into storage, wrapped in Some.
        assertEquals(Some(info), storage.getValue())

        // copy changes only name and mail, and update writes them into the row of card 11.
        PersonDao(helper).update(CardId(11), info.copy(name = "Jiro Yamada", mail = "jiro@example.com"))
        // Reads row 11 back as a Friend card; !! fails the test if no row is found.
        val card = CardSqliteDataSource(helper).getCard(11, Card.CardKind.Friend)!!
        assertEquals("Jiro Yamada", card.fullName)
        assertEquals("jiro@example.com", card.email)
        // Closed at the end of each test, after its last database use.
        helper.close()
    }

    @Test
    fun aStartDateSetDuringAnEditReachesTheStorageObservers() {
        insertFriendCard(cardId = 11, personId = 7)
        val storage = MutableValue<Option<EditingCardInfo>>(None)
        val dispatcher = UseCaseDispatcher(RequestDelayer())
        EditingCardLoader(dispatcher, CardSqliteDataSource(helper), storage).getSingle(CardId(11), ProfileKind.FRIEND).blockingGet()
        // Subscribed after loading. The test expects no replay of the loaded value, so the edit is
        // the single emission.
        val seen = storage.observeChanges().test()

        val from = CareerDate(2020, 4, 1)
        CareerDateFromEditor(dispatcher, storage).getSingle(from).blockingGet()
        // The emitted Option holds the edited info, whose dateFrom is the new date.
        assertEquals(from, seen.values().single().getOrNull()!!.dateFrom)
        helper.close()
    }
}
