package observableproperty

import androidx.databinding.BaseObservable
import app.binding2.ObservableProperty
import kotlin.properties.ReadWriteProperty

/**
 * Property of a BaseObservable view model that tells bindings of field [fieldId] when its value
 * changes; setting the value it already holds notifies nothing.
 */
fun <T : BaseObservable, R> bindable(initialValue: R, fieldId: Int): ReadWriteProperty<T, R> =
    ObservableProperty(initialValue, fieldId, null)
