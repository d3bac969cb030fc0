/*
 * Shows a tutorial overlay built from the TutorialInfo passed in through create(). onCreateView
 * builds a circular path around the target rectangle, hands it to a ClippedFrameLayout, inflates
 * the tutorial layout into that container and offsets the arrow from the target's position.
 * Tapping the popup or its OK button tells the listener to open the next step, then removes this
 * fragment. Pausing also removes it.
 */
package net.dorviria.component.main.ui.main.tutorial

import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import clipview.ClippedFrameLayout
import net.eightapp.R
import net.dorviria.component.main.domain.main.tutorial.TutorialInfo
import display.DisplayUnits

class EightTutorialFragment : Fragment() {

    interface OpenNextListener {
        fun openNext(tutorialInfo: TutorialInfo)
    }

    /**
     * Checked in order: the activity, then the parent fragment, then the target fragment. The
     * first one that implements OpenNextListener wins, and null means clicks only close the
     * overlay.
     */
    private val listener: OpenNextListener?
        get() {
            return when {
                activity is OpenNextListener -> activity as OpenNextListener
                parentFragment is OpenNextListener -> parentFragment as OpenNextListener
                targetFragment is OpenNextListener -> targetFragment as OpenNextListener
                else -> null
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws if the fragment was built without create(), since only create() stores
        // this argument.
        val tutorialInfo = requireArguments().getParcelable<TutorialInfo>(RECEIVE_KEY_TUTORIAL_TYPE)!!
        val targetRect = tutorialInfo.targetRect


        val targetRectF = RectF(targetRect)

        // The circle is centred on the target, and its radius is half the target's height. For
        // example, a rect (100,200,300,260) gives centre (200,230) and radius 30.
        val path = Path().apply {
            addCircle(
                targetRectF.centerX(),
                targetRectF.centerY(),
                (targetRectF.bottom - targetRectF.top) / 2,
                Path.Direction.CW)
        }

        val popup = ClippedFrameLayout(requireContext(), path)

        // With a non-null root, inflate attaches the layout to popup and returns popup itself. The
        // lookups below therefore search inside the clipped container.
        val popupView = inflater.inflate(tutorialInfo.layoutResId, popup)

        val arrowView = popupView.findViewById<ImageView>(R.id.arrow)
        val param = arrowView.layoutParams as ConstraintLayout.LayoutParams
        // This value goes into setMargins' first, left, slot: the target's centre x minus
        // arrowOffset converted from dp. If centerX is 200 and the conversion gives 20, the left
        // margin is 180 px.
        val top = targetRectF.centerX().toInt() - DisplayUnits.dipIntToPixels(requireContext(), tutorialInfo.arrowOffset)
        // The bottom margin is the target's height plus 4 dp, so a 60 px tall target with 4 dp
        // equal to 8 px gives 68.
        val bottom = (targetRectF.bottom - targetRectF.top) + DisplayUnits.dipToPixelsFloat(requireContext(), 4)
        param.setMargins(top, 0, 0, bottom.toInt())
        arrowView.layoutParams = param

        // Swallow clicks on the overlay itself
        popupView.setOnClickListener { }
        popupView.findViewById<View>(R.id.popup).setOnClickListener {
            listener?.openNext(tutorialInfo)
            finish()
        }
        popupView.findViewById<View>(R.id.button_ok).setOnClickListener {
            listener?.openNext(tutorialInfo)
            finish()
        }
        return popupView
    }

    /**
     * Leaving the screen dismisses the tutorial rather than keeping it for return.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }

    private fun finish() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        private const val RECEIVE_KEY_TUTORIAL_TYPE = "RECEIVE_KEY_TUTORIAL_TYPE"
        fun create(
            tutorialInfo: TutorialInfo
        ): EightTutorialFragment {
            return EightTutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RECEIVE_KEY_TUTORIAL_TYPE, tutorialInfo)
                }
            }
        }
    }
}
