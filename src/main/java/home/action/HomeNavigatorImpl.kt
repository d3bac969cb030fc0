/*
 * Implements HomeNavigator using an activity, its fragment manager, navigation intents and the
 * user status repository. Card handling checks three outcomes in order: a verification mail sheet,
 * then the QR exchange menu, then an activation error dialog.
 */
package home.action

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.profile.card.EntryStatus
import app.userstatus.UserStatusRepository
import net.eightapp.R
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment
import app.navigation3.NavigationIntents
import home.card.CardState

internal class HomeNavigatorImpl(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val intents: NavigationIntents,
    private val userState: UserStatusRepository
) : HomeNavigator {
    override fun openCamera() {
        val intent = intents.memoIntents.getProfileCardCameraIntent(true)
        // The camera request is started against the first HomeFragment among the manager's
        // fragments, and the !! throws if none is present.
        val requestFragment = fragmentManager.fragments
            .firstOrNull { it is HomeFragment }!!
        PermissionRequestFragment.startFragmentForCamera(intent, requestFragment, 100)
    }

    override fun handleCardStatus(cardVisible: CardState.Card) {
        // 登録完了済みで未有効化の場合は確認メール送信画面を表示する
        if (cardVisible.entryStatus.getSummarizedStatus() == EntryStatus.SummarizedStatus.FINISHED && !cardVisible.isActivated) {
            val fragment = SendCardVerificationMailFragment()
            val bundle = Bundle().apply {
                putParcelable("ARGUMENT_KEY_CARD_ID", cardVisible.cardId)
            }
            fragment.arguments = bundle
            fragment.show(fragmentManager, "")
        } else if (userState.value.isAuthorized()) {
            activity.startActivity(intents.cytaTiaIntents.getQrCodeExchangeMenuIntent(false))
        } else {
            // In every other case an OK dialog shows the activation error message.
            DialogShortcuts.showOk(
                fragmentManager,
                R.string.common_dialog_activation_error_message,
                ""
            )
        }
    }
}
