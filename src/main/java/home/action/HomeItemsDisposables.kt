package home.action

import app.feed.post.PostIdStateUseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.main.ui.main.home.HomeItemsAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import home.HomeItemsBinder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import net.dorviria.component.main.ui.main.home.HomeSwipeRefreshLayout
import net.eightapp.R
import reactive.isFinished
import reactive.observeEvents

/**
 * Disposing this also disposes the adapter; the use case is not disposed here.
 */
internal class HomeItemsDisposables(
    val adapter: HomeItemsAdapter,
    val feed: PostIdStateUseCase,
) : HomeItemsBinder, AutoDisposable by AutoDisposeDelegate(adapter) {

    /**
     * Shows the home items (empty area, feed header, feed posts) in the home list; pulling the
     * list down runs the home refresh ([feed], with no post first), and the indicator stops when
     * that refresh ends, however it ends.
     */
    override fun bind(view: View) {
        view.findViewById<RecyclerView>(R.id.home_list).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        val refresh = view.findViewById<HomeSwipeRefreshLayout>(R.id.swipe_refresh)
        refresh.setOnRefreshListener { feed.execute(null) }
        feed.observeEvents()
            .filter { it.isFinished() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refresh.isRefreshing = false }
            .autoDispose()
    }
}
