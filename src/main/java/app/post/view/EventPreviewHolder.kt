/*
 * Inflates the event preview part into a FrameLayout and exposes its views, including the OGP
 * image pieces that ParticipantViews requires. Unlike the lazy-inflating holders, construction
 * inflates at once, because the init block reads participantList, which in turn forces eventPart
 * and then eventPreviewRoot. Date, title, participant list and OGP views are looked up under
 * eventPart. The like button, the counts and the preview, fetch-failed and progress areas are
 * looked up under the root.
 */
package app.post.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.factories.ParticipantViews
import app.view.inflateView
import com.google.android.material.button.MaterialButton
import net.eightapp.R
import net.dorviria.common.ui.decoration.HorizontalPaddingDecoration

class EventPreviewHolder(val view: FrameLayout) : ParticipantViews {
    /**
     * Root of the inflated content. Every other lookup starts from here, so reading any view first
     * forces this inflation.
     */
    private val eventPreviewRoot by lazy {
        inflateView(view, R.layout.post_item_part_event_preview, true)
            .findViewById<ConstraintLayout>(R.id.root_post_content_event_preview)
    }
    val eventPart by lazy { eventPreviewRoot.findViewById<ConstraintLayout>(R.id.event_part) }
    val date: TextView by lazy { eventPart.findViewById<TextView>(R.id.event_date) }
    val title: TextView by lazy { eventPart.findViewById<TextView>(R.id.event_title) }
    val participantList: RecyclerView by lazy { eventPart.findViewById<RecyclerView>(R.id.participant_list) }
    private val ogpImage: ImageView by lazy { eventPart.findViewById<ImageView>(R.id.ogp_image) }
    private val ogpImageFrame: LinearLayout by lazy { eventPart.findViewById<LinearLayout>(R.id.ogp_image_frame) }

    val likeButton: MaterialButton by lazy { eventPreviewRoot.findViewById<MaterialButton>(R.id.like_button) }
    val borderBottom: View by lazy { eventPreviewRoot.findViewById<View>(R.id.border_bottom) }
    val participantTitleFixed by lazy { eventPreviewRoot.findViewById<TextView>(R.id.participant_title_fixed) }
    val commentCount by lazy { eventPreviewRoot.findViewById<TextView>(R.id.comment_count) }

    val eventPreviewArea by lazy { eventPreviewRoot.findViewById<View>(R.id.event_preview_area) }
    val eventFetchFailedArea by lazy { eventPreviewRoot.findViewById<View>(R.id.event_fetch_failed_area) }
    val fetchFailedMessage: TextView by lazy { eventPreviewRoot.findViewById<TextView>(R.id.fetch_failed_message) }
    val progressBar by lazy { eventPreviewRoot.findViewById<View>(R.id.progress_bar) }

    override val layout get() = ogpImageFrame
    override val image get() = ogpImage
    /**
     * Recomputed on every read from the OGP frame's current parent; the cast throws if that parent
     * is not a ConstraintLayout.
     */
    override val container get() = layout.parent as ConstraintLayout

    init {
        // Runs during construction, so the decoration is added exactly once per holder.
        participantList.addItemDecoration(HorizontalPaddingDecoration(view.context, 16))
    }
}
