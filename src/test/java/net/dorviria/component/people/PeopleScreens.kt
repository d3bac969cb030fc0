package net.dorviria.component.people

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.main.contact.ContactFragment
import net.eightapp.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the people jobs' tests do as a user: log in, open the contacts tab, read and tap rows, follow the screens opened. */
object PeopleScreens {
    /** Waits (the main looper and the background work going on) until [done], at most 20 seconds. */
    fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; TestApp.idle() }
        throw AssertionError("timed out")
    }

    /** The visible texts under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The dialog that the screen shows under [tag] (an AlertDialogFragment's). */
    fun dialog(activity: Activity, tag: String): androidx.appcompat.app.AlertDialog {
        var found: Fragment? = null
        waitFor { found = fragments((activity as FragmentActivity).supportFragmentManager).firstOrNull { it.tag == tag }; found != null }
        return (found as androidx.fragment.app.DialogFragment).dialog as androidx.appcompat.app.AlertDialog
    }

    /**
     * Logged in, the main screen's contacts tab: its list of exchanged people. The user status is
     * loaded as the app does on coming to the foreground (the process lifecycle, which Robolectric
     * does not drive).
     */
    fun contactsList(): ListView {
        val main = TestApp.logIn() as FragmentActivity
        app.di.ComponentHolder.getComponent().loadUserStatusUseCase.execute()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_contact
        waitFor { fragments(main.supportFragmentManager).any { it is ContactFragment && it.view != null } }
        return fragments(main.supportFragmentManager).first { it is ContactFragment }.requireView().findViewById(R.id.contacts)
    }

    /** The row of the list that shows [text] once loaded (each row's person is read from the card database after it is made). */
    fun row(list: ListView, text: String): View {
        val rows = mutableMapOf<Any?, View>()
        var found: View? = null
        waitFor {
            found = (0 until list.adapter.count).map { rows.getOrPut(list.adapter.getItem(it)) { list.adapter.getView(it, null, list) } }
                .firstOrNull { text in texts(it) }
            found != null
        }
        return found!!
    }

    /** The texts of each row of a recycler [list], each row made and bound by its adapter. */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<List<String>> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            texts(adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView)
        }
    }

    /** The activity that [from] started last, brought up. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
