package app.mypage

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.account.settings.DataAccessPurpose
import app.action.ActionCallback
import app.items.ItemIterator
import app.items.ItemList
import app.navigation3.NavigationIntents
import career.cards.TitledProfileItem
import career.cards.TitledProfileItem.TitleKind
import io.reactivex.rxjava3.core.Observable
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity
import net.dorviria.component.myPage.ui.settings.SettingsActivity
import net.eightapp.R
import premium.PremiumStatusStore

/**
 * The rows of the my page's settings (MyPageSettingsActivity), in the order the other version's
 * settings list had them: birth date and sex, contact collaboration, external services, Eight
 * career design, the company premium and the card data download (both marked premium only), the
 * publishing settings, the other settings, help and report. Rebuilt when the premium status changes.
 *
 * The other version's career status row is left out: this version has no career status screen.
 */
class MyPageSettingsItems(
    private val context: Context,
    private val premiumStatusStore: PremiumStatusStore,
) : ItemList<TitledProfileItem> {

    private var items: List<TitledProfileItem> = build()

    private fun build(): List<TitledProfileItem> {
        val isPremium = premiumStatusStore.getValue().isPremium
        val premiumOnly = context.getString(R.string.profile_item_sentence_premium_only)
        val premiumColor = ContextCompat.getColor(context, R.color.premium_gold)
        return listOf(
            TitledProfileItem.Title(TitleKind.BirthDateSexTitle()),
            TitledProfileItem.Title(TitleKind.ContactCollaborationTitle(isPremium)),
            TitledProfileItem.DefaultTitle(),
            TitledProfileItem.Title(TitleKind.CareerDesignTitle()),
            TitledProfileItem.TitleAndLabel(TitleKind.LorviRiaTitle(isPremium), premiumOnly, premiumColor),
            TitledProfileItem.TitleAndLabel(TitleKind.CardDataDownloadTitle(isPremium), premiumOnly, premiumColor),
            TitledProfileItem.Title(TitleKind.ReleaseTitle()),
            TitledProfileItem.Title(TitleKind.OtherTitle()),
            TitledProfileItem.Title(TitleKind.HelpTitle()),
            TitledProfileItem.Title(TitleKind.ReportTitle()),
        )
    }

    override fun changes(): Observable<ItemList.Change> =
        premiumStatusStore.observeChanges().map<ItemList.Change> {
            items = build()
            ItemList.Change.Unchanged
        }

    override fun get(index: Int): TitledProfileItem = items[index]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<TitledProfileItem> = ItemIterator(this)
}

/**
 * Where the settings rows lead: the birthday and gender editor, the settings done on the web
 * (DirectSettingActivity: contact collaboration, external services, card data download), the web
 * pages of Eight career design, the company premium, help and the bug report, the publishing
 * settings, and the other settings (SettingsActivity: login, password, notifications, mail,
 * country, security, sync, logout ...).
 */
class MyPageSettingsActions(
    private val activity: Activity,
    private val intents: NavigationIntents,
) : ActionCallback {

    override fun onAction(titleKind: TitleKind) {
        val intent: Intent = when (titleKind) {
            is TitleKind.BirthDateSexTitle -> intents.mainIntents.newBirthdayAndGenderIntent()
            is TitleKind.ContactCollaborationTitle -> intents.mainIntents.newDirectSettingIntent(DataAccessPurpose.CONTACTS_SYNC)
            is TitleKind.ExternalServiceTitle -> intents.mainIntents.newDirectSettingIntent(DataAccessPurpose.EXTERNAL_SERVICE)
            is TitleKind.CardDataDownloadTitle -> intents.mainIntents.newDirectSettingIntent(DataAccessPurpose.DATA_DOWNLOAD)
            is TitleKind.CareerDesignTitle -> web(R.string.url_eight_career_design, titleKind)
            is TitleKind.LorviRiaTitle -> web(R.string.url_company_premium_help, titleKind)
            is TitleKind.HelpTitle -> web(R.string.url_zendesk, titleKind)
            is TitleKind.ReportTitle -> web(R.string.url_zendesk_bug_report, titleKind)
            is TitleKind.ReleaseTitle -> Intent(activity, EditTalneNixItemsActivity::class.java)
            is TitleKind.OtherTitle -> SettingsActivity.newIntent(activity)
            is TitleKind.CareerStatusTitle, is TitleKind.NameDisplayTitle -> return
        }
        activity.startActivity(intent)
    }

    private fun web(url: Int, titleKind: TitleKind): Intent =
        intents.webIntents.newWebViewIntent(activity.getString(url), activity.getString(titleKind.labelResId))
}
