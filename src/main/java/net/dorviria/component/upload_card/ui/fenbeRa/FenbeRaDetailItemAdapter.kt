/*
 * Renders a list of ScanDetailItem entries, reading them by position from ScanDetailItemSource and
 * forwarding that source's change notifications to RecyclerView. getItemViewType maps each item
 * subtype to a ViewType number, and onCreateViewHolder inflates the matching holder for that
 * number. onBindViewHolder then casts the holder according to the item subtype, so the two
 * mappings must stay in step or binding throws ClassCastException. Taps on promotion content are
 * handed to the Actions callback, and hint taps are also logged with the entry tier and scan mode.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.factory.UserIconBinder
import app.items.adapterChanges
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import app.upload.intent.CardScanActionLogger
import javax.inject.Inject
import net.eightapp.R
import scan.ScanMode
import scan.ScanDetailItem
import scan.ScanDetailItemSource
import scan.EntryTier
import fenbera.ui.NoOpClickListener

/**
 * cardStatus and cardScanType are used only as logging arguments when a correction hint is tapped.
 */
internal class FenbeRaDetailItemAdapter @Inject constructor(
        internal val context: Context,
        private val store: ScanDetailItemSource,
        private val actions: Actions,
        private val cardStatus: EntryTier,
        private val cardScanType: ScanMode,
        private val profileImages: CardScanActionLogger,
        private val imageLoader: UserIconBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * This is implemented by the host screen, which receives the promotion URL to open.
     */
    interface Actions {
        fun premiumPromotion(url: String)
    }

    init {
        // The subscription starts in the constructor, so source changes reach the adapter from
        // creation until this object is disposed.
        store.changes().subscribe(adapterChanges()).autoDispose()
    }

    /**
     * value is the integer passed to RecyclerView as a view type, and it must be unique because
     * fromValue returns the first match.
     */
    enum class ViewType(val value: Int) {
        STICKY(0), PERSON_INFO(1), PROMOTION_MESSAGE(2), PARAM_PROFILE(3), PARAM_FRIEND(4);

        companion object {
            /**
             * Unknown numbers yield null; for example, fromValue(7) returns null, which
             * onCreateViewHolder turns into an IllegalArgumentException.
             */
            fun fromValue(value: Int): ViewType? = values().firstOrNull { it.value == value }
        }
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = ViewType.fromValue(viewType)
                ?: throw IllegalArgumentException("Unexpected view type ($viewType) is given.")

        return when (type) {
            ViewType.STICKY ->
                FenbeRaDetailItemViewHolder.Sticky(layoutInflater.inflate(
                    R.layout.list_item_scanned_card_detail_sticky,
                    parent,
                    false
                ))
            ViewType.PERSON_INFO ->
                FenbeRaDetailItemViewHolder.PersonInfo(layoutInflater.inflate(
                    R.layout.list_item_scanned_card_detail_person,
                    parent,
                    false
                ))
            ViewType.PROMOTION_MESSAGE ->
                FenbeRaDetailItemViewHolder.PromotionMessage(layoutInflater.inflate(
                    R.layout.list_item_scanned_card_detail_premium_promotion,
                    parent,
                    false
                ))
            // PARAM_FRIEND and PARAM_PROFILE inflate the same layout and holder, but as separate
            // view types RecyclerView recycles them in separate pools.
            ViewType.PARAM_FRIEND ->
                FenbeRaDetailItemViewHolder.Info(layoutInflater.inflate(
                    R.layout.list_item_scanned_card_detail_info,
                    parent,
                    false
                ))
            ViewType.PARAM_PROFILE ->
                FenbeRaDetailItemViewHolder.Info(layoutInflater.inflate(
                    R.layout.list_item_scanned_card_detail_info,
                    parent,
                    false
                ))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on onCreateViewHolder only ever creating FenbeRaDetailItemViewHolder
        // subclasses.
        val holder = holder as FenbeRaDetailItemViewHolder
        val item = store[position]
        when (item) {
            is ScanDetailItem.ActionRow -> (holder as FenbeRaDetailItemViewHolder.Sticky).apply {
                sticky.setText(item.iconRes.textResId)
                sticky.setTextColor(ContextCompat.getColor(context, item.iconRes.textColorResId))
                sticky.setBackgroundResource(item.iconRes.backgroundResId)
            }
            is ScanDetailItem.PersonInfo -> (holder as FenbeRaDetailItemViewHolder.PersonInfo).apply {
                name.text = item.name
                primaryMessage.text = context.getString(R.string.card_shooting_eight_user_already, item.name)
                imageLoader.bindIcon(userIcon, item.userIcon, null)
            }
            is ScanDetailItem.CorrectionHint -> (holder as FenbeRaDetailItemViewHolder.PromotionMessage).apply {
                message.setText(item.textRes)
                message.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                // The listener is replaced on every bind, so a recycled row always uses the
                // current item's tip URL, and the tap is logged before navigating.
                itemView.setOnClickListener {
                    profileImages.logPremiumPromotionTap(cardStatus, cardScanType)
                    actions.premiumPromotion(item.tip.transitionUrl)
                }
            }
            is ScanDetailItem.TitledItem.TextItem -> (holder as FenbeRaDetailItemViewHolder.Info).apply {
                title.setText(item.title.textResId)
                value.text = item.value
            }
            is ScanDetailItem.TitledItem.TitledActionItem -> (holder as FenbeRaDetailItemViewHolder.Info).apply {
                title.setText(item.title.textResId)
                val action = item.action
                // Branches are tried in order. A non-empty value with NoPromotion shows the value
                // and the note, and a Part action shows the premium text whatever the value is.
                // Anything else, such as an empty value with NoPromotion, falls through to the
                // light-gray text.
                when {
                    item.value.isNotEmpty() && action is ScanDetailItem.Promotion.NoPromotion -> {
                        value.text = item.value
                        // Every branch sets the note visibility, the text color and the click
                        // listener, because a recycled holder keeps whatever the previous item
                        // left there.
                        note.visibility = View.VISIBLE
                        note.setText(R.string.card_shooting_scan_staff_check_guide)
                        value.setTextColor(ContextCompat.getColor(context, R.color.very_dark_gray))
                        value.setOnClickListener(NoOpClickListener.INSTANCE)
                    }
                    action is ScanDetailItem.Promotion.Part -> {
                        note.visibility = View.GONE
                        value.setText(R.string.card_shooting_scan_hand_correction_staff_premium)
                        value.setTextColor(ContextCompat.getColor(context, R.color.eight_blue))
                        // A null promotion URL is passed on as an empty string.
                        value.setOnClickListener { actions.premiumPromotion(action.promotionUrl.orEmpty()) }
                    }
                    else -> {
                        note.visibility = View.GONE
                        value.setText(R.string.card_shooting_scan_hand_correction_staff_now)
                        value.setTextColor(ContextCompat.getColor(context, R.color.light_gray))
                        value.setOnClickListener(NoOpClickListener.INSTANCE)
                    }
                }
            }
        }
    }

    /**
     * The count is read live from the source, which stays consistent because the source's changes
     * are forwarded to the adapter.
     */
    override fun getItemCount(): Int = store.size

    /**
     * This mapping must match the holder casts in onBindViewHolder; for example, a TextItem gives
     * PARAM_PROFILE, whose Info holder is what the TextItem branch casts to.
     */
    override fun getItemViewType(position: Int): Int {
        val item = store[position]
        val viewType = when (item) {
            is ScanDetailItem.ActionRow -> ViewType.STICKY
            is ScanDetailItem.PersonInfo -> ViewType.PERSON_INFO
            is ScanDetailItem.CorrectionHint -> ViewType.PROMOTION_MESSAGE
            is ScanDetailItem.TitledItem.TextItem -> ViewType.PARAM_PROFILE
            is ScanDetailItem.TitledItem.TitledActionItem -> ViewType.PARAM_FRIEND
        }
        return viewType.value
    }
}
