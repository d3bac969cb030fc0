/*
 * Packs many small Rx callbacks into one class. Each instance holds a target and an integer kind,
 * and accept or apply switches on kind to cast target and the incoming value to the types that
 * branch needs. accept acts as a Consumer for side effects, such as setting a store field or
 * forwarding an event to a screen. apply acts as a Function that returns a mapped value, a new
 * Single or Completable, or a field read from target. The same kind number selects unrelated
 * branches in accept and in apply. A target or value of the wrong type fails with
 * ClassCastException when the callback runs.
 */
package app.card.edit

import advertising.AdvertisingIdSender
import api.client.ApiException
import api.client.ErrorHandlingCallAdapterFactory
import cachedvalue.CachedValue
import cardlist.CardListItemsLoader
import cardlist.CardListState
import career.cards.CardListItem
import cardmodel.CardImageUrlFactory
import app.profile.card.Period
import app.taltatia.TaltaTiaItem
import taltatia.TaltaTiaListStore
import collectionstore.CollectionStore
import com.facebook.AccessToken
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.csvdownload.CsvDownloadStatus
import datelabel.DateLabelFormatter
import derivedvalue.DerivedValue
import detailfetch.DetailFetcher
import draft.DraftStore
import errormessage.ErrorMessageMapper
import extensions.toOptionalValue
import filter.ConditionStore
import followup.FollowUpFunctions
import guide.GuideItem
import initialload.InitialLoader
import app.model.RealmShareTarget
import app.model.RealmSyncable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import itemlist.ItemCountSource
import itemlist.ItemListState
import listing.ListingStore
import mapping.ValueMappers
import app.cytatia.ExchangeMessageChannel
import net.eightapp.R
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.post.ui.options.MyPostOptionFragment
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment
import net.dorviria.ui.smartExchange.nearBy.NearByExchangeActivity
import net.dorviria.ui.splash.SplashActivity
import optional.OptionalValue
import postdetail.PostDetailArguments
import profile.EducationListStore
import profile.ProfileSectionStore
import profile.ProfileSummaryStore
import profile.ProfileTabStore
import app.colleague.ProfileItem
import profileitem.ProfileSummary
import profileitem.ProfileTimelineSource
import refresh.RefreshHandler
import reload.ReloadStep
import reloadtrigger.ReloadTrigger
import remote.RemoteUpdater
import screenstate.ScreenState
import search.SearchResultBuilder
import sectionlist.SectionListAdapter
import selectable.SelectableItem
import selection.SelectionStore
import settingvalue.SettingValueStore
import sharetarget.ShareTargetItem
import sharetarget.ShareTargetListStore
import sharetype.ShareTargetTypes
import starterpack.StarterPackStatus
import statecache.StateCache
import statusrefresh.StatusRefresher
import submit.SubmitResult
import subscription.SubscriptionTracker
import textinput.TextInputStore
import timeline.TimelinePlaceholder
import timeline.TimelinePost
import timelineevent.TimelineAction
import app.dispatch5.UseCase
import valuestore.ValueStore
import java.util.Date

/**
 * Holds several small consumer and function bodies in one class; [kind] selects the one that runs.
 */
