/*
 * Holds the post being composed: the message with its mentions, and a PostState for what is
 * attached or shared beside it, each kept in a BehaviorSubject. On construction it restores the
 * stored draft into both subjects. It then subscribes so that every later change to either subject
 * is saved back to the draft store. Resharing a post, sharing a link from outside, typing URLs and
 * opening a post for editing each resolve into a message or a PostState and push it through the
 * subjects. Subscriptions live in one AutoDisposeDelegate, which the AutoDisposable overrides
 * forward to.
 */
package app.feed3

import android.content.Context
import android.net.Uri
import app.company.tag.CompanyTagCandidate
import app.model5.RealmProvider
import app.postdraft.PostDraftStore
import app.post.item.FeedItemType
import app.post.item.OGPInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import pr.MentionMessageBuilder
import post.postKind
import post.findPostById as findPost
import post.userOrThrow
import post.toDomainMention as toMention
import pr.MentionCandidate
import pr.PersonPlaceHolderResolver
import pr.Stringifier
import app.mention2.MentionEditDelegate as MentionCache
import app.mention2.MentionEditController
import app.mention2.MentionSpanStyler
import app.mention2.MentionTracker
import app.model.PersonProfile
import app.model.PersonShareRecord
import app.model3.FeedPost
import app.model3.PostOwnerType
import app.model3.FolderRecord as RealmPostImageDetail
import app.model3.Reference3 as RealmPostShareDetail
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionableMessage
import app.person.datasource.PersonSqliteRepository
import app.webview.MutableValue
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.mapping2.SyncApiRealmHolder

/**
 * realm is asked first for a source post and posts only when realm has none. ogpInfoFetcher
 * supplies link previews, and postRepository loads and saves the draft.
 */
