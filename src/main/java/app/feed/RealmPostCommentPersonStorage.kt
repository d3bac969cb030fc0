/*
 * Looks up the people tied to one post, its author and its comment owners, leaving out the
 * viewer's own profile, and falls back to the contact person source. Each public method opens a
 * read query, calls requirePost for the post, then walks the sequence from iterPerson.
 */
package app.feed

import app.model.PersonProfile
import app.model.toPersonInfo
import app.person2.PersonSummary
import app.model3.FeedPost
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import pr.MentionCandidate
import pr.PersonSource
import pr.toMentionCandidate
import app.post.item.PostSource
import app.deeplink.toHiragana
import app.deeplink.toKatakana
import app.model5.RealmProvider

class RealmPostCommentPersonStorage(
    private val postId: PostId,
    private val realmManager: RealmProvider,
    private val contactPersonStorage: PersonSource
) : PostSource {

    /**
     * The first matching local profile wins; the contact source is asked only when the read query
     * yields null.
     */
    override fun findPerson(personId: PersonId): PersonSummary? {
        return realmManager.readQuery { realm ->
            val feedPost = requirePost(realm, postId)
            iterPerson(feedPost)
                .filterNot { it.isMe }
                .find { it.personId == personId }
                ?.toPersonInfo()
        } ?: contactPersonStorage.findPerson(personId)
    }

    override fun searchCandidates(text: String): List<MentionCandidate> {
        // The text is also compared in the forms toKatakana and toHiragana give, but only against
        // the name reading.
        val katakana = toKatakana(text)
        val hiragana = toHiragana(text)
        // Local matches are listed before contact ones, so distinctBy keeps the local entry when
        // both share a person id. An empty text matches every person with a name.
        return realmManager.readQuery { realm ->
            val feedPost = requirePost(realm, postId)
            iterPerson(feedPost)
                .filterNot { it.isMe }
                .filterNot { it.name.isEmpty() }
                .filter {
                    text.isEmpty() || it.name.startsWith(text)
                            || it.nameReading.startsWith(text)
                            || it.nameReading.startsWith(katakana)
                            || it.nameReading.startsWith(hiragana)
                }
                .map { it.toPersonInfo().toMentionCandidate() }
                .toList() + contactPersonStorage.searchCandidates(text)
        }
            .distinctBy { it.personId }
    }

    // The post author first, then the owner of each comment; missing ones are skipped.
    private fun iterPerson(post: FeedPost): Sequence<PersonProfile> = sequence {
        post.author?.let { yield(it) }
        for (comment in post.comments) {
            comment.owner?.let { yield(it) }
        }
    }
}
