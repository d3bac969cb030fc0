/*
 * Stops the swipe-refresh spinner whenever any Visibility state arrives; the state value itself is
 * never read.
 */
package net.dorviria.component.main.welriNor.content

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.scroll2.Visibility

class RefreshStopAction(
    private val view: SwipeRefreshLayout,
) : suspend (Visibility) -> Unit {
    override suspend fun invoke(state: Visibility) {
        view.isRefreshing = false
    }
}
