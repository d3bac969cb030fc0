/*
 * Builds and assigns the injected fields of the post's liked-person list and of the post detail
 * screen, taking every service from the app-wide component. Each inject method reads the component
 * once, builds that screen's stores, actions and binders, and then assigns them to the activity's
 * fields. On the detail screen, one post store and one actions object are shared by the adapter,
 * the subscriptions, the comment actions and the activity. Post kinds are built on demand: some
 * through Suppliers and later ones through `once`, which builds them lazily. The event share row
 * has its own builder, which links the event load to the preview the row reads.
 */
package net.dorviria.component.postDetail

import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.feed.FeedItemMapper
import app.feed.PostItemListFactory
import app.feed.PostLikeUpdater
import app.person2.PersonIdMatcher
import app.post.action.PostFetchAction
import app.profileicon.ProfileIconRepository
import app.ui3.UserItemRenderer
import app.view.CardImageLoader
import dagger.android.AndroidInjector
import app.di.ScreenInjection
import javax.inject.Provider
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonViewHolderAdapter
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.main.ui.main.home.HomeInjection
import net.dorviria.common.ui.views.MentionableEditText
import net.eightapp.R
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.factory.CompanyLogoBinder
import app.post.item2.ActionsDisposableHolder
import app.post.item2.CompanyTagsBinder
import app.post.item2.ImageLoaderHolder
import app.post.item2.MentionSpanBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemBinder3
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.item2.PostItemIconTitleBinder
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.item2.PostItemPeriodBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.SubContentImageBinder
import app.provider2.ArticleActionsBinder
import app.provider2.ArticleBinder
import app.provider2.CardBinder
import app.provider2.PostDetailCardBinder
import app.provider2.PostImageBinder
import app.provider2.PostItemFooterBinder
import app.provider2.PostItemImageBinder
import app.provider2.PostItemListBinder
import app.provider2.PostItemListHost
import app.provider2.PostItemMessageBinder
import app.provider2.PostItemViewBinder
import app.provider2.PostSubContentBinder
import app.mention.CommentInputStateStore
import app.mention.PostCommentActionsImpl
import app.mention.PostDetailShowActionLogger
import app.mention.ShowCommentInputUseCase
import app.mention2.MentionEditController
import app.mention2.MentionEditTextView
import app.mention2.MentionSpanStyler
import app.mention2.MentionTracker
import app.mention2.RecyclerCandidatesView
import app.post.item.PostItem
import app.post.item.postId
import di.providers.CardUpdateBinders
import di.providers.CareerSummaryBinders
import di.providers.CompanyPostDetailBinder
import di.providers.CompetitorNewsPostItemBinder
import di.providers.CurrentSubCardPostBinder
import di.providers.DisplayCardPostBinder
import di.providers.EducationRecordsPostBinder
import di.providers.EventSharePostItemBinder
import di.providers.JoinedNewsPostItemBinder
import di.providers.MentionEditor
import di.providers.PostDetailAdapterSubscriptions
import di.providers.PostDetailDependencies
import di.providers.PostDetailListPostItemBinder
import di.providers.PostDetailNikkeiPostItemBinder
import di.providers.PostDetailPastCardAddPostItemBinder
import di.providers.PostDetailPastCardsChangedBinder
import di.providers.PostDetailRecommendedFenraBexBinder
import post.fenrabex.PostFenraBexFactory
import di.providers.PostDetailSharedLinkItemBinder
import di.providers.PostDetailSubscriptions
import di.providers.PostDetailTrendNewsItemBinder
import di.providers.PostDetailUpdatedSkillItemBinder
import di.providers.PostDetailUserSharedLinkRequirementItemBinder
import di.providers.PostDetailWeeklyLinkedUsersItemBinder
import di.providers.PostDetailWeeklyUpdatedProfilesItemBinder
import di.providers.PostItemSubscriptions
import di.providers.RequirementSharedLinkPostItemBinder
import di.providers.SharedLinkPostItemBinder
import di.providers.SubContentImageBinders
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import post.binder.NewsArticleAdapterBinder
import post.binder.NewsArticleBinder
import post.binder.RankingArticleBinder
import post.binder.TrendNewsBinder
import post.binder.TrendNewsViewBinder
import pr.Stringifier

/**
 * Fills the post detail screens' injected fields from the core graph (app.di.AppComponent2), as
 * the other versions' injectors in app/injection built them (PostLikedPersonListActivitySubcomponent).
 */
