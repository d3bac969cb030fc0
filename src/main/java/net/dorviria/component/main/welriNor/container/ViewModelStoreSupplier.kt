package net.dorviria.component.main.welriNor.container

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the owner created by [ownerProducer].
 */
class ViewModelStoreSupplier(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The cast throws ClassCastException when the produced owner is not a ViewModelStoreOwner;
        // the owner is produced anew on every call.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
