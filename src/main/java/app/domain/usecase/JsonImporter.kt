package app.domain.usecase

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import importer.DispatchingCallback
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao

internal class JsonImporter(
        private val dispatcher: ScreenStateDispatcher,
        private val cardStore : CardSqliteDataSource,
        private val personStore : PersonDao,
        private val context : Context
) : OneArgUseCase<JsonNode, Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * The import work is wrapped in the callback and runs when the single is subscribed, not when
     * this method is called.
     */
    override fun getSingle(json : JsonNode) : io.reactivex.rxjava3.core.Single<Unit> {
        return io.reactivex.rxjava3.core.Single.f(DispatchingCallback(this, json, 1))
    }
}
