package app.contacts2

import app.contacts.ContactMenuStore
import app.contacts.ContactMenuType
import app.contacts.PersonTypeRepository
import app.preferences.AppPreferences
import app.preferences.SharedKey
import com.jakewharton.rxrelay3.PublishRelay
import core.option.None
import io.reactivex.rxjava3.core.Observable

/**
 * The contacts tab's display mode (which list the tab shows: exchanged people, shared people or
 * companies), kept in the preferences under SHARED_KEY_CONTACT_KIND as [ContactMenuType.value];
 * EXCHANGED_PERSON until one is chosen.
 *
 * A mode forced by a screen ([forcedMode], in memory) stands before the kept one until a mode is
 * chosen again ([setMenuType] keeps it and ends the forced one), so ContactDisplayModeHolder, which
 * reads [get] again on each forced change, shows it.
 */
class SharedPreferencesContactMenuStore(
    private val preferences: AppPreferences,
    private val forcedMode: PersonTypeRepository
) : ContactMenuStore {

    private val changes = PublishRelay.create<ContactMenuType>()

    @Volatile
    private var forced: ContactMenuType? = null

    init {
        // Subscribed before any reader of the forced mode, so it is current when they read get().
        forcedMode.observe().subscribe { forced = it.getOrNull() }
    }

    override fun observeMenuType(): Observable<ContactMenuType> = changes

    override fun setMenuType(menuType: ContactMenuType) {
        val before = get()
        preferences.putInt(SharedKey.SHARED_KEY_CONTACT_KIND, menuType.value)
        if (forced != null) {
            forcedMode.save(None)
        }
        if (before != menuType) {
            changes.accept(menuType)
        }
    }

    override fun get(): ContactMenuType = forced ?: stored()

    private fun stored(): ContactMenuType =
        ContactMenuType.values().getOrNull(
            preferences.getInt(SharedKey.SHARED_KEY_CONTACT_KIND, ContactMenuType.EXCHANGED_PERSON.value)
        ) ?: ContactMenuType.EXCHANGED_PERSON
}
