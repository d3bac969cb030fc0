/*
 * Runs one CardOverlay per enum state and forwards setRegion, start and draw to the current one.
 * After start(), if that overlay reports stopped, the machine moves to the next ordinal and stops
 * the state it left. current becomes null only through stop(), and that is what isStopped reports.
 */
package app.ui.animation

import android.graphics.Canvas
import app.imaging.Region
import java.util.concurrent.atomic.AtomicReference

public class StateMachineAnimator<E : Enum<E>> : CardOverlay {
    var states: Map<E, CardOverlay>? = null
    val current = AtomicReference<E?>()

    // The states are always those of RegionAnimator.AnimationState.
    @Suppress("UNCHECKED_CAST")
    val values: Array<E> = RegionAnimator.AnimationState::class.java.enumConstants!!.copyOf() as Array<E>

    public override fun setRegion(region: Region) {
        currentAnimator()?.setRegion(region)
    }

    public override fun start() {
        currentAnimator()?.start()
        if (currentAnimator()?.isStopped() ?: false) {
            val currentState = current.get() ?: return
            // Ordinals come from RegionAnimator.AnimationState whatever E is. For example,
            // TRANSFORM (0) moves to LOADING (1), while FADE (2) has no successor, so the machine
            // stays in FADE.
            val nextState = values.firstOrNull { it.ordinal == currentState.ordinal + 1 } ?: return
            val prevState = current.getAndSet(nextState)
            prevState?.let { animatorFor(it)?.stop() }
        }
    }

    public override fun draw(canvas: Canvas) {
        currentAnimator()?.draw(canvas)
    }

    override fun isStopped(): Boolean {
        return current.get() == null
    }

    override fun stop() {
        try {
            currentAnimator()?.stop()
        } finally {
            current.set(null)
        }
    }

    fun currentAnimator(): CardOverlay? {
        val state = current.get() ?: return null
        return animatorFor(state)
    }

    fun animatorFor(state: E): CardOverlay? {
        return states?.get(state)
    }
}
