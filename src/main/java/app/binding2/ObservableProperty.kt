/*
 * Backs a BaseObservable property: setting an unequal value stores it, calls notifyPropertyChanged
 * with bindingId, then passes the old and new values to onChanged if one is set.
 */
package app.binding2

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ObservableProperty<T : BaseObservable, R>(
    initial: R,
    private val bindingId: Int,
    private val onChanged: ((R, R) -> Unit)?
) : ReadWriteProperty<T, R> {
    private var value = initial
    override fun setValue(thisRef: T, property: KProperty<*>, value: R) {
        val oldValue = this.value
        // The check uses ==, so assigning an equal value does nothing.
        if (oldValue != value) {
            this.value = value
            thisRef.notifyPropertyChanged(bindingId)
            onChanged?.invoke(oldValue, value)
        }
    }

    override fun getValue(thisRef: T, property: KProperty<*>): R {
        return this.value
    }

}
