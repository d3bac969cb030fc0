/*
 * Shows one post detail screen as a RecyclerView list: row 0 is the post held by postItemStore,
 * and rows 1 to n are the comments held by postCommentsStore, so comment i sits at row i + 1.
 * getItemViewType turns the post's class into a PostItemViewType ordinal, or COMMENT for every
 * later row. onCreateViewHolder maps that ordinal back to a holder class, and onBindViewHolder
 * casts the holder and passes it to the binder for the post's class, so these three methods must
 * agree type for type. Binders come from injected suppliers and are fetched on first use. Store
 * subscriptions start when the adapter is attached and are kept, with anything added through the
 * AutoDisposable overrides, in one AutoDisposeDelegate.
 */
package net.dorviria.component.postDetail.ui.postDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import di.providers.CardUpdateBinders as PostDetailCardUpdatePostItemBinder
import di.providers.CareerSummaryBinders as PostDetailCareerSummaryPostItemBinder
import di.providers.PostDetailDependencies as PostDetailCommentBinder
import di.providers.CompanyPostDetailBinder as PostDetailCompanyPostItemBinder
import di.providers.RequirementSharedLinkPostItemBinder as PostDetailCompanySharedLinkOfRequirementPostItemBinder
import di.providers.SharedLinkPostItemBinder as PostDetailCompanySharedLinkPostItemBinder
import di.providers.CompetitorNewsPostItemBinder as PostDetailCompetitorNewsPostItemBinder
import di.providers.CurrentSubCardPostBinder as PostDetailCurrentSubCardAddPostItemBinder
import di.providers.DisplayCardPostBinder as PostDetailDisplayCardAddPostItemBinder
import di.providers.EducationRecordsPostBinder as PostDetailEducationalRecordsPostItemBinder
import di.providers.EventSharePostItemBinder as PostDetailEventSharePostItemBinder
import di.providers.JoinedNewsPostItemBinder as PostDetailJoinedCompanyNewsPostItemBinder
import di.providers.PostDetailListPostItemBinder as PostDetailLinkedCompanyNewsPostItemBinder
import di.providers.PostDetailNikkeiPostItemBinder
import di.providers.PostDetailPastCardAddPostItemBinder
import di.providers.PostDetailPastCardsChangedBinder as PostDetailPastCardsChangedPostItemBinder
import di.providers.PostItemSubscriptions as PostDetailPostSharePostItemBinder
import di.providers.PostDetailRecommendedFenraBexBinder as PostDetailRecommendedHiringRequirementPostItemBinder
import di.providers.PostDetailSharedLinkItemBinder as PostDetailSharedLinkPostItemBinder
import di.providers.PostDetailTrendNewsItemBinder as PostDetailTrendNewsPostItemBinder
import di.providers.PostDetailUpdatedSkillItemBinder as PostDetailUpdatedSkillPostItemBinder
import di.providers.SubContentImageBinders as PostDetailUserPostItemBinder
import di.providers.PostDetailUserSharedLinkRequirementItemBinder as PostDetailUserSharedLinkPostItemBinder
import di.providers.PostDetailWeeklyLinkedUsersItemBinder as PostDetailWeeklyLinkedUsersPostItemBinder
import di.providers.PostDetailWeeklyUpdatedProfilesItemBinder as PostDetailWeeklyUpdatedProfilesPostItemBinder
import app.deeplink.createSimpleDateFormat
import app.deeplink.isToday
import display.dipIntToPixels
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.webview.value
import app.view.bindTextOrHide
import app.image.glide.ImageLoader2 as ImageLoader
import app.image.glide.loadImageWithPlaceholder as loadImage
import app.items.adapterChanges
import app.text.LinkMovementHandler as ClickableLinkMovementMethod
import net.eightapp.R
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCardUpdatePostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCareerSummaryPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanyPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkOfRequirementPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCurrentSubCardAddPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailDisplayCardAddPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEducationalRecordsPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailNikkeiPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardAddPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardsChangedPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPostSharePostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailRecommendedFenraBexPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailSharedLinkPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailTrendNewsPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUpdatedSkillPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserSharedLinkOfRequirementPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyUpdatedProfilesPostItemViewHolder
import net.dorviria.domain.card.CardImage
import core.option.None
import core.option.Some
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
import app.post.item.FeedItem as PostComments
import app.post.item.ProfileElementList as PostCommentsStore
import app.post.item.PostItemSource as PostItemStore
import app.post.item.PostSharePostItem
import app.post.item.RecommendedFenraBexPostItem
import app.post.item.RequirementPostItem
import app.post.item.ServiceMessagePostItem
import app.post.item.SharedLinkPostItem
import app.post.item.TrendNewsPostItem
import app.post.item.UpdatedSkillTagPostItem
import app.post.item.UserPostItem
import app.post.item.UserSharedLinkOfRequirementPostItem
import app.post.item.WeeklyLinkedUsersPostItem
import app.post.item.WeeklyUpdatedProfilesPostItem
import app.view.setRightDrawableSized as setEndIcon
import app.view.setRightDrawable as setEndIconResource
import app.view.setStartDrawable as setStartIconResource
import app.view.setTextOrHide
import app.view.setVisibleIf
import java.text.SimpleDateFormat

/**
 * Takes the two stores that drive every row, plus one binder source per post family. The
 * supply.Supplier sources are read once each, through the lazy fields below. The dagger.Lazy
 * sources are read with get() at every bind; dagger.Lazy hands back the same instance on each
 * get() after the first. commentBinder is used directly for every comment row. The adapter also
 * implements AutoDisposable by forwarding every call to its own delegate, so it can be given
 * disposables the way a binder can.
 */
