package net.dorviria.component.main.ui.main.home

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.actionlog.ActionLogger
import app.di.ScreenInjection
import app.factory.CompanyLogoBinder
import app.factory.UserIconBinder
import app.post.item.PostItemListener
import app.post.item2.ActionsDisposableHolder
import app.post.item2.CardImageBinder
import app.post.item2.CompanyTagsBinder
import app.post.item2.ImageBindingDisposables
import app.post.item2.ImageLoaderDisposables
import app.post.item2.ImageLoaderHolder
import app.post.item2.MentionSpanBinder
import app.post.item2.PostActionsHolder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemActionsContext
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemBinder3
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.item2.PostItemContext
import app.post.item2.PostItemDependencies
import app.post.item2.PostItemIconTitleBinder
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.item2.PostItemListActionHolder
import app.post.item2.PostItemListAdapter
import app.post.item2.PostItemListDependencies
import app.post.item2.PostItemPeriodBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostItemUserListContext
import app.post.item2.PostItemViewHolder2
import app.post.item2.PostMessageBinder
import app.post.item2.SubContentImageBinder
import dagger.android.AndroidInjector
import home.action.HomeFeedDisposables
import home.action.HomeItemsDisposables
import home.action.HomeNavigatorImpl
import javax.inject.Provider
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment
import net.dorviria.post.ui.PostItemsAdapter
import post.binder.NewsArticleAdapterBinder
import post.item.binding.AdsPostBinder
import post.binder.NewsArticleBinder
import post.binder.RankingArticleBinder
import post.binder.TrendNewsBinder
import post.binder.TrendNewsViewBinder
import post.item.binding.CardUpdatingPostItemBinders
import post.item.binding.CareerSummaryPostItemBinder
import post.item.binding.CompanyPostItemBinder
import post.item.binding.CompanyPostItemBinder2
import post.item.binding.CompetitorAndJoinedNewsBinder
import post.item.binding.CompetitorNewsPostItemBinder
import post.item.binding.FenraBexPostItemBinder
import post.item.binding.LinkedCompanyNewsPostItemBinder
import post.item.binding.LoadNextPostsDependencies
import post.item.binding.NikkeiPostItemDependencies
import post.item.binding.PastCardsPostItemBinders
import post.item.binding.PersonPostItemBinder
import post.item.binding.PostItemBinderDependencies
import post.item.binding.PostItemBinderHolder
import post.item.binding.PostItemBinderHolder2
import post.item.binding.PostItemBinderSet
import post.item.binding.PostItemBinders
import post.item.binding.PostItemCardBinder
import post.item.binding.ServiceMessagePostBinder
import post.item.binding.SharedLinkPostItemBinder
import post.item.binding.SubContentPostItemBinder
import post.item.binding.TrendNewsPostItemBinder
import post.item.binding.UpdateSkillPostItemBinder
import post.item.binding.WeeklyLinkedUsersPostItemBinder
import post.item.binding.WeeklyUpdatedProfilesPostItemBinder
import postactions.ActivityPostItemActions
import postactions.CardPostItemActions
import postactions.ForwardingPostItemActions
import postactions.PostItemActions
import post.item.binding.EventPostItemBinder
import post.item.binding.EventPostItemBinder2
import post.item.binding.EventSharePostBinder
import post.item.binding.PostItemActionHolder

/**
 * Fills the main screen's home tab (HomeFragment) from the core graph (app.di.AppComponent2), as the
 * other versions' HomeFragmentSubcomponent built it: the card area over the own cards with the home
 * navigator, the new-post flag and unread counts, the home refresh, and the feed list (the home
 * feed's header and the feed posts with the session's ads, each post kind drawn by its binder) and
 * the card area's verification mail dialog (SendCardVerificationMailFragment).
 */
object HomeInjection {

