/*
 * Shows a prompt screen with yes and no buttons. In onCreate, dependencies are filled in first,
 * because the button handlers and the flag update both read the injected fields. Yes opens the
 * screen from phoneRingSettingIntent and closes this one, while no only closes it. The
 * show-phone-ring-navi flag is cleared as soon as the screen opens, whichever button is pressed or
 * none.
 */
package net.dorviria.ui.functionNavi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.di.ComponentHolder
import app.navigation3.NavigationIntents as ActivityIntentResolver
import app.flags.ApplicationFlagRepository
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.activities.EightLoggedInBaseActivity

class PhoneRingNaviActivity : EightLoggedInBaseActivity() {

    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var applicationFlagRepository: ApplicationFlagRepository

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before the flag call below, or reading the lateinit field throws.
        injectFromAppComponent()
        setContentView(R.layout.activity_phone_ring_navi)

        findViewById<Button>(R.id.yesButton).apply {
            setOnClickListener(ButtonClickListener(ButtonClickListener.BUTTON_YES, this@PhoneRingNaviActivity))
        }
        findViewById<Button>(R.id.noButton).apply {
            setOnClickListener(ButtonClickListener(ButtonClickListener.BUTTON_NO, this@PhoneRingNaviActivity))
        }

        // The navigation has been shown, so it is not offered again
        applicationFlagRepository.setShowPhoneRingNavi(false)
    }

    /** Fills the injected fields from the core graph (no dagger graph binds this screen). */
    private fun injectFromAppComponent() {
        val component = ComponentHolder.getComponent()
        activityIntentResolver = component.activityIntentResolver
        // The repository is built fresh from the component's context rather than taken from the
        // component.
        applicationFlagRepository = ApplicationFlagRepository(component.context)
    }

    /**
     * One class serves both buttons: kind picks the branch, and activity gives access to
     * startActivity and finish.
     */
    private class ButtonClickListener(
            private val kind: Int,
            private val activity: PhoneRingNaviActivity
    ) : View.OnClickListener {
        companion object {
            const val BUTTON_YES = 0
            const val BUTTON_NO = 1
        }

        override fun onClick(v: View) {
            when (kind) {
                BUTTON_YES -> {
                    activity.apply {
                        startActivity(activityIntentResolver.cytaTiaIntents.phoneRingSettingIntent)
                        finish()
                    }
                }
                BUTTON_NO -> {
                    activity.finish()
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, PhoneRingNaviActivity::class.java)
    }
}
