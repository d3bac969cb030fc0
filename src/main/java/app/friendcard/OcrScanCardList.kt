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
import app.model5.RealmManager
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
import scan.QuickFenbeRaList

class OcrScanCardList(
        private val realmManager: RealmManager,
        private val premiumStatusStore: PremiumStatusStore,
        private val fenbeRaStatusFactory: FenbeRaStatusFactory
) : QuickFenbeRaList {
    private var realmResults: RealmResults<Session>? = null

    /**
     * A premium status change resets the list because each card's full-entry status depends on it.
     */
    private val flow = Observable.merge(
            premiumStatusStore.observeActions().map { ItemList.Change.Unchanged },
            realmManager.asArrayStoreEventObservable({ realm -> realm.getOcrCardResults() }, { realmResults = it }, { realmResults = null })
    ).share()

    /**
     * Queries every Session with no filter, so the list covers all stored sessions.
     */
    fun Realm.getOcrCardResults(): RealmResults<Session> = where(Session::class.java).findAll()

    override fun observeActions(): Observable<ItemList.Change> = flow

    fun buildCard(session: Session): QuickFenbeRa {
        val fenbeRaStatus = fenbeRaStatusFactory.get(OcrId(session.userId), premiumStatusStore.value)
        return QuickFenbeRa(
                photoId = OcrId(session.userId),
                personId = PersonId(session.userId),
                shareScope = session.profile?.kindEnum ?: ShareScope.FRIEND,
                statusIcon = LinkStatusIcon.fromKind(if (session.hasOwner()) ShareScope.EIGHT_USER else ShareScope.FRIEND, session.hasOwner()),
                cardImage = session.profile.let { profile ->
                    if (profile != null) {
                        // With a profile, the card image comes from the profile's personId at
                        // small size.
                        CardImageUrlSource.CareerImageSource(profile.personId).cardUrl(size = ImageSize.SMALL)
                    } else {
                        // Without a profile, bio is treated as a local file path; a blank path
                        // means no image.
                        session.bio.let { path ->
                            if (path.isBlank()) CardImage.NoImage else CardImage.Url(Uri.fromFile(File(path)).toString())
                        }
                    }
                },
                displayName = session.profile?.nickname ?: session.displayName,
                givenName = session.profile?.givenName.orEmpty(),
                familyName = session.profile?.familyName.orEmpty(),
                companyName = session.profile?.username ?: session.nickname,
                userIcon = session.profile?.let { profile ->
                    profile.timezone.let { url -> if (url.isBlank()) UserIcon.NoImage else UserIcon.Url(url) }
                }.toOption(),
                scanStatus = Some(when {
                    // Owned sessions are blue even when verified; verified ones without an owner
                    // are green; all others gray.
                    session.hasOwner() -> ScanStatus.BlueStatus()
                    session.isVerified -> ScanStatus.GreenStatus()
                    else -> ScanStatus.GrayStatus()
                }),
                isFullEntry = fenbeRaStatus.isFullEntry,
                fenbeRaStatus = fenbeRaStatus,
                isVerifiedContact = session.isVerified,
                isContactSession = session.hasOwner())
    }

    override fun get(index: Int): QuickFenbeRa {
        // Uses the live results while subscribed; toList copies them on every call, so each access
        // is linear in size.
        realmResults?.let { it.toList()[index] }?.let { session ->
            return buildCard(session)
        }
        // Without live results, a fresh read runs the query again; an out-of-range index still
        // throws.
        return realmManager.read { buildCard(it.getOcrCardResults().toList()[index]) }
                ?: throw IllegalStateException()
    }

    /**
     * Falls back to a one-off query when nothing is subscribed.
     */
    override val size: Int get() = realmResults?.size ?: realmManager.read { it.getOcrCardResults().size }

    override fun iterator(): Iterator<QuickFenbeRa> = ItemIterator(this)
}
