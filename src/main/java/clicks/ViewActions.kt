package clicks

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Click handling of the capture screens: a click runs [action] as a coroutine on the main thread,
 * in the scope of the view's lifecycle owner (the fragment's view), so it ends with the view.
 * A click made while the previous action still runs is dropped, so a shutter cannot fire twice.
 */
fun View.bindClick(action: suspend () -> Unit) {
    var running: Job? = null
    setOnClickListener { view ->
        if (running?.isActive == true) return@setOnClickListener
        val owner = view.findViewTreeLifecycleOwner() ?: return@setOnClickListener
        running = owner.lifecycleScope.launch { action() }
    }
}

/** The smart capture screen's name for [bindClick]. */
fun View.setAction(action: suspend () -> Unit) = bindClick(action)

/**
 * Hands each touch to [handler]; a null answer counts as not handled.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.bindTouch(handler: (MotionEvent?) -> Boolean?) {
    setOnTouchListener { _, event -> handler(event) ?: false }
}
