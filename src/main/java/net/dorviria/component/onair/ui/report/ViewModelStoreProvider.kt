/*
 * Function object that returns the activity's ViewModelStore, read at each call rather than
 * captured when constructed.
 */
package net.dorviria.component.onair.ui.report

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
