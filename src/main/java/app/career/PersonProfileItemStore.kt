/*
 * Exposes the profile screen's item list as a ValueSource, starting from a fixed placeholder
 * layout and recomputing the list whenever any of its eleven sources reports a change. The
 * constructor takes interface types, but init casts four of them to concrete classes, and any
 * other implementation throws ClassCastException during construction. PersonProfileStoreFactory
 * passes exactly those classes. getValue returns whatever items holds, while observeChanges hands
 * out one shared stream of freshly built lists.
 */
package app.career

import app.person.detail.PersonDetailBasicInfoItemsStoreImpl
import app.person.EducationalRecordSource
import app.person.PersonItemsObserver
import app.person.PersonStatusSource
import app.person.PersonSummaryStore
import app.person.tags.PersonProfileTagsSource
import core.option.None
import useroption.BitmapStream
import app.webview.ListValueSource
import app.webview.ValueSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import app.colleague.EditableSummary
import app.colleague.ProfileInfoSource
import app.colleague.ProfileItem
import net.eightapp.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.user.UserIcon
import app.display.DisplayDepartmentTitle
import app.display.DisplayText
import app.ui.dispatch.ConsumerAdapter
import app.profile.card.CareerPeriod
import app.colleague.ProfileCardSource
import career.cards.ExpandState
import career.cards.ProfileItem as ProfileScreenItem
import premium.PremiumStatusStore
import card.view.CardRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import app.result.CombinedProfileCardStore

@Suppress("UNCHECKED_CAST")
class PersonProfileItemStore(
    val myProfileIconStore: BitmapStream,
    val meInfoRepository: CardRepository,
    val summaryStore: EditableSummary,
    val basicInfoItemsStore: ProfileInfoSource,
    val profileCardSource: ProfileCardSource,
    val expandStateSource: ValueSource<ExpandState>,
    val premiumStatusStore: PremiumStatusStore,
    val educationalRecordSource: EducationalRecordSource,
    val tagsSource: PersonProfileTagsSource,
    val statusSource: ListValueSource<ProfileItem>,
    val itemsObserver: PersonItemsObserver
) : ValueSource<List<ProfileScreenItem>> {

    /**
     * This placeholder layout is in place before any rebuild. It has eleven entries with empty
     * text, zero counts, CardId(-1L) ids and no images. The last entry goes through
     * ProfileItemMapper, which turns CommonTitleAndIcon into a CommonTitleAndIconHeader.
     */
    var items: List<ProfileScreenItem> = listOf(
        ProfileScreenItem.ProfileHeader(UserIcon.NoImage, false),
        ProfileScreenItem.JobDescription(DisplayText.Raw(""), R.color.medium_gray),
        ProfileScreenItem.Divider,
        ProfileScreenItem.CardCount(0),
        ProfileScreenItem.CardList(
            ProfileItem.CardListItem(
                listOf(
                    ProfileItem.CardListItem.CardEntry(CardId(-1L), CardImage.NoImage, CardImage.NoImage)
                ),
                0
            )
        ),
        ProfileScreenItem.Divider,
        ProfileScreenItem.CareerSummary.Empty,
        ProfileScreenItem.Divider,
        ProfileScreenItem.CareerSectionHeader(ProfileItem.TitleIconItem.TaltaTiaTitle),
        ProfileScreenItem.TaltaTiaItem(
            ProfileItem.TaltaTiaItem(CardId(-1L), "", CareerPeriod(None, None, false), DisplayDepartmentTitle("", "", 12), CardImage.NoImage, CardImage.NoImage, CardImage.NoImage)
        ),
        ProfileItemMapper.toItem(ProfileItem.TitleIconItem.CommonTitleAndIcon())
    )
    val changeStream: ObservableRefCount<List<ProfileScreenItem>>

    /**
     * merge forwards an emission from any source without waiting for the others, and an error from
     * any one source ends the merged stream. The mapping and the ConsumerAdapter side effect run
     * on a thread from Schedulers.newThread, not on the threads the sources emit on. Through
     * share, the sources are subscribed once for all observers when the first one subscribes, and
     * disposed when the last one leaves.
     */
    init {
        // いずれかのストアが変化したら一覧を作り直す
        this.changeStream = Observable.merge(
            listOf(
                myProfileIconStore.observeChanges(),
                meInfoRepository.updates(),
                (basicInfoItemsStore as PersonDetailBasicInfoItemsStoreImpl).changes(),
                expandStateSource.observeChanges(),
                (summaryStore as PersonSummaryStore).changes(),
                (profileCardSource as CombinedProfileCardStore).observeChanges(),
                premiumStatusStore.changes(),
                educationalRecordSource.changes(),
                tagsSource.observeChanges(),
                (statusSource as PersonStatusSource).changes(),
                itemsObserver.observeChanges()
            )
        )
            .observeOn(Schedulers.newThread())
            .map<List<ProfileScreenItem>>(com.google.firebase.crashlytics.a_2(this, 25))
            .doOnNext(ConsumerAdapter(this, 2))
            .share() as ObservableRefCount<List<ProfileScreenItem>>
    }

    override fun getValue(): List<ProfileScreenItem> = items
    override fun observeChanges(): Observable<List<ProfileScreenItem>> = changeStream
}
