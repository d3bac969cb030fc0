package company.list

import app.model.MessageRecord2
import app.model.PersonShareRecord
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

/*
 * The names this package reads on models and stores that stand in the tree under other names.
 * A company ("RealmCompany", app.model.PersonShareRecord, filled by ProfileApiMapper.parseCompany)
 * keeps its name in token, its name reading in url and its logo URL in email. A company update
 * notice ("RealmCompanyUpdateNotice", app.model.MessageRecord2, filled by CompanyNoticeStore) keeps
 * its id in sequence, its company id in title and its message in body.
 */

internal val PersonShareRecord.name: String get() = token

internal val PersonShareRecord.nameReading: String get() = url

internal val PersonShareRecord.logoUrl: String get() = email

internal val MessageRecord2.updateId: Long get() = sequence

internal val MessageRecord2.companyId: String get() = title

internal val MessageRecord2.message: String get() = body

/** The changes of a [ValueSource] (its observeChanges). */
internal fun <T> ValueSource<T>.observe(): Observable<T> = observeChanges()
