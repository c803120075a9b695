/*
 * Calls the owner producer on each invocation and returns that owner's view model store, so the
 * owner is looked up only when needed.
 */
package app.dashboard.listeners

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
