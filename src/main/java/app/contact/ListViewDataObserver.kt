/*
 * After each adapter data change, waits for layout through ViewUtils.doOnLayout and then publishes
 * to the relay whether the list has as many child views as items.
 */
package app.contact

import android.database.DataSetObserver
import android.widget.ListView
import app.view.ViewUtils
import com.jakewharton.rxrelay3.PublishRelay

internal class ListViewDataObserver(
        val listView: ListView,
        val visibilityConsumer: PublishRelay<Boolean>,
        val contactListViewModel: ContactListViewModel
) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        listView.let {
            // Reports whether every item of the list has a child view
            ViewUtils.doOnLayout(it) {
                visibilityConsumer.accept(contactListViewModel.let {
                    val listView = listView
                    // For example, 12 items and 12 children publish true, while 30 items and 10
                    // children publish false.
                    listView.count == listView.childCount
                })
            }
        }
    }
}
