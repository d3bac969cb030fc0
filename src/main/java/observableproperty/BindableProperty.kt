package observableproperty

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property of a BaseObservable view model that tells bindings of field [fieldId] when its value
 * changes; setting the value it already holds notifies nothing.
 */
class BindableProperty<T>(initialValue: T, private val fieldId: Int) : ReadWriteProperty<BaseObservable, T> {
    private var value: T = initialValue

    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        if (this.value == value) return
        this.value = value
        thisRef.notifyPropertyChanged(fieldId)
    }
}

fun <T> bindable(initialValue: T, fieldId: Int): BindableProperty<T> = BindableProperty(initialValue, fieldId)
