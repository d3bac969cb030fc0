/*
 * Property delegate holding a list for a RecyclerView adapter. Each assignment diffs the old list
 * against the new one and sends only the resulting changes to the adapter.
 */
package app.gesture

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import net.dorviria.common.util.DiffCallback

class ObservableListDelegate<R, T>(
        val adapter: RecyclerView.Adapter<*>,
        val diffCallback: DiffCallback<T>,
        initialValue: List<T>
) : ReadWriteProperty<Any?, List<T>> {

    var list: List<T> = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        return list
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        diffCallback.dispatchDiff(list, value)
        val diff = DiffUtil.calculateDiff(diffCallback)
        list = value
        // Updates go out after list holds the new value, so the adapter sees the new items when
        // notified.
        diff.dispatchUpdatesTo(adapter)
    }
}
