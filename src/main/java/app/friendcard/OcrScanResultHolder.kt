/*
 * Holds the images of the OCR session whose userId matches ocrId. On each Realm event, current is
 * recomputed from the first matching session, or set to null when there is none. getValue and
 * observeChanges read that cached value, so getValue stays empty until the shared stream has
 * emitted.
 */
package app.friendcard

import app.model.Session
import app.model5.RealmProvider as RealmManager
import app.model5.asArrayStoreEventObservable
import core.option.Option
import core.option.toOption
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import net.dorviria.domain.friendCardScan.OcrId
import scan.FenbeRaImages
import scan.FenbeRaImagesStore

        internal class OcrScanResultHolder(private val ocrId: OcrId, private val realmManager: RealmManager) : FenbeRaImagesStore {
    private var realmResults: RealmResults<Session>? = null

    private var current: FenbeRaImages? = null

    private val flow = realmManager.asArrayStoreEventObservable({ it.where(Session::class.java).equalTo("userId", ocrId.value).findAll() }, { realmResults = it }, { realmResults = null })
            .doOnNext { current = realmResults?.first(null)?.toFenbeRaImages() }
            .share()

    override fun getValue(): Option<FenbeRaImages> =
        current.toOption()

    override fun observeChanges(): Observable<Option<FenbeRaImages>> = flow.map { getValue() }
}
