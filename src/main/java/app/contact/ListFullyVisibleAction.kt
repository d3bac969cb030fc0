package app.contact

import android.view.View
import android.widget.ListView
import com.jakewharton.rxrelay3.PublishRelay

// Reports whether every item of the list currently has a child view.
internal class ListFullyVisibleAction(
        val booleanConsumer: PublishRelay<Boolean>,
        val contactListViewModel: ContactListViewModel,
        val listView: ListView
) : Function1<View, Unit> {
    /**
     * True only when the number of list items equals the number of attached child views, so an
     * empty list also reports true.
     */
    override fun invoke(view: View) {
        booleanConsumer.accept(contactListViewModel.let {
            val listView = listView
            listView.count == listView.childCount
        })
    }
}
