/*
 * Packs thirty small conversion steps into one RxJava Function and picks the step by the integer
 * kind given at construction. The companion holds one shared instance for each kind from 0 to 29.
 * apply switches on kind, casts its input to the type that step expects and builds the result, so
 * an input of the wrong type fails with ClassCastException. Several kinds ignore their input and
 * return only ItemList.Change.Unchanged or Unit, which turns any emission into a bare signal.
 */
package labeldata

import api.client.ApiException
import io.reactivex.rxjava3.functions.Function
import company.page.CompanyPageItem
import eightteam.EightTeamStatus
import app.exchange.token.ExchangeResult
import app.dispatch5.FacebookLoginCallback
import app.model.VisibilitySettingObject
import app.items.ItemList
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.detail.ProfileCardListItem
import app.colleague.ProfileItem
import core.option.None
import core.option.Option
import core.option.Some
import app.person2.PersonIdentity
import app.person2.VisibilitySetting
import news.PopularFenraBexContent
import news.PopularHiringState
import realm.CollectionChange
import io.reactivex.rxjava3.core.Observable

/**
 * [kind] ごとに変換処理を切り替える関数。
 */
class ResultMapper : Function<Any?, Any?> {
    companion object {
        @JvmField val emptyListMapper: ResultMapper = ResultMapper(0)

        @JvmField val emptyListMapper2: ResultMapper = ResultMapper(1)

        @JvmField val exchangingPersonMapper: ResultMapper = ResultMapper(2)

        @JvmField val exchangeResultsMapper: ResultMapper = ResultMapper(3)

        @JvmField val accessTokenMapper: ResultMapper = ResultMapper(4)

        @JvmField val optionChangeMapper: ResultMapper = ResultMapper(5)

        @JvmField val collectionChangeMapper: ResultMapper = ResultMapper(6)

        @JvmField val realmMapper: ResultMapper = ResultMapper(7)

        @JvmField val cardDataSourceMapper: ResultMapper = ResultMapper(8)

        @JvmField val premiumStatusMapper: ResultMapper = ResultMapper(9)

        @JvmField val cardListMapper: ResultMapper = ResultMapper(10)

        @JvmField val cardIdMapper: ResultMapper = ResultMapper(11)

        @JvmField val cardEventMapper: ResultMapper = ResultMapper(12)

        @JvmField val listMapper: ResultMapper = ResultMapper(13)

        @JvmField val optionUnitMapper: ResultMapper = ResultMapper(14)

        @JvmField val stringVisibilityMapper: ResultMapper = ResultMapper(15)

        @JvmField val zipListsMapper: ResultMapper = ResultMapper(16)

        @JvmField val optionListMapper: ResultMapper = ResultMapper(17)

        @JvmField val colleagueItemsMapper: ResultMapper = ResultMapper(18)

        @JvmField val relatedPersonItemsMapper: ResultMapper = ResultMapper(19)

        @JvmField val companyPageItemMapper: ResultMapper = ResultMapper(20)

        @JvmField val realmFlowableMapper: ResultMapper = ResultMapper(21)

        @JvmField val popularReportMapper: ResultMapper = ResultMapper(22)

        @JvmField val popularHiringStateMapper: ResultMapper = ResultMapper(23)

        @JvmField val employmentStatusMapper: ResultMapper = ResultMapper(24)

        @JvmField val eightTeamMemberMapper: ResultMapper = ResultMapper(25)

        @JvmField val cardEventUnitMapper: ResultMapper = ResultMapper(26)

        @JvmField val changeUnchangedMapper: ResultMapper = ResultMapper(27)

        @JvmField val errorMapper: ResultMapper = ResultMapper(28)

        @JvmField val toStringMapper: ResultMapper = ResultMapper(29)
    }

