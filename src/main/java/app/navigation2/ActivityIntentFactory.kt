/*
 * Builds the explicit Intents that callers of NavigationIntents.CytaTiaIntents use to open
 * activity screens, each aimed at an activity class through the held context. Each property getter
 * builds a new Intent on every read, so changing one result does not change later reads. The
 * methods put their arguments into extras. A few screens are built through the target activity's
 * own factory methods instead of the Intent constructor. Nothing here starts an activity; the
 * caller launches the returned Intent.
 */
package app.navigation2

import android.content.Context
import android.content.Intent

import net.dorviria.ui.profile.EditCareerSummaryActivityLaunchFrom as LaunchFrom
import app.navigation3.NavigationIntents

import core.option.None
import core.option.Some

import net.eightapp.R
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity
import net.dorviria.component.myPage.ui.settings.MailSettingsActivity
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity
import net.dorviria.component.myPage.ui.settings.PhoneRingSettingActivity
import net.dorviria.component.myPage.ui.settings.SetUserIdActivity
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorActivity
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus

import notification.type.NotificationType

class ActivityIntentFactory(val context: Context) : NavigationIntents.CytaTiaIntents {
    /**
     * Targets the same activity as mySkillViewIntent and adds the notification type as an extra.
     * The receiving activity can only find that value under the exact key "MESSAGE_KIND".
     */
    override fun getSkillViewIntent(messageKind: NotificationType): Intent {
        return Intent(context, MySkillViewActivity::class.java)
            .putExtra("MESSAGE_KIND", messageKind)
    }

    /**
     * A computed getter, so each read returns a new Intent with no extras.
     */
    override val mailSettingsIntent: Intent
        get() = Intent(context, MailSettingsActivity::class.java)
    override val taltaTiaIntent: Intent
        get() = Intent(context, TaltaTiaActivity::class.java)
    override val notificationSettingIntent: Intent
        get() = Intent(context, NotificationSettingActivity::class.java)
    override val editGalriLiaIntent: Intent
        get() = Intent(context, EditGalriLiaActivity::class.java)
    /**
     * Only a Success status is accepted, and it travels to the receiving screen as an extra.
     */
    override fun getOnlineExchangedPersonViewIntent(successStatus: OnlineCytaTiaStatus.Success): Intent {
        return Intent(context, OnlineExchangedPersonViewActivity::class.java).apply {
            putExtra("EXTRA_KEY_ONLINE_CARD_EXCHANGE_STATUS", successStatus)
        }
    }
    override val phoneRingSettingIntent: Intent
        get() = Intent(context, PhoneRingSettingActivity::class.java)
    override val mySkillViewIntent: Intent
        get() = Intent(context, MySkillViewActivity::class.java)
    override val editTalneNixItemsIntent: Intent
        get() = Intent(context, EditTalneNixItemsActivity::class.java)
    override val editJobDescriptionIntent: Intent
        get() = Intent(context, EditJobDescriptionActivity::class.java)
    /**
     * The flag is stored under "RECEIVE_KEY_BACK_TO_MAIN" for the receiving screen to read. That
     * screen must read the same key, or the flag is lost.
     */
    override fun getQrCodeExchangeMenuIntent(backToMain: Boolean): Intent {
        return Intent(context, QRCodeCytaTiaMenuActivity::class.java).apply {
            putExtra("RECEIVE_KEY_BACK_TO_MAIN", backToMain)
        }
    }
    override val myPageSettingsIntent: Intent
        get() = Intent(context, MyPageSettingsActivity::class.java)
    /**
     * The id is stored under "EXTRA_KEY_COMPANY_CONNECTION_ID". The key name differs from the
     * parameter name, and the receiver must use the key.
     */
    override fun getZaldaVikSelectorIntent(zaldaVikId: String): Intent {
        return Intent(context, ZaldaVikSettingSelectorActivity::class.java).apply {
            putExtra("EXTRA_KEY_COMPANY_CONNECTION_ID", zaldaVikId)
        }
    }
    /**
     * Initial setup and premium setup use two different SetUserIdActivity factory methods, so they
     * produce different Intents for the same activity.
     */
    override val userIdInitialIntent: Intent
        get() = SetUserIdActivity.newIntentForInitial(context)
    override val userIdPremiumIntent: Intent
        get() = SetUserIdActivity.newIntentForSettingPremium(context)
    /**
     * Without arguments, the launch source is fixed to LaunchFrom.OTHER and no string resource is
     * passed (None).
     */
    override val editCareerSummaryIntent: Intent
        get() = EditCareerSummaryActivity.newIntent(context, LaunchFrom.OTHER, None)
    /**
     * Unlike the property above, this passes the caller's launch source and always wraps the
     * career-summary action-log string resource in Some.
     */
    override fun getEditCareerSummaryIntent(launchFrom: LaunchFrom): Intent {
        return EditCareerSummaryActivity.newIntent(
            context,
            launchFrom,
            Some(
                R.string.action_log_activity_my_profile_update_career_summary
            )
        )
    }
}
