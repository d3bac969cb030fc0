package net.dorviria.component.personDetail.ui.friend

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.colleague.FriendCardItemsStore
import app.colleague.ListItem
import app.colleague.ProfileItem
import app.colleague.ProfileItem.ActionItem.ContactAction
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.person2.PhoneNumberKind
import app.userstatus.UserStatus
import app.userstatus.UserStatusRepository
import app.webview.MutableValue
import core.option.None
import core.option.Option
import io.reactivex.rxjava3.core.Observable
import net.dorviria.app.DeviceKeyStore
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import net.eightapp.R
import notification.type.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import transition.PremiumPromotionStore
import transition.Transition2

/**
 * A friend's card detail: the screen opens through the application's injector
 * (PersonDetailInjection), and its rows (FriendCardItemsStore) are built from the person's card in
 * the local database, rebuilt when the card changes and when the invitation was sent.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class FriendCardDetailActivityTest {
    @Test
    fun theFriendCardDetailOpens() {
        DeviceKeyStore.install()
        val intent = FriendCardDetailActivity.createIntent(RuntimeEnvironment.getApplication(), PersonId(7), NotificationType.NONE, null)
        val activity = Robolectric.buildActivity(FriendCardDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById<RecyclerView>(R.id.card_list).adapter)
    }

    // The application starts with the first database made here; its start needs the key store.
    init { DeviceKeyStore.install() }

    private val sqlite = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE PERSONS (PERSON_ID INTEGER PRIMARY KEY, PERSON_KIND INTEGER, PREMIUM_STATUS INTEGER, EXCHANGE_TIMESTAMP TEXT)")
        execSQL(
            "CREATE TABLE CARDS (PERSON_ID INTEGER, CARD_ID INTEGER, CARD_KIND INTEGER, DISPLAY_ORDER INTEGER, FRONT_FULL_NAME TEXT, " +
                "FRONT_EMAIL TEXT, FRONT_COMPANY_NAME TEXT, FRONT_DEPARTMENT TEXT, FRONT_TITLE TEXT, FRONT_COMPANY_PHONE_NUMBER TEXT, " +
                "ENTRY_STATUS INTEGER, FRONT_URL1 TEXT)"
        )
    }
    private val dao = PersonDao(object : DatabaseProvider {
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    })
    private val noUserStatus = object : UserStatusRepository {
        override val value: UserStatus get() = throw IllegalStateException("not loaded")
        override fun observeChanges(): Observable<UserStatus> = Observable.never()
        override fun isLoaded(): Boolean = false
    }
    private fun noPromotion() = object : PremiumPromotionStore {
        override fun observeChanges(): Observable<Option<Transition2>> = Observable.never()
        override fun getValue(): Option<Transition2> = None
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun invite(store: FriendCardItemsStore) =
        (store.getValue()[0] as ListItem.FriendCardHeader).actionArea as ListItem.FriendCardHeader.ActionArea.Invite

    private fun inviteEnabled(store: FriendCardItemsStore) = invite(store).isEnable

    @Test
    fun theCardsRowsFollowTheCardAndTheInvitation() {
        sqlite.execSQL("INSERT INTO PERSONS VALUES (7, 3, 0, '')")
        sqlite.execSQL("INSERT INTO CARDS VALUES (7, 70, 3, 1, 'Hanako Sato', 'hanako@example.com', 'Acme', 'Sales', 'Manager', '03-1111-2222', 40, 'https://acme.example.com')")
        val invited = MutableValue(false)
        val store = FriendCardItemsStore(dao, noUserStatus, PersonId(7), noPromotion(), noPromotion(), invited)
        val changes = store.observeChanges().test()

        waitFor { store.getValue().isNotEmpty() }
        val rows = store.getValue()
        val header = rows[0] as ListItem.FriendCardHeader
        assertEquals("Hanako Sato", header.name)
        assertEquals(listOf(PhoneNumberKind.COMPANY), header.phones.map { it.type })
        assertEquals(ListItem.FriendCardHeader.ActionArea.Invite(R.string.people_details_invitation, true), header.actionArea)
        assertTrue(rows[1] is ListItem.SingleCardImage)
        assertEquals("Acme", (rows[2] as ListItem.Company).item.name)
        assertTrue(rows[3] is ListItem.DepartmentAndTitle)
        val contacts = rows.filterIsInstance<ListItem.CardInfo>().map { it.item }
        assertEquals("03-1111-2222", (contacts[0] as ContactAction.PhoneAction).phoneNumber.number)
        assertEquals("hanako@example.com", (contacts[1] as ContactAction.MailAction).email.address)
        assertEquals("https://acme.example.com", (contacts[2] as ContactAction.BrowserAction).url)
        assertEquals(ListItem.CardEditButton(CardId(70)), rows.last())

        invited.accept(true)
        waitFor { !inviteEnabled(store) }
        assertEquals(R.string.people_details_card_date_eightuser_invite_to_eight_button, invite(store).textStringRes)

        sqlite.execSQL("UPDATE CARDS SET FRONT_COMPANY_NAME = 'Acme Japan' WHERE PERSON_ID = 7")
        dao.updatePerson(PersonId(7))
        waitFor { (store.getValue()[2] as ListItem.Company).item.name == "Acme Japan" }
        changes.dispose()
    }
}
