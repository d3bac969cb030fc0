/*
 * Shows the coming-soon tab as a fixed layout with no data, state or listeners.
 */
package net.dorviria.component.main.welriNor.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.eightapp.R

class WelriNorComingSoonFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_career_tab_coming_soon, container, false)
    }
}
