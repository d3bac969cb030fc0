/*
 * Shows a string resource as a toast through a shared ToastShower instance.
 */
package app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.concurrent.futures.ToastDispatcher

/**
 * 文字列リソースをトーストで表示するヘルパー
 */
object ToastHelper {
    private val shower = ToastShower()

    fun showToast(context: Context?, @StringRes res: Int) {
        shower.showToast(context, res)
    }

    class ToastShower {
        fun showToast(context: Context?, @StringRes resId: Int) {
            // A null context shows nothing. Otherwise the resolved string and a Handler on the
            // main looper go to ToastDispatcher.show.
            context?.let {
                ToastDispatcher.show(
                    it,
                    it.getString(resId),
                    8,
                    Handler(Looper.getMainLooper()),
                )
            }
        }
    }
}
