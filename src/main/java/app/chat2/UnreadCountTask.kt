/*
 * Runs one of two jobs, picked by the constructor used: with a FeedPostStateProvider (mode 0) it
 * marks the summary read on the server, then runs that provider's own Single; with a
 * CsvExportStore (mode 1) it requests a CSV download and stores the returned url. The client and
 * params are held untyped, so each branch casts them.
 */
package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import api.client.ExportApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.export.CsvExportStore
import app.card.textOrNull
import usecase.FeedPostStateProvider

/**
 * mode 0 はサマリの未読数を、mode 1 は CSV ダウンロードを扱う。
 */
class UnreadCountTask private constructor(
    private val mode: Int,
    override val scope: UseCaseDispatcher,
    val clientProvider: ApiProvider<*>,
    val params: Any,
) : SingleUseCase<Unit> {

    constructor(
        ctx: UseCaseDispatcher,
        clientProvider: ApiProvider<*>,
        params: FeedPostStateProvider,
    ) : this(0, ctx, clientProvider, params)

    constructor(
        ctx: UseCaseDispatcher,
        clientProvider: ApiProvider<*>,
        params: CsvExportStore,
    ) : this(1, ctx, clientProvider, params)

    /**
     * Any mode other than 0 takes the CSV branch; a client whose api does not match the mode fails
     * with ClassCastException.
     */
    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> =
        when (mode) {
            0 -> (clientProvider.get() as ChatApi)
                .markSummaryRead("count")
                .andThen((params as FeedPostStateProvider).getSingle())

            else -> {
                val observable = (clientProvider.get() as ExportApi).createDownloadCsv()
                // A reply without a url leaves the store's url unchanged; the Single fails unless
                // exactly one reply arrives.
                observable.map { json -> json.textOrNull("url")?.let { (params as CsvExportStore).url = it }; Unit }.singleOrError()
            }
        }

    /** Starts this use case on its dispatcher without waiting for it (the CSV export's step after its order is built). */
    fun onStart() {
        execute()
    }
}
