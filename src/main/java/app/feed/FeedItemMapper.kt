/*
 * Turns Realm feed records (FeedPost and the records nested in it) into the PostItem and FeedItem
 * objects that the feed list shows. toFeedPost is the entry point. It switches on the post's
 * postKind, casts resolvePost() to the record type expected for that kind, and builds the matching
 * item. Shared extension helpers supply the header (feedSource, companySource, toNewsHeader), the
 * sub-message (messageBody), mentions, like text and the first comment. Weekly profile updates go
 * through toProfileUpdateItems, which classifies each group's tag columns, hands them to the
 * private build methods and reads values through the companion's findUpdatedColumn and getCardId.
 * The mapper keeps no state besides the Context, used for strings and resources, and the
 * PersonIdMatcher.
 */
package app.feed

import android.content.Context
import androidx.annotation.StringRes
import app.profile.card.CardImageUrlSource
import app.profile.card.JobType
import app.profile.card.Period as UsagePeriod
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util.toDate
import app.display.DisplayDepartmentTitle
import image.loadable.LoadableImage
import app.model.AddressRecord
import app.model.ExperienceEntry
import app.model.PersonProfile
import app.model.PersonShareRecord
import app.model.Setting
import app.model.SkillGroup
import app.model.SkillTag2
import io.realm.RealmList
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import app.model3.Album
import app.locale.LocaleHelper
import app.company.vp.CompanyLogo
import pr.MentionMessageBuilder
import pr.PersonPlaceHolderResolver
import pr.Stringifier
import app.model4.ImageSize
import app.model4.ShareScope
import app.model4.TimeOfDay
import net.eightapp.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon
import core.option.None
import core.option.Option
import core.option.Some
import core.option.toOption
import app.person2.PersonIdMatcher
import post.FeedPostMapper
import post.toDomainMention
import post.userOrThrow
import post.postKind
import app.post.item.PostValue as ArticleId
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
import app.post.item.FeedItem
import app.post.item.FeedItemType
import app.post.item.JoinedCompanyNewsPostItem
import app.post.item.LinkedCompanyNewsPostItem
import app.post.item.LoadingFooter
import app.post.item.NikkeiPostItem
import app.post.item.NoopPostItem
import app.post.item.PastCardAddPostItem
import app.post.item.PastCardsChangedPostItem
import app.post.item.PostItem
import app.post.item.PostSharePostItem
import app.post.item.RecommendedFenraBexPostItem
import app.post.item.ServiceMessagePostItem
import app.post.item.SharedLinkPostItem
import app.post.item.RequirementPostItem
import app.post.item.TrackingTag
import app.post.item.TrendNewsPostItem
import app.post.item.UpdatedColumn
import app.post.item.UpdatedSkillTagPostItem
import app.post.item.UserPostItem
import app.post.item.UserSharedLinkOfRequirementPostItem
import app.post.item.WeeklyLinkedUsersPostItem
import app.post.item.WeeklyUpdatedProfilesPostItem
import app.model3.BannerRecord
import app.model3.CardDetail
import app.model3.TextPost
import app.model3.CareerSummary
import app.model3.ChannelRecord
import app.model3.CollectionRecord
import app.model3.Category
import app.model3.ContactGroup
import app.model3.ConfigRecord
import app.model3.FeedPost
import app.model3.FolderRecord
import app.model3.Link
import app.model3.LinkedCompanyNews
import app.model3.LinkedUsersPost
import app.model3.ListingRecord
import app.model3.MediaItem
import app.model3.NoticeRecord
import app.model3.Notification2
import app.model3.Post
import app.model3.GroupRecord
import app.model3.PostDetail
import app.model3.PostOwnerType
import app.model3.Profile3
import app.model3.Collection2
import app.model3.Reference3
import app.model3.SharedLinkPost
import app.model3.Summary
import app.model3.Thread
import app.model3.Token
import app.model3.SectionRecord
import label.LocalizedText
import text.TextValue
import app.deeplink.DateFormatter
import text2.ContextHelper
import app.view.UiUtils

/**
 * Converts Realm feed entities into feed post items.
 */