object PostDetailInjection {

    /**
     * A getter with no backing field, so each read calls ComponentHolder.getComponent() again. The
     * inject methods copy it into a local once so that all of a screen's parts come from one
     * graph.
     */
    private val component get() = app.di.ComponentHolder.getComponent()

    /**
     * The liked persons of the post: the Realm list of the post's likes (PostItemListFactory), each
     * row drawn by a UserItemRenderer whose taps go to the screen; the likes are fetched over PostApi
     * and stored by PostLikeUpdater.
     */
    @JvmStatic
    fun inject(activity: PostLikedPersonListActivity) {
        val component = component
        ScreenInjection.children(activity)
        val context = component.context
        // Reads activity.postId while injecting, so the activity must have its post id before
        // inject runs.
        val likedPersons = PostItemListFactory(
            component.realmProvider(), FeedItemMapper(context, PersonIdMatcher(component.personIdRawValueRepository))
        ).create(activity.postId)
        val renderer = UserItemRenderer(
            activity,
            CardImageLoader(context, component.eightImageLoader(), component.localizer),
            DepartmentTitleBinder(context),
            component.actionLogger,
            UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))
        )
        // The adapter and the renderer both get this activity, so row taps are handled by this
        // screen.
        activity.adapter = PostLikedPersonViewHolderAdapter(context, likedPersons, renderer)
        // Calls realmProvider() a second time. The fetch writes through PostLikeUpdater, while the
        // list above reads through PostItemListFactory.
        activity.getLikedPersonsUseCase = PostFetchAction(component.useCaseDispatcher(), component.postApi(), PostLikeUpdater(component.realmProvider()))
        activity.activityIntentResolver = component.activityIntentResolver
        activity.actionLogger = component.actionLogger
    }

    /**
     * Wraps the builder in a Supplier and hands it to DoubleCheck.lazy. The binder is therefore
     * not built at injection time but when the returned Lazy is first read.
     */
    private fun <T> once(build: () -> T): dagger.Lazy<T> = inject.DoubleCheck.lazy(supply.Supplier(build))

    /**
     * The post detail screen, as the other version's PostDetailActivityComponent built it: the post
     * (the Realm post of the screen's id) and its comments in one list, each post kind drawn by its
     * detail binder over the screen's post actions (the feed rows' ForwardingPostItemActions of this
     * activity) and its comment actions (PostCommentActionsImpl); the post fetched with its comments
     * over PostApi and stored (PostUpdateAction); the comment field and its mention candidates
     * (post_comment_edit, mention_candidates) under the mention editor, over the card database's
     * persons.
     */
    @JvmStatic
    fun inject(activity: PostDetailActivity) {
        val component = component
        ScreenInjection.children(activity)
        val context = component.context
        val dispatcher = component.useCaseDispatcher()
        // One realm provider is read here and used for both the store reads and the writers below,
        // so fetched posts and comments land where the adapter reads.
        val realm = component.realmProvider()
        val logger: ActionLogger = component.actionLogger
        val mapper = FeedItemMapper(context, PersonIdMatcher(component.personIdRawValueRepository))
        // This single store is shared by the adapter, the next-page delegate, the subscriptions
        // and activity.postItemStore.
        val postItemStore = app.feed.RealmPostItemFactory(realm, mapper).create(activity.postId)
        val comments = app.feed.RealmPostItemListFactory(realm, mapper).getProfileElements(activity.postId)
        // A lambda, so every call builds a new CommentInputStateStore. The edit text is looked up
        // through a Supplier, which defers findViewById until the store reads it rather than doing
        // it at injection time.
        val commentInput = { CommentInputStateStore(activity, activity, supply.Supplier { activity.findViewById<MentionableEditText>(R.id.post_comment_edit) }) }
        // Each call builds a new use case over a new input store. The comment actions, the
        // subscriptions, the activity field and every own-post comment tap each get their own
        // instance.
        val showCommentInput = { ShowCommentInputUseCase(commentInput(), component.rxScheduler) }
        // The stringifier and the mention tracker share this one person repository.
        val persons = app.person.datasource.PersonSqliteRepository(context, component.notificationHelper)
        val stringifier = Stringifier(persons)
        val mentionTracker = MentionTracker(persons)
        // Lazy, so post_comment_edit and mention_candidates are only looked up when the controller
        // is first requested.
        val mentionController = inject.DoubleCheck.lazy(supply.Supplier {
            MentionEditController(
                MentionSpanStyler(activity),
                MentionEditTextView(activity.findViewById(R.id.post_comment_edit)),
                RecyclerCandidatesView(activity.findViewById<RecyclerView>(R.id.mention_candidates)),
                stringifier,
                mentionTracker
            )
        })
        // Both providers read the same mentionController holder, so the edit text and the
        // candidate adapter are tied to whatever controller that holder yields.
        val mentionEditor = MentionEditor(
            activity, stringifier, mentionTracker,
            javax.inject.Provider { mentionController.get() },
            javax.inject.Provider { MentionCandidatesAdapter(mentionController.get()) },
            component.syncManager
        )
        val feedActions = HomeInjection.postActions(activity)
        // The feed rows' actions, but on this screen's own post the comment button opens this
        // screen's comment field (instead of this post's detail again) and the like summary the
        // post's liked persons (PostLikedPersonListActivity).
        val actions = object : postactions.CardPostItemActions by feedActions {
            override fun openPostComments(postId: net.dorviria.domain.post.PostId) {
                // Example: a comment tap on this screen's own post runs a fresh
                // ShowCommentInputUseCase. A tap on any other post id goes to the feed's handler.
                if (postId == activity.postId) showCommentInput().execute() else feedActions.openPostComments(postId)
            }

            override fun openPostDetail(item: app.post.item.FeedItem.StatusItem) {
                // Other posts return the feed's result. Only this screen's post falls through to
                // open its liked-person list, passing item.postId.rawValue.
                if (item.postId != activity.postId) return feedActions.openPostDetail(item)
                activity.startActivity(component.activityIntentResolver.settingsIntents.getPostLikedPersonListIntent(item.postId.rawValue))
            }
        }
        // The same object is exposed under both interfaces. Binders that take either type
        // therefore get the overridden comment and detail behaviour.
        val post: postactions.PostItemActions = actions
        val list: postactions.CardPostItemActions = actions
        // The comment actions get `post`, the overriding object, so comment-area taps on this post
        // also open the comment field.
        val commentActions = PostCommentActionsImpl(
            activity,
            activity.supportFragmentManager,
            component.activityIntentResolver,
            component.fileStorage,
            showCommentInput(),
            app.post.action.CommentFetchAction(dispatcher, component.postApi(), realm),
            app.post.action.CommentDeleter(dispatcher, component.postApi(), realm),
            post,
            activity.postId,
            app.post.action.PostMentionCreator(dispatcher, component.postApi(), realm)
        )
        // Each call asks the component for the image loader again. Whether the component returns
        // the same loader every time is up to the component.
        val images = { component.eightImageLoader() }
        val userIcons = { UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore)) }
        val companyLogos = { CompanyLogoBinder(component.eightImageLoader()) }
        val mentions = { MentionSpanBinder(context, logger) }
        // Each call builds a new header binder with a new UserIconBinder, because userIcons() is
        // called inside it.
        val personHeader = { PostItemPersonHeaderBinder(post, userIcons()) }
        val companyHeader = { PostItemCompanyHeaderBinder(post, companyLogos()) }
        val message = { PostItemMessageBinder(post, mentions()) }
        // This binder takes the same actions object twice, once as post actions and once as card
        // actions.
        val reactions = { PostItemBinder(context, post, list, logger) }
        val sharedLink = { PostItemBinder2(context, post, images(), logger) }
        val companyTags = { CompanyTagsBinder(context, post) }
        val subContent = { PostSubContentBinder(SubContentImageBinder(images()), commentActions, logger) }
        val articles = { NewsArticleBinder(images(), post, logger) }
        // Built eagerly here and passed last to the adapter. Unlike the post binders, it is
        // neither deferred nor rebuilt.
        val commentBinder = PostDetailDependencies(
            context, activity.postId, userIcons(), companyLogos(), mentions(),
            PersonIdMatcher(component.personIdRawValueRepository), commentActions
        )
        // The arguments run as follows: the post store, the comments, one Supplier per earlier
        // post kind, one `once` Lazy per later post kind, and finally the comment binder. The
        // adapter chooses among them by post kind.
        val adapter = PostDetailAdapter(
            postItemStore,
            comments,
            supply.Supplier { SubContentImageBinders(personHeader(), reactions(), subContent(), message()) },
            supply.Supplier {
                // personHeader() is called twice here, so this kind holds two separate header
                // binders: one directly and one inside PostItemBinder3.
                PostItemSubscriptions(
                    personHeader(), message(),
                    PostItemBinder3(
                        list, personHeader(), companyHeader(), PostMessageBinder(post, mentions()),
                        ActionsDisposableHolder(post, images()), ImageLoaderHolder(images())
                    ),
                    reactions()
                )
            },
            supply.Supplier { CardUpdateBinders(personHeader(), reactions(), message(), PostImageBinder(images(), list)) },
            supply.Supplier { DisplayCardPostBinder(personHeader(), reactions(), message(), PostItemImageBinder(images(), list)) },
            supply.Supplier {
                // This PostDetailDependencies is the app.provider2 one, not the di.providers class
                // used for the comment binder above.
                PostDetailPastCardAddPostItemBinder(
                    personHeader(), reactions(), message(), app.provider2.PostDetailDependencies(list, context, di.providers.CardImageBinder(images()))
                )
            },
            supply.Supplier {
                CurrentSubCardPostBinder(personHeader(), reactions(), message(), PostDetailCardBinder(list, logger, di.providers.CardImageBinder(images())))
            },
            supply.Supplier {
                PostDetailPastCardsChangedBinder(
                    personHeader(), reactions(), message(),
                    CardBinder(CardImageLoader(context, images(), component.localizer), DepartmentTitleBinder(context), context)
                )
            },
            supply.Supplier { CareerSummaryBinders(personHeader(), reactions(), message(), PostItemListBinder(list)) },
            supply.Supplier { EducationRecordsPostBinder(personHeader(), reactions(), message(), PostItemListHost(context, list)) },
            supply.Supplier { CompanyPostDetailBinder(companyHeader(), subContent(), reactions(), message()) },
            supply.Supplier { SharedLinkPostItemBinder(companyHeader(), message(), sharedLink(), companyTags(), reactions()) },
            supply.Supplier { PostDetailUserSharedLinkRequirementItemBinder(personHeader(), message(), sharedLink(), companyTags(), reactions()) },
            supply.Supplier { RequirementSharedLinkPostItemBinder(companyHeader(), message(), sharedLink(), companyTags(), reactions()) },
            supply.Supplier { PostDetailSharedLinkItemBinder(personHeader(), message(), sharedLink(), companyTags(), reactions()) },
            once {
                // The weekly-linked-users rows open their users through IntentTapListener on this
                // activity.
                PostDetailWeeklyLinkedUsersItemBinder(
                    PostItemIconTitleTimeBinder(), message(), commentActions,
                    ScreenInjection.userItemRenderer(app.ui3.IntentTapListener(activity, component.activityIntentResolver)), logger
                )
            },
            once {
                PostDetailWeeklyUpdatedProfilesItemBinder(
                    PostItemIconTitleTimeBinder(), message(), app.provider2.UserIconBinder(list, userIcons())
                )
            },
            once {
                PostDetailNikkeiPostItemBinder(
                    PostItemPeriodBinder(), message(), PostItemFooterBinder(post), PostItemViewBinder(context, post, images(), logger)
                )
            },
            once { CompetitorNewsPostItemBinder(PostItemIconTitleTimeBinder(), message(), NewsArticleAdapterBinder(articles(), post)) },
            once { JoinedNewsPostItemBinder(PostItemIconTitleTimeBinder(), message(), RankingArticleBinder(articles(), post, logger)) },
            once {
                PostDetailListPostItemBinder(
                    PostItemIconTitleTimeBinder(), TrendNewsBinder(post, articles(), logger),
                    ArticleBinder(context, ArticleActionsBinder(post, logger))
                )
            },
            once { PostDetailUpdatedSkillItemBinder(context, PostItemIconTitleTimeBinder(), message(), userIcons(), logger, list) },
            once {
                // Takes a new realm provider from the component rather than the local `realm`.
                PostDetailRecommendedFenraBexBinder(
                    message(), images(), PostFenraBexFactory(component.realmProvider(), component.syncManager), companyLogos(), post
                )
            },
            once { PostDetailTrendNewsItemBinder(TrendNewsViewBinder(context, post, images()), PostItemIconTitleBinder(), message(), logger) },
            once { eventSharePostItemBinder(activity, post, commentActions) },
            commentBinder,
        )
        // The subscriptions watch the dispatcher the comment post runs on (PostMentionCreator) to
        // empty the comment field once the comment is posted.
        val subscriptions = PostDetailSubscriptions(
            showCommentInput(), commentInput(), postItemStore, mentionEditor, commentActions, dispatcher, logger
        )
        // Combines the adapter, its subscriptions and paging, all over the same postItemStore.
        activity.binder = PostDetailAdapterSubscriptions(context, app.ui.toggle.NextPageLoadingDelegate(postItemStore), subscriptions, adapter)
        val postApi = component.postApi()
        // The detail fetch writes comments through RealmPostCommentUpdater, and PostRecordWriter
        // writes the post, both over the same realm provider the store reads.
        activity.getPostUseCase = app.post.action.PostUpdateAction(
            dispatcher, postApi,
            app.post.action.PostDetailFetchAction(dispatcher, postApi, app.feed.RealmPostCommentUpdater(realm)),
            app.feed.PostRecordWriter(realm)
        )
        activity.mentionEditor = mentionEditor
        // A separate instance from those held by the comment actions and the subscriptions.
        activity.showCommentInputUseCase = showCommentInput()
        activity.useCaseDispatcher = dispatcher
        activity.activityIntentResolver = component.activityIntentResolver
        activity.feature = component.navigator
        activity.notificationActionLogger = app.actionlog.NotificationKindLogger(logger)
        activity.postItemStore = postItemStore
        // Its sendShowLog does nothing, so this screen sends no show log.
        activity.postDetailShowActionLogger = ShowLogWithoutActionId
    }

    /**
     * The event share row, as the home feed's event rows: the row's event loaded over EventApi into
     * the Realm event store when its preview is drawn (EventSharePostContentUseCase, which records
     * the load's outcome in this screen's preview statuses), the preview read back from those
     * statuses and the stored event (EventPreviewStatusRepository), the content area built as the
     * home feed's (HomeInjection.eventSharePostBinder).
     */
    @JvmStatic
    internal fun eventSharePostItemBinder(
        activity: PostDetailActivity, post: postactions.PostItemActions, commentActions: app.mention.PostCommentActions,
    ): EventSharePostItemBinder {
        val component = component
        val dispatcher = component.useCaseDispatcher()
        val logger: ActionLogger = component.actionLogger
        // The loader writes events into this repository and the preview repository reads them
        // back, so both must use the same instance.
        val events: app.requirement.company.EventRepository = onair.RealmOnAirRepository(component.realmProvider())
        // A new status holder on each call, shared only by this row's loader, which writes to it,
        // and its previews, which read from it.
        val previewStatuses = previewstatusimpl.PreviewStatusImpl()
        val loadEvent = app.ui.profile.EventSharePostContentUseCase(
            dispatcher,
            net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase(dispatcher, component.api(api.client.EventApi::class.java), events),
            previewStatuses
        )
        val previews = eventpreview.EventPreviewStatusRepository(previewStatuses, events)
        val loadingPreviews = object : eventpreview2.EventPreviewSource {
            // defer starts the load when the Observable is subscribed, not when getPreview is
            // called, and it runs the load before reading the preview. Example: subscribing twice
            // to the same event id runs the load twice.
            override fun getPreview(eventId: net.dorviria.domain.onAir.EventId) =
                io.reactivex.rxjava3.core.Observable.defer { loadEvent.execute(eventId); previews.getPreview(eventId) }
        }
        // The header here gets its own UserIconBinder, and the mention spans take the activity as
        // their context.
        return EventSharePostItemBinder(
            PostItemPersonHeaderBinder(post, UserIconBinder(component.eightImageLoader(), ProfileIconRepository(component.cacheStore))),
            PostItemMessageBinder(post, MentionSpanBinder(activity, logger)),
            app.post.item2.CommentItemBinder(post, logger),
            HomeInjection.eventSharePostBinder(activity, post, loadingPreviews),
            commentActions
        )
    }

    /**
     * The detail screen's show log (PostDetailShowActionLogger): the other version's graph built it as
     * CommentActionLogger over the ActionLogger, but neither that class nor the log's action id and
     * values are in this tree (see the interface), so no show log is sent.
     */
    private object ShowLogWithoutActionId : PostDetailShowActionLogger {
        override fun sendShowLog(postItem: PostItem) = Unit
    }

    @JvmStatic
    fun putAll(factories: MutableMap<Class<*>, Provider<AndroidInjector.Factory<*>>>) {
        // Each class key is bound to its matching inject overload; `::inject` picks the overload
        // from the expected parameter type.
        ScreenInjection.bind(factories, PostLikedPersonListActivity::class.java, ::inject)
        ScreenInjection.bind(factories, PostDetailActivity::class.java, ::inject)
    }
}
