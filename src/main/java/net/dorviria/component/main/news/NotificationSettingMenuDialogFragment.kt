/*
 * On first creation, shows an AlertDialogFragment listing the push-notification and mail setting
 * screens, with this fragment as its target for callbacks. A tap logs an action code, starts the
 * chosen settings activity and then removes this fragment; a cancel only removes it. List indices
 * follow the enum order, so the items shown and the which index are both read from the same
 * values() array.
 */
package net.dorviria.component.main.news

import app.actionlog.ActionLogger
import android.os.Bundle
import androidx.annotation.StringRes
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

/**
 * 通知設定メニューのダイアログ。
 */
class NotificationSettingMenuDialogFragment : DaggerDialogFragment(), AlertDialogFragment.DialogCallbacks {

    companion object

    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    private enum class NotificationSettingType(@StringRes val resourceId: Int) {
        PUSH_NOTIFICATION(R.string.other_settings_notification_settings),
        MAIL(R.string.other_settings_mail_settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When recreated from saved state, the alert is not built or shown again.
        if (savedInstanceState != null) return

        NotificationSettingType.values()
            .map { getString(it.resourceId) }
            .toTypedArray()
            .also { items ->
                AlertDialogFragment.Builder()
                    .apply {
                        cancelable = true
                        this.items = items
                    }
                    .build()
                    .apply { setTargetFragment(this@NotificationSettingMenuDialogFragment, 0) }
                    .show(parentFragmentManager, "")
            }
    }

    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, isNeutral: Boolean) {
        when (NotificationSettingType.values()[which]) {
            NotificationSettingType.PUSH_NOTIFICATION -> {
                actionLogger.logIntCode(411001010)
                activityIntentResolver.cytaTiaIntents.notificationSettingIntent
            }
            NotificationSettingType.MAIL -> {
                actionLogger.logIntCode(411001011)
                activityIntentResolver.cytaTiaIntents.mailSettingsIntent
            }
        }.also {
            // it is the Intent chosen by the when expression above.
            startActivity(it)
            finish()
        }
    }

    override fun onDialogCancelled(tag: String?, data: Bundle?) {
        finish()
    }

    /**
     * Commits a transaction removing this fragment from the parent fragment manager, ending the
     * flow after either choice or a cancel.
     */
    private fun finish() {
        parentFragmentManager.beginTransaction()
            .remove(this@NotificationSettingMenuDialogFragment)
            .commit()
    }
}
