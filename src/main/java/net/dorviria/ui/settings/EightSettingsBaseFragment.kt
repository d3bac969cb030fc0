package net.dorviria.ui.settings

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A page of the settings screens: while it is on top, its title is shown in the host's action bar.
 */
abstract class EightSettingsBaseFragment : Fragment() {

    /** The page title; null leaves the action bar title as it is. */
    open fun getTitle(): String? = null

    override fun onResume() {
        super.onResume()
        getTitle()?.let { (activity as? AppCompatActivity)?.supportActionBar?.title = it }
    }
}
