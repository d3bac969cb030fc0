/*
 * Turns a company tap into starting the company person list screen for that company name.
 */
package app.contact

import androidx.fragment.app.Fragment
import app.ui.clicks.ListUpdater
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity

internal class CompanyPersonListLauncher(
        val fragment: Fragment
) : ListUpdater.CompanyClickListener {
    override fun onCompanyClick(companyName: String) {
        // requireActivity throws when the fragment is not attached to an activity.
        fragment.requireActivity().startActivity(CompanyPersonListActivity.createIntent(
                fragment.requireActivity(),
                companyName
        ))
    }
}
