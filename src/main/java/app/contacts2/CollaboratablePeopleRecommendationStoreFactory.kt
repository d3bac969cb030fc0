/*
 * Supplies the contact list by building a ContactSortedStore from the injected data sources, image
 * loader, sort-order store and recommendation store.
 */
package app.contacts2

import android.content.Context
import app.contacts.ContactList
import app.contacts.ContactListProvider
import app.contacts.ContactSortOrderStore
import app.sqlite.PersonCardQuery
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao

class CollaboratablePeopleRecommendationStoreFactory(
  private val context: Context,
  private val personDao: PersonDao,
  private val contactDao: PersonCardQuery,
  private val cardDao: CardSqliteDataSource,
  private val uploadingCardItemStore: ImageLoader2,
  private val contactSortOrderStore: ContactSortOrderStore,
  private val collaboratablePeopleRecommendationStore: CollaboratablePeopleRecommendationStore
) : ContactListProvider {
  /**
   * Each call builds a new sorted store with its own inner stores, but every one of them shares
   * the same recommendation store instance.
   */
  override fun get(): ContactList {
    return ContactSortedStore(context, personDao, contactDao, cardDao, uploadingCardItemStore, contactSortOrderStore, collaboratablePeopleRecommendationStore)
  }
}
