package net.dorviria.component.personDetail.ui.profile

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.colleague.ProfileCardItem
import app.colleague.ProfileCardItemsStore
import app.colleague.ProfileItem.ActionItem.ContactAction
import app.database.AndroidDatabase
import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.webview.MutableValue
import core.option.None
import core.option.Option
import core.option.Some
import net.dorviria.app.DeviceKeyStore
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import app.colleague.MutualAcquaintance
import app.colleague.PersonListItem
import app.colleague.ProfileInfoStore
import app.model4.ShareScope
import app.person2.PersonProfile
import app.person2.PersonProfileSource
import io.reactivex.rxjava3.core.Observable
import melbebex.MelbeBexBasic
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment

/**
 * An Eight user's profile card (opened from the contacts list): the screen opens through the
 * application's injector (PersonDetailInjection), and its rows (ProfileCardItemsStore) are built
 * from the person's current cards in the local database, the card chosen in the pager deciding
 * the company and contact rows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ProfileCardDetailActivityTest {
    init {
        // The in-memory database below makes Robolectric create the application, whose Realm needs the device key.
        DeviceKeyStore.install()
    }

    @Test
    fun theProfileCardDetailOpens() {
        // A signed-in user (the posts' binders act for the user).
        val component = app.di.ComponentHolder.getComponent()
        app.preferences.AppPreferences(component.sharedPreferences, component.syncManager).personId = 1L
        val intent = ProfileCardDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), PersonId(8), null, false)
        val controller = Robolectric.buildActivity(ProfileCardDetailActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(controller.get().findViewById<RecyclerView>(R.id.card_list).adapter)
        // Paused, the screen takes no more use-case events (their error toasts would reach the next test).
        controller.pause()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val sqlite = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE PERSONS (PERSON_ID INTEGER PRIMARY KEY, PERSON_KIND INTEGER, PREMIUM_STATUS INTEGER, EXCHANGE_TIMESTAMP TEXT)")
        execSQL(
            "CREATE TABLE CARDS (PERSON_ID INTEGER, CARD_ID INTEGER, CARD_KIND INTEGER, FRONT_FULL_NAME TEXT, FRONT_FULL_NAME_READING TEXT, " +
                "FRONT_COMPANY_NAME TEXT, FRONT_COMPANY_NAME_READING TEXT, FRONT_EMAIL TEXT, FRONT_DEPARTMENT TEXT, FRONT_TITLE TEXT, " +
                "FRONT_POSTAL_CODE TEXT, FRONT_ADDRESS TEXT, FRONT_COMPANY_PHONE_NUMBER TEXT, FRONT_DEPARTMENT_NUMBER TEXT, " +
                "FRONT_DIRECT_LINE_NUMBER TEXT, FRONT_COMPANY_FAX_NUMBER TEXT, FRONT_MOBILE_PHONE_NUMBER TEXT, FRONT_URL1 TEXT, " +
                "CARRIER_DATE_FROM TEXT, CARRIER_DATE_TO TEXT, DISPLAY_ORDER INTEGER, CREATED_AT TEXT, UPDATED_AT TEXT, ENTRY_STATUS INTEGER, " +
                "RE_ENTRY_STATUS INTEGER, FULL_ENTRY_STATUS INTEGER, COMPANY_ID TEXT, DELIVERY_STATUS INTEGER, JOB_STATUS TEXT, " +
                "IS_PRIMARY INTEGER, IS_ACTIVATED INTEGER)"
        )
    }
    private val provider = object : DatabaseProvider {
        private val db = AndroidDatabase(sqlite)
        override val database: SqlDatabase get() = db
        override fun openDatabase(): SqlDatabase = db
    }

    private fun insertCard(cardId: Long, order: Int, company: String, phone: String, primary: Boolean) = sqlite.execSQL(
        "INSERT INTO CARDS (PERSON_ID, CARD_ID, CARD_KIND, FRONT_FULL_NAME, FRONT_COMPANY_NAME, FRONT_EMAIL, FRONT_COMPANY_PHONE_NUMBER, " +
            "DISPLAY_ORDER, ENTRY_STATUS, JOB_STATUS, IS_PRIMARY) VALUES (8, ?, 1, 'Taro Suzuki', ?, 'taro@example.com', ?, ?, 40, 'current_job', ?)",
        arrayOf<Any>(cardId, company, phone, order, if (primary) 1 else 0)
    )

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun companyOf(store: ProfileCardItemsStore) =
        store.getValue().filterIsInstance<ProfileCardItem.Company>().single().item.name

    @Test
    fun theRowsFollowTheCardChosenInThePager() {
        sqlite.execSQL("INSERT INTO PERSONS VALUES (8, 1, 0, '')")
        insertCard(80, 1, "Acme", "03-1111-2222", primary = false)
        insertCard(81, 2, "Globex", "06-3333-4444", primary = true)
        val selected = MutableValue<Option<CardId>>(None)
        val store = ProfileCardItemsStore(PersonDao(provider), CardSqliteDataSource(provider), PersonId(8), selected)
        val changes = store.observeChanges().test()

        waitFor { store.getValue().isNotEmpty() }
        val rows = store.getValue()
        val header = rows[0] as ProfileCardItem.ProfileCardHeader
        assertEquals(ProfileCardItem.ProfileCardHeader.HeaderName.Name("Taro Suzuki"), header.name)
        assertEquals(ProfileCardItem.ExchangeStatus.ConnectedStatus, header.exchangeStatus)
        assertEquals(ProfileCardItem.CardCount(2), rows[1])
        val pager = (rows[2] as ProfileCardItem.CardList).item
        assertEquals(listOf(80L, 81L), pager.cards.map { it.cardId.value })
        // The primary card is shown first.
        assertEquals(1, pager.currentSelectedIndex)
        assertEquals("Globex", companyOf(store))

        selected.accept(Some(CardId(80)))
        waitFor { companyOf(store) == "Acme" }
        val phone = store.getValue().filterIsInstance<ProfileCardItem.CardInfo>().first().item as ContactAction.PhoneAction
        assertEquals("03-1111-2222", phone.phoneNumber.number)
        assertEquals(0, (store.getValue()[2] as ProfileCardItem.CardList).item.currentSelectedIndex)
        changes.dispose()
    }

    @Test
    fun theCareerHistoryListsEveryCardCurrentFirst() {
        sqlite.execSQL("INSERT INTO PERSONS VALUES (8, 1, 0, '')")
        for (id in 90L..92L) sqlite.execSQL(
            "INSERT INTO CARDS (PERSON_ID, CARD_ID, CARD_KIND, FRONT_FULL_NAME, FRONT_COMPANY_NAME, DISPLAY_ORDER, ENTRY_STATUS, JOB_STATUS, IS_PRIMARY) " +
                "VALUES (8, ?, 1, 'Taro Suzuki', 'Past Co', ?, 40, 'past_job', 0)", arrayOf<Any>(id, id - 88)
        )
        insertCard(81, 1, "Globex", "06-3333-4444", primary = true)
        val showAll = MutableValue(false)
        val store = ProfileCardItemsStore(
            PersonDao(provider), CardSqliteDataSource(provider), PersonId(8), MutableValue<Option<CardId>>(None),
            careerShowAll = showAll
        )
        val changes = store.observeChanges().test()
        waitFor { store.getValue().isNotEmpty() }
        // Only the current card is in the pager; the career history lists all four, the first three and "show all".
        assertEquals(1, (store.getValue()[2] as ProfileCardItem.CardList).item.cards.size)
        val careers = store.getValue().filterIsInstance<ProfileCardItem.TaltaTiaItem>().map { it.item.cardId.value }
        assertEquals(listOf(81L, 90L, 91L), careers)
        assertEquals(1, store.getValue().count { it is ProfileCardItem.TaltaTiaReadMore })

        showAll.accept(true)
        waitFor { store.getValue().count { it is ProfileCardItem.TaltaTiaItem } == 4 }
        assertEquals(0, store.getValue().count { it is ProfileCardItem.TaltaTiaReadMore })
        changes.dispose()
    }

    /**
     * A person who is no contact of the user, with people both know: the profile card lists the
     * mutual acquaintance row (its list for a premium user), the dialog it opens is injected and
     * lists those people.
     */
    @Test
    fun theMutualAcquaintanceRowOpensTheirList() {
        val acquaintance = MelbeBexBasic(PersonId(21), ShareScope.EIGHT_USER, "Hanako Sato", "", "Initech", "Sales", "Manager", true)
        val person = PersonProfile(
            PersonId(8), "Taro Suzuki", "", false, None, emptyList(), emptyList(), false, "",
            Some(MutualAcquaintance(PersonId(8), 3, listOf(acquaintance))), None
        )
        val profile = object : PersonProfileSource {
            override fun observeChanges(): Observable<Option<PersonProfile>> = Observable.just(Some(person))
            override fun getValue(): Option<PersonProfile> = Some(person)
        }
        val store = ProfileCardItemsStore(
            PersonDao(provider), CardSqliteDataSource(provider), PersonId(8), MutableValue<Option<CardId>>(None),
            profile = profile, isPremium = { true }
        )
        val changes = store.observeChanges().test()
        waitFor { store.getValue().isNotEmpty() }
        assertEquals(
            listOf(ProfileCardItem.MutualAcquaintance(3, ProfileCardItem.MutualAcquaintance.AcquaintanceDialog.LIST)),
            store.getValue()
        )
        changes.dispose()

        val info = ProfileInfoStore(RuntimeEnvironment.getApplication(), profile).observeChanges().blockingFirst()
        assertEquals(listOf(PersonId(21)), info.items.filterIsInstance<PersonListItem.Person>().map { it.personId })
        assertEquals("Taro Suzuki", info.personName)

        val component = app.di.ComponentHolder.getComponent()
        app.preferences.AppPreferences(component.sharedPreferences, component.syncManager).personId = 1L
        val intent = ProfileCardDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), PersonId(8), null, false)
        val controller = Robolectric.buildActivity(ProfileCardDetailActivity::class.java, intent).setup()
        controller.get().showMutualAcquaintanceListDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<MutualAcquaintanceListDialogFragment>().single()
        assertEquals(PersonId(8), dialog.personId)
        assertNotNull(dialog.mutualAcquaintanceListAdaptor)
        // Paused, the screen takes no more use-case events (as theProfileCardDetailOpens).
        controller.pause()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
