/*
 * Supplies the explicit Intent that starts SearchPersonActivity from the given context, built anew
 * on each getIntent call.
 */
package search.di

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.component.search.ui.SearchPersonActivity

class SearchPersonIntentProvider(@JvmField val context: Context) : NavigationIntents.ProfileIntents {

    override fun getIntent(): Intent {
        return Intent(context, SearchPersonActivity::class.java)
    }
}