class PostComposer(
    context: Context,
    private val realm: RealmProvider,
    private val posts: SyncApiRealmHolder,
    private val ogpInfoFetcher: FeedDataSources,
    private val postRepository: PostDraftStore,
    searchablePersonStorage: PersonSqliteRepository
) : AutoDisposable {

    /**
     * Set by fetchOgpInfo to the url of each preview it emits. Nothing in this class clears it, so
     * resetState leaves it as it was.
     */
    var ogpUrl: String? = null

    /**
     * Holds the draft-saving subscription from init, the subscriptions made by reshareSourcePost
     * and loadSharedLink, and any added from outside through add.
     */
    val disposables = AutoDisposeDelegate()

    private val personMapper: PersonPlaceHolderResolver
    val personSearch: MentionTracker

    /**
     * Filled by personSearch.candidatesListener, which init connects, with the mention candidates
     * for the current search.
     */
    val persons: MutableValue<List<MentionCandidate>> = MutableValue(listOf())

    /**
     * Every value pushed into state is saved with the message as part of the draft. Idle means
     * nothing is attached, Draft holds an image, ResolvedState holds a link preview, and
     * PostSource holds the content of a reshared post.
     */
    sealed class PostState {
        object Idle : PostState()

        sealed class Draft : PostState() {
            data class NewPost(val uri: Uri) : Draft()

            data class Edit(val uri: String) : Draft()
        }

        // Shared comes from loadSharedLink and Detected from mapUrlsToState. Both are created here
        // with an empty tag set.
        sealed class ResolvedState(
            open val ogpInfo: OGPInfo,
            open val selectedCompanyTags: Set<CompanyTagCandidate>
        ) : PostState() {

            data class Shared(
                override val ogpInfo: OGPInfo,
                override val selectedCompanyTags: Set<CompanyTagCandidate>
            ) : ResolvedState(ogpInfo, selectedCompanyTags)

            data class Detected(
                override val ogpInfo: OGPInfo,
                override val selectedCompanyTags: Set<CompanyTagCandidate>
            ) : ResolvedState(ogpInfo, selectedCompanyTags)
        }

        data class SharedEventOwner(val ogpInfo: OGPInfo) : PostState()

        sealed class PostSource : PostState() {
            data class SharedLink(val sourcePostId: String, val ogpInfo: OGPInfo) :
                PostSource()

            data class UserPost(
                val sourcePostId: String,
                val publicPerson: PersonProfile,
                val message: String,
                val mentions: List<Mention>,
                val imagePath: String?
            ) : PostSource()

            data class CompanyPost(
                val sourcePostId: String,
                val company: PersonShareRecord,
                val message: String,
                val mentions: List<Mention>,
                val imagePath: String?
            ) : PostSource()

            companion object {
                // A shared post resolves to the state of the post it shares.
                fun toPostSource(source: FeedPost): PostState {
                    // A COMPANY_POST whose owner type is not COMPANY, or which has no company,
                    // throws IllegalStateException. Any kind not listed yields Idle. The image
                    // path is taken only when the detail is an image detail, from its first entry.
                    return when (source.postKind) {
                        FeedItemType.USER_POST -> UserPost(
                            source.postId,
                            source.userOrThrow,
                            source.title,
                            source.cards.map { it.toMention() },
                            (source.resolvePost() as? RealmPostImageDetail)?.entries?.firstOrNull()?.path
                        )
                        FeedItemType.COMPANY_POST -> when (PostOwnerType.fromPost(source)) {
                            PostOwnerType.COMPANY -> CompanyPost(
                                source.postId,
                                source.company ?: throw IllegalStateException(),
                                source.title,
                                source.cards.map { it.toMention() },
                                (source.resolvePost() as? RealmPostImageDetail)?.entries?.firstOrNull()?.path
                            )
                            else -> throw IllegalStateException()
                        }
                        FeedItemType.POST_SHARE -> {
                            // A share of a share recurses until a non-share post is reached. For
                            // example, share → share → user post yields the UserPost of the
                            // innermost post, and a missing parent at any step yields Idle.
                            val sharedPost = (source.resolvePost() as RealmPostShareDetail).parent
                            if (sharedPost != null) toPostSource(sharedPost) else Idle
                        }
                        else -> Idle
                    }
                }
            }
        }
    }

    /**
     * Starts as an empty MentionableMessage and is replaced in init by the stored draft before
     * anything subscribes here.
     */
    val message: BehaviorSubject<MentionableMessage> =
        BehaviorSubject.createDefault(MentionableMessage())
    private val isOgpLoading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val state: BehaviorSubject<PostState> = BehaviorSubject.createDefault(PostState.Idle)

    internal val mentionCache: MentionCache
    val mentionController: MentionEditController

    /**
     * Returned as Observable so callers can only read the flag; applyLoading is what sets it.
     */
    fun isOgpLoading(): Observable<Boolean> {
        return isOgpLoading
    }

    fun stateStream(): Observable<PostState> {
        // PostState values are data classes or objects, so pushing a state equal to the current
        // one emits nothing here. The draft is therefore not saved again for it.
        return state.distinctUntilChanged()
    }

    fun loadSourcePost(sourcePostId: String): Observable<FeedPost> {
        // The server is asked only when the local lookup returns null. A local hit emits once and
        // completes.
        return realm.findPost(sourcePostId)?.let { Observable.just(it) }
            ?: posts.fetchPost(sourcePostId)
    }

    /**
     * mentionCache must exist before mentionController, which is built with it.
     */
    init {
        val stringifier = Stringifier(searchablePersonStorage)
        mentionCache = MentionCache()
        personMapper = PersonPlaceHolderResolver(stringifier)
        personSearch = MentionTracker(searchablePersonStorage)
        mentionController = MentionEditController(
            MentionSpanStyler(context),
            mentionCache,
            CacheClearer(this),
            stringifier,
            personSearch
        )
        val (m, s) = postRepository.loadDraft()
        // Runs on the draft message before it is published and before it is handed to
        // mentionController.
        personMapper.resolveAll(m)
        message.onNext(m)
        // Both subjects hold the draft before combineLatest subscribes. Since BehaviorSubjects
        // replay their latest value, the first combined pair is the loaded draft itself, which is
        // saved once straight away.
        state.onNext(s)
        // Keeps the stored draft in step with the message and the state.
        val draftSaving = Observable.combineLatest(
            message,
            stateStream(),
            BiFunction<MentionableMessage, PostState, Pair<MentionableMessage, PostState>> { draftMessage, draftState ->
                draftMessage to draftState
            }
        ).subscribe { (draftMessage, draftState) ->
            postRepository.saveDraft(draftMessage, draftState)
        }
        disposables.add(draftSaving)
        // Replaces any earlier listener; each candidate list becomes the value of persons.
        personSearch.candidatesListener = { persons.accept(it) }
        mentionController.setPendingMessage(m)
    }

    // Reports OGP loading from subscription until the source ends or is disposed.
    fun <T : Any> applyLoading(observable: Observable<T>): Observable<T> {
        // Items pass through unchanged. doFinally runs on completion, on error and on disposal, so
        // the flag drops however the source ends.
        return observable
            .doOnSubscribe {
                isOgpLoading.onNext(true)
            }
            .doFinally {
                isOgpLoading.onNext(false)
            }
    }

    fun reshareSourcePost(sourcePostId: String) {
        val subscription = applyLoading(loadSourcePost(sourcePostId))
            .switchMap {
                Observable.just(PostState.PostSource.toPostSource(it))
            }
            .doOnNext { setState(it) }
            .subscribe({ }, { it.printStackTrace() })
        disposables.add(subscription)
    }

    fun loadSharedLink(url: String) {
        // Always fetches with prefilled false and attaches the preview with no company tags
        // selected.
        val subscription = applyLoading(fetchOgpInfo(url, false))
            .map { PostState.ResolvedState.Shared(it, emptySet()) }
            .doOnNext { setState(it) }
            .subscribe({ }, { it.printStackTrace() })
        disposables.add(subscription)
    }

    /**
     * Errors are printed here and still passed on to the subscriber, so callers must handle them.
     */
    fun fetchOgpInfo(url: String, prefilled: Boolean): Observable<OGPInfo> {
        // The preview reaches the composer's state and its screens on the main thread.
        return ogpInfoFetcher.fetch(url, prefilled)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() }
            .doOnNext { ogpUrl = it.url }
    }

    /**
     * Only the state is reset; the message and ogpUrl keep their values.
     */
    fun resetState() {
        setState(PostState.Idle)
    }

    /**
     * Each call feeds the draft-saving subscription unless the new state equals the current one.
     */
    fun setState(newState: PostState) {
        state.onNext(newState)
    }

    /**
     * switchMap drops the pending fetch when a new URL arrives. So if "a.co" then "a.com" arrive
     * before the first preview returns, only the preview of a.com becomes state. Nothing here
     * subscribes; the caller owns the subscription and its disposal.
     */
    fun mapUrlsToState(
        observable: Observable<String>,
        prefilled: Boolean
    ): Observable<PostState.ResolvedState.Detected> {
        return observable
            .switchMap { fetchOgpInfo(it, prefilled) }
            .map { PostState.ResolvedState.Detected(it, emptySet()) }
            .doOnNext { setState(it) }
    }

    /** The post under edit (edit mode); null while a new post is composed. */
    var editingPostId: String? = null

    /** A message put into the composer from outside (a restored draft, the post to edit), for the edit text. */
    val restoredMessage: PublishSubject<MentionableMessage> = PublishSubject.create()

    /** The stored draft (message and state). */
    val draftStorage: PostDraftStore
        get() = postRepository

    /** Reshares a post: its content becomes the composer's state. */
    fun loadSharePost(sourcePostId: String) = reshareSourcePost(sourcePostId)

    /** Shares a link from outside: its preview becomes the composer's state. */
    fun loadUrl(url: String) = loadSharedLink(url)

    /** The composer's state: what is attached or shared besides the message. */
    fun observeOptionalInfo(): Observable<PostState> = stateStream()

    /** The post to edit: the stored one, or fetched from the server (with the loading flag on). */
    fun loadEditPost(postId: String): Observable<FeedPost> = applyLoading(loadSourcePost(postId))

    /** Puts a post into the composer for editing: its text with its mentions, and its photo if it has one. */
    fun setEditingPost(post: FeedPost) {
        // Recorded first, so the id is already set when message and state emit.
        editingPostId = post.postId
        val m = MentionMessageBuilder().also {
            it.setText(post.title)
            it.mentions = post.cards.map { card -> card.toMention() }
        }.build()
        // Runs before the message is published, in the same order as init uses for a restored
        // draft.
        personMapper.resolveAll(m)
        // Publishing here also saves the edited text as the draft through the init subscription.
        message.onNext(m)
        mentionController.setPendingMessage(m)
        // A PublishSubject, so only subscribers already attached receive this message.
        restoredMessage.onNext(m)
        val imagePath = (post.resolvePost() as? RealmPostImageDetail)?.entries?.firstOrNull()?.path
        // Any earlier preview or reshared content is replaced. A post without an image leaves the
        // composer Idle.
        setState(if (imagePath != null) PostState.Draft.Edit(imagePath) else PostState.Idle)
    }

    /**
     * Loads the link preview of a URL typed or pasted in the composer; isJob marks the link as a hiring post.
     */
    fun validateOgpUrl(
        observable: Observable<String>,
        isJob: Boolean
    ): Observable<PostState.ResolvedState.Detected> = mapUrlsToState(observable, isJob)

    /**
     * Lets outside subscriptions share the composer's lifetime with the draft-saving one.
     */
    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, name: String?) {
        disposables.add(disposable, name)
    }

    /**
     * Passes null as the name to disposables; the named overload below passes its name through.
     */
    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(name: String?) {
        disposables.dispose(name)
    }
}
