/*
 * Binds the create-post screen to a PostComposer. Widgets are looked up lazily from rootView. The
 * init block wires the composer's state, message and loading streams onto those widgets, feeds the
 * edit text's typing and selection events to the mention machinery, and forwards taps to the
 * Listener. Subscriptions made here and ones added from outside go into one AutoDisposeDelegate,
 * except the mention candidate list's subscription, which lives in the view binder's own
 * disposables.
 */
package app.sharedpost

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed3.PostComposer
import app.person2.IntegerSource
import app.image.glide.ImageLoader2 as ImageLoader
import app.mention2.MentionEditTextView
import app.sharedpost.OgpCardView as OgpCardPresenter
import createpost2.CompositeTextWatcher
import app.sharedpost.SharedPostView as SharedPostPresenter
import app.mentionedit.MentionCandidatesRenderer
import app.mentionedit.MentionCandidatesViewBinder
import app.person.datasource.PersonSqliteRepository
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.observeOnMainThread
import pr.MentionSpanDecorator
import app.view.TextViewHelper
import app.mention2.PassThroughSpanStyler
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import io.reactivex.rxjava3.disposables.Disposable
import net.eightapp.R
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.common.ui.views.ColoredJoinTextView
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.ContentAreaScrollView
import net.dorviria.domain.store.profile.MyProfile
import net.dorviria.ui.utils.DividerItemDecoration

/**
 * Nothing runs after construction except the mention helpers and the AutoDisposable members, so
 * every binding to the model exists once the constructor returns.
 */
