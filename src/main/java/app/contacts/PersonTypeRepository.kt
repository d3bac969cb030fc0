/*
 * Contract for saving an optional contact menu type and observing it as an Observable.
 */
package app.contacts

import core.option.Option
import io.reactivex.rxjava3.core.Observable

interface PersonTypeRepository {

    fun observe(): Observable<Option<ContactMenuType>>

    fun save(
        type: Option<ContactMenuType>
    )
}
