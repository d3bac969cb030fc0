/*
 * Supplies the person list of one FenraBexId as PersonIdentity items, either read once from the
 * repository or observed as it changes. Both paths convert each MelbeBexBasic with toItem, which
 * picks a link status icon and a card image from the person's share scope. The observed path
 * shares one upstream subscription and its latest converted list among subscribers.
 */
package app.velroren

import app.profile.card.CardImageUrlSource
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.person2.PersonListItemImpl
import app.rx.dispatch.observeOnMainThread as mainThread
import app.webview.ValueSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.user.UserIcon
import melbebex.MelbeBexBasic
import core.option.None
import core.option.Some
import io.reactivex.rxjava3.core.Observable

class FenraBexItemsSource(
    private val fenraBexId: FenraBexId,
    private val repository: FenraBexRepository,
) : ValueSource<List<PersonIdentity>> {
    // 変換済みの一覧を購読者間で共有する
    private val items: Observable<List<PersonIdentity>> = ObservableRefCount(
        ObservableMap(repository.observeItems(fenraBexId)) { persons: List<MelbeBexBasic> ->
            persons.map { it.toItem() }
        }.replay(1)
    )

    /**
     * Reads the repository directly and converts again on each call; it does not use the shared
     * stream or its replayed value.
     */
    override fun getValue(): List<PersonIdentity> =
        repository.findItems(fenraBexId)
            .map { it.toItem() }

    /**
     * Each call wraps the shared stream with observeOnMainThread, so subscribers still share one
     * upstream.
     */
    override fun observeChanges(): Observable<List<PersonIdentity>> {
        return items.mainThread()
    }

    /**
     * A blank photoURL, such as an empty or all-space string, gives a userIcon of None; otherwise
     * the userIcon is Some of a UserIcon.Url with that address.
     */
    fun MelbeBexBasic.toItem(): PersonIdentity {
        val linkStatusIcon = LinkStatusIcon.fromKind(personKind, isLinked)

        // The when is used as a value and lists EIGHT_USER, FRIEND and ME without an else, so a
        // new ShareScope entry will not compile here until it gets an image source.
        val imageUrl = when (personKind) {
            ShareScope.EIGHT_USER -> CardImageUrlSource.CareerImageSource(personId).toCardImage()
            ShareScope.FRIEND -> CardImageUrlSource.PersonalCardSourceFriend(personId).toCardImage()
            ShareScope.ME -> CardImageUrlSource.MyCardImageSource.toCardImage()
        }

        // Entry status, sticky and alert are never filled for requirement items.
        return PersonListItemImpl(
            personId = personId,
            personKind = personKind,
            linkStatusIcon = linkStatusIcon,
            cardImage = imageUrl,
            companyName = company,
            department = department,
            title = title,
            nameOrUpdatingStatus = name,
            summarizedEntryStatus = None,
            userIcon = if (photoURL.isBlank()) None else Some(
                if (photoURL.isBlank()) UserIcon.NoImage else UserIcon.Url(photoURL)
            ),
            sticky = None,
            alert = None,
        )
    }
}
