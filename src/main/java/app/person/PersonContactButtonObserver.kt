/*
 * Builds the header card for a person detail page from the person's profile source and card id
 * source. A change from either source rebuilds one ProfileCardHeader from the profile's current
 * name, icon and groups, stores it in items, and emits Unchanged so the caller rereads getValue.
 * Until the first rebuild, getValue returns the placeholder from createInitialState.
 */
package app.person

import app.profile.card.CardIdSource
import app.items.ItemList
import net.eightapp.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import core.option.None
import app.person2.PersonProfileSource
import app.colleague.ProfileCardItem
import profile.ProfileHeaderFlow
import io.reactivex.rxjava3.core.Observable
import rxschedulers.AppSchedulers
import rxutil.mapIndexed
import rxutil.observeOnMain

/**
 * 人物詳細画面ページヘッダの表示状態の管理
 */
internal class PersonContactButtonObserver(
    private val personId: PersonId,
    private val personProfileStore: PersonProfileSource,
    private val cardIdSource: CardIdSource
) : ProfileHeaderFlow {

    /**
     * Initialised before state, so getValue already has a header before any source emits;
     * createInitialState reads only personId, which is set by then.
     */
    private var items: ProfileCardItem = createInitialState()
    override fun getValue(): List<ProfileCardItem> =
        listOf(items)

    /**
     * combineLatest emits only after both sources have emitted once, then again on each later
     * change of either; the emitted values are discarded and the profile is read fresh from
     * personProfileStore.value.
     */
    private val state: Observable<ItemList.Change> =
        Observable.combineLatest(
            personProfileStore.observeChanges().map { Unit },
            cardIdSource.observeChanges().map { Unit }
        ) { _, _ -> Unit }
            .subscribeOn(AppSchedulers.background)
            .map {
                val profile = personProfileStore.value
                ProfileCardItem.ProfileCardHeader(
                    personId = personId,
                    name = ProfileCardItem.ProfileCardHeader.HeaderName.NameValue(profile.name),
                    iconValue = profile.icon,
                    groupValue = profile.groups,
                    editUrl = None,
                    detailUrl = None,
                    actionButtonInfo = ProfileCardItem.ProfileCardHeader.WithName(
                        R.string.people_details_card_date_eightuser_message_button,
                        R.drawable.icon_message,
                        false
                    ),
                    exchangeStatus = ProfileCardItem.ExchangeStatus.NoneStatus(false)
                )
            }
            .observeOnMain()
            .doOnNext { items = it }
            .map { ItemList.Change.Unchanged }
            .ofType(ItemList.Change::class.java)
            .share()

    /**
     * Placeholder header with an empty name, the NoImage icon, no groups and no URLs, carrying the
     * same message button as the header built in state.
     */
    fun createInitialState(): ProfileCardItem.ProfileCardHeader {
        return ProfileCardItem.ProfileCardHeader(
            personId = personId,
            name = ProfileCardItem.ProfileCardHeader.HeaderName.NameValue(""),
            iconValue = UserIcon.NoImage,
            groupValue = emptyList(),
            editUrl = None,
            detailUrl = None,
            actionButtonInfo = ProfileCardItem.ProfileCardHeader.WithName(
                R.string.people_details_card_date_eightuser_message_button,
                R.drawable.icon_message,
                false
            ),
            exchangeStatus = ProfileCardItem.ExchangeStatus.NoneStatus(false)
        )
    }

    override fun observeChanges(): Observable<ItemList.Change> {
        return state
            .mapIndexed(PersonDetailZeroMapper)
            .hide()
    }
}
