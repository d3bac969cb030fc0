package net.dorviria.common.ui

import android.content.Context
import android.os.Handler
import androidx.concurrent.futures.ToastDispatcher

/** A short toast posted through [handler], so it may be called off the main thread. */
fun showToast(context: Context, text: CharSequence, kind: Int, handler: Handler) =
    ToastDispatcher.show(context, text, kind, handler)
