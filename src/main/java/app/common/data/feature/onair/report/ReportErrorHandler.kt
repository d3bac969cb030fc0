package app.common.data.feature.onair.report

import api.client.ApiException
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.common.domain.usecase.onAir.LoadEventMiniReportUseCase
import net.dorviria.domain.onAir.miniReport.EventReportId
import retrofit2.HttpException
import retrofit2.Response

/**
 * LoadEventMiniReportUseCase's answer check: a report the server no longer has (404) is dropped from
 * the stored ones and the use case fails with EventNotFound; any other error answer fails it with
 * the API error.
 */
class ReportErrorHandler(
    private val useCase: LoadEventMiniReportUseCase,
    private val reportId: EventReportId,
) : Consumer<Response<JsonNode>> {

    override fun accept(response: Response<JsonNode>) {
        if (response.isSuccessful) return
        if (response.code() == 404) {
            useCase.reportRepository.delete(reportId)
            throw LoadEventMiniReportUseCase.EventNotFound
        }
        throw ApiException(response.code(), null, null, response.message(), null, HttpException(response))
    }
}
