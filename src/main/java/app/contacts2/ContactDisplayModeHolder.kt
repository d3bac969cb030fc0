/*
 * Caches the current contact menu type and refreshes it from contactDisplayModeRepository whenever
 * that repository or the forced person-type repository emits. Both sources are merged into one
 * shared stream, and on each event the cached mode is re-read from the first repository.
 */
package app.contacts2

import app.contacts.ContactMenuStore
import app.contacts.ContactMenuType
import app.contacts.ContactMenuTypeStore
import app.contacts.PersonTypeRepository
import app.rx.dispatch.observableScheduleOn

class ContactDisplayModeHolder(
  private val contactDisplayModeRepository: ContactMenuStore,
  private val forcedContactDisplayModeRepository: PersonTypeRepository
) : ContactMenuTypeStore {

  /**
   * Read once at construction. It changes only while observeChanges() has a subscriber, because
   * the refresh runs in the stream's doOnNext.
   */
  private var displayMode: ContactMenuType = contactDisplayModeRepository.get()

  // Refreshes the cached mode whenever either repository changes
  private val sharedUpdates: io.reactivex.rxjava3.core.Observable<ContactMenuType> = io.reactivex.rxjava3.core.Observable.merge(
      contactDisplayModeRepository.observeMenuType(),
      forcedContactDisplayModeRepository.observe().map { contactDisplayModeRepository.get() }
    ).observableScheduleOn().doOnNext({ displayMode = contactDisplayModeRepository.get() }).share()

  /**
   * Returns the cached value without querying either repository.
   */
  override fun getValue(): ContactMenuType = displayMode

  override fun observeChanges(): io.reactivex.rxjava3.core.Observable<ContactMenuType> = sharedUpdates
}