class DispatchAdapter(
	@JvmField val target: Any,
	@JvmField val kind: Int
) : Consumer<Any?>, Function<Any?, Any?>
{

	/**
	 * Kinds outside 0 to 14, negatives included, fall to else and treat target as a
	 * SubscriptionTracker.
	 */
	override fun accept(value: Any?)
	{
		when (kind)
		{
			0 ->
			{
				MyPostOptionFragment.onUseCaseEvent(target as MyPostOptionFragment, value as UseCase.UseCaseEvent)
			}
			1 ->
			{
				val store: ShareTargetListStore = target as ShareTargetListStore
				// Builds the share-target list from the store's first result only, and the
				// incoming value is ignored. A null or empty results list sets items to an empty
				// list.
				val first = store.results?.firstOrNull()
				store.items = if (first != null) {
					val items = first.targets.map { shareTarget ->
						when (ShareTargetTypes.typeOf(shareTarget)) {
							RealmShareTarget.Type.UNKNOWN -> ShareTargetItem.Unsupported
							RealmShareTarget.Type.PRIVATE,
							RealmShareTarget.Type.CORPORATION,
							RealmShareTarget.Type.GROUP -> ShareTargetItem.Target(shareTarget)
						}
					}
					// the "more" entry is appended only when the first result says there are more targets
					if (store.results?.firstOrNull()?.hasMore() == true) {
						items + ShareTargetItem.More
					} else {
						items
					}
				} else {
					emptyList()
				}
			}
			2 ->
			{
				val store: TaltaTiaListStore = target as TaltaTiaListStore
				// Current and past jobs are each converted with their own option. Each group is
				// laid out as header, jobs, divider, and the past group also gets a Spacer in
				// front. For example, two current jobs and no past jobs give Header, job, job,
				// Divider, Footer(false).
				val currentJobs = store.toItems(store.currentJobs, store.currentJobOption.get())
				val pastJobs = store.toItems(store.pastJobs, store.pastJobOption.get())
				when (currentJobs.isNotEmpty()) {
					true -> {
						val currentSection = listOf<TaltaTiaItem>(
							TaltaTiaItem.SectionHeader(R.string.career_history_current_job_section_header_title)
						) + currentJobs + listOf<TaltaTiaItem>(TaltaTiaItem.Divider)
						val pastSection = when (pastJobs.isNotEmpty()) {
							true -> listOf<TaltaTiaItem>(
								TaltaTiaItem.Spacer,
								TaltaTiaItem.SectionHeader(R.string.career_history_past_job_section_header_title)
							) + pastJobs + listOf<TaltaTiaItem>(TaltaTiaItem.Divider)
							false -> emptyList<TaltaTiaItem>()
						}
						store.items = currentSection + pastSection + listOf<TaltaTiaItem>(TaltaTiaItem.Footer(false))
					}
					// An empty current-job list throws even when past jobs exist, so this branch
					// may only run once at least one current job is present.
					false -> throw IllegalStateException("current job is Empty")
				}
			}
			3 ->
			{
				val stateCache: StateCache = target as StateCache
				stateCache.state = value as ScreenState
			}
			4 ->
			{
				val selectionStore: SelectionStore = target as SelectionStore
				// Whatever getOrNull returns is stored as the selection, which may be null.
				selectionStore.selectedItem = (value as OptionalValue<*>).getOrNull() as SelectableItem?
			}
			5 ->
			{
				val store: ProfileSectionStore = target as ProfileSectionStore
				// A ShowAll footer is added only when the section holds more items than are
				// displayed. For example, 5 items with 3 displayed give Title, the 3 items and
				// ShowAll, while 3 of 3 give Title and the 3 items. An empty section gets no Title
				// row.
				store.items = if (store.section.allItems.isEmpty()) {
					emptyList()
				} else if (store.section.allItems.size > store.displayedItems.value.size) {
					listOf<ProfileItem>(
						ProfileItem.Header.Title,
						*store.displayedItems.value.toTypedArray(),
						ProfileItem.Footer.ShowAll
					)
				} else {
					listOf<ProfileItem>(
						ProfileItem.Header.Title,
						*store.displayedItems.value.toTypedArray()
					)
				}
			}
			6 ->
			{
				val store: ProfileTabStore = target as ProfileTabStore
				// The own-profile check comes first, so isConnected is only read for other people.
				// For them, a null connection state throws NoWhenBranchMatchedException.
				val isConnected: Boolean? = value as Boolean?
				val tab = when (store.myselfChecker.isMyself(store.personId)) {
					true -> ProfileItem.Tab.Header(R.string.profile_item_my_post, ProfileTimelineSource.Mine)
					false -> when (isConnected) {
						true -> ProfileItem.Tab.Header(
							R.string.people_details_connected_tabbar_timeline,
							ProfileTimelineSource.Connected(store.personId)
						)
						false -> ProfileItem.Tab.Header(
							R.string.people_details_connected_tabbar_timeline,
							ProfileTimelineSource.NotConnected(store.personId)
						)
						null -> throw NoWhenBranchMatchedException()
					}
				}
				val tabs = listOf<ProfileItem>(tab)
				// The timeline counts as empty when it has no items or its first item is a
				// placeholder. In that case one Empty row follows the tab in place of the posts.
				val isEmpty = store.timelineItems.size == 0 || store.timelineItems[0] is TimelinePlaceholder
				store.items = when (isEmpty) {
					true -> tabs + ProfileItem.Tab.Empty
					false -> tabs + store.timelineItems.map { ProfileItem.Tab.Post(it) }
				}
			}
			7 ->
			{
				val summaryStore: ProfileSummaryStore = target as ProfileSummaryStore
				summaryStore.summary = value as ProfileSummary
			}
			8 ->
			{
				val listingStore: ListingStore = target as ListingStore
				listingStore.items = value as List<Nothing>
			}
			9 ->
			{
				val textInputStore: TextInputStore = target as TextInputStore
				textInputStore.text = value as String
			}
			10 ->
			{
				val loginActivity: LoginActivity = target as LoginActivity
				loginActivity.loginWithFacebookAccount(value as AccessToken)
			}
			11 ->
			{
				CsvDownloadCreateFragment.onStateChanged(target as CsvDownloadCreateFragment, value as CsvDownloadStatus)
			}
			12 ->
			{
				NearByExchangeActivity.onExchangeMessage(target as NearByExchangeActivity, value as ExchangeMessageChannel.Message)
			}
			13 ->
			{
				ExchangeMessageChannel.handleError(target as ExchangeMessageChannel, value as Throwable)
			}
			14 ->
			{
				SplashActivity.onUseCaseEvent(target as SplashActivity, value as UseCase.UseCaseEvent)
			}
			else ->
			{
				// The value is ignored and only the tracker's flag is set.
				val tracker: SubscriptionTracker = target as SubscriptionTracker
				tracker.isSubscribed = true
			}
		}
	}

	/**
	 * The result is whatever the chosen branch evaluates to, typed as Any?. Kinds outside 0 to 28
	 * fall to else and read a SettingValueStore.
	 */
	override fun apply(value: Any?) : Any? = when (kind) {
		0 -> {
			// The value is ignored and the Diff held as target is wrapped, so one adapter yields
			// an equal Result for every input.
			CardEditUseCase.Result(target as CardEditUseCase.Result.Diff)
		}
		1 -> {
			val sender: AdvertisingIdSender = target as AdvertisingIdSender
			val info: AdvertisingIdClient.Info = value as AdvertisingIdClient.Info
			val api = sender.apiProvider.getApi()
			// The id is asserted non-null, so a missing id throws NullPointerException inside the
			// stream. The second argument is 1 when limited ad tracking is off and 0 when it is
			// on.
			val id: String = info.id!!
			api.postAdvertisingId(id, if (!info.isLimitAdTrackingEnabled) 1 else 0, 0)
		}
		2 -> {
			val updater: RemoteUpdater = target as RemoteUpdater
			// The incoming value is ignored; the reloader's own reload result is returned.
			updater.reloader.reload()
		}
		3 -> {
			val mapper: ErrorMessageMapper = target as ErrorMessageMapper
			val error: Throwable = value as Throwable
			// Only an ApiException with status 404, 409 or 500 surfaces its own message, which is
			// asserted non-null. For example, a 409 keeps its message, while a 400 or a non-API
			// error gets the mapper's default.
			val message: String = if (error is ApiException) {
				val statusCode = error.statusCode
				if (statusCode != 404 && statusCode != 409 && statusCode != 500) {
					mapper.defaultMessage()
				} else {
					error.message!!
				}
			} else {
				mapper.defaultMessage()
			}
			SubmitResult.Error(message)
		}
		4 -> {
			EditChatRoomNameActivity.onRoomNameChanged(target as EditChatRoomNameActivity, value as CharSequence)
		}
		5 -> {
			val arguments: PostDetailArguments = target as PostDetailArguments
			// The post id comes from the stored arguments, and the incoming value supplies the
			// post itself.
			val postId: String = arguments.postId()
			TimelineAction.Navigate.Post.Detail(postId, value as TimelinePost)
		}
		6 -> {
			val step: ReloadStep = target as ReloadStep
			val optional: OptionalValue<*> = value as OptionalValue<*>
			// The loader's stream is mapped and then flat-mapped through two helpers, and each
			// helper receives the incoming optional value.
			step.loader.load()
				.map(ValueMappers(optional, 11))
				.flatMap(FollowUpFunctions(optional, 8))
		}
		7 -> {
			val collectionStore: CollectionStore = target as CollectionStore
			collectionStore.value
		}
		8 -> {
			SettingScanServiceActivity.onScanServiceChanged(target as SettingScanServiceActivity, value as Boolean?)
		}
		9 -> {
			// Here target is a Date rather than a store, and it is passed along with the incoming
			// status.
			SettingStarterPackActivity.toDisplayState(target as Date, value as StarterPackStatus)
		}
		10 -> {
			val trigger: ReloadTrigger = target as ReloadTrigger
			trigger.loader.load()
		}
		11 -> {
			val fetcher: DetailFetcher = target as DetailFetcher
			val item: RealmSyncable = value as RealmSyncable
			// Only unsynced items hit the repository. Synced items short-circuit to
			// Single.just(Unit) without fetching.
			if (!item.isSynced) fetcher.repository.fetch(item.id) else Single.just(Unit)
		}
		12 -> {
			val adapter: SectionListAdapter = target as SectionListAdapter
			// Returns the adapter's current item count and ignores the value.
			adapter.items.size
		}
		13 -> {
			val valueStore: ValueStore = target as ValueStore
			valueStore.value
		}
		14 -> {
			val handler: RefreshHandler = target as RefreshHandler
			handler.repository.refresh()
		}
		15 -> {
			val formatter: DateLabelFormatter = target as DateLabelFormatter
			formatter.format(value as Date)
		}
		16 -> {
			val cachedValue: CachedValue = target as CachedValue
			cachedValue.value
		}
		17 -> {
			val adapter: ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter =
				target as ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter
			val error: Throwable = value as Throwable
			// The error is mapped once and reported to the handler as a side effect. The same
			// mapped error is then returned inside a failing Completable, so the stream still ends
			// in error.
			val mapped: Throwable = ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter.mapError(error)
			adapter.errorHandler.handle(mapped)
			Completable.error(mapped)
		}
		18 -> {
			val derivedValue: DerivedValue = target as DerivedValue
			derivedValue.value
		}
		19 -> {
			val loader: CardListItemsLoader = target as CardListItemsLoader
			// Cards are looked up by the ids currently held in cardIds, and each becomes an Entry
			// whose image URL uses the Primary variant. A single Header always leads, so finding
			// no cards gives just Header.
			val cards: ArrayList<Card> = loader.cardStore.findCards(loader.cardIds.value)
			val items = cards.map { card ->
				val id = card.id
				CardListItem.Entry(
					CardId(id),
					CardImageUrlFactory.create(CardImageUrlFactory.Variant.Primary, CardId(id)),
					card.isSelectable,
					card.status,
					card.isSelected
				)
			}
			listOf<CardListItem>(CardListItem.Header) + items
		}
		20 -> {
			val cardListState: CardListState = target as CardListState
			cardListState.value
		}
		21 -> {
			val draftStore: DraftStore = target as DraftStore
			// The draft is asserted present, so a null draft throws NullPointerException.
			draftStore.draft!!
		}
		22 -> {
			val store: EducationListStore = target as EducationListStore
			// Only the first profile's educations are used; a null or empty profile list, or null
			// educations, gives an empty list. Start and end dates are wrapped into optional
			// values before they form the Period.
			store.profiles?.firstOrNull()?.educations?.map { education ->
				val startedAt = education.startedAt.toOptionalValue()
				val endedAt = education.endedAt.toOptionalValue()
				ProfileItem.Education(
					education.id,
					education.school,
					education.faculty,
					education.degree,
					Period(startedAt, endedAt)
				)
			} ?: emptyList<ProfileItem.Education>()
		}
		23 -> {
			val conditionStore: ConditionStore = target as ConditionStore
			// The store evaluates its own stored condition, and the incoming value is ignored.
			conditionStore.evaluate(conditionStore.condition)
		}
		24 -> {
			val refresher: StatusRefresher = target as StatusRefresher
			refresher.refresh()
		}
		25 -> {
			val source: ItemCountSource = target as ItemCountSource
			// The hint shows only while there is at most one item. For example, 0 or 1 items give
			// Hint, and 2 or more give an empty list.
			if (source.items.size > 1) emptyList<GuideItem>() else listOf<GuideItem>(GuideItem.Hint)
		}
		26 -> {
			val itemListState: ItemListState = target as ItemListState
			itemListState.value
		}
		27 -> {
			val resultBuilder: SearchResultBuilder = target as SearchResultBuilder
			// The result is built from the stored query and the current value of results, not from
			// the incoming value.
			resultBuilder.builder.build(resultBuilder.query, resultBuilder.results.value)
		}
		28 -> {
			val initialLoader: InitialLoader = target as InitialLoader
			// Returns whatever load produces; the incoming value is not used.
			initialLoader.load()
		}
		else -> {
			val settingValueStore: SettingValueStore = target as SettingValueStore
			settingValueStore.value
		}
	}
}
