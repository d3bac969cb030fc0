package app.domain.usecase

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.callbacks2.DispatchingCallback
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao

class JsonImporter(
        private val dispatcher: ScreenStateDispatcher,
        @JvmField val cardStore : CardSqliteDataSource,
        @JvmField val personStore : PersonDao,
        @JvmField val context : Context
) : OneArgUseCase<JsonNode, Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * The import work is wrapped in the callback and runs when the single is subscribed, not when
     * this method is called.
     */
    override fun getSingle(json : JsonNode) : io.reactivex.rxjava3.core.Single<Unit> {
        return io.reactivex.rxjava3.core.Single.create(DispatchingCallback(this, json, 1) as io.reactivex.rxjava3.core.SingleOnSubscribe<Unit>)
    }
}
