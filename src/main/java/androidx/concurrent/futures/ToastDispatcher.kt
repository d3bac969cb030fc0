package androidx.concurrent.futures

import android.content.Context
import android.os.Handler
import android.widget.Toast

/**
 * Shows a toast from any thread by posting it to the given handler, so callers off the main
 * thread can use it. kind tells the callers' toasts apart; every kind shows a short toast.
 */
object ToastDispatcher {
    @JvmStatic
    fun show(context: Context, text: CharSequence, kind: Int, handler: Handler) {
        handler.post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}
