/*
 * Handles taps from the ZalmeVo list adapter. onCardScanTypeChanged lets premium users take a
 * photo by adding TakeMemoDraftPhotoFragment; other users have the tap logged for their scan flow
 * and are then sent to a premium promotion screen. onAddMemo opens the memo edit screen with the
 * given values. onItemClick runs a use case on the item stored at the tapped position.
 */
package fenbera.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.billing.HelpLinkKind
import app.dispatch.MemoDraftCreateUseCase
import app.upload.intent.CardScanActionLogger
import core.option.Option
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment
import scan.MemoDraftStore
import scan.ScanMode
import transition.Transition2
import transition.TransitionFlowFactory
import app.userstatus.UserStatusRepository
import app.navigation3.NavigationIntents

class ZalmeVoActionHandler(
    private val context: Context,
    private val activity: AppCompatActivity,
    private val repository: MemoDraftStore,
    val fragmentManager: FragmentManager,
    val userStatusStore: UserStatusRepository,
    val activityIntentResolver: NavigationIntents,
    private val premiumPromotionStoreFactory: TransitionFlowFactory,
    val deleteFenbeRaZalmeVoUseCase: MemoDraftCreateUseCase,
    val actionLogger: CardScanActionLogger
) : FenbeRaZalmeVoListAdapter.ItemActions {
    /**
     * Premium status is read from the repository's current value on each call.
     */
    override fun onCardScanTypeChanged(cardScanType: ScanMode) {
        when {
            // The fragment is added with an empty tag and without addToBackStack.
            userStatusStore.value.isPremium() -> fragmentManager.beginTransaction().add(
                TakeMemoDraftPhotoFragment(),
                ""
            ).commit()
            else -> {
                // Log the tap for the current scan flow, then open the promotion
                when (actionLogger.cardScanType) {
                    ScanMode.QUICK,
                    ScanMode.QUICK_INTERNATIONAL ->
                        actionLogger.logIntCode(999008007)

                    ScanMode.SEQUENTIAL ->
                        actionLogger.logIntCode(999010007)
                }

                // The flow's current value may be empty; in that case transition is null and the
                // promote intent gets a null URL.
                val transition = premiumPromotionStoreFactory
                    .createFlow(Transition2.Eight.EightTransitionKind.IMAGE_MEMO)
                    .getValue()
                    .getOrNull()
                val intent = activityIntentResolver.companyIntents
                    .createPremiumPromoteIntent(
                        transition?.transitionUrl,
                        HelpLinkKind.OTHER
                    )
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Every argument is forwarded unchanged to the memo edit screen; rotatedPosition may itself be
     * None.
     */
    override fun onAddMemo(
        memoText: String,
        zalmeVoId: String,
        rotatedPosition: Option<Int>,
        cardScanType: ScanMode
    ) {
        val intent =
            MemoDraftEditActivity.createIntent(
                context,
                memoText,
                zalmeVoId,
                rotatedPosition,
                cardScanType
            )
        activity.startActivity(intent)
    }

    /**
     * The item is fetched from the store by list position, so the position must be valid for the
     * store; the use case receives the item itself.
     */
    override fun onItemClick(position: Int) {
        (repository.get(position)).let(deleteFenbeRaZalmeVoUseCase::execute)
    }
}
