/*
 * Routes each item of a post feed to a view holder and a binder chosen by the item's concrete
 * class. getItemViewType turns the item at a position into a PostItemType ordinal.
 * onCreateViewHolder turns that ordinal back into an entry and builds the matching holder.
 * onBindViewHolder reads the same position again and hands holder and item to bind, which casts
 * the holder and calls the binder for that class. Binders come either from lazy properties over
 * supply.Supplier or from dagger.Lazy fields read on each bind. The store's change subscription
 * and several binders are registered with one AutoDisposeDelegate, so the adapter's dispose
 * methods reach them through it.
 */
package net.dorviria.post.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

import app.items.adapterChanges

import net.dorviria.post.ui.viewHolders.AdsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanyPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanySharedLinkItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanySharedLinkOfRequirementItemViewHolder
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.EducationalRecordPostItemViewHolder
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder
import net.dorviria.post.ui.viewHolders.LoadingFooterViewHolder
import net.dorviria.post.ui.viewHolders.NikkeiPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostSharePostItemViewHolder
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder
import net.dorviria.post.ui.viewHolders.ServiceMessagePostItemViewHolder
import net.dorviria.post.ui.viewHolders.SharedLinkPostItemViewHolder
import net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.UpdateSkillPostItemViewHolder
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder
import net.dorviria.post.ui.viewHolders.UserSharedLinkOfRequirementItemViewHolder
import net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder
import net.dorviria.post.ui.viewHolders.WeeklyUpdatedProfilesPostItemViewHolder

import post.item.binding.AdsPostBinder
import post.item.binding.CardUpdatingPostItemBinders
import post.item.binding.CareerSummaryPostItemBinder
import post.item.binding.CompanyPostItemBinder
import post.item.binding.CompanyPostItemBinder2
import post.item.binding.CompetitorAndJoinedNewsBinder
import post.item.binding.CompetitorNewsPostItemBinder
import post.item.binding.EventPostItemBinder
import post.item.binding.EventPostItemBinder2
import post.item.binding.FenraBexPostItemBinder
import post.item.binding.LinkedCompanyNewsPostItemBinder
import post.item.binding.LoadNextPostsDependencies as LoadingFooterBinder
import post.item.binding.NikkeiPostItemDependencies
import post.item.binding.PostItemBinderSet as PastCardAddPostItemBinder
import post.item.binding.PastCardsPostItemBinders
import post.item.binding.PersonPostItemBinder
import post.item.binding.PostItemBinderDependencies
import post.item.binding.PostItemBinderHolder
import post.item.binding.PostItemBinderHolder2
import post.item.binding.PostItemBinders
import post.item.binding.PostItemCardBinder
import post.item.binding.RecommendedFenraBexPostItemBinder
import post.item.binding.ServiceMessagePostBinder
import post.item.binding.SharedLinkPostItemBinder
import post.item.binding.SubContentPostItemBinder
import post.item.binding.TrendNewsPostItemBinder
import post.item.binding.UpdateSkillPostItemBinder
import post.item.binding.WeeklyLinkedUsersPostItemBinder
import post.item.binding.WeeklyUpdatedProfilesPostItemBinder

