/*
 * Presents the stored OCR sessions as a list of QuickFenbeRa cards. The shared change stream
 * merges premium status changes, each mapped to Unchanged, with the Realm results' events, whose
 * callbacks set and clear the cached realmResults. get and size read those cached results when
 * present and otherwise run a fresh read query. Each card comes from buildCard, which takes the
 * profile's fields when the session has one and the session's own fields otherwise, and asks the
 * status factory using the premium value current at that call.
 */
package app.friendcard

import android.net.Uri
import app.person2.LinkStatusIcon
import app.items.ItemIterator
import app.items.ItemList
import app.model.Session
import app.model4.ImageSize
import app.model4.ShareScope
import premium.PremiumStatusStore
import app.profile.card.CardImageUrlSource
import app.model5.RealmProvider as RealmManager
import app.model5.asArrayStoreEventObservable
import app.scanstatus.ScanStatus
import core.option.Some
import core.option.toOption
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import java.io.File
import scan.QuickFenbeRa
import scan.QuickFenbeRaSource as QuickFenbeRaList

class OcrScanCardList(
        private val realmManager: RealmManager,
        private val premiumStatusStore: PremiumStatusStore,
        private val fenbeRaStatusFactory: FenbeRaStatusFactory
) : QuickFenbeRaList {
    /**
     * Set and cleared by the Realm event stream's callbacks; while it is null, get and size fall
     * back to a read query.
     */
    private var realmResults: RealmResults<Session>? = null

    /**
     * share() lets every subscriber use one upstream subscription, so the Realm query and its
     * callbacks are not repeated per subscriber.
     */
    private val flow = Observable.merge(
            premiumStatusStore.observeChanges().map<ItemList.Change> { ItemList.Change.Unchanged },
            realmManager.asArrayStoreEventObservable({ realm -> realm.getOcrCardResults() }, { realmResults = it }, { realmResults = null })
    ).share()

    fun Realm.getOcrCardResults(): RealmResults<Session> = where(Session::class.java).findAll()

    override fun changes(): Observable<ItemList.Change> = flow

    fun buildCard(session: Session): QuickFenbeRa {
        // The premium value is read when the card is built, so the status reflects the premium
        // state at the time of the call.
        val fenbeRaStatus = fenbeRaStatusFactory.resolveStatus(OcrId(session.userId), premiumStatusStore.getValue())
        return QuickFenbeRa(
                ocrId = OcrId(session.userId),
                personId = PersonId(session.profile?.personIdRaw ?: session.createdAt),
                personKind = session.profile?.kindEnum ?: ShareScope.FRIEND,
                linkStatusIcon = LinkStatusIcon.fromKind(if (session.hasProfile()) ShareScope.EIGHT_USER else ShareScope.FRIEND, session.hasProfile()),
                cardImage = session.profile.let { profile ->
                    if (profile != null) {
                        CardImageUrlSource.CareerImageSource(PersonId(profile.personIdRaw)).toCardImage(size = ImageSize.SMALL)
                    } else {
                        // Without a profile the image is a local file path read from bio; a blank
                        // path gives NoImage.
                        session.bio.let { path ->
                            if (path.isBlank()) CardImage.NoImage else CardImage.Url(Uri.fromFile(File(path)).toString())
                        }
                    }
                },
                nameOrUpdatingStatus = session.profile?.displayName ?: session.username,
                department = session.profile?.department.orEmpty(),
                title = session.profile?.title.orEmpty(),
                companyName = session.profile?.organization ?: session.nickname,
                userIcon = session.profile?.let { profile ->
                    profile.timezone.let { url -> if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url) }
                }.toOption(),
                sticky = Some(when {
                    // The order decides the colour: a profile wins over verification, so a
                    // verified session with a profile is blue.
                    session.hasProfile() -> ScanStatus.BlueStatus()
                    session.isVerified -> ScanStatus.GreenStatus()
                    else -> ScanStatus.GrayStatus()
                }),
                isFullEntry = fenbeRaStatus.isFullEntry,
                fenbeRaStatus = fenbeRaStatus,
                shouldInvite = session.isActive,
                isLinked = session.hasProfile())
    }

    override fun get(index: Int): QuickFenbeRa {
        // Uses the cached results when they are set; an index out of range throws.
        realmResults?.let { it.toList()[index] }?.let { session ->
            return buildCard(session)
        }
        // Without a cache the card is built inside readQuery's block, from a fresh query's
        // results.
        return realmManager.readQuery { buildCard(it.getOcrCardResults().toList()[index]) }
    }

    /**
     * Same fallback as get: the cached size, or a count from a fresh read query.
     */
    override val size: Int get() = realmResults?.size ?: realmManager.readQuery { it.getOcrCardResults().size }

    override fun iterator(): Iterator<QuickFenbeRa> = ItemIterator(this)
}
