/*
 * Resolves the store lazily: the owner producer runs on every invocation, not at construction
 * time.
 */
package net.dorviria.component.main.welriNor.content

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
