/*
 * Turns the nearby-people list held by the SmartExchangeRepository into RecyclerView rows,
 * followed by one footer row that shows how many people were found. Item positions 0 to size-1 map
 * straight to manager indices, and the footer always sits at position manager.size. Each item row
 * is drawn from the person's exchange status. Taps are not handled here: they are pushed onto the
 * shared eventSubject as ItemEvents carrying the adapter position and the person. The adapter
 * subscribes to repository changes when it is built, and those subscriptions live in its
 * AutoDisposeDelegate until the adapter is disposed.
 */
package net.dorviria.ui.smartExchange.nearBy

import app.actionlog.ActionLogger
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.client.ExchangingPerson
import app.client.SmartExchangeRepository
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.subjects.PublishSubject
import events.NearByEvents.ItemEvent
import app.image.glide.ImageLoader2
import app.items.adapterChanges
import net.eightapp.R
import app.view.PushMessagingService
import app.exchange.token.ExchangeResult

class NearByExchangingPersonAdapter(
        context: Context,
        private val manager: SmartExchangeRepository,
        private val imageLoader: ImageLoader2,
        private val actionLogger: ActionLogger,
        private val eventSubject: PublishSubject<ItemEvent>,
        private val airshipUtil: PushMessagingService) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Built once from the constructor context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private val inflater = LayoutInflater.from(context)

    init {
        // Both subscriptions receive every emission from changes(), and autoDispose ties each one
        // to this adapter's delegate.
        manager.changes().subscribe(adapterChanges()).autoDispose()
        // A full refresh rebinds every row, so the footer's count stays in step with manager.size
        // after any change.
        manager.changes().subscribe { notifyDataSetChanged() }.autoDispose()
    }

    /**
     * Holds the row's views and its own AutoDisposeDelegate, which onBindViewHolder clears before
     * each rebind.
     */
    internal class ItemViewHolder(
            view: View,
            val manager: SmartExchangeRepository,
            val imageLoader: ImageLoader2,
            val eventSubject: PublishSubject<ItemEvent>,
            val actionLogger: ActionLogger,
            val airshipUtil: PushMessagingService) : RecyclerView.ViewHolder(view), AutoDisposable by AutoDisposeDelegate() {

        val profileImage: ImageView = view.findViewById(R.id.profileImage)
        val nameView: TextView = view.findViewById(R.id.name)
        val companyNameView: TextView = view.findViewById(R.id.companyName)
        val departmentView: TextView = view.findViewById(R.id.department)
        val titleView: TextView = view.findViewById(R.id.title)
        val addContactButton: Button = view.findViewById(R.id.addContactButton)
        val connectingButton: Button = view.findViewById(R.id.connectingButton)
        val viewProfileButton: Button = view.findViewById(R.id.viewProfileButton)
        val linkedMessageView: TextView = view.findViewById(R.id.linkedMessage)

        companion object {
            // Must differ from VIEW_TYPE_FOOTER (1), because onCreateViewHolder picks the layout
            // from this number alone.
            const val VIEW_TYPE_ITEM = 0
        }
    }

    internal class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val context: Context = view.context
        val messageView: TextView = view.findViewById(R.id.message)

    }

    /**
     * The view type comes from getItemViewType, so only 0 and 1 occur here; any other value throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ItemViewHolder.VIEW_TYPE_ITEM -> {
            val view = inflater.inflate(R.layout.near_by_exchange_person_list_item, viewGroup, false)
            ItemViewHolder(view, manager, imageLoader, eventSubject, actionLogger, airshipUtil)
        }
        VIEW_TYPE_FOOTER -> {
            val view = inflater.inflate(R.layout.near_by_exchange_person_list_footer, viewGroup, false)
            FooterViewHolder(view)
        }
        else -> throw IllegalArgumentException("viewType = $viewType")
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = when (viewHolder) {
        is ItemViewHolder -> {
            // Holders are recycled, so anything registered on this holder's delegate by an earlier
            // binding is released before the new person is bound.
            viewHolder.dispose()
            // This is safe only because getItemViewType gives the footer type to position
            // manager.size, so item positions never reach past the last index.
            val person = manager[position]
            viewHolder.nameView.text = person.name
            viewHolder.companyNameView.text = person.companyName
            viewHolder.departmentView.text = person.department
            viewHolder.titleView.text = person.title

            // getOrNull gives null when the person has no profile image URL, so the loader
            // receives null in that case.
            viewHolder.imageLoader.loadImageOrDefault(person.profileImageUrl.getOrNull()?.toString(), viewHolder.profileImage)

            // Every branch sets the visibility of all three buttons and of the message view. A
            // recycled row would otherwise keep controls left over from the previous person's
            // status.
            when (val status = person.status) {
                is ExchangingPerson.ExchangeStatus.PendingStatus -> {
                    viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewHolder.addContactButton.visibility = View.VISIBLE
                    viewHolder.connectingButton.visibility = View.GONE
                    viewHolder.viewProfileButton.visibility = View.GONE
                    viewHolder.addContactButton.setOnClickListener { onClickAddContact(viewHolder, person) }
                    viewHolder.linkedMessageView.visibility = View.GONE
                }
                // The connecting button is shown but disabled and gets no new listener, so taps do
                // nothing while the exchange is idle.
                ExchangingPerson.ExchangeStatus.IdleStatus -> {
                    viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewHolder.addContactButton.visibility = View.GONE
                    viewHolder.connectingButton.visibility = View.VISIBLE
                    viewHolder.viewProfileButton.visibility = View.GONE
                    viewHolder.connectingButton.setText(R.string.card_exchange_nearby_user_list_connecting_button)
                    viewHolder.connectingButton.isEnabled = false
                    viewHolder.linkedMessageView.visibility = View.GONE
                }
                is ExchangingPerson.ExchangeStatus.FailedStatus -> {
                    viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewHolder.addContactButton.visibility = View.GONE
                    viewHolder.connectingButton.visibility = View.VISIBLE
                    viewHolder.viewProfileButton.visibility = View.GONE
                    viewHolder.connectingButton.isEnabled = true
                    viewHolder.connectingButton.setText(R.string.v8_activity_near_by_exchange_item_exchange_retry)
                    viewHolder.connectingButton.setOnClickListener { onClickAddContact(viewHolder, person) }
                    viewHolder.linkedMessageView.visibility = View.VISIBLE
                    viewHolder.linkedMessageView.setText(R.string.v8_activity_near_by_exchange_status_failed)
                    viewHolder.linkedMessageView.setTextColor(ContextCompat.getColor(viewHolder.linkedMessageView.getContext(), R.color.textinput_error_color))
                }
                is ExchangingPerson.ExchangeStatus.CompletedStatus -> {
                    viewHolder.addContactButton.visibility = View.GONE
                    viewHolder.connectingButton.visibility = View.GONE
                    viewHolder.viewProfileButton.visibility = View.VISIBLE
                    viewHolder.viewProfileButton.setOnClickListener { onClickViewProfile(viewHolder, person) }
                    viewHolder.linkedMessageView.visibility = View.VISIBLE

                    viewHolder.linkedMessageView.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.linkedMessageView.context,
                            R.color.open_search_gray_text_color
                        )
                    )

                    // Used as an expression, this when must cover every
                    // ExchangeResult.ExchangeStatus value, so adding a value will not compile
                    // until a branch is added. EXCHANGED_NOW and ALREADY_EXCHANGED show the blue
                    // icon beside the name; SAVED_AS_FRIEND clears it.
                    val textRes = when (status.result) {
                        ExchangeResult.ExchangeStatus.EXCHANGED_NOW -> {
                            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_eight_blue, 0)
                            R.string.v8_activity_near_by_exchange_status_exchanged
                        }
                        ExchangeResult.ExchangeStatus.ALREADY_EXCHANGED -> {
                            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_eight_blue, 0)
                            R.string.v8_activity_near_by_exchange_status_already_exchanged
                        }
                        ExchangeResult.ExchangeStatus.SAVED_AS_FRIEND -> {
                            viewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            R.string.v8_activity_near_by_exchange_status_add_friend_card
                        }
                    }
                    viewHolder.linkedMessageView.setText(textRes)
                }
            }
        }
        is FooterViewHolder -> {
            // With 3 people, getItemCount is 4, the footer is at position 3, and the string is
            // formatted with 3.
            viewHolder.messageView.text = viewHolder.context.getString(R.string.v8_activity_near_by_exchange_found_users, manager.size)
            // The outer when is the function's expression body, so every branch has to end in
            // Unit.
            Unit
        }
        else -> Unit
    }

    /**
     * When the list is empty, size is 0 and the count is 1, so position 0 is the footer and no
     * item row is bound.
     */
    override fun getItemViewType(position: Int) = when (position) {
        manager.size -> VIEW_TYPE_FOOTER
        else -> ItemViewHolder.VIEW_TYPE_ITEM
    }

    /**
     * The extra 1 is the footer row.
     */
    override fun getItemCount(): Int = manager.size + 1

    private fun onClickAddContact(
        holder: ItemViewHolder,
        person: ExchangingPerson<*>
    ) {
        // The position is read at tap time, not bind time, so it reflects the row's current place.
        // It is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        eventSubject.onNext(ItemEvent.exchangeButtonTapped(holder.absoluteAdapterPosition, person))
    }

    private fun onClickViewProfile(
        holder: ItemViewHolder,
        person: ExchangingPerson<*>
    ) {
        eventSubject.onNext(ItemEvent.profileViewButtonTapped(holder.absoluteAdapterPosition, person))
    }

    companion object {
        /**
         * Private because only this adapter maps positions to the footer.
         */
        private const val VIEW_TYPE_FOOTER = 1
    }
}
