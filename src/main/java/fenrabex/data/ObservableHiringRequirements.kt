/*
 * Publishes the job detail whose Booking.extra equals the given published URL. It emits again when
 * the matching Realm results change or when the repository's related people for that job change.
 * One shared chain does this work and caches its latest value in current, which getValue returns
 * without subscribing.
 */
package fenrabex.data

import app.tallarex.FenraBexItem
import app.tallarex.FenraBexItemFlow
import app.velroren.FenraBexRepository
import app.model.Booking
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import com.google.gson.Gson
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.fenraBex.FenraBexId

class ObservableHiringRequirements(
    private val realmManager: RealmProvider,
    val gson: Gson,
    private val publishedUrl: String,
    private val repository: FenraBexRepository,
) : FenraBexItemFlow {
    private var current: Option<FenraBexItem> = None

    /**
     * The third callback passed here resets current to None.
     */
    private val sharedUpdates: Observable<Option<FenraBexItem>> = realmManager.asChangesetObservable(
        { realm ->
            realm.where(Booking::class.java).equalTo("extra", publishedUrl).findAll()
        },
        { Unit },
        { current = None },
    ).switchMap { results ->
        // 公開URLに一致する求人が無ければ None を流す
        val source = results.collection.firstOrNull()
        if (source == null) {
            Observable.just<Option<FenraBexItem>>(None)
        } else {
            val requirementId = FenraBexId(source.id)
            repository.observeItems(requirementId).map<Option<FenraBexItem>> { people ->
                Some(
                    realmManager.readQuery(
                        FenraBexDetailLoader(source, requirementId, this@ObservableHiringRequirements, people),
                    ),
                )
            }
        }
    }.doOnNext {
        // share keeps a single upstream subscription for every observer. current is updated only
        // while something is subscribed, and it stays None before the first emission.
        current = it
    }.share()

    override fun observeChanges(): Observable<Option<FenraBexItem>> = sharedUpdates

    override fun getValue(): Option<FenraBexItem> = current
}