    /**
     * kind is fixed for the life of the instance. Values that no branch names, kind 29 included,
     * fall through to the CharSequence-to-String conversion at the end of apply.
     */
    val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    override fun apply(`object`: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1, 6 to 9, 13, 17 and 27 return Unchanged whatever the input, and kinds 12,
            // 14, 22 and 26 return Unit.
            0 -> ItemList.Change.Unchanged
            1 -> ItemList.Change.Unchanged
            // This returns a new Observable rather than a plain value. Starting three seconds
            // after subscription, it emits the input again every three seconds on the computation
            // scheduler.
            2 -> ObservableMap(Observable.interval(3L, 3L, TimeUnit.SECONDS, io.reactivex.rxjava3.schedulers.Schedulers.computation()), Function<Long, Any?> { `object` })

            // Returns an Observable that emits the result list once and then completes.
            3 -> Observable.just((`object` as ExchangeResult).results)
            // Throws NullPointerException when the result carries no token.
            4 -> (`object` as FacebookLoginCallback.FacebookAccessTokenResult).token!!
            5 -> (`object` as Option<*>).getOrThrow() as ItemList.Change
            6 -> ItemList.Change.Unchanged
            7 -> ItemList.Change.Unchanged
            8 -> ItemList.Change.Unchanged
            9 -> ItemList.Change.Unchanged
            10 -> (`object` as List<Card>).map { card: Card
                ->
                sd.i_2.q(card)
            }

            // Takes the id of the first card; an empty list throws NoSuchElementException.
            11 -> CardId((`object` as List<Card>).first().id)
            12 -> Unit
            13 -> ItemList.Change.Unchanged
            14 -> Unit
            15 -> {
                val s = `object` as String
                // Example: "Sales lead" yields a one-item list holding a CareerSummaryItem with
                // that text and false, while an empty string yields an empty list.
                if (s.isNotEmpty()) {
                    return listOf(ProfileItem.CareerSummaryItem(s, false))
                }
                else {
                    return emptyList<Any>()
                }
            }
            // Joins the per-source lists into one list, so [[a, b], [c]] becomes [a, b, c]. Each
            // element is cast to ProfileCardListItem on the way.
            16 -> (`object` as Array<*>).map { values ->
                (values as List<*>).map { it as ProfileCardListItem }
            }.flatten()

            17 -> ItemList.Change.Unchanged
            // Kinds 18 and 19 wrap the same person rows, in the same order, in two different page
            // item types.
            18 -> (`object` as List<PersonIdentity.PersonListItem>).map { listItem: PersonIdentity.PersonListItem
            ->
                CompanyPageItem.ColleagueItem(listItem)
            }

            19 -> (`object` as List<PersonIdentity.PersonListItem>).map { listItem: PersonIdentity.PersonListItem
            ->
                CompanyPageItem.RelatedPersonItem(listItem)
            }

            20 -> listOf(`object` as CompanyPageItem)
            21 -> p5.a_2.h((`object` as Pair<*, *>).second as io.realm.RealmObject<*>)

            22 -> Unit
            // None maps to the empty state, and Some maps to a state holding its value cast to
            // PopularFenraBexContent. Any other Option subtype throws
            // NoWhenBranchMatchedException.
            23 -> when (val option = `object` as Option<*>) {
                    is None -> PopularHiringState.EmptyState

                    is Some -> PopularHiringState.SuccessExistsState(option.value as PopularFenraBexContent)

                    else -> throw NoWhenBranchMatchedException()
                }
            24 -> {
                    // Only the first element's status is read; an empty collection gives
                    // VisibilitySetting.UNKNOWN instead.
                    val collection = (`object` as CollectionChange<*>).collection as io.realm.f1_2<*>
                    if (collection.isEmpty()) {
                            return VisibilitySetting.UNKNOWN
                    }
                    else {
                            return VisibilitySetting.from((collection.get(0) as VisibilitySettingObject).status)
                    }
            }
            25 -> (`object` as EightTeamStatus).eightTeamMember
            26 -> Unit
            27 -> ItemList.Change.Unchanged
            28 -> {
                val e = `object` as Throwable
                // An ApiException with status 401 becomes a Single that succeeds with Unit. Any
                // other error is passed on inside a failing Single.
                if (e is ApiException && e.isStatus(401)) io.reactivex.rxjava3.core.Single.just(Unit)
                else io.reactivex.rxjava3.core.Single.error<Unit>(e)
            }

            else -> (`object` as CharSequence).toString()
        }
    }
}
