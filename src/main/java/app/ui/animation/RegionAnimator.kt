/*
 * Chains three phases on one spinner through a StateMachineAnimator: a plus-to-circle transform, a
 * loading loop and a fade. The machine moves to the next phase by ordinal whenever the current one
 * reports itself stopped. The transform ends on its own timer, while loading ends only through
 * stop(), after which the next start() moves to the fade.
 */
package app.ui.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import androidx.core.content.ContextCompat
import display.DisplayUnits
import app.imaging.Region
import net.eightapp.R

public class RegionAnimator(
    context: Context,
    initialRegion: Region,
) : CardOverlay {
    val spinner: FrameAnimator = FrameAnimator(
        animationDrawable = ContextCompat.getDrawable(context, R.drawable.loading_circle_anim) as AnimationDrawable,
    ).apply { animationDrawable.bounds = initialRegion.center.centeredSquare(DisplayUnits.dipIntToPixels(context, 64)) }
    val stateMachine = StateMachineAnimator<AnimationState>()

    init {
        // Building this map already starts the transform drawable and the spinner. FadeAnimator
        // captures the spinner's 64dp bounds set above as its starting point.
        val mapping = mapOf(
            AnimationState.TRANSFORM to TransformCircleAnimator(context, initialRegion),
            AnimationState.LOADING to LoadingAnimator(spinner),
            AnimationState.FADE to FadeAnimator(spinner, initialRegion),
        )
        stateMachine.current.set(AnimationState.TRANSFORM)
        stateMachine.states = mapping.toMap()
    }

    /**
     * Each of the three mapped phases ignores region changes.
     */
    override fun setRegion(region: Region) {
        stateMachine.setRegion(region)
    }

    override fun start() {
        stateMachine.start()
    }

    override fun draw(canvas: Canvas) {
        stateMachine.draw(canvas)
    }

    public override fun isStopped(): Boolean {
        return false
    }

    public override fun stop() {
        stateMachine.animatorFor(AnimationState.LOADING)?.stop()
    }

    enum class AnimationState {
        TRANSFORM,
        LOADING,
        FADE,
    }
}