    private val component get() = app.di.ComponentHolder.getComponent()


    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        ScreenInjection.bind(factories, HomeFragment::class.java, ::inject)
        ScreenInjection.bind(factories, SendCardVerificationMailFragment::class.java, ::inject)
    }

    @JvmStatic
    fun inject(fragment: HomeFragment) {
        val component = component
        val activity = fragment.requireActivity()
        val imageLoader = component.eightImageLoader()
        ScreenInjection.children(fragment)
        fragment.airshipUtil = component.airshipUtil
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.intentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
        fragment.deleteHasNewPostFlagUseCase =
            app.feed.post.FeedPostStateLoader(component.rxScheduler, component.feedPostStateRepository())
        fragment.getUnreadBadgeCountsUseCase = component.feedPostStateProvider()
        fragment.homeBadgeStore = badge.HomeBadgeStore(
            app.career2.CareerRepository(component.realmProvider()), component.feedPostStateRepository()
        )
        fragment.reloadFeedPostsUseCase = component.homeRefreshUseCase()
        // The plus item and the card taps each go to their own home navigator, as the other graph built two.
        fragment.homeCardAreaListAdapter = net.dorviria.component.main.ui.main.home.card_area.HomeCardAreaListAdapter(
            home.PersonCardList(component.cardSqliteDataSource(), component.personIdRawValueRepository),
            home.HomeCardHolder(imageLoader, homeNavigator(activity)),
            plusbutton.PlusButtonClickHandler(homeNavigator(activity))
        )
        fragment.binder = HomeItemsDisposables(
            HomeItemsAdapter(
                homePostItemsAdapter(activity),
                HomeFeedDisposables(
                    fragment, component.followingUserCountStore(), component.followingCompanyCountStore(), component.navigator
                )
            ),
            component.homeRefreshUseCase()
        )
    }

    /**
     * The verification mail of a registered but not activated card (the card area's tap): the card's
     * email address from its profile card (following the own person's entries), the activation
     * mail over ActivationMailApi.
     */
    @JvmStatic
    fun inject(fragment: SendCardVerificationMailFragment) {
        val component = component
        ScreenInjection.children(fragment)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.myCardEmailAddressStore = home.CardProfileValue(
            component.personDao(), component.cardSqliteDataSource(), component.personIdRawValueRepository, fragment.cardId
        )
        fragment.sendActivationMailUseCase = net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase(
            component.useCaseDispatcher(), component.api(api.client.ActivationMailApi::class.java)
        )
        fragment.actionLogger = component.actionLogger
    }

    private fun homeNavigator(activity: FragmentActivity) = HomeNavigatorImpl(
        activity, activity.supportFragmentManager, component.activityIntentResolver, component.fileStorage
    )

    private fun <T> once(build: () -> T): dagger.Lazy<T> = inject.DoubleCheck.lazy(supply.Supplier(build))

    /**
     * The post actions of the feed rows (open a person, a post, its comments, like, share, ...) over
     * the main screen: its intents and fragment manager, the post API's like and unlike, the event
     * likes, the links of the posts.
     */
    /** The same post actions for another screen over [activity] (the post detail, PostDetailInjection). */
    internal fun postActions(activity: FragmentActivity): ForwardingPostItemActions = postItemActions(activity)

    private fun postItemActions(activity: FragmentActivity): ForwardingPostItemActions {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val eventApi = component.api(api.client.EventApi::class.java)
        val events: app.requirement.company.EventRepository = onair.RealmOnAirRepository(component.realmProvider())
        val loadEventDetail = net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase(dispatcher, eventApi, events)
        return ForwardingPostItemActions(
            activity,
            component.activityIntentResolver,
            ActivityPostItemActions(
                activity,
                app.person2.PersonIdMatcher(component.personIdRawValueRepository),
                component.activityIntentResolver,
                activity.supportFragmentManager,
                app.post.action.PostCommentsFetchAction(dispatcher, component.postApi(), component.realmProvider()),
                app.post.action.PostDeleter(dispatcher, component.postApi(), component.realmProvider()),
                component.airshipUtil,
                component.actionLogger,
                component.fileStorage,
                app.di.factory.EventDetailByIdLoader(dispatcher, eventApi, events, loadEventDetail),
                app.di.factory.EventDetailLoader(dispatcher, eventApi, events, loadEventDetail),
                deeplink2.DeepLinkResolver(
                    component.activityIntentResolver,
                    deeplink.EnvHolder(component.localizer),
                    component.localizer,
                    app.person6.MyPersonIdValue(component.personIdRawValueRepository),
                    component.context
                )
            ),
            component.actionLogger,
            component.airshipUtil
        )
    }

    /**
     * The home feed list: the Realm feed's posts with the session's ads among them (FeedItemsWithAds),
     * each post kind drawn by its binder over one set of post actions and the feed's impression logger.
     */
    /**
     * The post rows' binders of another screen over [activity] (the profile card detail's posts,
     * PersonDetailInjection), over [items] instead of the home feed; the list's loading footer runs
     * [loadNext] (a person's timeline: person.PersonFetchWithCache) instead of the home feed's next page.
     */
    internal fun postItemsAdapter(
        activity: FragmentActivity, items: app.post.item.PostItemProvider, loadNext: app.dispatch5.ScreenUseCase? = null
    ): PostItemsAdapter =
        homePostItemsAdapter(activity, items, loadNext)

    private fun homePostItemsAdapter(
        activity: FragmentActivity, items: app.post.item.PostItemProvider? = null, loadNext: app.dispatch5.ScreenUseCase? = null
    ): PostItemsAdapter {
        val component = component
        val context: Context = activity
        val logger: ActionLogger = component.actionLogger
        val actions = postItemActions(activity)
        val list: CardPostItemActions = actions
        val post: PostItemActions = actions
        val impressions: PostItemListener = app.feed.ads.FeedImpressionTracker(component.sessionManager.sessionObserver.feedImpressionLogger)
        val images = { component.eightImageLoader() }
        val userIcons = { UserIconBinder(component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore)) }
        val companyLogos = { CompanyLogoBinder(component.eightImageLoader()) }
        val subMessage = { PostDeliveredReasonBinder(context, post) }
        val personHeader = { PostItemPersonHeaderBinder(post, userIcons()) }
        val companyHeader = { PostItemCompanyHeaderBinder(post, companyLogos()) }
        val mentions = { MentionSpanBinder(context, logger) }
        val message = { PostMessageBinder(post, mentions()) }
        val reactions = { PostItemBinder(context, post, list, logger) }
        val comments = { PostCommentBinder(userIcons(), companyLogos(), mentions(), list) }
        val sharedLink = { PostItemBinder2(context, post, images(), logger) }
        val companyTags = { CompanyTagsBinder(context, post) }
        val cardImages = { CardImageBinder(images(), list) }
        val articles = { NewsArticleBinder(images(), post, logger) }
        // The shared and liked events' rows: one preview status per feed, written by the event loads and read by the previews.
        val events: app.requirement.company.EventRepository = onair.RealmOnAirRepository(component.realmProvider())
        val previewStatuses = previewstatusimpl.PreviewStatusImpl()
        val eventContent = {
            val dispatcher = component.useCaseDispatcher()
            app.ui.profile.EventSharePostContentUseCase(
                dispatcher,
                net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase(dispatcher, component.api(api.client.EventApi::class.java), events),
                previewStatuses
            )
        }
        val eventPreview = { eventSharePostBinder(activity, post, eventpreview.EventPreviewStatusRepository(previewStatuses, events)) }
        val postItems = items ?: app.feed.ads.FeedItemsWithAds(
            app.feed.ads.RealmFeedList(
                component.realmProvider(),
                app.feed.FeedItemMapper(context, app.person2.PersonIdMatcher(component.personIdRawValueRepository))
            ),
            app.feed.ads.FeedItemList(component.sessionManager.sessionObserver.repository)
        )
        return PostItemsAdapter(
            postItems,
            supply.Supplier {
                PostItemBinderDependencies(
                    subMessage(), personHeader(), message(), reactions(), comments(), SubContentImageBinder(images()), list, impressions
                )
            },
            supply.Supplier {
                SubContentPostItemBinder(
                    subMessage(), personHeader(), message(),
                    PostItemBinder3(list, personHeader(), companyHeader(), message(), ActionsDisposableHolder(post, images()), ImageLoaderHolder(images())),
                    reactions(), comments(), list, impressions
                )
            },
            supply.Supplier { PostItemCardBinder(subMessage(), personHeader(), message(), reactions(), comments(), list, cardImages(), impressions) },
            supply.Supplier { CardUpdatingPostItemBinders(subMessage(), personHeader(), message(), reactions(), comments(), list, cardImages(), impressions) },
            supply.Supplier { PostItemBinderSet(subMessage(), personHeader(), message(), reactions(), comments(), list, cardImages(), impressions) },
            supply.Supplier {
                PostItemBinderHolder2(
                    subMessage(), personHeader(), message(), reactions(), comments(), list, PostActionsHolder(images(), list), impressions, logger
                )
            },
            once {
                LoadNextPostsDependencies(
                    loadNext ?: feed.PostFeedLoader(
                        component.useCaseDispatcher(), component.api(api.client.FeedApi::class.java),
                        app.feed.ads.FeedRepository(component.realmProvider()), component.feedSortOrderRepository(),
                        component.countryDependentSettings
                    ),
                    impressions
                )
            },
            supply.Supplier {
                CareerSummaryPostItemBinder(
                    subMessage(), personHeader(), message(), reactions(), comments(), PostItemListActionHolder(list), list, impressions
                )
            },
            supply.Supplier {
                PostItemBinders(subMessage(), personHeader(), message(), reactions(), comments(), list, PostItemContext(list, context), impressions)
            },
            once {
                WeeklyLinkedUsersPostItemBinder(
                    PostItemIconTitleTimeBinder(), message(), list,
                    PostItemUserListContext(
                        list, ScreenInjection.userItemRenderer(app.ui3.IntentTapListener(activity, component.activityIntentResolver)), logger
                    ),
                    impressions
                )
            },
            supply.Supplier {
                CompanyPostItemBinder(companyHeader(), message(), SubContentImageBinder(images()), reactions(), comments(), list, impressions)
            },
            supply.Supplier { CompanyPostItemBinder2(companyHeader(), message(), sharedLink(), companyTags(), reactions(), list, impressions) },
            supply.Supplier { SharedLinkPostItemBinder(companyHeader(), message(), sharedLink(), companyTags(), reactions(), list, impressions) },
            supply.Supplier {
                PostItemBinderHolder(subMessage(), personHeader(), message(), sharedLink(), companyTags(), reactions(), list, impressions)
            },
            supply.Supplier { PersonPostItemBinder(personHeader(), message(), sharedLink(), companyTags(), reactions(), list, impressions) },
            once {
                WeeklyUpdatedProfilesPostItemBinder(
                    PostItemIconTitleTimeBinder(), message(), list, PostItemActionsContext(post, list, userIcons()), impressions
                )
            },
            once {
                NikkeiPostItemDependencies(
                    PostItemPeriodBinder(), message(), list, PostItemViewHolder2(post, list), PostItemListAdapter(context, post, images(), list),
                    impressions
                )
            },
            once {
                val ads = app.ads.AdImageLoader(component.useCaseDispatcher(), component.context)
                AdsPostBinder(
                    ImageBindingDisposables(ads), ImageLoaderDisposables(images()), impressions, ads
                )
            },
            once {
                ServiceMessagePostBinder(PostItemIconTitleTimeBinder(), message(), PostItemDependencies(post, images(), logger), post, impressions)
            },
            once {
                CompetitorNewsPostItemBinder(
                    PostItemIconTitleTimeBinder(), message(), list, impressions, logger, NewsArticleAdapterBinder(articles(), post)
                )
            },
            once {
                CompetitorAndJoinedNewsBinder(
                    PostItemIconTitleTimeBinder(), message(), list, impressions, RankingArticleBinder(articles(), post, logger), logger
                )
            },
            once { LinkedCompanyNewsPostItemBinder(PostItemIconTitleTimeBinder(), list, impressions, TrendNewsBinder(post, articles(), logger), logger) },
            supply.Supplier {
                PastCardsPostItemBinders(
                    subMessage(), personHeader(), message(), reactions(), comments(),
                    PostItemListDependencies(list, app.view.CardImageLoader(context, images(), component.localizer), logger),
                    list, impressions
                )
            },
            once { recommendedRequirements(list, mentions(), post, impressions, logger) },
            once { FenraBexPostItemBinder(PostItemIconTitleBinder(), message(), images(), post, impressions, companyLogos()) },
            once { UpdateSkillPostItemBinder(context, PostItemIconTitleTimeBinder(), message(), list, impressions, userIcons(), logger) },
            once {
                TrendNewsPostItemBinder(TrendNewsViewBinder(context, post, images()), PostItemIconTitleBinder(), message(), list, impressions, logger)
            },
            once {
                EventPostItemBinder(
                    subMessage(), personHeader(), message(), comments(), app.post.item2.CommentItemBinder(post, logger),
                    eventContent(), list, logger, eventPreview()
                )
            },
            once { EventPostItemBinder2(subMessage(), personHeader(), eventContent(), list, logger, eventPreview()) },
        )
    }

    /**
     * The recommended-requirements rows (as the other graph's RecommendedFenraBexPostItemBinder
     * provider): each post's requirements bulk-loaded over the hiring API into the Realm requirement
     * store and linked to the post (post.fenrabex.PostRequirementWriter), each row's items from the
     * post's stored requirements (post.fenrabex.PostFenraBexFactory); one viewed-posts set per feed
     * for the row's view log.
     */
    @JvmStatic
    internal fun recommendedRequirements(
        list: CardPostItemActions, mentions: MentionSpanBinder, actions: PostItemActions, impressions: PostItemListener, logger: ActionLogger,
    ): post.item.binding.RecommendedFenraBexPostItemBinder {
        val component = component
        val realm = component.realmProvider()
        return post.item.binding.RecommendedFenraBexPostItemBinder(
            impressions,
            list,
            app.fenrabex.RecommendedFenraBexPostUseCase(
                component.useCaseDispatcher(), component.api(api.client.HiringApi::class.java),
                fenrabex.RealmFenraBexStore(realm), post.fenrabex.PostRequirementWriter(realm)
            ),
            mentions,
            actions,
            component.eightImageLoader(),
            post.fenrabex.PostFenraBexFactory(realm, component.syncManager),
            collection.SetPair(),
            logger,
        )
    }

    /**
     * The content area of a shared or liked event's row (its preview, participants and like
     * button) over [actions], the event's preview read from [previews]; also the post detail's
     * event share row (PostDetailInjection).
     */
    internal fun eventSharePostBinder(
        activity: FragmentActivity, actions: PostItemActions, previews: eventpreview2.EventPreviewSource,
    ): EventSharePostBinder {
        val context: Context = activity
        val logger: ActionLogger = component.actionLogger
        val userIcons = UserIconBinder(component.eightImageLoader(), app.profileicon.ProfileIconRepository(component.cacheStore))
        return EventSharePostBinder(
            app.di.factories.EventParticipantsController(
                app.eventparticipant.PublicParticipantBinder(app.eventparticipant.ParticipantIconBinder(userIcons)),
                app.eventparticipant.HiddenParticipantBinder(context), context, OpenEventDetail(activity), logger,
                app.image.glide.ContextHolder(context)
            ),
            PostItemActionHolder(logger, actions),
            previews,
            actions,
            logger,
        )
    }

    /**
     * A tap on a shared event's preview (its participants or image): opens the event detail,
     * logged with the tap's source (the feed), or with none when the tap carries no action.
     */
    private class OpenEventDetail(private val activity: FragmentActivity) : app.di.factories.EventParticipantsController.ParticipantActions {
        override fun perform(
            eventId: net.dorviria.domain.onAir.EventId,
            actionId: app.di.factories.EventParticipantsController.EventDetailActionId?
        ) {
            activity.startActivity(
                component.activityIntentResolver.postIntents.createEventDetailIntentForSource(
                    eventId,
                    net.dorviria.domain.onAir.detail.EventDetailViewType.Default,
                    actionId?.source ?: app.feed.model.ActionLogSource.NullActionLogSource
                )
            )
        }
    }
}
