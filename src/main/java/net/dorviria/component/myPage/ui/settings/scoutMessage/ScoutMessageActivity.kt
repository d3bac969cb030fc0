/*
 * Shows the activity_scout_message layout with a toolbar installed as the support action bar and
 * titled with the scout setting string. The home item finishes the activity. Other screens open it
 * through newIntent.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.view.UiUtils
import net.eightapp.R

class ScoutMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scout_message)

        val toolBar: Toolbar = findViewById(R.id.tool_bar)
        // The toolbar has to be the support action bar before supportActionBar is read on the next
        // line.
        setSupportActionBar(toolBar)
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_fragment_settings_setting_scout_setting)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item is the action bar's up arrow. Finishing returns to whatever started
            // this activity, and returning true marks the event as handled.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras. The caller starts it.
         */
        fun newIntent(context: Context) =
            Intent(context, ScoutMessageActivity::class.java)
    }
}
