/*
 * Exposes the current user's premium status from the person DAO, reading it again from
 * findMyPerson on each trigger.
 */
package datasource

import dispatch.shareLatest
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao
import premium.PremiumStatus
import premium.PremiumStatusStore
import app.datasource.query.filterRecords
import io.reactivex.rxjava3.core.Observable
/**
 * [PersonDao] のプレミアムステータスを提供するデータソース
 */
class PersonDataSource(private val personDao: PersonDao) : PremiumStatusStore {
    override fun observeChanges(): Observable<PremiumStatus> {
        // Each call builds a new stream. startWithItem makes it emit the current status on
        // subscription, every trigger reads the DAO again instead of using the event, and
        // distinctUntilChanged drops repeats.
        return shareLatest(
            personDao.filterRecords { it is CardEvent.Initial }
                .startWithItem(CardEvent.Initial)
                .map<PremiumStatus> { getValue() }
                .distinctUntilChanged()
        )
    }

    override fun getValue(): PremiumStatus {
        return personDao.findMyPerson(false).premiumStatus
    }
}
