/*
 * Supplies the pages of a tabbed search screen. Each position in the SectionList maps to one of
 * three result fragments by its SearchScope, and the tab title comes from that scope's string
 * resource. A subscription made at construction and held by the disposal delegate calls
 * notifyDataSetChanged when the sections change, so the pager recounts its pages. The add and
 * dispose overrides forward to that delegate.
 */
package net.dorviria.component.search.ui.adapter

import io.reactivex.rxjava3.disposables.Disposable

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.search.ui.fragment.SearchResultForColleaguesFragment
import net.dorviria.component.search.ui.fragment.SearchResultForEightFragment
import net.dorviria.component.search.ui.fragment.SearchResultForMeFragment
import app.search2.SearchScope
import app.state.SectionList

class SearchPersonFragmentPagerAdapter(
    val context: Context,
    manager: FragmentManager,
    val store: SectionList
) : FragmentPagerAdapter(manager), AutoDisposable {
  val disposables = AutoDisposeDelegate()

  init {
    store.observe()
        .subscribe {
          notifyDataSetChanged()
        }
        .let { disposables.autoDispose(it) }
  }

  /**
   * Returns a new fragment on each call. FragmentPagerAdapter only asks for a page it has not
   * already created, so later section changes do not rebuild existing pages here.
   */
  override fun getItem(position: Int): Fragment {
    return when (store[position]) {
      SearchScope.ME -> SearchResultForMeFragment()
      SearchScope.COLLEAGUES -> SearchResultForColleaguesFragment()
      SearchScope.EIGHT -> SearchResultForEightFragment()
    }
  }

  override fun getCount() = store.size

  override fun getPageTitle(position: Int) = context.getString(store[position].textResId)

  override fun add(disposable: Disposable) {
    disposables.add(disposable)
  }

  override fun add(disposable: Disposable, key: String?) {
    disposables.add(disposable, key)
  }

  override fun dispose() {
    disposables.dispose(null)
  }

  override fun dispose(key: String?) {
    disposables.dispose(key)
  }
}
