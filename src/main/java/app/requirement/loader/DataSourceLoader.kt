/*
 * Fetches the latest CSV download, converts it to an export status, and hands that status to the
 * consumer before returning it.
 */
package app.requirement.loader

import api.client.ApiProvider
import api.client.ExportApi
import app.card.edit.ActionConsumer
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.csvdownload.CsvDownloadStatus as ExportStatus
import io.reactivex.rxjava3.core.Single

class DataSourceLoader(
        private val client: ScreenStateDispatcher,
        private val serviceProvider: ApiProvider<ExportApi>,
        private val cache: ActionConsumer
) : SingleUseCase<ExportStatus> {

    /**
     * singleOrError fails if the response stream has no item or more than one.
     */
    override fun getSingle(): Single<ExportStatus> =
            serviceProvider.get().getLatestCsvDownload()
                    .map { it.toExportStatus() }
                    .doOnNext { cache.accept(it) }
                    .singleOrError()

    override val scope: ScreenStateDispatcher get() = client
}
