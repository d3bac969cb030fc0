package app.listeners

import android.view.View

/** Views of a content-space row: the row itself, whose height the binder sets. */
interface ContentSpaceBinder {
    val rootView: View
}