import app.post.item.AdPostItem
import app.post.item.CardUpdatePostItem
import app.post.item.CareerSummaryPostItem
import app.post.item.CompanyPostItem
import app.post.item.CompanySharedLinkOfRequirementPostItem
import app.post.item.CompanySharedLinkPostItem
import app.post.item.CompetitorNewsPostItem
import app.post.item.CurrentSubCardAddPostItem
import app.post.item.DisplayCardAddPostItem
import app.post.item.EducationalRecordUpdatePostItem
import app.post.item.EventLikePostItem
import app.post.item.EventSharePostItem
import app.post.item.JoinedCompanyNewsPostItem
import app.post.item.LinkedCompanyNewsPostItem
import app.post.item.LoadingFooter
import app.post.item.NikkeiPostItem
import app.post.item.NoopPostItem
import app.post.item.PastCardAddPostItem
import app.post.item.PastCardsChangedPostItem
import app.post.item.PostItem
import app.post.item.PostItemProvider
import app.post.item.PostSharePostItem
import app.post.item.RecommendedFenraBexPostItem
import app.post.item.RequirementPostItem
import app.post.item.ServiceMessagePostItem
import app.post.item.SharedLinkPostItem
import app.post.item.TrendNewsPostItem
import app.post.item.UpdatedSkillTagPostItem as UpdatedSkillPostItem
import app.post.item.UserPostItem
import app.post.item.UserSharedLinkOfRequirementPostItem
import app.post.item.WeeklyLinkedUsersPostItem
import app.post.item.WeeklyUpdatedProfilesPostItem

/**
 * ポストの種類ごとにViewHolderの生成とバインドを振り分ける
 */
