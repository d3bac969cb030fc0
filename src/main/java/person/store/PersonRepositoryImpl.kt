/*
 * Serves a person list item for a person id as a lazy RxJava Single whose lookup runs on the IO
 * scheduler.
 */
package person.store

import android.content.Context
import app.person2.PersonIdentity
import app.person2.PersonListItemSource
import core.option.Option
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

class PersonRepositoryImpl(private val cache: PersonDao, private val context: Context) :
        PersonListItemSource {

    override fun getPersonListItem(personId: PersonId): Single<Option<PersonIdentity.PersonListItem>> {
        // fromCallable defers getPersonListItem2 until subscription. Each subscription builds a
        // new DomainObjectFactory from the context and runs the lookup again on an IO thread.
        return io.reactivex.rxjava3.core.Single.fromCallable {
            getPersonListItem2(
                    this.cache,
                    DomainObjectFactory(context),
                    personId
            )
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
