package home

import android.view.View
import app.rx.dispatch.AutoDisposable

/**
 * Sets up the home screen's feed list and its pull-to-refresh on the fragment's view; the
 * subscriptions it starts end when it is disposed (the fragment adds it as a child).
 */
interface HomeItemsBinder : AutoDisposable {
    fun bind(view: View)
}
