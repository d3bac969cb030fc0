/*
 * Shows a fixed placeholder screen by inflating one layout, with no state or logic.
 */
package net.dorviria.component.main.welriNor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.eightapp.R

class WelriNorComingSoonFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_career_tab_coming_soon, container, false)
    }
}
