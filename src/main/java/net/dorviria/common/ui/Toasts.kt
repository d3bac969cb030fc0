package net.dorviria.common.ui

import android.content.Context
import android.os.Handler
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.concurrent.futures.ToastDispatcher

/** A short toast posted through [handler], so it may be called off the main thread. */
fun showToast(context: Context, text: CharSequence, kind: Int, handler: Handler) =
    ToastDispatcher.show(context, text, kind, handler)

/** Shows a short toast with the text of [resId]; call it on the main thread. */
fun Context.toast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/** Shows a short toast with [text]; call it on the main thread. */
fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
