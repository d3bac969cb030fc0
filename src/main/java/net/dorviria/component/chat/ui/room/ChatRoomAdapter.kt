/*
 * Builds the rows of a chat room screen for a RecyclerView by joining three item sources into one
 * list: a header taken from the room store, one item per message (paired with its preview state)
 * chosen by record kind, reaction kind and whether the sender is the current user, and a trailing
 * divider that is present until the room's load state reaches ALL_LOADED. Change events from the
 * joined list go to the consumer returned by adapterChanges() through an observer made during
 * construction, and that observer is held in the disposal delegate. onCreateViewHolder turns each
 * view type number into a holder class. onBindViewHolder casts the item at that position to the
 * class the holder expects and fills the holder through a private init method. Some binds also
 * trigger loading: binding the last row refreshes when the room has unread messages, and binding
 * the loading row asks for older messages while more remain.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.disposables.Disposable
import app.actionlog.ActionLogger
import android.text.format.DateUtils
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.rxjava3.functions.BiFunction
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.avatar.loadAvatarImage
import app.items.adapterChanges
import app.avatar.loadPrivateAvatar
import app.chat.listeners.ReadPersonsBinder
import app.chat.listeners.ReadPersonsBindings
import app.model.MessageRecord
import app.model.UserRecord as Participant
import app.model.ThreadRecord
import app.chat.list.ChatNavigator
import app.chat.list.ChatRoomNames
import app.chat.list.ListItem
import app.chat.list.ListItem.ImageItem as DateItem
import app.chat.list.ListItem.LinkItem as FileItem
import app.chat.list.ListItem.MessageItem
import app.chat.list.ListItem.RoomItem
import app.chat.list.ListItem.RoomRefItem
import app.chat.list.ListItem.FileItem as SystemMessageItem
import app.chat.list.ListItem.TimeItem
import app.chat.list.ListItem.DateItem as UnknownKindItem
import de.hdodenhof.circleimageview.CircleImageView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposable.RoomStatusMapper
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import hiringpreview.CardDataSource
import app.chat4.FenraBexPreviewState
import app.image.glide.loadImageWithPlaceholder
import app.image.glide.ImageLoader2 as ImageLoader
import app.job.mapping.companyLookup
import core.option.None
import app.items.ConcatenatedList
import app.items.ObservableValueList as ObservableItemSource
import app.items.map
import linkmovement.ChatLinkMovementMethod
import core.option.Some
import app.chat.FenraBexPreviewList as ChatMessagesAndPreviewStore
import app.core.util.toJson
import modelext.hasUnreadMessages
import modelext.iconUrl
import app.job.mapping.isMe as isCurrentUser
import app.job.mapping.isMe
import modelext.kind
import modelext.nameOf
import modelext.otherMember
import modelext.state
import modelext.subtitleOf
import modelext.body
import modelext.id
import modelext.imageUrl
import modelext.reactionKind
import modelext.sendStateRawValue
import modelext.isPinned
import app.job.mapping.kindOf
import app.job.mapping.kindOf as kind
import net.eightapp.R
import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.LoadingProgressViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.MyUnknownContentTypeViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.SampleViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.SystemMessageViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.UnknownMessageKindViewHolder
import net.dorviria.domain.chat.RoomId
import app.deeplink.DeepLinkPatterns
import roomheader.RoomHeaderMapper
import app.chat.room2.RoomSource
import core.option.Option
import app.factory.UserIconBinder
import app.view.getPluralString
import app.view.inflateView
import androidx.core.view.isVisible
import app.view.setTextOrHide
import io.reactivex.rxjava3.core.Observable

/**
 * Adapter for a single room. roomStore is read both as a stream (header, load state) and
 * synchronously through getValue() while mapping and binding. The AutoDisposable members forward
 * to a delegate so callers can end the list subscription.
 */
