/*
 * Binds a chat room screen: it wires the message list, tool bar, text input, stamp preview and
 * reply templates to the room and message stores, and sends text, stamps and thumbs-up reactions
 * through the injected use cases. The constructor does all of the wiring, and each Rx subscription
 * it makes is registered with this view so that close disposes of all of them. The stamp draft
 * lives in draftMessageSubject; emitting a stamp shows the preview and the send button, and
 * hideStampPreview emits an empty stamp and hides the preview. The view also serves as the
 * adapter's ChatNavigator, and most of those callbacks pass through to ChatRoomActions.
 */
package app.chat.list

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.chat.FenraBexPreviewList
import app.chat.room.ChatRoomStateSource
import app.chat.room2.RoomSource
import app.chat.usecase.SaveChatRoomInputEditingUseCase
import app.chat.usecase.TemplateUseCase
import app.chat4.InterestResponse
import app.chat4.PreviewVisibility
import app.chat2.DeleteMessageUseCase
import app.chat2.FetchRoomUseCase
import app.chat2.LoadPreviousMessages
import app.chat2.SendStampUseCase
import app.chat2.StampSendUseCase
import app.chat3.MessageSendRepository
import app.deeplink.SearchTextNormalizer
import app.factory.UserIconBinder
import app.image.glide.ImageLoader2
import app.model.MessageRecord
import app.model.ThreadRecord
import app.job.mapping.kindOf
import app.model.PersonProfile
import app.model.StampImage
import modelext.body
import modelext.id
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import keyboard.KeyboardUtils
import app.view.UiUtils
import com.jakewharton.rxbinding4.view.globalLayouts
import io.reactivex.rxjava3.subjects.BehaviorSubject
import net.eightapp.R
import net.dorviria.component.chat.ui.room.ChatRoomAdapter
import net.dorviria.component.chat.ui.room.ChatRoomDateDecoration
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId

/**
 * Every view lookup and subscription is made in init, so rootView must already hold the inflated
 * chat room layout. The view itself implements ChatNavigator and is passed to the adapter to
 * receive its callbacks.
 */
