package app.card2

import app.domain.usecase.DataSyncUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The user's own cards in the card database: refresh() reloads them (GET /my_cards.json) into
 * SQLite through the data sync ([DataSyncUseCase]), each card's company after.
 */
class CardStoreHolder internal constructor(private val dataSync: DataSyncUseCase) {

    fun refresh(): Single<Unit> = dataSync.getSingle()
}
