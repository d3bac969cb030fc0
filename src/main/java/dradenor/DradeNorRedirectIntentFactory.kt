/*
 * Builds an explicit Intent opening DradeNorRedirectActivity with the given DradeNorParameter
 * attached as an extra; the activity must read it back under the same key string.
 */
package dradenor

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.component_smart_entry.DradeNorRedirectActivity
import net.dorviria.domain.dradeNor.DradeNorParameter

class DradeNorRedirectIntentFactory(private val context: Context) : NavigationIntents.DradeNorIntents {
    override fun createDradeNorIntent(dradeNorParameter: DradeNorParameter): Intent {
        return Intent(context, DradeNorRedirectActivity::class.java)
            .putExtra("EXTRA_KEY_QUERY_PARAMETERS", dradeNorParameter)
    }
}
