/*
 * Shows skill tags through GalriLiaItemAdapter and opens a list of tagged people when the adapter
 * reports a tapped tag through OpenDetailListener. The adapter is registered with addChild in
 * onCreate, before any view exists, and the summary load runs on every onResume. The help link
 * opens a web view.
 */
package net.dorviria.component.label.ui.search

import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.navigation3.NavigationIntents
import app.core.util.toJson
import net.eightapp.R
import net.dorviria.domain.skill.SkillTag
import app.skilltag2.GalriLiaSummaryFetcher

class SkillTagListFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(), GalriLiaItemAdapter.OpenDetailListener {

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var galriLiaItemAdapter: GalriLiaItemAdapter

    @Inject
    lateinit var loadGalriLiaSummaryUseCase: GalriLiaSummaryFetcher

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, unlike onCreateView, which can run again for a new
        // view.
        addChild(galriLiaItemAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_tab_skill_tag, container, false).apply {
            findViewById<RecyclerView>(R.id.list).adapter = galriLiaItemAdapter
            findViewById<TextView>(R.id.help_button).setOnClickListener { openHelpPage() }
        }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from a detail screen triggers a fresh load.
        loadGalriLiaSummaryUseCase.execute()
    }

    override fun openSkillTaggedDetail(skillTag: SkillTag) {
        // The log carries the tapped tag's id as JSON under skill_tag_id.
        actionLogger.logActionJson(999016004, mapOf("skill_tag_id" to skillTag.id.value).toJson())
        startActivity(
            SkillTaggedPersonListActivity.createIntent(requireContext(), skillTag, false)
        )
    }

    private fun openHelpPage() {
        startActivity(
            activityIntentResolver.webIntents.newWebViewIntent(getString(R.string.url_skill_tag_help), null),
        )
    }
}
