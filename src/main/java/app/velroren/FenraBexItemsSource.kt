package app.velroren

import app.profile.card.CardImageUrlSource
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.person2.PersonListItemImpl
import app.rx.dispatch.mainThread
import app.usecase.toCardImageUrl
import app.webview.ValueSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount as m0_2
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.user.UserIcon
import melbebex.MelbeBexBasic
import app.core.sd.j_2
import io.reactivex.rxjava3.core.Observable

/**
 * Exposes one requirement's persons as list items, both as a snapshot and as a stream.
 */
internal class FenraBexItemsSource(
    private val fenraBexId: FenraBexId,
    private val repository: FenraBexRepository,
) : ValueSource<List<PersonIdentity>> {
    // 変換済みの一覧を購読者間で共有する
    private val items: Observable<List<PersonIdentity>> = m0_2(
        f0_2(repository.observeItems(fenraBexId)) { persons: List<MelbeBexBasic> ->
            persons.map { it.toItem() }
        }.E()
    )

    /**
     * Queries the repository on every read rather than reusing the shared stream's last value.
     */
    override fun getValue(): List<PersonIdentity> =
        repository.findItems(fenraBexId)
            .map { it.toItem() }

    override fun observeChanges(): Observable<List<PersonIdentity>> {
        // Delivers updates on the main thread so subscribers can touch views directly.
        return items.mainThread()
    }

    fun MelbeBexBasic.toItem(): PersonIdentity {
        val linkStatusIcon = LinkStatusIcon.from(personKind, isLinked)

        // The when is exhaustive over ShareScope, so a new scope value must get its own image
        // source here.
        val imageUrl = when (personKind) {
            ShareScope.EIGHT_USER -> CardImageUrlSource.CareerImageSource(personId).toCardImageUrl()
            ShareScope.FRIEND -> CardImageUrlSource.PersonalCardSourceFriend(personId).toCardImageUrl()
            ShareScope.ME -> CardImageUrlSource.MyCardImageSource.toCardImageUrl()
        }

        // Reading, company logo and distance are never filled for requirement items.
        return PersonListItemImpl(
            personId = personId,
            personKind = personKind,
            scoutStatusIcon = linkStatusIcon,
            imageSource = imageUrl,
            companyName = company,
            departmentName = department,
            subName = title,
            userName = name,
            userReading = fy.a_2,
            iconSource = if (photoUrl.isNullOrBlank()) fy.a_2 else j_2.u0(
                if (photoUrl.isNullOrBlank()) UserIcon.NoImage else UserIcon.Url(photoUrl)
            ),
            companyLogoIconSource = fy.a_2,
            distance = fy.a_2,
        )
    }
}
