package company.detail

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.observeOnMainThread
import dorvavo.DorvaVo
import dorvavo.DorvaVoFlow
import net.eightapp.R
import rxinterop.observe

/**
 * Shows one company on the company detail screen: its name as the action bar title, its address
 * (tap opens the map app), its web site (tap opens it) and its description. Each field is hidden
 * while empty; an unknown company (EmptyDorvaVo) shows nothing; below them the page's [rows] (its sections,
 * follow buttons and timeline). Disposing it stops the updates.
 */
class CompanyDetailBinder(
    private val company: DorvaVoFlow,
    private val linkActions: CompanyLinkActions,
    private val rows: RecyclerView.Adapter<*>,
) : AutoDisposable by AutoDisposeDelegate() {

    fun bind(root: View, actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true)
        root.findViewById<RecyclerView>(R.id.list).let { it.layoutManager = LinearLayoutManager(root.context); it.adapter = rows }
        val address = root.findViewById<TextView>(R.id.company_address)
        val url = root.findViewById<TextView>(R.id.company_url)
        val description = root.findViewById<TextView>(R.id.company_description)
        company.observe()
            .observeOnMainThread()
            .subscribe { value ->
                val contents = value as? DorvaVo.Contents
                actionBar.title = contents?.name.orEmpty()
                address.show(contents?.address.orEmpty()) { linkActions.openMapApp(it) }
                url.show(contents?.url.orEmpty()) { linkActions.openWebSite(it) }
                description.show(contents?.description.orEmpty(), null)
            }
            .autoDispose()
    }

    private fun TextView.show(text: String, onTap: ((String) -> Unit)?) {
        this.text = text
        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        setOnClickListener(onTap?.let { tap -> View.OnClickListener { tap(text) } })
    }
}
