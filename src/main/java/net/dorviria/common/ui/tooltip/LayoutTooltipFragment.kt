/*
 * Shows a caller-chosen layout as a tooltip overlay, built through create with arguments stored in
 * a Bundle. onCreateView inflates the layout and moves the view with id tooltip_root to a given
 * point using its left and top margins. It optionally sets a bottom margin on the inflated view,
 * and optionally wraps everything in a ClippedFrameLayout given a rectangle path. A tap on the
 * root removes the fragment and, when a callback key was given, posts an empty fragment result
 * under that key.
 */
package net.dorviria.common.ui.tooltip

import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import clipview.ClippedFrameLayout
import net.eightapp.R

class LayoutTooltipFragment : Fragment() {

    companion object {
        private const val RECEIVE_KEY_LAYOUT_ID = "RECEIVE_KEY_LAYOUT_ID"
        private const val RECEIVE_KEY_ROOT_ID = "RECEIVE_KEY_ROOT_ID"
        private const val RECEIVE_KEY_ROOT_POSITION = "RECEIVE_KEY_ROOT_POSITION"
        private const val RECEIVE_KEY_HIGHLIGHT_RECT = "RECEIVE_KEY_HIGHLIGHT_PATH"
        private const val RECEIVE_KEY_HIDE_CALLBACK_KEY = "RECEIVE_KEY_HIDE_CALLBACK_KEY"
        private const val RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN = "RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN"

        /** The name the screens use for [create]. */
        fun newInstance(
            @LayoutRes layoutId: Int,
            rootPosition: Point,
            highlightRect: Rect?,
            clickableAreaBottomMargin: Int?,
            hideCallbackKey: String?
        ): LayoutTooltipFragment = create(layoutId, rootPosition, highlightRect, clickableAreaBottomMargin, hideCallbackKey)

        fun create(
            @LayoutRes layoutId: Int,
            rootPosition: Point,
            highlightRect: Rect?,
            clickableAreaBottomMargin: Int?,
            hideCallbackKey: String?
        ): LayoutTooltipFragment {
            // The root id is always tooltip_root, so every layout passed in needs a view with that
            // id whose params are ConstraintLayout.LayoutParams, or the cast in onCreateView
            // fails.
            return LayoutTooltipFragment().apply {
                val bundle = Bundle().apply {
                    putInt(RECEIVE_KEY_LAYOUT_ID, layoutId)
                    putInt(RECEIVE_KEY_ROOT_ID, R.id.tooltip_root)
                    putParcelable(RECEIVE_KEY_ROOT_POSITION, rootPosition)
                    putParcelable(RECEIVE_KEY_HIGHLIGHT_RECT, highlightRect)
                    // The margin is only stored when given, so a null margin leaves the key absent
                    // and setupClickableAreaBottomMargin then changes nothing.
                    if (clickableAreaBottomMargin != null) {
                        putInt(RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN, clickableAreaBottomMargin)
                    }
                    // A null key is stored as null, and the click handler then sends no result.
                    putString(RECEIVE_KEY_HIDE_CALLBACK_KEY, hideCallbackKey)
                }
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val arguments = requireArguments()
        val layoutId = arguments.getInt(RECEIVE_KEY_LAYOUT_ID)
        val rootId = arguments.getInt(RECEIVE_KEY_ROOT_ID)
        // Required: the !! throws if the point is missing.
        val rootPosition = arguments.getParcelable<Point>(RECEIVE_KEY_ROOT_POSITION)!!
        // Nullable because create may store a null rect; null means no wrapping layout.
        val highlightRect = arguments.getParcelable<Rect>(RECEIVE_KEY_HIGHLIGHT_RECT)

        val view = inflater.inflate(layoutId, container, false)
        
        val rootView = view.findViewById<View>(rootId)
        val rootParams = rootView.layoutParams as ConstraintLayout.LayoutParams

        // setMarginsはleftとtopにしか使わない
        rootParams.setMargins(rootPosition.x, rootPosition.y, 0, 0)
        rootView.layoutParams = rootParams

        view.setOnClickListener {
            finish()
            // The result carries an empty Bundle; only the key tells the listener that the tooltip
            // was hidden.
            arguments.getString(RECEIVE_KEY_HIDE_CALLBACK_KEY)?.let { hideCallbackKey ->
                setFragmentResult(hideCallbackKey, Bundle())
            }
        }

        setupClickableAreaBottomMargin(arguments, view)

        // The rect becomes a clockwise rectangular Path, and ClippedFrameLayout holds the inflated
        // view, so the clipped layout becomes the fragment's root instead of the inflated view.
        if (highlightRect != null) {
            val path = Path().apply {
                addRect(RectF(highlightRect), Path.Direction.CW)
            }

            return ClippedFrameLayout(requireContext(), path).apply {
                addView(view)
            }
        }

        return view
    }

    /**
     * Reads the margin only when its key exists, so a stored value of 0 still applies and resets
     * the margin to 0. The root's existing layout params are cast to MarginLayoutParams and
     * reassigned so the new bottom margin takes effect.
     */
    private fun setupClickableAreaBottomMargin(bundle: Bundle, view: View) {
        if (bundle.containsKey(RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN).not()) return

        val bottomMargin = bundle.getInt(RECEIVE_KEY_CLICKABLE_AREA_BOTTOM_MARGIN)
        view.layoutParams = view.layoutParams.apply {
            val params = (this as ViewGroup.MarginLayoutParams)
            params.bottomMargin = bottomMargin
        }
    }

    private fun finish() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }
}
