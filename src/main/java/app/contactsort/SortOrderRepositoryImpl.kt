package app.contactsort

import app.contacts.ContactSortOrder
import app.contacts.ContactSortOrderSetter
import app.preferences.AppPreferences
import app.preferences.SharedKey

/**
 * Keeps the contact list's sort order in the preferences (SHARED_KEY_CONTACT_SORT_ORDER, as
 * [ContactSortOrder.value]), where app.contacts2.SharedPreferencesSortOrderStore reads it and
 * reports the change.
 */
class SortOrderRepositoryImpl(private val preferences: AppPreferences) : ContactSortOrderSetter {

    override fun setSortOrder(sortOrder: ContactSortOrder) =
        preferences.putInt(SharedKey.SHARED_KEY_CONTACT_SORT_ORDER, sortOrder.value)
}
