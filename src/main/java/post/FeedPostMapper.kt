/*
 * Turns one feed item JSON node into a FeedPost and stores it in Realm. The numeric "kind" selects
 * which entity type is built from the "detail" object, and that entity becomes the post's
 * cachedPost. After that, the fields every item has are filled in: counters, publisher, likes,
 * comments and mentions. parsePost drives the flow: findOrCreatePost reuses a stored FeedPost with
 * the same "id" or makes a new one, fillPostFromJson fills it, and copyPostToRealm saves the
 * payload before the post. Share items recurse, because the inner "post" goes through parsePost
 * again. Every write uses copyToRealmOrUpdate, so callers must hold a Realm write transaction.
 */
package post

import app.card.childNode
import app.card.longOrDefault
import app.card.nonNullString
import app.card.getStringOrDefault
import app.card.parseJobApply
import app.card.getInt
import app.card.getLong
import app.card.getString
import app.card.textOrNull
import app.core.sd.DateParser
import app.core.parser.HiringRequirementMapper
import app.core.parser.LikeMapper
import app.model.AddressRecord
import app.model.ExperienceEntry
import app.model.PersonSummary
import app.model.SkillGroup
import app.model.Setting
import app.model.SkillTag2
import app.model3.CardDetail
import app.model3.CareerSummary
import app.model3.Category
import app.model3.ChannelRecord
import app.model3.Contact
import app.model3.ContactGroup
import app.model3.Credential
import app.model3.Album
import app.model3.EventRecord
import app.model3.FeedPost
import app.model3.Folder
import app.model3.FolderRecord
import app.model3.LinkedUsersPost
import app.model3.ListingRecord
import app.model3.Link
import app.model3.MediaItem2
import app.model3.Post
import app.model3.PostDetail
import app.model3.PostOwnerType
import app.model3.Profile3
import app.model3.Summary
import app.model3.Reference2
import app.model3.Reference3
import app.model3.ScheduleRecord
import app.model3.SharedLinkPost
import app.model3.Thread
import app.model3.Token
import app.news.NewsInfoMapper
import app.post.item.FeedItemType
import app.push.PushMessageMapper
import app.sync.ProfileApiMapper
import app.util.toDate
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import com.fasterxml.jackson.databind.JsonNode
import java.text.ParseException

/**
 * 混合Post系API形式をFeedPostに展開します.
 */