class CreatePostView(
    val context: Context,
    private val rootView: View,
    val model: PostComposer,
    private val hintType: PostHintType,
    myProfile: MyProfile,
    private val listener: Listener,
    val isCompact: Boolean,
    eightImageLoader: ImageLoader,
    private val personStore: MentionSpanDecorator?,
    searchablePersonStorage: PersonSqliteRepository,
    private val linkedPersonCountStore: IntegerSource) : AutoDisposable {

    /**
     * Holds every subscription made in init, plus those passed to add.
     */
    private val disposables = AutoDisposeDelegate()
    private val ogpCardPresenter: OgpCardPresenter
    private val sharedPostPresenter: SharedPostPresenter
    /**
     * Each widget is looked up in rootView on first access, and init touches all of them, so every
     * lookup happens during construction.
     */
    private val profileImage: ImageView by lazy {
        rootView.findViewById<ImageView>(R.id.profile_image)
    }
    private val userNameText: ColoredJoinTextView by lazy {
        rootView.findViewById<ColoredJoinTextView>(R.id.create_post_user_name)
    }
    private val exampleButton: View by lazy {
        rootView.findViewById<View>(R.id.create_post_example_button)
    }
    private val editText: MentionableEditText by lazy {
        rootView.findViewById<MentionableEditText>(R.id.edit_text)
    }
    private val ogpCard: View by lazy {
        rootView.findViewById<View>(R.id.ogp_card_view)
    }
    private val sharedPostCard: View by lazy {
        rootView.findViewById<View>(R.id.shared_post_view)
    }
    private val closeButton: View by lazy {
        rootView.findViewById<View>(R.id.close_button)
    }
    private val ogpLoadProgress: View by lazy {
        rootView.findViewById<View>(R.id.ogp_load_progress)
    }
    private val attachedImage: ImageView by lazy {
        rootView.findViewById<ImageView>(R.id.attached_image)
    }
    private val optionalInnerArea: View by lazy {
        rootView.findViewById<View>(R.id.optional_inner_area)
    }
    private val companyTagArea: View by lazy {
        rootView.findViewById<View>(R.id.company_tag_area)
    }
    private val selectedTagsText: TextView by lazy {
        rootView.findViewById<TextView>(R.id.selected_tags_text)
    }
    private val mentionCandidates: RecyclerView by lazy {
        rootView.findViewById<RecyclerView>(R.id.mention_candidates)
    }
    private val contentArea: ContentAreaScrollView by lazy {
        rootView.findViewById<ContentAreaScrollView>(R.id.edit_content_area)
    }

    init {
        val mentionCandidatesViewBinder = MentionCandidatesViewBinder(context)
        // The presenters are built before any state subscription, because the OGP and shared-post
        // bindings below call bind on them.
        this.ogpCardPresenter = OgpCardPresenter(this.ogpCard, eightImageLoader)
        this.sharedPostPresenter = SharedPostPresenter(this.sharedPostCard, eightImageLoader, searchablePersonStorage)
        val mentionCandidatesActions = model.mentionController

        val mentionCandidateAdapter = MentionCandidatesAdapter(mentionCandidatesActions)
        eightImageLoader.loadProfileImage(rootView.context, this.profileImage)
        val fullName = myProfile.fullName
        // Pairs each piece of the name line with its color: the full name in very dark gray, then
        // the honorific suffix in medium gray.
        val f = arrayOf(
            fullName to R.color.very_dark_gray,
            context.getString(R.string.feed_create_post_mr_or_mrs) to R.color.medium_gray)
        this.userNameText.setTexts(listOf(*f))

        disposables += exampleButton.clicks().subscribe { listener.onExampleClick() }

        // The hint is computed on an io thread, because getHint may read the linked person count,
        // and it is only set on the main thread.
        disposables += model.state
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .map { hintType.getHint(context, it) }
            .observeOnMainThread()
            .subscribe { editText.hint = it }

        // Only the first message is taken, so later values of the message stream never overwrite
        // what the user is typing.
        disposables += model.message
            .take(1)
            .map { it.renderWith(personStore ?: PassThroughSpanStyler()) }
            .subscribe { text -> editText.setText(text) }

        // A message put in from outside (a restored draft, the post to edit) replaces the text.
        disposables += model.restoredMessage
            .map { it.renderWith(personStore ?: PassThroughSpanStyler()) }
            .observeOnMainThread()
            .subscribe { text -> editText.setText(text) }

        // Connect the mention input state machine and the candidate actions to the edit text
        val mentionInputStateMachine = model.personSearch
        // These watchers form one composite: the mention state machine, the candidate actions'
        // text listener, then PostTextWatcher.
        val textWatchers: Collection<TextWatcher> = listOf(PostTextWatcher(this))
        val mentionEditViewProxy = model.mentionCache
        editText.addTextChangedListener(
            CompositeTextWatcher(
                listOf<TextWatcher>(
                    mentionInputStateMachine.inputWatcher,
                    mentionCandidatesActions.textListener,
                    *textWatchers.toTypedArray())))
        // Both mention parts also need caret moves, not just text changes, to know whether the
        // caret is inside a mention.
        editText.addOnSelectionChangeListener(mentionInputStateMachine.inputWatcher::onSelectionChanged)
        editText.addOnSelectionChangeListener(mentionCandidatesActions.textListener::onSelectionChanged)
        // Only the state machine hears batch edit start and end.
        editText.addOnBatchEditListener(mentionInputStateMachine.inputWatcher)
        // The mention cache edits the text through this wrapper around the same edit text.
        mentionEditViewProxy.delegate = MentionEditTextView(editText)

        // With RxBinding's visibility consumer, true shows the view and false sets it to GONE; the
        // bindings below follow the same pattern.
        disposables += model.state
            .map { it.isCloseButtonVisible }
            .subscribe(closeButton.visibility(View.GONE))
        disposables += closeButton.clicks().subscribe { model.removeAttachment() }
        // The OGP card is rebound on every state that carries an OGP value. States without one
        // leave the old binding in place, and isOgpVisible hides the card.
        disposables += model.state
            .filter { it.ogp != null }
            .subscribe { ogpCardPresenter.bind(it.ogp!!) }
        disposables += model.state
            .map { it.isOgpVisible }
            .subscribe(ogpCard.visibility(View.GONE))
        disposables += model.isOgpLoading().subscribe(ogpLoadProgress.visibility(View.GONE))
        // The whole state goes to the presenter, not just sharedPost.
        disposables += model.state
            .filter { it.sharedPost != null }
            .subscribe { sharedPostPresenter.bind(it) }
        disposables += model.state
            .map { it.isSharedPostVisible }
            .subscribe(sharedPostCard.visibility(View.GONE))
        disposables += model.isOgpLoading().subscribe(ogpLoadProgress.visibility(View.GONE))
        disposables += model.state
            .map { it.isImageAttached }
            .subscribe(attachedImage.visibility(View.GONE))

        // When the optional area is not available, nothing is emitted and its visibility stays as
        // it was. Errors are swallowed by the empty handler.
        disposables += model.state
            .filter { it.isOptionalAreaAvailable }
            .map { it.isOptionalAreaVisible }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOnMainThread()
            .subscribe({ visible ->
                optionalInnerArea.visibility = if (visible) View.VISIBLE else View.GONE
            }, { })

        // switchMap drops a decode still running when a newer image arrives, so an older photo
        // cannot land after a newer one. A failed decode becomes empty, which keeps this
        // subscription alive. When the image is removed, no value passes the filter and the old
        // drawable stays, hidden by the isImageAttached binding.
        disposables += model.state
            .filter { it.attachedImage != null }
            .map { it.attachedImage!! }
            .switchMap { image ->
                eightImageLoader.loadDrawable(context, image)
                    .onErrorResumeNext { io.reactivex.rxjava3.core.Observable.empty() }
            }
            .subscribe({ attachedImage.setImageDrawable(it) }, { })
        disposables += attachedImage.clicks().subscribe { listener.onSelectedPhotoClick() }

        // Mention candidates list: starts with the current candidates, then follows updates
        val mentionCandidatesStore = model.persons
        // This subscription goes into the view binder's disposables, not this view's, so dispose
        // here does not end it. startWithItem renders the current candidates at once, before any
        // change arrives.
        mentionCandidatesViewBinder.disposables += mentionCandidatesStore.observeChanges()
            .startWithItem(mentionCandidatesStore.getValue())
            .subscribe(
                MentionCandidatesRenderer(
                    mentionCandidates,
                    contentArea,
                    mentionCandidateAdapter,
                    mentionCandidatesViewBinder,
                    editText))
        // Two divider decorations are added to the list, one before and one after the adapter and
        // layout manager are set.
        val itemDivider = ContextCompat.getDrawable(mentionCandidatesViewBinder.context, R.drawable.mention_item_divider)
        mentionCandidates.addItemDecoration(DividerItemDecoration(mentionCandidatesViewBinder.context, itemDivider, 12))
        mentionCandidates.adapter = mentionCandidateAdapter
        mentionCandidates.layoutManager = LinearLayoutManager(mentionCandidatesViewBinder.context)
        mentionCandidates.setHasFixedSize(false)
        val candidateDivider = ContextCompat.getDrawable(mentionCandidatesViewBinder.context, R.drawable.mention_candidate_divider)
        mentionCandidates.addItemDecoration(DividerItemDecoration(mentionCandidatesViewBinder.context, candidateDivider, 12))

        // The tag text is replaced on every state emission, with no change check.
        disposables += model.state.subscribe { selectedTagsText.text = it.selectedTagsText }
        disposables += companyTagArea.clicks().subscribe { listener.onCompanyTagAreaClick() }
    }


    /** The screen's content view (its handler runs the mention edits after the current event). */
    fun contentView(): View = rootView

    /** Puts a mention mark (@) at the caret position and leaves the caret after it. */
    fun insertMentionMark(position: Int) {
        // Example: in "Hi" with position 2, the text becomes "Hi@" and the caret moves to 3.
        editText.text?.insert(position, MENTION_MARK)
        editText.setSelection(position + MENTION_MARK.length)
    }

    /** Replaces the selected range with a mention mark (@), the caret after it. */
    fun replaceWithMentionMark(range: IntRange) {
        editText.text?.replace(range.first, range.last, MENTION_MARK)
        // The caret goes right after the inserted mark, at range.first plus the mark's length.
        editText.setSelection(range.first + MENTION_MARK.length)
    }

    /** Focuses the message and opens the keyboard, so the candidates for the mark show under it. */
    fun showMentionSuggestions() {
        editText.requestFocus()
        // SHOW_IMPLICIT asks for the keyboard as a non-explicit request, right after focus moves
        // to the message.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The message hint: the plural sentences (a plain post, a created event) count the writer's linked persons, the
     * others are fixed sentences of the shared content's kind.
     */
    private fun PostHintType.getHint(context: Context, state: PostComposer.PostState): String =
        when (this) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument. So 1 gives the singular sentence and 5 gives the plural one with 5 in it.
            PostHintType.OTHER, PostHintType.CREATED_EVENT -> linkedPersonCountStore.getValue().let {
                context.resources.getQuantityString(hintRes, it, it)
            }
            else -> context.getString(hintRes)
        }

    /**
     * Every AutoDisposable member forwards to the single delegate that also holds the init
     * subscriptions.
     */
    override fun dispose() {
        this.disposables.dispose(null)
    }

    override fun add(disposable: Disposable) {
        this.disposables.add(disposable)
    }

    override fun add(disposable: Disposable, name: String?) {
        this.disposables.add(disposable, name)
    }

    override fun dispose(name: String?) {
        this.disposables.dispose(name)
    }

    private companion object {
        /**
         * The mark is one character long, so callers place the caret one past where it was
         * inserted.
         */
        const val MENTION_MARK = "@"
    }

    /**
     * Taps this view does not handle itself go here: the example button, the company tag area and
     * the attached photo.
     */
    interface Listener {
        fun onExampleClick()

        fun onCompanyTagAreaClick()

        fun onSelectedPhotoClick()
    }
}

/**
 * The attached photo for the preview, decoded off the main thread at the screen's width and turned upright.
 */
private fun ImageLoader.loadDrawable(context: Context, image: android.net.Uri): io.reactivex.rxjava3.core.Observable<android.graphics.drawable.Drawable> =
    io.reactivex.rxjava3.core.Observable.fromCallable<android.graphics.drawable.Drawable> {
        // The screen's width in pixels is the target width, taken again on each subscription
        // because fromCallable does its work lazily.
        val width = context.resources.displayMetrics.widthPixels.toFloat()
        val bitmap = app.deeplink.ImageScaler.decodeScaled(context.contentResolver, image, width, app.deeplink.ImageScaler.readOrientation(context, image))
        // Building the drawable with the context's resources gives it the display's density.
        android.graphics.drawable.BitmapDrawable(context.resources, bitmap)
    }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOnMainThread()
