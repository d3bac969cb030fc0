/*
 * Attaches the given list adapter to the candidate RecyclerView inside a view, and passes that
 * adapter to the disposal delegate.
 */
package fenbera.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter

class FenbeRaZalmeVoBinder(
        private val adapter: FenbeRaZalmeVoListAdapter
) : AutoDisposable by AutoDisposeDelegate(adapter) {
    fun bindView(view: View) {
        // Only the adapter is set; no layout manager is set here.
        view.findViewById<RecyclerView>(R.id.image_memo_candidate_list).adapter = adapter
    }
}
