/*
 * Keeps the post composer's single draft in SharedPreferences as JSON under
 * SHARED_KEY_CREATE_POST_MESSAGE, and turns it back into a composer state. Construction first
 * moves any legacy draft from SHARED_KEY_CREATE_POST into the current Draft form, so every later
 * load sees only the new key. saveDraft reduces each composer state to a type code plus the fields
 * that state needs; toContent reads the code back, looking reposts up in Realm. The type codes are
 * the stored contract between the two, so drafts already saved depend on their values.
 */
package app.postdraft

import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import app.feed3.PostComposer
import app.di.ComponentHolder
import app.post.item.OGPInfo
import net.dorviria.domain.mention.MentionString
import net.dorviria.domain.mention.MentionableMessage
import post.findPostById
import app.preferences.SharedKey
import app.model5.RealmProvider
import app.company.tag.CompanyTagCandidate
import app.company.tag.CompanyTagCandidateItem

/**
 * 投稿下書きの保存を表します。
 *
 * 投稿のローカル下書きは以下の情報で定義されます
 *  - 投稿テキスト [MentionableMessage]
 *  - 投稿形式 [Draft.type]
 */
class PostDraftStore(private val realmManager: RealmProvider,
                     private val sharedPreferences: SharedPreferences) {

    /**
     * Gsonでserializeされたデータとしてストレージに残されている
     */
    class OgpPreviewDraft(
            val url: String?,
            val title: String?,
            val siteName: String?,
            val description: String?,
            val imageURL: String?,
            val tags: List<CompanyTagCandidateItem>?,
            val isHiring: Boolean) {
        /**
         * Copies an OGPInfo field by field into the form that is serialized.
         */
        constructor(ogpInfo: OGPInfo) : this(
                ogpInfo.url,
                ogpInfo.title,
                ogpInfo.siteName,
                ogpInfo.description,
                ogpInfo.imageURL,
                ogpInfo.tagCandidates,
                ogpInfo.isHiring)

        /**
         * Nulls from stored JSON become empty strings and an empty tag list; an empty imageURL
         * becomes null, so the preview has no image rather than a blank URL.
         */
        fun toOgpInfo(): OGPInfo {
            return OGPInfo(url.orEmpty(), title.orEmpty(), siteName.orEmpty(), description.orEmpty(),
                           if (imageURL.isNullOrEmpty()) null else imageURL,
                           tags ?: listOf(),
                           isHiring)
        }
    }

    /**
     * 互換性のために保持している下書きのDTO
     * Gsonでserializeされたデータとしてストレージに残されている
     *
     */
    class LegacyDraft(
            val text: String = "",
            val type: Int = PostDraftStore.Draft.TYPE_NONE,
            val ogp: PostDraftStore.OgpPreviewDraft? = null,
            val pageId: String? = null,
            val subjectId: String? = null,
            val mentionedUsers: Set<CompanyTagCandidate> = setOf())

    /**
     * The type decides which optional fields toContent reads: ogp for shared, detected, event and
     * shared-link drafts, pageId for edits, and subjectId for shared links and reposts.
     */
    class Draft(
            val message: MentionableMessage = MentionableMessage(),
            val type: Int = Draft.TYPE_NONE,
            val ogp: PostDraftStore.OgpPreviewDraft? = null,
            val pageId: String? = null,
            val subjectId: String? = null,
            val mentionedUsers: Set<CompanyTagCandidate>? = setOf()) {
        /**
         * These numbers are persisted, so changing one misreads saved drafts; saveDraft never
         * writes TYPE_NOT_FAIR_POST, which toContent reads like a repost.
         */
        companion object {
            const val TYPE_NONE = 0
            const val TYPE_SHARED = 1
            const val TYPE_LINK_DETECTED = 2
            const val TYPE_DRAFT = 6
            const val TYPE_SHARED_LINK = 4
            const val TYPE_REPOST_OF_POST = 5
            const val TYPE_NOT_FAIR_POST = 7
            const val TYPE_SHARED_EVENT = 8
        }
    }

    companion object {
        /**
         * The companion is initialized on first use of the class, so the app component must exist
         * before any PostDraftStore is touched.
         */
        val GSON = ComponentHolder.getComponent().syncManager
    }

    /**
     * Runs on every construction but acts only while the legacy key holds text; removing that key
     * in the same edit makes each legacy draft migrate once.
     */
    init {
        // Migrate from old content to new content
        val key = SharedKey.SHARED_KEY_CREATE_POST
        val draftJson = sharedPreferences.getString(key.name, null)
        val savedJsonIsExist = draftJson != null && draftJson.isNotEmpty()

        if (savedJsonIsExist) {
            val legacyDraft = GSON.fromJson(draftJson, LegacyDraft::class.java)

            // The legacy plain text becomes a message of one MentionString, so "hi" turns into a
            // message carrying no mentions; the other fields copy over as they are.
            val draft = Draft(
                    MentionableMessage(listOf(MentionString(legacyDraft.text))),
                    legacyDraft.type,
                    legacyDraft.ogp,
                    legacyDraft.pageId,
                    legacyDraft.subjectId,
                    legacyDraft.mentionedUsers)
            val draftJsonNew = GSON.toJson(draft)

            // The removal and the new value are applied in one editor, so the old and new keys
            // change together.
            sharedPreferences
                    .edit()
                    .remove(key.name)
                    .putString(SharedKey.SHARED_KEY_CREATE_POST_MESSAGE.name, draftJsonNew)
                    .apply()
        }
    }

    /**
     * 保存された下書きから[PostComposer.PostState]へ変換します
     */
    fun toContent(draft: Draft): PostComposer.PostState {
        // Types that need ogp or pageId throw IllegalArgumentException when it is missing, while
        // shared links, reposts and unknown codes fall back to Idle.
        return when (draft.type) {
            Draft.TYPE_NONE -> {
                PostComposer.PostState.Idle
            }
            Draft.TYPE_SHARED -> {
                val ogp = draft.ogp ?: throw IllegalArgumentException()
                // A draft without mentionedUsers yields an empty set.
                PostComposer.PostState.ResolvedState.Shared(ogp.toOgpInfo(), draft.mentionedUsers ?: setOf())
            }
            Draft.TYPE_LINK_DETECTED -> {
                val ogp = draft.ogp ?: throw IllegalArgumentException()
                PostComposer.PostState.ResolvedState.Detected(ogp.toOgpInfo(), draft.mentionedUsers ?: setOf())
            }
            Draft.TYPE_DRAFT -> {
                val pageId = draft.pageId ?: throw IllegalArgumentException()
                return PostComposer.PostState.Draft.Edit(pageId)
            }
            Draft.TYPE_SHARED_EVENT -> {
                PostComposer.PostState.SharedEventOwner(
                        draft.ogp?.toOgpInfo() ?: throw IllegalArgumentException())
            }
            Draft.TYPE_SHARED_LINK -> {
                val ogpPreviewDraft = draft.ogp
                // saveDraft stores the shared link's source post id in subjectId, not in pageId.
                val pageId = draft.subjectId

                if (pageId != null && ogpPreviewDraft != null) {
                    PostComposer.PostState.PostSource.SharedLink(
                            pageId, ogpPreviewDraft.toOgpInfo())
                } else {
                    PostComposer.PostState.Idle
                }
            }
            Draft.TYPE_NOT_FAIR_POST,
            Draft.TYPE_REPOST_OF_POST -> {
                val pageId = draft.subjectId
                // If no post is found for the subjectId, the draft restores as Idle and its source
                // is dropped.
                val mappedRealmNewsPost = pageId?.let { realmManager.findPostById(pageId) }
                if (mappedRealmNewsPost != null) {
                    PostComposer.PostState.PostSource.toPostSource(mappedRealmNewsPost)
                } else {
                    PostComposer.PostState.Idle
                }
            }
            else -> {
                PostComposer.PostState.Idle
            }
        }
    }

    /** The preferences the draft message and URL history are stored in. */
    val preferences: SharedPreferences
        get() = sharedPreferences

    /** The stored draft: the same as [loadDraft]. */
    fun load(): Pair<MentionableMessage, PostComposer.PostState> = loadDraft()

    /**
     * 保存されている下書きを取得します
     *
     */
    fun loadDraft(): Pair<MentionableMessage, PostComposer.PostState> {
        val json = sharedPreferences.getString(SharedKey.SHARED_KEY_CREATE_POST_MESSAGE.name, "")
        // A missing key reads as an empty string, which, like a stored empty value, gives an empty
        // message and Idle.
        if (TextUtils.isEmpty(json)) {
            return Pair(MentionableMessage(), PostComposer.PostState.Idle)
        }

        try {
            // Only JSON syntax errors are caught here; an IllegalArgumentException from toContent
            // reaches the caller.
            val draft = GSON.fromJson(json, Draft::class.java)
            val content = toContent(draft)
            return Pair(draft.message, content)
        } catch (e: JsonSyntaxException) {
            return Pair(MentionableMessage(), PostComposer.PostState.Idle)
        }
    }

    /**
     * 下書きを保存します: the message and the composer state are stored as one [Draft] (the reverse of
     * [toContent]), so [loadDraft] restores them. A new post's local image is not kept; such a draft
     * is stored without a type.
     */
    fun saveDraft(message: MentionableMessage, state: PostComposer.PostState) {
        // UserPost and CompanyPost both become TYPE_REPOST_OF_POST, and on load the found post
        // decides the restored source; a NewPost keeps only its message and reloads as Idle.
        val draft = when (state) {
            is PostComposer.PostState.ResolvedState.Shared ->
                Draft(message, Draft.TYPE_SHARED, OgpPreviewDraft(state.ogpInfo), mentionedUsers = state.selectedCompanyTags)
            is PostComposer.PostState.ResolvedState.Detected ->
                Draft(message, Draft.TYPE_LINK_DETECTED, OgpPreviewDraft(state.ogpInfo), mentionedUsers = state.selectedCompanyTags)
            is PostComposer.PostState.Draft.Edit -> Draft(message, Draft.TYPE_DRAFT, pageId = state.uri)
            is PostComposer.PostState.SharedEventOwner -> Draft(message, Draft.TYPE_SHARED_EVENT, OgpPreviewDraft(state.ogpInfo))
            is PostComposer.PostState.PostSource.SharedLink ->
                Draft(message, Draft.TYPE_SHARED_LINK, OgpPreviewDraft(state.ogpInfo), subjectId = state.sourcePostId)
            is PostComposer.PostState.PostSource.UserPost -> Draft(message, Draft.TYPE_REPOST_OF_POST, subjectId = state.sourcePostId)
            is PostComposer.PostState.PostSource.CompanyPost -> Draft(message, Draft.TYPE_REPOST_OF_POST, subjectId = state.sourcePostId)
            is PostComposer.PostState.Draft.NewPost, PostComposer.PostState.Idle -> Draft(message, Draft.TYPE_NONE)
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a loadDraft right after sees this draft.
        sharedPreferences.edit()
            .putString(SharedKey.SHARED_KEY_CREATE_POST_MESSAGE.name, GSON.toJson(draft))
            .apply()
    }
}
