/*
 * Shows a single image as a tooltip, placed by the gravity and margins in a TooltipPosition
 * argument. onCreateView reads the image resource and position from the arguments and maps each
 * domain gravity to an Android Gravity flag. It applies the gravity and margins through
 * FrameLayout.LayoutParams. Tapping anywhere on the root view first removes this fragment, then
 * tells the first DismissListener found among the activity, parent fragment and target fragment.
 */
package net.dorviria.common.ui.tooltip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import net.dorviria.domain.TooltipPosition
import net.dorviria.domain.TooltipPosition.HorizontalGravity
import net.dorviria.domain.TooltipPosition.VerticalGravity

class EightTooltipFragment : Fragment(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Read lazily on first use, so the arguments only need to be set before onCreateView runs.
     */
    private val imageResId by lazy { requireArguments().getInt(RECEIVE_KEY_IMAGE_RESOURCE_ID) }

    private val position by lazy {
        // The !! makes a missing position fail on first access instead of laying out with
        // defaults.
        requireArguments().getParcelable<TooltipPosition>(RECEIVE_KEY_TOOLTIP_POSITION)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_eight_tooltip, container, false)
        val imageView = view.findViewById<ImageView>(R.id.tooltip_image)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        val horizontalGravity = when (position.horizontalGravity) {
            HorizontalGravity.START -> Gravity.START
            HorizontalGravity.END -> Gravity.END
            HorizontalGravity.CENTER -> Gravity.CENTER_HORIZONTAL
        }

        val verticalGravity = when (position.verticalGravity) {
            VerticalGravity.TOP -> Gravity.TOP
            VerticalGravity.BOTTOM -> Gravity.BOTTOM
            VerticalGravity.CENTER -> Gravity.CENTER_VERTICAL
        }

        imageView.setImageResource(imageResId)
        // The two flags combine into one gravity; for example, END with BOTTOM pins the image to
        // the bottom-end corner, and the margins then push it inward from those edges.
        params.gravity = horizontalGravity or verticalGravity
        params.setMargins(
            position.startMargin,
            position.topMargin,
            position.endMargin,
            position.bottomMargin
        )
        imageView.layoutParams = params

        // Removal is committed before the listener runs, so the listener sees the tooltip already
        // on its way out.
        view.setOnClickListener {
            finish()
            listener?.onDismiss()
        }
        return view
    }

    private fun finish() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }
    
    private val listener: DismissListener?
        get() {
            // The lookup stops at the first match: an activity implementing DismissListener wins
            // over the parent fragment and the target fragment, and if none implements it the tap
            // only removes the tooltip.
            return activity as? DismissListener
                ?: parentFragment as? DismissListener
                ?: targetFragment as? DismissListener
        }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        private const val RECEIVE_KEY_IMAGE_RESOURCE_ID = "RECEIVE_KEY_IMAGE_RESOURCE_ID"
        private const val RECEIVE_KEY_TOOLTIP_POSITION = "RECEIVE_KEY_TOOLTIP_POSITION"
    }
}
