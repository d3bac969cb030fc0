/*
 * Supplies the contact sort order from app preferences, caching it in memory until a change to its
 * preference key clears the cache. When the key is unset, the stored default is EXCHANGED_DATE's
 * value.
 */
package app.contacts2

import app.contacts.ContactSortOrder
import app.contacts.ContactSortOrderStore
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.rx.dispatch.observeOnMainThread

class SharedPreferencesSortOrderStore(private val sharedPreferences: AppPreferences) : ContactSortOrderStore {

    private var sortOrder: ContactSortOrder? = null

    override fun getValue(): ContactSortOrder
        {
            var order = sortOrder
            if (order == null) {
                order = ContactSortOrder.fromValue(sharedPreferences.getInt(
                    SharedKey.SHARED_KEY_CONTACT_SORT_ORDER, ContactSortOrder.EXCHANGED_DATE.value))
                sortOrder = order
            }

            return order
        }

    /**
     * The starting item is read once, at construction. Because it sits before share, only
     * subscribers present when the shared subscription starts receive it; later ones get only
     * subsequent changes.
     */
    private val sortOrderFlow: io.reactivex.rxjava3.core.Observable<ContactSortOrder> = sharedPreferences.observeChanges().observeOnMainThread().filter { it.second == SharedKey.SHARED_KEY_CONTACT_SORT_ORDER.name }.doOnNext(// Drops the cached order so that it is read again from the preferences
            { sortOrder = null }).map({ getValue() }).startWithItem(getValue())
        .share()

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<ContactSortOrder> {
        return sortOrderFlow
    }
}
