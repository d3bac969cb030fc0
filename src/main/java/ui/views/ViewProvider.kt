/*
 * Exposes one Android View through a read-only property, which implementers may compute or store.
 */
package ui.views

import android.view.View

interface ViewProvider {

    val view: View
}
