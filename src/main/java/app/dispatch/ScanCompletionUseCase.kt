/*
 * Finishes a card scan as one chained Single: the AppsFlyer use case runs first, then the friend
 * cards are sent with the label IDs, then the took-photo preference is set, and finally the main
 * screen opens on the Contacts view. Each step waits for the previous one to succeed, so an error
 * skips every later step and goes to the subscriber.
 */
package app.dispatch

import android.content.Context
import app.navigation3.NavigationIntents as ActivityIntentResolver
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences
import app.fenbera.FenbeRaLabelRepository
import net.dorviria.domain.main.MainActivityInitialViewKind
import io.reactivex.rxjava3.core.Single

internal class ScanCompletionUseCase(
        override val scope: UseCaseDispatcher,
        private val context: Context,
        private val activityIntentResolver: ActivityIntentResolver,
        private val sendAppsFlyerEventIfNeededUseCase: AppsFlyerEventUseCase,
        private val sharedPreferences: AppPreferences,
        private val sendFriendCardsUseCase: SendFriendCardsUseCase,
        private val fenbeRaLabelRepository: FenbeRaLabelRepository
) : OneArgUseCase<List<SaveScannedCardsUseCase.CardInfo>, Unit> {

    override fun getSingle(infoList: List<SaveScannedCardsUseCase.CardInfo>): Single<Unit> {
        return sendAppsFlyerEventIfNeededUseCase
                .getSingle()
                .flatMap {
                    // Labels are read here, at send time.
                    sendFriendCardsUseCase.getSingle(fenbeRaLabelRepository.getLabelIds())
                }
                .map {
                    // This flag is set only after the cards were sent without error.
                    sharedPreferences.isTookPhotoOfBusinessCard = true
                }
                .flatMap {
                    // Wrapping startActivity in fromCallable delays it until the steps before it
                    // have succeeded.
                    Single.fromCallable {
                        context.startActivity(
                                activityIntentResolver.companyIntents.createMainIntent(
                                        MainActivityInitialViewKind.Contacts
                                )
                        )
                    }
                }
    }

}
