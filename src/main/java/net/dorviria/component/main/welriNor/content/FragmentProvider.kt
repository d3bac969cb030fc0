/*
 * Wraps one fixed Fragment as a function that returns it on every call.
 */
package net.dorviria.component.main.welriNor.content

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