class ChatRoomAdapter(
    private val roomStore: RoomSource,
    private val chatMessagesAndPreviewStore: ChatMessagesAndPreviewStore,
    private val eightImageLoader: ImageLoader,
    private val userIconImageBinder: UserIconBinder,
    private val actions: ChatNavigator,
    private val actionLogger: ActionLogger,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {

    /**
     * Holds the subscription to items.changes() made in init, plus anything callers add through
     * the AutoDisposable overrides.
     */
    private val disposables = AutoDisposeDelegate()

    /**
     * Positions index into this concatenation in source order, so the header source comes first,
     * the messages come next and the divider source comes last. For example, with one header item,
     * three messages and a HAS_NEXT state, position 0 is the header, positions 1 to 3 are messages
     * and position 4 is ListItem.Divider.
     */
    internal val items = ConcatenatedList<ListItem>(
        listOf(
            ObservableItemSource(roomStore.observeChanges().map(RoomHeaderMapper)),
            chatMessagesAndPreviewStore.map { (message, previewState) ->
                when (message.kind) {
                    // Only USER and SCOUT records become content rows. The room id is read from
                    // the store's current value each time a message is mapped, and only
                    // MessageItem keeps it.
                    MessageRecord.RecordKind.USER, MessageRecord.RecordKind.SCOUT -> {
                        val roomId = RoomId(roomStore.getValue().id)
                        when (message.reactionKind) {
                            // An unknown reaction picks its item by sender: the current user gives
                            // DateItem, another sender gives FileItem, and a null sender gives
                            // ListItem.Unresolved.
                            MessageRecord.ReactionKind.UNKNOWN -> when (message.sender?.isCurrentUser) {
                                true -> DateItem(message)
                                false -> FileItem(message)
                                else -> ListItem.Unresolved
                            }

                            // A known reaction gives TimeItem for the current user, which
                            // initMyMessageViewHolder binds. Another sender gives MessageItem,
                            // which also carries the room id and preview state that
                            // initOthersMessageViewHolder reads.
                            MessageRecord.ReactionKind.TEXT,
                            MessageRecord.ReactionKind.THUMBS_UP,
                            MessageRecord.ReactionKind.STAMP -> when (message.sender?.isCurrentUser) {
                                true -> TimeItem(message)
                                false -> MessageItem(message, roomId, previewState)
                                else -> ListItem.Unresolved
                            }
                        }
                    }

                    // Link, invite, leave and scout-reaction records are shown only as their body
                    // text, through initSystemMessageViewHolder.
                    MessageRecord.RecordKind.LINKED_MESSAGE, MessageRecord.RecordKind.INVITED,
                    MessageRecord.RecordKind.LEFT, MessageRecord.RecordKind.SCOUT_REACTION -> SystemMessageItem(message)

                    // UNKNOWN record kinds map to UnknownKindItem.
                    MessageRecord.RecordKind.UNKNOWN -> UnknownKindItem(message)
                }
            },
            ObservableItemSource(
                Observable.combineLatest(
                        chatMessagesAndPreviewStore.observeChanges(),
                        roomStore.observeChanges().map(RoomStatusMapper),
                        BiFunction { change: Any, state: ThreadRecord.LoadState -> Pair(change, state) }
                    )
                    .map<Option<ListItem>> { (_, state) -> if (state == ThreadRecord.LoadState.ALL_LOADED) None else Some(ListItem.Divider) }
            )
        )
    )

    init {
        // The observer takes no error callback, so an error from the change stream goes to the
        // RxJava global error handler rather than to this adapter.
        val observer = LambdaObserver(adapterChanges(), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        // The LambdaObserver is itself a Disposable. Adding it after subscribing lets the
        // delegate's dispose end the change stream.
        items.changes().subscribe(observer)
        disposables.add(observer)
    }

    /**
     * The number comes from the item's viewType property and has to match one of the cases in
     * onCreateViewHolder, or creating the holder throws.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Maps each view type number to a holder class. The holder class then decides which cast and
     * init method onBindViewHolder uses, so a number, its holder and its item class must stay in
     * step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            4 -> MyMessageViewHolder(parent, eightImageLoader, actions)
            5 -> OthersMessageViewHolder(parent, eightImageLoader, userIconImageBinder, actions, actionLogger)
            2 -> HeaderViewHolder(parent, actions, eightImageLoader)
            0 -> LoadingProgressViewHolder(parent)
            1 -> UnknownMessageKindViewHolder(parent, actions)
            3 -> SampleViewHolder(parent, eightImageLoader)
            6 -> MyUnknownContentTypeViewHolder(parent, actions, eightImageLoader)
            7 -> OtherUnknownContentTypeViewHolder(parent, actions, eightImageLoader)
            8 -> SystemMessageViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * This check runs on every bind of the last position, so scrolling back to it calls refresh
     * again while the room still has unread messages. For example, with itemCount 5 it fires when
     * position 4 is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == itemCount - 1 && roomStore.getValue().hasUnreadMessages) {
            actions.refresh()
        }

        // Each branch casts the item to the class its holder expects, and an item of another class
        // throws ClassCastException. The loading and unknown-kind holders do not read the item.
        when (holder) {
            is MyMessageViewHolder -> initMyMessageViewHolder(holder, items[position] as TimeItem)
            is OthersMessageViewHolder -> initOthersMessageViewHolder(holder, items[position] as MessageItem)
            is SampleViewHolder -> initMySampleViewHolder(holder, items[position] as RoomRefItem)
            is SystemMessageViewHolder -> initSystemMessageViewHolder(holder, items[position] as SystemMessageItem)
            is LoadingProgressViewHolder -> initLoadingProgressViewHolder()
            is HeaderViewHolder -> initHeaderViewHolder(holder, items[position] as RoomItem)
            is UnknownMessageKindViewHolder -> initUnknownMessageKindViewHolder()
            is MyUnknownContentTypeViewHolder -> initMyUnknownContentTypeViewHolder(holder, items[position] as DateItem)
            is OtherUnknownContentTypeViewHolder -> initOtherUnknownContentTypeViewHolder(holder, items[position] as FileItem)
            else -> throw  IllegalArgumentException()
        }
    }

    /**
     * The size of the joined list across all three sources.
     */
    override fun getItemCount(): Int = items.size

    /**
     * These overrides pass AutoDisposable calls straight to the delegate.
     */
    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    /**
     * Routed to the delegate's keyed dispose with a null key.
     */
    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    /**
     * Fills the current user's own message row: the body, a status line, one content view chosen
     * by reaction kind, links, the long-press menu and the read-by area.
     */
    private fun initMyMessageViewHolder(holder: MyMessageViewHolder, item: TimeItem) {
        val message = item.message
        val context = holder.itemView.context
        // Formats only the time of day (FORMAT_SHOW_TIME), using the timestamp as epoch
        // milliseconds.
        val dateString = DateUtils.formatDateTime(context, message.timestamp, DateUtils.FORMAT_SHOW_TIME)

        holder.messageTextView.text = message.body

        // Resolve the send state from its raw value; an unknown value is rejected
        val sendState = MessageRecord.SendState.values().firstOrNull { it.rawValue == message.sendStateRawValue }
            ?: throw IllegalArgumentException()

        // SENT and RECEIVED show the time in gray. SENDING and SEND_FAILED put a status label in
        // its own color where the time would be.
        when (sendState) {
            MessageRecord.SendState.SENT, MessageRecord.SendState.RECEIVED -> {
                holder.dateTextView.text = dateString
                holder.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.medium_gray))
            }

            MessageRecord.SendState.SENDING -> {
                holder.dateTextView.setText(R.string.v8_activity_chat_room_sending)
                holder.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.eight_blue))
            }

            MessageRecord.SendState.SEND_FAILED -> {
                holder.dateTextView.setText(R.string.v8_activity_chat_room_failed)
                holder.dateTextView.setTextColor(ContextCompat.getColor(context, R.color.badge_red_stroke_color))
            }
        }

        // As for others' rows, every optional content view is hidden first so a recycled holder
        // never shows content from a previous message; the branch below reveals only what applies.
        holder.messageTextView.visibility = View.GONE
        holder.stampImageView.visibility = View.GONE
        holder.thumbsUpImageView.visibility = View.GONE
        holder.stampBinder.value.imageView.visibility = View.GONE

        // items only creates TimeItem for TEXT, THUMBS_UP and STAMP, so UNKNOWN here is treated as
        // an illegal state.
        when (message.reactionKind) {
            MessageRecord.ReactionKind.UNKNOWN -> throw IllegalStateException()
            MessageRecord.ReactionKind.TEXT -> holder.messageTextView.visibility = View.VISIBLE

            // A thumbs-up row shows stampImageView, and a pinned one also passes its id to the
            // pinned-message handler.
            MessageRecord.ReactionKind.THUMBS_UP -> {
                holder.stampImageView.visibility = View.VISIBLE
                if (message.isPinned) {
                    holder.pinnedMessageHandler.onPinnedThumbsUp(message.id)
                }
            }

            // A stamp needs the message payload, and a null payload throws. The payload is given
            // to the stamp binder.
            MessageRecord.ReactionKind.STAMP -> {
                val postId = message.payload ?: throw IllegalStateException()

                holder.stampBinder.value.bind(postId)
            }
        }

        // The mask form of addLinks clears earlier URL spans from the text, so the tel pattern has
        // to be added after it or its links would be lost.
        Linkify.addLinks(holder.messageTextView, Linkify.ALL)
        Linkify.addLinks(holder.messageTextView, DeepLinkPatterns.telPattern, "tel:")
        // Taps on link spans go to holder.listener.clickLink instead of opening the links
        // directly.
        holder.messageTextView.movementMethod = ChatLinkMovementMethod { holder.listener.clickLink(it) }

        // Only text rows open the message menu on long press. The listener consumes the event by
        // returning true.
        if (message.reactionKind == MessageRecord.ReactionKind.TEXT) {
            holder.itemView.setOnLongClickListener({ holder.listener.showMessageMenu(message.id); true })
        }

        // SCOUT messages draw the read-by area with ReadPersonsBindings, SCOUT_REACTION draws
        // none, and every other kind uses ReadPersonsBinder.
        when (message.kind) {
            MessageRecord.RecordKind.USER, MessageRecord.RecordKind.LINKED_MESSAGE,
            MessageRecord.RecordKind.INVITED, MessageRecord.RecordKind.LEFT,
            MessageRecord.RecordKind.UNKNOWN -> {
                ReadPersonsBinder.render(context, holder.readPersonArea.value, message, 5, holder.imageLoader)
            }

            MessageRecord.RecordKind.SCOUT -> {
                ReadPersonsBindings.bind(context, holder.readPersonArea.value, message, 5, holder.imageLoader)
            }

            MessageRecord.RecordKind.SCOUT_REACTION -> Unit
        }
    }

    /**
     * Fills another member's message row. It does the same as the own-message row, plus the
     * sender's name and icon and an optional hiring preview card under text messages.
     */
    private fun initOthersMessageViewHolder(holder: OthersMessageViewHolder, item: MessageItem) {
        val message = item.message
        val context = holder.itemView.context
        val dateString = DateUtils.formatDateTime(context, item.message.timestamp, DateUtils.FORMAT_SHOW_TIME)
        holder.dateTextView.value.text = dateString

        holder.messageTextView.text = message.body

        // Another member's row needs a sender, and a null sender throws.
        val sender = item.message.sender ?: throw IllegalArgumentException()
        holder.senderNameView.value.text = ChatRoomNames.resolveMemberName(sender, context)

        // USER and SCOUT senders each show one of two icon views, and the icon click opens the
        // profile or the company only when that lookup is non-null. ME and UNKNOWN senders throw
        // because MessageItem is only built for messages not sent by the current user.
        when (sender.kind) {
            Participant.UserKind.USER -> {
                holder.scoutPersonIconView.visibility = View.GONE
                holder.iconView.visibility = View.VISIBLE
                holder.iconView.setOnClickListener({ sender.profile?.let(holder.actions::openProfile) })
                holder.imageLoader.loadPrivateAvatar(sender.iconUrl, holder.iconView)
            }

            Participant.UserKind.SCOUT -> {
                holder.scoutPersonIconView.visibility = View.VISIBLE
                holder.scoutPersonIconView.setOnClickListener({ sender.companyLookup()?.value?.let(holder.actions::openCompany) })

                holder.iconView.visibility = View.GONE
                holder.imageLoader.loadPrivateAvatar(sender.iconUrl, holder.scoutPersonIconView)
            }

            Participant.UserKind.ME -> throw IllegalStateException()
            Participant.UserKind.UNKNOWN -> throw IllegalStateException()
        }

        // Hides every optional view first, including both preview views, so a recycled holder
        // never shows an earlier message's card.
        holder.messageTextView.visibility = View.GONE
        holder.thumbsUpView.value.visibility = View.GONE
        holder.stampImageView.value.visibility = View.GONE
        holder.stampBinder.value.imageView.visibility = View.GONE
        holder.fenraBexLoadedView.value.visibility = View.GONE
        holder.fenraBexLoadingView.value.visibility = View.GONE

        when (item.message.reactionKind) {
            MessageRecord.ReactionKind.UNKNOWN -> throw IllegalStateException()
            MessageRecord.ReactionKind.TEXT -> {
                holder.messageTextView.visibility = View.VISIBLE

                // The preview card appears only for Loaded or Loading. Any other state leaves both
                // preview views hidden.
                val state = item.member
                if (state is FenraBexPreviewState.Loaded || state == FenraBexPreviewState.Loading) {
                    // A new CardDataSource is built on each bind from the holder's dependencies.
                    // Only its image loader and icon binder are used below.
                    val cardDataSource = CardDataSource(holder.imageLoader, holder.userIconImageBinder, holder.actionLogger, holder.actions)
                    val previewLoadedView = holder.fenraBexLoadedView.value
                    val previewLoadingView = holder.fenraBexLoadingView.value

                    val roomId = item.roomId

                    when (state) {
                        is FenraBexPreviewState.Loaded -> {
                            val preview = state.fenraBexPreview
                            // ロード終わった
                            previewLoadedView.visibility = View.VISIBLE
                            previewLoadingView.visibility = View.GONE

                            // The click listener captures this bind's roomId and preview URL, and
                            // rebinding replaces it.
                            previewLoadedView.setOnClickListener {
                                // The room id is logged as a one-field payload before the hiring
                                // detail opens.
                                holder.actionLogger.logIdText(5001800030L, mapOf("room_id" to roomId.value).toJson())
                                holder.actions.openHiringDetail(preview.fenraBexUrl)
                            }
                            val headerImageView = previewLoadedView.findViewById<ImageView>(R.id.hiring_requirement_preview_header_image)
                            // The view's tag holds the last image request. Clearing it stops an
                            // earlier load from finishing into this recycled view, and the new
                            // request is stored in the tag in its place.
                            val prevTag = headerImageView.tag
                            if (prevTag is ImageLoader.ImageResponse) {
                                prevTag.clear()
                            }

                            val imageFileInfo = preview.coverImage
                            // With no cover image, a fixed fallback drawable is shown and no
                            // request is stored in the tag.
                            if (imageFileInfo == null) {
                                headerImageView.setImageResource(R.drawable.no_image_hiring)
                            } else {
                                headerImageView.tag = cardDataSource.imageLoader.loadImageWithPlaceholder(imageFileInfo, headerImageView, null, null)
                            }

                            previewLoadedView.findViewById<TextView>(R.id.hiring_requirement_preview_title).text = preview.title

                            val salaryArea = previewLoadedView.findViewById<View>(R.id.salary_container)
                            // The salary container is hidden when annualIncome is null.
                            // setTextOrHide on the text view handles a null label the same way.
                            salaryArea.isVisible = preview.annualIncome != null

                            previewLoadedView.findViewById<TextView>(R.id.hiring_requirement_preview_salary_text)
                                .setTextOrHide(preview.annualIncome?.toLabel(previewLoadedView.context))

                            val addressArea = previewLoadedView.findViewById<View>(R.id.address_container)
                            // An empty location string hides the address container.
                            addressArea.isVisible = preview.location.isNotEmpty()
                            previewLoadedView.findViewById<TextView>(R.id.hiring_requirement_preview_address_text)
                                .setTextOrHide(preview.location)

                            val relatedPersonAreaTitle = previewLoadedView.findViewById<TextView>(R.id.hiring_requirement_preview_kinked_person_list_title)
                            // The plural title uses the number of related people. It is hidden
                            // when there are none, though its text is still set.
                            relatedPersonAreaTitle.isVisible = preview.relatedPersonPreviews.isNotEmpty()
                            relatedPersonAreaTitle.text = relatedPersonAreaTitle.context.getPluralString(
                                R.plurals.hiring_requirement_related_employee_title,
                                preview.relatedPersonPreviews.size
                            )

                            val linkedPersonArea = previewLoadedView.findViewById<LinearLayout>(R.id.hiring_requirement_preview_linked_person_area)
                            // Old child rows are removed before inflating new ones, so they do not
                            // pile up across binds. For example, two related people leave exactly
                            // two child rows.
                            linkedPersonArea.removeAllViews()
                            preview.relatedPersonPreviews.forEach {
                                val view = linkedPersonArea.inflateView(R.layout.activity_chat_room_list_message_item_hiring_requirement_linked_user, false)
                                cardDataSource.userIconImageBinder.bindIcon(view.findViewById<CircleImageView>(R.id.icon_person), it.icon, null)
                                view.findViewById<TextView>(R.id.person_name).text = it.name
                                linkedPersonArea.addView(view)
                            }

                            // The count of further related people is resolved against the card's
                            // context, and a null value hides the text.
                            previewLoadedView.findViewById<TextView>(R.id.hiring_requirement_preview_linked_person_other_count)
                                .setTextOrHide(preview.otherRelatedPersonCountText?.resolve(previewLoadedView.context))

                            previewLoadedView.findViewById<View>(R.id.hiring_requirement_preview_view_detail_button)
                                .isVisible = preview.showOpenDetailButton
                        }

                        is FenraBexPreviewState.Loading -> {
                            // While the preview is loading, only the loading view is shown.
                            previewLoadedView.visibility = View.GONE
                            previewLoadingView.visibility = View.VISIBLE
                        }

                        else -> Unit
                    }
                }
            }

            // The thumbs-up view for other members is a separate view from stampImageView.
            MessageRecord.ReactionKind.THUMBS_UP -> holder.thumbsUpView.value.visibility = View.VISIBLE
            MessageRecord.ReactionKind.STAMP -> {
                // A stamp needs a payload here as well, and a null payload throws.
                val postId = item.message.payload ?: throw IllegalStateException()

                holder.stampBinder.value.bind(postId)
            }
        }

        Linkify.addLinks(holder.messageTextView, Linkify.ALL)
        Linkify.addLinks(holder.messageTextView, DeepLinkPatterns.telPattern, "tel:")
        // Others' rows send link taps to linkListener, while own rows use listener.
        holder.messageTextView.movementMethod = ChatLinkMovementMethod { holder.linkListener.clickLink(it) }
        if (message.reactionKind == MessageRecord.ReactionKind.TEXT) {
            // Long-pressing a text row passes the full message body to openLink.
            holder.itemView.setOnLongClickListener { holder.listener.openLink(message.body); true }
        }

        // The read-by area is drawn as in own rows, but with 3 in place of 5.
        when (message.kind) {
            MessageRecord.RecordKind.USER, MessageRecord.RecordKind.LINKED_MESSAGE,
            MessageRecord.RecordKind.INVITED, MessageRecord.RecordKind.LEFT,
            MessageRecord.RecordKind.UNKNOWN -> {
                ReadPersonsBinder.render(context, holder.readPersonArea.value, message, 3, holder.imageLoader)
            }

            MessageRecord.RecordKind.SCOUT -> {
                ReadPersonsBindings.bind(context, holder.readPersonArea.value, message, 3, holder.imageLoader)
            }

            MessageRecord.RecordKind.SCOUT_REACTION -> Unit
        }
    }


    /**
     * Only the room's image is bound, through loadImageOrDefault.
     */
    private fun initMySampleViewHolder(holder: SampleViewHolder, item: RoomRefItem) {
        holder.imageLoader.loadImageOrDefault(item.room.imageUrl, holder.imageView.value)
    }

    /**
     * A row for the current user's message with an unknown reaction shows only the time in gray
     * and the read-by area. Tapping the row opens the Play Store.
     */
    private fun initMyUnknownContentTypeViewHolder(holder: MyUnknownContentTypeViewHolder, item: DateItem) {
        val message = item.message
        val context = holder.itemView.context

        holder.dateTextView.value.text = DateUtils.formatDateTime(context, message.timestamp, DateUtils.FORMAT_SHOW_TIME)
        holder.dateTextView.value.setTextColor(ContextCompat.getColor(context, R.color.medium_gray))
        holder.itemView.setOnClickListener { holder.actions.openPlayStore() }

        when (message.kind) {
            MessageRecord.RecordKind.USER, MessageRecord.RecordKind.LINKED_MESSAGE,
            MessageRecord.RecordKind.INVITED, MessageRecord.RecordKind.LEFT,
            MessageRecord.RecordKind.UNKNOWN -> {
                ReadPersonsBinder.render(context, holder.readPersonArea.value, message, 5, holder.imageLoader)
            }

            MessageRecord.RecordKind.SCOUT -> {
                ReadPersonsBindings.bind(context, holder.readPersonArea.value, message, 5, holder.imageLoader)
            }

            MessageRecord.RecordKind.SCOUT_REACTION -> Unit
        }
    }

    /**
     * A row for another member's message with an unknown reaction shows the time, the sender's
     * name and icon (with no icon click handler) and the read-by area. Tapping the row opens the
     * Play Store.
     */
    private fun initOtherUnknownContentTypeViewHolder(holder: OtherUnknownContentTypeViewHolder, item: FileItem) {
        val message = item.message
        val context = holder.itemView.context
        val dateString = DateUtils.formatDateTime(context, item.message.timestamp, DateUtils.FORMAT_SHOW_TIME)
        holder.dateTextView.value.text = dateString

        // A null sender throws, as it does in initOthersMessageViewHolder.
        val sender = item.message.sender ?: throw IllegalArgumentException()
        holder.senderNameView.value.text = ChatRoomNames.resolveMemberName(sender, context)

        when (sender.kind) {
            Participant.UserKind.USER -> {
                holder.scoutPersonIconView.visibility = View.GONE
                holder.iconView.visibility = View.VISIBLE
                holder.imageLoader.loadPrivateAvatar(sender.iconUrl, holder.iconView)
            }

            Participant.UserKind.SCOUT -> {
                holder.scoutPersonIconView.visibility = View.VISIBLE
                holder.iconView.visibility = View.GONE
                holder.imageLoader.loadPrivateAvatar(sender.iconUrl, holder.scoutPersonIconView)
            }

            // ME and UNKNOWN senders are rejected here, as they are in others' text rows.
            Participant.UserKind.ME -> throw IllegalStateException()
            Participant.UserKind.UNKNOWN -> throw IllegalStateException()
        }

        holder.itemView.setOnClickListener { holder.actions.openPlayStore() }

        when (message.kind) {
            MessageRecord.RecordKind.USER, MessageRecord.RecordKind.LINKED_MESSAGE,
            MessageRecord.RecordKind.INVITED, MessageRecord.RecordKind.LEFT,
            MessageRecord.RecordKind.UNKNOWN -> {
                ReadPersonsBinder.render(context, holder.readPersonArea.value, message, 5, holder.imageLoader)
            }

            MessageRecord.RecordKind.SCOUT -> {
                ReadPersonsBindings.bind(context, holder.readPersonArea.value, message, 5, holder.imageLoader)
            }

            MessageRecord.RecordKind.SCOUT_REACTION -> Unit
        }
    }

    /**
     * System rows only show the message body.
     */
    private fun initSystemMessageViewHolder(holder: SystemMessageViewHolder, item: SystemMessageItem) {
        val message = item.message
        holder.messageTextView.value.text = message.body
    }

    /**
     * This runs on every bind of the loading row. Only HAS_NEXT asks for older messages, so
     * scrolling to this row while more remain loads the next page each time it is bound.
     */
    private fun initLoadingProgressViewHolder() {
        when (roomStore.getValue().state) {
            ThreadRecord.LoadState.INITIAL -> {
                // NOP
            }

            ThreadRecord.LoadState.HAS_NEXT -> {
                actions.loadPreviousMessages()
            }

            ThreadRecord.LoadState.ALL_LOADED -> {
                // NOP
            }
        }
    }

    /**
     * Fills the room header: avatar, room name and a line and click action that depend on the room
     * kind.
     */
    private fun initHeaderViewHolder(holder: HeaderViewHolder, data: RoomItem) {
        val room = data.room

        // defaultIndex remembers the last image URL loaded into this holder, so rebinding with the
        // same URL skips another avatar load.
        if (room.imageUrl != holder.defaultIndex) {
            holder.imageLoader.loadAvatarImage(room.imageUrl, holder.profileIconView.value, room.kindOf)
            holder.defaultIndex = room.imageUrl
        }

        holder.nameView.value.text = ChatRoomNames.resolveRoomName(room, holder.itemView.context)

        // PRIVATE and GROUP rooms are bound. UNKNOWN and CORPORATION rooms throw.
        when (room.kindOf) {
            ThreadRecord.ThreadKind.UNKNOWN -> throw IllegalArgumentException()

            ThreadRecord.ThreadKind.PRIVATE -> {
                holder.visitorCountView.visibility = View.GONE
                val otherMember = room.otherMember
                // The other member's name and subtitle are joined with one space into a single
                // line.
                holder.departmentTitleView.value.text = listOf(
                    otherMember.nameOf(),
                    otherMember.subtitleOf()
                ).joinToString(" ")

                // Tapping the header opens the other member's profile, and does nothing when that
                // profile is null.
                holder.itemView.setOnClickListener({ room.otherMember.profile?.let(holder.actions::openProfile) })

                holder.jobDescriptionView.value.setTextOrHide(room.otherMember.profile?.displayName)
            }

            ThreadRecord.ThreadKind.CORPORATION -> throw IllegalArgumentException()

            // Group rooms show the number of members through a format string, clear the department
            // line and open the member list on tap.
            ThreadRecord.ThreadKind.GROUP -> {
                holder.visitorCountView.visibility = View.VISIBLE
                holder.visitorCountView.text = holder.itemView.context.getString(R.string.v8_activity_chat_room_visitor_count, room.members.size)
                holder.departmentTitleView.value.text = ""

                holder.itemView.setOnClickListener { holder.actions.openMemberList() }
            }
        }
    }

    /**
     * Rows for unknown record kinds bind no data.
     */
    private fun initUnknownMessageKindViewHolder() {
        // Empty
    }
}
