/*
 * Hosts the security screen by inflating activity_security, installing its toolbar as the action
 * bar and setting the title with the home button enabled; tapping home finishes the activity.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.view.UiUtils.setActionBarTitleRes
import net.eightapp.R

class SecurityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)

        setSupportActionBar(toolbar)

        setActionBarTitleRes(supportActionBar, true, R.string.security_toolbar_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishes rather than popping a back stack, so home always closes the whole activity.
            finish()

            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