class PostDetailAdapter internal constructor(
    private val postItemStore: PostItemStore,
    private val postCommentsStore: PostCommentsStore,
    private val postDetailUserPostItemBinderProvider: supply.Supplier<PostDetailUserPostItemBinder>,
    private val postDetailPostSharePostItemBinderProvider: supply.Supplier<PostDetailPostSharePostItemBinder>,
    private val postDetailCardUpdatePostItemBinderProvider: supply.Supplier<PostDetailCardUpdatePostItemBinder>,
    private val postDetailDisplayCardAddPostItemBinderProvider: supply.Supplier<PostDetailDisplayCardAddPostItemBinder>,
    private val postDetailPastCardAddPostItemBinderProvider: supply.Supplier<PostDetailPastCardAddPostItemBinder>,
    private val postDetailCurrentSubCardAddPostItemBinderProvider: supply.Supplier<PostDetailCurrentSubCardAddPostItemBinder>,
    private val postDetailPastCardsChangedPostItemBinder: supply.Supplier<PostDetailPastCardsChangedPostItemBinder>,
    private val postDetailCareerSummaryPostItemBinderProvider: supply.Supplier<PostDetailCareerSummaryPostItemBinder>,
    private val postDetailEducationalRecordsPostItemBinderProvider: supply.Supplier<PostDetailEducationalRecordsPostItemBinder>,
    private val postDetailCompanyPostItemBinderProvider: supply.Supplier<PostDetailCompanyPostItemBinder>,
    private val postDetailCompanySharedLinkPostItemBinderProvider: supply.Supplier<PostDetailCompanySharedLinkPostItemBinder>,
    private val postDetailUserSharedLinkPostItemBinderProvider: supply.Supplier<PostDetailUserSharedLinkPostItemBinder>,
    private val postDetailCompanySharedLinkOfRequirementPostItemBinderProvider: supply.Supplier<PostDetailCompanySharedLinkOfRequirementPostItemBinder>,
    private val postDetailSharedLinkPostItemBinderProvider: supply.Supplier<PostDetailSharedLinkPostItemBinder>,
    private val postDetailWeeklyLinkedUsersPostItemBinder: dagger.Lazy<PostDetailWeeklyLinkedUsersPostItemBinder>,
    private val postDetailWeeklyUpdatedProfilesPostItemBinder: dagger.Lazy<PostDetailWeeklyUpdatedProfilesPostItemBinder>,
    private val postDetailNikkeiPostItemBinder: dagger.Lazy<PostDetailNikkeiPostItemBinder>,
    private val postDetailCompetitorNewsPostItemBinder: dagger.Lazy<PostDetailCompetitorNewsPostItemBinder>,
    private val postDetailJoinedCompanyNewsPostItemBinder: dagger.Lazy<PostDetailJoinedCompanyNewsPostItemBinder>,
    private val postDetailLinkedCompanyNewsPostItemBinder: dagger.Lazy<PostDetailLinkedCompanyNewsPostItemBinder>,
    private val postDetailUpdatedSkillPostItemBinder: dagger.Lazy<PostDetailUpdatedSkillPostItemBinder>,
    private val postDetailRecommendedFenraBexPostItemBinder: dagger.Lazy<PostDetailRecommendedHiringRequirementPostItemBinder>,
    private val postDetailTrendNewsPostItemBinder: dagger.Lazy<PostDetailTrendNewsPostItemBinder>,
    private val postDetailEventSharePostItemBinder: dagger.Lazy<PostDetailEventSharePostItemBinder>,
    private val commentBinder: PostDetailCommentBinder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {
    // Entries are only ever turned into view type ints through toIntValue(), which is the ordinal.
    // Inserting or reordering entries shifts those ints; this stays consistent within one run
    // because both directions use the same ordinal.
    @Suppress("SpellCheckingInspection")
    enum class PostItemViewType {
        /**
         * Ordinal 0; CardUpdatePostItem maps here and gets PostDetailCardUpdatePostItemViewHolder.
         */
        CARD_UPDATE,
        CAREER_SUMMARY,
        EDUCATIONAL_RECORD,
        /**
         * Ordinal 3; UserPostItem maps here.
         */
        USER_POST,
        SHARED_LINK,
        POST_SHARE,
        COMPETITOR_NEWS,
        LINKED_COMPANY_NEWS,
        JOINED_COMPANY_NEWS,
        /**
         * UpdatedSkillTagPostItem maps here; the name differs from the item class, so search by
         * enum name rather than item name when tracing a type.
         */
        UPDATED_SKILL_TAGS_POST,
        /**
         * PastCardsChangedPostItem maps here and is bound through the dagger.Lazy binder, not a
         * lazy field.
         */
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
        /**
         * ServiceMessagePostItem maps here in getItemViewType, but onCreateViewHolder throws for
         * this value, so such a post fails when its holder is created, not when its type is read.
         */
        SERVICE_MESSAGE,
        COMPANY_POST,
        COMPANY_SHARED_LINK,
        COMPANY_SHARED_LINK_OF_REQUIREMENT,
        /**
         * RecommendedFenraBexPostItem maps here, and the holder is
         * PostDetailRecommendedFenraBexPostItemViewHolder despite the enum name.
         */
        RECOMMENDED_HIRING_REQUIREMENT,
        NIKKEI,
        /**
         * AdPostItem maps here; like SERVICE_MESSAGE, onCreateViewHolder throws for it.
         */
        AD,
        LINKED_USERS,
        UPDATED_PROFILES,
        COMPANY_PAGE_ANNOUNCEMENT,
        /**
         * Ordinal 30 of the 33 entries; every row past position 0 gets this value, whatever the
         * comment holds.
         */
        COMMENT,
        EVENT_SHARE,
        /**
         * Last entry, ordinal 32. NoopPostItem maps here, and onCreateViewHolder throws for it
         * with a message.
         */
        UNKNOWN
        ;

        /**
         * Used by getItemViewType to produce the int and by onCreateViewHolder to find the entry
         * again, so both sides must keep using this method rather than some other number.
         */
        fun toIntValue(): Int = ordinal

        /**
         * Empty companion; it adds no members here.
         */
        companion object
    }

    // Owns the two store subscriptions made in onAttachedToRecyclerView and every disposable
    // passed to the add overrides. The dispose overrides forward to it, so disposing the adapter
    // is how those subscriptions end.
    private val disposables = AutoDisposeDelegate()

    // Fetched on the first bind of a UserPostItem and kept for the adapter's lifetime; Kotlin's
    // default lazy is synchronized, so the supplier is read at most once.
    private val userPostBinder: PostDetailUserPostItemBinder by lazy { postDetailUserPostItemBinderProvider.get() }
    // After the binder is fetched, it is handed to removeDisposable, which calls
    // disposables.remove with it. This runs only when this field is first read, during the first
    // bind of a PostSharePostItem, not at construction.
    private val postSharePostBinder: PostDetailPostSharePostItemBinder by lazy {
        postDetailPostSharePostItemBinderProvider.get().also { removeDisposable(it) }
    }
    // Like the fields below without removeDisposable, it is only fetched and cached; nothing is
    // removed from disposables for it.
    private val cardUpdateBinder: PostDetailCardUpdatePostItemBinder by lazy { postDetailCardUpdatePostItemBinderProvider.get() }
    private val displayCardAddBinder: PostDetailDisplayCardAddPostItemBinder by lazy { postDetailDisplayCardAddPostItemBinderProvider.get() }
    private val pastCardAddBinder: PostDetailPastCardAddPostItemBinder by lazy { postDetailPastCardAddPostItemBinderProvider.get() }
    private val currentSubCardAddBinder: PostDetailCurrentSubCardAddPostItemBinder by lazy { postDetailCurrentSubCardAddPostItemBinderProvider.get() }
    private val careerSummaryBinder: PostDetailCareerSummaryPostItemBinder by lazy { postDetailCareerSummaryPostItemBinderProvider.get() }
    // Same fetch-then-removeDisposable pattern as postSharePostBinder. Six of the thirteen lazy
    // fields follow that pattern, and each of those binder types must be an AutoDisposable to be
    // passed in.
    private val companyPostBinder: PostDetailCompanyPostItemBinder by
            lazy { postDetailCompanyPostItemBinderProvider.get().also { removeDisposable(it) } }
    // Used for EducationalRecordUpdatePostItem; the binder type is named with "EducationRecords"
    // and holds an inner educationRecordsBinder used during bind.
    private val educationalRecordsBinder: PostDetailEducationalRecordsPostItemBinder by lazy { postDetailEducationalRecordsPostItemBinderProvider.get() }
    // Read only when a CompanySharedLinkPostItem is bound; binding is one call that takes the
    // whole holder and post.
    private val companySharedLinkBinder: PostDetailCompanySharedLinkPostItemBinder by lazy {
        postDetailCompanySharedLinkPostItemBinderProvider.get().also { removeDisposable(it) }
    }
    // Same pattern for CompanySharedLinkOfRequirementPostItem posts.
    private val companySharedLinkOfRequirementBinder: PostDetailCompanySharedLinkOfRequirementPostItemBinder by lazy {
        postDetailCompanySharedLinkOfRequirementPostItemBinderProvider.get().also { removeDisposable(it) }
    }
    // Bound to UserSharedLinkOfRequirementPostItem posts, although the supplier's type alias is
    // named for user shared links in general.
    private val userSharedLinkOfRequirementBinder: PostDetailUserSharedLinkPostItemBinder by lazy {
        postDetailUserSharedLinkPostItemBinderProvider.get().also { removeDisposable(it) }
    }
    // Used for SharedLinkPostItem; fetched and then passed to removeDisposable on first read.
    private val sharedLinkBinder: PostDetailSharedLinkPostItemBinder by lazy {
        postDetailSharedLinkPostItemBinderProvider.get().also { removeDisposable(it) }
    }

    // With no post loaded the list is empty even if comments exist, so comments never show without
    // their post. With a post and 5 comments the count is 1 + 5 = 6.
    override fun getItemCount(): Int = when (postItemStore.value) {
        is None -> 0
        is Some<*> -> 1 + postCommentsStore.size
    }

    // Reached only for positions below getItemCount, so when position is 0 the store holds Some
    // and getOrThrow returns the post.
    override fun getItemViewType(position: Int): Int {
        // Because this when is used as a value with no else branch, the post item types must be
        // covered in full; a new subtype stops compilation here until it is mapped.
        // RequirementPostItem's two subtypes, LoadingFooter and EventLikePostItem have no detail
        // row, and reaching them throws IllegalStateException.
        if (position == 0) {
            return when (postItemStore.value.getOrThrow()) {
                is UserPostItem -> PostItemViewType.USER_POST
                is PostSharePostItem -> PostItemViewType.POST_SHARE
                is CardUpdatePostItem -> PostItemViewType.CARD_UPDATE
                is DisplayCardAddPostItem -> PostItemViewType.DISPLAY_CARD_ADD
                is PastCardAddPostItem -> PostItemViewType.PAST_CARD_ADD
                is CurrentSubCardAddPostItem -> PostItemViewType.CURRENT_SUB_CARD_ADD
                is CareerSummaryPostItem -> PostItemViewType.CAREER_SUMMARY
                is EducationalRecordUpdatePostItem -> PostItemViewType.EDUCATIONAL_RECORD
                is CompanyPostItem -> PostItemViewType.COMPANY_POST
                is CompanySharedLinkPostItem -> PostItemViewType.COMPANY_SHARED_LINK
                is CompanySharedLinkOfRequirementPostItem -> PostItemViewType.COMPANY_SHARED_LINK_OF_REQUIREMENT
                is UserSharedLinkOfRequirementPostItem -> PostItemViewType.USER_SHARED_LINK_OF_REQUIREMENT
                is SharedLinkPostItem -> PostItemViewType.SHARED_LINK
                is WeeklyLinkedUsersPostItem -> PostItemViewType.LINKED_USERS
                is WeeklyUpdatedProfilesPostItem -> PostItemViewType.UPDATED_PROFILES
                is NikkeiPostItem -> PostItemViewType.NIKKEI
                is ServiceMessagePostItem -> PostItemViewType.SERVICE_MESSAGE
                is CompetitorNewsPostItem -> PostItemViewType.COMPETITOR_NEWS
                is JoinedCompanyNewsPostItem -> PostItemViewType.JOINED_COMPANY_NEWS
                is LinkedCompanyNewsPostItem -> PostItemViewType.LINKED_COMPANY_NEWS
                is PastCardsChangedPostItem -> PostItemViewType.PAST_CARDS_CHANGED
                is UpdatedSkillTagPostItem -> PostItemViewType.UPDATED_SKILL_TAGS_POST
                is NoopPostItem -> PostItemViewType.UNKNOWN
                is AdPostItem -> PostItemViewType.AD
                is RecommendedFenraBexPostItem -> PostItemViewType.RECOMMENDED_HIRING_REQUIREMENT
                is RequirementPostItem.Targeting -> throw IllegalStateException()
                is RequirementPostItem.FollowedCompany -> throw IllegalStateException()
                is TrendNewsPostItem -> PostItemViewType.TREND_NEWS
                is LoadingFooter -> throw IllegalStateException()
                is EventSharePostItem -> PostItemViewType.EVENT_SHARE
                is EventLikePostItem -> throw IllegalStateException()
            }.toIntValue()
        } else {
            // Comments share one holder type, so RecyclerView can reuse any comment holder for any
            // comment row.
            return PostItemViewType.COMMENT.toIntValue()
        }
    }

    // Subscriptions start on attach rather than in the constructor; until then the adapter only
    // reflects the stores when RecyclerView asks for counts and bindings.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Any change to the post triggers a full refresh, which also rebinds every comment row,
        // since a new post can change the type of row 0 and the item count.
        disposables.autoDispose(postItemStore.observeChanges().subscribe { notifyDataSetChanged() })
        // Comment changes are shifted by one before being passed to the adapterChanges()
        // subscriber, because row 0 is the post: a change at comment index 2 becomes a change at
        // row 3.
        disposables.autoDispose(
            postCommentsStore.changes().map { change -> change.offsetBy(1) }.subscribe(adapterChanges())
        )
    }

    // Branching is by the holder's class, not by position. A comment holder always reads comment
    // position - 1, so row 1 shows comment 0.
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is PostDetailCommentViewHolder) {
            val comment = postCommentsStore[position - 1]
            // Only person and company publishers have a layout; any other publisher throws with a
            // message.
            when (val publisher = comment.publisher) {
                is PostComments.Publisher.Person -> {
                    // Both the person icon and the company logo are set in each branch because a
                    // holder recycled from the other kind of comment would keep the wrong one
                    // visible. INVISIBLE keeps the hidden view's space, so the layout does not
                    // shift between the two kinds.
                    viewHolder.personIcon.visibility = View.VISIBLE
                    viewHolder.companyLogo.visibility = View.INVISIBLE
                    // The person icon is bound with a null third argument.
                    commentBinder.userIconBinder.bindIcon(viewHolder.personIcon, publisher.icon, null)
                    viewHolder.name.text = publisher.name
                    // The publisher's status icon is drawn after the name at 20 by 20.
                    viewHolder.name.setEndIcon(publisher.statusIcon, 20, 20)
                    viewHolder.companyNameDepartmentTitle.text = publisher.companyNameDepartmentAndTitle
                    // When linkHandler.matches accepts the publisher's personId, the action button
                    // is hidden and no new listener is set; otherwise it is shown and opens a
                    // message to this publisher.
                    if (commentBinder.linkHandler.matches(publisher.personId)) {
                        viewHolder.actionButton.visibility = View.GONE
                    } else {
                        viewHolder.actionButton.visibility = View.VISIBLE
                        viewHolder.actionButton.setOnClickListener { commentBinder.onClickMessage(publisher) }
                    }
                    // The name and the icon both lead to onClickPerson, so tapping either opens
                    // the same person.
                    viewHolder.name.setOnClickListener { commentBinder.onClickPerson(publisher) }
                    viewHolder.personIcon.setOnClickListener { commentBinder.onClickPerson(publisher) }
                }
                is PostComments.Publisher.Company -> {
                    viewHolder.companyLogo.visibility = View.VISIBLE
                    viewHolder.personIcon.visibility = View.INVISIBLE
                    // Company logos go through userNameBinder, not the userIconBinder used for
                    // people.
                    commentBinder.userNameBinder.bindCompanyLogo(viewHolder.companyLogo, publisher.icon)
                    viewHolder.name.text = publisher.name
                    // Passes 0 so that a status icon left on the name by an earlier person binding
                    // of this recycled holder is replaced.
                    viewHolder.name.setEndIconResource(0)
                    // Cleared for the same reason: a company comment has no subtitle, and a
                    // recycled holder could still show a person's company and title.
                    viewHolder.companyNameDepartmentTitle.text = ""
                    viewHolder.actionButton.visibility = View.VISIBLE
                    // Unlike the person branch, the button is always shown here, and its callback
                    // gets no publisher.
                    viewHolder.actionButton.setOnClickListener { commentBinder.onClickCompanyMessage() }
                    viewHolder.name.setOnClickListener { commentBinder.onClickCompany(publisher) }
                    viewHolder.companyLogo.setOnClickListener { commentBinder.onClickCompany(publisher) }
                }
                else -> throw IllegalStateException("comment publisher should not be system")
            }
            // A new movement method is set on every bind so link taps inside the comment reach
            // commentBinder.onClickLink.
            viewHolder.commentText.movementMethod = ClickableLinkMovementMethod { commentBinder.onClickLink(it) }
            // On Android, setting a movement method marks the TextView clickable and
            // long-clickable. These two lines undo that after it is set, so long presses on the
            // text reach the itemView listener below; swapping the order would lose that.
            viewHolder.commentText.isClickable = false
            viewHolder.commentText.isLongClickable = false
            // Mentions in the message are styled here, and a tapped mention is passed to
            // onClickMention.
            commentBinder.contentBinder.bindMentions(viewHolder.commentText, comment.message) { commentBinder.onClickMention(it) }
            viewHolder.likeButton.setOnClickListener { commentBinder.onClickLike(comment) }
            // The color and icon follow isAlreadyLiked: a liked comment gets eight_blue and
            // good_comment_blue, an unliked one medium_gray and ic_good_comment_gray.
            val likeColor = if (comment.isAlreadyLiked) R.color.eight_blue else R.color.medium_gray
            val likeIcon = if (comment.isAlreadyLiked) R.drawable.good_comment_blue else R.drawable.ic_good_comment_gray
            viewHolder.likeButton.setTextColor(ContextCompat.getColor(commentBinder.context, likeColor))
            val likeCount = viewHolder.likeCount
            // A count of 0 or less gives empty text; for example 3 shows "3" and 0 shows nothing.
            likeCount.setTextOrHide(if (comment.likeCount > 0) comment.likeCount.toString() else "")
            likeCount.setTextColor(ContextCompat.getColor(likeCount.context, likeColor))
            likeCount.setStartIconResource(likeIcon)
            // The format resource depends on the date: message_time_3 when postedAt is today,
            // otherwise message_time_2. A new formatter is built on each bind.
            val postedAt = comment.postedAt
            viewHolder.postedAt.text = createSimpleDateFormat(
                commentBinder.context,
                if (postedAt.isToday()) R.string.message_time_3 else R.string.message_time_2
            ).format(postedAt)
            // Returning true consumes the long press, so no other long-click handling runs after
            // onLongClickComment.
            viewHolder.itemView.setOnLongClickListener {
                commentBinder.onLongClickComment(comment)
                true
            }
        } else {
            // This is the post row. Each branch casts the holder to the class that
            // onCreateViewHolder creates for this post's view type, so a branch that disagrees
            // with getItemViewType fails with a ClassCastException.
            when (val post = postItemStore.value.getOrThrow()) {
                is UserPostItem -> {
                    // run makes the binder the receiver, so headerPersonBinder, messageBinder and
                    // the rest are its members. Areas on this holder are read through .value,
                    // unlike the other holders.
                    userPostBinder.run {
                        val userPostHolder = (viewHolder as PostDetailUserPostItemViewHolder)
                        headerPersonBinder.bind(userPostHolder.headerPersonArea.value, post)
                        messageBinder.bind(userPostHolder.messageHolder.value, post)
                        subContentImageBinder.bind(userPostHolder.subContentArea.value, post)
                        reactionsBinder.bind(userPostHolder.reactionsArea.value, post)
                    }
                }
                is PostSharePostItem -> {
                    postSharePostBinder.run {
                        val postShareItemHolder = (viewHolder as PostDetailPostSharePostItemViewHolder)
                        headerPersonBinder.bind(postShareItemHolder.headerPersonArea, post)
                        messageBinder.bind(postShareItemHolder.message, post)
                        // The nested area shows the source post that was shared, not the share
                        // post itself.
                        subContentPostBinder.bind(
                            postShareItemHolder.subContentArea,
                            post.sourcePostItem
                        )
                        reactionsBinder.bind(postShareItemHolder.reactionsArea, post)
                    }
                }
                is CardUpdatePostItem -> {
                    // Header, reactions and message are bound first; contentBinder then fills the
                    // old and new card details.
                    cardUpdateBinder.run {
                        val cardUpdateItemHolder = (viewHolder as PostDetailCardUpdatePostItemViewHolder)
                        headerPersonBinder.bind(cardUpdateItemHolder.personHeaderArea, post)
                        reactionsBinder.bind(cardUpdateItemHolder.reactionsArea, post)
                        messageBinder.bind(cardUpdateItemHolder.message, post)
                        contentBinder.run {
                            val contentHolder = cardUpdateItemHolder.contentArea
                            val cardImageView = contentHolder.cardImageView
                            (cardImageView.tag as? ImageLoader.ImageResponse)?.clear()
                            // A Url starts a load and keeps its response in the tag for the next
                            // bind; NoImage shows the fixed no-image card drawable and leaves the
                            // tag as it was.
                            when (val image = post.cardImage) {
                                is CardImage.Url -> cardImageView.tag = imageLoader.loadImage(image, cardImageView, null, null)
                                is CardImage.NoImage -> cardImageView.setImageResource(R.drawable.img_business_card_noimage_s)
                            }
                            contentHolder.cardImageView.setOnClickListener { onClickCardImage(post) }

                            // Each attribute row below passes a group view with its text view to
                            // bindTextOrHide. Five fields are shown for both the new and the old
                            // version of the card.
                            val afterAttributes = post.updateAttributes
                            val beforeAttributes = post.beforeAttributes

                            contentHolder.updateCompanyNameGroup.bindTextOrHide(contentHolder.updateCompanyName, afterAttributes.companyName)
                            contentHolder.updateDepartmentGroup.bindTextOrHide(contentHolder.updateDepartment, afterAttributes.department)
                            contentHolder.updateTitleGroup.bindTextOrHide(contentHolder.updateTitle, afterAttributes.title)
                            contentHolder.updatePostalCodeGroup.bindTextOrHide(contentHolder.updatePostalCode, afterAttributes.postalCode)
                            contentHolder.updateAddressGroup.bindTextOrHide(contentHolder.updateAddress, afterAttributes.address)

                            contentHolder.beforeCompanyNameGroup.bindTextOrHide(contentHolder.beforeCompanyName, beforeAttributes.companyName)
                            contentHolder.beforeDepartmentGroup.bindTextOrHide(contentHolder.beforeDepartment, beforeAttributes.department)
                            contentHolder.beforeTitleGroup.bindTextOrHide(contentHolder.beforeTitle, beforeAttributes.title)
                            contentHolder.beforePostalCodeGroup.bindTextOrHide(contentHolder.beforePostalCode, beforeAttributes.postalCode)
                            contentHolder.beforeAddressGroup.bindTextOrHide(contentHolder.beforeAddress, beforeAttributes.address)

                            contentHolder.messageButton.apply {
                                // The message button is shown only when the publisher is not the
                                // current person. apply returns the button, so the listener call
                                // chains onto it.
                                setVisibleIf(!post.publisher.person.isMe)
                            }.setOnClickListener {
                                onClickReply(post)
                            }
                        }
                    }
                }
                is DisplayCardAddPostItem -> {
                    // Same shape as the card update branch, but only the updater's card is shown,
                    // with no old and new comparison.
                    displayCardAddBinder.run {
                        val cardUpdateItemHolder = (viewHolder as PostDetailDisplayCardAddPostItemViewHolder)
                        headerPersonBinder.bind(cardUpdateItemHolder.headerPersonArea, post)
                        reactionsBinder.bind(cardUpdateItemHolder.reactionsArea, post)
                        messageBinder.bind(cardUpdateItemHolder.message, post)
                        addContentBinder.run {
                            val contentHolder = cardUpdateItemHolder.contentArea
                            val cardImageView = contentHolder.cardImageView
                            (cardImageView.tag as? ImageLoader.ImageResponse)?.clear()
                            when (val image = post.cardImage) {
                                is CardImage.Url -> cardImageView.tag = imageLoader.loadImage(image, cardImageView, null, null)
                                is CardImage.NoImage -> cardImageView.setImageResource(R.drawable.img_business_card_noimage_s)
                            }
                            // Tapping the card image goes to onClickUpdaterCardImage, not the
                            // onClickCardImage used by card updates.
                            contentHolder.cardImageView.setOnClickListener { onClickUpdaterCardImage(post) }

                            contentHolder.companyNameGroup.bindTextOrHide(contentHolder.updaterCompanyName, post.updaterCompanyName)
                            contentHolder.departmentGroup.bindTextOrHide(contentHolder.updaterDepartment, post.updaterDepartment)
                            contentHolder.titleGroup.bindTextOrHide(contentHolder.updaterTitle, post.updaterTitle)
                            // Address is shown here, but there is no postal code row as there is
                            // in the card update branch.
                            contentHolder.addressGroup.bindTextOrHide(contentHolder.updaterAddress, post.updaterAddress)

                            contentHolder.messageButton.apply {
                                setVisibleIf(!post.publisher.person.isMe)
                            }.setOnClickListener {
                                // The button's action is onClickWriteRequest for this post type.
                                onClickWriteRequest(post)
                            }
                        }
                    }
                }
                is PastCardAddPostItem -> {
                    pastCardAddBinder.run {
                        val cardUpdateItemHolder = (viewHolder as PostDetailPastCardAddPostItemViewHolder)
                        headerPersonBinder.bind(cardUpdateItemHolder.headerPersonArea, post)
                        reactionsBinder.bind(cardUpdateItemHolder.reactionsArea, post)
                        messageBinder.bind(cardUpdateItemHolder.message, post)
                        pastCardAddContentBinder.run {
                            val contentHolder = cardUpdateItemHolder.contentArea
                            // Card images here go through cardImageBinder, not through the
                            // tag-and-clear sequence of the two branches above.
                            cardImageBinder.bindCardImage(contentHolder.cardImageView, post.cardImage)
                            contentHolder.cardImageView.setOnClickListener { onClickUpdaterCardImage(post) }

                            val from = post.careerDateFrom
                            val to = post.careerDateTo
                            // A time of 0L counts as unset. Traces: both unset gives only the
                            // not-set text; from 2015/04 with to unset gives "2015/04", the
                            // separator, then the not-set text; from unset with to 2019/03 gives
                            // the not-set text, the separator, then "2019/03"; both set gives
                            // "2015/04", the separator, "2019/03".
                            var text = context.getString(R.string.people_details_card_date_eightuser_career_history_notset)
                            val careerRange = contentHolder.careerRange
                            if (from.time != 0L || to.time != 0L) {
                                val separator = context.getString(R.string.common_unset_usage_period_from)
                                // A year/month pattern; a new SimpleDateFormat is built for each
                                // date that is formatted.
                                val format = "yyyy/MM"
                                val fromText = if (from.time == 0L) text else SimpleDateFormat(format).format(from)
                                if (to.time != 0L) {
                                    text = SimpleDateFormat(format).format(to)
                                }
                                text = "$fromText$separator$text"
                            }
                            careerRange.text = text

                            contentHolder.companyNameGroup.bindTextOrHide(contentHolder.updaterCompanyName, post.updaterCompanyName)
                            contentHolder.departmentGroup.bindTextOrHide(contentHolder.updaterDepartment, post.updaterDepartment)
                            contentHolder.titleGroup.bindTextOrHide(contentHolder.updaterTitle, post.updaterTitle)

                            contentHolder.messageButton.apply {
                                setVisibleIf(!post.publisher.person.isMe)
                            }.setOnClickListener {
                                // The button's action is onClickWriteRequestForPastCard, specific
                                // to past card posts.
                                onClickWriteRequestForPastCard(post)
                            }
                        }
                    }
                }
                is CurrentSubCardAddPostItem -> {
                    currentSubCardAddBinder.run {
                        val cardUpdateItemHolder = (viewHolder as PostDetailCurrentSubCardAddPostItemViewHolder)
                        headerPersonBinder.bind(cardUpdateItemHolder.personHeaderArea, post)
                        reactionsBinder.bind(cardUpdateItemHolder.reactionsArea, post)
                        messageBinder.bind(cardUpdateItemHolder.message, post)
                        addContentBinder.run {
                            val contentHolder = cardUpdateItemHolder.contentArea

                            // The same holder layout as the past card branch is reused, so the
                            // badge and career range views are hidden on every bind, because a
                            // current sub card has no date range.
                            cardImageBinder.bindCardImage(contentHolder.cardImageView, post.cardImage)
                            arrayOf(contentHolder.badge,
                                contentHolder.careerRangeTitle,
                                contentHolder.careerRange).forEach {
                                it.visibility = View.GONE
                            }
                            contentHolder.companyNameGroup.bindTextOrHide(contentHolder.updaterCompanyName, post.updaterCompanyName)
                            contentHolder.departmentGroup.bindTextOrHide(contentHolder.updaterDepartment, post.updaterDepartment)
                            contentHolder.titleGroup.bindTextOrHide(contentHolder.updaterTitle, post.updaterTitle)
                            // The whole info area is hidden only when company name, department and
                            // title are all empty; it is set to VISIBLE otherwise, because a
                            // recycled holder may have been hidden.
                            if (post.updaterCompanyName.isEmpty() && post.updaterDepartment.isEmpty() && post.updaterTitle.isEmpty()) {
                                contentHolder.cardInfoArea.visibility = View.GONE
                            } else {
                                contentHolder.cardInfoArea.visibility = View.VISIBLE
                            }
                            contentHolder.cardImageView.setOnClickListener { onClickUpdaterCardImage(post) }
                            contentHolder.messageButton.apply {
                                setVisibleIf(!post.publisher.person.isMe)
                            }.setOnClickListener {
                                // The button's action is onClickWriteRequestForCurrentSubCard.
                                onClickWriteRequestForCurrentSubCard(post)
                            }
                        }
                    }
                }
                is CareerSummaryPostItem -> {
                    careerSummaryBinder.run {
                        val careerSummaryHolder = (viewHolder as PostDetailCareerSummaryPostItemViewHolder)
                        headerPersonBinder.bind(careerSummaryHolder.personHeaderArea, post)
                        reactionsBinder.bind(careerSummaryHolder.reactionsArea, post)
                        messageBinder.bind(careerSummaryHolder.message, post)
                        careerSummaryContentBinder.run {
                            val contentHolder = careerSummaryHolder.contentArea
                            // The summary text is set directly, with no hide-on-empty handling.
                            contentHolder.careerSummary.text = post.careerSummary
                            contentHolder.messageButton.apply {
                                setVisibleIf(!post.publisher.person.isMe)
                            }.setOnClickListener {
                                // Like the other person branches, the button is shown only when
                                // the publisher is not the current person.
                                onClickWriteCareerSummary(post)
                            }
                        }
                    }
                }
                is CompanyPostItem -> {
                    companyPostBinder.run {
                        val companyPostItemHolder = (viewHolder as PostDetailCompanyPostItemViewHolder)
                        // Company posts use a company header in place of the person header; the
                        // rest follows the user post branch.
                        headerCompanyBinder.bind(companyPostItemHolder.companyHeaderArea, post)
                        messageBinder.bind(companyPostItemHolder.message, post)
                        subContentImageBinder.bind(companyPostItemHolder.subContentArea, post)
                        reactionsBinder.bind(companyPostItemHolder.reactionsArea, post)
                    }
                }
                is CompanySharedLinkPostItem -> companySharedLinkBinder.bind(
                    viewHolder as PostDetailCompanySharedLinkPostItemViewHolder,
                    post
                )
                is CompanySharedLinkOfRequirementPostItem -> companySharedLinkOfRequirementBinder.bind(
                    viewHolder as PostDetailCompanySharedLinkOfRequirementPostItemViewHolder,
                    post
                )
                is SharedLinkPostItem -> sharedLinkBinder.bind(
                    viewHolder as PostDetailSharedLinkPostItemViewHolder,
                    post
                )
                is UserSharedLinkOfRequirementPostItem -> userSharedLinkOfRequirementBinder.bind(
                    viewHolder as PostDetailUserSharedLinkOfRequirementPostItemViewHolder,
                    post
                )
                is WeeklyLinkedUsersPostItem -> postDetailWeeklyLinkedUsersPostItemBinder.get().bind(
                    viewHolder as PostDetailWeeklyLinkedUsersPostItemViewHolder,
                    post
                )
                is WeeklyUpdatedProfilesPostItem -> postDetailWeeklyUpdatedProfilesPostItemBinder.get().bind(
                    viewHolder as PostDetailWeeklyUpdatedProfilesPostItemViewHolder,
                    post
                )
                is PastCardsChangedPostItem -> postDetailPastCardsChangedPostItemBinder.get().bind(
                    viewHolder as PostDetailPastCardsChangedPostItemViewHolder,
                    post
                )
                is EducationalRecordUpdatePostItem -> {
                    educationalRecordsBinder.run {
                        val educationalRecordsHolder = (viewHolder as PostDetailEducationalRecordsPostItemViewHolder)
                        headerPersonBinder.bind(educationalRecordsHolder.headerPersonArea, post)
                        reactionsBinder.bind(educationalRecordsHolder.reactionsArea, post)
                        messageBinder.bind(educationalRecordsHolder.message, post)
                        educationRecordsBinder.run {
                            val contentHolder = educationalRecordsHolder.contentArea
                            // The list is emptied first because the row views are added on each
                            // bind; without this, rebinding a recycled holder would append a
                            // second copy of every record.
                            contentHolder.educationalRecords.removeAllViews()

                            val inflater = LayoutInflater.from(context)

                            // Each record gets a newly inflated view with no parent, so the layout
                            // params are built by hand below and given at addView.
                            post.educationalRecords.forEachIndexed { index, attributes ->
                                val educationalRecordsView =
                                    inflater.inflate(R.layout.post_detail_part_educational_record, null)

                                val schoolName = educationalRecordsView.findViewById<TextView>(R.id.school_name)
                                schoolName.setTextOrHide(attributes.schoolName)

                                val period = educationalRecordsView.findViewById<TextView>(R.id.period)
                                // The period is formatted with the inflated view's context.
                                period.setTextOrHide(attributes.period.format(educationalRecordsView.context))

                                val faculty = educationalRecordsView.findViewById<TextView>(R.id.faculty)
                                faculty.setTextOrHide(attributes.faculty)

                                val degree = educationalRecordsView.findViewById<TextView>(R.id.degree)
                                degree.setTextOrHide(attributes.degree)

                                val params = ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )

                                // Every record except the last gets a 12dp bottom margin; with 3
                                // records the first two get it and the third does not.
                                if (index != post.educationalRecords.size - 1) {
                                    params.bottomMargin =
                                        dipIntToPixels(context, 12)
                                }

                                contentHolder.educationalRecords.addView(
                                    educationalRecordsView,
                                    params
                                )
                            }

                            contentHolder.messageButton.apply {
                                setVisibleIf(!post.publisher.person.isMe)
                            }.setOnClickListener {
                                // The button's action is onClickWriteEducationalRecords.
                                onClickWriteEducationalRecords(post)
                            }
                        }
                    }
                }
                is NikkeiPostItem -> {
                    // Nikkei posts are bound through the dagger.Lazy binder; get() is read on each
                    // bind.
                    postDetailNikkeiPostItemBinder.get().bind(
                        viewHolder as PostDetailNikkeiPostItemViewHolder,
                        post,
                    )
                }
                is ServiceMessagePostItem -> throw IllegalStateException("ServiceMessageは詳細画面を持ちません！")
                is AdPostItem -> throw IllegalStateException("広告は詳細画面を持ちません")
                is CompetitorNewsPostItem -> postDetailCompetitorNewsPostItemBinder.get().bind(
                    viewHolder as PostDetailListPostItemViewHolder,
                    post
                )
                is JoinedCompanyNewsPostItem -> postDetailJoinedCompanyNewsPostItemBinder.get().bind(
                    viewHolder as PostDetailListPostItemViewHolder,
                    post
                )
                is LinkedCompanyNewsPostItem -> postDetailLinkedCompanyNewsPostItemBinder.get().bind(
                    viewHolder as PostDetailListPostItemViewHolder,
                    post
                )
                is UpdatedSkillTagPostItem -> postDetailUpdatedSkillPostItemBinder.get()
                    .bind(viewHolder as PostDetailUpdatedSkillPostItemViewHolder, post)
                is LoadingFooter -> throw IllegalStateException()

                is TrendNewsPostItem -> postDetailTrendNewsPostItemBinder.get().bind(
                    viewHolder as PostDetailTrendNewsPostItemViewHolder,
                    post
                )
                is NoopPostItem -> throw IllegalStateException("存在しない投稿種別です")
                is EventSharePostItem -> postDetailEventSharePostItemBinder.get()
                    .bind(viewHolder as PostDetailEventSharePostItemViewHolder, post)
                is EventLikePostItem -> throw IllegalStateException()
                is RecommendedFenraBexPostItem -> postDetailRecommendedFenraBexPostItemBinder.get()
                    .bind(viewHolder as PostDetailRecommendedFenraBexPostItemViewHolder, post)

                is RequirementPostItem -> throw IllegalStateException("求人ターゲティング投稿は詳細画面を持ちません")
            }
        }
    }

    // Rebuilds the enum from the int made by getItemViewType with a linear search over all
    // entries. An int with no entry, such as 33, fails requireNotNull with an
    // IllegalArgumentException.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = PostItemViewType.values().firstOrNull { it.toIntValue() == viewType }
        requireNotNull(type) { "Unknown viewType: $viewType" }
        return when (type) {
            // Each holder is built from the parent ViewGroup; the holder class chosen here is the
            // one onBindViewHolder casts to for the same post type.
            PostItemViewType.CARD_UPDATE -> PostDetailCardUpdatePostItemViewHolder(viewGroup)
            PostItemViewType.CAREER_SUMMARY -> PostDetailCareerSummaryPostItemViewHolder(viewGroup)
            PostItemViewType.EDUCATIONAL_RECORD -> PostDetailEducationalRecordsPostItemViewHolder(viewGroup)
            PostItemViewType.USER_POST -> PostDetailUserPostItemViewHolder(viewGroup)
            PostItemViewType.POST_SHARE -> PostDetailPostSharePostItemViewHolder(viewGroup)
            // Competitor, joined company and linked company news share one holder class, and all
            // three bind branches cast to PostDetailListPostItemViewHolder.
            PostItemViewType.COMPETITOR_NEWS -> PostDetailListPostItemViewHolder(viewGroup)
            PostItemViewType.JOINED_COMPANY_NEWS -> PostDetailListPostItemViewHolder(viewGroup)
            PostItemViewType.LINKED_COMPANY_NEWS -> PostDetailListPostItemViewHolder(viewGroup)
            PostItemViewType.UPDATED_SKILL_TAGS_POST -> PostDetailUpdatedSkillPostItemViewHolder(viewGroup)
            PostItemViewType.USER_SHARED_LINK_OF_REQUIREMENT -> PostDetailUserSharedLinkOfRequirementPostItemViewHolder(viewGroup)
            PostItemViewType.DISPLAY_CARD_ADD -> PostDetailDisplayCardAddPostItemViewHolder(viewGroup)
            PostItemViewType.PAST_CARD_ADD -> PostDetailPastCardAddPostItemViewHolder(viewGroup)
            PostItemViewType.CURRENT_SUB_CARD_ADD -> PostDetailCurrentSubCardAddPostItemViewHolder(viewGroup)
            PostItemViewType.COMPANY_SHARED_LINK -> PostDetailCompanySharedLinkPostItemViewHolder(viewGroup)
            PostItemViewType.COMPANY_SHARED_LINK_OF_REQUIREMENT -> PostDetailCompanySharedLinkOfRequirementPostItemViewHolder(viewGroup)
            PostItemViewType.SHARED_LINK -> PostDetailSharedLinkPostItemViewHolder(viewGroup)
            PostItemViewType.COMPANY_POST -> PostDetailCompanyPostItemViewHolder(viewGroup)
            // Matches the bind branch: service messages have no detail layout, so creating a
            // holder for them throws.
            PostItemViewType.SERVICE_MESSAGE -> throw IllegalStateException("ServiceMessageは詳細画面を持ちません！")
            PostItemViewType.PAST_CARDS_CHANGED -> PostDetailPastCardsChangedPostItemViewHolder(viewGroup)
            PostItemViewType.NIKKEI -> PostDetailNikkeiPostItemViewHolder(viewGroup)
            // Ads also throw when a holder is created for them.
            PostItemViewType.AD -> throw IllegalStateException("広告は詳細画面を持ちません")
            PostItemViewType.LINKED_USERS -> PostDetailWeeklyLinkedUsersPostItemViewHolder(viewGroup)
            PostItemViewType.UPDATED_PROFILES -> PostDetailWeeklyUpdatedProfilesPostItemViewHolder(viewGroup)
            PostItemViewType.USER_SHARED_LINK_CONTENT_NORMAL -> TODO()
            PostItemViewType.POST_SHARE_FOR_SHARED_LINK -> TODO()
            PostItemViewType.POST_SHARE_FOR_USER_POST -> TODO()
            PostItemViewType.COMPANY_PAGE_ANNOUNCEMENT -> TODO()
            PostItemViewType.POST_SHARE_NOT_FOUND -> TODO()
            // Every comment row gets this holder; its binding is done inline in onBindViewHolder,
            // not through a binder.
            PostItemViewType.COMMENT -> PostDetailCommentViewHolder(viewGroup)
            PostItemViewType.TREND_NEWS -> PostDetailTrendNewsPostItemViewHolder(viewGroup)
            PostItemViewType.EVENT_SHARE -> PostDetailEventSharePostItemViewHolder(viewGroup)
            // NoopPostItem reaches this value through getItemViewType and throws here, with the
            // same message as its bind branch.
            PostItemViewType.UNKNOWN -> throw IllegalStateException("存在しない投稿種別です")
            // Placed after UNKNOWN, unlike its place in the enum; order in this when has no
            // effect.
            PostItemViewType.RECOMMENDED_HIRING_REQUIREMENT -> PostDetailRecommendedFenraBexPostItemViewHolder(viewGroup)
        }
    }

    // Called by the lazy binder fields with the binder itself, right after it is fetched; it calls
    // disposables.remove with that binder.
    fun removeDisposable(d: AutoDisposable) {
        disposables.remove(d)
    }

    // Lets others register a subscription whose lifetime follows this adapter's delegate.
    override fun add(d: io.reactivex.rxjava3.disposables.Disposable) {
        disposables.add(d)
    }

    // Same as add(d) but with a key, which dispose(key) can refer to later.
    override fun add(d: io.reactivex.rxjava3.disposables.Disposable, key: String?) {
        disposables.add(d, key)
    }

    // Passes a null key to the delegate's dispose.
    override fun dispose() {
        disposables.dispose(null)
    }

    // Forwards the key to the delegate's dispose.
    override fun dispose(key: String?) {
        return disposables.dispose(key)
    }
}