class ChatRoomView(
    private val rootView: View,
    private val roomStore: RoomSource,
    private val sendChatMessageUseCase: MessageSendRepository,
    private val sendChatStampUseCase: StampSendUseCase,
    private val sendChatMessageAndStampUseCase: SendStampUseCase,
    private val loadPreviousMessagesUseCase: LoadPreviousMessages,
    private val setRoomsReadUseCase: FetchRoomUseCase,
    private val markThumbsUpAnimationDoneUseCase: DeleteMessageUseCase,
    eightImageLoader: ImageLoader2,
    private val roomId: RoomId,
    private val actionLogCode: Int,
    private val actionLogger: ActionLogger,
    private val actions: ChatRoomActions,
    chatRoomInitialMessage: ChatRoomInitialMessage?,
    displayChatRoomTemplateStore: ChatRoomStateSource,
    chatMessagesAndPreviewStore: FenraBexPreviewList,
    saveChatRoomInputEditingUseCase: SaveChatRoomInputEditingUseCase,
    saveTemplateKindUseCase: TemplateUseCase,
    userIconImageBinder: UserIconBinder
) : AutoDisposable by AutoDisposeDelegate(), ChatNavigator {

    val context: Context = rootView.context

    /** The room's messages, read when a message's menu is asked for. */
    private val messages = chatMessagesAndPreviewStore

    /**
     * Looked up on first access, after which the same view instance is reused.
     */
    private val sendButton by lazy {
        rootView.findViewById<TextView>(R.id.activity_chat_room_send_button)
    }
    private val messageText by lazy { rootView.findViewById<EditText>(R.id.activity_chat_room_message_text) }
    private val messageList by lazy { rootView.findViewById<RecyclerView>(R.id.activity_chat_room_list) }
    private val toolBarTitle by lazy { rootView.findViewById<TextView>(R.id.tool_bar_title) }
    private val toolBarSubtitle by lazy { rootView.findViewById<TextView>(R.id.tool_bar_subtitle) }
    private val toolBarTitleArea by lazy { rootView.findViewById<View>(R.id.tool_bar_title_area) }
    private val toolBarVisitorCount by lazy { rootView.findViewById<TextView>(R.id.tool_bar_visitor_count) }
    private val editIconImage by lazy { rootView.findViewById<ImageView>(R.id.edit_icon_image) }
    private val thumbsUpIcon by lazy { rootView.findViewById<View>(R.id.activity_chat_room_thumb_up_icon) }
    /**
     * Looked up eagerly at construction, unlike the lazy views around it.
     */
    private val myThumbsUpAnimationImage =
        rootView.findViewById<View>(R.id.activity_chat_room_list_my_thumbs_up_animation_image)
    /**
     * Ids of messages whose thumbs-up animation has already played in this view; nothing here
     * removes entries, so each id animates at most once for the life of the view.
     */
    private val thumbsUpMessageIds = mutableSetOf<String>()
    private val stampPreviewLayout by lazy { rootView.findViewById<View>(R.id.stamp_preview_layout) }
    private val stampPreviewImage by lazy { rootView.findViewById<ImageView>(R.id.stamp_preview_image) }
    private val stampPreviewClose by lazy { rootView.findViewById<View>(R.id.stamp_preview_close) }
    private val stampLayout by lazy { rootView.findViewById<View>(R.id.activity_chat_room_stamp_layout) }
    private val replyTemplateArea by lazy { rootView.findViewById<View>(R.id.hiring_requirements_reply_template_area) }
    private val replyTemplateInterested by lazy { rootView.findViewById<View>(R.id.hiring_requirements_reply_template_interested) }
    private val replyTemplateDecline by lazy { rootView.findViewById<View>(R.id.hiring_requirements_reply_template_decline) }
    /**
     * Holds the latest draft stamp. It starts with no value, so value is null (and the send path
     * sees a null code) until a stamp is emitted. It is public, so code outside this class can
     * push a stamp to preview.
     */
    val draftMessageSubject: BehaviorSubject<StampImage> =
        BehaviorSubject.create<StampImage>()

    init {
        // addChild ties the adapter's disposal to this view's disposal.
        val adapter = ChatRoomAdapter(
            roomStore,
            chatMessagesAndPreviewStore,
            eightImageLoader,
            userIconImageBinder,
            this,
            actionLogger
        ).also(this::addChild)

        with(messageList) {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(this@ChatRoomView.context).apply {
                // Anchors the list to its bottom so the newest messages sit above the input.
                stackFromEnd = true
            }
            addItemDecoration(ChatRoomDateDecoration())
        }
        chatRoomInitialMessage?.toDisplayString().also {
            saveChatRoomInputEditingUseCase.execute(roomId, it ?: "")
        }

        displayChatRoomTemplateStore.observeChanges()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { previewVisibility ->
                when (previewVisibility) {
                    // Any other visibility value leaves the template area as it is.
                    PreviewVisibility.Display -> replyTemplateArea.visibility = View.VISIBLE
                    PreviewVisibility.Hidden -> replyTemplateArea.visibility = View.GONE
                    else -> {}
                }
            }
            .also(this::add)

        replyTemplateInterested.setOnClickListener {
            saveTemplateKindUseCase.execute(roomId, InterestResponse.Interested)
            // setText triggers the text watcher, which shows the send button and saves the
            // template text as the draft.
            messageText.setText(R.string.scout_reply_template_message_interested)
        }
        replyTemplateDecline.setOnClickListener {
            saveTemplateKindUseCase.execute(roomId, InterestResponse.Decline)
            messageText.setText(R.string.scout_reply_template_message_decline)
        }

        // Listeners are set again on every room emission, so each click handler captures the most
        // recent room.
        roomStore.observeChanges()
            .subscribe { room ->
                sendButton.setOnClickListener {
                    // A stamp counts only when its code is non-empty. Stamp plus text is sent as
                    // one combined request; stamp alone goes through sendStamp; text alone goes
                    // through sendMessage; with neither, the click does nothing.
                    val code = draftMessageSubject.value?.code
                    val text = messageText.text.toString()
                    if (!code.isNullOrEmpty()) {
                        if (text.isNotEmpty()) {
                            actionLogger.showStringResource(R.string.action_log_chat_room_activity_send_stamp)
                            actionLogger.showStringResource(R.string.action_log_chat_room_activity_send_message)
                            // An actionLogCode of 0 means no extra log entry. This combined path
                            // logs it directly because it does not go through sendMessage, which
                            // does its own logging.
                            if (actionLogCode != 0) {
                                actionLogger.showStringResource(actionLogCode)
                            }
                            sendChatMessageAndStampUseCase.execute(roomId, text, code)
                            hideStampPreview()
                            clearMessageInput()
                        } else {
                            sendStamp(roomId, code)
                        }
                    } else if (text.isNotEmpty()) {
                        // Text-only sends use a room id built from the room record.
                        actionLogger.showStringResource(R.string.action_log_chat_room_activity_send_message)
                        sendMessage(RoomId(room.id), text)
                    }
                }
                thumbsUpIcon.setOnClickListener {
                    actionLogger.showStringResource(R.string.action_log_chat_room_activity_send_thumbs_up)
                    // Sends empty text with the THUMBS_UP kind. This icon is shown only while the
                    // send button is hidden, which happens when the text is empty.
                    sendMessage(roomId, reactionKind = MessageRecord.ReactionKind.THUMBS_UP)
                }
                // A tap on the preview sends the previewed stamp; the close button drops it.
                stampPreviewImage.setOnClickListener {
                    val stamp = draftMessageSubject.value
                    if (stamp != null) {
                        sendStamp(roomId, stamp.code)
                    }
                }
                stampPreviewClose.setOnClickListener { hideStampPreview() }
                toolBarTitle.text = ChatRoomNames.getTitle(room, context)
                when (room.kindOf) {
                    // An UNKNOWN room kind is treated as impossible, and the room emission fails.
                    ThreadRecord.ThreadKind.UNKNOWN -> throw IllegalStateException()
                    ThreadRecord.ThreadKind.GROUP -> {
                        // Group rooms hide the subtitle, make the title area (with its edit icon)
                        // open the room name editor, and show the member count.
                        toolBarSubtitle.visibility = View.GONE
                        toolBarTitleArea.setOnClickListener { actions.editRoomName(roomId) }
                        // For example, a room with 3 members formats the visitor count string with
                        // 3.
                        toolBarVisitorCount.text = context.getString(R.string.v8_activity_chat_room_visitor_count, room.members.size)
                    }
                    ThreadRecord.ThreadKind.PRIVATE, ThreadRecord.ThreadKind.CORPORATION -> {
                        // Private rooms show the partner name; corporation rooms hide it.
                        toolBarSubtitle.text = partnerName(room)
                        // Both kinds share this branch, so isCorporation alone decides whether the
                        // subtitle is shown.
                        toolBarSubtitle.visibility = if (room.kindOf.isCorporation) View.GONE else View.VISIBLE
                        toolBarVisitorCount.visibility = View.GONE
                        editIconImage.visibility = View.GONE
                    }
                }
                // Store entries are pairs, and first is the message. The hint is worked out again
                // only when the room emits, not when a new message arrives.
                val lastMessage = chatMessagesAndPreviewStore.lastOrNull()?.first
                val lastKind = lastMessage?.let { MessageRecord.RecordKind.fromRawValue(it.type) }
                messageText.hint = if (lastKind == MessageRecord.RecordKind.LINKED_MESSAGE) {
                    context.getString(R.string.v8_activity_chat_room_hint_first_message_string)
                } else {
                    context.getString(R.string.v8_activity_chat_room_hint_string)
                }
            }
            .also(this::add)
        // Sets the title from the first room only; if the room stream completes without a value,
        // the error goes to the subscriber's error path.
        roomStore.observeChanges().firstOrError()
            .subscribe { room -> toolBarTitle.text = ChatRoomNames.getTitle(room, context) }
            .also(this::add)
        // Scrolls to the last adapter item once, at the first emission where the store holds any
        // entries, then completes.
        chatMessagesAndPreviewStore
            .observeChanges()
            .map { chatMessagesAndPreviewStore.size }
            .filter { it > 0 }
            .firstOrError()
            .subscribe { _ -> messageList.scrollToPosition(adapter.itemCount - 1) }
            .also(this::add)
        // Takes at most one value: nulls are dropped, repeats are collapsed, and leading values
        // are skipped while the list is empty.
        chatMessagesAndPreviewStore
            .observeChanges()
            .map { chatMessagesAndPreviewStore.size }
            .filter { it != null }
            .distinctUntilChanged()
            .skipWhile { it == 0 }
            .take(1)
            .subscribe { _ -> messageList.scrollToPosition(adapter.itemCount - 1) }
            .also(this::add)

        messageText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null or empty editable hides send and shows thumbs-up. After this, the current
                // text is stored as the room's draft on every edit.
                updateSendButtonVisibility(editable != null && editable.isNotEmpty())
                saveChatRoomInputEditingUseCase.execute(roomId, editable.toString())
            }
        })

        // globalLayouts emits on each layout pass of the stamp picker, so this check runs after
        // visibility changes take effect.
        stampLayout.globalLayouts()
            .subscribe {
                // Acts only when the stamp picker is gone but its preview is still showing: shows
                // the thumbs-up icon and drops the preview.
                if (stampLayout.visibility == View.GONE && stampPreviewLayout.visibility != View.GONE) {
                    thumbsUpIcon.visibility = View.VISIBLE
                    hideStampPreview()
                }
            }
            .also(this::add)

        stampPreviewLayout.globalLayouts()
            .subscribe {
                // Send is re-enabled from the text only while the preview is hidden, and stays
                // enabled only for non-empty text.
                if (stampPreviewLayout.visibility == View.GONE) {
                    // This restores the text-based state after hideStampPreview, whose empty-stamp
                    // emission forces the send button visible.
                    updateSendButtonVisibility(messageText.text.isNotEmpty())
                }
            }
            .also(this::add)

        draftMessageSubject
            .distinctUntilChanged()
            .subscribe { stampImage ->
                updateSendButtonVisibility(true)
                // The stamp preview is shown before its image starts loading.
                stampPreviewLayout.visibility = View.VISIBLE
                // Called even for the empty stamp from hideStampPreview, in which case the image
                // URL is empty.
                eightImageLoader.loadWithPlaceholder(stampPreviewImage, stampImage.imageUrl, 0, false)
            }
            .also(this::add)

        // Pairs the first stamp emission with itself
        draftMessageSubject.hide()
            .zipWith(draftMessageSubject.hide().take(1)) { t1, t2 -> Pair(t1 == t2, t2) }
            .filter { it.first }
            .map { it.second }
            .subscribe {
                // The stamp is sent by its code to this view's room when the value arrives.
                sendStamp(roomId, it.code)
            }
            .also(this::add)

        // Runs last so the text watcher is already attached and updates the send button and draft
        // from the initial text.
        messageText.setText(chatRoomInitialMessage?.toDisplayString())
    }

    /** The display name of the room member who is not me; empty when there is none. */
    private fun partnerName(room: ThreadRecord): String =
        room.members.firstOrNull { it.profile?.isMe() == false }?.profile?.uuid ?: ""

    /**
     * Clearing the text fires the watcher, which hides send, shows thumbs-up and saves an empty
     * draft.
     */
    private fun clearMessageInput() {
        KeyboardUtils.hideKeyboard(context, messageText)
        messageText.setText("")
    }

    override fun loadPreviousMessages() {
        // The room id is read from the store's current value, not from the roomId constructor
        // field.
        loadPreviousMessagesUseCase.execute(RoomId(roomStore.getValue().id))
    }

    override fun refresh() {
        setRoomsReadUseCase.execute(RoomId(roomStore.getValue().id))
    }

    /**
     * Plays the thumbs-up animation for a message once. A repeated id returns at once, with no
     * animation and no use case call.
     */
    override fun openUrl(messageId: String) {
        if (thumbsUpMessageIds.contains(messageId)) {
            return
        } else {
            thumbsUpMessageIds.add(messageId)
        }
        myThumbsUpAnimationImage.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.message_thumbs_up_animation)
        myThumbsUpAnimationImage.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // INVISIBLE rather than GONE keeps the image's layout space while it is hidden.
                myThumbsUpAnimationImage.visibility = View.INVISIBLE
            }
        })
        // Posts the use case call with a 10 ms delay, passing this view as the first argument.
        SearchTextNormalizer.postDelayed(this, 10L) {
            markThumbsUpAnimationDoneUseCase.execute(messageId)
        }
    }

    /**
     * Copies the given text to the clipboard through UiUtils.
     */
    override fun openLink(message: String) = UiUtils.copyToClipboard(context, message, 0)

    override fun clickLink(uri: Uri) {
        actions.clickLink(uri)
    }

    override fun openCompany(code: String) {
        actions.openCompany(code)
    }

    override fun openDetailWebPage(url: String) {
        actions.openDetailWebPage(url)
    }

    override fun openHiringDetail(url: String) {
        actions.openFenraBexDetailForReaction(url)
    }

    override fun openMemberList() {
        actions.openMemberList()
    }

    override fun openPlayStore() {
        actions.openPlayStore()
    }

    override fun openProfile(personProfile: PersonProfile) {
        actions.openProfile(personProfile)
    }

    /** Closing the room view releases its subscriptions and the adapter's. */
    override fun close() = dispose()

    /**
     * The long-press menu of the user's own text message: its one action copies the text, as a
     * long press on another member's message does (openLink).
     */
    override fun showMessageMenu(messageId: String) {
        // Looks the message up by id in the store's pairs; an unknown id does nothing.
        messages.firstOrNull { (message, _) -> message.id == messageId }?.let { (message, _) -> openLink(message.body) }
    }

    /**
     * The navigation and editing actions this view hands to its host.
     */
    interface ChatRoomActions {
        fun clickLink(url: Uri)
        fun openProfile(personProfile: PersonProfile)
        fun openDetailWebPage(url: String)
        fun openFenraBexDetailForReaction(url: String)
        fun openCompany(code: String)
        fun openMemberList()
        fun openPlayStore()
        fun editRoomName(roomId: RoomId)
    }

    /**
     * The send button and the thumbs-up icon are mutually exclusive: exactly one of them is
     * visible.
     */
    fun updateSendButtonVisibility(visible: Boolean) {
        sendButton.visibility = if (visible) View.VISIBLE else View.GONE
        thumbsUpIcon.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun hideStampPreview() {
        // An empty stamp is emitted rather than nothing, so the draft's code becomes empty and the
        // send path treats it as no stamp.
        draftMessageSubject.onNext(StampImage().also {
            it.code = ""
            it.stampPackageId = ""
            it.imageUrl = ""
        })
        // This must follow onNext, because the draft subscriber runs during onNext and sets the
        // preview VISIBLE.
        stampPreviewLayout.visibility = View.GONE
    }

    /**
     * status is the target room. The preview is hidden after each send, which clears the draft.
     */
    fun sendStamp(status: RoomId, code: String) {
        actionLogger.showStringResource(R.string.action_log_chat_room_activity_send_stamp)
        sendChatStampUseCase.execute(status, code)
        hideStampPreview()
    }

    /**
     * Defaults allow reaction-only sends with empty text. Every call hides the keyboard and clears
     * the input afterwards, thumbs-up sends included.
     */
    fun sendMessage(
        roomId: RoomId,
        messageText: String = "",
        reactionKind: MessageRecord.ReactionKind = MessageRecord.ReactionKind.TEXT
    ) {
        if (actionLogCode != 0) {
            actionLogger.showStringResource(actionLogCode)
        }
        sendChatMessageUseCase.execute(roomId, messageText, reactionKind)
        clearMessageInput()
    }
}
