/*
 * Binds a news item view so that onReady is handed to a ViewTreeObserverHandle built on the
 * parent. That handle is registered on the view through
 * ViewImpressionHelper.addImpressionListener, which decides when onReady runs.
 */
package app.injection.builders

import android.view.View
import android.view.ViewGroup
import app.news.intent.NewsItemViewBinder
import app.view.NotificationHelper2 as ViewImpressionHelper
import app.view.ViewTreeObserverHandle

class LoadingStateBinder : NewsItemViewBinder {
    override fun bindView(view: View, parent: ViewGroup, onReady: () -> Unit) {
        ViewImpressionHelper.addImpressionListener(
            view,
            ViewTreeObserverHandle(parent, { onReady() })
        )
    }
}