object FeedPostMapper {
    /**
     * Fills the given post in place and returns it. It returns null as soon as the kind matches no
     * branch, and in that case neither cachedPost nor any common field is written. "kind" and "id"
     * are read with get, so if either key is missing get returns null and the next call on it
     * throws. Most branches also call straight into details, so they need a "detail" object; only
     * the share and the USER_POST/COMPANY_POST branches guard against it being absent.
     */
    @Suppress("MemberVisibilityCanPrivate")
    fun fillPostFromJson(realm: Realm, post: FeedPost, node: JsonNode): FeedPost? {
        val kindIndex = node.get("kind").asInt()
        val postId = node.get("id").asText()
        val details = node.get("detail")
        val kind = FeedItemType.of(kindIndex)

        // The value of this when becomes the payload. The else branch returns from the whole
        // method, so a post of an unhandled kind keeps its earlier cachedPost.
        post.cachedPost = when (kind) {
            FeedItemType.POST_SHARE -> {
                val entity = Reference3()
                entity.name = postId
                // The safe call yields null when "detail" or its "post" is absent. The Reference3
                // is then returned unmanaged with only name set, and copyPostToRealm stores it
                // later.
                val share = details?.get("post")
                when {
                    share == null -> entity
                    else -> {
                        details.toString()
                        // Parses, fills and saves the shared post through the same pipeline. If
                        // its own kind is unhandled, parsePost returns null and parent stays null.
                        entity.parent = parsePost(realm, share)
                        // This branch alone returns an already managed copy, so cachedPost points
                        // at the Realm object rather than the local one.
                        realm.copyToRealmOrUpdate(entity)
                    }
                }
            }
            FeedItemType.CARD_UPDATE -> {
                val entity = SharedLinkPost()
                entity.postId = postId
                with(details) {
                    // asLong(0L) gives 0 when the value is not numeric. The two attribute fields
                    // below keep the raw JSON text of their whole objects, because toString
                    // serialises the node instead of reading one value.
                    entity.createdAt = get("update_card_id").asLong(0L)
                    entity.title = get("before_attributes").toString()
                    entity.url = get("update_attributes").toString()
                    entity.pinned = get("card_image_changed").asBoolean(false)
                    // content starts as "" and is replaced only when "sub_message" is present, so
                    // it is never left unset.
                    entity.content = ""
                    if (has("sub_message")) {
                        entity.content = get("sub_message").asText("")
                    }
                }
                entity
            }
            FeedItemType.COMPANY_PAGE_ANNOUNCEMENT -> {
                val entity = Credential()
                entity.name = postId
                with(details) {
                    // asText without a default turns a JSON null into the text "null". The company
                    // profile is parsed but not saved here.
                    entity.secret = get("sub_message").asText()
                    entity.account = ProfileApiMapper.parseCompany(get("company_profile"))
                }
                entity
            }
            FeedItemType.DISPLAY_CARD_ADD -> {
                val entity = Profile3()
                entity.name = postId
                with(details) {
                    // The "updator_" keys land in Profile3 fields as written here: name into
                    // firstName, company name into lastName, department into email, title into
                    // phone and address into website.
                    entity.timestamp = get("update_card_id").asLong(0L)
                    entity.firstName = get("updator_name").asText("")
                    entity.lastName = get("updator_company_name").asText("")
                    entity.email = get("updator_department").asText("")
                    entity.phone = get("updator_title").asText("")
                    entity.website = get("updator_address").asText("")
                    // sub_message is optional. When it is absent, bio becomes "" rather
                    // than null.
                    entity.bio = when {
                        has("sub_message") -> get("sub_message").asText("")
                        else -> ""
                    }
                }
                entity
            }
            FeedItemType.CURRENT_SUB_CARD_ADD -> {
                val entity = Summary()
                with(entity) {
                    name = postId
                    with(details) {
                        // Same field mapping as DISPLAY_CARD_ADD, but it reads "updater_" keys and
                        // goes through the app.card helpers with "" and 0 as the fallbacks.
                        timestamp = longOrDefault("update_card_id", 0L)
                        firstName = nonNullString("updater_name", "")
                        lastName = nonNullString("updater_company_name", "")
                        email = nonNullString("updater_department", "")
                        phone = nonNullString("updater_title", "")
                        website = nonNullString("updater_address", "")
                        bio = nonNullString("sub_message", "")
                    }
                }
                entity
            }
            FeedItemType.PAST_CARD_ADD -> {
                val entity = CardDetail()
                entity.postId = postId
                with(details) {
                    entity.createdAt = get("update_card_id").asLong(0L)
                    // A JSON null date becomes 0L. Any other text must parse with
                    // DateParser.dateFormat(). A ParseException is printed and then rethrown as a
                    // RuntimeException, which ends the mapping of this item and of its caller.
                    try {
                        entity.updatedAt = when {
                            get("career_date_from").isNull -> 0L
                            else -> DateParser.dateFormat().parse(get("career_date_from").asText()).time
                        }
                        entity.expiresAt = when {
                            get("career_date_to").isNull -> 0L
                            else -> DateParser.dateFormat().parse(get("career_date_to").asText()).time
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        throw RuntimeException()
                    }
                    entity.title = get("updator_name").asText("")
                    entity.subtitle = get("updator_company_name").asText("")
                    entity.imageUrl = get("updator_department").asText("")
                    // Only "updator_title" and "sub_message" are optional here and fall back to
                    // "". The other updator keys are read without a presence check.
                    entity.linkUrl = when {
                        has("updator_title") -> get("updator_title").asText("")
                        else -> ""
                    }
                    entity.label = when {
                        has("sub_message") -> get("sub_message").asText("")
                        else -> ""
                    }
                }
                entity
            }
            FeedItemType.PAST_CARDS_CHANGED -> {
                val entity = ContactGroup()
                entity.name = postId
                entity.code = details.getString("sub_message")
                val eventRecords = details.get("cards")
                val items = RealmList<EventRecord>().apply {
                    // Each element of "cards" becomes one EventRecord, kept in the array's order.
                    addAll(eventRecords.map { obj ->
                        val event = EventRecord()
                        // The career dates are optional. The safe calls leave minDate and maxDate
                        // null when textOrNull finds no text.
                        event.minDate = obj.textOrNull("career_date_from")?.toDate()?.time
                        event.maxDate = obj.textOrNull("career_date_to")?.toDate()?.time
                        event.timestamp = obj.getLong("update_card_id")
                        event.title = obj.getString("company_name")
                        event.summary = obj.getString("department")
                        event.note = obj.getString("title")
                        event.priority = obj.getInt("display_order")
                        event
                    })
                }
                entity.items = items
                entity
            }
            FeedItemType.CAREER_SUMMARY -> {
                val entity = CareerSummary()
                entity.postId = postId
                // The text sits two levels down, at career_summary.content.
                entity.summary = details.get("career_summary").get("content").asText()
                entity
            }
            FeedItemType.EDUCATIONAL_RECORD -> {
                val entity = Album()
                val records = RealmList<ExperienceEntry>()
                for (recordNode in details.get("educational_records")) {
                    val record = ExperienceEntry()
                    // The record id is prefixed with the post id so ids stay unique across posts.
                    // For example, post "p1" with record "3" gives "p1_3".
                    record.id = "${postId}_${recordNode.get("id").asText()}"
                    // path returns a missing node instead of null, so an absent key yields "" here
                    // rather than a null dereference.
                    record.kind = recordNode.path("kind").asText()
                    record.school = recordNode.path("school").asText()
                    record.faculty = recordNode.path("faculty").asText()
                    record.degree = recordNode.path("degree").asText()
                    record.dateFrom = DateParser.parse(recordNode.path("date_from").asText())
                    record.dateTo = DateParser.parse(recordNode.path("date_to").asText())
                    records.add(record)
                }
                // The education records are stored in the Album's photos list.
                entity.photos = records
                entity.name = postId
                entity
            }
            FeedItemType.COMPANY_POST, FeedItemType.USER_POST -> {
                val entity = FolderRecord()
                entity.folderId = postId
                // Evaluates to false when "detail" is absent or has no "images" key, and then the
                // post carries no media entries.
                if (details?.has("images") ?: false) {
                    details["images"].forEach {
                        val text = MediaItem2()
                        text.path = it.get("path").asText("")
                        // asInt returns 0 for a missing or non-numeric thumbnail dimension.
                        text.width = it.get("thumbnail_width").asInt()
                        text.height = it.get("thumbnail_height").asInt()
                        // The !! requires a fresh FolderRecord to start with a non-null entries
                        // list.
                        entity.entries!!.add(text)
                    }
                }
                entity
            }

            FeedItemType.COMPANY_SHARED_LINK,
            FeedItemType.SHARED_LINK,
            FeedItemType.SHARED_LINK_USER,
            FeedItemType.SHARED_LINK_WEB,
            FeedItemType.USER_SHARED_LINK_OF_REQUIREMENT,
            FeedItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT -> {
                val entity = Post()

                with(entity) {
                    name = postId
                    // Each optional key is checked with has and falls back to "". "site_name" is
                    // read without a check, so it must be present.
                    subject = if (details.has("title")) details.get("title").asText("") else ""
                    body = if (details.has("description")) details.get("description").asText("") else ""
                    slug = if (details.has("image_url")) details.get("image_url").asText("") else ""
                    url = if (details.has("url")) details.get("url").asText("") else ""
                    location = details.get("site_name").asText("")
                    // Only "L" and "S" are kept. Any other text, or a JSON null, which becomes the
                    // default, is stored as "UNKNOWN"; for example "M" gives "UNKNOWN".
                    author = when (details.get("image_size").asText("UNKNOWN")) {
                        "L" -> "L"
                        "S" -> "S"
                        "UNKNOWN" -> "UNKNOWN"
                        else -> "UNKNOWN"
                    }
                    // The image width is stored in views and the image height in likes.
                    views = details.get("image_width").asInt()
                    likes = details.get("image_height").asInt()

                    // Each company under company_tag.companies becomes one AddressRecord appended
                    // to attachments. When "companies" is absent, emptyList() makes the loop do
                    // nothing.
                    if (details.has("company_tag") && details["company_tag"] != null) {
                        val tagEntries = details["company_tag"]
                        val jsonNodes = when {
                            tagEntries.has("companies") -> tagEntries["companies"]
                            else -> emptyList()
                        }

                        jsonNodes.forEach {
                            val tag = AddressRecord()
                            tag.line1 = it.getString("id")
                            tag.line2 = it.getString("name")
                            tag.city = it.getString("tag_name")
                            tag.region = it.getString("address")
                            tag.postal = it.getString("logo_image_url")
                            attachments.add(tag)
                        }
                    }

                    // true only when "hiring_post" exists and reads as true.
                    published = details.has("hiring_post") && details.get("hiring_post").asBoolean()
                }

                entity
            }
            FeedItemType.EVENT_LIKE -> {
                val entity = Token()
                entity.name = postId
                // The event id is stored in duration here, but in lastSeen for EVENT_SHARE.
                entity.duration = details.getLong("event_id")
                entity
            }
            FeedItemType.EVENT_SHARE -> {
                val entity = Thread()
                entity.name = postId
                entity.lastSeen = details.getLong("event_id")
                entity.subject = details.getStringOrDefault("sub_message", "")
                entity
            }
            FeedItemType.FIRST_ACTIVATION -> {
                val entity = ScheduleRecord()
                entity.taskId = postId
                // A non-numeric "card_id" gives 0.
                entity.dueTime = details.get("card_id").asLong(0L)
                entity
            }
            FeedItemType.NIKKEI -> {
                val entity = ChannelRecord()
                with(entity) {
                    channelId = postId
                    channelName = if (details.has("display_from")) details.get("display_from").asText("") else ""
                    // Each entry in "companies" becomes one PostDetail. For post "9" and company
                    // "c2", title is "9_c2", summary is "9" and body is "c2".
                    details["companies"].forEach {
                        val companyId = it["nikkei_company_id"].asText()
                        val post = PostDetail()
                        val id = "${postId}_$companyId"
                        post.title = id
                        post.summary = postId
                        post.body = companyId
                        post.author = it["nikkei_company_name"].asText()
                        // Inside this inner forEach, it refers to the article and no longer to the
                        // company. "articles" is optional.
                        if (it["articles"] != null) {
                            it["articles"].forEach {
                                val news = PersonSummary()
                                news.id = it["id"].asText()
                                news.name = it["title"].asText()
                                news.email = it["description"].asText()
                                // A JSON null image becomes a real null rather than the text
                                // "null".
                                news.phone = if (it["image"].isNull) null else it["image"].asText()
                                news.note = it["published_at"].asText()
                                news.score = it["display_type"].asInt()
                                post.items.add(news)
                            }
                        }
                        // position is set only when the count is present; otherwise it keeps its
                        // default.
                        if (it["total_news_counts"] != null) {
                            post.position = it["total_news_counts"].asInt()
                        }
                        // The !! requires members to be non-null on a fresh ChannelRecord.
                        members!!.add(post)
                    }
                    // muted is true only when "display_news_title" exists and reads as true.
                    muted = details.has("display_news_title") && details["display_news_title"].asBoolean()
                    level = details.get("delivery_period").asInt()
                }
                entity
            }
            FeedItemType.LINKED_USERS -> {
                val entity = LinkedUsersPost()
                with(entity) {
                    this.postId = postId
                    // The new contact count goes into userCount and the total count into
                    // companyCount.
                    userCount = details.get("new_contacted_people_counts").asInt()
                    companyCount = details.get("total_contacted_people_counts").asInt()
                    // Both period bounds are required strings, converted with toDate into epoch
                    // milliseconds.
                    createdAt = details.getString("target_period_from").toDate().time
                    updatedAt = details.getString("target_period_to").toDate().time
                    val users = RealmList<Setting>().apply {
                        // Each linked user becomes a Setting. The three optional flags fall back
                        // to false, false and 0 when their keys are missing.
                        addAll(details["linked_users"].map {
                            val user = Setting()
                            user.id = it["person_id"].asLong()
                            user.title = it.get("photo_url").asText("")
                            user.code = it.get("name").asText("")
                            user.description = it.get("company").asText("")
                            user.icon = it.get("title").asText("")
                            user.color = it.get("department").asText("")
                            if (it.has("registered_career_summary")) {
                                user.isEnabled =
                                    it.get("registered_career_summary").asBoolean(false)
                            } else {
                                user.isEnabled = false
                            }
                            if (it.has("registered_multiple_eight_cards")) {
                                user.isVisible =
                                    it.get("registered_multiple_eight_cards").asBoolean(false)
                            } else {
                                user.isVisible = false
                            }
                            if (it.has("recent_update_counts")) {
                                user.order = it.get("recent_update_counts").asInt(0)
                            } else {
                                user.order = 0
                            }
                            user
                        })
                    }
                    this.users = users

                    val companies = RealmList<Link>().apply {
                        // Each entry of "friends" becomes a Link, and the list is stored in
                        // companies.
                        addAll(details["friends"].map {
                            val user = Link()
                            user.rank = it["person_id"].asLong()
                            user.title = it.get("name").asText("")
                            user.author = it.get("company").asText("")
                            user.tag = it.get("title").asText("")
                            user.notes = it.get("department").asText("")
                            user
                        })
                    }
                    this.companies = companies
                }
                entity
            }
            FeedItemType.UPDATED_PROFILES -> {
                val entity = ListingRecord()
                with(entity) {
                    listingId = postId
                    // The total count of updated profiles is stored in position.
                    position = details.get("total_updated_profile_counts").asInt()

                    val mappedItems = details["update_profile"]

                    // A new list replaces any earlier items before it is filled.
                    items = RealmList()

                    mappedItems.forEach { mappedItem ->
                        items!!.add(
                            SkillGroup().also {

                                // The owner person is parsed against the realm and becomes the
                                // skill. The group id is "postId/personIdRaw", and each tag id
                                // adds "/field". For example, post "5", person "42" and field
                                // "title" give "5/42/title".
                                val realmPerson = ProfileApiMapper.parseOwnerPerson(realm, mappedItem["owner_person"])
                                val skillId = "$postId/${realmPerson.personIdRaw}"
                                it.skill = realmPerson
                                it.id = skillId
                                it.tags = RealmList()

                                // "update_list" names the changed fields. The new value of each
                                // comes from "update_attributes", and the old value from
                                // "before_attributes" when present.
                                mappedItem["update_list"].forEach { updateField ->
                                    val field = updateField.asText()
                                    val after = mappedItem["update_attributes"][field].asText()

                                    val before: String? =
                                        if (mappedItem.has("before_attributes")
                                            && mappedItem["before_attributes"].has(field)
                                        ) {
                                            // asText(null) keeps a JSON null as a real null.
                                            mappedItem["before_attributes"][field].asText(null)
                                        } else {
                                            null
                                        }

                                    // The old value is stored in reading and the new value in
                                    // category.
                                    it.tags.add(SkillTag2().also {
                                        it.id = "$skillId/$field"
                                        it.name = field
                                        it.reading = before
                                        it.category = after
                                    })
                                }
                            }
                        )
                    }
                }
                entity
            }
            FeedItemType.COMPETITOR_NEWS -> {
                val entity = Category()
                with(entity) {
                    name = postId
                    // The news count is stored in sortOrder.
                    sortOrder = details.getInt("total_news_counts")
                    // "tracking_tag" is kept as serialised JSON text, or "" when the key is
                    // absent.
                    color = details["tracking_tag"]?.toString().orEmpty()
                    folders = RealmList<Folder>().apply {
                        addAll(details["competitors"].map { folderInfo ->
                            val folder = Folder()
                            val articles = folderInfo.get("articles")
                            folder.name = folderInfo.getString("competitor_company_name")
                            folder.entries = RealmList<Reference2>().apply {
                                addAll(articles.map { article ->
                                    val ref = Reference2()
                                    // The local names do not match the keys. ref.title receives
                                    // "article_uuid", ref.url receives "title", ref.imageUrl
                                    // receives "url", and description falls back to "" without
                                    // "image".
                                    val title = article.getString("article_uuid")
                                    val uri = article.getString("title")
                                    val time = article.getString("published_at")
                                    val description = article.getStringOrDefault("image", "")
                                    val imageUrl = article.getString("url")

                                    ref.title = title
                                    ref.url = uri
                                    ref.createdAt = time.toDate()
                                    ref.description = description
                                    ref.imageUrl = imageUrl
                                    ref
                                })
                            }
                            folder
                        })
                    }
                }
                entity
            }
            FeedItemType.LINKED_COMPANY_NEWS -> {
                // These kinds are built entirely by other mappers from the post id and the detail
                // object.
                ProfileApiMapper.parseCompanyNews(postId, details)
            }
            FeedItemType.JOINED_COMPANY_NEWS -> {
                PushMessageMapper.parseJoinListing(postId, details)
            }
            FeedItemType.RECOMMENDED_HIRING_REQUIREMENT -> {
                HiringRequirementMapper.parseJobListing(postId, details)
            }
            FeedItemType.TARGETING_HIRING_REQUIREMENT -> {
                // Both hiring requirement notices share parseJobApply and are the only delegated
                // kinds that also get the realm.
                parseJobApply(realm, postId, details)
            }
            FeedItemType.FOLLOW_NOTIFY_HIRING_REQUIREMENT -> {
                parseJobApply(realm, postId, details)
            }
            FeedItemType.UPDATED_SKILL_TAGS -> {
                ProfileApiMapper.parseTaggedUsers(postId, details)
            }
            FeedItemType.TREND_NEWS -> {
                NewsInfoMapper.map(postId, details)
            }
            else -> {
                // Any kind not listed makes the method return null. parsePost then saves nothing,
                // and a freshly created post is dropped.
                return null
            }
        }
        // The raw kind number is kept in viewCount. createSentinelPost writes
        // FeedItemType.SENTINEL.value into the same field.
        post.viewCount = kindIndex

        val post2 = post
        // "message" and "posted_at" are required. The timestamp is converted with toDate into
        // epoch milliseconds.
        val body = node.get("message").asText()
        val time = node.get("posted_at").asText()
        post2.title = body
        post2.createdAt = time.toDate().time
        // Each counter falls back to 0 when its key is absent.
        post2.likeCount = if (node.has("likes_count")) node.get("likes_count").asInt(0) else 0
        post2.commentCount = if (node.has("comments_count")) node.get("comments_count").asInt(0) else 0

        post2.shareCount = if (node.has("shares_count")) node.get("shares_count").asInt() else 0
        // The liked flag is stored in pinned and the shareable flag in hidden. Both are false
        // unless the key exists and reads as true.
        post2.pinned = node.has("already_liked") && node.get("already_liked").asBoolean(false)
        post2.sortOrder = if (node.has("publicity")) node.get("publicity").asInt(0) else 0
        post2.hidden = node.has("is_shareable") && node.get("is_shareable").asBoolean()
        post2.setStartsNever()
        post2.setExpiresNever()

        // The post may be a stored one being parsed again. Clearing cards first keeps mentions
        // from piling up on each refresh.
        post.cards.clear()
        val publisher = node.get("publisher")
        if (publisher != null) {
            // A USER publisher sets author through findOrUpsertPerson. A COMPANY publisher sets
            // company to the saved company. A missing or JSON null profile leaves both untouched.
            val writerKindValue = publisher.get("kind").asInt()
            val writerProfile = publisher.get("profile")
            if (writerProfile != null && !writerProfile.isNull) {
                when (PostOwnerType.fromValue(writerKindValue)) {
                    PostOwnerType.USER -> post2.author =
                        ProfileApiMapper.findOrUpsertPerson(realm, writerProfile)
                    PostOwnerType.COMPANY -> post2.company =
                        realm.copyToRealmOrUpdate(ProfileApiMapper.parseCompany(writerProfile))
                }
            }
        }

        if (node.has("likes")) {
            val likeEntries = node.get("likes")
            // The likes list is replaced as a whole, one entry per "like" object. When "likes" is
            // absent, the earlier tags are kept.
            post.tags = likeEntries.mapTo(RealmList()) {
                val like = it.get("like")
                LikeMapper.parseLike(realm, postId, like)
            }
        }

        if (node.has("comments")) {
            val commentEntries = node.get("comments")
            post.media = commentEntries.mapTo(RealmList()) {
                val comment = it.get("comment")
                // Each comment is parsed as a post through PostJsonMapper, and the results replace
                // the media list.
                PostJsonMapper.parsePost(realm, comment)
            }
        }

        if (node.has("mentions")) {
            val elements = node.get("mentions")
            elements.forEach {
                val card = Contact()
                with(card) {
                    // Each mention becomes a Contact: label from "mention_id", level from the
                    // target's kind, and owner upserted from the target's profile.
                    label = it.getString("mention_id")
                    val target = it.childNode("target")
                    level = target.getInt("kind")
                    owner = ProfileApiMapper.findOrUpsertPerson(realm, target.childNode("profile"))
                }
                post.cards.add(card)
            }
        }
        return post
    }

    /**
     * 投稿をRealmに保存します. シェア投稿の場合はシェア元の投稿も保存します.
     */
    fun copyPostToRealm(realm: Realm, post: FeedPost): FeedPost {
        // The payload is saved first. For a share, the shared post is then saved recursively,
        // following the whole chain of shares, before the outer post. Callers should use the
        // returned managed copy, not the object they passed in.
        post.resolvePost()?.let {
            realm.copyToRealmOrUpdate(it as RealmModel)
            when (post.postKind) {
                FeedItemType.POST_SHARE -> {
                    val shared = (it as Reference3).parent
                    if (shared != null) copyPostToRealm(realm, shared)
                }
                else -> {}
            }
        }
        return realm.copyToRealmOrUpdate(post)
    }

    /**
     * Every sentinel has the same postId "FEED_SENTINEL" and a createdAt of 0. The title records
     * whether more pages follow ("HAS_NEXT") or the feed has ended ("COMPLETED").
     */
    fun createSentinelPost(isCompleted: Boolean): FeedPost {
        return FeedPost().also {
            it.viewCount = FeedItemType.SENTINEL.value
            it.postId = "FEED_SENTINEL"
            it.createdAt = 0L
            if (isCompleted) {
                it.title = "COMPLETED"
            } else {
                it.title = "HAS_NEXT"
            }
        }
    }

    /**
     * Returns the first stored post with this id, or null when there is none.
     */
    fun findPostById(realm: Realm, postId: String): FeedPost? {
        return realm.where(FeedPost::class.java)
            .equalTo("postId", postId)
            .findFirst()
    }

    fun findOrCreatePost(realm: Realm, node: JsonNode): FeedPost {
        val postId = node.get("id").asText()
        // Reusing the stored object lets a refresh update it. A new post is unmanaged and has only
        // postId set until it is saved.
        return realm.where(FeedPost::class.java).equalTo("postId", postId).findFirst()
            ?: FeedPost().also {
                it.postId = postId
            }
    }

    /**
     * Returns the managed post, or null when the kind is unhandled.
     */
    fun parsePost(realm: Realm, node: JsonNode): FeedPost? {
        val post = findOrCreatePost(realm, node)
        val filled = fillPostFromJson(realm, post, node)
        return filled?.let { copyPostToRealm(realm, it) }
    }

    fun parseServiceMessageId(post: FeedPost): Long {
        // Only service message posts are accepted; any other kind throws IllegalArgumentException.
        if (post.postKind != FeedItemType.SERVICE_MESSAGE) {
            throw IllegalArgumentException()
        } else {
            // 先頭17文字を除いた部分を数値IDとして扱う.
            return post.postId.substring(17).toLong()
        }
    }
}
