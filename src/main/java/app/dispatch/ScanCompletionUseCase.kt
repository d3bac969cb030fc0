package app.dispatch

import android.content.Context
import app.dispatch2.ActivityIntentResolver
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.preferences.AppPreferences
import app.scan.FenbeRaLabelRepository
import io.reactivex.rxjava3.core.Single

/**
 * Runs the steps after a scan in order: event, send, preference flag, then navigation.
 */
internal class ScanCompletionUseCase(
        override val scope: UseCaseDispatcher,
        private val context: Context,
        private val activityIntentResolver: ActivityIntentResolver,
        private val sendAppsFlyerEventIfNeededUseCase: AppsFlyerEventUseCase,
        private val sharedPreferences: AppPreferences,
        private val sendFriendCardsUseCase: SendFriendCardsUseCase,
        private val fenbeRaLabelRepository: FenbeRaLabelRepository
) : OneArgUseCase<List<SaveScannedCardsUseCase.CardInfo>, Unit> {

    /**
     * Each step starts only after the one before succeeds; any error stops the rest, so no
     * navigation happens after a failed send.
     */
    override fun getSingle(infoList: List<SaveScannedCardsUseCase.CardInfo>): Single<Unit> {
        return sendAppsFlyerEventIfNeededUseCase
                .getSingle()
                .flatMap {
                    // Labels are read here, at send time, and read again for navigation further
                    // down.
                    sendFriendCardsUseCase.buildSingle(fenbeRaLabelRepository.getAll().toList())
                }
                .map {
                    // The flag is set only after the cards have been sent.
                    sharedPreferences.setLoggedInByScan()
                }
                .flatMap {
                    Single.fromCallable {
                        // Starting an activity from a non-Activity context may need a new-task
                        // flag on the intent.
                        context.startActivity(
                                activityIntentResolver.makeNavigateToFenbeRaTop(
                                        createdWithLabelIds = fenbeRaLabelRepository.getAll().toList()
                                )
                        )
                    }
                }
    }

}