class FeedItemMapper(
    val context: Context,
    val myPersonIdChecker: PersonIdMatcher
) {
    /**
     * Maps each AddressRecord to a CompanyTag field by field: line1 becomes the CompanyId, line2
     * the name, city the tag name, region the address and postal the logo URL. List order and size
     * are kept, so an empty RealmList gives an empty list.
     */
    fun toCompanyItems(addresses: RealmList<AddressRecord>): List<FeedItem.CompanyTag> = addresses.map {
        FeedItem.CompanyTag(
            companyId = CompanyId(it.line1),
            name = it.line2,
            tagName = it.city,
            address = it.region,
            logoUrl = it.postal
        )
    }

    /**
     * Only the empty string maps to UserIcon.NoImage. Any other value, even one made only of
     * spaces, is treated as an image URL. The UPDATED_SKILL_TAGS branch of toFeedPost uses isBlank
     * instead, so the two paths can treat whitespace-only URLs differently.
     */
    fun String.toUserIcon(): UserIcon {
        return if (isEmpty()) UserIcon.NoImage else UserIcon.Url(this)
    }

    /**
     * Builds a company publisher from a share record: key becomes the CompanyId, token the name
     * and isPinned the follow flag. A null or empty email falls back to CompanyLogo.DefaultLogo;
     * otherwise the email value is used as the logo URL.
     */
    fun PersonShareRecord.toCompanyActor(): FeedItem.Publisher.Company = FeedItem.Publisher.Company(
        companyId = CompanyId(key),
        name = token,
        isFeedFollowed = isPinned,
        icon = email.let { if (it.isNullOrEmpty()) CompanyLogo.DefaultLogo else CompanyLogo.Url(it) }
    )

    /**
     * Builds a person publisher from a profile. The icon is UserIcon.Me for the current user and
     * otherwise comes from the timezone field through toUserIcon. isMe here comes from
     * myPersonIdChecker and not from isMe() on the profile, so the two checks can in principle
     * differ.
     */
    fun PersonProfile.toUserActor(): FeedItem.Publisher.Person = FeedItem.Publisher.Person(
        personId = getPersonId(),
        icon = if (isMe()) UserIcon.Me else timezone.toUserIcon(),
        name = uuid,
        companyNameDepartmentAndTitle = listOf(lastName, ContextHelper(context).joinNames(familyName, givenName))
            .filter { it.isNotEmpty() }
            .joinToString(" "),
        statusIcon = when {
            // isActive is checked first, so an active profile of the current user still gets the
            // blue icon. An inactive current user gets 0, meaning no drawable. Every other
            // inactive profile gets the gray icon.
            isActive -> net.eightapp.R.drawable.icon_eight_blue
            isMe() -> 0
            else -> net.eightapp.R.drawable.icon_eight_light_gray
        },
        isFeedFollowed = blocked ?: false,
        isMe = myPersonIdChecker.matches(getPersonId())
    )


    /**
     * Describes who published the post that a share points to. parent must be non-null or this
     * throws. PostOwnerType.fromPost picks the person or company variant, and that branch requires
     * the matching author or company to be non-null. createdAt is passed to java.util.Date, which
     * reads it as epoch milliseconds.
     */
    fun Reference3.toShareSource(): PostSharePostItem.SourcePostItem.Publisher {
        val feed = parent!!
        return when (PostOwnerType.fromPost(feed)) {
            PostOwnerType.USER -> {
                val person = feed.author!!.toUserActor()
                val date = Date(feed.createdAt)
                PostSharePostItem.SourcePostItem.Publisher.Person(person, date)
            }
            PostOwnerType.COMPANY -> {
                val company = feed.company!!.toCompanyActor()
                val date = Date(feed.createdAt)
                PostSharePostItem.SourcePostItem.Publisher.Company(company, date)
            }
        }
    }

    /**
     * Reads the five front_* keys from a flat string map built from card JSON. A missing key
     * becomes an empty string, so a partial map gives partly empty Attributes. Keys other than
     * these five are ignored.
     */
    fun parseFrontCardInfo(fields: Map<String, String>) = CardUpdatePostItem.Attributes(
        companyName = fields["front_company_name"] ?: "",
        department = fields["front_department"] ?: "",
        postalCode = fields["front_postal_code"] ?: "",
        address = fields["front_address"] ?: "",
        title = fields["front_title"] ?: ""
    )

    /**
     * Builds the changed past cards of a PAST_CARDS_CHANGED post. items must be non-null. Records
     * are sorted by their priority field with the Realm sort, which is ascending by default, so
     * the list order follows priority and not insertion order.
     */
    fun toChangedPastCards(contactGroup: ContactGroup): List<PastCardsChangedPostItem.ChangedPastCard> {
        return contactGroup.items!!
            .sort("priority")
            .map { record ->
                val startDate = record.minDate?.let {
                    /**
                     * minDate is converted with toLong() and read as epoch milliseconds. A null
                     * minDate stays null and becomes an empty start in the Period through
                     * toOption; the same applies to maxDate below.
                     */
                    Date(it.toLong())
                }
                val endDate = record.maxDate?.let {
                    Date(it.toLong())
                }
                // The record's timestamp field is used as the CardId, and title, summary and note
                // fill the person name, company name and department.
                PastCardsChangedPostItem.ChangedPastCard(
                    period = UsagePeriod(startDate.toOption(), endDate.toOption()),
                    cardId = CardId(record.timestamp),
                    personName = record.title,
                    companyName = record.summary,
                    department = record.note
                )
            }
    }

    /**
     * Maps each ExperienceEntry one to one into an EducationalRecord. Nullable dateFrom and dateTo
     * become optional period bounds through toOption, so a missing end date stays an empty Option
     * and is not treated as an error.
     */
    fun toEducationItems(records: RealmList<ExperienceEntry>): List<EducationalRecordUpdatePostItem.EducationalRecord> {
        return records.map { record ->
            EducationalRecordUpdatePostItem.EducationalRecord(
                schoolName = record.school,
                faculty = record.faculty,
                degree = record.degree,
                period = UsagePeriod(
                    fromDate = record.dateFrom.toOption(),
                    toDate = record.dateTo.toOption()
                )
            )
        }
    }

    /**
     * Flattens companies into one entry per article. A company without articles yields a single
     * Company entry with None, and a company with n articles yields n entries that each carry one
     * article. For example, one company with 0 articles and another with 3 give 4 entries in
     * total.
     */
    fun toNikkeiItems(records: RealmList<PostDetail>): List<NikkeiPostItem.Company> {
        return records
            .flatMap { company ->
                if (company.items.isEmpty()) {
                    // Keeps companies that have no article in the list, so they still show with an
                    // empty article slot.
                    listOf(
                        NikkeiPostItem.Company(
                            CompanyId(company.body),
                            company.author,
                            None
                        )
                    )
                } else {
                    // The format uses the localized pattern resource and the current app locale.
                    // It is built once for each company that has articles and then shared by all
                    // of that company's articles.
                    val dateFormat = SimpleDateFormat(
                        context.getString(R.string.feed_list_item_nikkei_date_format),
                        LocaleHelper.currentLocale(context)
                    )
                    // The image always uses a fixed 62 by 60 size, with an empty path when phone
                    // is null. For publishedAt, SimpleDateFormat.parse throws ParseException when
                    // the text from DateFormatter does not match the localized pattern, and
                    // nothing here catches it.
                    company.items
                        .map { article ->
                            NikkeiPostItem.CompanyArticle(
                                nikkeiArticleId = TextValue(article.id),
                                title = article.name,
                                description = article.email,
                                image = Some(FeedItem.Image(article.phone ?: "", 62, 60)),
                                // Re-parse the localized date text so only the displayed precision remains
                                publishedAt = dateFormat.parse(
                                    DateFormatter.format(Date(article.note.toDate().time), context)
                                )
                            )
                        }
                        .map { newsArticle ->
                            NikkeiPostItem.Company(
                                CompanyId(company.body),
                                company.author,
                                Some(newsArticle)
                            )
                        }
                }
            }
    }

    /**
     * Converts each SkillGroup into one element of the weekly updated-profiles post. Groups whose
     * content builder returns null are dropped by mapNotNull, so the result can be shorter than
     * the input.
     */
    fun toProfileUpdateItems(profiles: RealmList<SkillGroup>): List<WeeklyUpdatedProfilesPostItem.UpdatedProfileElement> {
        return profiles.mapNotNull { updatedProfile ->
            val columns = mutableListOf<UpdatedColumn>()
            updatedProfile.tags.mapNotNull { skillTag ->
                UpdatedColumn.fromUpdatedColumnName(skillTag.name)
            }.let {
                // The list is filled once and then only read by the branch checks below and by
                // buildUpdatedCardContent.
                columns.addAll(it)
            }
            // The first tag is the one whose category and reading become the FreeText and
            // OldAndNew text. A group with no tags throws here, because getting index 0 of an
            // empty list fails.
            val item = updatedProfile.tags[0]!!
            // Branches are checked in order and the first match wins. CAREER_DATE_FROM beats
            // everything; then JOB_STATUS and IS_PRIMARY together; then DISPLAY_ORDER; then any of
            // company, title, address or department with a null reading on the first tag, which
            // counts as a new card. For example, columns {COMPANY_NAME, DEPARTMENT} with a null
            // reading go to buildAddNewCardContent, while a reading of "Old Co" goes to
            // buildUpdatedCardContent.
            val content: WeeklyUpdatedProfilesPostItem.UpdatedInfo? = when {
                UpdatedColumn.CAREER_DATE_FROM in columns -> {
                    buildCareerInfo(updatedProfile)
                }

                // Both columns must be present. JOB_STATUS alone falls through to the later
                // branches.
                UpdatedColumn.JOB_STATUS in columns && UpdatedColumn.IS_PRIMARY in columns -> {
                    buildAddCurrentCardContent(updatedProfile, item)
                }

                // A display-order change counts as choosing which card is the latest.
                UpdatedColumn.DISPLAY_ORDER in columns -> {
                    buildDisplayOrderContent(updatedProfile, item)
                }

                (UpdatedColumn.COMPANY_NAME in columns || UpdatedColumn.TITLE in columns || UpdatedColumn.ADDRESS in columns || UpdatedColumn.DEPARTMENT in columns) &&
                    updatedProfile.tags[0]!!.reading == null -> {
                    // A null reading on the first tag means there is no old value, so the change
                    // is shown as a new card and not as a before-and-after pair.
                    buildAddNewCardContent(updatedProfile)
                }

                else -> buildUpdatedCardContent(updatedProfile, item, columns)
            }

            when {
                // content is null only when buildUpdatedCardContent finds no column it can show.
                // That group is then left out of the result.
                content != null -> {
                    WeeklyUpdatedProfilesPostItem.UpdatedProfileElement(
                        personId = updatedProfile.skill.getPersonId(),
                        userIcon = updatedProfile.skill.timezone.toUserIcon(),
                        name = updatedProfile.skill.uuid,
                        company = updatedProfile.skill.lastName,
                        updatedInfo = content
                    )
                }

                else -> null
            }
        }
    }

    /**
     * CAREER_DATE_FROM must have a non-null category or this throws. The caller's branch ensures
     * the column exists but not its value. The career end date stays null when its column is
     * missing, and a missing company, department or title becomes an empty string.
     */
    private fun buildCareerInfo(updatedProfile: SkillGroup): WeeklyUpdatedProfilesPostItem.UpdatedInfo.Card {
        return WeeklyUpdatedProfilesPostItem.UpdatedInfo.Card(
            careerFrom = findUpdatedColumn(updatedProfile, UpdatedColumn.CAREER_DATE_FROM)?.category!!.toDate(),
            careerTo = findUpdatedColumn(updatedProfile, UpdatedColumn.CAREER_DATE_TO)?.category?.let { it.toDate() },
            companyName = findUpdatedColumn(updatedProfile, UpdatedColumn.COMPANY_NAME)?.category ?: "",
            departmentAndTitle = DisplayDepartmentTitle(
                findUpdatedColumn(updatedProfile, UpdatedColumn.DEPARTMENT)?.category ?: "",
                findUpdatedColumn(updatedProfile, UpdatedColumn.TITLE)?.category ?: ""
            ),
            cardId = getCardId(updatedProfile)
        )
    }

    /**
     * JOB_STATUS and IS_PRIMARY must both have non-null categories. JobType.of parses the status.
     * toBoolean is true only for "true" ignoring case, so "1" or "yes" count as false.
     */
    private fun buildAddCurrentCardContent(
        updatedProfile: SkillGroup,
        item: SkillTag2
    ): WeeklyUpdatedProfilesPostItem.UpdatedInfo {
        val isJobStatus = JobType.of(findUpdatedColumn(updatedProfile, UpdatedColumn.JOB_STATUS)?.category!!)

        val isPrimary = findUpdatedColumn(updatedProfile, UpdatedColumn.IS_PRIMARY)?.category!!.toBoolean()

        // A current primary card is shown as one line of the first tag's text under the
        // latest-card title. A current non-primary card uses the sub-card title, and a past job
        // uses the old-card title. The last two are built as CardWithoutDate content.
        return when (isJobStatus) {
            JobType.CURRENT_JOB -> {
                when (isPrimary) {
                    true -> {
                        WeeklyUpdatedProfilesPostItem.UpdatedInfo.FreeText(
                            updateTitleResId = R.string.feed_post_network_news_new_latest_profile_card,
                            text = item.category!!,
                            maxLines = 1,
                            cardId = getCardId(updatedProfile)
                        )
                    }

                    false -> {
                        buildJobChangeContent(
                            updatedProfile,
                            R.string.feed_post_network_news_sub_profile_card
                        )
                    }
                }
            }

            JobType.PAST_JOB -> {
                buildJobChangeContent(
                    updatedProfile,
                    R.string.feed_post_network_news_old_profile_card
                )
            }
        }
    }

    /**
     * Builds a new-card entry with no old value. The new text is the company name followed by the
     * joined department and title. Null or empty parts are removed and the rest joined with a
     * space, so a company "Acme" with an empty joined part gives "Acme".
     */
    private fun buildAddNewCardContent(
        updatedProfile: SkillGroup
    ): WeeklyUpdatedProfilesPostItem.UpdatedInfo {
        val company = findUpdatedColumn(updatedProfile, UpdatedColumn.COMPANY_NAME)
        val title = findUpdatedColumn(updatedProfile, UpdatedColumn.TITLE)
        val department = findUpdatedColumn(updatedProfile, UpdatedColumn.DEPARTMENT)
        // Department comes before title here, as buildCareerInfo passes it to
        // DisplayDepartmentTitle.
        val displayDepartmentAndTitle = ContextHelper(context).joinNames(department?.category, title?.category)

        // old is always null, so the view gets only the new text for this case.
        return WeeklyUpdatedProfilesPostItem.UpdatedInfo.OldAndNew(
            updateTitleResId = R.string.feed_post_network_news_new_profile_card,
            old = null,
            new = listOf(company?.category, displayDepartmentAndTitle)
                .filter { it?.isNotEmpty() == true }
                .joinToString(" "),
            cardId = getCardId(updatedProfile)
        )
    }

    /**
     * DISPLAY_ORDER must have a non-null numeric category. toInt() throws NumberFormatException on
     * text such as "top". A value of "1" shows the first tag's text as the latest card; any other
     * number, such as "2", is shown as an old-card change.
     */
    private fun buildDisplayOrderContent(
        updatedProfile: SkillGroup,
        item: SkillTag2
    ): WeeklyUpdatedProfilesPostItem.UpdatedInfo {
        val displayOrder = findUpdatedColumn(updatedProfile, UpdatedColumn.DISPLAY_ORDER)
        return if (displayOrder?.category!!.toInt() == 1) {
            WeeklyUpdatedProfilesPostItem.UpdatedInfo.FreeText(
                updateTitleResId = R.string.feed_post_network_news_new_latest_profile_card,
                text = item.category!!,
                maxLines = 1,
                cardId = getCardId(updatedProfile)
            )
        } else {
            buildJobChangeContent(
                updatedProfile,
                R.string.feed_post_network_news_old_profile_card
            )
        }
    }

    /**
     * The first tag itself is checked for COMPANY_NAME first. After that the other columns are
     * tested by membership in a fixed order: department, title, address, education, job
     * description, career summary. Every branch takes its old and new text from the first tag, not
     * from the tag of the column that matched. Returns null when nothing matches, for example when
     * the columns hold only CARD_ID.
     */
    private fun buildUpdatedCardContent(
        updatedProfile: SkillGroup,
        item: SkillTag2,
        columns: List<UpdatedColumn>
    ): WeeklyUpdatedProfilesPostItem.UpdatedInfo? =
        when {
            // This compares the name of the first tag only, so a COMPANY_NAME tag in a later
            // position does not select this branch.
            UpdatedColumn.fromUpdatedColumnName(item.name) == UpdatedColumn.COMPANY_NAME -> {
                WeeklyUpdatedProfilesPostItem.UpdatedInfo.OldAndNew(
                    updateTitleResId = R.string.feed_post_update_network_update_company,
                    old = item.reading,
                    new = item.category!!,
                    cardId = getCardId(updatedProfile)
                )
            }

            // old is the reading of the first tag and may be null. new requires a non-null
            // category.
            UpdatedColumn.DEPARTMENT in columns -> {
                WeeklyUpdatedProfilesPostItem.UpdatedInfo.OldAndNew(
                    updateTitleResId = R.string.feed_post_update_network_update_department,
                    old = item.reading,
                    new = item.category!!,
                    cardId = getCardId(updatedProfile)
                )
            }

            // The title change uses the post string resource but has the same old and new shape as
            // the department case.
            UpdatedColumn.TITLE in columns -> {
                WeeklyUpdatedProfilesPostItem.UpdatedInfo.OldAndNew(
                    updateTitleResId = R.string.feed_post_update_network_update_post,
                    old = item.reading,
                    new = item.category!!,
                    cardId = getCardId(updatedProfile)
                )
            }

            // The address change follows the same old and new shape as the department and title
            // cases.
            UpdatedColumn.ADDRESS in columns -> {
                WeeklyUpdatedProfilesPostItem.UpdatedInfo.OldAndNew(
                    updateTitleResId = R.string.feed_post_update_network_update_Address,
                    old = item.reading,
                    new = item.category!!,
                    cardId = getCardId(updatedProfile)
                )
            }

            // Free-text changes such as education, job description and career summary allow two
            // lines, while the latest-card text elsewhere is capped at one.
            UpdatedColumn.EDUCATIONAL_RECORD in columns -> {
                WeeklyUpdatedProfilesPostItem.UpdatedInfo.FreeText(
                    updateTitleResId = R.string.feed_post_update_network_update_education,
                    text = item.category!!,
                    maxLines = 2,
                    cardId = getCardId(updatedProfile)
                )
            }

            // The job description text comes from the first tag's category, which must be
            // non-null.
            UpdatedColumn.JOB_DESCRIPTION in columns -> {
                WeeklyUpdatedProfilesPostItem.UpdatedInfo.FreeText(
                    updateTitleResId = R.string.feed_post_update_network_update_job_description,
                    text = item.category!!,
                    maxLines = 2,
                    cardId = getCardId(updatedProfile)
                )
            }

            // A career summary is checked last, so it is reached only when none of the card or
            // education columns are present.
            UpdatedColumn.CAREER_SUMMARY in columns -> {
                WeeklyUpdatedProfilesPostItem.UpdatedInfo.FreeText(
                    updateTitleResId = R.string.feed_post_update_network_update_career_summary,
                    text = item.category!!,
                    maxLines = 2,
                    cardId = getCardId(updatedProfile)
                )
            }

            else -> null
        }

    /**
     * Maps each Link to a friend entry with the FRIEND scope. rank becomes the PersonId, and that
     * same id gives the card image URL through PersonalCardSourceFriend.
     */
    fun toFriendItems(links: RealmList<Link>): List<WeeklyLinkedUsersPostItem.Friend> {
        return links.map { link ->
            WeeklyLinkedUsersPostItem.Friend(
                personId = PersonId(link.rank),
                personKind = ShareScope.FRIEND,
                nameOrUpdatingStatus = link.title,
                companyName = link.author,
                title = link.tag,
                department = link.notes,
                cardImage = CardImageUrlSource.PersonalCardSourceFriend(PersonId(link.rank)).imageUrl()
            )
        }
    }

    /**
     * Maps each Setting to a linked user with the EIGHT_USER scope. id becomes the PersonId for
     * both the person and the card image URL, and the title field is turned into the user icon
     * through toUserIcon.
     */
    fun toEightUserItems(settings: RealmList<Setting>): List<WeeklyLinkedUsersPostItem.LinkedUser> {
        return settings.map { person ->
            WeeklyLinkedUsersPostItem.LinkedUser(
                personId = PersonId(person.id),
                personKind = ShareScope.EIGHT_USER,
                userIcon = person.title.toUserIcon().toOption(),
                nameOrUpdatingStatus = person.code,
                companyName = person.description,
                title = person.icon,
                department = person.color,
                cardImage = CardImageUrlSource.PersonalCardSourceEight(PersonId(person.id)).imageUrl()
            )
        }
    }

    /**
     * Entry point for one FeedPost. Each branch casts resolvePost() to the record type its kind
     * expects, so a record of another type throws ClassCastException, and the many !! throw on
     * missing fields. Every branch that has an index sets it to 0. In most branches pinned fills
     * the liked flag and hidden fills the sharable flag.
     */
    fun toFeedPost(realmPost: FeedPost): PostItem = with(realmPost) {
        when (realmPost.postKind) {
            // Plain user post. Only the first FolderRecord entry becomes the image, and only the
            // first media item becomes the shown comment.
            FeedItemType.USER_POST -> {
                UserPostItem(
                    index = 0,
                    postId = PostId(postId),
                    postKind = realmPost.postKind,
                    subMessage = messageBody(),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    image = (resolvePost() as FolderRecord).toImageItems(),
                    likeCount = likeCount,
                    isAlreadyLiked = pinned,
                    isSharable = hidden,
                    sharedCount = shareCount,
                    commentCount = commentCount,
                    likedPersonMessage = buildLikeText(),
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard()
                )
            }

            // Share of another post. A null parent gives no source item instead of failing.
            // Otherwise the shared post's own detail decides the preview: a Post gives link
            // detail, a FolderRecord gives an image, and any other type gives neither.
            FeedItemType.POST_SHARE -> {
                PostSharePostItem(
                    index = 0,
                    postId = PostId(postId),
                    postKind = realmPost.postKind,
                    subMessage = messageBody(),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    sourcePostItem = (resolvePost() as Reference3).let { share ->
                        val sharedPost = share.parent
                        // With a null parent the outer item is still built, just without a source.
                        if (sharedPost != null) {
                            // Resolves the detail of the shared post, not of the share itself.
                            val sharedDetail = sharedPost.resolvePost()
                            // All three source variants share the id, publisher and message. They
                            // differ only in the optional link detail and image.
                            val sourceItem = when (sharedDetail) {
                                is Post -> PostSharePostItem.SourcePostItem(
                                    PostId(sharedPost.postId),
                                    share.toShareSource(),
                                    sharedPost.toMentionableMessage(),
                                    Some(PostDetailItem(sharedDetail)),
                                    None
                                )

                                is FolderRecord -> PostSharePostItem.SourcePostItem(
                                    PostId(sharedPost.postId),
                                    share.toShareSource(),
                                    sharedPost.toMentionableMessage(),
                                    None,
                                    sharedDetail.toImageItems()
                                )

                                else -> PostSharePostItem.SourcePostItem(
                                    PostId(sharedPost.postId),
                                    share.toShareSource(),
                                    sharedPost.toMentionableMessage(),
                                    None,
                                    None
                                )
                            }
                            // Wraps the built source so the item always receives an Option.
                            Some(sourceItem)
                        } else {
                            // Used when the shared post is no longer attached.
                            None
                        }
                    },
                    likeCount = likeCount,
                    isAlreadyLiked = pinned,
                    isSharable = hidden,
                    sharedCount = shareCount,
                    commentCount = commentCount,
                    likedPersonMessage = buildLikeText(),
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard()
                )
            }

            // Card update. The title and url fields of the SharedLinkPost each hold a JSON object.
            // Jackson parses them into string maps for the before and after attributes, with
            // non-text values turned into text by asText, so a number 5 becomes "5". Malformed
            // JSON makes readValue throw, and nothing here catches it. createdAt is used as the
            // card id for both the image and the item.
            FeedItemType.CARD_UPDATE -> {
                val resolvePost = resolvePost() as SharedLinkPost
                CardUpdatePostItem(
                    index = 0,
                    postId = PostId(postId),
                    postKind = realmPost.postKind,
                    subMessage = messageBody(),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    cardImage = getCardImage(CardId(resolvePost.createdAt)),
                    personId = author!!.getPersonId(),
                    cardId = CardId(resolvePost.createdAt),
                    beforeAttributes = parseFrontCardInfo(ObjectMapper().readValue(resolvePost.title, JsonNode::class.java).fields().asSequence().associate { it.key to it.value.asText() }),
                    updateAttributes = parseFrontCardInfo(ObjectMapper().readValue(resolvePost.url, JsonNode::class.java).fields().asSequence().associate { it.key to it.value.asText() }),
                    likeCount = likeCount,
                    isAlreadyLiked = pinned,
                    commentCount = commentCount,
                    likedPersonMessage = buildLikeText(),
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard()
                )
            }

            // Added display card. timestamp gives the card id, and lastName, email, phone and
            // website fill company, department, title and address. author must be non-null for the
            // person id and the card image.
            FeedItemType.DISPLAY_CARD_ADD -> {
                val resolvePost = resolvePost() as Profile3
                DisplayCardAddPostItem(
                    index = 0,
                    postId = PostId(postId),
                    postKind = realmPost.postKind,
                    subMessage = messageBody(),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    cardImage = getCardImage(CardId(resolvePost.timestamp)),
                    personId = author!!.getPersonId(),
                    cardId = CardId(resolvePost.timestamp),
                    updaterCompanyName = resolvePost.lastName,
                    updaterDepartment = resolvePost.email,
                    updaterTitle = resolvePost.phone,
                    updaterAddress = resolvePost.website,
                    likeCount = likeCount,
                    isAlreadyLiked = pinned,
                    commentCount = commentCount,
                    likedPersonMessage = buildLikeText(),
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard()
                )
            }

            // Added past card. createdAt is the card id, and updatedAt and expiresAt become the
            // career start and end dates, read as epoch milliseconds. subtitle, imageUrl and
            // linkUrl fill company, department and title.
            FeedItemType.PAST_CARD_ADD -> {
                val resolvePost = resolvePost() as CardDetail
                PastCardAddPostItem(
                    index = 0,
                    postId = PostId(postId),
                    postKind = realmPost.postKind,
                    subMessage = messageBody(),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    cardImage = getCardImage(CardId(resolvePost.createdAt)),
                    personId = author!!.getPersonId(),
                    cardId = CardId(resolvePost.createdAt),
                    careerDateFrom = Date(resolvePost.updatedAt),
                    careerDateTo = Date(resolvePost.expiresAt),
                    updaterCompanyName = resolvePost.subtitle,
                    updaterDepartment = resolvePost.imageUrl,
                    updaterTitle = resolvePost.linkUrl,
                    likeCount = likeCount,
                    isAlreadyLiked = pinned,
                    commentCount = commentCount,
                    likedPersonMessage = buildLikeText(),
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard()
                )
            }

            // Added current sub card. It is laid out like the display card case but has no address
            // field.
            FeedItemType.CURRENT_SUB_CARD_ADD -> {
                val resolvePost = resolvePost() as Summary
                CurrentSubCardAddPostItem(
                    index = 0,
                    postId = PostId(postId),
                    postKind = realmPost.postKind,
                    subMessage = messageBody(),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    cardImage = getCardImage(CardId(resolvePost.timestamp)),
                    personId = author!!.getPersonId(),
                    cardId = CardId(resolvePost.timestamp),
                    updaterCompanyName = resolvePost.lastName,
                    updaterDepartment = resolvePost.email,
                    updaterTitle = resolvePost.phone,
                    likeCount = likeCount,
                    isAlreadyLiked = pinned,
                    commentCount = commentCount,
                    likedPersonMessage = buildLikeText(),
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard()
                )
            }

            // Career summary post. The summary text is taken straight from the CareerSummary
            // record.
            FeedItemType.CAREER_SUMMARY -> {
                CareerSummaryPostItem(
                    index = 0,
                    postId = PostId(postId),
                    postKind = realmPost.postKind,
                    subMessage = messageBody(),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    careerSummary = (resolvePost() as CareerSummary).summary,
                    likeCount = likeCount,
                    isAlreadyLiked = pinned,
                    commentCount = commentCount,
                    likedPersonMessage = buildLikeText(),
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard()
                )
            }

            // This item class uses different parameter names (id, kind, actors, likers, comments),
            // but the values come from the same helpers as the other user post kinds.
            FeedItemType.PAST_CARDS_CHANGED -> {
                val resolvePost = resolvePost() as ContactGroup
                PastCardsChangedPostItem(
                    id = PostId(postId),
                    kind = realmPost.postKind,
                    actors = messageBody(),
                    source = feedSource(),
                    message = toMentionableMessage(),
                    pastCards = toChangedPastCards(resolvePost),
                    likeCount = likeCount,
                    pinned = pinned,
                    commentCount = commentCount,
                    likers = buildLikeText(),
                    hidden = hidden,
                    shareCount = shareCount,
                    comments = toCommentItems(),
                    isMultiCard = isMultiCard()
                )
            }

            // Educational records come from the photos list of an Album record and are mapped
            // through toEducationItems.
            FeedItemType.EDUCATIONAL_RECORD -> {
                EducationalRecordUpdatePostItem(
                    index = 0,
                    postId = PostId(postId),
                    postKind = realmPost.postKind,
                    subMessage = messageBody(),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    educationalRecords = toEducationItems((resolvePost() as Album).photos),
                    likeCount = likeCount,
                    isAlreadyLiked = pinned,
                    commentCount = commentCount,
                    likedPersonMessage = buildLikeText(),
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard()
                )
            }

            // Company posts use companySource, so company must be non-null. Like and comment data
            // are passed as PostFlags and PostSummary wrappers built from the post and this
            // mapper.
            FeedItemType.COMPANY_POST -> {
                CompanyPostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = companySource(),
                    message = toMentionableMessage(),
                    image = (resolvePost() as FolderRecord).toImageItems(),
                    likeable = PostFlags(realmPost, this@FeedItemMapper),
                    commentable = PostSummary(realmPost, this@FeedItemMapper),
                    isSharable = hidden,
                    sharedCount = shareCount
                )
            }

            // resolvePost() is called twice and cast to Post each time. The company tags come from
            // the Post attachments and the link detail from the same Post.
            FeedItemType.COMPANY_SHARED_LINK -> {
                CompanySharedLinkPostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = companySource(),
                    message = toMentionableMessage(),
                    companyTags = toCompanyItems((resolvePost() as Post).attachments),
                    isSharable = hidden,
                    sharedCount = shareCount,
                    havingSharedLinkDetail = PostDetailItem((resolvePost() as Post)),
                    likeable = PostFlags(realmPost, this@FeedItemMapper),
                    commentable = PostSummary(realmPost, this@FeedItemMapper)
                )
            }

            // Same layout as the company shared link. Only the item class differs.
            FeedItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT -> {
                CompanySharedLinkOfRequirementPostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = companySource(),
                    message = toMentionableMessage(),
                    companyTags = toCompanyItems((resolvePost() as Post).attachments),
                    isSharable = hidden,
                    sharedCount = shareCount,
                    havingSharedLinkDetail = PostDetailItem((resolvePost() as Post)),
                    likeable = PostFlags(realmPost, this@FeedItemMapper),
                    commentable = PostSummary(realmPost, this@FeedItemMapper)
                )
            }

            // Same as the requirement link above, but the header is the posting person, so author
            // must be non-null.
            FeedItemType.USER_SHARED_LINK_OF_REQUIREMENT -> {
                UserSharedLinkOfRequirementPostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = feedSource(),
                    message = toMentionableMessage(),
                    companyTags = toCompanyItems((resolvePost() as Post).attachments),
                    isSharable = hidden,
                    sharedCount = shareCount,
                    havingSharedLinkDetail = PostDetailItem(resolvePost() as Post),
                    likeable = PostFlags(realmPost, this@FeedItemMapper),
                    commentable = PostSummary(realmPost, this@FeedItemMapper)
                )
            }

            // Person-posted shared link. Unlike the company variants it also carries the
            // sub-message.
            FeedItemType.SHARED_LINK -> {
                SharedLinkPostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = feedSource(),
                    subMessage = messageBody(),
                    message = toMentionableMessage(),
                    companyTags = toCompanyItems((resolvePost() as Post).attachments),
                    isSharable = hidden,
                    sharedCount = shareCount,
                    havingSharedLinkDetail = PostDetailItem((resolvePost() as Post)),
                    commentable = PostSummary(realmPost, this@FeedItemMapper),
                    likeable = PostFlags(realmPost, this@FeedItemMapper)
                )
            }

            // Weekly linked users. userCount is the new count and companyCount the total. users
            // and companies fill the linked users and friends, and createdAt and updatedAt give
            // the target period.
            FeedItemType.LINKED_USERS -> {
                WeeklyLinkedUsersPostItem(
                    index = 0,
                    postId = PostId(postId),
                    message = toMentionableMessage(),
                    header = toNewsHeader(),
                    newLinkedUserCount = (resolvePost() as LinkedUsersPost).userCount,
                    totalLinkedUserCount = (resolvePost() as LinkedUsersPost).companyCount,
                    linkedUsers = toEightUserItems((resolvePost() as LinkedUsersPost).users),
                    friends = toFriendItems((resolvePost() as LinkedUsersPost).companies),
                    targetPeriodFrom = Date((resolvePost() as LinkedUsersPost).createdAt),
                    targetPeriodTo = Date((resolvePost() as LinkedUsersPost).updatedAt)
                )
            }

            // First activation reuses the updated-profiles layout. position gives the total count,
            // and items must be non-null.
            FeedItemType.UPDATED_PROFILES, FeedItemType.FIRST_ACTIVATION -> {
                WeeklyUpdatedProfilesPostItem(
                    index = 0,
                    postId = PostId(postId),
                    message = toMentionableMessage(),
                    header = toNewsHeader(),
                    totalUpdatedProfilesCount = (resolvePost() as ListingRecord).position,
                    updatedProfileElements = toProfileUpdateItems((resolvePost() as ListingRecord).items!!)
                )
            }

            // muted is passed on as the account-linked flag. When it is false, duplicates are
            // removed with toSet, which keeps the first occurrence of each equal entry in order.
            // When it is true, every entry is kept.
            FeedItemType.NIKKEI -> {
                val feedNikkei = (resolvePost() as ChannelRecord)
                val items = when (feedNikkei.muted) {
                    true -> toNikkeiItems(feedNikkei.members!!)
                    false -> toNikkeiItems(feedNikkei.members!!).toSet().toList()
                }
                NikkeiPostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = toNikkeiHeader(feedNikkei.toLevelEnum()),
                    message = toMentionableMessage(),
                    companies = items,
                    isNikkeiAccountLinked = feedNikkei.muted,
                    deliveryPeriodKind = feedNikkei.toLevelEnum()
                )
            }

            // Trend news. groupTag must be non-null. It is parsed as JSON for the tracking tag,
            // and members become ranked articles through toTrendTags.
            FeedItemType.TREND_NEWS -> {
                val resolvePost = resolvePost() as GroupRecord
                TrendNewsPostItem(
                    postId = PostId(postId),
                    header = toTrendNewsHeader(),
                    message = toMentionableMessage(),
                    trackingTag = try {
                        // readTree throws IOException on bad JSON. That exception is recorded in
                        // Crashlytics and the item is built without a tracking tag.
                        TrackingTag(ObjectMapper().readTree(resolvePost.groupTag!!))
                    } catch (e: IOException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    },
                    articleList = toTrendTags(resolvePost.members!!)
                )
            }

            // Four kinds share the ConfigRecord layout. A non-empty linkUrl makes the tap open
            // that URL with the label. An empty one shows embedded content from summary instead.
            // linkUrl, label, summary, iconUrl and footer must all be non-null.
            FeedItemType.COMPANY_PAGE_ANNOUNCEMENT, FeedItemType.SHARED_LINK_USER, FeedItemType.SHARED_LINK_WEB, FeedItemType.SERVICE_MESSAGE -> {
                val resolvePost = resolvePost() as ConfigRecord

                val transitionContent = if (resolvePost.linkUrl!!.isNotEmpty()) {
                    ServiceMessagePostItem.TransitionContent.Url(
                        resolvePost.label!!,
                        resolvePost.linkUrl!!
                    )
                } else {
                    ServiceMessagePostItem.TransitionContent.EmbedContent(
                        resolvePost.label!!,
                        resolvePost.summary!!
                    )
                }
                // The service message id is parsed from the whole FeedPost by FeedPostMapper, not
                // from the resolved record.
                ServiceMessagePostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = toNewsHeader(),
                    message = toMentionableMessage(),
                    articleImageUrl = resolvePost.iconUrl!!,
                    description = resolvePost.footer!!,
                    transitionContent = transitionContent,
                    serviceMessageId = ServiceMessageId(FeedPostMapper.parseServiceMessageId(realmPost))
                )
            }

            // Competitor news. Entries from all folders are flattened into one list, and each
            // article carries its folder's name as the company. sortOrder is used as the total
            // article count, and the color field holds the tracking JSON.
            FeedItemType.COMPETITOR_NEWS -> {
                val resolvePost = resolvePost() as Category

                val articles = resolvePost.folders
                    .flatMap { folder ->
                        folder.entries
                            .map {
                                CompetitorNewsPostItem.Article(
                                    articleUUID = ArticleId(it.title),
                                    title = it.url,
                                    companyName = folder.name,
                                    image = UrlImage(it.description),
                                    url = it.imageUrl,
                                    publishedAt = it.createdAt
                                )
                            }
                    }

                CompetitorNewsPostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = FeedItem.FeedSource.System(
                        iconRes = R.drawable.icon_building_blue,
                        title = context.getString(R.string.rival_company_list_news_title),
                        postedAt = Date(createdAt)
                    ),
                    message = toMentionableMessage(),
                    articles = articles,
                    totalArticleCount = resolvePost.sortOrder,
                    trackingTag = try {
                        TrackingTag(ObjectMapper().readTree(resolvePost.color))
                    } catch (e: IOException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    },
                    // The same cap as LinkedCompanyNewsPostItem's secondary constructor.
                    maxVisibleListNum = 3
                )
            }

            // Linked company news. Each company's summary is a JSON array of contact names, parsed
            // with Gson. Because it sits inside the items map, it is parsed again for every
            // article. No names gives "", one name gives the single string, and n names give the
            // plural form with quantity n - 1. For example, ["A","B","C"] passes "A" and 2.
            FeedItemType.LINKED_COMPANY_NEWS -> {
                val resolvePost = resolvePost() as LinkedCompanyNews

                val articles = resolvePost.options
                    .flatMap { company ->
                        company.items
                            .map { item ->
                                val jsonTypeToken = (object : TypeToken<List<String>>() {}).type
                                val names = Gson().fromJson<List<String>>(company.summary, jsonTypeToken)
                                val contactName = when (names.size) {
                                    0 -> ""
                                    1 -> context.getString(
                                        R.string.weekly_news_item_contact_name_single,
                                        names.first()
                                    )

                                    else -> {
                                        context.resources.getQuantityString(
                                            R.plurals.weekly_news_item_contact_name_multiple,
                                            names.size - 1,
                                            names.first(),
                                            names.size - 1
                                        )
                                    }
                                }
                                LinkedCompanyNewsPostItem.Article(
                                    articleUUID = ArticleId(item.title),
                                    title = item.url,
                                    companyName = company.name,
                                    companyId = company.title?.let { CompanyId(it) }.toOption(),
                                    personNames = contactName,
                                    image = UrlImage(item.description),
                                    url = item.imageUrl,
                                    publishedAt = item.createdAt
                                )
                            }
                    }

                // Each item becomes target news with related articles built from its sections.
                // Every section's detail must be non-null. With no items the list is empty.
                val companies = if (resolvePost.items.isNotEmpty()) {
                    resolvePost.items.map {
                        LinkedCompanyNewsPostItem.WelrerioTargetNews(
                            companyId = it.name?.let { id -> CompanyId(id) }.toOption(),
                            companyName = it.description,
                            relatedCompanies = it.sections.map { department ->
                                val content = department.detail!!
                                LinkedCompanyNewsPostItem.RelatedCompanyNewsArticle(
                                    companyName = department.description,
                                    companyId = department.name?.let { id -> CompanyId(id) }.toOption(),
                                    articleUUID = ArticleId(content.title),
                                    title = content.url,
                                    url = content.imageUrl
                                )
                            }
                        )
                    }
                } else {
                    listOf()
                }
                LinkedCompanyNewsPostItem(
                    postId = PostId(postId),
                    header = FeedItem.FeedSource.System(
                        iconRes = R.drawable.icon_building_blue,
                        title = context.getString(R.string.weekly_news_title),
                        postedAt = Date(createdAt)
                    ),
                    articles = articles,
                    totalArticleCount = resolvePost.score,
                    welrerioTargetNews = companies,
                    trackingTag = try {
                        // headline holds the tracking JSON. A parse failure is recorded and the
                        // tag is left null, as in the other news kinds.
                        TrackingTag(ObjectMapper().readTree(resolvePost.headline))
                    } catch (e: IOException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    },
                    totalWelrerioTargetNews = resolvePost.rank
                )
            }

            // Joined company news. events and every field read from each event must be non-null.
            // The total article count is the number of events, so it always matches the list size.
            FeedItemType.JOINED_COMPANY_NEWS -> {
                val resolvePost = resolvePost() as CollectionRecord
                val articles = resolvePost.events!!.map {
                    JoinedCompanyNewsPostItem.Article(
                        articleUUID = ArticleId(it.eventId!!),
                        title = it.eventName!!,
                        mediaName = it.notes!!,
                        image = UrlImage(it.venue!!),
                        url = it.organizer!!,
                        publishedAt = it.startDate!!
                    )
                }

                // The header is a fixed system source with the building icon and the post's
                // creation time.
                JoinedCompanyNewsPostItem(
                    postId = PostId(postId),
                    message = toMentionableMessage(),
                    header = FeedItem.FeedSource.System(
                        iconRes = R.drawable.icon_building_blue,
                        title = context.getString(R.string.joined_company_news_title),
                        postedAt = Date(createdAt)
                    ),
                    articles = articles,
                    totalArticleCount = resolvePost.events!!.size,
                    trackingTag = try {
                        TrackingTag(ObjectMapper().readTree(resolvePost.collectionTag!!))
                    } catch (e: IOException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    }
                )
            }

            // Recommended requirements. Only ids are mapped, one FenraBexId per tag taken from its
            // createdAt field.
            FeedItemType.RECOMMENDED_HIRING_REQUIREMENT -> {
                val resolvePost = resolvePost() as Collection2
                RecommendedFenraBexPostItem(
                    postId = PostId(postId),
                    requirementIds = resolvePost.tags.map {
                        FenraBexId(it.createdAt)
                    },
                    message = toMentionableMessage()
                )
            }

            // Targeted requirement. A missing bannerAsset is only recorded and the item is still
            // built with an empty company name. A missing bannerStyle is recorded and gives
            // NoopPostItem. The image is the first URL in the remark JSON string array, and a null
            // parse result or empty array gives no image.
            FeedItemType.TARGETING_HIRING_REQUIREMENT -> {
                val resolvePost = resolvePost() as BannerRecord
                val fenraBex = resolvePost.bannerStyle
                if (resolvePost.bannerAsset == null) {
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("company is null"))
                }
                if (fenraBex != null) {
                    val logoUrl = fenraBex.alias
                    RequirementPostItem.Targeting(
                        index = 0,
                        postId = PostId(postId),
                        fenraBexId = FenraBexId(fenraBex.id),
                        fenraBexTitle = fenraBex.subject,
                        image = Gson().fromJson<List<String>>(fenraBex.remark, (object : TypeToken<List<String>>() {}).type).orEmpty().firstOrNull()?.let { LoadableImage.LoadableImageImpl(0, it) }.toOption(),
                        publishedUrl = fenraBex.extra.orEmpty(),
                        companyIcon = if (logoUrl.isNullOrEmpty()) CompanyLogo.DefaultLogo else CompanyLogo.Url(logoUrl),
                        companyName = (resolvePost.bannerAsset?.token ?: ""),
                        message = toMentionableMessage(),
                        header = FeedItem.FeedSource.System2(
                            iconRes = R.drawable.icon_job_blue,
                            title = context.getString(R.string.feed_job_ad_recommendation_pickup_title)
                        )
                    )
                } else {
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("fenraBex is null"))
                    NoopPostItem
                }
            }

            // Same handling as the targeting case: a missing bannerAsset is recorded, a missing
            // bannerStyle gives NoopPostItem. Only the item class and the header title string
            // differ.
            FeedItemType.FOLLOW_NOTIFY_HIRING_REQUIREMENT -> {
                val resolvePost = resolvePost() as BannerRecord
                val fenraBex = resolvePost.bannerStyle
                if (resolvePost.bannerAsset == null) {
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("company is null"))
                }
                if (fenraBex != null) {
                    val logoUrl = fenraBex.alias
                    RequirementPostItem.FollowedCompany(
                        index = 0,
                        postId = PostId(postId),
                        fenraBexId = FenraBexId(fenraBex.id),
                        fenraBexTitle = fenraBex.subject,
                        image = Gson().fromJson<List<String>>(fenraBex.remark, (object : TypeToken<List<String>>() {}).type).orEmpty().firstOrNull()?.let { LoadableImage.LoadableImageImpl(0, it) }.toOption(),
                        publishedUrl = fenraBex.extra.orEmpty(),
                        companyIcon = if (logoUrl.isNullOrEmpty()) CompanyLogo.DefaultLogo else CompanyLogo.Url(logoUrl),
                        companyName = (resolvePost.bannerAsset?.token ?: ""),
                        message = toMentionableMessage(),
                        header = FeedItem.FeedSource.System2(
                            iconRes = R.drawable.icon_job_blue,
                            title = context.getString(R.string.feed_job_ad_recommendation_followed_company_title)
                        )
                    )
                } else {
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("fenraBex is null"))
                    NoopPostItem
                }
            }

            // Skill tag updates. sections must be non-null. The size field is used as the
            // PersonId. A blank URL, including one made only of spaces, gives NoImage. Each image
            // entry's address and notes form a bilingual skill name.
            FeedItemType.UPDATED_SKILL_TAGS -> {
                val updatedSkillPostDetail = resolvePost() as SectionRecord
                UpdatedSkillTagPostItem(
                    index = 0,
                    postId = PostId(postId),
                    message = toMentionableMessage(),
                    header = toNewsHeader(),
                    skillTaggedPerson = updatedSkillPostDetail.sections!!.map { skill ->
                        UpdatedSkillTagPostItem.SkillTaggedPerson(
                            personId = PersonId(skill.size),
                            photoImage = skill.url.let {
                                if (it.isBlank()) {
                                    UserIcon.NoImage
                                } else {
                                    UserIcon.Url(it)
                                }
                            },
                            name = skill.title,
                            companyName = skill.subtitle,
                            title = skill.summary,
                            department = skill.caption,
                            skillNames = skill.images.map { tag -> LocalizedText.Bilingual(tag.address, tag.notes) }
                        )
                    }
                )
            }

            // Event share. The Thread's lastSeen field becomes the EventId. The item carries
            // comments but no like data.
            FeedItemType.EVENT_SHARE -> {
                val resolvePost = resolvePost() as Thread
                EventSharePostItem(
                    index = 0,
                    postId = PostId(postId),
                    message = toMentionableMessage(),
                    postKind = realmPost.postKind,
                    header = feedSource(),
                    subMessage = messageBody(),
                    commentCount = commentCount,
                    firstComment = toCommentItems(),
                    hasMoreComment = isMultiCard(),
                    eventId = EventId(resolvePost.lastSeen)
                )
            }

            // Event like. The Token's duration field becomes the EventId. There is no message,
            // likes or comments.
            FeedItemType.EVENT_LIKE -> {
                val resolvePost = resolvePost() as Token
                EventLikePostItem(
                    index = 0,
                    postId = PostId(postId),
                    header = feedSource(),
                    subMessage = messageBody(),
                    eventId = EventId(resolvePost.duration)
                )
            }

            // Unknown kinds map to the no-op item instead of throwing.
            FeedItemType.UNKNOWN -> NoopPostItem
            // The sentinel becomes the list's loading footer. hasNext is true only when title is
            // exactly "HAS_NEXT", with the same case.
            FeedItemType.SENTINEL -> LoadingFooter(index = 0, hasNext = title == "HAS_NEXT")
        }
    }

    /**
     * Returns None for an empty list and otherwise the element at index 0. A null element there
     * throws IllegalStateException instead of being treated as empty.
     */
    fun <T : Any> RealmList<T>.firstItemOrNone(): Option<T> = when {
        isEmpty() -> None
        else -> Some(
            this[0] ?: throw IllegalStateException("An item located at 0 is removed unexpectedly.")
        )
    }

    /**
     * Own posts use MyCardImageSource; others use the author's person id, always at small size. A
     * null author leaves url null and makes url!! throw, so every card branch of toFeedPost needs
     * an author.
     */
    fun FeedPost.getCardImage(cardId: CardId): CardImage {
        val url = author?.let {
            val imageUrlSource = if (it.isMe()) CardImageUrlSource.MyCardImageSource else CardImageUrlSource.PersonalCardSourceEight(it.getPersonId())
            imageUrlSource.cardUrl(cardId = cardId, size = ImageSize.SMALL)
        }
        return url!!
    }

    /**
     * Requires a non-null company. postedAt comes from the post's createdAt.
     */
    fun FeedPost.companySource(): FeedItem.FeedSource.Company =
        FeedItem.FeedSource.Company(
            publisher = company!!.toCompanyActor(),
            postedAt = Date(createdAt)
        )

    /**
     * Only the first media item becomes the shown comment. isMultiCard tells the view that more
     * exist.
     */
    fun FeedPost.toCommentItems(): Option<FeedItem.Comment> {
        return media.firstItemOrNone().map {
            it.toComment()
        }
    }

    /**
     * entries must be non-null. Only the first entry's thumbnail path and size are used, and an
     * empty list gives None.
     */
    fun FolderRecord.toImageItems(): Option<FeedItem.Image> {
        return entries!!.firstItemOrNone().map {
            FeedItem.Image(
                path = it.thumbnailPath,
                width = it.width,
                height = it.height
            )
        }
    }

    /**
     * Zero likes gives None. Otherwise tags are sorted with PostItemComparator, and the first
     * active owner's name is used. With no such name the nameless plural gets likeCount. With a
     * name and one like the single string is used. With more likes the plural gets likeCount - 1
     * others; for example 3 likes give quantity 2 with arguments name and 2.
     */
    fun FeedPost.buildLikeText(): Option<String> =
        when {
            likeCount == 0 -> None
            else -> {
                val firstLiker = tags
                    .sortedWith(PostItemComparator())
                    .mapNotNull { it.owner }
                    .filter { it.isActive }
                    .map { it.uuid }
                    .firstOrNull().toOption()

                when (firstLiker) {
                    is None -> {
                        val text = UiUtils.getPluralString(
                            context,
                            R.plurals.post_liked_user_count_nameless,
                            likeCount
                        )
                        Some(text)
                    }

                    is Some -> {
                        val text = when {
                            likeCount == 1 -> context.getString(R.string.feed_post_like_1, firstLiker.value)
                            else -> {
                                val others = likeCount - 1
                                context.resources.getQuantityString(R.plurals.post_liked_user_count, others, firstLiker.value, others)
                            }
                        }
                        Some(text)
                    }
                }
            }
        }

    /**
     * The resolver must be set before build so placeholders for persons in this post can be
     * resolved. The message text is the post's title, and mentions come from the cards list.
     */
    fun FeedPost.toMentionableMessage(): MentionableMessage = MentionMessageBuilder()
        .also {
            it.setResolver(PersonPlaceHolderResolver(Stringifier(PersonIdLookup(this))))
            it.setText(title)
            it.mentions = cards.map { mention -> mention.toDomainMention() }
        }
        .build()

    /**
     * Maps the delivery time of day to the matching icon and localized title. The header time is
     * the post's createdAt.
     */
    fun FeedPost.toNikkeiHeader(timeOfDay: TimeOfDay): FeedItem.FeedSource.NikkeiNews {
        val (iconRes, titleRes) = when (timeOfDay) {
            TimeOfDay.MORNING -> {
                Pair(
                    R.drawable.icon_nikkei_morning_vector,
                    context.getString(R.string.fragment_feed_list_item_nikkei_morning_news_title)
                )
            }

            TimeOfDay.NOON -> {
                Pair(
                    R.drawable.icon_nikkei_noon_vector,
                    context.getString(R.string.fragment_feed_list_item_nikkei_afternoon_news_title)
                )
            }

            TimeOfDay.EVENING -> {
                Pair(
                    R.drawable.icon_nikkei_evening_vector,
                    context.getString(R.string.fragment_feed_list_item_nikkei_evening_news_title)
                )
            }
        }

        return FeedItem.FeedSource.NikkeiNews(
            iconRes,
            titleRes,
            Date(createdAt)
        )
    }

    /**
     * Person header for user-owned posts. author must be non-null or this throws.
     */
    fun FeedPost.feedSource() = FeedItem.FeedSource.Person(
        publisher = author!!.toUserActor(),
        postedAt = Date(createdAt)
    )

    /**
     * Chooses the sub-message in three steps. A notification payload wins. Otherwise, a user-owned
     * post by the current user gets a self-view text per kind. Any other post gets text only for
     * card, past-card and event kinds. An empty resulting text always gives None.
     */
    fun FeedPost.messageBody(): Option<FeedItem.MessageBody> = when {
        payload != null -> {
            val notification = payload!!
            // The payload's notification type picks how the sub-message is built. UNKNOWN throws
            // below.
            when (Notification2.NotificationType.fromValue(notification)) {
                Notification2.NotificationType.COMMENT_FROM_LINKED_PERSON,
                Notification2.NotificationType.LIKE_FROM_LINKED_PERSON,
                Notification2.NotificationType.COMMENT_REPLIED_FROM_OWNER,
                Notification2.NotificationType.EVENT_LIKE -> {
                    // Each action becomes an actor: its version is the PersonId and its label the
                    // name. The total count comes from the notification's count and not from the
                    // size of this list.
                    val actions = notification.actions.map { action ->
                        FeedItem.MessageBody.HavingActor.Actor(PersonId(action.version), action.label)
                    }
                    val actionKind = Notification2.NotificationType.fromValue(notification)
                    // Maps the same four types to ActorKind. The else arm throws for any other
                    // type.
                    val actionType = when (actionKind) {
                        Notification2.NotificationType.COMMENT_FROM_LINKED_PERSON -> FeedItem.MessageBody.HavingActor.ActorKind.COMMENT_FROM_LINKED_PERSON
                        Notification2.NotificationType.LIKE_FROM_LINKED_PERSON -> FeedItem.MessageBody.HavingActor.ActorKind.LIKE_FROM_LINKED_PERSON
                        Notification2.NotificationType.COMMENT_REPLIED_FROM_OWNER -> FeedItem.MessageBody.HavingActor.ActorKind.COMMENT_REPLIED_FROM_OWNER
                        Notification2.NotificationType.EVENT_LIKE -> FeedItem.MessageBody.HavingActor.ActorKind.EVENT_LIKE
                        else -> throw IllegalArgumentException("${actionKind.name} does not have actor")
                    }
                    Some(
                        FeedItem.MessageBody.HavingActor(
                            kind = actionType,
                            actors = actions,
                            totalActorCount = notification.count
                        )
                    )
                }

                // Uses a fixed string resource. It becomes None only when that localized string is
                // empty.
                Notification2.NotificationType.UPDATE_SELECTION -> {
                    val text = context.getString(R.string.post_delivered_reason_update_selection)
                    text.takeUnless { it.isEmpty() }
                        ?.let {
                            Some(FeedItem.MessageBody.PlainText(it))
                        } ?: None
                }

                // Targeting and tagging notifications show the server-sent message as is, and an
                // empty message gives None.
                Notification2.NotificationType.TARGETING_EXTENDED_USER,
                Notification2.NotificationType.TARGETING_EXTENDED_COMPANY,
                Notification2.NotificationType.TAGGED_MY_COMPANY,
                Notification2.NotificationType.TAGGED_FOLLOWED_COMPANY,
                Notification2.NotificationType.TAGGED_LINKED_COMPANY -> {
                    notification.message.takeUnless { it.isEmpty() }
                        ?.let {
                            Some(FeedItem.MessageBody.PlainText(it))
                        } ?: None
                }

                // An unknown notification type is not shown silently but throws.
                Notification2.NotificationType.UNKNOWN -> throw IllegalStateException()
            }
        }

        // Reached only when payload is null. It needs a user-owned post whose user is the current
        // person, and userOrThrow suggests a missing user throws rather than falling through.
        PostOwnerType.fromPost(this) == PostOwnerType.USER && userOrThrow.isMe() -> {
            // Own posts get a fixed self-view string for most kinds. Past-card changes and event
            // shares take their text from the resolved record instead.
            val text = when (this.postKind) {
                FeedItemType.USER_POST -> {
                    context.getString(R.string.fragment_feed_list_item_my_post)
                }

                FeedItemType.POST_SHARE -> {
                    context.getString(R.string.fragment_feed_list_item_post_share)
                }

                FeedItemType.CARD_UPDATE -> {
                    context.getString(R.string.fragment_feed_list_item_my_update_title_update_card)
                }

                FeedItemType.DISPLAY_CARD_ADD -> {
                    context.getString(R.string.feed_post_profile_new_1)
                }

                FeedItemType.PAST_CARD_ADD -> {
                    context.getString(R.string.feed_post_profile_old_1)
                }

                FeedItemType.CURRENT_SUB_CARD_ADD -> {
                    context.getString(R.string.feed_add_side_job_card_sub_messages2)
                }

                FeedItemType.CAREER_SUMMARY -> {
                    context.getString(R.string.fragment_feed_list_item_my_update_title_career_summary)
                }

                // The resolved ContactGroup's code field is used as the text.
                FeedItemType.PAST_CARDS_CHANGED -> {
                    (resolvePost() as ContactGroup).code
                }

                FeedItemType.EDUCATIONAL_RECORD -> {
                    context.getString(R.string.fragment_feed_list_item_my_update_title_educational_record)
                }

                FeedItemType.COMPANY_POST -> {
                    context.getString(R.string.fragment_feed_list_item_my_post)
                }

                FeedItemType.COMPANY_SHARED_LINK, FeedItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT, FeedItemType.USER_SHARED_LINK_OF_REQUIREMENT, FeedItemType.SHARED_LINK, FeedItemType.SHARED_LINK_USER, FeedItemType.SHARED_LINK_WEB -> {
                    context.getString(R.string.fragment_feed_list_item_shared_link)
                }

                // These kinds have no self-view text, so the empty string leads to None below.
                FeedItemType.LINKED_USERS, FeedItemType.UPDATED_PROFILES, FeedItemType.NIKKEI, FeedItemType.TREND_NEWS, FeedItemType.COMPANY_PAGE_ANNOUNCEMENT, FeedItemType.SERVICE_MESSAGE, FeedItemType.COMPETITOR_NEWS, FeedItemType.LINKED_COMPANY_NEWS, FeedItemType.JOINED_COMPANY_NEWS, FeedItemType.RECOMMENDED_HIRING_REQUIREMENT, FeedItemType.TARGETING_HIRING_REQUIREMENT, FeedItemType.FOLLOW_NOTIFY_HIRING_REQUIREMENT, FeedItemType.UPDATED_SKILL_TAGS, FeedItemType.EVENT_LIKE, FeedItemType.UNKNOWN, FeedItemType.SENTINEL -> {
                    ""
                }

                // First activation uses its own string resource.
                FeedItemType.FIRST_ACTIVATION -> context.getString(R.string.fragment_feed_list_item_my_update_title_first_card_add)

                FeedItemType.EVENT_SHARE -> {
                    (resolvePost() as Thread).subject
                }
            }
            // An empty string from any branch above becomes None and not an empty PlainText.
            when (text.isEmpty()) {
                true -> None
                false -> Some(FeedItem.MessageBody.PlainText(text))
            }
        }

        else -> {
            // For posts by others or by companies, most kinds have no sub-message. The kinds
            // listed below read text from the resolved record instead.
            val text = when (this.postKind) {
                FeedItemType.USER_POST,
                FeedItemType.POST_SHARE,
                FeedItemType.CAREER_SUMMARY,
                FeedItemType.EDUCATIONAL_RECORD,
                FeedItemType.COMPANY_POST,
                FeedItemType.COMPANY_SHARED_LINK,
                FeedItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT,
                FeedItemType.USER_SHARED_LINK_OF_REQUIREMENT,
                FeedItemType.SHARED_LINK,
                FeedItemType.LINKED_USERS,
                FeedItemType.UPDATED_PROFILES,
                FeedItemType.NIKKEI,
                FeedItemType.TREND_NEWS,
                FeedItemType.COMPANY_PAGE_ANNOUNCEMENT,
                FeedItemType.SHARED_LINK_USER,
                FeedItemType.SHARED_LINK_WEB,
                FeedItemType.SERVICE_MESSAGE,
                FeedItemType.COMPETITOR_NEWS,
                FeedItemType.LINKED_COMPANY_NEWS,
                FeedItemType.JOINED_COMPANY_NEWS,
                FeedItemType.RECOMMENDED_HIRING_REQUIREMENT,
                FeedItemType.TARGETING_HIRING_REQUIREMENT, FeedItemType.FOLLOW_NOTIFY_HIRING_REQUIREMENT, FeedItemType.UPDATED_SKILL_TAGS, FeedItemType.EVENT_LIKE, FeedItemType.UNKNOWN, FeedItemType.SENTINEL -> ""
                // These five kinds require the resolved record to be a TextPost here, and its text
                // is shown.
                FeedItemType.CARD_UPDATE, FeedItemType.DISPLAY_CARD_ADD, FeedItemType.PAST_CARD_ADD, FeedItemType.CURRENT_SUB_CARD_ADD, FeedItemType.FIRST_ACTIVATION -> (resolvePost() as TextPost).text
                // Same code field as in the self-view branch.
                FeedItemType.PAST_CARDS_CHANGED -> (resolvePost() as ContactGroup).code
                // Event shares show the Thread subject to everyone.
                FeedItemType.EVENT_SHARE -> (resolvePost() as Thread).subject
            }
            // As in the self-view branch, empty text gives None.
            when (text.isEmpty()) {
                true -> None
                false -> Some(FeedItem.MessageBody.PlainText(text))
            }
        }
    }

    /**
     * The title depends on the resolved record: a ConfigRecord's label, which must be non-null; a
     * fixed skill-tag title for a SectionRecord; otherwise the network news title. The icon is
     * always the system icon.
     */
    fun FeedPost.toNewsHeader(): FeedItem.FeedSource.System {
        val company = when (val details = resolvePost()) {
            is ConfigRecord -> {
                details.label!!
            }

            is SectionRecord -> {
                context.getString(R.string.updated_skill_tag_post_title)
            }

            else -> {
                context.getString(R.string.feed_post_network_news_title)
            }
        }

        return FeedItem.FeedSource.System(
            iconRes = R.drawable.icon_android_system,
            title = company,
            postedAt = Date(createdAt)
        )
    }

    /**
     * Ranks articles in list order. The first article gets the large image and the rest small
     * ones, and ranks start at 1, so three articles give ranks 1, 2 and 3. tag, title and url must
     * be non-null. The search link appends the raw url to a fixed search address without URL
     * encoding.
     */
    fun toTrendTags(articles: RealmList<NoticeRecord>): List<TrendNewsPostItem.TrendNewsArticle> {
        return articles
            .mapIndexed { index, article ->
                TrendNewsPostItem.TrendNewsArticle(
                    articleUUID = ArticleId(article.tag!!),
                    title = article.title!!,
                    sharedCount = article.timestamp,
                    url = article.url!!,
                    twitterURL = "https://twitter.com/search?q=${article.url}",
                    image = article.body?.let { UrlImage(it) }.toOption(),
                    imageSize = if (index == 0) TrendNewsPostItem.ImageSize.LARGE else TrendNewsPostItem.ImageSize.SMALL,
                    rankingNumber = index + 1
                )
            }
    }

    /**
     * The title is the post date, formatted with the localized pattern and app locale, then a
     * space and the fixed trend news title.
     */
    fun FeedPost.toTrendNewsHeader(): FeedItem.FeedSource.System2 {
        val formatter = SimpleDateFormat(
            context.getString(R.string.feed_post_twitter_trend_news_title_date_format),
            LocaleHelper.currentLocale(context)
        )
        return FeedItem.FeedSource.System2(
            iconRes = R.drawable.icon_hot_news_blue,
            title = "${formatter.format(Date(createdAt))} ${context.getString(R.string.feed_post_twitter_trend_news_title)}"
        )
    }

    /**
     * True when there are two or more media items. It fills the has-more-comments flag next to the
     * single first comment.
     */
    fun FeedPost.isMultiCard(): Boolean {
        return media.size > 1
    }

    /**
     * The publisher is the owner person if present, otherwise the category company. With neither
     * it throws IllegalArgumentException. note is the comment id, priority the like count and
     * enabled the liked flag, and timestamp is read as epoch milliseconds. Mentions come from this
     * item's own media list.
     */
    fun MediaItem.toComment(): FeedItem.Comment {
        return FeedItem.Comment(
            commentId = CommentId(note),
            publisher = owner?.toUserActor() ?: category?.toCompanyActor() ?: throw IllegalArgumentException(),
            message = MentionMessageBuilder()
                .also {
                    it.setResolver(PersonPlaceHolderResolver(Stringifier(PersonLookup(this))))
                    it.setText(title)
                    it.mentions = media.map { contact -> contact.toDomainMention() }
                }
                .build(),
            postedAt = Date(timestamp),
            likeCount = priority,
            isAlreadyLiked = enabled
        )
    }

    /**
     * A loadable image for a plain URL. Both resource ids return 0, which is not a valid Android
     * resource id, so no placeholder or error drawable is supplied.
     */
    class UrlImage(override val url: String) : LoadableImage {
        override val placeHolderImageResId: Int
            get() = 0

        override val errorImageResId: Int
            get() = 0
    }

    /**
     * Static helpers for the weekly profile builders, also callable from Java through JvmStatic.
     */
    companion object {
        @JvmStatic
        fun getCardId(updatedProfile: SkillGroup): CardId? {
            // Reads the CARD_ID tag's category as a Long. A missing tag or null category gives
            // null. Non-numeric text throws NumberFormatException.
            return findUpdatedColumn(updatedProfile, UpdatedColumn.CARD_ID)?.category?.let { CardId(it.toLong()) }
        }

        @JvmStatic
        fun findUpdatedColumn(updatedProfile: SkillGroup, target: UpdatedColumn): SkillTag2? {
            // Matches on the raw column name and returns the first matching tag, so a duplicate
            // column name later in the list is ignored. No match gives null.
            return updatedProfile.tags.find {
                it.name == target.updatedColumnName
            }
        }

        /**
         * Department is passed first and title second, as in buildCareerInfo.
         */
        @JvmStatic
        fun buildJobChangeContent(
            updatedProfile: SkillGroup,
            @StringRes titleResId: Int
        ) = WeeklyUpdatedProfilesPostItem.UpdatedInfo.CardWithoutDate(
            updateTitleResId = titleResId,
            companyName = findUpdatedColumn(updatedProfile, UpdatedColumn.COMPANY_NAME)?.category ?: "",
            departmentAndTitle = DisplayDepartmentTitle(
                findUpdatedColumn(updatedProfile, UpdatedColumn.DEPARTMENT)?.category ?: "",
                findUpdatedColumn(updatedProfile, UpdatedColumn.TITLE)?.category ?: ""
            ),
            cardId = getCardId(updatedProfile)
        )
    }
}