class PostItemsAdapter internal constructor(
    private val postItemsStore: PostItemProvider,
    private val userPostItemBinderProvider: supply.Supplier<PostItemBinderDependencies>,
    private val postSharePostItemBinderProvider: supply.Supplier<SubContentPostItemBinder>,
    private val cardUpdatePostItemBinderProvider: supply.Supplier<PostItemCardBinder>,
    private val displayCardAddPostItemBinderProvider: supply.Supplier<CardUpdatingPostItemBinders>,
    private val pastCardAddPostItemBinderProvider: supply.Supplier<PastCardAddPostItemBinder>,
    private val currentSubCardAddPostItemBinderProvider: supply.Supplier<PostItemBinderHolder2>,
    private val loadingFooterBinder: dagger.Lazy<LoadingFooterBinder>,
    private val careerSummaryPostItemBinderProvider: supply.Supplier<CareerSummaryPostItemBinder>,
    private val educationalRecordUpdatePostItemBinderProvider: supply.Supplier<PostItemBinders>,
    private val weeklyLinkedUsersPostItemBinder: dagger.Lazy<WeeklyLinkedUsersPostItemBinder>,
    private val companyPostItemBinderProvider: supply.Supplier<CompanyPostItemBinder>,
    private val companySharedLinkPostItemBinderProvider: supply.Supplier<CompanyPostItemBinder2>,
    private val companySharedLinkOfRequirementPostItemBinderProvider: supply.Supplier<SharedLinkPostItemBinder>,
    private val sharedLinkPostItemBinderProvider: supply.Supplier<PostItemBinderHolder>,
    private val userSharedLinkPostItemBinderProvider: supply.Supplier<PersonPostItemBinder>,
    private val weeklyUpdatedProfilesPostItemBinder: dagger.Lazy<WeeklyUpdatedProfilesPostItemBinder>,
    private val nikkeiPostItemBinder: dagger.Lazy<NikkeiPostItemDependencies>,
    private val adsPostItemBinder: dagger.Lazy<AdsPostBinder>,
    private val serviceMessagePostItemBinder: dagger.Lazy<ServiceMessagePostBinder>,
    private val competitorNewsPostItemBinder: dagger.Lazy<CompetitorNewsPostItemBinder>,
    private val joinedNewsPostItemBinder: dagger.Lazy<CompetitorAndJoinedNewsBinder>,
    private val linkedCompanyNewsPostItemBinder: dagger.Lazy<LinkedCompanyNewsPostItemBinder>,
    private val pastCardsChangedPostItemBinderProvider: supply.Supplier<PastCardsPostItemBinders>,

    private val recommendedFenraBexPostItemBinder: dagger.Lazy<RecommendedFenraBexPostItemBinder>,
    private val fenraBexPostItemBinder: dagger.Lazy<FenraBexPostItemBinder>,
    private val updateSkillPostItemBinder: dagger.Lazy<UpdateSkillPostItemBinder>,
    private val trendNewsPostItemBinder: dagger.Lazy<TrendNewsPostItemBinder>,

    private val eventSharePostItemBinder: dagger.Lazy<EventPostItemBinder>,
    private val eventLikePostItemBinder: dagger.Lazy<EventPostItemBinder2>
) : RecyclerView.Adapter<PostItemViewHolder>(), AutoDisposable {
    // Declared above the init block so it is already assigned when init subscribes. Kotlin runs
    // property initializers and init blocks in source order, so moving this below init would leave
    // it null at that point.
    private val autoDisposeDelegate = AutoDisposeDelegate()

    init {
        // Subscribes as soon as the adapter is constructed and forwards the store's change events
        // through adapterChanges(). The delegate keeps the returned subscription, so it stays
        // active until the delegate disposes it, for example through dispose().
        autoDisposeDelegate.autoDispose(
            postItemsStore.changes().subscribe(adapterChanges())
        )
    }

    // Binders held through supply.Supplier are fetched once, on first use, and reused for every later bind.
    // Type that never appear in the list never create their binder.
    private val userPostItemBinder: PostItemBinderDependencies by lazy {
        // No addChild here: unlike several of the fields below, this adapter does not register the
        // user post binder with its delegate.
        userPostItemBinderProvider.get()
    }
    private val postSharePostItemBinder: SubContentPostItemBinder by lazy {
        // also { addChild(it) } runs only inside the lazy initializer, so this binder is added as
        // a child of the delegate exactly once, on the first post-share bind, and is not added
        // again on later binds.
        postSharePostItemBinderProvider.get().also { addChild(it) }
    }
    private val cardUpdatePostItemBinder: PostItemCardBinder by lazy {
        cardUpdatePostItemBinderProvider.get()
    }
    private val displayCardAddPostItemBinder: CardUpdatingPostItemBinders by lazy {
        displayCardAddPostItemBinderProvider.get()
    }
    private val pastCardAddPostItemBinder: PastCardAddPostItemBinder by lazy {
        pastCardAddPostItemBinderProvider.get()
    }
    private val currentSubCardAddPostItemBinder: PostItemBinderHolder2 by lazy {
        currentSubCardAddPostItemBinderProvider.get()
    }
    private val careerSummaryPostItemBinder: CareerSummaryPostItemBinder by lazy {
        careerSummaryPostItemBinderProvider.get()
    }
    private val educationalRecordUpdatePostItemBinder: PostItemBinders by lazy {
        educationalRecordUpdatePostItemBinderProvider.get()
    }
    private val companyPostItemBinder: CompanyPostItemBinder by lazy {
        // Uses the same once-only registration as postSharePostItemBinder. The two company
        // shared-link binders and the user shared-link binder below do the same; the other
        // supplier-backed binders are not registered.
        companyPostItemBinderProvider.get().also { addChild(it) }
    }
    private val companySharedLinkPostItemBinder: CompanyPostItemBinder2 by lazy {
        companySharedLinkPostItemBinderProvider.get().also { addChild(it) }
    }
    private val companySharedLinkOfRequirementPostItemBinder: SharedLinkPostItemBinder by lazy {
        companySharedLinkOfRequirementPostItemBinderProvider.get().also { addChild(it) }
    }
    private val sharedLinkPostItemBinder: PostItemBinderHolder by lazy {
        sharedLinkPostItemBinderProvider.get()
    }
    private val userSharedLinkPostItemBinder: PersonPostItemBinder by lazy {
        // Registered once like the company binders, although it serves
        // UserSharedLinkOfRequirementPostItem rows.
        userSharedLinkPostItemBinderProvider.get().also { addChild(it) }
    }
    private val pastCardsChangedPostItemBinder: PastCardsPostItemBinders by lazy {
        pastCardsChangedPostItemBinderProvider.get()
    }

    // View types for the RecyclerView. Each entry's ordinal is the int that getItemViewType
    // returns and onCreateViewHolder receives, so the order of the entries defines those ints. For
    // example, CARD_UPDATE is 0, LOADING_FOOTER is 33 and UNKNOWN is 35 among the 36 entries.
    enum class PostItemType {
        CARD_UPDATE,
        CAREER_SUMMARY,
        EDUCATIONAL_RECORD,
        UPDATED_SKILL,
        USER_POST,
        SHARED_LINK,
        POST_SHARE,
        COMPETITOR_NEWS,
        LINKED_COMPANY_NEWS,
        JOINED_COMPANY_NEWS,
        PAST_CARDS_CHANGED,
        USER_SHARED_LINK_OF_REQUIREMENT,
        TREND_NEWS,
        DISPLAY_CARD_ADD,
        PAST_CARD_ADD,
        CURRENT_SUB_CARD_ADD,
        USER_SHARED_LINK_CONTENT_NORMAL,
        POST_SHARE_FOR_SHARED_LINK,
        POST_SHARE_FOR_USER_POST,
        POST_SHARE_NOT_FOUND,
        SERVICE_MESSAGE,
        COMPANY_POST,
        COMPANY_SHARED_LINK,
        COMPANY_SHARED_LINK_OF_REQUIREMENT,
        RECOMMENDED_HIRING_REQUIREMENT,
        TARGETING_HIRING_REQUIREMENT,
        FOLLOWED_COMPANY_HIRING_REQUIREMENT,
        NIKKEI,
        AD,
        LINKED_USERS,
        UPDATED_PROFILES,
        EVENT_SHARE,
        EVENT_LIKE,
        LOADING_FOOTER,
        COMPANY_PAGE_ANNOUNCEMENT,
        UNKNOWN;

        /**
         * Based on the ordinal, so inserting an entry shifts every later value by one. Both
         * directions of the mapping go through this same function, so such a shift stays
         * consistent within one build.
         */
        fun toIntValue(): Int = ordinal

        companion object {
            /**
             * The is-checks run top to bottom and the first match wins, so a subclass listed after
             * its supertype would never reach its own branch. This when is an expression with no
             * else, which the compiler accepts only when every PostItem subtype is covered; a new
             * subtype therefore needs a branch here before the code compiles. The two
             * RequirementPostItem subtypes get separate types here, while bind handles both
             * through one RequirementPostItem branch.
             */
            fun fromPostItem(postItem: PostItem): PostItemType = when (postItem) {
                is UserPostItem -> USER_POST
                is PostSharePostItem -> POST_SHARE
                is CardUpdatePostItem -> CARD_UPDATE
                is DisplayCardAddPostItem -> DISPLAY_CARD_ADD
                is PastCardAddPostItem -> PAST_CARD_ADD
                is CurrentSubCardAddPostItem -> CURRENT_SUB_CARD_ADD
                is CareerSummaryPostItem -> CAREER_SUMMARY
                is EducationalRecordUpdatePostItem -> EDUCATIONAL_RECORD
                is CompanyPostItem -> COMPANY_POST
                is CompanySharedLinkPostItem -> COMPANY_SHARED_LINK
                is CompanySharedLinkOfRequirementPostItem -> COMPANY_SHARED_LINK_OF_REQUIREMENT
                is SharedLinkPostItem -> SHARED_LINK
                is UserSharedLinkOfRequirementPostItem -> USER_SHARED_LINK_OF_REQUIREMENT
                is WeeklyLinkedUsersPostItem -> LINKED_USERS
                is WeeklyUpdatedProfilesPostItem -> UPDATED_PROFILES
                is NikkeiPostItem -> NIKKEI
                is ServiceMessagePostItem -> SERVICE_MESSAGE
                is AdPostItem -> AD
                is LoadingFooter -> LOADING_FOOTER
                is CompetitorNewsPostItem -> COMPETITOR_NEWS
                is JoinedCompanyNewsPostItem -> JOINED_COMPANY_NEWS
                is LinkedCompanyNewsPostItem -> LINKED_COMPANY_NEWS
                is PastCardsChangedPostItem -> PAST_CARDS_CHANGED
                is RecommendedFenraBexPostItem -> RECOMMENDED_HIRING_REQUIREMENT
                is RequirementPostItem.Targeting -> TARGETING_HIRING_REQUIREMENT
                is RequirementPostItem.FollowedCompany -> FOLLOWED_COMPANY_HIRING_REQUIREMENT
                is UpdatedSkillPostItem -> UPDATED_SKILL
                is TrendNewsPostItem -> TREND_NEWS
                is EventSharePostItem -> EVENT_SHARE
                is EventLikePostItem -> EVENT_LIKE
                is NoopPostItem -> UNKNOWN
            }
        }
    }

    // RecyclerView calls this with view types that getItemViewType produced, so viewType is
    // normally an ordinal from fromPostItem. The holder created here must be the class that bind
    // later casts to for items of that type.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PostItemViewHolder {
        // A linear search over the 36 entries turns the int back into an entry. A value with no
        // matching ordinal, such as -1 or 36, makes checkNotNull throw IllegalStateException with
        // the message unknown viewType followed by the number.
        val type = checkNotNull(PostItemType.values().firstOrNull { it.toIntValue() == viewType }) {
            "unknown viewType: $viewType"
        }
        // This when over the enum is an expression and must be exhaustive, so adding an entry
        // requires a branch here. Example: a LoadingFooter item yields type 33, which lands on
        // LOADING_FOOTER and builds a LoadingFooterViewHolder; bind's LoadingFooter branch then
        // casts back to that class.
        return when (type) {
            PostItemType.LOADING_FOOTER -> LoadingFooterViewHolder(viewGroup)
            PostItemType.USER_POST -> UserPostItemViewHolder(viewGroup)
            PostItemType.POST_SHARE -> PostSharePostItemViewHolder(viewGroup)
            PostItemType.CARD_UPDATE -> CardUpdatePostItemViewHolder(viewGroup)
            PostItemType.DISPLAY_CARD_ADD -> DisplayCardAddPostItemViewHolder(viewGroup)
            PostItemType.PAST_CARD_ADD -> PastCardAddPostItemViewHolder(viewGroup)
            PostItemType.CURRENT_SUB_CARD_ADD -> CurrentSubCardAddPostItemViewHolder(viewGroup)
            PostItemType.CAREER_SUMMARY -> CareerSummaryPostItemViewHolder(viewGroup)
            PostItemType.PAST_CARDS_CHANGED -> PastCardsChangedPostItemViewHolder(viewGroup)
            PostItemType.EDUCATIONAL_RECORD -> EducationalRecordPostItemViewHolder(viewGroup)
            PostItemType.COMPANY_POST -> CompanyPostItemViewHolder(viewGroup)
            PostItemType.COMPANY_SHARED_LINK -> CompanySharedLinkItemViewHolder(viewGroup)
            PostItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT -> CompanySharedLinkOfRequirementItemViewHolder(viewGroup)
            PostItemType.SHARED_LINK -> SharedLinkPostItemViewHolder(viewGroup)
            PostItemType.USER_SHARED_LINK_OF_REQUIREMENT -> UserSharedLinkOfRequirementItemViewHolder(viewGroup)
            PostItemType.LINKED_USERS -> WeeklyLinkedUsersPostItemViewHolder(viewGroup)
            PostItemType.UPDATED_PROFILES -> WeeklyUpdatedProfilesPostItemViewHolder(viewGroup)
            PostItemType.NIKKEI -> NikkeiPostItemViewHolder(viewGroup)
            PostItemType.AD -> AdsPostItemViewHolder(viewGroup)
            PostItemType.SERVICE_MESSAGE -> ServiceMessagePostItemViewHolder(viewGroup)
            // These five entries share the holder built by
            // PostItemsAdapterOnCreateViewHolderClosure.
            PostItemType.USER_SHARED_LINK_CONTENT_NORMAL,
            PostItemType.POST_SHARE_FOR_SHARED_LINK,
            PostItemType.POST_SHARE_FOR_USER_POST,
            PostItemType.POST_SHARE_NOT_FOUND,
            PostItemType.COMPANY_PAGE_ANNOUNCEMENT -> {
                PostItemsAdapterOnCreateViewHolderClosure(viewGroup)
            }
            // Competitor news and joined-company news keep separate view type ints, so
            // RecyclerView recycles them in separate pools, but they build the same holder class.
            // bind picks competitorNewsPostItemBinder or joinedNewsPostItemBinder by the item's
            // class, not by the holder.
            PostItemType.COMPETITOR_NEWS,
            PostItemType.JOINED_COMPANY_NEWS -> CompetitorAndJoinedNewsViewHolder(viewGroup)
            PostItemType.LINKED_COMPANY_NEWS -> LinkedCompanyNewsViewHolder(viewGroup)
            PostItemType.RECOMMENDED_HIRING_REQUIREMENT -> RecommendedFenraBexPostItemViewHolder(viewGroup)
            // Both requirement types build FenraBexPostItemViewHolder, and bind sends both to
            // fenraBexPostItemBinder through its single RequirementPostItem branch.
            PostItemType.TARGETING_HIRING_REQUIREMENT,
            PostItemType.FOLLOWED_COMPANY_HIRING_REQUIREMENT -> FenraBexPostItemViewHolder(viewGroup)
            PostItemType.UPDATED_SKILL -> UpdateSkillPostItemViewHolder(viewGroup)
            PostItemType.TREND_NEWS -> TrendNewsPostItemViewHolder(viewGroup)
            // EVENT_SHARE and EVENT_LIKE build the same holder class under two view types; the
            // item class decides which of the two event binders fills it.
            PostItemType.EVENT_SHARE -> EventPostItemViewHolder(viewGroup)
            PostItemType.EVENT_LIKE -> EventPostItemViewHolder(viewGroup)
            // UNKNOWN is the type fromPostItem gives NoopPostItem, and bind's NoopPostItem branch
            // does nothing, so this holder is never filled with item data by bind.
            PostItemType.UNKNOWN -> PostItemsAdapterOnCreateViewHolderClosure2(viewGroup)
        }
    }

    override fun onBindViewHolder(viewHolder: PostItemViewHolder, position: Int) {
        // Reads the item at the same position that getItemViewType used. The cast inside bind
        // holds only if that item still has the class that chose the holder's view type.
        bind(viewHolder, postItemsStore[position])
    }

    // Takes the base RecyclerView.ViewHolder so callers outside onBindViewHolder can use it. Each
    // branch casts to the holder class that onCreateViewHolder builds for that item's type, and a
    // holder of another class throws ClassCastException. Reading a lazy property here creates its
    // binder on the first bind of that item type.
    fun bind(viewHolder: RecyclerView.ViewHolder, postItem: PostItem) {
        // Branch order matters only if one listed class extends another.
        // RecommendedFenraBexPostItem is tested before RequirementPostItem, matching the order in
        // fromPostItem.
        when (postItem) {
            is UserPostItem -> {
                val binder = userPostItemBinder
                binder.bind(viewHolder as UserPostItemViewHolder, postItem)
            }

            is PostSharePostItem -> {
                val binder = postSharePostItemBinder
                // The first access of postSharePostItemBinder also registers it with the delegate,
                // through its lazy initializer.
                binder.bind(viewHolder as PostSharePostItemViewHolder, postItem)
            }

            is CardUpdatePostItem -> {
                val binder = cardUpdatePostItemBinder
                binder.bind(viewHolder as CardUpdatePostItemViewHolder, postItem)
            }

            is DisplayCardAddPostItem -> {
                val binder = displayCardAddPostItemBinder
                binder.bind(viewHolder as DisplayCardAddPostItemViewHolder, postItem)
            }

            is PastCardAddPostItem -> {
                val binder = pastCardAddPostItemBinder
                binder.bind(viewHolder as PastCardAddPostItemViewHolder, postItem)
            }

            is CurrentSubCardAddPostItem -> {
                val binder = currentSubCardAddPostItemBinder
                binder.bind(viewHolder as CurrentSubCardAddPostItemViewHolder, postItem)
            }

            is LoadingFooter -> {
                // Binders held through dagger.Lazy are fetched with get() on every bind instead of
                // being cached in a lazy property. Whether this returns the same instance each
                // time depends on that provider.
                val binder = loadingFooterBinder.get()
                binder.bind(viewHolder as LoadingFooterViewHolder, postItem)
            }

            is CareerSummaryPostItem -> {
                val binder = careerSummaryPostItemBinder
                binder.bind(viewHolder as CareerSummaryPostItemViewHolder, postItem)
            }

            is PastCardsChangedPostItem -> {
                val binder = pastCardsChangedPostItemBinder
                binder.bind(viewHolder as PastCardsChangedPostItemViewHolder, postItem)
            }

            is EducationalRecordUpdatePostItem -> {
                val binder = educationalRecordUpdatePostItemBinder
                binder.bind(viewHolder as EducationalRecordPostItemViewHolder, postItem)
            }

            is CompanyPostItem -> {
                val binder = companyPostItemBinder
                // The first access here also adds companyPostItemBinder as a child of the
                // delegate; the two company shared-link branches below do the same for their
                // binders.
                binder.bind(viewHolder as CompanyPostItemViewHolder, postItem)
            }

            is CompanySharedLinkPostItem -> {
                val binder = companySharedLinkPostItemBinder
                binder.bind(viewHolder as CompanySharedLinkItemViewHolder, postItem)
            }

            is CompanySharedLinkOfRequirementPostItem -> {
                val binder = companySharedLinkOfRequirementPostItemBinder
                binder.bind(viewHolder as CompanySharedLinkOfRequirementItemViewHolder, postItem)
            }

            is SharedLinkPostItem -> {
                val binder = sharedLinkPostItemBinder
                binder.bind(viewHolder as SharedLinkPostItemViewHolder, postItem)
            }

            is UserSharedLinkOfRequirementPostItem -> {
                val binder = userSharedLinkPostItemBinder
                binder.bind(viewHolder as UserSharedLinkOfRequirementItemViewHolder, postItem)
            }

            is WeeklyLinkedUsersPostItem -> {
                // From here down, every branch fetches its binder from a dagger.Lazy field on each
                // bind, and only the ad branch registers its binder with the delegate.
                val binder = weeklyLinkedUsersPostItemBinder.get()
                binder.bind(viewHolder as WeeklyLinkedUsersPostItemViewHolder, postItem)
            }

            is WeeklyUpdatedProfilesPostItem -> {
                val binder = weeklyUpdatedProfilesPostItemBinder.get()
                binder.bind(viewHolder as WeeklyUpdatedProfilesPostItemViewHolder, postItem)
            }

            is NikkeiPostItem -> {
                val binder = nikkeiPostItemBinder.get()
                binder.bind(viewHolder as NikkeiPostItemViewHolder, postItem)
            }

            is AdPostItem -> {
                val binder = adsPostItemBinder.get()
                // addChild runs before bindAds, and on every ad bind rather than once, so the
                // delegate receives this binder again for each ad row. How repeated children are
                // kept is decided inside AutoDisposeDelegate.
                addChild(binder)
                binder.bindAds(viewHolder as AdsPostItemViewHolder, postItem)
            }

            is ServiceMessagePostItem -> {
                val binder = serviceMessagePostItemBinder.get()
                // The ad and service message binders are called through bindAds and
                // bindServiceMessage rather than bind.
                binder.bindServiceMessage(viewHolder as ServiceMessagePostItemViewHolder, postItem)
            }

            is CompetitorNewsPostItem -> {
                val binder = competitorNewsPostItemBinder.get()
                binder.bind(viewHolder as CompetitorAndJoinedNewsViewHolder, postItem)
            }

            is JoinedCompanyNewsPostItem -> {
                val binder = joinedNewsPostItemBinder.get()
                // Casts to the same holder class as the competitor branch, but fills it with
                // joinedNewsPostItemBinder instead.
                binder.bind(viewHolder as CompetitorAndJoinedNewsViewHolder, postItem)
            }

            is LinkedCompanyNewsPostItem -> {
                val binder = linkedCompanyNewsPostItemBinder.get()
                binder.bind(viewHolder as LinkedCompanyNewsViewHolder, postItem)
            }

            is RecommendedFenraBexPostItem -> {
                val binder = recommendedFenraBexPostItemBinder.get()
                binder.bind(viewHolder as RecommendedFenraBexPostItemViewHolder, postItem)
            }

            is RequirementPostItem -> {
                // Catches every RequirementPostItem. Targeting and FollowedCompany items, which
                // fromPostItem splits into two view types, therefore end up with the same binder
                // and the same holder class.
                val binder = fenraBexPostItemBinder.get()
                binder.bind(viewHolder as FenraBexPostItemViewHolder, postItem)
            }

            is UpdatedSkillPostItem -> {
                val binder = updateSkillPostItemBinder.get()
                binder.bind(viewHolder as UpdateSkillPostItemViewHolder, postItem)
            }

            is TrendNewsPostItem -> {
                val binder = trendNewsPostItemBinder.get()
                binder.bind(viewHolder as TrendNewsPostItemViewHolder, postItem)
            }

            is EventSharePostItem -> {
                val binder = eventSharePostItemBinder.get()
                binder.bind(viewHolder as EventPostItemViewHolder, postItem)
            }

            is EventLikePostItem -> {
                val binder = eventLikePostItemBinder.get()
                // Event like and event share cast to the same holder class and differ only in
                // which binder is fetched.
                binder.bind(viewHolder as EventPostItemViewHolder, postItem)
            }

            is NoopPostItem -> {
                // nop
            }
        }
    }

    override fun addChild(child: AutoDisposable) {
        // Children added here are held by the same delegate as the store subscription. This is how
        // the binders registered in the lazy initializers, and the ad binder, are tied to this
        // adapter's dispose calls.
        autoDisposeDelegate.addChild(child)
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        // Lets outside code attach its own disposables to this adapter's delegate, alongside the
        // store subscription.
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: io.reactivex.rxjava3.disposables.Disposable, key: String?) {
        // Passes the key through unchanged, including null; dispose(key) forwards its key the same
        // way.
        autoDisposeDelegate.add(disposable, key)
    }

    override fun dispose() {
        // Calls the delegate with a null key. What the delegate releases for null is decided
        // inside AutoDisposeDelegate.
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(key: String?) {
        autoDisposeDelegate.dispose(key)
    }

    override fun getItemCount(): Int {
        // Reads the store's size on each call, so the count follows the store's current content.
        // RecyclerView is told about changes through the subscription made in init.
        return postItemsStore.size
    }

    // Computed from the item on every call and never cached, so a position whose item changes
    // class gets a new view type on its next layout. Together with bind's casts, this keeps each
    // holder matched to its item's class.
    override fun getItemViewType(position: Int): Int =
        PostItemType.fromPostItem(postItemsStore[position]).toIntValue()

    /** The items this adapter shows (the home list reads a post by its row minus the home rows). */
    val postItems: PostItemProvider get() = postItemsStore

    /** Binds [postItem] into [viewHolder] as [bind] does; the home list's post rows come here. */
    fun bindPostItem(viewHolder: RecyclerView.ViewHolder, postItem: PostItem) = bind(viewHolder, postItem)
}
