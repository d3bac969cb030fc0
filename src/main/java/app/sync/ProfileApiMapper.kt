package app.sync

import app.card.getIntOrDefault
import app.card.getLong
import app.card.getString
import app.card.getStringOrDefault
import app.card.textOrNull
import app.model.PersonProfile
import app.model.PersonShareRecord
import app.model3.Article
import app.model3.LinkedCompanyNews
import app.model3.Message2
import app.model3.Profile2
import app.model3.Reference2
import app.model3.SectionRecord
import app.model4.ShareScope
import app.util.toDate
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import util.ApiMapper

/**
 * Maps the API's person and company profiles, and the feed details built from them, onto the
 * stored entities.
 */
object ProfileApiMapper {

    /**
     * Upserts the person of a profile node ("person_id", "name", "photo_url", "company",
     * "department", "title", "person_kind", the link request's keys) and returns it, managed; callers are in a write transaction. A stored person keeps
     * its kind when the node has no person_kind; a new one is an Eight user.
     */
    fun findOrUpsertPerson(realm: Realm, node: JsonNode): PersonProfile {
        val personId = node.getLong("person_id")
        val person = realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId).findFirst()
            ?: realm.copyToRealmOrUpdate(PersonProfile(personIdRaw = personId, kind = ShareScope.EIGHT_USER.rawValue))
        return applyPersonFields(person, node)
    }

    /** Writes the node's person fields onto [person]; a field the node lacks keeps its value. */
    fun applyPersonFields(person: PersonProfile, node: JsonNode): PersonProfile {
        person.uuid = node.getStringOrDefault("name", person.uuid)
        person.timezone = node.getStringOrDefault("photo_url", person.timezone)
        person.lastName = node.getStringOrDefault("company", person.lastName)
        person.familyName = node.getStringOrDefault("department", person.familyName)
        person.givenName = node.getStringOrDefault("title", person.givenName)
        if (node.has("person_kind")) {
            person.kindEnum = ShareScope.fromValue(node.get("person_kind").asInt())
        }
        // The link request between the user and the person (PersonProfile.type, its comment) and
        // whom the person takes requests from (status, read by the request screens). GUESS: no
        // reader of these keys is in the tree; they are named after the user's own option
        // ("request_accept_type") and app.person2.LinkRequestStatus.
        person.type = node.get("link_request_status")?.asInt() ?: person.type
        person.avatarUrl = node.getStringOrDefault("link_request_message", person.avatarUrl)
        person.status = node.get("request_accept_type")?.asInt() ?: person.status
        return person
    }

    /**
     * The "owner_person" of an updated-profile entry is stored like any other person.
     */
    fun parseOwnerPerson(realm: Realm, node: JsonNode): PersonProfile = findOrUpsertPerson(realm, node)

    /**
     * Builds an unmanaged company from a company profile node ("id", "name", "name_reading",
     * "address", "description", "logo_image_url", "is_followed", and the company page's
     * "full_address", "url", "theme_image_url", "has_account", "is_hiring_service_enabled",
     * "followers_count", "is_joined"). The record's properties stand for the RealmCompany columns
     * (io.realm.CompanyRealmProxy, the order of company.tsv's fields in PersonShareRecord.fromFields):
     * company = address, department = fullAddress, phone = url, address = themeImageUrl,
     * isFavorite = hasAccount, isHidden = isHiringServiceEnabled, sortIndex = followersCount,
     * isVerified = isJoined. The page's keys are the columns' names in the API's snake case, as for
     * the keys read before them.
     */
    fun parseCompany(node: JsonNode): PersonShareRecord {
        val company = PersonShareRecord()
        company.key = node.getString("id")
        company.token = node.getStringOrDefault("name", "")
        company.url = node.getStringOrDefault("name_reading", "")
        company.company = node.getStringOrDefault("address", "")
        company.department = node.getStringOrDefault("full_address", "")
        company.phone = node.getStringOrDefault("url", "")
        company.address = node.getStringOrDefault("theme_image_url", "")
        company.isFavorite = node.get("has_account")?.asBoolean(false) ?: false
        company.isHidden = node.get("is_hiring_service_enabled")?.asBoolean(false) ?: false
        company.sortIndex = node.get("followers_count")?.asInt(0) ?: 0
        company.isVerified = node.get("is_joined")?.asBoolean(false) ?: false
        company.memo = node.textOrNull("description")
        company.email = node.getStringOrDefault("logo_image_url", "")
        company.isPinned = node.get("is_followed")?.asBoolean(false) ?: false
        company.normalizedUrl = ApiMapper.normalizeToHiragana(company.url)
        return company
    }

    /**
     * The weekly news of linked companies: one Profile2 per entry of "company_news" (id, name,
     * the contacts' names as JSON text, and its articles), the news total and the tracking tag's
     * JSON text.
     */
    fun parseCompanyNews(postId: String, details: JsonNode): LinkedCompanyNews {
        val news = LinkedCompanyNews()
        news.postId = postId
        news.score = details.getIntOrDefault("total_news_counts", 0)
        news.headline = details["tracking_tag"]?.toString().orEmpty()
        details["company_news"]?.forEach { companyNode ->
            val company = Profile2()
            company.title = companyNode.textOrNull("company_id")
            company.name = companyNode.getStringOrDefault("company_name", "")
            company.summary = companyNode["contact_names"]?.toString() ?: "[]"
            companyNode["articles"]?.forEach { company.items.add(parseArticle(it)) }
            news.options.add(company)
        }
        return news
    }

    /**
     * People newly tagged with skills: one Article per entry of "skill_tagged_users", holding the
     * person (id, name, icon, company, title, department) and one Message2 per skill tag.
     */
    fun parseTaggedUsers(postId: String, details: JsonNode): SectionRecord {
        val record = SectionRecord()
        record.sectionId = postId
        val users = RealmList<Article>()
        details["skill_tagged_users"]?.forEach { userNode ->
            val person = userNode["person"] ?: userNode
            val user = Article()
            user.size = person.getLong("person_id")
            user.title = person.getStringOrDefault("name", "")
            user.url = person.getStringOrDefault("photo_url", "")
            user.subtitle = person.getStringOrDefault("company", "")
            user.summary = person.getStringOrDefault("title", "")
            user.caption = person.getStringOrDefault("department", "")
            userNode["skill_tags"]?.forEach { tagNode ->
                val tag = Message2()
                tag.address = tagNode.getStringOrDefault("name", "")
                tag.notes = tagNode.getStringOrDefault("reading", "")
                user.images.add(tag)
            }
            users.add(user)
        }
        record.sections = users
        return record
    }

    /**
     * One news article, stored as the competitor news articles are: its uuid in title, its title
     * in url, the image in description and the url in imageUrl.
     */
    private fun parseArticle(article: JsonNode): Reference2 {
        val ref = Reference2()
        ref.title = article.getString("article_uuid")
        ref.url = article.getString("title")
        ref.createdAt = article.getString("published_at").toDate()
        ref.description = article.getStringOrDefault("image", "")
        ref.imageUrl = article.getString("url")
        return ref
    }
}
